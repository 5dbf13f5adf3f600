// Stand-in for the QQ sign-in SDK (not served on Maven Central): only what this app calls.
package com.tencent.tauth;

/**
 * Result callbacks of a QQ request.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
