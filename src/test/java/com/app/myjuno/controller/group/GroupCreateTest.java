/*
 * Drives group creation from the dashboard as Cara, a user on the free plan. Choosing four friends
 * brings up the premium-plan notice. Two are then unselected, a user found only by search is
 * added, and the group is named, toggled and created. The single test then checks the backend
 * listing and waits for the room invitation on Dan's own XMPP connection, which teardown closes.
 */
package com.app.myjuno.controller.group;

import android.widget.TextView;

import com.app.myjuno.R;
import com.app.myjuno.TestSupport;
import com.app.myjuno.controller.CreateGroupUserSelectActivity;
import com.app.myjuno.controller.DashboardActivity;
import com.app.myjuno.controller.QRCodeShareActivity;
import com.google.gson.JsonObject;
import com.melrotia.mymanu.login.model.User;

import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static com.app.myjuno.TestSupport.click;
import static com.app.myjuno.TestSupport.onScreen;
import static com.app.myjuno.TestSupport.post;
import static com.app.myjuno.TestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Create a group with friends and a searched user, within the free plan's member limit. */
@RunWith(RobolectricTestRunner.class)
public class GroupCreateTest {
    /**
     * Kept as a field so teardown can disconnect it even when an assertion fails midway.
     */
    private XMPPTCPConnection dansPhone;

    @BeforeClass
    public static void servers() {
        TestSupport.startStubs();
    }

    @After
    public void endSessions() {
        if (dansPhone != null) dansPhone.disconnect();
        TestSupport.endXmpp();
    }

    @Test
    public void freePlanStopsAtFourThenTheGroupIsCreatedAndMembersAreInvited() throws Exception {
        User dan = TestSupport.signIn("Dan Ford", "dan.gc@example.org", "Secret1");
        User[] friends = {dan, TestSupport.signIn("Eve Hart", "eve.gc@example.org", "Secret1"),
                TestSupport.signIn("Gus Ives", "gus.gc@example.org", "Secret1"), TestSupport.signIn("Hal Jones", "hal.gc@example.org", "Secret1")};
        // Finn is signed in but never befriended, so the selection screen can only reach him
        // through search.
        TestSupport.signIn("Finn Search", "finn.gc@example.org", "Secret1");
        User cara = TestSupport.speaking(TestSupport.signIn("Cara King", "cara.gc@example.org", "Secret1"), "en-GB");
        for (User friend : friends) TestSupport.befriend(cara, friend);
        dansPhone = TestSupport.xmppClient(dan);
        BlockingQueue<String> invitations = new LinkedBlockingQueue<>();
        // Registered before the group exists so the invitation cannot be missed; only the room
        // address is queued.
        MultiUserChatManager.getInstanceFor(dansPhone).addInvitationListener((conn, room, inviter, reason, password, message) -> invitations.add(room.getRoom()));

        DashboardActivity dashboard = TestSupport.dashboard();
        click("Air chat");
        runUntil(() -> onScreen("Create group") != null);
        click("Create group");
        click("Create a group");
        CreateGroupUserSelectActivity select = TestSupport.open(dashboard, CreateGroupUserSelectActivity.class);
        runUntil(() -> onScreen("Hal Jones") != null);
        // Selecting all four friends triggers the premium-plan notice when Next is tapped.
        for (String name : new String[]{"Dan Ford", "Eve Hart", "Gus Ives", "Hal Jones"}) click(name);
        click("Next");
        runUntil(() -> onScreen(select.getString(R.string.please_subscribe_to_premium_plan_to_add_more_member_in_group)) != null);
        click("OK");
        // Tapping a chosen name again must unselect it. That leaves Dan and Eve, which the member
        // count below depends on.
        click("Gus Ives");
        click("Hal Jones");
        ((TextView) select.findViewById(R.id.edtUserSearch)).setText("Fin");
        runUntil(() -> onScreen("Finn Search") != null);
        click("Finn Search");
        click("Next");

        GroupCreateActivity create = TestSupport.open(select, GroupCreateActivity.class);
        ((TextView) create.findViewById(R.id.etGroupName)).setText("Book club");
        // Flipping the toggle is what makes the stored group_type "1", as asserted below.
        create.findViewById(R.id.toggleGroup).performClick();
        click("Create group");
        QRCodeShareActivity share = TestSupport.open(create, QRCodeShareActivity.class);
        assertNotNull(share);

        // The first entry Cara gets back with filter "3" is taken to be the group just created.
        JsonObject group = post("Groupmaster/listGroup", "user_id", cara.getUserId(), "login_access_token",
                cara.getLoginAccessTokenTranslate(), "application_type", "2", "filter", "3").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("Book club", group.get("group_name").getAsString());
        assertEquals("1", group.get("group_type").getAsString());
        // Cara plus Dan, Eve and Finn makes 4.
        assertEquals(4, group.getAsJsonArray("member_info").size());
        // poll returns null after ten seconds with no invitation, which makes this equality fail.
        assertEquals(group.get("group_id").getAsString() + "@conference.localhost", invitations.poll(10, TimeUnit.SECONDS));
    }
}
