/*
 * Hooks into Firebase Cloud Messaging for new tokens and incoming messages, but both handlers only
 * defer to the base class.
 */
package com.app.mobipaisa;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String str) {
        super.onNewToken(str);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
    }
}
