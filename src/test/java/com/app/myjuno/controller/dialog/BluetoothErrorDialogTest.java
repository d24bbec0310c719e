/*
 * Shows the Bluetooth error dialog on a bare activity, presses OK once its view is on screen, and
 * records the OnFinishedListener calls. The expected sequence is onFinishing, then onClosed, each
 * with the dialog tag spelled as in the assertion.
 */
package com.app.myjuno.controller.dialog;

import android.app.Activity;

import com.app.myjuno.R;
import com.app.myjuno.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The Bluetooth error dialog closes on OK and tells its listener. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothErrorDialogTest {

    @Test
    public void okTellsTheListenerThatTheDialogCloses() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<String> heard = new ArrayList<>();
        BluetoothErrorDialog dialog = new BluetoothErrorDialog().onFinished(new IDialogCreator.OnFinishedListener() {
            @Override
            public void onClosed(String dialogTag) {
                heard.add("closed " + dialogTag);
            }

            @Override
            public void onFinishing(String dialogTag) {
                heard.add("finishing " + dialogTag);
            }
        });
        dialog.start(activity);
        // The view is not there right after start(), so the test idles until it exists and is
        // shown before clicking OK.
        TestSupport.idleUntil(() -> dialog.getView() != null && dialog.getView().isShown());
        dialog.getView().findViewById(R.id.ok).performClick();
        // Both callbacks may come on later looper turns, so the test waits for two entries before
        // comparing their order.
        TestSupport.idleUntil(() -> heard.size() == 2);
        assertEquals(List.of("finishing bluetoot_error", "closed bluetoot_error"), heard);
    }
}
