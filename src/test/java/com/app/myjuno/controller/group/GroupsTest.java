/*
 * Covers the dashboard's group list and the manage-group screen. Groups are seeded directly
 * through backend calls. The tests then check the list's order, its edit icons and its filter
 * toggles, follow an owner editing and deleting a group created with a multipart image upload, and
 * show that a session ended on the server signs the app user out. The helpers open the Groups tab,
 * read names from the attached rows and fetch one group's info as a given user.
 */
package com.app.myjuno.controller.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.R;
import com.app.myjuno.TestSupport;
import com.app.myjuno.controller.CreateGroupUserSelectActivity;
import com.app.myjuno.controller.DashboardActivity;
import com.app.myjuno.controller.SplashActivity;
import com.google.gson.JsonObject;
import com.melrotia.mymanu.login.model.User;
import com.melrotia.mymanu.login.persist.UserStore;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static com.app.myjuno.TestSupport.click;
import static com.app.myjuno.TestSupport.post;
import static com.app.myjuno.TestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** List and filter groups, manage a group, and an expired session in the list. */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest {

    @BeforeClass
    public static void servers() {
        TestSupport.startStubs();
    }

    @After
    public void endSession() {
        TestSupport.endXmpp();
    }

    private static RecyclerView groupsOnScreen(DashboardActivity dashboard) {
        click("Chat");
        click("Groups");
        return dashboard.findViewById(R.id.rvGroupListing);
    }

    private static List<String> names(RecyclerView list) {
        // Reads only attached child views, so it sees just the rows currently laid out on screen.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tvGroupName)).getText().toString());
        return names;
    }

    private static JsonObject info(User user, String groupId) {
        return post("Groupmaster/getGroupInfo", "group_id", groupId, "user_id", user.getUserId(), "login_access_token",
                user.getLoginAccessTokenTranslate(), "application_type", "2");
    }

    @Test
    public void listsGroupsAndFiltersThem() throws Exception {
        User pete = TestSupport.signIn("Pete Hill", "pete.gl@example.org", "Secret1");
        User olga = TestSupport.speaking(TestSupport.signIn("Olga Berg", "olga.gl@example.org", "Secret1"), "en-GB");
        // Olga is the viewer. Pete's "Hidden" is private without her, so only three groups show,
        // in reverse order of creation: Mine, Secret, Hikers.
        TestSupport.group(pete, "Hikers", "1", "");
        TestSupport.group(pete, "Secret", "2", olga.getUserId());
        TestSupport.group(pete, "Hidden", "2", "");
        TestSupport.group(olga, "Mine", "2", pete.getUserId());

        RecyclerView list = groupsOnScreen(TestSupport.dashboard());
        runUntil(() -> list.getChildCount() == 3);
        assertEquals(List.of("Mine", "Secret", "Hikers"), names(list));
        // Only Olga's own group, "Mine", shows the edit icon.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.ivEditGroup).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.ivEditGroup).getVisibility());

        // Each filter is tapped again to switch it off before the next is chosen. Private shows
        // Mine and Secret, My shows Mine, and Public shows Hikers.
        click("All groups");
        click("Private groups");
        runUntil(() -> names(list).equals(List.of("Mine", "Secret")));
        click("Private groups");
        click("My groups");
        runUntil(() -> names(list).equals(List.of("Mine")));
        click("My groups");
        click("Public groups");
        runUntil(() -> names(list).equals(List.of("Hikers")));
    }

    @Test
    public void ownerRenamesAddsAFriendRemovesThePictureThenDeletesTheGroup() throws Exception {
        User rita = TestSupport.signIn("Rita Moss", "rita.gl@example.org", "Secret1");
        User saul = TestSupport.signIn("Saul Park", "saul.gl@example.org", "Secret1");
        User owen = TestSupport.speaking(TestSupport.signIn("Owen Vale", "owen.gl@example.org", "Secret1"), "en-GB");
        TestSupport.befriend(owen, saul);
        // Posted as a multipart form so the group gets an image part (three bytes), which the test
        // removes later; Rita is the only other member and the type is private.
        RequestBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("user_id", owen.getUserId()).addFormDataPart("login_access_token", owen.getLoginAccessTokenTranslate())
                .addFormDataPart("application_type", "2").addFormDataPart("group_name", "Band")
                .addFormDataPart("group_member_id", rita.getUserId()).addFormDataPart("group_type", "2")
                .addFormDataPart("group_image", "band.png", RequestBody.create(new byte[]{1, 2, 3}, MediaType.get("image/png"))).build();
        // The response is only closed. Whether creation succeeded is shown by the list reaching
        // one row below.
        new OkHttpClient().newCall(new Request.Builder().url(TestSupport.API + "Groupmaster/createGroup").post(form).build()).execute().close();

        DashboardActivity dashboard = TestSupport.dashboard();
        RecyclerView list = groupsOnScreen(dashboard);
        runUntil(() -> list.getChildCount() == 1);
        String groupId = post("Groupmaster/listGroup", "user_id", owen.getUserId(), "login_access_token",
                owen.getLoginAccessTokenTranslate(), "application_type", "2", "filter", "3")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("group_id").getAsString();
        click(list.getChildAt(0).findViewById(R.id.ivEditGroup));
        click("Edit");
        ManageGroupActivity manage = TestSupport.open(dashboard, ManageGroupActivity.class);

        click("Remove picture");
        // Polls the backend until the image field is empty.
        runUntil(() -> info(owen, groupId).getAsJsonArray("data").get(0).getAsJsonObject().get("group_image").getAsString().isEmpty());

        click("Add people");
        // Robolectric does not run the started activity, so the selection screen is built from the
        // captured intent. Its result code and intent are then handed back to the manage screen
        // through receiveResult.
        ShadowActivity.IntentForResult pick = shadowOf(manage).getNextStartedActivityForResult();
        CreateGroupUserSelectActivity select = org.robolectric.Robolectric.buildActivity(CreateGroupUserSelectActivity.class, pick.intent).setup().get();
        runUntil(() -> TestSupport.onScreen("Saul Park") != null);
        click("Saul Park");
        click("Next");
        shadowOf(manage).receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        RecyclerView members = manage.findViewById(R.id.rvUserListing);
        // 3 backend members are Owen, Rita and Saul; the screen's list holds 2 because the owner
        // is not listed.
        runUntil(() -> info(owen, groupId).getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonArray("member_info").size() == 3
                && members.getAdapter().getItemCount() == 2); // and the screen lists Rita and Saul, whom an update sends
        for (String name : List.of("Rita Moss", "Saul Park")) assertNotNull(name, TestSupport.shown(members, name));

        ((TextView) manage.findViewById(R.id.etGroupName)).setText("Big band");
        click("Update group");
        // A successful update finishes the manage screen.
        runUntil(manage::isFinishing);
        JsonObject band = info(owen, groupId).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("Big band", band.get("group_name").getAsString());
        assertEquals(3, band.getAsJsonArray("member_info").size());

        click(list.getChildAt(0).findViewById(R.id.ivEditGroup));
        click("Edit");
        ManageGroupActivity again = TestSupport.open(dashboard, ManageGroupActivity.class);
        click("Delete");
        click("Yes");
        runUntil(again::isFinishing);
        // Once the group is deleted, getGroupInfo reports success as false.
        assertEquals(false, info(owen, groupId).get("success").getAsBoolean());
    }

    @Test
    public void anExpiredSessionSignsOut() throws Exception {
        User tess = TestSupport.speaking(TestSupport.signIn("Tess Wood", "tess.gl@example.org", "Secret1"), "en-GB");
        // Logging out on the server ends the stored token, so the group list the app loads next is
        // expected to fail and show an alert with OK.
        post("Logout/user_logout", "user_id", tess.getUserId());
        DashboardActivity dashboard = TestSupport.dashboard();
        groupsOnScreen(dashboard);
        runUntil(() -> TestSupport.onScreen("OK") != null);
        click("OK");
        // After OK, the stored user is cleared and Splash is started.
        assertNull(new UserStore().getUser());
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
    }
}
