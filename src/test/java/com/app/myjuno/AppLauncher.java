package com.app.myjuno;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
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
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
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
 *   scroll <view id or text>  (the user scrolls the list that holds it until it shows)
 *   allow                     (the user grants the permissions the app last asked for)
 *   result <image file>       (the camera or gallery the app opened hands that picture back)
 * The device grants the microphone and camera; -Dlauncher.microphone names a WAV file the microphone hears, and
 * its speaker plays each sound the app gives it for a second.
 *   member ...                (another user on his own phone: see OtherDevice)
 * As a device does, it runs the services the app starts, lets the app's clock run, and tells ActivityManager which
 * activity is in front. All routing and checks are the app's own. Run: see README ("Start the app").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi", shadows = MicrophoneRecorder.class)
public class AppLauncher {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Integer> requestCodes = new ArrayDeque<>();
    private final OtherDevice member = new OtherDevice();
    private int shots;
    private long clock = System.currentTimeMillis();
    /** The device's media store, and the last request the app sent outside itself (camera, gallery). */
    private HostMediaStore media;
    private Intent outside;

    public static void main(String[] args) throws Exception {
        Stubs.startAll();
        Result result = JUnitCore.runClasses(AppLauncher.class);
        for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // As on a device, the content providers the manifest declares (the sign-in SDK's init provider) are created,
        android.content.pm.PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        android.content.pm.PackageInfo app = pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                android.content.pm.PackageManager.GET_PROVIDERS | android.content.pm.PackageManager.GET_PERMISSIONS);
        // and the install-time (normal) permissions it requests are granted.
        List<String> normal = List.of("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE",
                "android.permission.ACCESS_WIFI_STATE", "android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.VIBRATE",
                "android.permission.BLUETOOTH", "android.permission.BLUETOOTH_ADMIN");
        for (String permission : app.requestedPermissions) {
            if (normal.contains(permission)) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        }
        for (android.content.pm.ProviderInfo provider : app.providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class)).create(provider);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.CAMERA);
        if (!System.getProperty("launcher.microphone", "").isEmpty())
            TestSupport.microphone(new File(System.getProperty("launcher.microphone")));
        media = HostMediaStore.install();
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
                tap(view);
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
            case "scroll":
                String key = step.length > 2 ? step[1] + " " + step[2] : step[1];
                View target = inLayout(activity.getWindow().getDecorView(),
                        activity.getResources().getIdentifier(key, "id", activity.getPackageName()), key);
                if (target == null) throw new IllegalStateException("nothing to scroll to: " + key);
                target.requestRectangleOnScreen(new android.graphics.Rect(0, 0, target.getWidth(), target.getHeight()), true);
                break;
            case "allow":
                shadowOf(activity.getApplication()).grantPermissions(shadowOf(activity).getLastRequestedPermission().requestedPermissions);
                TestSupport.answerPermissions(activity);
                break;
            case "result":
                File image = new File(step[1]);
                byte[] bytes = java.nio.file.Files.readAllBytes(image.toPath());
                Intent reply = new Intent();
                Uri output = outside.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                if (output != null) {
                    try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
                        out.write(bytes);
                    }
                } else if (MediaStore.ACTION_IMAGE_CAPTURE.equals(outside.getAction())) {
                    reply.putExtra("data", BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                } else {
                    reply.setData(media.add(image));
                }
                shadowOf(activity).receiveResult(outside, Activity.RESULT_OK, reply);
                break;
            case "member":
                member.act(step[1] + (step.length > 2 ? " " + step[2] : ""));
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

    /** A tap lands on the view or, as a touch would, on its nearest clickable parent or list row. */
    private static void tap(View view) {
        View over = over(view);
        if (over != null) view = over; // a view drawn over it there (an overlay) takes the touch
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v.isClickable()) {
                v.performClick();
                return;
            }
        }
        view.performClick();
    }

    /** The clickable view on top at the middle of view, when it is another view lying over it; else null. */
    private static View over(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View top = topAt(view.getRootView(), at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
        for (View v = top; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) if (v == view) return null;
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) if (v == top) return null;
        return top;
    }

    private static View topAt(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (!view.isShown() || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) return null;
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View top = topAt(((ViewGroup) view).getChildAt(i), x, y);
            if (top != null) return top;
        }
        return view.isClickable() ? view : null;
    }

    private void runFor(long seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            tick();
            Thread.sleep(100);
        }
    }

    /** The device's clock goes on with the host's: runs what the main looper has due by now. */
    private void tick() {
        long now = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - clock));
        clock = now;
    }

    /** A view on screen by id name or by its text: in the window in front first (a menu, a dialog, the activity). */
    private static View find(Activity activity, String key) {
        List<View> roots = new ArrayList<>(ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews"));
        java.util.Collections.reverse(roots);
        int id = activity.getResources().getIdentifier(key, "id", activity.getPackageName());
        for (View root : roots) {
            View view = onScreen(root, id, key);
            if (view != null) return view;
        }
        return null;
    }

    /** A shown view by id or text, on screen or not (further down a list). */
    private static View inLayout(View view, int id, String text) {
        if (!view.isShown()) return null;
        if ((id != 0 && view.getId() == id) || (view instanceof TextView
                && text.equalsIgnoreCase(((TextView) view).getText().toString().trim()))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = inLayout(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View onScreen(View view, int id, String text) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) return null;
        if ((id != 0 && view.getId() == id) || (view instanceof TextView && (text.equalsIgnoreCase(((TextView) view).getText()
                .toString().trim().replaceAll("\\s+", " ")) || ((TextView) view).getText().toString().trim().lines()
                .anyMatch(line -> text.equalsIgnoreCase(line.trim()))))) return view; // its text, or a line of it
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = onScreen(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void start(Intent intent, int requestCode) throws Exception {
        android.content.ComponentName caller = stack.isEmpty() ? null : stack.peek().get().getComponentName();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && stack.stream().anyMatch(c -> sameClass(c, intent))) {
            // The screens above the one asked for close; with SINGLE_TOP it gets the intent, else it is made again.
            while (!sameClass(stack.peek(), intent)) {
                stack.pop().pause().stop().destroy();
                requestCodes.pop();
            }
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                stack.peek().newIntent(intent).restart().resume();
                return;
            }
            stack.pop().pause().stop().destroy();
            requestCodes.pop();
        } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) stack.pop().pause().stop().destroy();
            requestCodes.clear();
        } else if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        ActivityController<? extends Activity> next = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        if (requestCode >= 0) shadowOf(next.get()).setCallingActivity(caller);
        stack.push(next.setup());
        requestCodes.push(requestCode);
    }

    private static boolean sameClass(ActivityController<? extends Activity> controller, Intent intent) {
        return controller.get().getClass().getName().equals(intent.getComponent().getClassName());
    }

    /** The device's part: runs the services the app started; names the activity in front as its task's top. */
    private void device() throws Exception {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; )
            Robolectric.buildService(Class.forName(i.getComponent().getClassName()).asSubclass(Service.class), i).create().startCommand(0, 1);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = stack.peek().get().getComponentName();
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setTasks(List.of(task));
    }

    /** Runs the app until it has been quiet for a while, following the screens it opens and closes. */
    private void settle() throws Exception {
        long quiet = Long.parseLong(System.getProperty("launcher.quietSeconds", "3")) * 1000;
        long last = System.currentTimeMillis();
        while (System.currentTimeMillis() - last < quiet) {
            device();
            TestSupport.runFor(100);
            Activity activity = stack.peek().get();
            ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            if (asked != null) { // the user allows what the app asks for
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
                TestSupport.answerPermissions(activity);
            }
            ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction())) {
                next = null; // the system's question, answered above
            }
            if (next != null && next.intent.getComponent() == null) {
                outside = next.intent;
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
        // Drawn first: a draw finishes what scrolls (a pager's page change), so the texts match the picture.
        Bitmap bitmap = null;
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
        }
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("[" + ++shots + "] " + activity.getClass().getName()
                + (root != activity.getWindow().getDecorView() ? " (dialog)" : "") + (activity.isFinishing() ? " (finished)" : ""));
        for (String text : texts) System.out.println("    " + text);
        if (bitmap != null) {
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
