/*
 * Returns the apply type from the "status1" fragment argument, or null when no arguments bundle is
 * set.
 */
package com.ixrinia.yjb.ui.fragment.apply;

/**
 * Function: "报单状态"中1状态的fragment
 */
public class ApplyStatusFragment1 extends BaseApplyStatusFragment {

    @Override
    protected String getApplyType() {
        return getArguments() != null ? getArguments().getString("status1") : null;
    }

}
