/*
 * Builds and posts system notifications for the push messages forwarded by the messaging service.
 * showNotification sends each message down one of three paths. Discussion comments go to
 * appBackgroundNotification when the app is in the background and to commentScreenNotification
 * when it is in front. Every other type goes to showOutsideAppNotification. Each path builds an
 * Intent for DashboardActivity, copies fields parsed from the JSON response_data into its extras,
 * wraps it in a PendingIntent, and posts on one shared high-importance channel. The comment path
 * can instead broadcast the comment to the open comment screen. Nothing is posted when UserStore
 * reports no user.
 */
package com.app.myjuno.fcm;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.app.myjuno.R;
import com.app.myjuno.controller.DashboardActivity;
import com.app.myjuno.controller.event.AllCommentActivity;
import com.app.myjuno.controller.group.ChatXMPPActivity;
import com.app.myjuno.controller.xmpp.MyXMPP;
import com.app.myjuno.controller.xmpp.XMPPService;
import com.melrotia.mymanu.login.persist.SharedPreferencesModel;
import com.melrotia.mymanu.login.persist.UserStore;

import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public final class NotificationsHelper {

    /**
     * One channel id, name and group key are used by all three paths, so every notification here
     * shares one channel and its sound and importance settings.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "translate.notification";
    private static final String NOTIFICATION_CHANNEL_NAME = "Notification";
    private static final String NOTIFICATION_GROUP_KEY = "General_Notification";
    /**
     * Shared static scratch flag that isAppIsInBackground resets and rewrites on every call; its
     * value is meaningful only as that method's return value.
     */
    private static boolean isInBackground = true;

    private NotificationsHelper() {
    }


    /**
     * Only "discussion_comment" depends on foreground state. All other types, including unknown or
     * empty ones, take the outside-app path. notification_type must not be null.
     */
    public static void showNotification(Context context, String msg, String notification_type, String response_data) {
        if (notification_type.equalsIgnoreCase("discussion_comment")) {
            if (isAppIsInBackground(context)) {
                appBackgroundNotification(context, msg, notification_type, response_data);
            } else {
                commentScreenNotification(context, msg, notification_type, response_data);
            }
        } else {
            showOutsideAppNotification(context, msg, notification_type, response_data);
        }
    }

    /**
     * Matches by fully qualified class name against the services that ActivityManager reports as
     * running. Integer.MAX_VALUE asks for the whole list so the target is not cut off.
     */
    private static boolean isMyServiceRunning(Class<?> serviceClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * For each known type, it adds routing extras to the dashboard Intent and, for group chats,
     * may join the group when XMPPService is running. It then posts the notification plus a group
     * summary. An unmatched type still posts a notification whose Intent carries only
     * "FromNotification".
     */
    private static void showOutsideAppNotification(Context context, String msg, String notification_type, String response_data) {
        UserStore userStore = new UserStore();
        if (userStore.getUser() != null) {
            Intent intent = new Intent(context, DashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("FromNotification", true);
            // A null payload is replaced by an empty string, so the JSON parsing below fails with
            // a JSONException that is caught. The notification is then posted without the parsed
            // extras.
            if (response_data != null) {
                Log.d("===response_data====", response_data);
            } else {
                response_data = "";
                Log.d("===response_data====", "");
            }
            // For group_message, friend_chat and group_create, the extra keyed "group_create"
            // holds the actual type string, so the receiver must read its value to tell them
            // apart.
            if (notification_type.equalsIgnoreCase("group_message")) {
                try {
                    intent.putExtra("group_create", notification_type);

                    JSONObject jsonObject = new JSONObject(response_data);
                    if (jsonObject.has("group_id")) {
                        // Skip the notification when the user is already in this group's chat
                        if (ChatXMPPActivity.getGroupBean() != null && ChatXMPPActivity.getGroupBean().getGroupId() != null && SharedPreferencesModel.SHARED_PREFERENCES.getString("CURRENT_GROUP_ID", "").equalsIgnoreCase(jsonObject.getString("group_id"))) {
                            // Returning here skips both the group join and the notification.
                            return;
                        }
                        intent.putExtra("group_id", jsonObject.getString("group_id"));
                        boolean serviceIsRun = isMyServiceRunning(XMPPService.class, context);
                        // The join is attempted only when XMPPService shows up as running.
                        // Otherwise the Intent still carries group_id for the dashboard.
                        if (serviceIsRun) {
                            MyXMPP.joinGroup(jsonObject.getString("group_id"), userStore.getUser().getUserId(), context, false, null);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (notification_type.equalsIgnoreCase("friend_chat")) {
                try {
                    intent.putExtra("group_create", notification_type);

                    JSONObject jsonObject = new JSONObject(response_data);
                    if (jsonObject.has("friend_group_id")) {
                        // Skip the notification when the user is already in this friend's chat
                        if (ChatXMPPActivity.getFriendBean() != null && ChatXMPPActivity.getFriendBean().getFriendGroupId() != null && SharedPreferencesModel.SHARED_PREFERENCES.getString("CURRENT_FRIEND_GROUP_ID", "").equalsIgnoreCase(jsonObject.getString("friend_group_id"))) {
                            return;
                        }

                        intent.putExtra("friend_group_id", jsonObject.getString("friend_group_id"));
                        // getString throws JSONException if any of these keys is missing. The
                        // catch then skips the remaining extras and the join, but the notification
                        // is still posted.
                        intent.putExtra("profile_picture", jsonObject.getString("profile_picture"));
                        intent.putExtra("friend_id", jsonObject.getString("friend_id"));
                        intent.putExtra("friend_name", jsonObject.getString("friend_name"));
                        boolean serviceIsRun = isMyServiceRunning(XMPPService.class, context);
                        if (serviceIsRun) {
                            MyXMPP.joinGroup(jsonObject.getString("friend_group_id"), userStore.getUser().getUserId(), context, false, null);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (notification_type.equalsIgnoreCase("group_create")) {
                try {
                    intent.putExtra("group_create", notification_type);

                    JSONObject jsonObject = new JSONObject(response_data);
                    if (jsonObject.has("group_id")) {
                        intent.putExtra("group_id", jsonObject.getString("group_id"));
                        boolean serviceIsRun = isMyServiceRunning(XMPPService.class, context);
                        if (serviceIsRun) {
                            MyXMPP.joinGroup(jsonObject.getString("group_id"), userStore.getUser().getUserId(), context, false, null);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (notification_type.equalsIgnoreCase("friend_request_sent")) {
                intent.putExtra("friend_request_sent", "friend_request_sent");

            } else if (notification_type.equalsIgnoreCase("discussion_comment")) {

                // The event_id read is inside the same try as discussion_id. If a payload has
                // discussion_id but no event_id, discussion_id is kept and event_id is left out.
                intent.putExtra("discussion_comment", "discussion_comment");
                try {
                    JSONObject jsonObject = new JSONObject(response_data);
                    if (jsonObject.has("discussion_id")) {
                        intent.putExtra("discussion_id", jsonObject.getString("discussion_id"));
                        intent.putExtra("event_id", jsonObject.getString("event_id"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (notification_type.equalsIgnoreCase("event_announcement")) {

                intent.putExtra("event_announcement", "event_announcement");
                try {
                    JSONObject jsonObject = new JSONObject(response_data);
                    if (jsonObject.has("event_id")) {
                        intent.putExtra("event_id", jsonObject.getString("event_id"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (notification_type.equalsIgnoreCase("event_create") || notification_type.equalsIgnoreCase("discussion_create")) {

                // Event and discussion creation share the "event_create" extra, so the receiver
                // cannot tell them apart from this key.
                intent.putExtra("event_create", "event_create");
                try {
                    JSONObject jsonObject = new JSONObject(response_data);
                    if (jsonObject.has("event_id")) {
                        intent.putExtra("event_id", jsonObject.getString("event_id"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The random id is used as both the PendingIntent request code and the notification
            // id. Distinct request codes keep FLAG_UPDATE_CURRENT from overwriting the extras of a
            // pending intent that an earlier notification is still holding.
            int m = generateRandom();
            // FLAG_ONE_SHOT lets the intent fire once, and FLAG_IMMUTABLE stops the receiver from
            // changing its extras.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, m,
                    intent, PendingIntent.FLAG_ONE_SHOT
                            | PendingIntent.FLAG_UPDATE_CURRENT
                            | PendingIntent.FLAG_IMMUTABLE);

            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel with an existing id does not make a duplicate, so this runs
                // on every call. It must happen before notify on Android O and later, or the post
                // is dropped.
                NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                manager.createNotificationChannel(channel);
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.drawable.notification_ic)
                    .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE)
                    .setAutoCancel(true)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(msg)
                    .setTicker(msg)
                    .setGroup(NOTIFICATION_GROUP_KEY)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                    .setContentIntent(pendingIntent);

            // Each message gets its own notification under NOTIFICATION_GROUP_KEY, so several
            // messages stack in one group.
            manager.notify(m, builder.build());


            // The summary repeats the latest message text and intent, so tapping the collapsed
            // group opens the most recent message's target.
            NotificationCompat.Builder summaryBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.drawable.notification_ic)
                    .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE)
                    .setAutoCancel(true)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(msg)
                    .setTicker(msg)
                    .setGroup(NOTIFICATION_GROUP_KEY)
                    .setGroupSummary(true)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                    .setContentIntent(pendingIntent);
            // The summary always uses id 0, which generateRandom never returns, so each call
            // replaces the previous summary instead of adding another one.
            manager.notify(0, summaryBuilder.build());
        }
    }

    /**
     * Posts a single notification with no group or summary. Only group_create, friend_request_sent
     * and discussion_comment add routing extras.
     */
    private static void appBackgroundNotification(Context context, String msg, String notification_type, String response_data) {
        UserStore userStore = new UserStore();
        if (userStore.getUser() != null) {
            Intent intent = new Intent(context, DashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("FromNotification", true);
            if (response_data == null) {
                response_data = "";
            }
            Log.d("===response_data====", response_data);

            if (notification_type.equalsIgnoreCase("group_create")) {
                try {
                    intent.putExtra("group_create", notification_type);

                    JSONObject jsonObject = new JSONObject(response_data);
                    if (jsonObject.has("group_id")) {
                        intent.putExtra("group_id", jsonObject.getString("group_id"));
                        boolean serviceIsRun = isMyServiceRunning(XMPPService.class, context);
                        if (serviceIsRun) {
                            MyXMPP.joinGroup(jsonObject.getString("group_id"), userStore.getUser().getUserId(), context, false, null);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (notification_type.equalsIgnoreCase("friend_request_sent")) {
                intent.putExtra("friend_request_sent", "friend_request_sent");

            } else if (notification_type.equalsIgnoreCase("discussion_comment")) {

                intent.putExtra("discussion_comment", "discussion_comment");
                try {
                    JSONObject jsonObject = new JSONObject(response_data);
                    if (jsonObject.has("discussion_id")) {
                        intent.putExtra("discussion_id", jsonObject.getString("discussion_id"));
                        intent.putExtra("event_id", jsonObject.getString("event_id"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            int m = generateRandom();
            PendingIntent pendingIntent = PendingIntent.getActivity(context, m,
                    intent, PendingIntent.FLAG_ONE_SHOT
                            | PendingIntent.FLAG_UPDATE_CURRENT
                            | PendingIntent.FLAG_IMMUTABLE);

            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                manager.createNotificationChannel(channel);
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.drawable.notification_ic)
                    .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE)
                    .setAutoCancel(true)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(msg)
                    .setTicker(msg)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                    .setContentIntent(pendingIntent);


            manager.notify(m, builder.build());
        }
    }

    /**
     * nextInt(8999) returns 0 to 8998, and adding 1000 gives 1000 to 9998. For example, a draw of
     * 0 gives 1000 and a draw of 8998 gives 9998.
     */
    public static int generateRandom() {
        Random random = new Random();
        int randomInt = random.nextInt(8999);
        randomInt = randomInt + 1000;
        return randomInt;
    }

    /**
     * Decides from the top activity of the front task. If it is AllCommentActivity, the comment is
     * broadcast to that screen. Otherwise a normal notification that opens the dashboard is
     * posted.
     */
    private static void commentScreenNotification(Context context, String msg, String notification_type, String response_data) {
        UserStore userStore = new UserStore();
        if (userStore.getUser() != null) {


            if (response_data == null) {
                response_data = "";
            }
            Log.d("===response_data====", response_data);

            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ComponentName cn = null;
            if (am != null) {
                // getRunningTasks(1) asks for at most one task, the front one, and get(0) reads
                // its top activity. An empty list would throw here.
                cn = am.getRunningTasks(1).get(0).topActivity;
            }

            // When the comment screen is on top, hand the comment to it instead of posting a notification
            if (cn != null && cn.getClassName().equalsIgnoreCase(AllCommentActivity.class.getName())) {
                final Intent intent = new Intent("newCommentNotification");
                // Setting the package limits delivery of the "newCommentNotification" broadcast to
                // receivers inside this app.
                intent.setPackage(context.getPackageName());

                try {
                    JSONObject jsonObject = new JSONObject(response_data);
                    if (jsonObject.has("discussion_id")) {

                        intent.putExtra("discussion_id", jsonObject.getString("discussion_id"));
                        intent.putExtra("event_id", jsonObject.getString("event_id"));

                        // "message" is read inside the same try as discussion_id and event_id. If
                        // any of the three is missing, the keys after it are skipped, but the
                        // broadcast is still sent.
                        intent.putExtra("message", jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                context.sendBroadcast(intent);
            } else {
                // Unlike the other paths, this Intent sets no NEW_TASK or CLEAR_TASK flags.
                Intent intent = new Intent(context, DashboardActivity.class);
                intent.putExtra("FromNotification", true);

                intent.putExtra("discussion_comment", "discussion_comment");
                try {
                    JSONObject jsonObject = new JSONObject(response_data);
                    if (jsonObject.has("discussion_id")) {
                        intent.putExtra("discussion_id", jsonObject.getString("discussion_id"));
                        intent.putExtra("event_id", jsonObject.getString("event_id"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                int m = generateRandom();
                PendingIntent pendingIntent = PendingIntent.getActivity(context, m,
                        intent, PendingIntent.FLAG_ONE_SHOT
                                | PendingIntent.FLAG_UPDATE_CURRENT
                                | PendingIntent.FLAG_IMMUTABLE);

                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                    manager.createNotificationChannel(channel);
                }

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                        .setSmallIcon(R.drawable.notification_ic)
                        .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE)
                        .setAutoCancel(true)
                        .setContentTitle(context.getString(R.string.app_name))
                        .setContentText(msg)
                        .setTicker(msg)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                        .setContentIntent(pendingIntent);


                manager.notify(m, builder.build());

            }

        }
    }

    /**
     * Returns false only when some process at IMPORTANCE_FOREGROUND lists this app's package in
     * its pkgList. Otherwise it returns true.
     */
    public static boolean isAppIsInBackground(Context context) {
        // Reset before scanning so that a foreground result from an earlier call does not carry
        // over.
        isInBackground = true;

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            // Only processes at foreground importance are checked. A visible but not foreground
            // process still counts as background here.
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (String activeProcess : processInfo.pkgList) {
                    if (activeProcess.equals(context.getPackageName())) {
                        isInBackground = false;
                    }
                }
            }
        }

        return isInBackground;
    }
}
