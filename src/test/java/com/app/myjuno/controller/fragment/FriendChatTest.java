/*
 * Runs the friend chat with the app's user as the one addressed, while bob writes from a separate
 * Smack connection into the group room and as a direct chat stanza. Message bodies are
 * ChatMessageBean JSON, and the app shows them translated into its user's language. Each test
 * signs in new users, sends a first message through the REST API, and opens the conversation from
 * the dashboard. @After disconnects the friend's client and ends the app's XMPP session, so no
 * connection carries over between tests.
 */
package com.app.myjuno.controller.fragment;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.R;
import com.app.myjuno.TestSupport;
import com.app.myjuno.controller.DashboardActivity;
import com.app.myjuno.controller.group.ChatXMPPActivity;
import com.app.myjuno.controller.xmpp.MyXMPP;
import com.app.myjuno.model.ChatMessageBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melrotia.mymanu.login.model.User;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smackx.muc.MultiUserChat;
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
import static org.robolectric.Shadows.shadowOf;

/** Friend chat (Chats -> Friends) over XMPP, the friend on his own client. */
@RunWith(RobolectricTestRunner.class)
public class FriendChatTest {
    /**
     * Opened partway through a test, so it stays null in tests that never connect it, and
     * endSessions skips it then.
     */
    private XMPPTCPConnection friendsPhone;

    @BeforeClass
    public static void servers() {
        TestSupport.startStubs();
    }

    @After
    public void endSessions() {
        if (friendsPhone != null) friendsPhone.disconnect();
        TestSupport.endXmpp();
    }

    /**
     * Sends through the REST endpoint with from's token; the first data entry of the response
     * carries friend_group_id, the room used over XMPP.
     */
    private static JsonObject say(User from, User to, String text) {
        return post("friendmessage/sendMessage", "sender_id", from.getUserId(), "receiver_id", to.getUserId(), "message", text,
                "login_access_token", from.getLoginAccessTokenTranslate(), "application_type", "2");
    }

    /**
     * Serialises a ChatMessageBean marked as en-GB text, so the app can parse bob's raw XMPP
     * bodies and translate them.
     */
    private static String json(User from, String text) {
        ChatMessageBean said = new ChatMessageBean();
        said.setMessage(text);
        said.setLanguageCode("en-GB");
        said.setUserId(from.getUserId());
        said.setUserName(from.getUserName());
        said.setMessagetype("text");
        said.setDateTime("02025-01-02 10:00:00");
        return new Gson().toJson(said);
    }

    /** From the app's start, Chats -> Friends, the conversation with that friend. */
    private static ChatXMPPActivity openConversation(DashboardActivity dashboard, String friend) throws Exception {
        // The friend's name appears asynchronously, so it is polled before clicking; the chat
        // counts as open once MyXMPP's static room has joined.
        runUntil(() -> TestSupport.shown(dashboard.getWindow().getDecorView(), friend) != null);
        click(TestSupport.shown(dashboard.getWindow().getDecorView(), friend));
        ChatXMPPActivity chat = TestSupport.open(dashboard, ChatXMPPActivity.class);
        runUntil(() -> MyXMPP.mMultiUserChat != null && MyXMPP.mMultiUserChat.isJoined());
        return chat;
    }

    /**
     * Scrolling and idling bind that position; findViewHolderForAdapterPosition returns null for a
     * row that is not bound.
     */
    private static String row(RecyclerView rows, int i) {
        rows.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvMessage)).getText().toString();
    }

    /**
     * ivShowKeyboard shows the input; the text is appended, and the control labelled Send is
     * clicked.
     */
    private static void send(ChatXMPPActivity chat, String text) {
        click(chat.findViewById(R.id.ivShowKeyboard));
        ((EditText) chat.findViewById(R.id.etMessage)).getText().append(text);
        click("Send");
    }

    @Test
    public void conversationHistoryRoomAndDirectMessagesTranslated_replyStored_historyDeleted() throws Exception {
        User bob = TestSupport.signIn("Bob Green", "bob.fc@example.org", "Secret1");
        User ana = TestSupport.speaking(TestSupport.signIn("Ana Lopez", "ana.fc@example.org", "Secret1"), "es-ES");
        TestSupport.befriend(bob, ana);
        // The REST message also yields the friend group whose id names the room.
        String room = say(bob, ana, "Thank you").getAsJsonArray("data").get(0).getAsJsonObject().get("friend_group_id").getAsString();

        DashboardActivity dashboard = TestSupport.dashboard();
        click("Chat");
        ChatXMPPActivity chat = openConversation(dashboard, "Bob Green");
        RecyclerView rows = chat.findViewById(R.id.rvChat);
        runUntil(() -> rows.getAdapter().getItemCount() == 1);
        // bob's English Thank you shows as Gracias because the app's user speaks es-ES.
        assertEquals("Gracias", row(rows, 0));

        friendsPhone = TestSupport.xmppClient(bob);
        // The room address joins friend_group_id with the conference.localhost service.
        MultiUserChat bobsRoom = MultiUserChatManager.getInstanceFor(friendsPhone).getMultiUserChat(room + "@conference.localhost");
        BlockingQueue<Message> bobHears = new LinkedBlockingQueue<>();
        // The listener is added before join, so anything the room delivers after joining is heard.
        bobsRoom.addMessageListener(bobHears::add);
        bobsRoom.join(bob.getUserId());
        bobsRoom.sendMessage(json(bob, "Good morning"));
        runUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("Buenos días", row(rows, 1));
        // A one-to-one chat stanza to the app user's address lands in the same conversation as the
        // third row.
        Message direct = new Message(ana.getUserId() + "@localhost", Message.Type.chat);
        direct.setBody(json(bob, "Hello friends"));
        friendsPhone.sendStanza(direct);
        runUntil(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("Hola Amigos", row(rows, 2));

        send(chat, "Hola amigos");
        Message heard;
        // Waits up to 10 s per stanza, skipping those with no body and bob's own echoes, whose
        // from ends with /bob's id; heard is null only on a timeout.
        do heard = bobHears.poll(10, TimeUnit.SECONDS);
        while (heard != null && (heard.getBody() == null || heard.getFrom().endsWith("/" + bob.getUserId())));
        // The reply reaches bob's room as typed, without translation.
        assertEquals("Hola amigos", new Gson().fromJson(heard.getBody(), ChatMessageBean.class).getMessage());
        // History is expected to hold two messages, the REST one and the app's reply, not those
        // bob sent straight over XMPP.
        runUntil(() -> post("Friendmessage/getFriendMessage", "user_id", bob.getUserId(), "friend_id", ana.getUserId(),
                "login_access_token", bob.getLoginAccessTokenTranslate(), "application_type", "2", "offset", "")
                .getAsJsonArray("data").size() == 2);

        // delete_data from the ivMore menu must empty both the screen and the stored messages.
        click(chat.findViewById(R.id.ivMore));
        click(chat.getString(R.string.delete_data));
        runUntil(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals(0, post("Friendmessage/getMyFriendMessages", "user_id", ana.getUserId(), "login_access_token",
                ana.getLoginAccessTokenTranslate(), "application_type", "2", "offset", "0").getAsJsonArray("data").size());
    }

    @Test
    public void aRemovedFriendCanNoLongerBeWritten() throws Exception {
        User carl = TestSupport.signIn("Carl Fox", "carl.fc@example.org", "Secret1");
        User dina = TestSupport.speaking(TestSupport.signIn("Dina Gray", "dina.fc@example.org", "Secret1"), "en-GB");
        TestSupport.befriend(carl, dina);
        say(carl, dina, "Hello");
        DashboardActivity dashboard = TestSupport.dashboard();
        click("Chat");
        ChatXMPPActivity chat = openConversation(dashboard, "Carl Fox");
        // While they are still friends, llUnFriend stays hidden.
        assertEquals(View.GONE, chat.findViewById(R.id.llUnFriend).getVisibility());

        // carl removes the friendship through the API, using invite_id from his first friend
        // entry.
        String invite = post("Friendmaster/getFriends", "user_id", carl.getUserId(), "login_access_token",
                carl.getLoginAccessTokenTranslate(), "application_type", "2", "offset", "0")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("invite_id").getAsString();
        post("Friendmaster/removeFriend", "user_id", carl.getUserId(), "login_access_token", carl.getLoginAccessTokenTranslate(),
                "application_type", "2", "invite_id", invite);
        // The unfriended state shows after this send: llUnFriend appears and the keyboard area
        // hides.
        send(chat, "Are you there?");
        runUntil(() -> chat.findViewById(R.id.llUnFriend).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, chat.findViewById(R.id.rvKeyboardView).getVisibility());

        // Closing and opening the conversation again from the dashboard must show the unfriended
        // state without any send, with llTapHold hidden.
        click(chat.findViewById(R.id.ivClose));
        TestSupport.nextScreen(chat);
        TestSupport.device(dashboard);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        ChatXMPPActivity again = openConversation(dashboard, "Carl Fox");
        runUntil(() -> again.findViewById(R.id.llUnFriend).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.findViewById(R.id.llTapHold).getVisibility());
    }
}
