/*
 * Material fragment reading its bean from argument "bean1" and caching its PDF path under
 * "agency_pdf_path".
 */
package com.ixrinia.yjb.ui.fragment.material;

/**
 * 文件描述:  委托证明
 */

public class Material2Fragment extends BaseMaterialFragment {

    @Override
    protected String getBeanKey() {
        return "bean1";
    }

    @Override
    protected String getPdfPathKey() {
        return "agency_pdf_path";
    }
}
