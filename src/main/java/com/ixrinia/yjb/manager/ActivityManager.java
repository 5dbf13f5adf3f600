package com.ixrinia.yjb.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The live screens, so that one screen can close others by class.
 */
public class ActivityManager {

    private static final ActivityManager manager = new ActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getManager() {
        return manager;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every live instance of that class.
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls)
                activity.finish();
        }
    }
}
