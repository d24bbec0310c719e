package com.app.myjuno;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import stubs.Stubs;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's host, the part a device and its user play: boots the app from its manifest in Robolectric, starts the
 * LAUNCHER activity, then follows each activity the app itself starts (a task stack, results handed back), printing
 * its class and the texts on screen and saving a screenshot under target/screens. A script (-Dlauncher.script)
 * can act as the user, one step a line:
 *   type <view id> <text>     click <view id or its text (or a line of it)>     back     wait <seconds>
 *   open <url>                (the user opens a link outside the app, e.g. the activation mail's)
 *   hold <view id> <seconds>  (presses the view, e.g. push-to-talk, for that long)
 * The device grants the microphone and camera; -Dlauncher.microphone names a WAV file the microphone hears, and
 * its speaker plays each sound the app gives it for a second.
 * All routing and checks are the app's own. Run: see README ("Start the app").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class AppLauncher {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Integer> requestCodes = new ArrayDeque<>();
    private int shots;

    public static void main(String[] args) throws Exception {
        Stubs.startAll();
        Result result = JUnitCore.runClasses(AppLauncher.class);
        for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.CAMERA);
        if (!System.getProperty("launcher.microphone", "").isEmpty())
            TestSupport.microphone(new File(System.getProperty("launcher.microphone")));
        TestSupport.speaker();
        TestSupport.speechService();
        start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()), -1);
        settle();
        String script = System.getProperty("launcher.script", "");
        if (script.isEmpty()) return;
        try (BufferedReader in = new BufferedReader(new FileReader(script))) {
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                System.out.println("> " + line);
                act(line.split(" ", 3));
                settle();
            }
        }
    }

    private void act(String[] step) throws Exception {
        Activity activity = stack.peek().get();
        switch (step[0]) {
            case "type":
                ((TextView) find(activity, step[1])).setText(step.length > 2 ? step[2] : "");
                break;
            case "click":
                View view = find(activity, (step.length > 2 ? step[1] + " " + step[2] : step[1]));
                if (view == null) throw new IllegalStateException("nothing to click: " + step[1]);
                while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent(); // a tap lands there
                view.performClick();
                break;
            case "back":
                activity.onBackPressed();
                break;
            case "wait":
                TestSupport.runFor(Long.parseLong(step[1]) * 1000);
                break;
            case "hold":
                View held = find(activity, step[1]);
                if (held == null) throw new IllegalStateException("nothing to hold: " + step[1]);
                TestSupport.hold(held, Long.parseLong(step[2]) * 1000);
                break;
            case "open":
                try (InputStream body = new URL(step[1]).openStream()) {
                    System.out.println("    " + new String(body.readAllBytes()));
                }
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + step[0]);
        }
    }

    /** A view on screen, of the shown dialog or else the activity, by id name or by its text. */
    private static View find(Activity activity, String key) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> roots = new ArrayList<>();
        if (dialog != null && dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
        roots.add(activity.getWindow().getDecorView());
        int id = activity.getResources().getIdentifier(key, "id", activity.getPackageName());
        for (View root : roots) {
            View view = onScreen(root, id, key);
            if (view != null) return view;
        }
        return null;
    }

    private static View onScreen(View view, int id, String text) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) return null;
        if ((id != 0 && view.getId() == id) || (view instanceof TextView && ((TextView) view).getText().toString().trim()
                .lines().anyMatch(line -> text.equalsIgnoreCase(line.trim())))) return view; // its text, or a line of it
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = onScreen(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void start(Intent intent, int requestCode) throws Exception {
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) stack.pop().pause().stop().destroy();
            requestCodes.clear();
        } else if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        stack.push(Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
        requestCodes.push(requestCode);
    }

    /** Runs the app until it has been quiet for a while, following the screens it opens and closes. */
    private void settle() throws Exception {
        long quiet = Long.parseLong(System.getProperty("launcher.quietSeconds", "3")) * 1000;
        long last = System.currentTimeMillis();
        while (System.currentTimeMillis() - last < quiet) {
            TestSupport.runFor(100);
            Activity activity = stack.peek().get();
            TestSupport.answerPermissions(activity);
            ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction())) {
                next = null; // the system's question, answered above
            }
            if (next != null && next.intent.getComponent() == null) {
                System.out.println("    leaves the app: " + next.intent.getAction() + " " + next.intent.getDataString());
            } else if (next != null) {
                show(activity);
                start(next.intent, next.requestCode);
                last = System.currentTimeMillis();
            } else if (activity.isFinishing() && stack.size() > 1) {
                show(activity);
                ActivityController<? extends Activity> done = stack.pop();
                int requestCode = requestCodes.pop();
                done.pause().stop().destroy();
                Activity back = stack.peek().get();
                if (requestCode >= 0) {
                    shadowOf(back).receiveResult(done.getIntent(), shadowOf(activity).getResultCode(),
                            shadowOf(activity).getResultIntent());
                }
                stack.peek().restart().resume();
                last = System.currentTimeMillis();
            }
        }
        show(stack.peek().get());
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) root = dialog.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("[" + ++shots + "] " + activity.getClass().getName()
                + (root != activity.getWindow().getDecorView() ? " (dialog)" : "") + (activity.isFinishing() ? " (finished)" : ""));
        for (String text : texts) System.out.println("    " + text);
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screens", shots + "-" + activity.getClass().getSimpleName() + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("    screenshot: " + file);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
