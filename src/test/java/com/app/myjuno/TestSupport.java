package com.app.myjuno;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.myjuno.controller.DashboardActivity;
import com.app.myjuno.controller.fragment.ProfileFragment;
import com.google.android.material.tabs.TabLayout;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melrotia.mymanu.login.model.User;
import com.melrotia.mymanu.login.persist.UserStore;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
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
            shadowOf(Looper.getMainLooper()).idle();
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
