/*
 * Drives the server dialog through its views. A fresh phone main screen shows the dialog, and the
 * helper types a URL and identifier, sets the show-at-start box and presses OK. The tests then
 * check what was stored and loaded, and that the next launch skips the dialog once the box was
 * cleared. Empty fields leave the setup's URL and identifier in use.
 */
package com.telbero.android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SGServerConfigDialogTest {

    /** Starts a fresh phone main screen, which shows the dialog and loads nothing yet, fills it in and presses OK. */
    private static SGActivitySmartphone chooseServer(String url, String identifier, boolean showAtStart) {
        SGActivitySmartphone activity = Robolectric.buildActivity(SGActivitySmartphone.class).setup().get();
        // Nothing is loaded yet while the dialog is showing.
        assertNull(SGActivityMainTest.loadedUrl(activity));
        AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("SGServerConfigDialog")).getDialog();
        // The dialog's view is one LinearLayout whose children are, in order, the URL field, the
        // identifier field and the checkbox, and the casts depend on that order.
        LinearLayout fields = (LinearLayout) shadowOf(dialog).getView();
        ((EditText) fields.getChildAt(0)).setText(url);
        ((EditText) fields.getChildAt(1)).setText(identifier);
        ((CheckBox) fields.getChildAt(2)).setChecked(showAtStart);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles the main looper so work queued by the click finishes before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void okStoresAppliesAndStartsWithTypedServer() {
        SGActivitySmartphone activity = chooseServer("https://shop.test/", "42", false);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        assertEquals("https://shop.test/", preferences.getString("sg_api_server_url", null));
        assertEquals("42", preferences.getString("sg_app_identifier", null));
        // The fallback 1 differs from the expected 0, so the assertion passes only if the cleared
        // box was actually saved.
        assertEquals(0, preferences.getInt("show_server_config_dialog", 1));
        assertEquals("https://shop.test/42", SGActivityMainTest.loadedUrl(activity));

        // A second activity reads the stored flag 0 and starts without the dialog, loading the
        // stored page.
        SGActivitySmartphone next = Robolectric.buildActivity(SGActivitySmartphone.class).setup().get();
        assertNull(next.getSupportFragmentManager().findFragmentByTag("SGServerConfigDialog"));
        assertEquals("https://shop.test/42", SGActivityMainTest.loadedUrl(next));
    }

    @Test
    public void emptyFieldsKeepServerInUse() {
        SGActivitySmartphone activity = chooseServer("", "", true);
        // Both fields were empty, so the setup's URL and identifier 10074 stay in use and form the
        // loaded URL.
        assertEquals("https://api.example/10074", SGActivityMainTest.loadedUrl(activity));
    }
}
