/*
 * Registers itself for activity lifecycle callbacks in onCreate and records each activity from its
 * creation until its destruction. The finish helpers act on that list. It also keeps the
 * application Resources in a static field for code without a Context.
 */
package com.quavonex.chazhijia.base;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the stack of open activities, so that a screen can close all others or one kind.
 */
public class BaseApp extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Null until onCreate runs.
     */
    private static Resources resources;
    /**
     * Activities in creation order, added and removed only by the callbacks below.
     */
    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        resources = getResources();
        registerActivityLifecycleCallbacks(this);
    }

    public static Resources getAppResources() {
        return resources;
    }

    /**
     * Finishes every open activity except those of the given class.
     */
    public void finishOther(Class<?> keep) {
        // Loops over a copy, so removal in onActivityDestroyed cannot disturb the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            // Exact class comparison: a subclass of keep is still finished.
            if (activity.getClass() != keep) {
                activity.finish();
            }
        }
    }

    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            // Finishes every open instance of exactly cls, not its subclasses.
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    public void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
