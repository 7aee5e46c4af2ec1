package com.telbero.android.view;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import com.telbero.android.app10074.R;

/**
 * Entry screen that picks the phone or tablet activity, disables the other one and closes itself.
 */
public class SGStartupPage extends Activity {
	/**
	 * Enables or disables the given component
	 */
	private void setActivityEnabled(Context context, Class<? extends Activity> componentClass, boolean enabled) {
		// Null arguments do nothing. The disabled state is kept by the package manager across
		// launches, and DONT_KILL_APP keeps the running process alive.
		if(context != null && componentClass != null)
	        context.getPackageManager().setComponentEnabledSetting(
	                new ComponentName(context, componentClass),
	                enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
	                PackageManager.DONT_KILL_APP);
	}

    private static boolean isSdkAtLeast(int sdkVersion) {
		return Build.VERSION.SDK_INT  >= sdkVersion;
	}

	private boolean hasScreenSizeAtLeast(int value)	{
		return (getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK) >= value;
	}

    private static boolean isHoneycombOrLater() {
        return isSdkAtLeast(Build.VERSION_CODES.HONEYCOMB);
    }

	private boolean isLargeScreen() {
		return hasScreenSizeAtLeast(Configuration.SCREENLAYOUT_SIZE_LARGE);
	}

	/**
	 * Disables SGActivitySmartphone and starts SGActivityTablet
	 */
	public void openTabletActivity() {
		setActivityEnabled(this, SGActivityTablet.class, true);
		setActivityEnabled(this, SGActivitySmartphone.class, false);
		startActivityAndFinish(new Intent(getBaseContext(), SGActivityTablet.class), null);
	}

	/**
     * Starts an Activity and finishes this one.
     * @param intent describing the Activity class to launch.
     * @param extras data to pass on to the Activity.
     */
    protected void startActivityAndFinish(Intent intent, Bundle extras) {
		// With a null intent nothing starts and this screen stays open.
		if(intent != null) {
			if(extras != null)
				intent.putExtras(extras);

			// This screen finishes right away, so it never handles a result.
			startActivityForResult(intent, 0);

            // Finish application's Main Activity as the process of launching new App's Activity.
            super.finish();
		}
	}

	/**
	 * Disables SGActivityTablet and starts SGActivitySmartphone
	 */
	public void openSmartphoneActivity() {
		setActivityEnabled(this, SGActivitySmartphone.class, true);
		setActivityEnabled(this, SGActivityTablet.class, false);
        startActivityAndFinish(new Intent(getBaseContext(), SGActivitySmartphone.class), null);
	}

    /**
     * Chooses proper activity to open
     */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must match the test in SGApplication and GcmIntentService. Otherwise notifications could
		// target the activity disabled here.
		if(isLargeScreen() && isHoneycombOrLater() && (getResources().getBoolean(R.bool.isTabletApp))) {
			openTabletActivity();
		} else {
			openSmartphoneActivity();
		}
	}
}
