/*
 * Drives DashboardActivity under Robolectric against backend stubs that are started once per
 * class, reusing one signed-in user across its tests. The first test selects each of the four tabs
 * in turn and checks the pager position, the fragment class and its view, then checks that
 * XMPPService was started. The second launches from a group-message notification intent and
 * expects the chat tab plus a ChatXMPPActivity for that group. The third compares the discover
 * grid with the ads that the stub backend flags as discover.
 */
package com.app.myjuno.controller;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.myjuno.R;
import com.app.myjuno.TestSupport;
import com.app.myjuno.controller.fragment.ChatFragment;
import com.app.myjuno.controller.fragment.DiscoverFragment;
import com.app.myjuno.controller.fragment.HomeFragment;
import com.app.myjuno.controller.fragment.ProfileFragment;
import com.app.myjuno.controller.group.ChatXMPPActivity;
import com.app.myjuno.controller.xmpp.XMPPService;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.melrotia.mymanu.login.model.User;
import com.melrotia.mymanu.login.persist.UserStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.app.myjuno.TestSupport.idleUntil;
import static com.app.myjuno.TestSupport.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The dashboard's four tabs, the XMPP service and notification routing; the discover tab. */
@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    /**
     * Cached across the tests of this class and null until the first signedIn call, so at most one
     * login happens per class.
     */
    private static User user;

    @BeforeClass
    public static void servers() {
        // Starts the backend stubs before any test, so signIn and the dashboard's own requests get
        // answers.
        TestSupport.startStubs();
    }

    /** One session for the class: the backend refuses a second login while one is open. */
    private static void signedIn() {
        // Signs in only on the first call; later calls reuse the same User instead of logging in
        // again.
        if (user == null) {
            user = TestSupport.signIn("Dana Board", "dana@example.org", "Secret1");
            // Region and language are set on the cached object once, so every test stores the same
            // profile.
            user.setRegion("Europe");
            user.setLanguage_code("US");
        }
        // Stored on every call, not just the first, because another test class may have replaced
        // or cleared the stored user since.
        new UserStore().setUser(user);
    }

    @Test
    public void fourTabsInOrderAndXmppStarted() {
        signedIn();
        // setup() takes the activity through create, start, resume and visible, so the tab layout
        // and pager exist when looked up.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        TabLayout tabs = dashboard.findViewById(R.id.tabs);
        ViewPager pager = dashboard.findViewById(R.id.viewpager);
        assertEquals(4, tabs.getTabCount());
        Class<?>[] pages = {HomeFragment.class, ChatFragment.class, DiscoverFragment.class, ProfileFragment.class};
        // For each index, selecting tab i must move the pager to page i, and that page must be the
        // i-th class in pages with its view created.
        for (int i = 0; i < 4; i++) {
            tabs.getTabAt(i).select();
            // The condition is already true, so the wait ends at its first check.
            idleUntil(() -> true);
            assertEquals(i, pager.getCurrentItem());
            // The cast assumes the pager's adapter is a FragmentPagerAdapter; getItem returns the
            // fragment for that position.
            androidx.fragment.app.Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            assertEquals(pages[i], page.getClass());
            assertNotNull(page.getView());
        }
        // Robolectric records started services instead of running them, so the first one recorded
        // must be XMPPService.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(XMPPService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void groupNotificationOpensTheChatTabAndTheGroup() {
        signedIn();
        // The notification intent carries three extras: the from-notification flag, the event kind
        // group_message and group id 42.
        Intent notification = new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class)
                .putExtra("FromNotification", true).putExtra("group_create", "group_message").putExtra("group_id", "42");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, notification).setup().get();
        // Page 1 is ChatFragment in the tab order checked above, so the notification must land on
        // the chat tab.
        assertEquals(1, ((ViewPager) dashboard.findViewById(R.id.viewpager)).getCurrentItem());
        // The dashboard must also start ChatXMPPActivity itself, passing the same group id on
        // unchanged.
        Intent chat = nextScreen(dashboard);
        assertEquals(ChatXMPPActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("42", chat.getStringExtra("group_id"));
    }

    @Test
    public void discoverShowsTheBackendsDiscoverAds() {
        signedIn();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ((TabLayout) dashboard.findViewById(R.id.tabs)).getTabAt(2).select();
        List<String> titles = new ArrayList<>();
        // The expected titles come straight from the stub backend's advertisement list, keeping
        // only entries whose is_discover is "1", in response order.
        for (JsonElement ad : TestSupport.post("Registerdevice/getAdvertisement").getAsJsonArray("data")) {
            if (ad.getAsJsonObject().get("is_discover").getAsString().equals("1")) {
                titles.add(ad.getAsJsonObject().get("advertisement_title").getAsString());
            }
        }
        RecyclerView grid = dashboard.findViewById(R.id.rvAdvertisement);
        // Waits until the grid's adapter exists and holds exactly as many items as the filtered
        // list; the titles themselves are compared below for the first row only.
        idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == titles.size());
        // Robolectric does not lay out views on its own; measuring and then laying out the grid in
        // a 720 by 1600 box creates its rows, so getChildAt(0) is not null.
        grid.measure(0, 0);
        grid.layout(0, 0, 720, 1600);
        assertEquals(titles.get(0), ((TextView) grid.getChildAt(0).findViewById(R.id.tvAdTitle)).getText().toString());
    }
}
