/*
 * Stand-in for the SGUtils of the app's SDK (com.telbero.android.lib), which no registry serves.
 */
package com.telbero.android.lib.common;

import android.os.Build;

public final class SGUtils {

    public static boolean isHoneycombOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }
}
