/*
 * Drives the one-device language chooser through Robolectric, with search text typed in and rows
 * picked by their visible text, then checks the chat intent it launches. The first test empties
 * the Room table of language pairs before it starts. That way, after a chat starts, exactly one
 * stored pair is expected, and a second chooser must offer that pair again in its recent list.
 * Picking follows a fixed order: first language, confirm, second language, confirm.
 */
package com.app.myjuno.controller.chat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.R;
import com.app.myjuno.TestSupport;
import com.app.myjuno.controller.database.DatabaseClient;
import com.app.myjuno.controller.database.SelectLanguage;
import com.app.myjuno.model.Language;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import static com.app.myjuno.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The languages of a chat, found by search; a solo pair is kept in Room and offered again. */
@RunWith(RobolectricTestRunner.class)
public class ChooseLanguage1ActivityTest {

    /**
     * Calls the companion's one-device starter on caller, then builds the chooser from the intent
     * TestSupport.nextScreen returns for caller, so it receives whatever extras that starter sets;
     * setup() takes it through create, start and resume.
     */
    private static ChooseLanguage1Activity soloChooser(Activity caller) {
        ChooseLanguage1Activity.Companion.startAsOneDevice(caller);
        return Robolectric.buildActivity(ChooseLanguage1Activity.class, TestSupport.nextScreen(caller)).setup().get();
    }

    /**
     * The search icon is clicked before the text is set, and no submit follows, so any filtering
     * the callers wait for must come from the text change itself.
     */
    private static void search(Activity choose, String text) {
        choose.findViewById(R.id.ivSearch).performClick();
        ((TextView) choose.findViewById(R.id.etSearch)).setText(text);
    }

    /**
     * Compares the target class and the locale tags of the two serializable Language extras, lang
     * for the first pick and lang_2 for the second.
     */
    private static void assertChat(Intent chat, String locale1, String locale2) {
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(locale1, ((Language) chat.getSerializableExtra("lang")).getLocale());
        assertEquals(locale2, ((Language) chat.getSerializableExtra("lang_2")).getLocale());
    }

    @Test
    public void soloPairIsSearchedCheckedKeptAndOfferedAgain() {
        Activity caller = Robolectric.setupActivity(Activity.class);
        // Room refuses queries on the main thread, so the delete runs on a pool thread and join()
        // waits for it; with the table empty, the later check for exactly one pair holds
        // regardless of earlier runs.
        CompletableFuture.runAsync(() -> DatabaseClient.getInstance(caller).getAppDatabase().selectLanguageDao().delete()).join();
        ChooseLanguage1Activity choose = soloChooser(caller);
        search(choose, "English");
        // Picking before the adapter has bound its rows would find nothing, so the test waits for
        // the two English rows the search yields.
        idleUntil(() -> ((RecyclerView) choose.findViewById(R.id.recycler)).getChildCount() == 2);
        ChatActivityTest.pick(choose, "English (United Kingdom)");
        choose.findViewById(R.id.confirm_language).performClick();
        ChatActivityTest.pick(choose, "English (United States)");
        choose.findViewById(R.id.confirm_language).performClick();
        // A second English variant after en-GB is refused with the language_error message, and
        // en-GB stays as the first pick, as the later assertChat shows.
        AlertDialog sameLanguage = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(choose.getString(R.string.language_error), shadowOf(sameLanguage).getMessage().toString());

        search(choose, "Spanish");
        ChatActivityTest.pick(choose, "Español (España)");
        choose.findViewById(R.id.confirm_language).performClick();
        // Order of picking fixes the extras: en-GB, confirmed first, is lang and es-ES is lang_2.
        assertChat(TestSupport.nextScreen(choose), "en-GB", "es-ES");
        // The pair is stored asynchronously, so the table is polled until it holds one row, en-GB
        // to es-ES.
        idleUntil(() -> {
            List<SelectLanguage> pairs = CompletableFuture.supplyAsync( // Room reads off the main thread
                    () -> DatabaseClient.getInstance(choose).getAppDatabase().selectLanguageDao().getAll()).join();
            return pairs.size() == 1 && pairs.get(0).getFromlocal().equals("en-GB") && pairs.get(0).getTolocal().equals("es-ES");
        });

        // A fresh chooser reads the stored pair back, shown by llrv becoming visible with one row
        // in recyclerlanguage.
        ChooseLanguage1Activity again = soloChooser(caller);
        RecyclerView recent = again.findViewById(R.id.recyclerlanguage);
        idleUntil(() -> again.findViewById(R.id.llrv).getVisibility() == View.VISIBLE && recent.getChildCount() == 1);
        search(again, "English");
        ChatActivityTest.pick(again, "English (United States)");
        again.findViewById(R.id.confirm_language).performClick();
        // Tapping the recent row after a new pick still opens the chat with the stored en-GB/es-ES
        // pair, not the en-US just confirmed.
        recent.getChildAt(0).performClick();
        assertChat(TestSupport.nextScreen(again), "en-GB", "es-ES");
    }

    @Test
    public void aSearchDropsTheLanguagePickedBeforeIt() {
        // Español, picked before the English search, is dropped by that search, so
        // confirm_language is disabled with nothing picked.
        ChooseLanguage1Activity choose = soloChooser(Robolectric.setupActivity(Activity.class));
        search(choose, "Spanish");
        ChatActivityTest.pick(choose, "Español (España)");
        search(choose, "English");
        assertFalse(choose.findViewById(R.id.confirm_language).isEnabled());
    }
}
