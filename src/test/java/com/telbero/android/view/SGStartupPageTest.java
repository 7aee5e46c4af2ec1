/*
 * Checks that the startup page opens the activity suited to the screen size, enables that
 * activity, disables the other one, and finishes itself.
 */
package com.telbero.android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SGStartupPageTest {

    private static void assertOpensAndDisables(Class<? extends Activity> opened, Class<? extends Activity> disabled) {
        SGStartupPage page = Robolectric.buildActivity(SGStartupPage.class).setup().get();
        // Robolectric records the started activity instead of launching it, so the next recorded
        // intent names the page's choice.
        assertEquals(opened.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                page.getPackageManager().getComponentEnabledSetting(new ComponentName(page, disabled)));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                page.getPackageManager().getComponentEnabledSetting(new ComponentName(page, opened)));
        assertTrue(page.isFinishing());
    }

    @Test
    public void screenSizeChoosesAndEnablesActivity() {
        assertOpensAndDisables(SGActivitySmartphone.class, SGActivityTablet.class);
        // Switching to large qualifiers in the middle of the test lets one method cover both
        // cases, because a second page is built under the new configuration.
        RuntimeEnvironment.setQualifiers("large");
        assertOpensAndDisables(SGActivityTablet.class, SGActivitySmartphone.class);
    }
}
