/*
 * Exercises the phrases page of the profile tab. The tests pick a phrase language, open a category
 * to read a phrase and its translation, and play the phrase as audio. They also check that premium
 * languages are refused to a free user and that no categories show while translation fails. One
 * user is signed in once and stored again before each test with a British English locale. Taps go
 * through a hit test that finds the top-most visible clickable view at a point, as a touch would,
 * rather than clicking a row directly.
 */
package com.app.myjuno.controller.fragment;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.R;
import com.app.myjuno.TestSupport;
import com.app.myjuno.controller.DashboardActivity;
import com.app.myjuno.controller.setting.Language_Activity;
import com.app.myjuno.controller.setting.PhrasesDetailActivity;
import com.app.myjuno.utils.Utils;
import com.melrotia.mymanu.login.model.User;
import com.melrotia.mymanu.login.persist.SharedPreferencesModel;
import com.melrotia.mymanu.login.persist.UserStore;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubs.Stubs;

import static com.app.myjuno.TestSupport.idleUntil;
import static com.app.myjuno.TestSupport.nextScreen;
import static com.app.myjuno.TestSupport.profilePage;
import static com.app.myjuno.TestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Phrase categories and phrases, translated through the translator stand-in, and spoken. */
@RunWith(RobolectricTestRunner.class)
public class PhrasesTest {
    /**
     * Shared by all tests so the sign-up happens once per JVM.
     */
    static User cleo;

    @BeforeClass
    public static void servers() {
        TestSupport.startStubs();
    }

    /** A free-plan user who speaks British English, made once (the backend keeps it for the JVM's tests). */
    @Before
    public void user() {
        if (cleo == null) cleo = TestSupport.signIn("Cleo Traveller", "cleo.phrases@example.org", "Secret1");
        // Locale and store are set again on every run, because a test may change the stored user.
        cleo.setLocal("en-GB");
        new UserStore().setUser(cleo);
    }

    /** The phrase-language picker as the phrases page opens it. */
    static RecyclerView languages(PhrasesFragment phrases) {
        // Robolectric only records started activities, so the picker is built by hand from the
        // intent that the icon's click started.
        phrases.getView().findViewById(R.id.ivSecondLanguage).performClick();
        return Robolectric.buildActivity(Language_Activity.class, nextScreen(phrases.getActivity())).setup().get()
                .findViewById(R.id.rvLanguageListing);
    }

    /** A finger taps the middle of the view: the top-most clickable view there takes it. */
    static void tap(View view) {
        // The centre is taken in the view's own coordinates, and idling the main looper lets the
        // work the click posted run before the test checks it.
        hit(view, view.getWidth() / 2, view.getHeight() / 2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View hit(View view, int x, int y) {
        // Children are tried from last to first because later children draw on top; a view that is
        // not a ViewGroup starts at -1 and skips the loop.
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View child = ((ViewGroup) view).getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                // The point is moved into the child's coordinates: a point at (50,20) in a child
                // spanning left 40 and top 0 becomes (10,20).
                View hit = hit(child, x - child.getLeft(), y - child.getTop());
                if (hit != null) return hit;
            }
        }
        // If no child yields a clickable view, the view answers for itself when it is clickable,
        // otherwise with null.
        return view.isClickable() ? view : null;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void categoryPhrasesInEnglishAndSpanish_aTapSpeaksOne() {
        PhrasesFragment phrases = profilePage(3, PhrasesFragment.class);
        RecyclerView languages = languages(phrases);
        tap(row(languages, 3));
        // Row 3 of the picker is expected to store es-ES as the phrase language.
        assertEquals("es-ES", SharedPreferencesModel.SHARED_PREFERENCES.getString("phrases_local", ""));

        View shopping = row(phrases.getView().findViewById(R.id.rvListing), 3);
        assertEquals("Shopping", text(shopping, R.id.tvPhrases));
        shopping.performClick();
        PhrasesDetailActivity detail = Robolectric.buildActivity(PhrasesDetailActivity.class, nextScreen(phrases.getActivity())).setup().get();
        RecyclerView list = detail.findViewById(R.id.rvListing);
        row(list, 0).performClick();
        View phrase = row(list, 1);
        // Both texts are joined with a bar so one assertion shows the source and the translation
        // together on failure.
        assertEquals("How much is this?|Cuánto es esto?", text(phrase, R.id.tvPhrasesDetail) + "|" + text(phrase, R.id.tvPhrasesDetail1));

        List<byte[]> played = new ArrayList<>();
        // Collects every buffer written to a Robolectric AudioTrack; the test passes once the
        // speak icon's click has produced any audio.
        ShadowAudioTrack.addAudioDataListener((track, audio, format) -> played.add(audio));
        phrase.findViewById(R.id.ivSpeck).performClick();
        idleUntil(() -> !played.isEmpty());
    }

    @Test
    public void freePlanCoversLanguagesThatAreNotFree() {
        RecyclerView languages = languages(profilePage(3, PhrasesFragment.class));
        View german = row(languages, 5);
        // Row 5 carries the Premium label, so a free-plan user must be refused it.
        assertEquals("Premium", text(german, R.id.tvSubPlan));
        tap(german);
        assertEquals(languages.getContext().getString(R.string.please_purchase_premium_plan_to_use_this_languages),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // A refusal keeps the picker open and stores no phrase language.
        assertFalse(((Language_Activity) languages.getContext()).isFinishing());
        assertEquals("", SharedPreferencesModel.SHARED_PREFERENCES.getString("phrases_local", ""));
    }

    @Test
    public void translationFailureShowsNoCategoriesUntilTheTranslatorAnswersAgain() throws Exception {
        ActivityController<DashboardActivity> dashboard = Robolectric.buildActivity(DashboardActivity.class).setup();
        // Translation is stopped after the dashboard is set up but before the phrases page loads
        // its categories.
        Stubs.stopTranslation();
        RecyclerView categories;
        try {
            categories = profilePage(dashboard.get(), 3, PhrasesFragment.class).getView().findViewById(R.id.rvListing);
            // Waits a second in real time so the failing background request can finish, then idles
            // the main looper to run its callbacks.
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, categories.getAdapter().getItemCount());
            assertFalse(Utils.pDialog.isShowing());
        } finally {
            // Restarted in finally so the following tests get translation back even if an
            // assertion above fails.
            TestSupport.startStubs();
        }
        dashboard.pause().resume();
        // Pausing and resuming is expected to reload the categories, and five arrive once
        // translation answers again.
        idleUntil(() -> categories.getAdapter().getItemCount() == 5);
    }
}
