/*
 * Static helpers that pass activity lifecycle calls to a WebView. pauseTimers and resumeTimers act
 * process-wide for every WebView.
 */
package com.ixrinia.yjb.utils;

import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * WebView生命周期
 */

public final class WebViewLifecycleUtils {

    public static void onResume(WebView webView) {
        webView.onResume();
        webView.resumeTimers();
    }

    public static void onPause(WebView webView) {
        webView.onPause();
        webView.pauseTimers();
    }

    /**
     * The WebView must have a parent, or removeView is called on null. destroy comes last, after
     * the view is detached and its clients are cleared.
     */
    public static void onDestroy(WebView webView) {
        ViewGroup parent = (ViewGroup) webView.getParent();
        parent.removeView(webView);
        webView.clearHistory();
        webView.stopLoading();
        webView.loadUrl("about:blank");
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.removeAllViews();
        webView.destroy();
    }

}
