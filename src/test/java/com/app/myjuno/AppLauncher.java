package com.app.myjuno;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import android.view.MotionEvent;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.app.myjuno.fcm.FirebaseNotificationsMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.zxing.RGBLuminanceSource;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.melrotia.mymanu.login.persist.UserStore;

import net.glxn.qrgen.android.QRCode;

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
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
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
 *                             (a view id may be named inside a parent: fragment_container/share)
 *   open <url>                (the user opens a link outside the app, e.g. the activation mail's; a link the app's
 *                             manifest takes, e.g. a chat invite, starts the app with it)
 *   post <url> <form>         (another user's phone sends a form, name=value&..., e.g. to the backend's API)
 *                             A {name} in a step is the value of that key in the JSON an open or post printed last,
 *                             or in the query of a link the app last shared (e.g. an invite's code).
 *   hold <view id> <seconds>  (presses the view, e.g. push-to-talk, for that long)
 *   scroll <view id or text>  (the user scrolls the list that holds it until it shows)
 *   allow                     (the user grants the permissions the app last asked for)
 *   result <image file>       (the camera or gallery the app opened hands that picture back)
 *   scan <image file or url>  (the open QR scanner's camera sees that picture: its decoder reads the code and hands
 *                             it on, as a scan does)
 *   qr <image file> <text>    (another phone's screen shows text as the app draws a QR code, e.g. the code of a room
 *                             it hosts; saved as that PNG, for scan)
 * The device grants the microphone and camera; -Dlauncher.microphone names a WAV file the microphone hears, and
 * its speaker plays each sound the app gives it for a second.
 *   member ...                (another user on his own phone: see OtherDevice)
 *   earbud press|release      ble press|release      (the talk button of the earbud or the BLE device)
 *   push                      (the push service delivers the backend's latest push for the signed-in user)
 *   tap notification          (the user taps the notification the last push showed)
 *   stop translation          (the translation and speech service goes down)
 * -Dlauncher.bluetooth=bonded|discoverable puts the host's earbud (bonded and connected, or in pairing mode) and
 * BLE device into the Bluetooth adapter (HostBluetooth). -Dlauncher.network=wifi puts the device on Wi-Fi (else it is
 * on mobile data).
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
    /** The device's media store, and the last request the app sent outside itself (camera, gallery). */
    private HostMediaStore media;
    private Intent outside;
    private HostBluetooth bluetooth;
    private final Map<String, String> values = new HashMap<>();
    private final Set<Notification> notified = new HashSet<>();
    private Notification notification;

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
        // the phone's mail app, which takes shared text
        android.content.ComponentName mail = new android.content.ComponentName("com.google.android.gm", "com.google.android.gm.ComposeActivityGmail");
        shadowOf(pm).addActivityIfNotPresent(mail);
        shadowOf(pm).addIntentFilterForActivity(mail, new android.content.IntentFilter(Intent.ACTION_SEND, "text/plain"));
        TestSupport.speechService();
        String devices = System.getProperty("launcher.bluetooth", "");
        if (!devices.isEmpty()) bluetooth = new HostBluetooth(devices.equals("bonded"));
        if (System.getProperty("launcher.network", "").equals("wifi")) TestSupport.wifi();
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
                TextView field = (TextView) find(activity, step[1]);
                String typed = step.length > 2 ? step[2] : "";
                if (field instanceof EditText) { // typed over its text: the app sees the cursor after it, as with a keyboard
                    ((EditText) field).setSelection(field.length());
                    ((EditText) field).getText().replace(0, field.length(), typed);
                } else {
                    field.setText(typed);
                }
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
                runFor(Long.parseLong(step[1]));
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
            case "scan":
                BarcodeView camera = (BarcodeView) find(activity, "zxing_barcode_surface");
                if (camera == null) throw new IllegalStateException("no scanner on screen");
                Bitmap seen;
                try (InputStream in = step[1].contains("://") ? new URL(step[1]).openStream() : new FileInputStream(step[1])) {
                    seen = BitmapFactory.decodeStream(in);
                }
                int[] pixels = new int[seen.getWidth() * seen.getHeight()];
                seen.getPixels(pixels, 0, seen.getWidth(), 0, 0, seen.getWidth(), seen.getHeight());
                com.google.zxing.Result code = camera.getDecoderFactory().createDecoder(new HashMap<>())
                        .decode(new RGBLuminanceSource(seen.getWidth(), seen.getHeight(), pixels));
                if (code == null) throw new IllegalStateException("no QR code in " + step[1]);
                System.out.println("    scans: " + code.getText());
                // as the scanner's decoder thread does with what it read
                ReflectionHelpers.<Handler>getField(camera, "resultHandler").obtainMessage(
                        com.google.zxing.client.android.R.id.zxing_decode_succeeded, new BarcodeResult(code, null)).sendToTarget();
                break;
            case "qr":
                try (FileOutputStream out = new FileOutputStream(step[1])) {
                    QRCode.from(step[2]).withSize(300, 300).bitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                break;
            case "member":
                member.act(step[1] + (step.length > 2 ? " " + step[2] : ""));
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
            case "earbud":
                bluetooth.earbudButton(step[1].equals("press"));
                break;
            case "ble":
                bluetooth.bleButton(step[1].equals("press"));
                break;
            case "stop": // stop translation: the translation and speech service goes down
                // the stand-ins main() started, outside Robolectric's sandbox (which has its own copy of the class)
                ClassLoader.getSystemClassLoader().loadClass(Stubs.class.getName()).getMethod("stopTranslation").invoke(null);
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
     * The push service's part: the backend's latest push for the signed-in user goes to the app's messaging service
     * (the app's task as Android lists it, see device()); prints the notification it shows.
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
        device();
        Robolectric.setupService(FirebaseNotificationsMessagingService.class)
                .onMessageReceived(new RemoteMessage.Builder("push@fcm.googleapis.com").setData(data).build());
        for (Notification n : shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications())
            if (notified.add(n) && (n.flags & Notification.FLAG_GROUP_SUMMARY) == 0) {
                notification = n;
                System.out.println("    notification: " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
            }
    }

    /** The device's clock goes on with the host's for that long, the host's Bluetooth acting as it goes. */
    private void runFor(long seconds) {
        for (long end = System.currentTimeMillis() + seconds * 1000; System.currentTimeMillis() < end; ) {
            if (bluetooth != null) bluetooth.poll();
            TestSupport.runFor(100);
        }
    }

    /** A view on screen by id name or by its text: in the window in front first (a menu, a dialog, the activity). */
    private static View find(Activity activity, String key) {
        List<View> roots = new ArrayList<>(ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews"));
        java.util.Collections.reverse(roots);
        if (key.matches("\\w+/\\w+")) { // parent id/view id: the view of that id inside that parent
            View parent = find(activity, key.split("/")[0]);
            if (parent == null) return null;
            roots = List.of(parent);
            key = key.split("/")[1];
        }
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
        boolean running = !stack.isEmpty(); // the screen on top runs; those below it are stopped
        // a screen that finished as it started this one goes once this one runs
        ActivityController<? extends Activity> finished = running && stack.peek().get().isFinishing() ? stack.peek() : null;
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && stack.stream().anyMatch(c -> sameClass(c, intent))) {
            // The screens above the one asked for close; with SINGLE_TOP it gets the intent, else it is made again.
            for (; !sameClass(stack.peek(), intent); running = false) close(running);
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                stack.peek().newIntent(intent).restart().resume();
                return;
            }
            close(running);
        } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (; !stack.isEmpty(); running = false) close(running);
        } else if (running) {
            stack.peek().pause().stop();
        }
        ActivityController<? extends Activity> next = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        if (requestCode >= 0) shadowOf(next.get()).setCallingActivity(caller);
        stack.push(next.setup());
        requestCodes.push(requestCode);
        if (finished != null && stack.contains(finished)) {
            java.util.Iterator<ActivityController<? extends Activity>> screens = stack.iterator();
            java.util.Iterator<Integer> codes = requestCodes.iterator();
            while (screens.next() != finished) codes.next();
            screens.remove();
            int code = codes.next();
            codes.remove();
            finished.destroy();
            Activity done = finished.get();
            if (code >= 0 && screens.hasNext())
                shadowOf(screens.next().get()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        }
    }

    /** Closes the screen on top of the stack: running if it is the one in front (top), else already stopped. */
    private void close(boolean top) {
        ActivityController<? extends Activity> screen = stack.pop();
        requestCodes.pop();
        if (top) screen.pause().stop();
        screen.destroy();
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
            if (bluetooth != null) bluetooth.poll();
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
                Intent shared = next.intent.getParcelableExtra(Intent.EXTRA_INTENT);
                if (shared != null && shared.getStringExtra(Intent.EXTRA_TEXT) != null) { // the text the user sends on
                    System.out.println("    shares: " + shared.getStringExtra(Intent.EXTRA_TEXT));
                    for (String word : shared.getStringExtra(Intent.EXTRA_TEXT).split("\\s+")) {
                        Uri link = Uri.parse(word);
                        if (link.isHierarchical()) for (String key : link.getQueryParameterNames()) values.put(key, link.getQueryParameter(key));
                    }
                }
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
