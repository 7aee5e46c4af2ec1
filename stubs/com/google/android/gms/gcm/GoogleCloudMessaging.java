/*
 * Stand-in for GoogleCloudMessaging of Google Play services' GCM client library, which no
 * registry here serves: it reads the message type of a received GCM intent.
 */
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

public class GoogleCloudMessaging {

    public static GoogleCloudMessaging getInstance(Context context) {
        // Returns a new object each call; Play services keeps one shared instance.
        return new GoogleCloudMessaging();
    }

    /** The intent's "message_type" extra; a regular message ("gcm") has none. */
    public String getMessageType(Intent intent) {
        String messageType = intent.getStringExtra("message_type");
        return messageType != null ? messageType : "gcm";
    }
}
