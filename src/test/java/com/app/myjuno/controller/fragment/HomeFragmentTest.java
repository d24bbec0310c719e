/*
 * Checks the dashboard's home tab under Robolectric. The banner and its link come from the
 * backend's advertisement list, and the gear opens settings for a signed-in user or the
 * preferences screen for a signed-out one. Other tests check that having no network shows an
 * alert, and that a raised server version together with a stored conversation count shows two
 * dialogs. One user is created lazily and written to the store by each test that needs it. The
 * test that changes backend state restores it in a finally block.
 */
package com.app.myjuno.controller.fragment;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.myjuno.R;
import com.app.myjuno.TestSupport;
import com.app.myjuno.controller.DashboardActivity;
import com.app.myjuno.controller.SplashActivity;
import com.app.myjuno.controller.dialog.RateAppDialog;
import com.app.myjuno.controller.dialog.UpdateAppDialog;
import com.app.myjuno.controller.preferences.PreferencesActivity;
import com.google.gson.JsonElement;
import com.melrotia.mymanu.login.model.User;
import com.melrotia.mymanu.login.persist.SharedPreferencesModel;
import com.melrotia.mymanu.login.persist.UserStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.app.myjuno.TestSupport.idleUntil;
import static com.app.myjuno.TestSupport.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab (banner from the backend, gear to settings) and its branches: signed out, offline, forced update, rating. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Kept across the class's tests so the account is signed up only once.
     */
    private static User user;

    @BeforeClass
    public static void servers() {
        TestSupport.startStubs();
    }

    private static void signedIn() {
        // Signs in only on the first call, but every call writes the user to the store again,
        // because the signed-out test clears it.
        if (user == null) {
            user = TestSupport.signIn("Hope Home", "hope@example.org", "Secret1");
            user.setRegion("Europe");
            user.setLanguage_code("US");
        }
        new UserStore().setUser(user);
    }

    private static View home(DashboardActivity dashboard) {
        ViewPager pager = dashboard.findViewById(R.id.viewpager);
        // Takes the home tab as item 0 of the pager adapter and relies on getItem returning the
        // attached fragment, since its view is used.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
    }

    @Test
    public void bannerOpensTheBackendsHomeAdAndGearOpensSettings() {
        signedIn();
        String link = null;
        for (JsonElement ad : TestSupport.post("Registerdevice/getAdvertisement").getAsJsonArray("data")) {
            // The expected link comes from the last advertisement whose is_discover field is
            // empty; later matches overwrite earlier ones.
            if (ad.getAsJsonObject().get("is_discover").getAsString().isEmpty()) {
                link = ad.getAsJsonObject().get("advertisement_link").getAsString();
            }
        }
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        View home = home(dashboard);
        ImageView banner = home.findViewById(R.id.ivAdvertisement);
        // The banner image loads asynchronously, so the click waits until it has a drawable.
        idleUntil(() -> banner.getDrawable() != null);
        banner.performClick();
        // Robolectric records the started intent instead of launching a browser; it must be
        // ACTION_VIEW carrying the chosen link.
        Intent browser = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(link, browser.getDataString());

        home.findViewById(R.id.settings).performClick();
        // Settings replaces the home content, so the version view only appears after the fragment
        // switch has run.
        idleUntil(() -> home.findViewById(R.id.tvVersionCode) != null);
        assertEquals("Version 34.1.3", ((TextView) home.findViewById(R.id.tvVersionCode)).getText().toString());
    }

    @Test
    public void signedOutGearOpensPreferences() {
        // An empty store makes the gear take the signed-out branch.
        new UserStore().setUser(null);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        home(dashboard).findViewById(R.id.settings).performClick();
        assertEquals(PreferencesActivity.class.getName(), nextScreen(dashboard).getComponent().getClassName());
    }

    @Test
    public void offlineShowsTheConnectionAlert() {
        signedIn();
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Removing the active network before the activity is created means its startup check sees
        // no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildActivity(DashboardActivity.class).setup();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.please_check_your_internet_connection),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void newerServerVersionAndSecondConversationShowTheirDialogs() {
        signedIn();
        // A stored conversation count of 2 is the case in which the rate dialog is expected.
        SharedPreferencesModel.SHARED_PREFERENCES.edit().putInt("number_of_convos_count", 2).apply();
        // Raises the server's forced-update version before the splash screen runs, so its check
        // finds a newer version.
        TestSupport.get("https://login-service.example/admin/forced_update?versionCode=42");
        try {
            // The dashboard is built from the intent the splash screen started, so it gets
            // whatever the splash passed along.
            Intent next = nextScreen(Robolectric.setupActivity(SplashActivity.class));
            DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
            idleUntil(() -> dashboard.getFragmentManager().findFragmentByTag("update_app") != null);
            assertTrue(dashboard.getFragmentManager().findFragmentByTag("update_app") instanceof UpdateAppDialog);
            // Only the update dialog is waited for; the rate dialog must already be present by
            // then.
            assertTrue(dashboard.getFragmentManager().findFragmentByTag("chat_selection") instanceof RateAppDialog);
        } finally {
            // Puts the server version back and resets the session's update control, so later tests
            // in the same JVM do not see a forced update.
            TestSupport.get("https://login-service.example/admin/forced_update?versionCode=41");
            com.app.myjuno.model.Session.getInstance().setServerUpdateControl(new com.app.myjuno.model.RequiredUpdate());
        }
    }
}
