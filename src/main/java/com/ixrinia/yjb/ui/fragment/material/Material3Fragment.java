/*
 * Material fragment reading its bean from argument "bean2" and caching its PDF path under
 * "bill_pdf_path".
 */
package com.ixrinia.yjb.ui.fragment.material;

/**
 * 文件描述:    电汇
 */

public class Material3Fragment extends BaseMaterialFragment {

    @Override
    protected String getBeanKey() {
        return "bean2";
    }

    @Override
    protected String getPdfPathKey() {
        return "bill_pdf_path";
    }
}
