/*
 * Runs the login flow as a user meets it: SplashActivity with no stored user opens
 * MyManuLoginActivity, whose pager pages are driven against the stub backend and its admin
 * endpoints. startApp builds the login screen, and type and fillRegister write into fields found
 * under a given button's page, because the pages share field ids. Each test clicks a button and
 * compares the alert text from ok(alert()) or the intent of the next screen. Backend setup such as
 * registering, activating, changing region or language and logging out goes straight through post
 * and get. Sent mail is read back from the admin mail endpoint.
 */
package com.melrotia.mymanu.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.app.myjuno.TestSupport;
import com.app.myjuno.controller.DashboardActivity;
import com.app.myjuno.controller.SplashActivity;
import com.app.myjuno.controller.setting.Language_Activity;
import com.app.myjuno.controller.subscription.Region_Activity;
import com.facebook.FacebookActivity;
import com.facebook.internal.FacebookInitProvider;
import com.google.gson.JsonArray;
import com.melrotia.mymanu.login.model.User;
import com.melrotia.mymanu.login.persist.UserStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static com.app.myjuno.TestSupport.alert;
import static com.app.myjuno.TestSupport.get;
import static com.app.myjuno.TestSupport.idleUntil;
import static com.app.myjuno.TestSupport.nextScreen;
import static com.app.myjuno.TestSupport.ok;
import static com.app.myjuno.TestSupport.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sign-in pages as the login activity shows them, reached from Splash with no stored user. */
@RunWith(RobolectricTestRunner.class)
public class CarouselLoginAdapterTest {

    /**
     * Base of the stub admin endpoints used to activate accounts and read sent mail.
     */
    private static final String ADMIN = "https://login-service.example/admin/";
    /**
     * Rebuilt by every startApp; page and type read this field, so startApp must run before them.
     */
    private MyManuLoginActivity login;

    @BeforeClass
    public static void servers() {
        TestSupport.startStubs();
    }

    @Test
    public void activatedUserSignsInAndGoesToRegion() {
        // The account is registered and activated directly through the backend, so the screen only
        // performs the sign-in.
        register("i3.ada@example.org");
        get(ADMIN + "activate?email=i3.ada@example.org");
        signIn("i3.ada@example.org", "Secret1");
        // A first sign-in with no stored region goes to Region_Activity and finishes the login
        // screen. The stored user then holds the email and the "Default" voice preference.
        assertEquals(Region_Activity.class.getName(), nextScreen(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        User user = new UserStore().getUser();
        assertEquals("i3.ada@example.org", user.getUserEmail());
        assertEquals("Default", user.getVoice_preference());
    }

    @Test
    public void formChecksAndWrongPasswordShowTheirMessages() {
        startApp();
        // Each row gives an email, a password and the expected message. The rows follow the order
        // of the checks, and the last one passes them all but names an account that does not
        // exist.
        String[][] cases = {{"", "Secret1", "Please enter your email address"},
                {"i3.nobody", "Secret1", "Please enter a valid email address"},
                {"i3.nobody@example.org", "", "Please enter your password"},
                {"i3.nobody@example.org", "Ab1", "Please enter at least 4 characters for the password"},
                {"i3.nobody@example.org", "secret1", "Please enter at least 1 uppercase letter & 1 number"},
                {"i3.nobody@example.org", "Secret1", "Invalid email or password."}};
        // The same screen serves every row: the fields are overwritten each time, and each alert
        // is handled by ok before the next click.
        for (String[] c : cases) {
            type(R.id.tvlogin, R.id.etEmail, c[0]);
            type(R.id.tvlogin, R.id.etPassword, c[1]);
            login.findViewById(R.id.tvlogin).performClick();
            assertEquals(c[2], ok(alert()));
        }
    }

    @Test
    public void routeFollowsTheStoredRegionAndLanguage_code3OffersLogout() {
        // Signing in through TestSupport first leaves a session open, so the sign-in from the
        // screen meets the already-logged-in offer.
        User user = TestSupport.signIn("Grace", "i3.grace@example.org", "Secret1");
        // With the region already stored, the later sign-in skips Region_Activity and goes to the
        // language screen.
        post("Preferences/UpdateRegion", "user_id", user.getUserId(), "login_access_token",
                user.getLoginAccessTokenTranslate(), "application_type", "2", "region", "Europe");
        signIn("i3.grace@example.org", "Secret1");
        AlertDialog offer = alert();
        assertEquals("You are already logged in on another device. Log out from that device to log in here.",
                shadowOf(offer).getMessage().toString());
        // The negative button logs out the other session, which must be confirmed with its own
        // alert.
        offer.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals("You have been logged out.", ok(alert()));

        // The fields still hold the credentials, so a second click signs in. With a region but no
        // language code, the next screen is Language_Activity with type "Onboard".
        login.findViewById(R.id.tvlogin).performClick();
        Intent next = nextScreen(login);
        assertEquals(Language_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("Onboard", next.getStringExtra("type"));

        // The language code is set, and the session is then closed through the backend, so the
        // final sign-in is not met by the already-logged-in offer. It must go to the dashboard
        // with is_from_login set.
        user = new UserStore().getUser();
        post("preferences/updateLanguageCode", "user_id", user.getUserId(), "login_access_token",
                user.getLoginAccessTokenTranslate(), "application_type", "2", "language_code", "GB");
        post("Logout/user_logout", "user_id", user.getUserId(), "application_type", "2");
        signIn("i3.grace@example.org", "Secret1");
        next = nextScreen(login);
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_from_login", false));
    }

    @Test
    public void registerWithTermsPage_checksAndLinks() {
        startApp();
        login.findViewById(R.id.tvSignUp).performClick();
        // Each row gives a name, an email, a password, a confirmation and the expected message.
        // The terms box stays unchecked throughout, so the fully valid last row fails only on the
        // terms.
        String[][] cases = {{"", "i3.alan@example.org", "Secret1", "Secret1", "Please enter your name"},
                {"Alan", "i3.alan@example.org", "Secret1", "", "Please confirm your password"},
                {"Alan", "i3.alan@example.org", "Secret1", "Secret2", "Password & confirmed password do not match"},
                {"Alan", "i3.alan@example.org", "Secret1", "Secret1", "Please accept the terms & conditions"}};
        for (String[] c : cases) {
            fillRegister(c[0], c[1], c[2], c[3]);
            login.findViewById(R.id.tvSignup).performClick();
            assertEquals(c[4], ok(alert()));
        }

        login.findViewById(R.id.tvTOC).performClick();
        AlertDialog terms = alert();
        assertEquals("Terms & Conditions", shadowOf(terms).getTitle().toString());
        // The terms dialog's view is a WebView, and the test checks the data last loaded into it
        // rather than a URL.
        assertTrue(shadowOf((WebView) shadowOf(terms).getView()).getLastLoadData().data.contains("By creating an account"));
        terms.dismiss();

        fillRegister("Alan", "i3.alan@example.org", "Secret1", "Secret1");
        // This is the only click on the box in the test, so it leaves the terms accepted.
        login.findViewById(R.id.cbkTOC).performClick();
        login.findViewById(R.id.tvSignup).performClick();
        // A successful registration clears the sign-up email field and makes the backend send the
        // activation mail.
        assertTrue(ok(alert()).startsWith("Registration successful."));
        assertEquals("", ((TextView) page(R.id.tvSignup).findViewById(R.id.etEmail)).getText().toString());
        assertTrue(get(ADMIN + "mail?email=i3.alan@example.org").toString().contains("Activate your account"));

        login.findViewById(R.id.tvTerms).performClick();
        // Both links start an activity whose data is the matching constant of
        // CarouselLoginAdapter.
        assertEquals(CarouselLoginAdapter.TERMS_OF_SERVICE_URL, nextScreen(login).getDataString());
        login.findViewById(R.id.tvPrivacy).performClick();
        assertEquals(CarouselLoginAdapter.PRIVACY_POLICY_URL, nextScreen(login).getDataString());
    }

    @Test
    public void forgotPasswordMailsANewOne() {
        register("i3.edsger@example.org");
        startApp();
        login.findViewById(R.id.tvClickHere).performClick();
        // The link moves the pager to page index 2, where the forgot-password button sits.
        assertEquals(2, login.<ViewPager>findViewById(R.id.overlap_pager).getCurrentItem());
        type(R.id.tvForgotPassword, R.id.etEmail, "i3.edsger");
        login.findViewById(R.id.tvForgotPassword).performClick();
        assertEquals("Please enter a valid email address", ok(alert()));
        type(R.id.tvForgotPassword, R.id.etEmail, "i3.edsger@example.org");
        login.findViewById(R.id.tvForgotPassword).performClick();
        assertEquals("A new password has been sent to i3.edsger@example.org.", ok(alert()));
        assertEquals("", ((TextView) page(R.id.tvForgotPassword).findViewById(R.id.etEmail)).getText().toString());
        // The mailed body must contain the new password that the success alert refers to.
        assertTrue(get(ADMIN + "mail?email=i3.edsger@example.org").toString().contains("your new password is: Pw"));
    }

    @Test
    public void unactivatedSignInOffersResend() {
        register("i3.barbara@example.org");
        // The account is registered but never activated, so signing in offers to resend the
        // activation mail.
        signIn("i3.barbara@example.org", "Secret1");
        AlertDialog offer = alert();
        assertTrue(shadowOf(offer).getMessage().toString().startsWith("Your account is not activated yet."));
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("We have sent a new activation link to i3.barbara@example.org.", ok(alert()));
        JsonArray mails = get(ADMIN + "mail?email=i3.barbara@example.org").getAsJsonArray();
        // Two mails are expected: the one from registration and the one from the resend.
        assertEquals(2, mails.size());
    }

    @Test
    public void facebookAndGoogleHandTheProvidersAnswerBack() {
        // The provider is set up under this authority so the Facebook SDK is initialised before
        // its button is clicked.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.app.myjuno.FacebookInitProvider");
        startApp();
        login.findViewById(R.id.img_facebook).performClick();
        ShadowActivity.IntentForResult facebook = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), facebook.intent.getComponent().getClassName());
        // A cancelled Facebook result must be reported with the "Cancel Login" alert.
        shadowOf(login).receiveResult(facebook.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Cancel Login", ok(alert()));

        login.findViewById(R.id.img_googlePlus).performClick();
        ShadowActivity.IntentForResult google = shadowOf(login).getNextStartedActivityForResult();
        // The Google sign-in request is matched by its request code and by the Play services
        // activity's class name as a string.
        assertEquals(9002, google.requestCode);
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity",
                google.intent.getComponent().getClassName());
        shadowOf(login).receiveResult(google.intent, Activity.RESULT_CANCELED, null);
        // A cancelled Google result leaves the login screen open; no alert is checked.
        assertFalse(login.isFinishing());
    }

    /** Splash with no stored user starts the login activity; this builds it from that intent. */
    private void startApp() {
        // With no stored user, Splash's next screen is the login activity, whose intent is used to
        // build it.
        new UserStore().setUser(null);
        Intent intent = nextScreen(Robolectric.setupActivity(SplashActivity.class));
        login = Robolectric.buildActivity(MyManuLoginActivity.class, intent).setup().get();
        // Waits until the sign-up page's button exists, because page() and type() find fields
        // through the buttons.
        idleUntil(() -> login.findViewById(R.id.tvSignup) != null);
    }

    private void signIn(String email, String password) {
        // Every call starts the app again, so each sign-in begins on a new screen with empty
        // fields.
        startApp();
        type(R.id.tvlogin, R.id.etEmail, email);
        type(R.id.tvlogin, R.id.etPassword, password);
        login.findViewById(R.id.tvlogin).performClick();
    }

    private static void register(String email) {
        // Registers straight through the backend with the password "Secret1" and an empty device
        // token, leaving the account unactivated until the admin activate endpoint is called.
        post("Register/register_user", "name", "Test", "email", email, "password", "Secret1", "confirm_password",
                "Secret1", "device_type", "1", "application_type", "2", "device_token", "");
    }

    private void fillRegister(String name, String email, String password, String confirm) {
        type(R.id.tvSignup, R.id.etName, name);
        type(R.id.tvSignup, R.id.etEmail, email);
        type(R.id.tvSignup, R.id.etPassword, password);
        type(R.id.tvSignup, R.id.etConfirmPassword, confirm);
    }

    /** The pager page holding the given button (the pages share field ids). */
    private View page(int button) {
        // Climbs from the button up to the view whose parent is the ViewPager, that is, the page
        // holding it; the button must sit inside the pager.
        View view = login.findViewById(button);
        while (!(view.getParent() instanceof ViewPager)) view = (View) view.getParent();
        return view;
    }

    /**
     * Sets the text of the given field on the same page as the given button, so the shared field
     * ids resolve to the right page.
     */
    private void type(int button, int field, String text) {
        ((TextView) page(button).findViewById(field)).setText(text);
    }
}
