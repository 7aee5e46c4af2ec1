/*
 * Builds the SDK configuration from app resources and the installed package's version name, and
 * passes it to SGAppSetup.init when the application is created, before the base class's onCreate
 * runs.
 */
package com.telbero.android.app;

import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.telbero.android.app10074.R;
import com.telbero.android.controller.provider.SGClientContentProvider;
import com.telbero.android.lib.common.SGAppSetup;
import com.telbero.android.lib.common.SGUtils;

public class SGApplication extends SGAbstractApplication {

    private void initSdk() {
        // True only when the screen size bucket is LARGE or XLARGE, the device runs Honeycomb or
        // later, and the isTabletApp resource is set; a large screen on an older release still
        // counts as a phone.
        boolean isTablet = (getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
            && SGUtils.isHoneycombOrLater() && getResources().getBoolean(R.bool.isTabletApp);
        boolean isDebug = getResources().getBoolean(R.bool.debug);

        // get values from resources
        String codeBase = getResources().getString(R.string.codeBase);
        String serverApiKey = getResources().getString(R.string.serverApiKey);
        String appIdentifier = getResources().getString(R.string.appIdentifier);
        String serverUrl = getResources().getString(R.string.apiUrl);
        // fall back to the default server url
        if(TextUtils.isEmpty(serverUrl)) serverUrl = "https://api.example/";
        // Stays null if the package lookup fails, and SGAppSetup.init then receives a null
        // version.
        String appVersion = null;
        try {
            appVersion = this.getPackageManager().getPackageInfo(SGAbstractApplication.getInstance().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        SGAppSetup.init(serverApiKey, SGClientContentProvider.getAuthority(), codeBase, isDebug, isTablet,
                appIdentifier, serverUrl, appVersion);
     }

	@Override
    public void onCreate() {
        initSdk();

        super.onCreate();
    }
}
