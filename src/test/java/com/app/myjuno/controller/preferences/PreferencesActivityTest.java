/*
 * Checks the preferences screen's log-out row in both states of the stored user. With no user, the
 * row reads as log in, opens the login screen and finishes. With a signed-in user, it reads as
 * logout; tapping it clears UserStore, opens Splash, stops XMPPService and leaves the account able
 * to sign in again.
 */
package com.app.myjuno.controller.preferences;

import android.widget.TextView;

import com.app.myjuno.R;
import com.app.myjuno.TestSupport;
import com.app.myjuno.controller.SplashActivity;
import com.app.myjuno.controller.xmpp.XMPPService;
import com.melrotia.mymanu.login.MyManuLoginActivity;
import com.melrotia.mymanu.login.persist.UserStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.app.myjuno.TestSupport.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Preferences of a signed-out user lead to the login; a signed-in user logs out from here. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesActivityTest {

    @BeforeClass
    public static void servers() {
        TestSupport.startStubs();
    }

    @Test
    public void signedOutRowLogsIn() {
        // Clears the stored user first, since the row's label and action depend only on whether a
        // user is stored.
        new UserStore().setUser(null);
        PreferencesActivity preferences = Robolectric.setupActivity(PreferencesActivity.class);
        TextView row = preferences.findViewById(R.id.logout_text);
        assertEquals(preferences.getString(R.string.log_in), row.getText().toString());
        preferences.findViewById(R.id.log_out).performClick();
        assertEquals(MyManuLoginActivity.class.getName(), nextScreen(preferences).getComponent().getClassName());
        assertTrue(preferences.isFinishing());
    }

    @Test
    public void signedInRowLogsOut() {
        new UserStore().setUser(TestSupport.signIn("Pia Prefs", "pia@example.org", "Secret1"));
        PreferencesActivity preferences = Robolectric.setupActivity(PreferencesActivity.class);
        assertEquals(preferences.getString(R.string.logout), ((TextView) preferences.findViewById(R.id.logout_text)).getText().toString());
        preferences.findViewById(R.id.log_out).performClick();
        assertEquals(SplashActivity.class.getName(), nextScreen(preferences).getComponent().getClassName());
        assertNull(new UserStore().getUser());
        // Robolectric records stopped services, so this shows that logging out stops the XMPP
        // service.
        assertEquals(XMPPService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        // The same credentials still log in with error code "0", so logging out did not disable
        // the account.
        assertEquals("0", TestSupport.post("Login/user_login", "email", "pia@example.org", "password", "Secret1")
                .get("error_code").getAsString());
    }
}
