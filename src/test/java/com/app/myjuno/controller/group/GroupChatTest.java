package com.app.myjuno.controller.group;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.R;
import com.app.myjuno.TestSupport;
import com.app.myjuno.controller.DashboardActivity;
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

import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static com.app.myjuno.TestSupport.click;
import static com.app.myjuno.TestSupport.post;
import static com.app.myjuno.TestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J32: group chat over XMPP (prosody) with another member's client. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {
    private XMPPTCPConnection other;

    @BeforeClass
    public static void servers() {
        TestSupport.startStubs();
    }

    @After
    public void endSessions() throws Exception {
        if (other != null) other.disconnect();
        if (MyXMPP.connection != null) MyXMPP.connection.disconnect();
        MyXMPP.instance = null;
    }

    @Test
    public void membersMessageArrivesTranslatedAndAReplyGoesOutAndIsStored() throws Exception {
        User bob = TestSupport.signIn("Bob Green", "bob.gc@example.org", "Secret1");
        User ana = TestSupport.speaking(TestSupport.signIn("Ana Lopez", "ana.gc@example.org", "Secret1"), "es-ES");
        String groupId = TestSupport.group(bob, "Walkers", "2", ana.getUserId()).get("group_id").getAsString();

        DashboardActivity dashboard = TestSupport.dashboard();
        click("Chat");
        click("Groups");
        RecyclerView groups = dashboard.findViewById(R.id.rvGroupListing);
        runUntil(() -> groups.getChildCount() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        click(groups.getChildAt(0).findViewById(R.id.mainLayout));
        ChatXMPPActivity chat = TestSupport.open(dashboard, ChatXMPPActivity.class);
        runUntil(() -> MyXMPP.mMultiUserChat != null && MyXMPP.mMultiUserChat.isJoined());

        other = TestSupport.xmppClient(bob);
        MultiUserChat room = MultiUserChatManager.getInstanceFor(other).getMultiUserChat(groupId + "@conference.localhost");
        BlockingQueue<Message> heard = new LinkedBlockingQueue<>();
        room.addMessageListener(heard::add);
        room.join(bob.getUserId());
        ChatMessageBean said = new ChatMessageBean();
        said.setMessage("Good morning");
        said.setLanguageCode("en-GB");
        said.setUserId(bob.getUserId());
        said.setUserName("Bob Green");
        said.setMessagetype("text");
        said.setDateTime("02025-01-02 10:00:00");
        room.sendMessage(new Gson().toJson(said));

        RecyclerView rows = chat.findViewById(R.id.rvChat);
        runUntil(() -> rows.getChildCount() == 1);
        assertEquals("Buenos días", ((TextView) rows.getChildAt(0).findViewById(R.id.tvMessage)).getText().toString());

        ((TextView) chat.findViewById(R.id.etMessage)).setText("Hola amigos");
        chat.findViewById(R.id.tvSend).performClick();
        Message out;
        do out = heard.poll(10, TimeUnit.SECONDS); while (out != null && (out.getBody() == null || !out.getBody().contains("Hola")));
        assertEquals("es-ES", new Gson().fromJson(out.getBody(), ChatMessageBean.class).getLanguageCode());
        runUntil(() -> post("Groupmaster/getGroupMessage", "group_id", groupId, "user_id", bob.getUserId(),
                "login_access_token", bob.getLoginAccessTokenTranslate(), "application_type", "2", "offset", "")
                .getAsJsonArray("data").size() == 1);
    }
}
