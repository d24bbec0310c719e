/*
 * Walks a newly signed-in user through the onboarding screens, from Splash to region, language,
 * the onboarding choice and then plans or device registration. Each step checks what is saved in
 * UserStore and which screen starts next. Robolectric does not start activities on its own, so
 * follow reads the next started intent and builds that activity with it. language chains this from
 * Splash to the language list, row scrolls the list to find an entry, and registerDevice fills in
 * the device form. Each test signs in with its own email, so backend records from other tests do
 * not interfere.
 */
package com.app.myjuno.controller.subscription;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.R;
import com.app.myjuno.TestSupport;
import com.app.myjuno.controller.DashboardActivity;
import com.app.myjuno.controller.SplashActivity;
import com.app.myjuno.controller.setting.Language_Activity;
import com.melrotia.mymanu.login.model.User;
import com.melrotia.mymanu.login.persist.UserStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static com.app.myjuno.TestSupport.alert;
import static com.app.myjuno.TestSupport.idleUntil;
import static com.app.myjuno.TestSupport.nextScreen;
import static com.app.myjuno.TestSupport.ok;
import static com.app.myjuno.TestSupport.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The onboarding steps a user who has just signed in goes through from Splash. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @BeforeClass
    public static void servers() {
        TestSupport.startStubs();
    }

    @Test
    public void regionIsSavedThenLanguage_noRegionIsRefused() {
        TestSupport.signIn("Mary", "i3.mary@example.org", "Secret1");
        Region_Activity region = follow(Robolectric.setupActivity(SplashActivity.class));
        region.findViewById(R.id.tvnext).performClick();
        // Next with no region chosen is refused by an alert; ok dismisses it and returns its
        // message.
        assertEquals("Please choose your region.", ok(alert()));
        region.findViewById(R.id.ll_uk).performClick();
        region.findViewById(R.id.tvnext).performClick();
        Intent next = nextScreen(region);
        assertEquals(Language_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("Onboard", next.getStringExtra("type"));
        // Choosing the UK row stores the region as "United Kingdom".
        assertEquals("United Kingdom", new UserStore().getUser().getRegion());
    }

    @Test
    public void appLanguageFromOnboardingAndFromSettings_notGatedByThePlan() {
        Language_Activity language = language("i3.ida@example.org");
        // All 12 languages are listed, and German is not marked disabled even on the free plan.
        assertEquals(12, language.<RecyclerView>findViewById(R.id.rvLanguageListing).getAdapter().getItemCount());
        View german = row(language, "Deutsch (Deutschland)");
        assertEquals(View.GONE, ((View) german.getParent()).findViewById(R.id.img_disable).getVisibility());
        german.performClick();
        assertEquals(Onboarding_Activity.class.getName(), nextScreen(language).getComponent().getClassName());
        User user = new UserStore().getUser();
        assertEquals("German", user.getLanguage());
        assertEquals("de-DE", user.getLocal());
        assertEquals("free", user.getSubscription_plan());

        // An empty type, unlike "Onboard", is the settings path. Choosing a language there only
        // saves it and finishes, with no next screen.
        language = Robolectric.buildActivity(Language_Activity.class,
                new Intent().putExtra("type", "")).setup().get();
        row(language, "English (United Kingdom)").performClick();
        Language_Activity fromSettings = language;
        idleUntil(fromSettings::isFinishing);
        assertNull(shadowOf(language).getNextStartedActivity());
        assertEquals("en-GB", new UserStore().getUser().getLocal());
    }

    @Test
    public void onboardingOpensPlansOrDevice_noDeviceStaysHere() {
        Onboarding_Activity onboarding = follow(language("i3.hedy@example.org"), "English (United Kingdom)");
        onboarding.findViewById(R.id.txtChoose).performClick();
        assertEquals(Choose_Plan_Activity.class.getName(), nextScreen(onboarding).getComponent().getClassName());
        onboarding.findViewById(R.id.txtregister).performClick();
        ShadowActivity.IntentForResult device = shadowOf(onboarding).getNextStartedActivityForResult();
        assertEquals(RegisterDeviceActivity.class.getName(), shadowOf(onboarding).getNextStartedActivity().getComponent().getClassName());
        // A cancelled device result must leave the onboarding screen open, with nothing else
        // started.
        shadowOf(onboarding).receiveResult(device.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(onboarding).getNextStartedActivity());
        assertFalse(onboarding.isFinishing());
    }

    @Test
    public void registerDeviceThenDashboard_serialTakenElsewhere_transferToUnknownThenKnownEmail() {
        User other = TestSupport.signIn("Other", "i3.other@example.org", "Secret1");
        // Registers serial TAKEN-1 to another account first, so the later attempt collides with
        // it.
        post("Registerdevice/registerDevice", "user_id", other.getUserId(), "serial_number", "TAKEN-1", "login_access_token",
                other.getLoginAccessTokenTranslate(), "application_type", "2", "email", "", "device_type", "CLIK_S");
        // Creates the account the device is later transferred to.
        TestSupport.signIn("Other Two", "i3.other2@example.org", "Secret1");
        Onboarding_Activity onboarding = follow(language("i3.radia@example.org"), "English (United Kingdom)");
        onboarding.findViewById(R.id.txtregister).performClick();
        ShadowActivity.IntentForResult started = shadowOf(onboarding).getNextStartedActivityForResult();
        RegisterDeviceActivity device = follow(onboarding);
        registerDevice(device, "TAKEN-1");
        assertEquals("This device is registered to another account. Its owner can transfer it to you.", ok(alert()));
        registerDevice(device, "RADIA-1");
        assertEquals("Your device is registered to your account.", ok(alert()));
        User user = new UserStore().getUser();
        assertEquals("RADIA-1", user.getSerial_number());
        // Registering stores the CLIK_+ type and sets the plan to register_as_premium.
        assertEquals("CLIK_+", user.getTranslateDeviceType());
        assertEquals("register_as_premium", user.getSubscription_plan());
        device.onBackPressed();
        // After leaving the device screen, a cancelled result now sends onboarding on to the
        // dashboard, because a device was registered.
        shadowOf(onboarding).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertEquals(DashboardActivity.class.getName(), nextScreen(onboarding).getComponent().getClassName());

        // A fresh device screen for the same user, who now owns RADIA-1, to try a transfer.
        device = Robolectric.buildActivity(RegisterDeviceActivity.class).setup().get();
        device.findViewById(R.id.linearMainTransferOwnership).performClick();
        Dialog transfer = ShadowDialog.getLatestDialog();
        // Waits until the dialog's Submit button is actually laid out on screen before using it.
        idleUntil(() -> transfer.findViewById(R.id.btnSubmit).getGlobalVisibleRect(new Rect())); // Submit on screen
        ((TextView) transfer.findViewById(R.id.edtUserEmail)).setText("i3.nobody@example.org");
        transfer.findViewById(R.id.btnSubmit).performClick();
        assertEquals("No activated account has this email address.", ok(alert()));
        ((TextView) transfer.findViewById(R.id.edtUserEmail)).setText("i3.other2@example.org");
        transfer.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Your device now belongs to i3.other2@example.org.", ok(alert()));
        // The transfer clears the local serial and drops the plan back to free. The register
        // button shows again because no device is left.
        assertEquals("", new UserStore().getUser().getSerial_number());
        assertEquals("free", new UserStore().getUser().getSubscription_plan());
        assertEquals(View.VISIBLE, device.findViewById(R.id.tvCreateGroup).getVisibility());
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void plansAndFeatures_paidPlanNeedsThePurchase_freePlanGoesToTheDashboard() {
        Onboarding_Activity onboarding = follow(language("i3.katherine@example.org"), "English (United Kingdom)");
        onboarding.findViewById(R.id.txtChoose).performClick();
        Choose_Plan_Activity plans = follow(onboarding);
        RecyclerView features = plans.findViewById(R.id.rvFeatures);
        idleUntil(() -> features.getChildCount() > 1);
        // The feature at index 1 is marked for premium only.
        View otherLanguages = features.getChildAt(1);
        assertEquals(View.GONE, otherLanguages.findViewById(R.id.iv_basic).getVisibility());
        assertEquals(View.VISIBLE, otherLanguages.findViewById(R.id.iv_premium).getVisibility());
        RecyclerView rows = plans.findViewById(R.id.rvPlans);
        idleUntil(() -> rows.getChildCount() == 3);
        TextView next = plans.findViewById(R.id.tvContinue);

        // Row 1 is Premium. With no completed purchase, Continue only shows an alert and leaves
        // the plan alone.
        rows.getChildAt(1).performClick();
        assertEquals("Continue with Premium", next.getText().toString());
        next.performClick();
        assertEquals("The purchase was not completed, so your plan was not changed.", ok(alert()));

        // Row 0 is the free plan, which goes straight to the dashboard.
        rows.getChildAt(0).performClick();
        next.performClick();
        assertEquals(DashboardActivity.class.getName(), nextScreen(plans).getComponent().getClassName());
        assertEquals("free", new UserStore().getUser().getSubscription_plan());
    }

    /** The screen the activity starts next, built from its intent. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T follow(Activity from) {
        Intent next = nextScreen(from);
        try {
            // The cast is unchecked, and the caller's expected type decides T. A wrong expectation
            // fails later as a ClassCastException at the call site.
            return (T) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            // An unknown class name in the intent fails the test as IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    /** Taps the language row and follows on to the next screen. */
    private static <T extends Activity> T follow(Language_Activity language, String row) {
        row(language, row).performClick();
        return follow(language);
    }

    /** A new user signed in, from Splash through the region screen (UK) to the onboarding language list. */
    private static Language_Activity language(String email) {
        TestSupport.signIn("Test", email, "Secret1");
        Region_Activity region = follow(Robolectric.setupActivity(SplashActivity.class));
        region.findViewById(R.id.ll_uk).performClick();
        region.findViewById(R.id.tvnext).performClick();
        return follow(region);
    }

    /** The language list's row whose first line is the given text, scrolled into view. */
    private static View row(Language_Activity language, String text) {
        RecyclerView list = language.findViewById(R.id.rvLanguageListing);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            int position = i;
            // RecyclerView only binds rows near the screen, so each position is scrolled into view
            // and waited for before it is read.
            list.scrollToPosition(position);
            idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
            View row = list.findViewHolderForAdapterPosition(position).itemView;
            // Matches the text's first line exactly. For example, "Deutsch (Deutschland)" matches
            // text that starts with "Deutsch (Deutschland)\n" but not a longer name that only
            // starts the same way.
            if (((TextView) row.findViewById(R.id.text)).getText().toString().startsWith(text + "\n")) {
                // Returns the row's inner holder rather than the item view; its parent contains
                // the disabled marker.
                return row.findViewById(R.id.llMainHolder);
            }
        }
        throw new AssertionError("no language row " + text);
    }

    /** Picks CLIK+ in the device-type dialog, types the serial and registers. */
    private static void registerDevice(RegisterDeviceActivity device, String serial) {
        device.findViewById(R.id.llDeviceType).performClick();
        AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 of the device-type list is the CLIK+ choice.
        types.getListView().performItemClick(types.getListView().getChildAt(0), 0, 0);
        ((TextView) device.findViewById(R.id.etDeviceSerialNumber)).setText(serial);
        // tvCreateGroup serves as the register button on this screen.
        device.findViewById(R.id.tvCreateGroup).performClick();
    }
}
