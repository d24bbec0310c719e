// Stands in for the room chat service (webservice/ChatServiceV2) under /chat/ on the backend host: a
// host starts a room and gets its code (shown as a QR code), others join with the code, and every
// participant posts phrases and polls for the ones after the last it saw. A room holds the host and
// one guest (stubs.chat.maxParticipants): each phrase carries one translated_text, made by the
// sender for the first other participant's language, so the app's rooms are two-party.
package stubs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatRooms {
    static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    final Backend b;
    final int maxParticipants = Integer.getInteger("stubs.chat.maxParticipants", 2);
    /** Rooms by code; participant and message ids count across all rooms, from 1. */
    public final Map<String, Room> rooms = new HashMap<>();
    int lastId;

    /** Component names are the JSON keys the app reads. */
    public record Participant(int participant_id, String language, String name, String mymanu_user_id) {}
    public record Message(int message_id, int participant_id, String translated_text, String original_text) {}
    public record Room(String code, boolean legacy, List<Participant> participants, List<Message> messages) {}

    ChatRooms(Backend backend) {
        b = backend;
        b.route("/chat/chatroom/start.php", this::start);
        b.route("/chat/chatroom/join.php", this::join);
        b.route("/chat/phrase/add.php", this::add);
        b.route("/chat/phrase/query.php", this::query);
    }

    Stubs.Reply reply(String error, Object... kv) {
        Map<String, Object> m = AppApi.row(kv);
        m.put("error_message", error);
        return Stubs.Reply.json(200, b.gson.toJson(m));
    }

    static String arg(Stubs.Req r, String name) { return AppApi.arg(r, name); }

    Participant participant(Stubs.Req r) {
        return new Participant(++lastId, arg(r, "language"), arg(r, "name"), arg(r, "mymanu_user_id"));
    }

    /** start.php?language&mymanu_user_id&legacy&name: a new room with the caller as host. */
    synchronized Stubs.Reply start(Stubs.Req r) {
        if (arg(r, "language").isEmpty()) return reply("language missing");
        String code;
        do {
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < 6; i++) s.append(CODE_CHARS.charAt(b.random.nextInt(CODE_CHARS.length())));
            code = s.toString();
        } while (rooms.containsKey(code));
        Room room = new Room(code, "true".equals(arg(r, "legacy")), new ArrayList<>(), new ArrayList<>());
        Participant p = participant(r);
        room.participants().add(p);
        rooms.put(code, room);
        return reply("", "participant", p, "chatroom_id", code, "legacy", room.legacy() ? "1" : "0");
    }

    /** join.php?chatroom_id&mymanu_user_id&language&name: a signed-in user joining again keeps his participant. */
    synchronized Stubs.Reply join(Stubs.Req r) {
        Room room = rooms.get(arg(r, "chatroom_id").toUpperCase());
        if (room == null) return reply("chatroom not found");
        if (arg(r, "language").isEmpty()) return reply("language missing");
        List<Participant> ps = room.participants();
        for (int i = 0; i < ps.size(); i++) {
            if (!arg(r, "mymanu_user_id").isEmpty() && ps.get(i).mymanu_user_id().equals(arg(r, "mymanu_user_id"))) {
                ps.set(i, new Participant(ps.get(i).participant_id(), arg(r, "language"), arg(r, "name"), arg(r, "mymanu_user_id")));
                return reply("", "participant", ps.get(i), "chatroom_id", room.code(), "legacy", room.legacy() ? "1" : "0");
            }
        }
        if (ps.size() >= maxParticipants) return reply("chatroom full");
        Participant p = participant(r);
        ps.add(p);
        return reply("", "participant", p, "chatroom_id", room.code(), "legacy", room.legacy() ? "1" : "0");
    }

    /** The room and participant a phrase call names, or an error text. */
    Object member(Stubs.Req r) {
        Room room = rooms.get(arg(r, "chatroom_id").toUpperCase());
        if (room == null) return "chatroom not found";
        for (Participant p : room.participants()) if (String.valueOf(p.participant_id()).equals(arg(r, "participant_id"))) return room;
        return "participant not in chatroom";
    }

    /** add.php?participant_id&chatroom_id&original_text&translated_text */
    synchronized Stubs.Reply add(Stubs.Req r) {
        if (!(member(r) instanceof Room room)) return reply((String) member(r));
        if (arg(r, "original_text").isEmpty()) return reply("original_text missing");
        Message m = new Message(++lastId, Integer.parseInt(arg(r, "participant_id")), arg(r, "translated_text"), arg(r, "original_text"));
        room.messages().add(m);
        return reply("", "message_id", m.message_id());
    }

    /** query.php?participant_id&message_id&chatroom_id: the participants, and the messages after message_id. */
    synchronized Stubs.Reply query(Stubs.Req r) {
        if (!(member(r) instanceof Room room)) return reply((String) member(r));
        int after;
        try { after = Integer.parseInt(arg(r, "message_id")); } catch (NumberFormatException e) { after = -1; }
        int from = after;
        return reply("", "participants", room.participants(),
                "messages", room.messages().stream().filter(m -> m.message_id() > from).toList());
    }
}
