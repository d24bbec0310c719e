/*
 * Launches HomeActivity with intent extras or a primed conversation count, then waits for the
 * matching dialog fragment by its tag. One test shows the chatroom-full dialog, closes it, and
 * then delivers a second intent through onNewIntent on the same instance to get the
 * translation-server dialog. The other test stores a conversation count so the rating dialog
 * appears, taps rate now, and checks the store intent and the reset counter.
 */
package com.app.myjuno.controller;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;

import com.app.myjuno.R;
import com.app.myjuno.TestSupport;
import com.app.myjuno.controller.dialog.ChatroomFullDialog;
import com.app.myjuno.controller.dialog.RateAppDialog;
import com.app.myjuno.controller.dialog.UnableToContactTranslationServerDialog;
import com.melrotia.mymanu.login.persist.SharedPreferencesModel;
import com.melrotia.mymanu.login.persist.UserStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static com.app.myjuno.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older home screen shows the chatroom-full, server-unreachable and rate-app dialogs. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @BeforeClass
    public static void servers() {
        TestSupport.startStubs();
    }

    /**
     * Polls the platform fragment manager until a fragment with this tag exists, then returns it;
     * if it never appears, idleUntil decides the failure.
     */
    private static Fragment shown(HomeActivity home, String tag) {
        idleUntil(() -> home.getFragmentManager().findFragmentByTag(tag) != null);
        return home.getFragmentManager().findFragmentByTag(tag);
    }

    /** As ChatActivity starts it when a room is full or the speech service has no key. */
    @Test
    public void chatExtrasShowTheirDialogs() {
        // No stored user, so the home screen runs signed out.
        new UserStore().setUser(null);
        Intent full = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra(HomeActivity.getCHATROOM_FULL_KEY(), true).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, full).setup().get();
        assertTrue(shown(home, "chatroom_full") instanceof ChatroomFullDialog);
        shown(home, "chatroom_full").getView().findViewById(R.id.close).performClick();
        // Runs the main looper's queued work for up to one second, so the close tap's dismissal
        // has finished before the tag lookup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Gone from the fragment manager means the close button really dismissed the dialog.
        assertNull(home.getFragmentManager().findFragmentByTag("chatroom_full"));

        Intent unreachable = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra(HomeActivity.getGOOGLE_NOT_CONNECTED(), true).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Calls onNewIntent directly on the running instance, which is the path a CLEAR_TOP start
        // takes when the activity is already on top.
        home.onNewIntent(unreachable);
        assertTrue(shown(home, "unable_to_contact_translation_server") instanceof UnableToContactTranslationServerDialog);
    }

    @Test
    public void secondConversationAsksForARating() {
        new UserStore().setUser(null);
        // A stored count of 2 is what makes this launch show the rating dialog, which uses the tag
        // chat_selection.
        SharedPreferencesModel.SHARED_PREFERENCES.edit().putInt("number_of_convos_count", 2).apply();
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        Fragment rate = shown(home, "chat_selection");
        assertTrue(rate instanceof RateAppDialog);
        rate.getView().findViewById(R.id.rate_now).performClick();
        // Rate now must start an activity whose data is a market details URI for this app's own
        // package.
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
        // The counter must then read 0; the default of -1 tells a missing key apart from a reset.
        assertEquals(0, SharedPreferencesModel.SHARED_PREFERENCES.getInt("number_of_convos_count", -1));
    }
}
