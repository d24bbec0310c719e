package com.app.myjuno;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioRecord;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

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
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;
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

    /** The next screen the activity starts, waiting for it (the system's permission questions are no screens). */
    public static Intent nextScreen(Activity activity) {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next[0].getAction()));
        return next[0];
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

    /** What the device's speaker was given to play, in order. */
    public static final List<String> played = new CopyOnWriteArrayList<>();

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
