/*
 * Plays a second user for the launcher's scripted steps. act() splits a command into a verb and
 * the rest, then drives the backend through OkHttp form posts and a multi-user chat room through
 * Smack. login must run first, because id() and token() read the user object it stores and the
 * later steps use those or the XMPP connection. join or friend must come before say or state,
 * which use the room that enter() opened. friend also sets friendId, which switches say from
 * storing a group message to sending a friend message.
 */
package com.app.myjuno;

import com.app.myjuno.model.ChatMessageBean;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.chatstates.ChatState;
import org.jivesoftware.smackx.chatstates.packet.ChatStateExtension;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Another user's phone, for the launcher's "member" steps: it signs in to the backend and to XMPP, and takes
 * part in a group or friend chat the way the app does (the message as the app's JSON in the room, an English
 * copy stored with the backend), printing what it hears in its own language. Steps:
 *   member login <email> <password> <name>   (signs up first if the address is new, as on its own phone)
 *   member accept (its pending friend requests)     member friends (prints its friends)
 *   member join <group name>     member friend <name> (the chat room of that friendship)
 *   member language <locale, e.g. es-ES; en-GB until set>     member say <text in that language>
 *   member state <chat state: composing (typing), paused, active, inactive>   (sent to the room, as the app sends its own)
 */
public class OtherDevice {
    private static final String API = "https://login-service.example/app/apiv2/";
    private final OkHttpClient http = new OkHttpClient();
    private JsonObject user;
    private XMPPTCPConnection xmpp;
    private MultiUserChat room;
    private String groupId, friendId, locale = "en-GB";

    void act(String command) throws Exception {
        // The limit of 2 keeps the rest as one argument, spaces included: "say hola amigo" gives
        // the verb "say" and the argument "hola amigo".
        String[] w = command.split(" ", 2);
        String arg = w.length > 1 ? w[1] : "";
        switch (w[0]) {
            case "login":
                String[] mailAndPassword = arg.split(" ", 3);
                // The registration reply is ignored, so an address that is already registered goes
                // straight on to activation and login.
                post("Register/register_user", "name", mailAndPassword[2], "email", mailAndPassword[0], "password", mailAndPassword[1],
                        "confirm_password", mailAndPassword[1], "device_type", "1", "application_type", "2", "device_token", "other-device");
                // Only the call's completion matters here; its response is closed unread.
                http.newCall(new Request.Builder().url("https://login-service.example/admin/activate?email=" + mailAndPassword[0]).build()).execute().close();
                // The first element of the reply's data array is the user record that id(),
                // token() and the XMPP password below are read from.
                user = post("Login/user_login", "email", mailAndPassword[0], "password", mailAndPassword[1], "device_type", "1",
                        "application_type", "2", "device_token", "other-device", "application_version", "34.1.3")
                        .getAsJsonArray("data").get(0).getAsJsonObject();
                // The XMPP user name is the backend user id, which is also the room nickname that
                // enter() filters on.
                xmpp = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder().setServiceName("localhost")
                        .setHost("localhost").setPort(5222).setResource("other")
                        .setUsernameAndPassword(id(), user.get("xmpp_password").getAsString()).build());
                xmpp.connect();
                xmpp.login();
                System.out.println("    member " + user.get("user_name").getAsString() + " signed in, XMPP " + xmpp.getUser());
                break;
            case "accept":
                // Each pending request is accepted by its invite_id, and the backend's message is
                // printed.
                for (JsonElement invite : call("Friendmaster/getAllFriendRequest"))
                    System.out.println("    member: " + post("Friendmaster/acceptFriendRequest", "user_id", id(), "login_access_token",
                            token(), "application_type", "2", "invite_id", invite.getAsJsonObject().get("invite_id").getAsString()).get("message"));
                break;
            case "friends":
                for (JsonElement f : call("Friendmaster/getFriends", "offset", "0"))
                    System.out.println("    member's friend: " + f.getAsJsonObject().get("user_name").getAsString());
                break;
            case "join":
                // When several groups share the name, the last one wins; when none matches,
                // groupId keeps whatever value it had before.
                for (JsonElement g : call("Groupmaster/listGroup", "filter", "0"))
                    if (g.getAsJsonObject().get("group_name").getAsString().equals(arg)) groupId = g.getAsJsonObject().get("group_id").getAsString();
                enter(groupId);
                break;
            case "friend":
                // Every user the search returns is entered in turn, so the last match's room and
                // friendId are the ones that remain.
                for (JsonElement u : call("Registerdevice/getTranslateUser", "offset", "0", "search", arg)) {
                    friendId = u.getAsJsonObject().get("user_id").getAsString();
                    enter(u.getAsJsonObject().get("friend_group_id").getAsString());
                }
                break;
            case "language":
                locale = arg;
                break;
            case "say":
                ChatMessageBean said = new ChatMessageBean();
                said.setMessage(arg);
                said.setLanguageCode(locale);
                said.setUserId(id());
                said.setUserName(user.get("user_name").getAsString());
                said.setProfileImageUrl(user.get("profile_picture").getAsString());
                said.setMessagetype("text");
                SimpleDateFormat utc = new SimpleDateFormat("yyyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                utc.setTimeZone(TimeZone.getTimeZone("UTC"));
                said.setDateTime(utc.format(new Date()));
                // The room gets the bean's JSON in the member's own language, while the backend
                // copy below is in English.
                room.sendMessage(new Gson().toJson(said));
                // For locale es-ES, the source is "es". For the default en-GB, from equals to, so
                // the text comes back unchanged.
                String english = translate(arg, base(locale), "en");
                // A null friendId means the last room entered came from join, so the message is
                // stored as a group message.
                if (friendId == null) {
                    post("Groupmaster/storeGroupMessage", "group_id", groupId, "user_id", id(), "group_message", english,
                            "login_access_token", token(), "application_type", "2");
                } else {
                    post("friendmessage/sendMessage", "sender_id", id(), "receiver_id", friendId, "message", english,
                            "login_access_token", token(), "application_type", "2");
                }
                System.out.println("    member says: " + arg);
                break;
            case "state":
                // The stanza has no body, only the extension; arg must exactly match a ChatState
                // constant name, or valueOf throws.
                Message state = new Message(room.getRoom(), Message.Type.groupchat);
                state.addExtension(new ChatStateExtension(ChatState.valueOf(arg)));
                xmpp.sendStanza(state);
                break;
            default:
                throw new IllegalArgumentException("unknown member step: " + command);
        }
    }

    private void enter(String roomName) throws Exception {
        room = MultiUserChatManager.getInstanceFor(xmpp).getMultiUserChat(roomName + "@conference.localhost");
        room.addMessageListener(m -> {
            // Skips stanzas without a body, such as chat states, and this member's own messages,
            // which the room delivers under its user id nickname.
            if (m.getBody() == null || m.getFrom().endsWith("/" + id())) return;
            ChatMessageBean heard = new Gson().fromJson(m.getBody(), ChatMessageBean.class);
            // A message without a language code counts as this member's own language, so it is
            // printed untranslated.
            String from = heard.getLanguageCode() == null ? base(locale) : base(heard.getLanguageCode());
            System.out.println("    member hears: " + heard.getMessage() + (from.equals(base(locale)) ? ""
                    : " (in " + locale + ": " + translate(heard.getMessage(), from, base(locale)) + ")"));
        });
        // The listener is attached before joining, so messages that arrive as the member enters
        // are printed too.
        room.join(id());
        System.out.println("    member in room " + room.getRoom());
    }

    private static String base(String locale) {
        // "es-ES" gives "es"; "EN" gives "en"; a locale without a hyphen is only lowercased.
        return locale.split("-")[0].toLowerCase(Locale.ROOT);
    }

    /** The text in another language, by the Google Translate API the app uses. */
    private String translate(String text, String from, String to) {
        // The same-language case returns at once, with no network call.
        if (from.equals(to)) return text;
        try (okhttp3.Response response = http.newCall(new Request.Builder().url(okhttp3.HttpUrl.get("https://www.googleapis.com/language/translate/v2")
                .newBuilder().addQueryParameter("key", "member").addQueryParameter("q", text).addQueryParameter("source", from)
                .addQueryParameter("target", to).build()).build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data")
                    .getAsJsonArray("translations").get(0).getAsJsonObject().get("translatedText").getAsString();
        } catch (Exception e) {
            // Any failure, whether network or an unexpected reply shape, yields "?" rather than
            // throwing, so the step that asked still finishes.
            return "?";
        }
    }

    private String id() {
        return user.get("user_id").getAsString();
    }

    private String token() {
        return user.get("login_access_token_translate").getAsString();
    }

    /** An API call as the member, with user_id, token and application_type; its data. */
    private JsonArray call(String path, String... more) throws Exception {
        // Six slots for the fixed user_id, token and application_type pairs, then the caller's
        // pairs after them.
        String[] all = new String[more.length + 6];
        System.arraycopy(new String[]{"user_id", id(), "login_access_token", token(), "application_type", "2"}, 0, all, 0, 6);
        System.arraycopy(more, 0, all, 6, more.length);
        return post(path, all).getAsJsonArray("data");
    }

    private JsonObject post(String path, String... namesAndValues) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // Arguments are name, value pairs; an odd count makes the last i + 1 index throw.
        for (int i = 0; i < namesAndValues.length; i += 2) form.add(namesAndValues[i], namesAndValues[i + 1]);
        try (okhttp3.Response response = http.newCall(new Request.Builder().url(API + path).post(form.build()).build()).execute()) {
            // The body is parsed as a JSON object whatever the HTTP status; a body that is not an
            // object throws.
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
