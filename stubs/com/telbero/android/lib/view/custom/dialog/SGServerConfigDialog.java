/*
 * Stand-in for the SGServerConfigDialog of the app's SDK (com.telbero.android.lib), which no
 * registry serves: lets the user choose the server URL and app identifier, stores the choice
 * under the keys that the main screens read, and starts the app with it.
 */
package com.telbero.android.lib.view.custom.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.telbero.android.lib.common.SGAppSetup;
import com.telbero.android.lib.controller.interfaces.SGActivityCallbacks;

public class SGServerConfigDialog extends DialogFragment {

    public SGServerConfigDialog() {
        // the app starts only from this dialog's OK
        setCancelable(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Context context = getActivity();
        final EditText serverUrl = new EditText(context);
        serverUrl.setText(SGAppSetup.getServerUrl());
        final EditText appIdentifier = new EditText(context);
        appIdentifier.setText(SGAppSetup.getAppIdentifier());
        final CheckBox showAtStart = new CheckBox(context);
        showAtStart.setText("Show at start");
        showAtStart.setChecked(true);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(serverUrl);
        layout.addView(appIdentifier);
        layout.addView(showAtStart);

        return new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String url = serverUrl.getText().toString();
                    String identifier = appIdentifier.getText().toString();
                    PreferenceManager.getDefaultSharedPreferences(context).edit()
                            .putString("sg_api_server_url", url)
                            .putString("sg_app_identifier", identifier)
                            .putInt("show_server_config_dialog", showAtStart.isChecked() ? 1 : 0)
                            .apply();
                    applyServerUrl(context, url);
                    applyAppIdentifier(identifier);
                    ((SGActivityCallbacks) context).startApp();
                })
                .create();
    }

    /** An empty URL keeps the one in use. */
    public static void applyServerUrl(Context context, String serverUrl) {
        if (!serverUrl.isEmpty()) SGAppSetup.setServerUrl(serverUrl);
    }

    /** An empty identifier keeps the one in use. */
    public static void applyAppIdentifier(String appIdentifier) {
        if (!appIdentifier.isEmpty()) SGAppSetup.setAppIdentifier(appIdentifier);
    }
}
