/*
 * Receives Firebase Cloud Messaging pushes and sends every data message that carries a "body" to
 * NotificationsHelper, along with its "notification_type" and "response_data" values. Messages
 * without a data body are passed to the FirebaseMessagingService base handler only when they also
 * have no notification body.
 */
package com.app.myjuno.fcm;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FirebaseNotificationsMessagingService extends FirebaseMessagingService {

    private static final String DATA_MSG_BODY = "body";
    private static final String NOTIFICATION_TYPE = "notification_type";
    private static final String DATA_MSG_OWNERID = "ownerId";
    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage != null) {
            // A data payload counts only if it has a non-null "body" entry, and that entry wins
            // even when a notification payload is also present.
            if (remoteMessage.getData() != null && !remoteMessage.getData().isEmpty() && remoteMessage.getData().get(DATA_MSG_BODY) != null) {
                String body = remoteMessage.getData().get(DATA_MSG_BODY);
                // The type defaults to an empty string, so the helper's equalsIgnoreCase calls
                // never run on a null type; a blank or whitespace-only value is treated as absent.
                String notification_type = "";
                if (remoteMessage.getData().get(NOTIFICATION_TYPE) != null && !remoteMessage.getData().get(NOTIFICATION_TYPE).trim().equals("")) {
                    notification_type = remoteMessage.getData().get(NOTIFICATION_TYPE);
                    Log.d("===NotificationType===", notification_type);
                }
                NotificationsHelper.showNotification(FirebaseNotificationsMessagingService.this, body, notification_type, remoteMessage.getData().get("response_data"));

            } else if (remoteMessage.getNotification() == null || remoteMessage.getNotification().getBody() == null) {
                // A message with a notification body but no data body reaches neither branch, so
                // nothing is done here for it.
                super.onMessageReceived(remoteMessage);
            }
        } else {
            super.onMessageReceived(remoteMessage);
        }
    }


}
