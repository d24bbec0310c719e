// Stands in for the app's backend at https://login-service.example: the login API under /app/apiv2/
// (accounts, activation mails, sessions, CMS pages) and the forced-update JSON, with in-memory state.
// More endpoints go in the constructor, one line each (api("Path/name", this::handler)), with a
// handler method that reads and changes the same user store. The rest of the app API is AppApi
// (also /files/ and /admin/push), the room chat service under /chat/ is ChatRooms.
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.FileWriter;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class Backend extends Stubs.Router {
    public static final String API = "/app/apiv2/";
    public static final String HOST = "https://login-service.example";
    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    final SecureRandom random = new SecureRandom();
    final AtomicInteger nextUserId = new AtomicInteger(1);

    /** Accounts by user_id. */
    public final Map<String, Account> users = new ConcurrentHashMap<>();
    /** Every mail the backend "sent", oldest first. */
    public final List<Mail> mails = new ArrayList<>();
    /** CMS pages by page_id: {title, HTML}. */
    final Map<String, String[]> pages = new ConcurrentHashMap<>();
    volatile int updateVersionCode;
    public final AppApi app;
    public final ChatRooms chat;
    /** The XMPP server, where each new account gets its XMPP account (user id, xmpp_password). */
    Xmpp xmpp;

    public record Mail(String to, String subject, String body) {}

    /** One account. f holds the user JSON under the keys login.model.User reads. */
    public static final class Account {
        public final Map<String, Object> f = new LinkedHashMap<>();
        byte[] salt, hash;
        String activationCode;
        String sessionDevice;

        public String id() { return (String) f.get("user_id"); }
        public String email() { return (String) f.get("user_email"); }
        public String token() { return (String) f.get("login_access_token_translate"); }
        public boolean verified() { return "1".equals(f.get("is_verified")); }
    }

    /**
     * Accounts, mails, pages and the announced versionCode live only in this object's memory, so
     * every account and activation is gone once the JVM stops.
     */
    public Backend(int updateVersionCode) throws IOException {
        this.updateVersionCode = updateVersionCode;
        pages.put("4", new String[]{"Terms & Conditions", "<html><body><h2>Terms &amp; Conditions</h2>"
                + "<p>By creating an account you agree to use the service lawfully, to keep your password "
                + "secret and to let us process the messages you translate in order to deliver the service.</p>"
                + "<p>Free accounts may use the free languages; other plans are billed through the store.</p>"
                + "</body></html>"});

        api("Login/user_login", this::userLogin);
        api("Login/Loginwithfb", r -> providerLogin(r, "facebook_token", "Facebook"));
        api("Login/Loginwithgoogle", r -> providerLogin(r, "access_token", "Google"));
        api("Login/Loginwithtwitter", this::twitterLogin);
        api("Register/register_user", this::register);
        api("Register/resend_activation", this::resendActivation);
        api("Forgotpassword/UserForgotpassword", this::forgotPassword);
        api("Logout/user_logout", this::logout);
        api("Cms/cms_detail", this::cmsDetail);

        route("/forced_update.json", r -> Stubs.Reply.json(200, forcedUpdateJson()));
        route("/admin/activate", this::adminActivate);
        route("/admin/mail", this::adminMail);
        route("/admin/forced_update", this::adminForcedUpdate);
        app = new AppApi(this);
        chat = new ChatRooms(this);
    }

    /** An API endpoint: form POST under /app/apiv2/. */
    void api(String path, Stubs.Handler h) {
        route(API + path, r -> "POST".equals(r.method()) ? h.handle(r)
                : new Stubs.Reply(405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8)));
    }

    // ---- envelope and helpers -------------------------------------------------------------

    /** {"success":..,"error_code":"n","message":..,"data":..}; always HTTP 200, as the app reads the body. */
    Stubs.Reply env(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", code == 0);
        m.put("error_code", String.valueOf(code));
        m.put("message", message);
        m.put("data", data);
        return Stubs.Reply.json(200, gson.toJson(m));
    }

    static Map<String, Object> noData() { return new LinkedHashMap<>(); }

    /** An error reply naming the first missing field, or null when all are there. */
    Stubs.Reply require(Stubs.Req r, String... names) {
        for (String n : names) {
            String v = r.get(n);
            if (v == null || v.trim().isEmpty()) return env(1, "Please provide " + n + ".", noData());
        }
        return null;
    }

    public Account byEmail(String email) {
        for (Account a : users.values()) if (a.email() != null && a.email().equalsIgnoreCase(email.trim())) return a;
        return null;
    }

    /** The signed-in account a request's user_id and login_access_token name, or null (answer error_code 4). */
    public Account authed(Stubs.Req r) {
        Account a = r.get("user_id") == null ? null : users.get(r.get("user_id"));
        return a != null && a.token() != null && a.token().equals(r.get("login_access_token")) ? a : null;
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

    byte[] hash(byte[] salt, String password) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(salt);
        return md.digest(password.getBytes(StandardCharsets.UTF_8));
    }

    void setPassword(Account a, String password) throws Exception {
        a.salt = new byte[16];
        random.nextBytes(a.salt);
        a.hash = hash(a.salt, password);
    }

    boolean passwordMatches(Account a, String password) throws Exception {
        return a.hash != null && MessageDigest.isEqual(a.hash, hash(a.salt, password));
    }

    /**
     * Keeps each mail in mails, prints it, and appends it to the file named by the stubs.mail.log
     * property when that is set. Nothing is delivered to the address, so activation links and new
     * passwords are read from /admin/mail, the console or that file rather than from an inbox.
     */
    synchronized void mail(String to, String subject, String body) {
        Mail m = new Mail(to, subject, body);
        mails.add(m);
        String text = "[mail] to=" + to + " subject=" + subject + "\n" + body + "\n";
        System.out.print(text);
        String log = System.getProperty("stubs.mail.log");
        if (log != null) {
            try (FileWriter w = new FileWriter(log, true)) {
                w.write(text);
            } catch (IOException e) {
                System.err.println("mail log: " + e);
            }
        }
    }

    Account newAccount(String name, String email, String loginType) {
        Account a = new Account();
        String[][] fields = {{"user_id", String.valueOf(nextUserId.getAndIncrement())}, {"user_name", name},
                {"user_email", email}, {"user_login_type", loginType}, {"facebook_id", null}, {"google_plus_id", null},
                {"twitter_id", null}, {"profile_picture", ""}, {"language", null}, {"language_code", null},
                {"local", null}, {"region", null}, {"is_verified", "0"}, {"is_mymanuplay_app", "0"},
                {"push_notification", "1"}, {"device_token", ""}, {"device_type", "1"}, {"is_deleted", "0"},
                {"status", "1"}, {"is_login", "0"}, {"is_post_activity", "0"}, {"login_access_token_translate", null},
                {"translate_device_type", ""}, {"voice", null}, {"xmpp_password", randomHex(8)},
                {"subscription_plan_device_type", ""}, {"chat_message", ""}, {"created_date", now()},
                {"updated_date", now()}, {"serial_number", ""}, {"subscribed_on", ""},
                {"voice_preference", "Default"}, {"subscription_plan", "free"}};
        for (String[] kv : fields) a.f.put(kv[0], kv[1]);
        a.f.put("music_provider", new ArrayList<>());
        users.put(a.id(), a);
        if (xmpp != null) xmpp.createAccount(a.id(), (String) a.f.get("xmpp_password"));
        return a;
    }

    void sendActivation(Account a) {
        a.activationCode = randomHex(12);
        String link = HOST + "/admin/activate?email=" + URLEncoder.encode(a.email(), StandardCharsets.UTF_8)
                + "&code=" + a.activationCode;
        mail(a.email(), "Activate your account", "Hello " + a.f.get("user_name")
                + ",\nopen this link to activate your account:\n" + link);
    }

    /** Opens a session: refused (code 3) while another device holds one. */
    Stubs.Reply startSession(Account a, Stubs.Req r) {
        String device = r.get("device_token") == null ? "" : r.get("device_token").trim();
        if (a.token() != null && (device.isEmpty() || !device.equals(a.sessionDevice))) {
            return env(3, "You are already logged in on another device. Log out from that device to log in here.",
                    List.of(Map.of("user_id", a.id())));
        }
        a.sessionDevice = device;
        a.f.put("login_access_token_translate", randomHex(20));
        a.f.put("is_login", "1");
        a.f.put("device_token", device);
        a.f.put("device_type", r.get("device_type") == null ? "1" : r.get("device_type"));
        a.f.put("updated_date", now());
        return env(0, "Login successful.", List.of(a.f));
    }

    // ---- login API ------------------------------------------------------------------------

    synchronized Stubs.Reply userLogin(Stubs.Req r) throws Exception {
        Stubs.Reply missing = require(r, "email", "password");
        if (missing != null) return missing;
        Account a = byEmail(r.get("email"));
        if (a == null || !passwordMatches(a, r.get("password"))) return env(1, "Invalid email or password.", noData());
        if (!a.verified()) return env(2, "Your account is not activated yet. Please open the activation link we sent to "
                + a.email() + ", or resend it.", noData());
        return startSession(a, r);
    }

    /** Facebook and Google tokens can only be checked by those providers, which are not here. */
    Stubs.Reply providerLogin(Stubs.Req r, String field, String provider) {
        Stubs.Reply missing = require(r, field);
        if (missing != null) return missing;
        // Turns down every Facebook and Google sign-in, whatever token arrives, because no
        // provider is asked to check it. A real backend that offers these logins signs the user in
        // once the provider accepts the token.
        return env(1, "Your " + provider + " session could not be verified. Please sign in again.", noData());
    }

    /** The Twitter call carries the account id itself: signs in the account linked to it, creating it once. */
    synchronized Stubs.Reply twitterLogin(Stubs.Req r) {
        Stubs.Reply missing = require(r, "twitterId", "twitterName");
        if (missing != null) return missing;
        Account a = null;
        for (Account u : users.values()) if (r.get("twitterId").equals(u.f.get("twitter_id"))) a = u;
        if (a == null) {
            a = newAccount(r.get("twitterName"), null, "twitter");
            a.f.put("twitter_id", r.get("twitterId"));
            a.f.put("is_verified", "1");
        }
        return startSession(a, r);
    }

    synchronized Stubs.Reply register(Stubs.Req r) throws Exception {
        Stubs.Reply missing = require(r, "name", "email", "password", "confirm_password");
        if (missing != null) return missing;
        String email = r.get("email").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return env(1, "Please enter a valid email address.", noData());
        if (!r.get("password").equals(r.get("confirm_password")))
            return env(1, "Password and confirm password do not match.", noData());
        if (byEmail(email) != null) return env(1, "This email address is already registered.", noData());
        Account a = newAccount(r.get("name").trim(), email, "normal");
        setPassword(a, r.get("password"));
        sendActivation(a);
        return env(0, "Registration successful. We have sent an activation link to " + email
                + ". Please activate your account before logging in.", List.of());
    }

    synchronized Stubs.Reply resendActivation(Stubs.Req r) {
        Stubs.Reply missing = require(r, "email");
        if (missing != null) return missing;
        Account a = byEmail(r.get("email"));
        if (a == null) return env(1, "This email address is not registered.", noData());
        if (a.verified()) return env(1, "This account is already activated. Please log in.", noData());
        sendActivation(a);
        return env(0, "We have sent a new activation link to " + a.email() + ".", List.of());
    }

    /** Sets a new random password (one capital and digits, as the app's rule wants) and mails it. */
    synchronized Stubs.Reply forgotPassword(Stubs.Req r) throws Exception {
        Stubs.Reply missing = require(r, "email");
        if (missing != null) return missing;
        Account a = byEmail(r.get("email"));
        if (a == null) return env(1, "This email address is not registered.", noData());
        String password = "Pw" + (100000 + random.nextInt(900000));
        setPassword(a, password);
        mail(a.email(), "Your new password", "Hello " + a.f.get("user_name") + ",\nyour new password is: " + password);
        return env(0, "A new password has been sent to " + a.email() + ".", List.of());
    }

    synchronized Stubs.Reply logout(Stubs.Req r) {
        Stubs.Reply missing = require(r, "user_id");
        if (missing != null) return missing;
        Account a = users.get(r.get("user_id").trim());
        if (a == null) return env(1, "Invalid user.", noData());
        if (a.token() == null) return env(1, "You are not logged in.", noData());
        a.f.put("login_access_token_translate", null);
        a.f.put("is_login", "0");
        a.sessionDevice = null;
        return env(0, "You have been logged out.", List.of());
    }

    Stubs.Reply cmsDetail(Stubs.Req r) {
        Stubs.Reply missing = require(r, "page_id");
        if (missing != null) return missing;
        String[] page = pages.get(r.get("page_id").trim());
        if (page == null) return env(1, "Page not found.", noData());
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("page_id", r.get("page_id").trim());
        d.put("page_title", page[0]);
        d.put("page_content", page[1]);
        return env(0, "Success", List.of(d));
    }

    // ---- forced update and admin ------------------------------------------------------------

    String forcedUpdateJson() {
        int v = updateVersionCode;
        return gson.toJson(Map.of("android", Map.of("versionCode", v,
                "message", "Version " + v + " of the app is available. Please update to the latest version.")));
    }

    /** Sets the versionCode /forced_update.json announces: GET /admin/forced_update?versionCode=N. */
    Stubs.Reply adminForcedUpdate(Stubs.Req r) {
        if (r.get("versionCode") != null) updateVersionCode = Integer.parseInt(r.get("versionCode").trim());
        return Stubs.Reply.json(200, forcedUpdateJson());
    }

    /** The user's click on the mail link: GET /admin/activate?email=..[&code=..]. */
    synchronized Stubs.Reply adminActivate(Stubs.Req r) {
        Account a = r.get("email") == null ? null : byEmail(r.get("email"));
        if (a == null) return Stubs.Reply.json(404, gson.toJson(Map.of("activated", false, "message", "No such account.")));
        if (r.get("code") != null && !a.verified() && !r.get("code").equals(a.activationCode))
            return Stubs.Reply.json(403, gson.toJson(Map.of("activated", false, "message", "This activation link is no longer valid.")));
        a.f.put("is_verified", "1");
        a.activationCode = null;
        return Stubs.Reply.json(200, gson.toJson(Map.of("activated", true, "user_id", a.id(), "email", a.email(),
                "message", "Your account is activated. You can log in now.")));
    }

    /** The mail log: GET /admin/mail[?email=..]. */
    synchronized Stubs.Reply adminMail(Stubs.Req r) {
        List<Mail> out = new ArrayList<>();
        for (Mail m : mails) if (r.get("email") == null || r.get("email").equalsIgnoreCase(m.to())) out.add(m);
        return Stubs.Reply.json(200, gson.toJson(out));
    }
}
