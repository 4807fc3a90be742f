/*
 * Keeps one shared instance, reached through getDefault, holding the application passed to init;
 * the field is null until init runs.
 */
package com.quavonex.chazhijia.util.net;

import android.app.Application;

/**
 * Holds the application for the network checks.
 */
public class NetworkManager {

    private static final NetworkManager INSTANCE = new NetworkManager();
    private Application application;

    public static NetworkManager getDefault() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }
}
