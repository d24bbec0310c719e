/*
 * Drives the group chat screen end to end under Robolectric against the stub servers, with a
 * second member on a separate XMPP connection who joins the same multi-user room, sends into it
 * and listens to it. Each test must call openChat first. It fills the shared fields (the two
 * users, group id, activity and message list) and Bob's connection and room, which bobSays, bobIs,
 * bobGets, history and row all rely on. Messages travel as Gson-serialised ChatMessageBean JSON in
 * the stanza body. What the backend stored is counted through the Groupmaster endpoints, and
 * teardown closes both XMPP sessions.
 */
package com.app.myjuno.controller.group;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.R;
import com.app.myjuno.TestSupport;
import com.app.myjuno.controller.DashboardActivity;
import com.app.myjuno.controller.xmpp.MyXMPP;
import com.app.myjuno.model.ChatMessageBean;
import com.google.gson.Gson;
import com.melrotia.mymanu.login.model.User;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smackx.chatstates.ChatState;
import org.jivesoftware.smackx.chatstates.packet.ChatStateExtension;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioTrack;

import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static com.app.myjuno.TestSupport.click;
import static com.app.myjuno.TestSupport.onScreen;
import static com.app.myjuno.TestSupport.post;
import static com.app.myjuno.TestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Group chat over XMPP (prosody), another member (Bob) on his own client. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {
    private XMPPTCPConnection bobsPhone;
    private MultiUserChat bobsRoom;
    /**
     * The room listener fills this on Smack's thread and bobGets drains it on the test thread, so
     * the blocking queue is the hand-off between them. It keeps every stanza the room delivers,
     * including Bob's own echoes and bodiless chat-state messages.
     */
    private final BlockingQueue<Message> bobHears = new LinkedBlockingQueue<>();
    private User bob, ana;
    private String groupId;
    private ChatXMPPActivity chat;
    private RecyclerView rows;

    /**
     * Static and run once per class, so every test here shares the same started stubs.
     */
    @BeforeClass
    public static void servers() {
        TestSupport.startStubs();
    }

    @After
    public void endSessions() {
        // bobsPhone is still null when openChat fails before Bob connects, and the check keeps
        // teardown from adding a second error.
        if (bobsPhone != null) bobsPhone.disconnect();
        TestSupport.endXmpp();
    }

    /** Ana reads Spanish; Bob's group has her in it and one stored message; she opens it from the list. */
    private void openChat(String mails) throws Exception {
        bob = TestSupport.signIn("Bob Green", "bob." + mails, "Secret1");
        // Ana, the user who opens the chat on screen, is set to es-ES, so the English messages are
        // expected back in Spanish.
        ana = TestSupport.speaking(TestSupport.signIn("Ana Lopez", "ana." + mails, "Secret1"), "es-ES");
        groupId = TestSupport.group(bob, "Walkers", "2", ana.getUserId()).get("group_id").getAsString();
        // Stores one message before the screen opens, so the chat starts with exactly one row,
        // which the first test reads as "Gracias".
        post("Groupmaster/storeGroupMessage", "group_id", groupId, "user_id", bob.getUserId(), "group_message",
                "Thank you", "login_access_token", bob.getLoginAccessTokenTranslate(), "application_type", "2");

        DashboardActivity dashboard = TestSupport.dashboard();
        click("Chat");
        click("Groups");
        RecyclerView groups = dashboard.findViewById(R.id.rvGroupListing);
        runUntil(() -> groups.getChildCount() == 1);
        // Advances the main looper's clock by three seconds once the list has its row, so
        // main-thread work posted with a delay runs before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        click(groups.getChildAt(0).findViewById(R.id.mainLayout));
        chat = TestSupport.open(dashboard, ChatXMPPActivity.class);
        rows = chat.findViewById(R.id.rvChat);
        // Waits for both the stored message row and the app's own room join, reached through
        // MyXMPP's static room; Bob joins only after this, so his messages go to a room the app is
        // already in.
        runUntil(() -> rows.getChildCount() == 1 && MyXMPP.mMultiUserChat != null && MyXMPP.mMultiUserChat.isJoined());

        bobsPhone = TestSupport.xmppClient(bob);
        bobsRoom = MultiUserChatManager.getInstanceFor(bobsPhone).getMultiUserChat(groupId + "@conference.localhost");
        // Added before join, so nothing the room sends once Bob is inside is lost.
        bobsRoom.addMessageListener(bobHears::add);
        // Bob's nickname is his user id; bobGets depends on this to drop his own echoes, whose
        // sender ends with "/" plus that id.
        bobsRoom.join(bob.getUserId());
    }

    private void bobSays(String text) throws Exception {
        // Builds the same JSON shape the app sends; the en-GB code marks the text as English,
        // which the app is expected to translate for Ana.
        ChatMessageBean said = new ChatMessageBean();
        said.setMessage(text);
        said.setLanguageCode("en-GB");
        said.setUserId(bob.getUserId());
        said.setUserName("Bob Green");
        said.setMessagetype("text");
        said.setDateTime("02025-01-02 10:00:00");
        bobsRoom.sendMessage(new Gson().toJson(said));
    }

    private void bobIs(ChatState state) throws Exception {
        // A groupchat stanza with only a chat-state extension and no body, sent through the raw
        // connection. The app reads it as typing, paused or inactive, and bobGets skips it because
        // it has no body.
        Message m = new Message(bobsRoom.getRoom(), Message.Type.groupchat);
        m.addExtension(new ChatStateExtension(state));
        bobsPhone.sendStanza(m);
    }

    /** The next message with a body Bob's client gets from the room, not his own. */
    private ChatMessageBean bobGets() throws Exception {
        Message m;
        // Each poll waits up to ten seconds. Stanzas without a body and echoes of Bob's own
        // messages are skipped. A timeout yields null, which ends the loop, and the getBody call
        // below then throws and fails the test.
        do m = bobHears.poll(10, TimeUnit.SECONDS);
        while (m != null && (m.getBody() == null || m.getFrom().endsWith("/" + bob.getUserId())));
        return new Gson().fromJson(m.getBody(), ChatMessageBean.class);
    }

    /** The group's history as the user gets it from the backend: its number of messages. */
    private int history(User user) {
        // Offset is sent empty, and the size of the data array is the count. For example, the
        // stored message plus Ana's sent one gives 2.
        return post("Groupmaster/getGroupMessage", "group_id", groupId, "user_id", user.getUserId(), "login_access_token",
                user.getLoginAccessTokenTranslate(), "application_type", "2", "offset", "").getAsJsonArray("data").size();
    }

    private String row(int i, int id) {
        // The index counts the RecyclerView's attached child views, not adapter positions, so it
        // only works while every row is on screen.
        return ((TextView) rows.getChildAt(i).findViewById(id)).getText().toString();
    }

    private void type(String text) {
        EditText field = chat.findViewById(R.id.etMessage);
        // Appends one character at a time so text watchers see each edit as typing would, for
        // example the "@" mention lookup. The looper is then idled so posted UI updates settle.
        for (char c : text.toCharArray()) field.getText().append(c);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void historyAndAMembersMessageShowTranslatedAndSpokenAndATypedMessageGoesOutAndIsStored() throws Exception {
        AtomicInteger spoken = new AtomicInteger();
        // Adds up the audio bytes written to any AudioTrack, so a positive total shows a
        // translation was spoken aloud.
        ShadowAudioTrack.addAudioDataListener((track, audio, format) -> spoken.addAndGet(audio.length));
        openChat("gc@example.org");
        assertEquals("Gracias", row(0, R.id.tvMessage));

        bobSays("Good morning");
        // Needs both the new row and some audio, so the message must be shown and spoken before
        // the text is checked.
        runUntil(() -> rows.getChildCount() == 2 && spoken.get() > 0);
        assertEquals("Buenos días", row(1, R.id.tvMessage));

        click(chat.findViewById(R.id.ivShowKeyboard));
        type("Hola amigos");
        click("Send");
        // Ana's message reaches Bob untranslated, with her es-ES code and a timestamp in the form
        // yyyy-MM-dd HH:mm:ss.
        ChatMessageBean out = bobGets();
        assertEquals("Hola amigos", out.getMessage());
        assertEquals("es-ES", out.getLanguageCode());
        assertTrue(out.getDateTime(), out.getDateTime().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // One message stored in openChat plus Ana's sent one makes 2.
        runUntil(() -> history(bob) == 2);
    }

    @Test
    public void typingOnlineMentionsQuotesAndClearingTheHistory() throws Exception {
        openChat("gc2@example.org");
        bobSays("Good morning");
        runUntil(() -> rows.getChildCount() == 2);

        // composing must show the typing view and paused must hide it again; inactive must hide
        // the online marker on Bob's row, at index 1.
        bobIs(ChatState.composing);
        runUntil(() -> chat.findViewById(R.id.rlTypingView).getVisibility() == View.VISIBLE);
        bobIs(ChatState.paused);
        runUntil(() -> chat.findViewById(R.id.rlTypingView).getVisibility() == View.GONE);
        bobIs(ChatState.inactive);
        runUntil(() -> rows.getChildAt(1).findViewById(R.id.online).getVisibility() == View.GONE);

        View replyIcon = rows.getChildAt(1).findViewById(R.id.ivReply);
        assertTrue(replyIcon.isShown()); // on each message
        // Only an ACTION_DOWN at (0, 0) is dispatched, not a full click, and the quote panel must
        // be visible straight after it.
        replyIcon.dispatchTouchEvent(
                MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.llviewquote).getVisibility());
        // Typing "@Bo" must open the mention list. Picking its first entry should leave "@Bob
        // Green " in the field, so appending "hola" reads "@Bob Green hola".
        type("@Bo");
        runUntil(() -> onScreen("Bob Green") != null && chat.findViewById(R.id.llviewbottom).getVisibility() == View.VISIBLE);
        click(((RecyclerView) chat.findViewById(R.id.tagListview)).getChildAt(0));
        type("hola");
        assertEquals("@Bob Green hola", ((TextView) chat.findViewById(R.id.etMessage)).getText().toString());
        click("Send");
        ChatMessageBean reply = bobGets();
        assertTrue(reply.isReply);
        // The quoted text is the Spanish one Ana saw, not Bob's English original.
        assertEquals("Buenos días", reply.getReplyData().getMessage());
        runUntil(() -> history(ana) == 2);

        click(chat.findViewById(R.id.ivMore));
        click(chat.getString(R.string.delete_data));
        // The clear-history option must empty the adapter, and the backend must then return no
        // messages for Ana.
        runUntil(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals(0, history(ana));
    }
}
