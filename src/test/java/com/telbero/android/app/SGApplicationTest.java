/*
 * Checks that Robolectric creates the manifest's application as SGApplication, and that by the
 * time the test runs the SDK setup holds the expected identifier and server URL with server choice
 * enabled.
 */
package com.telbero.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telbero.android.lib.common.SGAppSetup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SGApplicationTest {

    @Test
    public void manifestApplicationSetsUpSdkFromResources() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SGApplication);
        assertEquals("10074", SGAppSetup.getAppIdentifier());
        assertEquals("https://api.example/", SGAppSetup.getServerUrl());
        assertTrue(SGAppSetup.isServerConfigEnabled());
    }
}
