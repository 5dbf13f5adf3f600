/*
 * Returns the apply type from the "status0" fragment argument, or null when the fragment has no
 * arguments.
 */
package com.ixrinia.yjb.ui.fragment.apply;

/**
 * Function: "报单状态"中0状态的fragment
 */
public class ApplyStatusFragment0 extends BaseApplyStatusFragment {
    @Override
    protected String getApplyType() {
        return getArguments() != null ? getArguments().getString("status0") : null;
    }
}
