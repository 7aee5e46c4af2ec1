/*
 * Derives the provider authority by appending ".provider" to the running application's package
 * name, so package p gives p.provider.
 */
package com.telbero.android.controller.provider;

import com.telbero.android.app.SGAbstractApplication;

/**
 * The app's content provider authority, handed to the SDK.
 */
public class SGClientContentProvider {

    public static String getAuthority() {
        return SGAbstractApplication.getInstance().getPackageName() + ".provider";
    }
}
