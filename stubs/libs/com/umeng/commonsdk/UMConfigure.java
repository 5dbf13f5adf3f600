// Stand-in for the Umeng push SDK (served, but its classes lack the stack map frames a JVM needs to load them, and its native part is Android's): only what this app calls.
package com.umeng.commonsdk;

import android.content.Context;

/**
 * The Umeng SDKs' common set-up. Nothing here talks to Umeng, so there is nothing to configure.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
