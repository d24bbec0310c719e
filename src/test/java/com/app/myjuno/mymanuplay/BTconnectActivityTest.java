/*
 * Exercises BTconnectActivity, and the chat screen's use of the earbuds, against a HostBluetooth
 * fake that provides the adapter, the earbud device, a pairing-refusal switch and the earbud
 * button. Each test creates the fake, with true where the earbuds count as already paired, and
 * waits on it with host.idleUntil. Some tests start the screen from HomeActivity's solo chat
 * button and hand its result back to Home; others set the screen up directly. Before each test,
 * the scan, connect and record permissions are granted and the speech service stub is set. After
 * each test the GaiaLink singleton is disconnected.
 */
package com.app.myjuno.mymanuplay;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.HostBluetooth;
import com.app.myjuno.R;
import com.app.myjuno.TestSupport;
import com.app.myjuno.controller.HomeActivity;
import com.app.myjuno.controller.chat.ChatActivity;
import com.app.myjuno.controller.chat.ChooseLanguage1Activity;
import com.app.myjuno.model.Language;
import com.app.myjuno.model.Session;
import com.app.myjuno.mymanuplay.bluetooth.BluetoothBroadcastReceiver;
import com.wata.gaia.library.GaiaLink;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.app.myjuno.TestSupport.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The earbuds screen scans, pairs, links audio and GAIA, and hands the headset back to its caller; the earbuds' talk button; its error dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class BTconnectActivityTest {

    /**
     * A new fake is created in every test; its earbud and adapter are changed through their
     * shadows.
     */
    private HostBluetooth host;

    @BeforeClass
    public static void servers() {
        TestSupport.startStubs();
    }

    @Before
    public void allowBluetooth() {
        // Granted on the application before any activity is built, so permission checks pass from
        // the screen's first start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.RECORD_AUDIO);
        TestSupport.speechService();
    }

    @After
    public void dropLink() {
        // GaiaLink is a singleton, so the link is dropped after each test and the isConnected
        // assertions always start without one.
        GaiaLink.getInstance().disconnect();
    }

    /** The first row of the device list once it is shown, else null. */
    private static View row(Activity screen) {
        // Returns null while the list is hidden or has no children; the idleUntil conditions treat
        // that as "keep waiting".
        RecyclerView list = screen.findViewById(R.id.deviceListview);
        return list.isShown() && list.getChildCount() > 0 ? list.getChildAt(0).findViewById(R.id.rv_row) : null;
    }

    private static String status(Activity screen) {
        // Expects a row to be present; callers wait on row() first, or this throws.
        return ((TextView) row(screen).findViewById(R.id.txtPair)).getText().toString();
    }

    @Test
    public void soloChatPairsTheFoundEarbudsAndGoesOnWithTheHeadset() {
        // false: the earbuds must be found by scanning and paired from the list.
        host = new HostBluetooth(false);
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.soloChat).performClick();
        // The intent Home started is used both to build the screen, so the solo chat path's extras
        // reach it, and later to match the result delivered back to Home.
        Intent started = shadowOf(home).getNextStartedActivity();
        BTconnectActivity screen = Robolectric.buildActivity(BTconnectActivity.class, started).setup().get();

        host.idleUntil(() -> row(screen) != null);
        TextView name = row(screen).findViewById(R.id.tv_name);
        assertEquals(HostBluetooth.EARBUD, name.getText().toString());
        assertTrue(name.getWidth() > 0); // beside Pair, not squeezed out by it
        assertEquals("Pair", status(screen));
        row(screen).performClick();
        // Clicking the row pairs and links the earbuds, and the screen finishes once it is done;
        // then the GaiaLink must be connected.
        host.idleUntil(screen::isFinishing);

        assertTrue(GaiaLink.getInstance().isConnected());
        // Delivers the screen's result code and intent to Home as the result for the started
        // intent. Home must then mark the session as using the headset and move on to
        // ChooseLanguage1Activity.
        shadowOf(home).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertTrue(Session.getInstance().isUsingHeadset());
        assertEquals(ChooseLanguage1Activity.class.getName(), nextScreen(home).getComponent().getClassName());
    }

    /** The user (a new one: the backend refuses a second session) links paired earbuds from the solo chat button; then the one-device chat in the two languages, showing them. */
    private Activity chatWithPairedEarbuds(String email, Language first, Language second) {
        // true: the earbuds are already paired, so only the screen's finishing is awaited and no
        // list row is clicked.
        host = new HostBluetooth(true);
        TestSupport.signIn("Gaia Tester", email, "Secret1");
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.soloChat).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        BTconnectActivity screen = Robolectric.buildActivity(BTconnectActivity.class, started).setup().get();
        host.idleUntil(screen::isFinishing);
        shadowOf(home).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());

        // Starts the one-device chat through the Kotlin companion; the intent Home records is then
        // used to build ChatActivity.
        ChatActivity.Companion.startAsOneDevice(home, first, second, null);
        Activity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Waiting for this view keeps the tests from pressing the earbud button before the chat
        // shows its earbud state.
        host.idleUntil(() -> chat.findViewById(R.id.lang1WithClikEarbud).isShown());
        return chat;
    }

    @Test
    public void pairedEarbudsLinkAtOnceAndTheirTalkButtonRecordsInTheChat() throws Exception {
        Activity chat = chatWithPairedEarbuds("gaia11@example.org", Language.Companion.getLanguages().get(0), Language.Companion.getLanguages().get(1));
        View otherSide = chat.findViewById(R.id.ptt_lang_2);
        // Pressing the earbud button must disable the other language's talk button while this side
        // records, and releasing it must enable that button again.
        host.earbudButton(true);
        host.idleUntil(() -> !otherSide.isEnabled());
        host.earbudButton(false);
        host.idleUntil(otherSide::isEnabled);
    }

    @Test
    public void aSideWhoseLanguageGoogleCapturesRecordsAgainAtTheNextPress() throws Exception {
        Language afrikaans = Language.Companion.getLanguages().get(0).getLanguageFromLocale("af-ZA"); // captured by Google
        Activity chat = chatWithPairedEarbuds("gaia12@example.org", afrikaans, Language.Companion.getLanguages().get(1));
        View otherSide = chat.findViewById(R.id.ptt_lang_2);
        AudioManager audio = (AudioManager) chat.getSystemService(Context.AUDIO_SERVICE);
        // Two presses, because the second must start recording again after the first has been
        // released.
        for (int press = 0; press < 2; press++) {
            host.earbudButton(true);
            host.idleUntil(() -> !otherSide.isEnabled());
            host.earbudButton(false);
            host.idleUntil(() -> otherSide.isEnabled() && audio.getMode() == AudioManager.MODE_IN_CALL); // the release is done
        }
    }

    @Test
    public void pairedEarbudsOfAnotherNameAreListedToPick() {
        host = new HostBluetooth(true);
        shadowOf(host.earbud).setName("Headphones"); // not a name the screen links by itself
        // Set up directly, without Home, because only the listed row's name is checked.
        BTconnectActivity screen = Robolectric.setupActivity(BTconnectActivity.class);
        host.idleUntil(() -> row(screen) != null);
        assertEquals("Headphones", ((TextView) row(screen).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void bluetoothOffAsksToTurnItOnThenScans() {
        host = new HostBluetooth(false);
        // The adapter is switched off before the screen starts, so the screen must ask for it to
        // be turned on.
        shadowOf(host.adapter).setEnabled(false);
        BTconnectActivity screen = Robolectric.setupActivity(BTconnectActivity.class);
        Intent[] asked = new Intent[1];
        // The one-element array keeps the intent found inside the lambda, since a lambda cannot
        // assign a local variable; the polling stops at the first started activity.
        host.idleUntil(() -> (asked[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, asked[0].getAction());

        // Once the adapter is on, the screen must start discovery without further input.
        shadowOf(host.adapter).setEnabled(true);
        host.idleUntil(host.adapter::isDiscovering);
    }

    @Test
    public void anAdapterErrorWhileBluetoothTurnsOnShowsTheBluetoothErrorDialog() {
        host = new HostBluetooth(false);
        BTconnectActivity screen = Robolectric.setupActivity(BTconnectActivity.class);
        BluetoothBroadcastReceiver.register(screen, screen); // as a tap does while it turns the adapter on
        // An ERROR state in ACTION_STATE_CHANGED must make the screen add the dialog under the tag
        // spelled exactly as below; it is looked up through the platform FragmentManager.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR));
        host.idleUntil(() -> screen.getFragmentManager().findFragmentByTag("bluetoot_error") != null);
    }

    @Test
    public void refusedPairingLeavesTheEarbudsToPairAgain() {
        host = new HostBluetooth(false);
        // Makes the fake refuse the pairing request that the row click below sends.
        host.refusePairing = true;
        BTconnectActivity screen = Robolectric.setupActivity(BTconnectActivity.class);
        host.idleUntil(() -> row(screen) != null);
        row(screen).performClick();
        // The row status must pass through "Pairing…" and then fall back to "Pair" after the
        // refusal.
        host.idleUntil(() -> status(screen).equals("Pairing…"));
        host.idleUntil(() -> status(screen).equals("Pair"));

        // After a refusal the screen stays open with no GaiaLink connection, so the user can pick
        // the earbuds again.
        assertFalse(screen.isFinishing());
        assertFalse(GaiaLink.getInstance().isConnected());
    }
}
