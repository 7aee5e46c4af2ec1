/*
 * Drives the push path: a broadcast with the GCM receive action starts GcmIntentService. The test
 * then runs that service by hand and checks the notification it posts and that the wake lock is
 * released. Messages with a "telbero" id are expected to notify and to open the phone or the
 * tablet activity according to screen size. Messages without an id, or with an error message type,
 * must post nothing.
 */
package com.telbero.android.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.telbero.android.view.SGActivitySmartphone;
import com.telbero.android.view.SGActivityTablet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class GcmIntentServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    /** Broadcasts a GCM message, lets the service that the receiver started handle it, and checks the wake lock. */
    private void push(Intent message) {
        app.sendBroadcast(message.setAction("com.google.android.c2dm.intent.RECEIVE"));
        // Idling the main looper delivers the broadcast, so the receiver has run and started the
        // service before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(GcmIntentService.class.getName(), started.getComponent().getClassName());
        // Robolectric records started services without running them, so the service is built here
        // and handleIntent is called with the recorded intent.
        Robolectric.buildIntentService(GcmIntentService.class, started).create().handleIntent();
        // Passes only if the service released the lock that startWakefulService took in the
        // receiver.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    private void assertNotificationOpens(Class<? extends Activity> target) {
        push(new Intent().putExtra("telbero", "n7").putExtra("title", "Sale").putExtra("text", "Half price"));
        assertEquals(1, notifications.getActiveNotifications().length);
        // The notification is found with the message id "n7" as its tag and "n7".hashCode() as its
        // id.
        Notification notification = shadowOf(notifications).getNotification("n7", "n7".hashCode());
        assertEquals("Sale", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Half price", notification.extras.getString(Notification.EXTRA_TEXT));
        // The tap intent must name the target activity and carry the message id on to it.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(target.getName(), tap.getComponent().getClassName());
        assertEquals("n7", tap.getStringExtra("telbero"));
    }

    @Test
    public void regularMessageNotifiesAndOpensSmartphoneActivity() {
        assertNotificationOpens(SGActivitySmartphone.class);
    }

    @Test
    @Config(qualifiers = "large")
    public void regularMessageOnLargeScreenOpensTabletActivity() {
        assertNotificationOpens(SGActivityTablet.class);
    }

    @Test
    public void messageWithoutIdAndErrorsMakeNoNotification() {
        // Each message is pushed and handled on its own, and none of the three may leave a
        // notification behind.
        push(new Intent().putExtra("title", "Sale"));
        push(new Intent().putExtra("telbero", "n7").putExtra("message_type", "send_error"));
        push(new Intent().putExtra("telbero", "n7").putExtra("message_type", "deleted_messages"));
        assertEquals(0, notifications.getActiveNotifications().length);
    }
}
