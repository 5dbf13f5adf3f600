/*
 * Returns the apply type from the "status2" fragment argument, or null when no arguments bundle is
 * set.
 */
package com.ixrinia.yjb.ui.fragment.apply;

/**
 * Function: "报单状态"中2状态的fragment
 */
public class ApplyStatusFragment2 extends BaseApplyStatusFragment {

    @Override
    protected String getApplyType() {
        return getArguments() != null ? getArguments().getString("status2") : null;
    }


}
