package com.app.myjuno;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioRecord;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.TextView;
import android.view.MenuItem;
import android.widget.ListView;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.myjuno.controller.fragment.ProfileFragment;
import com.google.android.material.tabs.TabLayout;

import com.app.myjuno.controller.DashboardActivity;
import com.app.myjuno.controller.SplashActivity;
import com.app.myjuno.controller.xmpp.MyXMPP;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melrotia.mymanu.login.model.User;
import com.melrotia.mymanu.login.persist.UserStore;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowAlertDialog;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import stackoverflow.android.vogella.com.googlespeech.GoogleSpeechToText;
import stubs.Stubs;

import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the stand-ins, waiting for the app, and a signed-in user made through the backend. */
public final class TestSupport {

    private static final OkHttpClient HTTP = new OkHttpClient();
    public static final String API = "https://login-service.example/app/apiv2/";

    public static void startStubs() {
        try {
            Stubs.startAll();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper (and lets background calls answer) until the condition holds, at most 10 s. */
    public static void idleUntil(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            runFor(50);
            if (condition.getAsBoolean()) return;
        }
        throw new AssertionError("the app did not get there in 10 s");
    }

    /** Runs the main looper for that long, its clock going on with real time. */
    public static void runFor(long millis) {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The user presses the view (e.g. push-to-talk) for that long. */
    public static void hold(View view, long millis) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        runFor(millis);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** As idleUntil, with the app's clock running as on a device, so that delayed posts fall due; at most 20 s. */
    public static void runUntil(BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("the app did not get there in 20 s");
    }

    /**
     * The device's part: runs each service the app started, and names front as the top activity of the app's
     * running task (ActivityManager.getRunningTasks), as a device does for the activity in front.
     */
    public static void device(Activity front) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; )
            Robolectric.buildService(Class.forName(i.getComponent().getClassName()).asSubclass(Service.class), i)
                    .create().startCommand(0, 1);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = front.getComponentName();
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(List.of(task));
    }

    /** Ends the app's XMPP session between tests, as the app closing does: its connection and its MyXMPP. */
    public static void endXmpp() {
        if (MyXMPP.connection != null) MyXMPP.connection.disconnect();
        MyXMPP.instance = null;
    }

    /** Another member's XMPP client (another device), signed in with the user's XMPP account. */
    public static XMPPTCPConnection xmppClient(User user) throws Exception {
        XMPPTCPConnection c = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setServiceName("localhost").setHost("localhost").setPort(5222).setResource("other")
                .setUsernameAndPassword(user.getUserId(), user.getXmppPassword()).build());
        c.connect();
        c.login();
        return c;
    }

    /**
     * The app from its start for the stored user: Splash routes to the dashboard, whose service the device runs; the
     * user goes on once the app's XMPP session is up (what the chat screens send before it would go ahead of its stream).
     */
    public static DashboardActivity dashboard() throws Exception {
        DashboardActivity dashboard = open(Robolectric.setupActivity(SplashActivity.class), DashboardActivity.class);
        runUntil(() -> MyXMPP.connection.isAuthenticated());
        return dashboard;
    }

    /**
     * The device starts the app's screen the activity opens next (which must be of that type; system screens it asked
     * for before, such as the Bluetooth prompt, are passed over) and brings it in front.
     */
    public static <T extends Activity> T open(Activity from, Class<T> type) throws Exception {
        Intent intent;
        do intent = nextScreen(from); while (intent.getComponent() == null);
        if (!type.getName().equals(intent.getComponent().getClassName())) throw new AssertionError("opened " + intent);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        device(activity);
        return activity;
    }

    /** Clicks what shows this text on screen (a list item: its item click), then lets the app act on it. */
    public static void click(String text) {
        View view = onScreen(text);
        if (view == null) throw new AssertionError("nothing on screen shows " + text);
        while (!view.isClickable() && !(view.getParent() instanceof AdapterView) && view.getParent() instanceof View)
            view = (View) view.getParent();
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view (or the clickable one it lies in, as a touch does), then lets the app act on it. */
    public static void click(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view showing this text on screen, in the window in front first (a menu, a dialog, the top activity). */
    public static View onScreen(String text) {
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (int w = windows.size() - 1; w >= 0; w--) {
            View view = shown(windows.get(w), text);
            if (view != null) return view;
        }
        return null;
    }

    /** The view on screen under root showing this text (case ignored), or null. */
    public static View shown(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.equalsIgnoreCase(((TextView) root).getText().toString().trim())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The next screen the activity starts, waiting for it (the system's permission questions are no screens). */
    public static Intent nextScreen(Activity activity) {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next[0].getAction()));
        return next[0];
    }

    /** The alert the app shows next (not a progress dialog), once its answer has come. */
    public static AlertDialog alert() {
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** An alert's message, closing it with its first button. */
    public static String ok(AlertDialog dialog) {
        String message = shadowOf(dialog).getMessage().toString();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }

    /** The row at position of a list once the app has filled it, laid out on a phone-sized screen. */
    public static View row(RecyclerView list, int position) {
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1520, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1520);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the item that reads title in the popup menu on screen. */
    public static void clickPopupItem(String title) {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        ListView menu = listIn(windows.get(windows.size() - 1));
        for (int i = 0; i < menu.getCount(); i++) {
            if (title.equals(((MenuItem) menu.getItemAtPosition(i)).getTitle().toString())) {
                menu.performItemClick(null, i, menu.getItemIdAtPosition(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    private static ListView listIn(View view) {
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The page at index of the dashboard's profile tab, once shown, for the app's signed-in user. */
    public static <T extends Fragment> T profilePage(int index, Class<T> type) {
        return profilePage(Robolectric.buildActivity(DashboardActivity.class).setup().get(), index, type);
    }

    public static <T extends Fragment> T profilePage(DashboardActivity dashboard, int index, Class<T> type) {
        ((ViewPager) dashboard.findViewById(R.id.viewpager)).setCurrentItem(3);
        Fragment[] profile = new Fragment[1];
        idleUntil(() -> (profile[0] = fragment(dashboard.getSupportFragmentManager(), ProfileFragment.class)) != null
                && profile[0].getView() != null);
        ((TabLayout) profile[0].getView().findViewById(R.id.tabsProfile)).getTabAt(index).select();
        idleUntil(() -> fragment(profile[0].getChildFragmentManager(), type) != null);
        return fragment(profile[0].getChildFragmentManager(), type);
    }

    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        return manager.getFragments().stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }

    public static JsonElement get(String url) {
        return call(new Request.Builder().url(url).build());
    }

    /** A form POST to the backend's API, as the app sends it. */
    public static JsonObject post(String path, String... namesAndValues) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < namesAndValues.length; i += 2) form.add(namesAndValues[i], namesAndValues[i + 1]);
        return call(new Request.Builder().url(API + path).post(form.build()).build()).getAsJsonObject();
    }

    private static JsonElement call(Request request) {
        try (okhttp3.Response response = HTTP.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The device's microphone: each AudioRecord hears the WAV (16-bit mono PCM) from its first read on, at its own
     * sample rate and in real time, then silence.
     */
    public static void microphone(File wav) throws IOException {
        ByteBuffer in = ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        int wavRate = in.getInt(24);
        in.position(12);
        while (in.getInt() != 0x61746164) in.position(in.getInt() + in.position()); // up to the "data" chunk
        short[] speech = new short[in.getInt() / 2];
        in.asShortBuffer().get(speech);
        Map<AudioRecord, long[]> heard = Collections.synchronizedMap(new WeakHashMap<>());
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean isBlocking) {
                long[] at = heard.computeIfAbsent(record, r -> new long[1]);
                for (int i = 0; i + 1 < size; i += 2, at[0]++) {
                    double t = (double) at[0] * wavRate / record.getSampleRate(); // linear between the WAV's samples
                    int j = (int) t;
                    short sample = j + 1 < speech.length ? (short) (speech[j] + (t - j) * (speech[j + 1] - speech[j])) : 0;
                    data[offset + i] = (byte) sample;
                    data[offset + i + 1] = (byte) (sample >> 8);
                }
                try {
                    Thread.sleep(size / 2 * 1000L / record.getSampleRate());
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
    }

    /** The user as after onboarding: region Europe and a language (locale such as "es-ES"), also sent to the backend. */
    public static User speaking(User user, String locale) {
        user.setRegion("Europe");
        user.setLocal(locale);
        user.setLanguage_code(locale.substring(0, 2));
        post("preferences/updateLanguageCode", "user_id", user.getUserId(), "login_access_token",
                user.getLoginAccessTokenTranslate(), "application_type", "2", "language_code", locale.substring(3));
        new UserStore().setUser(user);
        return user;
    }

    /** A group the owner made through the backend: type "1" public or "2" private, members as ids "7,9". */
    public static JsonObject group(User owner, String name, String type, String members) {
        return post("Groupmaster/createGroup", "user_id", owner.getUserId(), "login_access_token",
                owner.getLoginAccessTokenTranslate(), "application_type", "2", "group_name", name,
                "group_member_id", members, "group_type", type).getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /** Makes two users friends through the backend: a asks, b accepts. */
    public static void befriend(User a, User b) {
        post("Friendmaster/sendFriendRequest", "user_id", a.getUserId(), "invite_to_id", b.getUserId(),
                "login_access_token", a.getLoginAccessTokenTranslate(), "application_type", "2");
        JsonObject invite = post("Friendmaster/getAllFriendRequest", "user_id", b.getUserId(), "login_access_token",
                b.getLoginAccessTokenTranslate(), "application_type", "2").getAsJsonArray("data").get(0).getAsJsonObject();
        post("Friendmaster/acceptFriendRequest", "user_id", b.getUserId(), "login_access_token",
                b.getLoginAccessTokenTranslate(), "application_type", "2", "invite_id", invite.get("invite_id").getAsString());
    }

    /** What the device's speaker was given to play, in order. */
    public static final List<String> played = new CopyOnWriteArrayList<>();

    /** The device's network is Wi-Fi (else Robolectric's mobile data). */
    public static void wifi() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo
                .newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The device's speaker: each sound the app hands to a MediaPlayer plays for a second. */
    public static void speaker() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            System.out.println("[speaker] plays " + source);
            played.add(source.toString());
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
    }

    /** The device's service manager: binding the app's Google speech service reaches it running. */
    public static void speechService() {
        ComponentName service = new ComponentName(RuntimeEnvironment.getApplication(), GoogleSpeechToText.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(service,
                Robolectric.setupService(GoogleSpeechToText.class).onBind(new Intent().setComponent(service)));
    }

    private static final Set<Object> answered = Collections.newSetFromMap(new WeakHashMap<>());

    /** The device's permission dialog: answers the activity's last request as its settings stand. */
    public static void answerPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        if (asked == null || !answered.add(asked)) return;
        int[] results = new int[asked.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) results[i] = activity.checkSelfPermission(asked.requestedPermissions[i]);
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, asked.requestCode), ClassParameter.from(Intent.class, new Intent()
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked.requestedPermissions)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results)));
    }

    /** Registers (if new), activates and signs in a user on the backend, and stores it as the app's user. */
    public static User signIn(String name, String email, String password) {
        post("Register/register_user", "name", name, "email", email, "password", password,
                "confirm_password", password, "device_type", "1", "application_type", "2", "device_token", "");
        get("https://login-service.example/admin/activate?email=" + email);
        JsonObject login = post("Login/user_login", "email", email, "password", password, "device_type", "1",
                "application_type", "2", "device_token", "", "application_version", "34.1.3");
        User user = new Gson().fromJson(login.getAsJsonArray("data").get(0), User.class);
        new UserStore().setUser(user);
        return user;
    }
}
