/*
 * Stand-in for the SGActivityCallbacks of the app's SDK (com.telbero.android.lib), which no
 * registry serves.
 */
package com.telbero.android.lib.controller.interfaces;

public interface SGActivityCallbacks {

    /** Starts the app once its server is configured. */
    void startApp();
}
