/*
 * Material fragment reading its bean from argument "bean3" and caching its PDF path under
 * "apply_pdf_path".
 */
package com.ixrinia.yjb.ui.fragment.material;

/**
 * 文件描述:    申请书
 */

public class Material4Fragment extends BaseMaterialFragment {


    @Override
    protected String getBeanKey() {
        return "bean3";
    }

    @Override
    protected String getPdfPathKey() {
        return "apply_pdf_path";
    }
}
