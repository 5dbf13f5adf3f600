/*
 * Returns the apply type from the "status4" fragment argument, or null when no arguments bundle is
 * set.
 */
package com.ixrinia.yjb.ui.fragment.apply;

/**
 * Function: "报单状态"中4状态的fragment
 */
public class ApplyStatusFragment4 extends BaseApplyStatusFragment {

    @Override
    protected String getApplyType() {
        return getArguments() != null ? getArguments().getString("status4") : null;
    }

}
