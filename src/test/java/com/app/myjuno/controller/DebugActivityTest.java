/*
 * Checks DebugActivity with no stored user. The skip-login button must start a screen whose intent
 * DashboardActivity can be set up with while signed out, and the language-host button must then
 * start ChooseLanguage1Activity.
 */
package com.app.myjuno.controller;

import com.app.myjuno.R;
import com.app.myjuno.TestSupport;
import com.app.myjuno.controller.chat.ChooseLanguage1Activity;
import com.melrotia.mymanu.login.persist.UserStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.app.myjuno.TestSupport.nextScreen;
import static org.junit.Assert.assertEquals;

/** The debug menu skips the login to a dashboard that works signed out, and opens the language choice. */
@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {

    @BeforeClass
    public static void servers() {
        TestSupport.startStubs();
    }

    @Test
    public void skipLoginOpensTheDashboardAndHostOpensLanguages() {
        // Clears the stored user, so the dashboard below is built signed out.
        new UserStore().setUser(null);
        DebugActivity debug = Robolectric.setupActivity(DebugActivity.class);
        debug.findViewById(R.id.skip_login).performClick();
        // The dashboard is built from the intent the skip button produced; the step passes as long
        // as setup does not throw.
        Robolectric.buildActivity(DashboardActivity.class, nextScreen(debug)).setup();
        debug.findViewById(R.id.choose_language_host).performClick();
        assertEquals(ChooseLanguage1Activity.class.getName(), nextScreen(debug).getComponent().getClassName());
    }
}
