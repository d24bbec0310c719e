/*
 * Exercises events end to end against stub servers started once per class, as two accounts signed
 * in once per JVM and kept in static fields. Events are made either through the app's screens or
 * straight through the backend API as ada with bob as speaker. Screens are opened as whichever
 * user is put in UserStore first, and every result is read back through the same API. Since the
 * accounts and their events outlive each test, each test makes its own event name and finds its
 * card by that name, not by position.
 */
package com.app.myjuno.controller.event;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.HostMediaStore;
import com.app.myjuno.MicrophoneRecorder;
import com.app.myjuno.R;
import com.app.myjuno.TestSupport;
import com.app.myjuno.controller.CreateGroupUserSelectActivity;
import com.app.myjuno.controller.DashboardActivity;
import com.app.myjuno.controller.GroupEventCreateActivity;
import com.app.myjuno.controller.fragment.EventsFragment;
import com.app.myjuno.model.EventBean;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import static com.app.myjuno.TestSupport.clickPopupItem;
import static com.app.myjuno.TestSupport.idleUntil;
import static com.app.myjuno.TestSupport.nextScreen;
import static com.app.myjuno.TestSupport.post;
import static com.app.myjuno.TestSupport.profilePage;
import static com.app.myjuno.TestSupport.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Events, their announcements and discussions, comments and likes. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {
    /**
     * Static so they outlive the test instance; befriend puts bob in ada's friend listing, whose
     * first row the creation test picks as speaker.
     */
    static User ada, bob;

    @BeforeClass
    public static void servers() {
        TestSupport.startStubs();
    }

    /** Ada and her friend Bob, made once: the backend keeps them for the JVM's tests. */
    @Before
    public void users() {
        // Checking ada alone suffices because she is signed in last: if bob's sign-in succeeded
        // and ada's failed, the next test signs both in again.
        if (ada != null) return;
        bob = TestSupport.signIn("Bob Speaker", "bob.events@example.org", "Secret1");
        ada = TestSupport.signIn("Ada Organiser", "ada.events@example.org", "Secret1");
        TestSupport.befriend(ada, bob);
    }

    /** The data of an API call made as user. */
    static JsonArray call(User user, String path, String... more) {
        // Prepends the three auth name/value pairs to the caller's pairs: fields has 6 +
        // more.length slots, auth fills 0-5 and more is copied from 6. For example, more of
        // event_id and an id gives 8 strings, event_id at index 6 and the id at 7. The result is
        // the data array of the response.
        String[] fields = new String[6 + more.length];
        String[] auth = {"user_id", user.getUserId(), "login_access_token", user.getLoginAccessTokenTranslate(), "application_type", "2"};
        System.arraycopy(auth, 0, fields, 0, 6);
        System.arraycopy(more, 0, fields, 6, more.length);
        return post(path, fields).getAsJsonArray("data");
    }

    @Test
    public void createEventWithAFriendAsSpeaker() throws Exception {
        new UserStore().setUser(ada);
        GroupEventCreateActivity home = Robolectric.setupActivity(GroupEventCreateActivity.class);
        home.findViewById(R.id.cvCreateEvent).performClick();
        CreateGroupUserSelectActivity select = Robolectric.buildActivity(CreateGroupUserSelectActivity.class, nextScreen(home)).setup().get();
        // Row 0 is expected to be bob, whose user_id the final assertion reads from speaker_info.
        row(select.findViewById(R.id.rvFriendListing), 0).performClick();
        select.findViewById(R.id.tvNextStep).performClick();
        EventCreateActivity create = Robolectric.buildActivity(EventCreateActivity.class, nextScreen(select)).setup().get();
        ((TextView) create.findViewById(R.id.etEventName)).setText("Launch party");
        ((TextView) create.findViewById(R.id.etEventVenue)).setText("Hall 1");
        create.findViewById(R.id.etEventDate).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The date text is filled by the dialog's callback on the looper, hence the wait.
        idleUntil(() -> ((TextView) create.findViewById(R.id.etEventDate)).length() > 0);
        ((ToggleButton) create.findViewById(R.id.toggleEventType)).setChecked(true);
        File picture = new File(create.getCacheDir(), "picked.png");
        // Fixed image bytes are written to a cache file that the picked Uri will resolve to.
        Files.write(picture.toPath(), Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        // HostMediaStore.install().add registers the file and returns the Uri handed back as the
        // pick.
        Uri picked = HostMediaStore.install().add(picture);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        create.findViewById(R.id.ic_takepicture).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Robolectric starts no real activity, so receiveResult delivers RESULT_OK with the picked
        // Uri to create directly.
        shadowOf(create).receiveResult(nextScreen(create), Activity.RESULT_OK, new Intent().setData(picked));
        create.findViewById(R.id.tvCreateEvent).performClick();

        assertEquals(DashboardActivity.class.getName(), nextScreen(create).getComponent().getClassName());
        JsonObject event = call(ada, "Eventmaster/listEvent").get(0).getAsJsonObject(); // today's, the soonest
        // The five fields are joined with | into one string, so a mismatch shows all of them at
        // once.
        assertEquals("Launch party|Hall 1|1|" + new SimpleDateFormat("dd, MMMM yyyy", Locale.US).format(new Date()) + "|" + bob.getUserId(),
                event.get("event_name").getAsString() + "|" + event.get("event_venue").getAsString() + "|" + event.get("event_type").getAsString()
                        + "|" + event.get("event_date").getAsString() + "|" + event.getAsJsonArray("speaker_info").get(0).getAsJsonObject().get("user_id").getAsString());
        // An image path under /files/event- shows the picture was uploaded with the event.
        assertTrue(event.get("event_image").getAsString().contains("/files/event-"));
    }

    /** An event Ada made through the backend, with Bob as speaker; its id. */
    static String event(String name) {
        // The fixed date 2031-05-05 10:00:00 lets the detail screen be checked against the known
        // text 05, May 2031; the id comes from the first data entry of the response.
        return call(ada, "Eventmaster/addUpdateEvent", "event_name", name, "event_venue", "Room 2", "event_date", "2031-05-05 10:00:00",
                "event_type", "2", "event_speaker", bob.getUserId()).get(0).getAsJsonObject().get("event_id").getAsString();
    }

    /** The events tab of the dashboard's profile page, as user. */
    static RecyclerView eventList(User user) {
        // The user goes into UserStore before profilePage builds the dashboard, so the events tab
        // loads for that user.
        new UserStore().setUser(user);
        return profilePage(2, EventsFragment.class).getView().findViewById(R.id.rvListing);
    }

    @Test
    public void listEventsAndOpenOne() {
        event("Book club");
        // bob is a speaker but not the owner, so the card shows him no edit icon.
        View card = card(eventList(bob), "Book club");
        assertEquals(View.GONE, card.findViewById(R.id.ivEditEvent).getVisibility());
        card.findViewById(R.id.rlMainLayout).performClick();

        // The card's context is the dashboard activity, whose next started intent opens the
        // details.
        EventDetailsActivity details = Robolectric.buildActivity(EventDetailsActivity.class, nextScreen((android.app.Activity) card.getContext())).setup().get();
        // One row in rvUserListing marks the details as loaded before the header texts are read.
        idleUntil(() -> ((RecyclerView) details.findViewById(R.id.rvUserListing)).getAdapter().getItemCount() == 1);
        TabLayout tabs = details.findViewById(R.id.tabsEventDetails);
        // The backend's 2031-05-05 10:00:00 appears on screen as 05, May 2031.
        assertEquals("Book club|Room 2|05, May 2031|Announcements|Discussions", ((TextView) details.findViewById(R.id.tvEventName)).getText()
                + "|" + ((TextView) details.findViewById(R.id.tvEventAddress)).getText() + "|" + ((TextView) details.findViewById(R.id.tvEventDate)).getText()
                + "|" + tabs.getTabAt(0).getText() + "|" + tabs.getTabAt(1).getText());
        assertEquals(View.GONE, details.findViewById(R.id.ivEditEvent).getVisibility());
    }

    /**
     * The loop has no bound: it returns the first row whose tvEventName equals name, and if none
     * matches it ends only by an exception.
     */
    static View card(RecyclerView list, String name) {
        for (int i = 0; ; i++) {
            View card = row(list, i);
            if (name.equals(((TextView) card.findViewById(R.id.tvEventName)).getText().toString())) return card;
        }
    }

    /** A finger drags the row to the left across the list and lets go. */
    static void swipeLeft(RecyclerView list, View row) {
        // Coordinates are in the list's space: start 10 px inside the row's right edge at its
        // vertical middle, then ten moves 60 px and 10 ms apart, and lift at x-600 after 110 ms.
        // For a 1000 px row that is a drag from 990 to 390.
        long t = SystemClock.uptimeMillis();
        float x = row.getWidth() - 10, y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x - 60 * i, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x - 600, y, 0));
        // Two seconds of looper time let the swipe settle and the adapter change apply before
        // callers count rows.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    @Test
    public void ownerEditsSwipesTheSpeakerAwayAndDeletes() {
        String id = event("Quiz night");
        // The edit flow runs under Locale.GERMANY, and finally restores the old default so later
        // tests keep their locale; the date read back must still be 05, May 2031.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            View card = card(eventList(ada), "Quiz night");
            // ivEditEvent opens a popup menu, and clickPopupItem picks the entry titled Edit.
            card.findViewById(R.id.ivEditEvent).performClick();
            clickPopupItem("Edit");
            ManageEventActivity manage = Robolectric.buildActivity(ManageEventActivity.class, nextScreen((Activity) card.getContext())).setup().get();
            RecyclerView speakers = manage.findViewById(R.id.rvSpeckersList);
            // Swiping the only speaker row left empties the adapter, so the update saves no
            // speakers, as speaker_info size 0 confirms below.
            swipeLeft(speakers, row(speakers, 0));
            assertEquals(0, speakers.getAdapter().getItemCount());
            ((TextView) manage.findViewById(R.id.etEventName)).setText("Quiz night II");
            manage.findViewById(R.id.tvUpdateEvent).performClick();
            // Waiting for the activity to finish orders the API read after the save.
            idleUntil(manage::isFinishing);
        } finally {
            Locale.setDefault(before);
        }
        JsonObject event = call(ada, "Eventmaster/getEventDetail", "event_id", id).get(0).getAsJsonObject();
        assertEquals("Quiz night II|05, May 2031|0", event.get("event_name").getAsString() + "|" + event.get("event_date").getAsString()
                + "|" + event.getAsJsonArray("speaker_info").size());

        // Builds the manage screen straight from the backend record: the JSON is mapped to
        // EventBean.Datum with Gson and passed as eventBean, with eventDetail true.
        ManageEventActivity manage = Robolectric.buildActivity(ManageEventActivity.class, new Intent()
                .putExtra("eventBean", new Gson().fromJson(event, EventBean.Datum.class)).putExtra("eventDetail", true)).setup().get();
        // The positive button of the dialog opened by share deletes the event and returns to the
        // dashboard, after which getEventDetail has no data.
        manage.findViewById(R.id.share).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(DashboardActivity.class.getName(), nextScreen(manage).getComponent().getClassName());
        assertEquals(0, call(ada, "Eventmaster/getEventDetail", "event_id", id).size());
    }

    /** The discussions tab of an event's details. */
    static View discussions(EventDetailsActivity details) {
        ((TabLayout) details.findViewById(R.id.tabsEventDetails)).getTabAt(1).select();
        // Tab 1 is selected just before, so its fragment has a view; it is found by its type
        // argument rather than by position, and get() throws if none matches.
        return details.getSupportFragmentManager().getFragments().stream().filter(f -> "discussion".equals(f.getArguments().getString("type")))
                .findFirst().get().getView();
    }

    /**
     * MicrophoneRecorder replaces recording as a shadow, so the saved clip must equal
     * MicrophoneRecorder.tone() byte for byte.
     */
    @Test
    @Config(shadows = MicrophoneRecorder.class)
    public void discussionWithARecordedClipIsPostedEditedAndDeleted() throws Exception {
        String id = event("Workshop");
        new UserStore().setUser(ada);
        // The controller is kept so the details can be paused and resumed later to show the new
        // post.
        ActivityController<EventDetailsActivity> controller = Robolectric.buildActivity(EventDetailsActivity.class, new Intent().putExtra("event_id", id)).setup();
        EventDetailsActivity details = controller.get();
        discussions(details).findViewById(R.id.imgCreateDiscussion).performClick();
        CreateDiscussionActivity create = Robolectric.buildActivity(CreateDiscussionActivity.class, nextScreen(details)).setup().get();
        ((TextView) create.findViewById(R.id.etCreateWall)).setText("Listen to this");
        // The recording intent is kept, so the recorder's result can later be handed back for it.
        create.findViewById(R.id.txtPickAudio).performClick();
        Intent recording = nextScreen(create);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecordAudioActivity record = Robolectric.buildActivity(RecordAudioActivity.class, recording).setup().get();
        // Two clicks on txtPickPhoto, then tvSave, give the result the recorder returns.
        record.findViewById(R.id.txtPickPhoto).performClick();
        record.findViewById(R.id.txtPickPhoto).performClick();
        record.findViewById(R.id.tvSave).performClick();
        // The recorder's result code and intent are relayed by hand, since Robolectric passes no
        // result between activities.
        shadowOf(create).receiveResult(recording, shadowOf(record).getResultCode(), shadowOf(record).getResultIntent());
        create.findViewById(R.id.imgSend).performClick();
        idleUntil(create::isFinishing);
        JsonObject post = call(ada, "Eventmaster/listEventDiscussion", "event_id", id, "type", "discussion").get(0).getAsJsonObject();
        assertEquals("Listen to this|audio", post.get("discussion").getAsString() + "|" + post.get("attachment_type").getAsString());
        // The stored attachment is downloaded and compared with the tone, so the clip must be
        // uploaded unchanged.
        try (InputStream clip = new URL(post.get("attachment").getAsString()).openStream()) {
            assertArrayEquals(MicrophoneRecorder.tone(), clip.readAllBytes());
        }

        // A pause and resume is expected to reload the discussions, so the new post shows in the
        // list.
        controller.pause().resume();
        RecyclerView list = discussions(details).findViewById(R.id.rvListing);
        View row = row(list, 0);
        row.findViewById(R.id.discussion_option).performClick();
        clickPopupItem("Edit");
        // Only the text is changed on edit, and attachment_type must stay audio.
        create = Robolectric.buildActivity(CreateDiscussionActivity.class, nextScreen(details)).setup().get();
        ((TextView) create.findViewById(R.id.etCreateWall)).setText("Listen again");
        create.findViewById(R.id.imgSend).performClick();
        idleUntil(create::isFinishing);
        post = call(ada, "Eventmaster/listEventDiscussion", "event_id", id, "type", "discussion").get(0).getAsJsonObject();
        assertEquals("Listen again|audio", post.get("discussion").getAsString() + "|" + post.get("attachment_type").getAsString());

        // The kept row's menu is used again; Delete must empty both the adapter and the backend
        // list.
        row.findViewById(R.id.discussion_option).performClick();
        clickPopupItem("Delete");
        idleUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, call(ada, "Eventmaster/listEventDiscussion", "event_id", id, "type", "discussion").size());
    }

    @Test
    public void aPickedPictureThatCannotBeReadLeavesTheDiscussionWithoutOne() throws Exception {
        // Picks a picture whose file is deleted beforehand, so it cannot be read and the
        // discussion must be stored with text only.
        String id = event("Reading");
        new UserStore().setUser(ada);
        EventDetailsActivity details = Robolectric.buildActivity(EventDetailsActivity.class, new Intent().putExtra("event_id", id)).setup().get();
        discussions(details).findViewById(R.id.imgCreateDiscussion).performClick();
        CreateDiscussionActivity create = Robolectric.buildActivity(CreateDiscussionActivity.class, nextScreen(details)).setup().get();
        ((TextView) create.findViewById(R.id.etCreateWall)).setText("Notes");
        File picture = new File(create.getCacheDir(), "gone.png");
        Files.write(picture.toPath(), new byte[]{1});
        Uri picked = HostMediaStore.install().add(picture);
        // Column 0 of the store row holds the file path.
        try (Cursor row = create.getContentResolver().query(picked, null, null, null, null)) {
            row.moveToFirst();
            assertTrue(new File(row.getString(0)).delete()); // the gallery still lists it, but its file is gone
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        create.findViewById(R.id.txtPickPhoto).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        shadowOf(create).receiveResult(nextScreen(create), Activity.RESULT_OK, new Intent().setData(picked));
        create.findViewById(R.id.imgSend).performClick();
        idleUntil(create::isFinishing);
        JsonObject post = call(ada, "Eventmaster/listEventDiscussion", "event_id", id, "type", "discussion").get(0).getAsJsonObject();
        // Nothing after the | shows an empty attachment_type, so no attachment was stored.
        assertEquals("Notes|", post.get("discussion").getAsString() + "|" + post.get("attachment_type").getAsString());
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void friendCommentsAndLikesAndTheAuthorSeesBoth() {
        String id = event("Panel");
        // Posted as ada through the API, so bob comments and likes on a post that is not his.
        String discussion = call(ada, "Eventmaster/eventDiscussion", "event_id", id, "discussion", "Questions?").get(0)
                .getAsJsonObject().get("discussion_id").getAsString();
        new UserStore().setUser(bob);
        AllCommentActivity comments = Robolectric.buildActivity(AllCommentActivity.class, new Intent().putExtra("discussion_id", discussion)).setup().get();
        RecyclerView list = comments.findViewById(R.id.rvCommentListing);
        TextView message = comments.findViewById(R.id.edtMessage);
        // Spaces alone count as no comment and bring up the message dialog.
        message.setText("  ");
        comments.findViewById(R.id.tvSend).performClick();
        assertEquals("Please enter a comment", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        message.setText("Great talk");
        comments.findViewById(R.id.tvSend).performClick();
        // Edit loads the comment into edtMessage, so the next send updates it instead of adding
        // one.
        row(list, 0).findViewById(R.id.llCommentOption).performClick();
        clickPopupItem("Edit");
        message.setText("Great talk, thanks");
        comments.findViewById(R.id.tvSend).performClick();
        idleUntil(() -> text(row(list, 0), R.id.txtComment).equals("Great talk, thanks"));
        message.setText("Oops");
        comments.findViewById(R.id.tvSend).performClick();
        // The third send adds a second comment, which appears at row 0 and is deleted, leaving
        // only the edited one.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        row(list, 0).findViewById(R.id.llCommentOption).performClick();
        clickPopupItem("Delete");
        idleUntil(() -> list.getAdapter().getItemCount() == 1);

        EventDetailsActivity details = Robolectric.buildActivity(EventDetailsActivity.class, new Intent().putExtra("event_id", id)).setup().get();
        RecyclerView feed = discussions(details).findViewById(R.id.rvListing);
        // The like is made from the feed; the counts are 1 like and 1 comment, the deleted comment
        // not counted.
        row(feed, 0).findViewById(R.id.ivLikeUnlike).performClick();
        idleUntil(() -> text(row(feed, 0), R.id.moment_txtcountlike).equals("1 like"));
        assertEquals("1 comment", text(row(feed, 0), R.id.moment_txtcountcomment));

        // As the post's author but not the comment's, ada sees bob's edited comment with its
        // option menu hidden, and bob in the likes list.
        new UserStore().setUser(ada);
        comments = Robolectric.buildActivity(AllCommentActivity.class, new Intent().putExtra("discussion_id", discussion)).setup().get();
        View comment = row(comments.findViewById(R.id.rvCommentListing), 0);
        assertEquals("Bob Speaker: Great talk, thanks", text(comment, R.id.txtUserName) + ": " + text(comment, R.id.txtComment));
        assertEquals(View.GONE, comment.findViewById(R.id.llCommentOption).getVisibility());
        AllLikesActivity likes = Robolectric.buildActivity(AllLikesActivity.class, new Intent().putExtra("discussion_id", discussion)).setup().get();
        assertEquals("Bob Speaker", text(row(likes.findViewById(R.id.rvLikeListing), 0), R.id.tvUserName));
    }
}
