/*
 * Returns the apply type from the "status3" fragment argument, or null when the fragment has no
 * arguments.
 */
package com.ixrinia.yjb.ui.fragment.apply;

/**
 * Function: "报单状态"中3状态的fragment
 */
public class ApplyStatusFragment3 extends BaseApplyStatusFragment {

    @Override
    protected String getApplyType() {
        return getArguments() != null ? getArguments().getString("status3") : null;
    }
}
