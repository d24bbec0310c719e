package com.app.myjuno;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.myjuno.fcm.FirebaseNotificationsMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.melrotia.mymanu.login.persist.UserStore;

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
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubs.Stubs;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's host, the part a device and its user play: boots the app from its manifest in Robolectric, starts the
 * LAUNCHER activity, then follows each activity the app itself starts (a task stack, results handed back), printing
 * its class and the texts on screen and saving a screenshot under target/screens. A script (-Dlauncher.script)
 * can act as the user, one step a line:
 *   type <view id> <text>     click <view id or its text>     back     wait <seconds>
 *   open <url>                (the user opens a link outside the app, e.g. the activation mail's; a link the app's
 *                             manifest takes, e.g. a chat invite, starts the app with it)
 *   post <url> <form>         (another user's phone sends a form, name=value&..., e.g. to the backend's API)
 *                             A {name} in a step is the value of that key in the JSON an open or post printed last.
 *   allow                     (the user allows the permissions the app last asked for)
 *   earbud press|release      ble press|release      (the talk button of the earbud or the BLE device)
 *   push                      (the push service delivers the backend's latest push for the signed-in user)
 *   tap notification          (the user taps the notification the last push showed)
 * The app's clock runs with real time. -Dlauncher.bluetooth=bonded|discoverable puts the host's earbud (bonded and
 * connected, or in pairing mode) and BLE device into the Bluetooth adapter (HostBluetooth).
 * All routing and checks are the app's own. Run: see README ("Start the app").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class AppLauncher {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Integer> requestCodes = new ArrayDeque<>();
    private int shots;
    private long clock = System.currentTimeMillis();
    private HostBluetooth bluetooth;
    private final Map<String, String> values = new HashMap<>();
    private final Set<Notification> notified = new HashSet<>();
    private Notification notification;
    private ShadowActivity.IntentForResult permissions;

    public static void main(String[] args) throws Exception {
        Stubs.startAll();
        Result result = JUnitCore.runClasses(AppLauncher.class);
        for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        String devices = System.getProperty("launcher.bluetooth", "");
        if (!devices.isEmpty()) bluetooth = new HostBluetooth(devices.equals("bonded"));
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
                for (Map.Entry<String, String> value : values.entrySet()) line = line.replace("{" + value.getKey() + "}", value.getValue());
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
                // as a touch does, the tap goes to the innermost clickable view under it
                while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
                view.performClick();
                break;
            case "back":
                activity.onBackPressed();
                break;
            case "wait":
                long end = System.currentTimeMillis() + Long.parseLong(step[1]) * 1000;
                while (System.currentTimeMillis() < end) {
                    tick();
                    Thread.sleep(100);
                }
                break;
            case "open":
                Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(step[1]));
                List<ResolveInfo> takers = activity.getPackageManager().queryIntentActivities(link, 0);
                if (!takers.isEmpty()) {
                    start(link.setClassName(activity, takers.get(0).activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), -1);
                    break;
                }
                fetch(step[1], null);
                break;
            case "post":
                fetch(step[1], step.length > 2 ? step[2] : "");
                break;
            case "allow":
                String[] names = permissions.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
                shadowOf(activity.getApplication()).grantPermissions(names);
                Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]);
                ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchRequestPermissionsResult",
                        ReflectionHelpers.ClassParameter.from(int.class, permissions.requestCode),
                        ReflectionHelpers.ClassParameter.from(Intent.class, answer));
                break;
            case "earbud":
                bluetooth.earbudButton(step[1].equals("press"));
                break;
            case "ble":
                bluetooth.bleButton(step[1].equals("press"));
                break;
            case "push":
                push(activity);
                break;
            case "tap":
                start(shadowOf(notification.contentIntent).getSavedIntent(), -1);
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + step[0]);
        }
    }

    /** Prints what the URL answers (to a form POST when form is not null) and keeps the values of a JSON answer. */
    private void fetch(String url, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream body = http.getInputStream()) {
            String text = new String(body.readAllBytes(), StandardCharsets.UTF_8);
            System.out.println("    " + text);
            Map<String, String> found = new HashMap<>();
            collectValues(JsonParser.parseString(text), found);
            values.putAll(found);
        } catch (JsonParseException notJson) {
            // a page, not data
        }
    }

    /** The first value of each key in a JSON answer (a user's id and token, a group's id, a room's code). */
    private static void collectValues(JsonElement json, Map<String, String> found) {
        if (json.isJsonArray()) {
            for (JsonElement e : json.getAsJsonArray()) collectValues(e, found);
        } else if (json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonPrimitive()) found.putIfAbsent(e.getKey(), e.getValue().getAsString());
                else collectValues(e.getValue(), found);
            }
        }
    }

    /**
     * The push service's part: the backend's latest push for the signed-in user goes to the app's messaging service,
     * with the app's task as Android lists it (its screen on top); prints the notification it shows.
     */
    private void push(Activity activity) throws Exception {
        JsonArray pushes;
        try (InputStream body = new URL("https://login-service.example/admin/push?user_id="
                + new UserStore().getUser().getUserId()).openStream()) {
            pushes = JsonParser.parseString(new String(body.readAllBytes())).getAsJsonArray();
        }
        Map<String, String> data = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : pushes.get(pushes.size() - 1).getAsJsonObject().getAsJsonObject("data").entrySet())
            data.put(e.getKey(), e.getValue().getAsString());
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = activity.getComponentName();
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
        Robolectric.setupService(FirebaseNotificationsMessagingService.class)
                .onMessageReceived(new RemoteMessage.Builder("push@fcm.googleapis.com").setData(data).build());
        for (Notification n : shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications())
            if (notified.add(n) && (n.flags & Notification.FLAG_GROUP_SUMMARY) == 0) {
                notification = n;
                System.out.println("    notification: " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
            }
    }

    /** Lets the app's clock catch up with real time, the host's Bluetooth acting first. */
    private void tick() {
        if (bluetooth != null) bluetooth.poll();
        long now = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - clock));
        clock = now;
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
        if ((id != 0 && view.getId() == id) || (view instanceof TextView
                && text.equalsIgnoreCase(((TextView) view).getText().toString().trim()))) return view;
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
            tick();
            Activity activity = stack.peek().get();
            ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() == null) {
                System.out.println("    leaves the app: " + next.intent.getAction() + " " + next.intent.getDataString());
                if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.intent.getAction())) permissions = next;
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
            } else {
                Thread.sleep(100);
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
