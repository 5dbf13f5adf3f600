package com.ixrinia.yjb.base;

/**
 * Base of the presenters that work for one screen.
 */
public class LoginRedirect {

    protected BaseActivity activity;

    public LoginRedirect(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Ends the session the same way the screen does.
     */
    protected void logoutWithMessage(String msg) {
        activity.logoutWithMessage(msg);
    }
}
