/*
 * Drives the friends feature through the dashboard UI under Robolectric, then checks the backend
 * directly by posting to the friend endpoints. Each test signs in several users and relies on the
 * last one signed in being the user the dashboard acts as. Relationships are set up either through
 * the UI or through helper calls, and the tests assert on list rows, dialogs and server data.
 * Stubs start once per class, and the XMPP session is ended after every test.
 */
package com.app.myjuno.controller.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.R;
import com.app.myjuno.TestSupport;
import com.app.myjuno.controller.DashboardActivity;
import com.google.gson.JsonArray;
import com.melrotia.mymanu.login.model.User;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.app.myjuno.TestSupport.click;
import static com.app.myjuno.TestSupport.onScreen;
import static com.app.myjuno.TestSupport.post;
import static com.app.myjuno.TestSupport.runUntil;
import static org.junit.Assert.assertEquals;

/** Search users and send a friend request, answer friend requests, friends list and remove a friend. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    @BeforeClass
    public static void servers() {
        // Runs before any test, so every post and UI call in this class reaches the started stubs.
        TestSupport.startStubs();
    }

    @After
    public void endSession() {
        // Closes the XMPP session a test opened, so it cannot carry into the next test's sign-ins.
        TestSupport.endXmpp();
    }

    private static JsonArray friendsOf(User user) {
        // Sends the user's own id and access token with offset 0 and returns only the response's
        // data array.
        return post("Friendmaster/getFriends", "user_id", user.getUserId(), "login_access_token",
                user.getLoginAccessTokenTranslate(), "application_type", "2", "offset", "0").getAsJsonArray("data");
    }

    private static JsonArray requestsTo(User user) {
        // Same call shape without an offset; the first test treats each element's user_id as the
        // sender of that request.
        return post("Friendmaster/getAllFriendRequest", "user_id", user.getUserId(), "login_access_token",
                user.getLoginAccessTokenTranslate(), "application_type", "2").getAsJsonArray("data");
    }

    /** Profile tab, whose first tab lists the user's friends. */
    private static View profile(DashboardActivity dashboard) {
        click("Profile");
        // Scans the activity's fragments after switching tabs and returns the first
        // ProfileFragment's view, or fails the test if none is attached.
        for (Fragment f : dashboard.getSupportFragmentManager().getFragments())
            if (f instanceof ProfileFragment) return f.getView();
        throw new AssertionError("no profile");
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Only rows currently laid out are children, so this reads the visible names in on-screen
        // order, not the whole adapter.
        for (int i = 0; i < list.getChildCount(); i++)
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tvUserName)).getText().toString());
        return names;
    }

    @Test
    public void searchedUserGetsARequest_anExistingFriendIsRefused() throws Exception {
        User tom = TestSupport.signIn("Tom Ulm", "tom.fr@example.org", "Secret1");
        User una = TestSupport.signIn("Una Vick", "una.fr@example.org", "Secret1");
        User sam = TestSupport.speaking(TestSupport.signIn("Sam Trent", "sam.fr@example.org", "Secret1"), "en-GB");
        View profile = profile(TestSupport.dashboard());
        RecyclerView list = profile.findViewById(R.id.rvListing);

        ((TextView) profile.findViewById(R.id.edtUserSearch)).setText("Tom U");
        // Polled because search results arrive asynchronously; comparing with a one-element list
        // also proves the partial query matched nobody else.
        runUntil(() -> names(list).equals(List.of("Tom Ulm")));
        click("Invite");
        runUntil(() -> onScreen("Your friend request has been sent to Tom Ulm.") != null);
        click("OK");
        runUntil(() -> onScreen("Invited") != null);
        // Server-side check that the invited user's first pending request comes from the signed-in
        // user.
        assertEquals(sam.getUserId(), requestsTo(tom).get(0).getAsJsonObject().get("user_id").getAsString());

        ((TextView) profile.findViewById(R.id.edtUserSearch)).setText("Una V");
        runUntil(() -> names(list).equals(List.of("Una Vick")));
        // The friendship is made outside the UI after the row is shown, so the row still offers
        // Invite and the refusal must come from the server.
        TestSupport.befriend(una, sam);
        click("Invite");
        runUntil(() -> onScreen("You are already friends with Una Vick.") != null);
        click("OK");
        // The refused invite leaves the row's state label at Invite.
        assertEquals("Invite", ((TextView) list.getChildAt(0).findViewById(R.id.tvInviteState)).getText().toString());
    }

    @Test
    public void requestsAreAcceptedAndRejectedFromSettings() throws Exception {
        User vera = TestSupport.signIn("Vera Wolf", "vera.fr@example.org", "Secret1");
        User walt = TestSupport.signIn("Walt Xu", "walt.fr@example.org", "Secret1");
        User xena = TestSupport.speaking(TestSupport.signIn("Xena Young", "xena.fr@example.org", "Secret1"), "en-GB");
        // Both requests are sent straight to the backend before the dashboard opens, so the
        // requests list starts with two rows.
        for (User from : new User[]{vera, walt})
            post("Friendmaster/sendFriendRequest", "user_id", from.getUserId(), "invite_to_id", xena.getUserId(),
                    "login_access_token", from.getLoginAccessTokenTranslate(), "application_type", "2");
        View profile = profile(TestSupport.dashboard());
        click(profile.findViewById(R.id.settings));
        click("Friend requests");
        runUntil(() -> onScreen("Vera Wolf") != null && onScreen("Walt Xu") != null);
        // The Accept button is looked up inside the name view's parent, so only that sender's row
        // is accepted.
        click(((View) onScreen("Vera Wolf").getParent()).findViewById(R.id.tvAccept));
        runUntil(() -> onScreen("Vera Wolf") == null);
        // Once the accepted row is gone only one row is left, so the single Reject on screen
        // belongs to the second sender.
        click("Reject");
        runUntil(() -> onScreen("No friend requests") != null);
        // Accepting adds exactly the accepted sender as a friend; rejecting adds no friendship,
        // and both requests are cleared.
        assertEquals(1, friendsOf(xena).size());
        assertEquals("Vera Wolf", friendsOf(xena).get(0).getAsJsonObject().get("user_name").getAsString());
        assertEquals(0, requestsTo(xena).size());
    }

    @Test
    public void friendsAreListedAndOneIsRemoved() throws Exception {
        User zoe = TestSupport.signIn("Zoe Brown", "zoe.fr@example.org", "Secret1");
        User abe = TestSupport.signIn("Abe Cole", "abe.fr@example.org", "Secret1");
        User yuri = TestSupport.speaking(TestSupport.signIn("Yuri Dean", "yuri.fr@example.org", "Secret1"), "en-GB");
        TestSupport.befriend(yuri, zoe);
        TestSupport.befriend(abe, yuri);
        RecyclerView list = profile(TestSupport.dashboard()).findViewById(R.id.rvListing);
        // Both friends must be laid out in exactly this order before removing, because index 1
        // below is taken to be the second name.
        runUntil(() -> names(list).equals(List.of("Abe Cole", "Zoe Brown")));
        click(list.getChildAt(1).findViewById(R.id.tvRemove));
        click("Yes");
        runUntil(() -> names(list).equals(List.of("Abe Cole")));
        assertEquals(1, friendsOf(yuri).size());
        // Removal is checked on both sides: the signed-in user keeps one friend, and of the other
        // two exactly one still has a friend.
        assertEquals(1, friendsOf(zoe).size() + friendsOf(abe).size());
    }
}
