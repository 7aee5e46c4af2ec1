/*
 * Main activity for the tablet layout; it mirrors the smartphone activity but binds the inherited
 * container fields to the tablet layout's views before the shared layout, component and listener
 * setup, then shows the server configuration dialog or starts the app.
 */
package com.telbero.android.view;

import android.os.Bundle;

import com.telbero.android.app.SGPreferences;
import com.telbero.android.app10074.R;
import com.telbero.android.lib.common.SGAppSetup;
import com.telbero.android.lib.controller.interfaces.SGActivityCallbacks;
import com.telbero.android.lib.view.custom.dialog.SGServerConfigDialog;

public class SGActivityTablet extends SGActivityMain implements SGActivityCallbacks {

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.tablet_main_layout);
        // These are the tablet layout's ids; a view missing from tablet_main_layout would leave
        // its field null.
        this.mainContentContainer = findViewById(R.id.flMainContentTablet);
        this.navigationBarContainer = findViewById(R.id.flNavigationBarTablet);
        this.menuBarContainer = findViewById(R.id.flMenuBarTablet);
        this.scannerContainer = findViewById(R.id.flScannerTablet);
        this.navigationBarAndContentContainer = findViewById(R.id.navigationBarAndContentContainerTablet);
        this.splashScreenContainer = findViewById(R.id.sgSplashScreenContainerTablet);
        this.pushOverlayContainer = findViewById(R.id.sgPushOverlayContainerTablet);

        super.initLayout();
		this.initComponents();
        registerListeners();

        // show server chooser dialog?
        if(SGAppSetup.isServerConfigEnabled()) {
            // Any stored value other than 1 turns the dialog off; with nothing stored, the default
            // of 1 shows it.
            int mode = SGPreferences.getInstance()
                    .getInt("show_server_config_dialog", 1);
            // Only a fresh start with mode 1 shows the dialog, and startApp is then not called
            // from this method; after recreation, the saved server URL and app identifier are
            // applied and the app starts.
            if(mode == 1 && savedInstanceState == null) {
                SGServerConfigDialog d = new SGServerConfigDialog();
                d.show(this.getSupportFragmentManager(), "SGServerConfigDialog");
            } else {
                SGServerConfigDialog.applyServerUrl(this, SGPreferences.getInstance()
                        .getString("sg_api_server_url", ""));
                SGServerConfigDialog.applyAppIdentifier(SGPreferences.getInstance().getString("sg_app_identifier", ""));
                startApp();
            }
        } else {
            startApp();
        }
	}
}
