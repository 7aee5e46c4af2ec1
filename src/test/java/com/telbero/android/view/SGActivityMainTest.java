/*
 * Checks how the main screens choose the page to load. With a stored server choice whose dialog
 * flag is 0, no dialog appears and the stored URL and identifier are loaded. With server choice
 * disabled, the setup's own values load at once. It also checks that the splash stays until
 * onPageFinished, and that the tablet puts the WebView into its own main content view.
 */
package com.telbero.android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.View;

import com.telbero.android.lib.common.SGAppSetup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SGActivityMainTest {

    /**
     * Also used by SGServerConfigDialogTest; it returns null while the WebView has loaded nothing.
     */
    static String loadedUrl(SGActivityMain activity) {
        return shadowOf(activity.webView).getLastLoadedUrl();
    }

    private static void storeServerChoice() {
        // commit writes synchronously, so the values are stored before the activity is built and
        // reads them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("show_server_config_dialog", 0)
                .putString("sg_api_server_url", "https://shop.test/")
                .putString("sg_app_identifier", "42")
                .commit();
    }

    @Test
    public void storedChoiceLoadsStoredUrlAndPageFinishedHidesSplash() {
        storeServerChoice();
        SGActivitySmartphone activity = Robolectric.buildActivity(SGActivitySmartphone.class).setup().get();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("SGServerConfigDialog"));
        // The stored URL followed directly by identifier 42 shows that the stored values, not the
        // setup's, were loaded.
        assertEquals("https://shop.test/42", loadedUrl(activity));
        assertEquals(View.VISIBLE, activity.splashScreenContainer.getVisibility());
        assertEquals(View.GONE, activity.navigationBarAndContentContainer.getVisibility());

        // Calling the registered client directly plays the part of the page finishing.
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, loadedUrl(activity));
        assertEquals(View.GONE, activity.splashScreenContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.navigationBarAndContentContainer.getVisibility());
    }

    @Test
    @Config(qualifiers = "large")
    public void tabletLoadsStoredUrlThroughItsOwnLayout() {
        storeServerChoice();
        SGActivityTablet activity = Robolectric.buildActivity(SGActivityTablet.class).setup().get();
        // The WebView's parent must be the tablet layout's main content view, which shows that the
        // tablet binds mainContentContainer to it.
        assertEquals(activity.findViewById(com.telbero.android.app10074.R.id.flMainContentTablet), activity.webView.getParent());
        assertEquals("https://shop.test/42", loadedUrl(activity));
    }

    @Test
    public void disabledServerConfigLoadsPageAtOnce() {
        // Re-initialises the setup with server choice off, so the loaded URL must be built from
        // these arguments: the given URL followed by 10074.
        SGAppSetup.init("", "", "", false, false, "10074", "https://api.example/", "1.0");
        SGActivitySmartphone activity = Robolectric.buildActivity(SGActivitySmartphone.class).setup().get();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("SGServerConfigDialog"));
        assertEquals("https://api.example/10074", loadedUrl(activity));
    }
}
