/*
 * Prints, instead of asserting, what a launch produces: which main activity the startup page
 * opened, whether the server dialog is showing, and which URL the WebView loaded.
 */
package com.telbero.android.view;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android would: the application from the manifest, then the launcher activity,
 * then the activity that it opened. -Dqualifiers=large makes the device a tablet.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        // With no property set, the qualifiers are empty, which is the default phone
        // configuration.
        RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers", ""));
        SGStartupPage page = Robolectric.buildActivity(SGStartupPage.class).setup().get();
        Intent opened = shadowOf(page).getNextStartedActivity();
        // The activity is built from the class name in the intent that the startup page sent, so
        // the run follows whichever class the page chose.
        SGActivityMain main = (SGActivityMain) Robolectric.buildActivity(
                Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened).setup().get();
        System.out.println("opened: " + main.getClass().getSimpleName());
        System.out.println("SGServerConfigDialog shows: "
                + (main.getSupportFragmentManager().findFragmentByTag("SGServerConfigDialog") != null));
        // Prints null when nothing has been loaded, as while the server dialog is still waiting
        // for OK.
        System.out.println("main content loaded: " + shadowOf(main.webView).getLastLoadedUrl());
    }
}
