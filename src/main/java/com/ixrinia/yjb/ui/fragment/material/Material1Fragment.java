/*
 * Material fragment reading its bean from argument "bean" and caching its PDF path under
 * "letter_pdf_path".
 */
package com.ixrinia.yjb.ui.fragment.material;

/**
 * Description:   保函
 */
public class Material1Fragment extends BaseMaterialFragment{

    @Override
    protected String getPdfPathKey() {
        return "letter_pdf_path";
    }

    @Override
    protected String getBeanKey() {
        return "bean";
    }
}
