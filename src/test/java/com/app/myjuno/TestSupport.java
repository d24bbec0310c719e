package com.app.myjuno;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.AudioRecord;
import android.os.Looper;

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
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowAlertDialog;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.robolectric.shadows.ShadowAudioRecord;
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

    /** Runs the main looper, its clock going with real time (and lets background calls answer), until the condition holds, at most 10 s. */
    public static void idleUntil(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("the app did not get there in 10 s");
    }

    /** The next screen the activity starts, waiting for it. */
    public static Intent nextScreen(Activity activity) {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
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
                    int j = (int) (at[0] * wavRate / record.getSampleRate());
                    short sample = j < speech.length ? speech[j] : 0;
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
