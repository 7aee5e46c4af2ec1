/*
 * Keeps the one Application object in a static field that the constructor sets, so static helpers
 * such as SGPreferences and SGClientContentProvider can reach a Context without being passed one.
 */
package com.telbero.android.app;

import android.app.Application;

/**
 * Base class of the app's Application. The instance is kept from construction on, so that
 * SGApplication can use it before super.onCreate runs.
 */
public abstract class SGAbstractApplication extends Application {
    private static SGAbstractApplication instance;

    public SGAbstractApplication() {
        instance = this;
    }

    public static SGAbstractApplication getInstance() {
        return instance;
    }
}
