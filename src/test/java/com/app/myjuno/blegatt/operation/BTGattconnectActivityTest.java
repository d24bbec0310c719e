/*
 * Robolectric tests that take the app from the dashboard's solo chat through the BLE device screen
 * and the language choice into the chat, with HostBluetooth driving the device's side. Each test
 * signs in a new user on the backend stubs, then connectFromSoloChat taps the listed device and
 * returns the intent for the language screen, where pick selects and confirms rows. One test
 * presses and releases the device's talk button and watches the other side's talk view turn off
 * and on again; the other drops the device and waits for the language screen to finish.
 */
package com.app.myjuno.blegatt.operation;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.HostBluetooth;
import com.app.myjuno.R;
import com.app.myjuno.TestSupport;
import com.app.myjuno.controller.DashboardActivity;
import com.app.myjuno.controller.chat.ChatActivity;
import com.app.myjuno.controller.chat.ChooseLanguageActivity;
import com.app.myjuno.utils.Utils;
import com.clj.fastble.BleManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Solo chat connects the BLE device, whose talk button then records in the one-device chat. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class BTGattconnectActivityTest {

    /**
     * Made anew before each test; the tests wait through its idleUntil rather than TestSupport's.
     */
    private HostBluetooth host;

    @BeforeClass
    public static void servers() {
        // Once per class; startStubs turns any failure into an IllegalStateException, which fails
        // the whole class.
        TestSupport.startStubs();
    }

    @Before
    public void earbudsPaired() {
        // Granted before any screen is built, so the app's permission checks find them already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.RECORD_AUDIO);
        host = new HostBluetooth(true);
        // Binding the app's speech service then reaches a running GoogleSpeechToText.
        TestSupport.speechService();
    }

    @After
    public void dropLinks() {
        // Destroys the BleManager singleton's state so a link made in one test does not carry into
        // the next.
        BleManager.getInstance().destroy();
    }

    /** The BLE screen, opened by the home tab's solo chat, once it lists the device; its row is tapped. */
    private Intent connectFromSoloChat() {
        DashboardActivity dashboard = Robolectric.setupActivity(DashboardActivity.class);
        dashboard.findViewById(R.id.soloChat).performClick();
        // The dashboard's started intent is handed on, so the screen gets whatever extras solo
        // chat put in it.
        Activity screen = Robolectric.buildActivity(BTGattconnectActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        ListView list = screen.findViewById(R.id.deviceListview);
        host.idleUntil(() -> list.isShown() && list.getChildCount() > 0);
        TextView name = list.getChildAt(0).findViewById(R.id.tv_name);
        assertEquals(HostBluetooth.BLE, name.getText().toString());
        assertTrue(name.getWidth() > 0); // beside Connect, not squeezed out by it
        list.getChildAt(0).findViewById(R.id.rv_row).performClick();
        Intent[] next = new Intent[1];
        // A one-slot array lets the lambda keep the intent it found, since a lambda cannot assign
        // a local.
        host.idleUntil(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(ChooseLanguageActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private void pick(Activity choose, int row) {
        RecyclerView languages = choose.findViewById(R.id.recycler);
        // getChildAt(row) would be null until the adapter's updates are applied and enough rows
        // are laid out.
        host.idleUntil(() -> !languages.hasPendingAdapterUpdates() && languages.getChildCount() > row);
        languages.getChildAt(row).performClick();
        choose.findViewById(R.id.confirm_language).performClick();
    }

    @Test
    public void bleTalkButtonRecordsInSoloChat() {
        TestSupport.signIn("Gatt Tester", "gatt11a@example.org", "Secret1");
        Activity choose = Robolectric.buildActivity(ChooseLanguageActivity.class, connectFromSoloChat()).setup().get();
        pick(choose, 0);
        pick(choose, 1);
        Intent chat = shadowOf(choose).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());

        Activity solo = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        // Presses wait until the device notifies and the app's progress dialog is gone.
        host.idleUntil(() -> host.bleNotifying() && !Utils.pDialog.isShowing());
        View otherSide = solo.findViewById(R.id.ptt_lang_2);
        host.bleButton(true);
        // While the device's button is held the other side's talk view is disabled; release
        // enables it again.
        host.idleUntil(() -> !otherSide.isEnabled());
        host.bleButton(false);
        host.idleUntil(otherSide::isEnabled);
    }

    @Test
    public void losingTheBleDeviceClosesTheLanguageChoice() {
        TestSupport.signIn("Gatt Loser", "gatt11b@example.org", "Secret1");
        Activity choose = Robolectric.buildActivity(ChooseLanguageActivity.class, connectFromSoloChat()).setup().get();
        // The language screen must finish on its own once the device is gone.
        host.bleLost();
        host.idleUntil(choose::isFinishing);
    }
}
