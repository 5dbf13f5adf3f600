// Stand-in for the Umeng push SDK (served, but its classes lack the stack map frames a JVM needs to load them, and its native part is Android's): only what this app calls.
package com.umeng.message;

/**
 * The answer to PushAgent.register.
 */
public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
