/*
 * Drives real backend actions through the stub servers and checks the notification the app's
 * messaging service raises for the resulting push, and the screen a tap on it leads to. Each test
 * signs up a fresh pair of users with users(), has one of them act through as(), and then calls
 * push(). push() fetches the latest push the stub admin endpoint recorded for ada, feeds its data
 * to onMessageReceived, and diffs the shown notifications to find the new one. tap() turns that
 * notification's pending intent into a built DashboardActivity, whose next screen or fragment the
 * test inspects. The two last tests cover a hand-made push carrying only a body and a type, and a
 * push that arrives after the user has signed out.
 */
package com.app.myjuno.fcm;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.app.myjuno.TestSupport;
import com.app.myjuno.controller.DashboardActivity;
import com.app.myjuno.controller.event.AllCommentActivity;
import com.app.myjuno.controller.event.EventDetailsActivity;
import com.app.myjuno.controller.fragment.FriendRequestFragment;
import com.app.myjuno.controller.group.ChatXMPPActivity;
import com.app.myjuno.model.GetFriendMessageBean;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melrotia.mymanu.login.model.User;
import com.melrotia.mymanu.login.persist.UserStore;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.app.myjuno.TestSupport.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each push the backend sends for another user's action becomes a notification whose tap opens its screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class FirebaseNotificationsMessagingServiceTest {

    /**
     * Both are set by users() at the start of each test; push() reads ada's id, so users() must
     * run before it.
     */
    private User bob, ada;

    @BeforeClass
    public static void servers() {
        // Started once for the whole class, so every sign-in, form post and admin read in the
        // tests reaches the stub servers.
        TestSupport.startStubs();
    }

    /** The phone's task list as Android keeps it: the app in front, on its dashboard. */
    @Before
    public void appInFront() {
        // Before every test, the shadow ActivityManager's task list is replaced with this one
        // task, so any code that asks which activity is on top sees DashboardActivity.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), DashboardActivity.class);
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
    }

    /** Bob acts through the backend; Ada, who has chosen her language, is the app's user. */
    private void users(String tag) {
        // The tag keeps names and emails distinct, so each test signs up its own two accounts
        // instead of meeting accounts left by another test.
        bob = TestSupport.signIn("Bob " + tag, "bob-" + tag + "@push12.example.org", "Secret1");
        ada = TestSupport.signIn("Ada " + tag, "ada-" + tag + "@push12.example.org", "Secret1");
        // The language code is set on ada before she is written to UserStore, and only ada is
        // stored, which makes her the app's signed-in user.
        ada.setLanguage_code("en-GB");
        new UserStore().setUser(ada);
    }

    /**
     * Posts a form as the given user: user_id, the access token and application_type "2" go first,
     * then the caller's alternating names and values in order. For example, as(bob, path,
     * "group_name", "Walkers") sends four name/value pairs. The test fails, with the whole reply
     * as its message, unless success is true, so callers can read data from the reply without
     * checking it.
     */
    private static JsonObject as(User user, String path, String... namesAndValues) {
        List<String> form = new ArrayList<>(List.of("user_id", user.getUserId(), "login_access_token",
                user.getLoginAccessTokenTranslate(), "application_type", "2"));
        form.addAll(List.of(namesAndValues));
        JsonObject reply = TestSupport.post(path, form.toArray(new String[0]));
        assertTrue(reply.toString(), reply.get("success").getAsBoolean());
        return reply;
    }

    /** The push service hands the backend's latest push for Ada to the app; the notification it adds, or null. */
    private Notification push(String type) {
        // The admin endpoint lists the pushes the backend sent to ada, and the last element is
        // taken as the latest. Each test therefore triggers the push it checks just before calling
        // this.
        JsonArray pushes = TestSupport.get("https://login-service.example/admin/push?user_id=" + ada.getUserId()).getAsJsonArray();
        Map<String, String> data = new HashMap<>();
        // Each data value is flattened with getAsString, because RemoteMessage.Builder.setData
        // takes a map of strings to strings.
        pushes.get(pushes.size() - 1).getAsJsonObject().getAsJsonObject("data").entrySet()
                .forEach(e -> data.put(e.getKey(), e.getValue().getAsString()));
        // The type is checked before delivery, so a wrong push fails here rather than later as a
        // wrong screen.
        assertEquals(type, data.get("notification_type"));
        // The list is snapshotted before delivery so that notifications from earlier pushes in the
        // same test drop out of the diff below. For example, the group_create notification is
        // still listed when group_message arrives.
        List<Notification> before = notifications();
        // setupService creates a new service instance for each push, and the message carries only
        // the backend's data map.
        Robolectric.setupService(FirebaseNotificationsMessagingService.class)
                .onMessageReceived(new RemoteMessage.Builder("push@fcm.googleapis.com").setData(data).build());
        List<Notification> added = notifications();
        added.removeAll(before);
        // Returns null when the service added nothing, which signedOutUserGetsNoNotification
        // expects.
        return added.isEmpty() ? null : added.get(0);
    }

    /**
     * Collects every notification the shadow NotificationManager holds, minus group summaries.
     * Because summaries are excluded, the before-and-after counts and diffs see only per-message
     * notifications.
     */
    private static List<Notification> notifications() {
        List<Notification> shown = new ArrayList<>();
        for (Notification n : shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications())
            if ((n.flags & Notification.FLAG_GROUP_SUMMARY) == 0) shown.add(n);
        return shown;
    }

    /** Ada taps the notification: the dashboard it opens. */
    private static DashboardActivity tap(Notification notification) {
        // getSavedIntent returns the intent wrapped in the PendingIntent. Its target must be the
        // dashboard before that intent is used to build it.
        Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(DashboardActivity.class.getName(), tapped.getComponent().getClassName());
        // Building with the tapped intent hands the push's extras to the dashboard, which the
        // tests expect to route on to the matching screen or fragment.
        return Robolectric.buildActivity(DashboardActivity.class, tapped).setup().get();
    }

    @Test
    public void friendRequestOpensTheRequestList() {
        users("request");
        as(bob, "Friendmaster/sendFriendRequest", "invite_to_id", ada.getUserId());
        DashboardActivity dashboard = tap(push("friend_request_sent"));
        // The fragment is polled for until it exists, so the visibility check below runs only once
        // the dashboard has added it.
        TestSupport.idleUntil(() -> find(dashboard.getSupportFragmentManager(), FriendRequestFragment.class) != null);
        assertTrue(find(dashboard.getSupportFragmentManager(), FriendRequestFragment.class).isVisible());
    }

    /**
     * Searches depth first through each fragment and its child fragments and returns the first
     * instance of the type, or null if none is found. A FriendRequestFragment nested inside
     * another fragment is reached through the recursion.
     */
    private static Fragment find(FragmentManager fragments, Class<?> type) {
        for (Fragment f : fragments.getFragments()) {
            if (type.isInstance(f)) return f;
            Fragment inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void groupCreatedGroupMessageAndFriendChatOpenTheChat() {
        users("chat");
        // ada is added as a member in the same call, and the new group's id is read from the first
        // element of the reply's data array.
        String group = as(bob, "Groupmaster/createGroup", "group_name", "Walkers", "group_member_id", ada.getUserId(), "group_type", "2")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("group_id").getAsString();
        // Only the group id passed to the next screen is checked here; the target class is checked
        // for group_message below.
        assertEquals(group, nextScreen(tap(push("group_create"))).getStringExtra("group_id"));

        as(bob, "Groupmaster/storeGroupMessage", "group_id", group, "group_message", "Hello walkers");
        Intent chat = nextScreen(tap(push("group_message")));
        assertEquals(ChatXMPPActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(group, chat.getStringExtra("group_id"));

        // A friend chat push needs an accepted friendship: bob sends a request, ada reads
        // invite_id from her first pending request and accepts it.
        as(bob, "Friendmaster/sendFriendRequest", "invite_to_id", ada.getUserId());
        String invite = as(ada, "Friendmaster/getAllFriendRequest").getAsJsonArray("data").get(0).getAsJsonObject().get("invite_id").getAsString();
        as(ada, "Friendmaster/acceptFriendRequest", "invite_id", invite);
        // This message is posted with TestSupport.post instead of as(), because the sender goes as
        // sender_id rather than user_id. Its reply's success flag is not checked.
        TestSupport.post("friendmessage/sendMessage", "sender_id", bob.getUserId(), "receiver_id", ada.getUserId(),
                "message", "Hi Ada", "login_access_token", bob.getLoginAccessTokenTranslate(), "application_type", "2");
        chat = nextScreen(tap(push("friend_chat")));
        assertEquals(ChatXMPPActivity.class.getName(), chat.getComponent().getClassName());
        // The chat screen receives the friend as a serialized GetFriendMessageBean.Datum, and its
        // user name must be bob's.
        assertEquals(bob.getUserName(), ((GetFriendMessageBean.Datum) chat.getSerializableExtra("friendBean")).getUserName());
    }

    @Test
    public void eventPushesOpenTheEventAndCommentsOpenTheDiscussion() {
        users("event");
        // ada is named as event_speaker, which is her only link to the event in this call. The
        // event id comes from the first element of the reply's data array.
        String event = as(bob, "Eventmaster/addUpdateEvent", "event_name", "Walk", "event_speaker", ada.getUserId(),
                "event_venue", "Park", "event_type", "1", "event_date", "2030-05-01 10:00:00")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("event_id").getAsString();
        Intent details = nextScreen(tap(push("event_create")));
        assertEquals(EventDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(event, details.getStringExtra("event_id"));

        // The announcement push and the discussion push must both lead to a screen carrying the
        // same event id.
        as(bob, "Eventmaster/eventAnnouncement", "event_id", event, "announcement", "Bring water");
        assertEquals(event, nextScreen(tap(push("event_announcement"))).getStringExtra("event_id"));

        as(bob, "Eventmaster/eventDiscussion", "event_id", event, "discussion", "Which gate?");
        assertEquals(event, nextScreen(tap(push("discussion_create"))).getStringExtra("event_id"));

        // ada starts a discussion of her own so that bob's comment on it produces a
        // discussion_comment push for her.
        String discussion = as(ada, "Eventmaster/eventDiscussion", "event_id", event, "discussion", "North gate")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("discussion_id").getAsString();
        as(bob, "Eventmaster/discussionComment", "discussion_id", discussion, "comment", "See you there");
        Intent comments = nextScreen(tap(push("discussion_comment")));
        assertEquals(AllCommentActivity.class.getName(), comments.getComponent().getClassName());
        // A comment push is keyed by the discussion's id, not the event's.
        assertEquals(discussion, comments.getStringExtra("discussion_id"));
    }

    @Test
    public void aCommentPushWithoutResponseDataStillNotifies() {
        users("bare");
        // The message is built by hand with only body and notification_type, and no backend data.
        // The count must still rise by exactly one.
        int before = notifications().size();
        Robolectric.setupService(FirebaseNotificationsMessagingService.class).onMessageReceived(new RemoteMessage.Builder("push@fcm.googleapis.com")
                .setData(Map.of("body", "Bob commented", "notification_type", "discussion_comment")).build());
        assertEquals(before + 1, notifications().size());
    }

    @Test
    public void signedOutUserGetsNoNotification() {
        users("out");
        as(bob, "Friendmaster/sendFriendRequest", "invite_to_id", ada.getUserId());
        // The user is cleared only after bob's request has queued the push, so the signed-out
        // state is the only thing that can stop the notification.
        new UserStore().setUser(null);
        assertNull(push("friend_request_sent"));
    }
}
