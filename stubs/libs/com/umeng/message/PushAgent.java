// Stand-in for the Umeng push SDK (served, but its classes lack the stack map frames a JVM needs to load them, and its native part is Android's): only what this app calls.
package com.umeng.message;

import android.content.Context;

/**
 * Registers the device for push and names the app's service that receives the messages. Umeng's
 * servers can't be reached from here, so registration answers onFailure and no message arrives.
 */
public class PushAgent {
    private static PushAgent instance;

    private String pushIntentServiceClass;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null)
            instance = new PushAgent();
        return instance;
    }

    public void register(IUmengRegisterCallback callback) {
        if (callback != null)
            callback.onFailure("-1", "Umeng push servers are not reachable from this build");
    }

    /**
     * The service started with each message, its JSON as the extra "body".
     */
    public <U extends UmengMessageService> void setPushIntentServiceClass(Class<U> cls) {
        pushIntentServiceClass = cls == null ? null : cls.getName();
    }

    public String getPushIntentServiceClass() {
        return pushIntentServiceClass;
    }
}
