/*
 * Handles incoming push intents on the IntentService worker thread: onHandleIntent reads the
 * message type, and only regular messages with non-empty extras reach showNotification.
 * showNotification posts a notification that opens the tablet or smartphone main activity with the
 * push id attached. The isTablet field is refreshed by updateTabletFlag right before each
 * notification is built, because showNotification reads it to pick the target activity. Whatever
 * the message type, the wake lock is released at the end.
 */
package com.telbero.android.push;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.telbero.android.app10074.R;
import com.telbero.android.lib.push.SGPushService;
import com.telbero.android.view.SGActivitySmartphone;
import com.telbero.android.view.SGActivityTablet;

public class GcmIntentService extends IntentService implements SGPushService {

    private NotificationManager notificationManager;
    /**
     * Set by updateTabletFlag and false until then, which would route notifications to the
     * smartphone activity.
     */
    private boolean isTablet;
    protected String logTag = getClass().getSimpleName();

    public GcmIntentService() {
        super("GcmIntentService");
    }

    private void updateTabletFlag() {
        // Same rule as in SGApplication: a large or extra-large screen, Honeycomb or later, and
        // the isTabletApp resource.
        this.isTablet = this.isLargeScreen() && isHoneycombOrLater()
                && getResources().getBoolean(R.bool.isTabletApp);
    }

    /**
     * Creates notification based on extras
     */
    private void showNotification(Bundle extras) {
        this.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Messages without a "telbero" value are logged and dropped, and no notification is
        // built.
        String notificationId = extras.getString("telbero");
        if(notificationId != null) {
            String title = extras.getString("title");
            String text = extras.getString("text");

            Bundle data = new Bundle();
            // Only the id is forwarded to the activity; the title and text are shown in the
            // notification but not passed on.
            data.putString("telbero", notificationId);
            Log.i(logTag, "building notification with notificationId: " + notificationId);

            Intent intent;
            if(this.isTablet) {
                intent = new Intent(this, SGActivityTablet.class);
            } else {
                intent = new Intent(this, SGActivitySmartphone.class);
            }
            intent.putExtras(data);
            // If the target activity is already in the task, the activities above it are cleared
            // and the existing instance receives this intent instead of a new instance being
            // created.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The id's hashCode is the request code, so different ids usually get separate
            // PendingIntents. For a repeated id, FLAG_UPDATE_CURRENT replaces the stored extras,
            // and FLAG_ONE_SHOT lets it fire only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId.hashCode(), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.telbero_icon));
            if (isSdkAtMostKitKat()) {
                // up to KitKat the app icon is used as status bar icon
                builder.setSmallIcon(R.drawable.telbero_icon);
            } else {
                builder.setSmallIcon(R.drawable.push_shopping_cart_icon);
            }
            builder.setContentIntent(pendingIntent);

            // The tag and the hashCode together identify the notification, so a second push with
            // the same id replaces the first instead of adding another.
            this.notificationManager.notify(notificationId, notificationId.hashCode(), builder.build());
        } else {
            Log.w(this.logTag, "can not perform sendNotificationTest() => notificationId is null.");

        }
    }

    private static boolean isSdkAtLeast(int sdkVersion) {
        return Build.VERSION.SDK_INT >= sdkVersion;
    }

    private static boolean isSdkAtMostKitKat() {
        // Inclusive: KitKat (API 19) itself returns true, while Lollipop (API 21) returns false.
        return Build.VERSION_CODES.KITKAT >= Build.VERSION.SDK_INT;
    }

    private boolean hasScreenSizeAtLeast(int value) {
        return (getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= value;
    }

    private static boolean isHoneycombOrLater() {
        return isSdkAtLeast(Build.VERSION_CODES.HONEYCOMB);
    }

    private boolean isLargeScreen() {
        return hasScreenSizeAtLeast(Configuration.SCREENLAYOUT_SIZE_LARGE);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.i(this.logTag, "GCMIntentService - onHandleIntent");

        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        String messageType = gcm.getMessageType(intent);

        // Messages of any other type, or with empty extras, are ignored apart from the wake lock
        // release below.
        if (!extras.isEmpty()) {
            if ("send_error".equals(messageType)) {
                Log.e(this.logTag, "PushMessageType : Error");
            } else if ("deleted_messages".equals(messageType)) {
                Log.i(this.logTag, "PushMessageType : Deleted");
            } else if ("gcm".equals(messageType)) {
                Log.i(this.logTag, "It is regular message type. Send notification...");
                this.updateTabletFlag();
                this.showNotification(extras);
            }
        }

        // Release the wake lock provided by the WakefulBroadcastReceiver.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }
}
