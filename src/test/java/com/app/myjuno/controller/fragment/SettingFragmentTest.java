/*
 * Covers the settings screen reached from the home tab's gear and the screens it leads to. These
 * include each row's target, saving a voice and a region, changing the password and the email,
 * deleting the account, logging out, the QR code and the wallet. Each test signs in its own
 * account under a distinct email, so server-side changes such as a new password or a deleted
 * account stay within one test. Settings and its sub-pages are child fragments of the home tab,
 * found by polling that fragment's child manager. Started activities are checked as recorded
 * intents, and alerts are read through ShadowAlertDialog.
 */
package com.app.myjuno.controller.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.myjuno.R;
import com.app.myjuno.TestSupport;
import com.app.myjuno.controller.DashboardActivity;
import com.app.myjuno.controller.SplashActivity;
import com.app.myjuno.controller.database.DatabaseClient;
import com.app.myjuno.controller.database.SelectLanguage;
import com.app.myjuno.controller.database.SelectLanguageDao;
import com.app.myjuno.controller.setting.ChangeEmailActivity;
import com.app.myjuno.controller.setting.ChangePasswordActivity;
import com.app.myjuno.controller.setting.Language_Activity;
import com.app.myjuno.controller.setting.SelectVoiceActivity;
import com.app.myjuno.controller.subscription.RegisterDeviceActivity;
import com.app.myjuno.controller.xmpp.XMPPService;
import com.google.android.material.tabs.TabLayout;
import com.melrotia.mymanu.login.model.User;
import com.melrotia.mymanu.login.persist.UserStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.FutureTask;
import java.util.function.Function;

import static com.app.myjuno.TestSupport.idleUntil;
import static com.app.myjuno.TestSupport.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings (rows, voice, password, delete account), log out, my QR code, wallet. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    @BeforeClass
    public static void servers() {
        TestSupport.startStubs();
    }

    private static User signedIn(String email) {
        // The display name is the same in every test; only the email separates the accounts.
        User user = TestSupport.signIn("Sam Settings", email, "Secret1");
        user.setRegion("Europe");
        user.setLanguage_code("US");
        new UserStore().setUser(user);
        return user;
    }

    /** Settings opened from the home tab's gear; returns its view. */
    private static View settings(DashboardActivity dashboard) {
        // The settings fragment appears asynchronously after the gear click, so it is located by
        // polling.
        dashboard.findViewById(R.id.settings).performClick();
        return shown(dashboard, SettingFragment.class);
    }

    /** The view of the fragment of that class that the home tab shows in its container. */
    private static View shown(DashboardActivity dashboard, Class<?> type) {
        ViewPager pager = dashboard.findViewById(R.id.viewpager);
        Fragment home = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        Fragment[] found = new Fragment[1];
        // The last matching fragment wins if several are present, and the wait ends only once it
        // also has a view; the one-element array lets the lambda hand back its result.
        idleUntil(() -> {
            for (Fragment f : home.getChildFragmentManager().getFragments()) if (type.isInstance(f)) found[0] = f;
            return found[0] != null && found[0].getView() != null;
        });
        return found[0].getView();
    }

    /** The message of the alert on screen ("" for none, or for the progress dialog). */
    private static String alert() {
        android.app.AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
        // An alert that has been dismissed counts as none, so a wait cannot match a message that
        // has already closed.
        return latest == null || !latest.isShowing() ? "" : String.valueOf(shadowOf(latest).getMessage());
    }

    @Test
    public void rowsOpenTheirScreensAndVoiceIsSaved() {
        signedIn("sam@example.org");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        View settings = settings(dashboard);
        assertEquals("Version 34.1.3", ((TextView) settings.findViewById(R.id.tvVersionCode)).getText().toString());
        // Each row id is paired with either an activity class name or a web address.
        Object[][] rows = {{R.id.linearEmailSetting, ChangeEmailActivity.class.getName()},
                {R.id.linearUpdatePassSetting, ChangePasswordActivity.class.getName()},
                {R.id.linearLanguageSetting, Language_Activity.class.getName()},
                {R.id.linearMyDeviceSetting, RegisterDeviceActivity.class.getName()},
                {R.id.linearAboutSetting, "https://product-site.example/"},
                {R.id.linearPrivacySetting, "https://www.app-vendor.example/privacy-policy/"},
                {R.id.linearTermsSetting, "https://www.app-vendor.example/terms-of-use/"},
                {R.id.linearSupportSetting, "https://support.app-vendor.example"}};
        for (Object[] row : rows) {
            settings.findViewById((Integer) row[0]).performClick();
            // Each call takes the next recorded intent, so each row is checked against the intent
            // its own click started.
            Intent next = shadowOf(dashboard).getNextStartedActivity();
            // An intent with a component is compared by class name, otherwise by its data string,
            // so screens and web pages share one loop.
            assertEquals(row[1], next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString());
        }

        settings.findViewById(R.id.linearVoiceSetting).performClick();
        // The voice screen is built from the intent the row started, since Robolectric does not
        // launch it.
        SelectVoiceActivity voice = Robolectric.buildActivity(SelectVoiceActivity.class, nextScreen(dashboard)).setup().get();
        voice.findViewById(R.id.linearFemale).performClick();
        voice.findViewById(R.id.tvNextStep).performClick();
        idleUntil(voice::isFinishing);
        // The stored user is read only after the screen finishes, by which point the choice has
        // been saved.
        assertEquals("Female", new UserStore().getUser().getVoice_preference());

        settings.findViewById(R.id.linearRegionSetting).performClick();
        // The region chooser opens inside the same settings view, so its option views appear only
        // after the fragment switch.
        idleUntil(() -> settings.findViewById(R.id.ll_usa) != null);
        settings.findViewById(R.id.ll_usa).performClick();
        settings.findViewById(R.id.tvnext).performClick();
        idleUntil(() -> "USA".equals(((TextView) settings.findViewById(R.id.tvSelectedRegionSetting)).getText().toString()));
    }

    @Test
    public void nextWithNoRegionChosenShowsTheServersAnswer() {
        User user = signedIn("sam.region@example.org");
        // The region is cleared and stored again so the chooser opens with nothing selected.
        user.setRegion(null);
        new UserStore().setUser(user);
        View settings = settings(Robolectric.buildActivity(DashboardActivity.class).setup().get());
        settings.findViewById(R.id.linearRegionSetting).performClick();
        idleUntil(() -> settings.findViewById(R.id.tvnext) != null);
        settings.findViewById(R.id.tvnext).performClick();
        // The expected text is the server's answer, so the alert must show the backend's message
        // as received.
        idleUntil(() -> "Please choose your region.".equals(alert()));
    }

    @Test
    public void wrongOldPasswordIsRefusedAndTheRightOneChangesIt() {
        signedIn("sam.password@example.org");
        ChangePasswordActivity screen = Robolectric.setupActivity(ChangePasswordActivity.class);
        ((TextView) screen.findViewById(R.id.etOldPassword)).setText("Wrong1");
        ((TextView) screen.findViewById(R.id.etNewPassword)).setText("Better2");
        ((TextView) screen.findViewById(R.id.etConfirmPassword)).setText("Better2");
        screen.findViewById(R.id.tvChangePassword).performClick();
        // The same screen is reused: only the old password is changed, and the new and
        // confirmation fields keep their values.
        idleUntil(() -> alert().equals("Your old password is not correct."));

        ((TextView) screen.findViewById(R.id.etOldPassword)).setText("Secret1");
        screen.findViewById(R.id.tvChangePassword).performClick();
        idleUntil(() -> alert().equals("Your password has been changed."));
        // Confirming the success alert is what finishes the screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(screen::isFinishing);
    }

    @Test
    public void newEmailSignsOutUntilItIsActivated() {
        signedIn("sam.email@example.org");
        ChangeEmailActivity screen = Robolectric.setupActivity(ChangeEmailActivity.class);
        ((TextView) screen.findViewById(R.id.etEmail)).setText("sam.new@example.org");
        screen.findViewById(R.id.tvEmail).performClick();
        // Checked as a prefix because the message goes on after the new address.
        idleUntil(() -> alert().startsWith("Your email address is now sam.new@example.org."));
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(SplashActivity.class.getName(), nextScreen(screen).getComponent().getClassName());
        assertNull(new UserStore().getUser());
        // Signing in with the new address and the old password must answer with error_code 2.
        assertEquals("2", TestSupport.post("Login/user_login", "email", "sam.new@example.org", "password", "Secret1")
                .get("error_code").getAsString());
    }

    @Test
    public void deleteAccountCancelKeepsItAndDeleteEndsIt() {
        signedIn("sam.delete@example.org");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        View settings = settings(dashboard);
        settings.findViewById(R.id.linearDeleteAccount).performClick();
        // Cancel in the custom delete dialog must leave the stored user in place.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        assertNotNull(new UserStore().getUser());

        settings.findViewById(R.id.linearDeleteAccount).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDelete).performClick();
        // Both conditions are polled because the alert only appears after the delete request
        // returns.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && alert().equals("Your account has been deleted."));
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> new UserStore().getUser() == null);
        assertEquals(SplashActivity.class.getName(), nextScreen(dashboard).getComponent().getClassName());
        // After deletion, the old credentials are refused with the invalid-login message.
        assertEquals("Invalid email or password.", TestSupport.post("Login/user_login", "email", "sam.delete@example.org",
                "password", "Secret1").get("message").getAsString());
    }

    @Test
    public void logOutClearsTheUserRecentLanguagesAndXmpp() {
        signedIn("sam.logout@example.org");
        SelectLanguage pair = new SelectLanguage();
        pair.setFromlocal("en-US");
        pair.setTolocal("es-ES");
        // A recent pair is stored before the dashboard opens, so logging out has something to
        // clear.
        recentPairs(dao -> {
            dao.insert(pair);
            return null;
        });
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        View settings = settings(dashboard);
        // The view with id share on the settings page is the one this test uses to log out.
        settings.findViewById(R.id.share).performClick();
        assertEquals(SplashActivity.class.getName(), nextScreen(dashboard).getComponent().getClassName());
        assertNull(new UserStore().getUser());
        // Logging out must stop the XMPP service, which Robolectric records as a stopped service.
        assertEquals(XMPPService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        // The table is read again on each poll until it is empty.
        idleUntil(() -> recentPairs(dao -> dao.getAll().isEmpty()));
    }

    /** Room refuses the main thread, so the recent language pairs are read and written on a worker, as the app does. */
    private static <T> T recentPairs(Function<SelectLanguageDao, T> work) {
        // Runs the work on a new thread and blocks on get; any failure, including one thrown
        // inside the work, comes back wrapped in IllegalStateException.
        FutureTask<T> task = new FutureTask<>(() -> work.apply(DatabaseClient.getInstance(RuntimeEnvironment.getApplication())
                .getAppDatabase().selectLanguageDao()));
        new Thread(task).start();
        try {
            return task.get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void myQrCodeIsTheBackendsImageAndIsShared() {
        User user = signedIn("sam.qr@example.org");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        View settings = settings(dashboard);
        settings.findViewById(R.id.linearQrSetting).performClick();
        View qr = shown(dashboard, QrcodeFragment.class);
        // The QR code URL is fetched straight from the backend so the shared text can be compared
        // with it.
        String url = TestSupport.post("registerdevice/generateUserQR", "user_id", user.getUserId(),
                "login_access_token", user.getLoginAccessTokenTranslate(), "application_type", "2")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("qr_code").getAsString();
        idleUntil(() -> ((android.widget.ImageView) qr.findViewById(R.id.ivQRcodeImage)).getDrawable() != null);
        qr.findViewById(R.id.share).performClick();
        // The share click starts a chooser, and the actual share intent is carried inside it as
        // EXTRA_INTENT.
        Intent share = shadowOf(dashboard).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text must end with a newline, a space and the backend's QR code URL.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n " + url));
    }

    @Test
    public void walletHasOptionsAndTransactionsTabs() {
        signedIn("sam.wallet@example.org");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        View settings = settings(dashboard);
        settings.findViewById(R.id.linearWalletSetting).performClick();
        View wallet = shown(dashboard, WalletFragment.class);
        TabLayout tabs = wallet.findViewById(R.id.tabsWallet);
        // Tab 1 must be titled with the transactions string.
        assertEquals(dashboard.getString(R.string.tab_transactions), tabs.getTabAt(1).getText().toString());
        // The top-up options load asynchronously, so the test waits until their view exists.
        idleUntil(() -> wallet.findViewById(R.id.topUpWalletOptions) != null);
    }
}
