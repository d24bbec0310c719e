/*
 * Starts SplashActivity against the backend stubs and checks which screen it opens next and what
 * it leaves in the Session singleton's update control. The route depends on the stored user: no
 * user goes to login, a user with a region and language goes to the dashboard, and an empty region
 * goes to the region screen. Other tests check that destroying the screen deletes a cached
 * speech.wav. They also check that with every stub stopped, routing still reaches login while an
 * update record with version code -1 and a message is stored.
 */
package com.app.myjuno.controller;

import android.content.Intent;

import com.app.myjuno.TestSupport;
import com.app.myjuno.model.Session;
import com.melrotia.mymanu.login.MyManuLoginActivity;
import com.melrotia.mymanu.login.model.User;
import com.melrotia.mymanu.login.persist.UserStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import stubs.Stubs;

import static com.app.myjuno.TestSupport.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Splash reads the forced-update feed from the backend stand-in and routes the user. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @BeforeClass
    public static void servers() {
        TestSupport.startStubs();
    }

    @Test
    public void newUserGoesToLoginWithTheServersUpdateInfo() throws Exception {
        // Clears the stored user so the route taken is the one for a new user.
        new UserStore().setUser(null);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Intent next = nextScreen(splash);
        assertEquals(MyManuLoginActivity.class.getName(), next.getComponent().getClassName());
        // Compares the stored update with the value the stub feed serves, showing that the feed
        // was fetched and parsed into the Session singleton.
        assertEquals(41, Session.getInstance().getServerUpdateControl().getUpdate().getVersionCode());
    }

    @Test
    public void userWithRegionAndLanguageGoesToDashboard_regionMissingGoesToRegion() throws Exception {
        User user = new User();
        user.setRegion("Europe");
        user.setLanguage_code("en-GB");
        new UserStore().setUser(user);
        Intent next = nextScreen(Robolectric.setupActivity(SplashActivity.class));
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());

        // An empty region, not only a missing one, must send the user to the region screen even
        // though the language is still set.
        user.setRegion("");
        new UserStore().setUser(user);
        next = nextScreen(Robolectric.setupActivity(SplashActivity.class));
        assertEquals("com.app.myjuno.controller.subscription.Region_Activity", next.getComponent().getClassName());
    }

    @Test
    public void aClosedScreenClearsSpeechRecordingsFromTheCache() throws Exception {
        new UserStore().setUser(null);
        // The file is created in the app cache before the splash exists; the test needs the
        // creation to succeed, so a leftover file from an earlier run would fail it.
        File recording = new File(RuntimeEnvironment.getApplication().getCacheDir(), "speech.wav");
        assertTrue(recording.createNewFile());
        // Runs the whole lifecycle from setup to destroy; the file must be gone after destroy.
        Robolectric.buildActivity(SplashActivity.class).setup().destroy();
        assertFalse(recording.exists());
    }

    @Test
    public void failedUpdateFetchIsRecordedAndRoutingGoesOn() throws Exception {
        new UserStore().setUser(null);
        // Stops every stub so the update request fails; the finally block restarts them so later
        // tests and classes find them running.
        Stubs.stopAll();
        try {
            Intent next = nextScreen(Robolectric.setupActivity(SplashActivity.class));
            assertEquals(MyManuLoginActivity.class.getName(), next.getComponent().getClassName());
            // Even a failed fetch stores an update record, with version code -1 and a non-null
            // message.
            assertEquals(-1, Session.getInstance().getServerUpdateControl().getUpdate().getVersionCode());
            assertNotNull(Session.getInstance().getServerUpdateControl().getUpdate().getMessage());
        } finally {
            Stubs.startAll();
        }
    }
}
