// Stands in for the app's remote servers as a whole: starts the local backend (Backend) and the
// translation/speech server (TranslationServer, with its speech websocket) over HTTPS on loopback, the XMPP
// server (Xmpp, prosody) on the backend's address, and holds
// the small HTTP plumbing both share (TLS context, request parsing with multipart uploads, routing, replies).
// Needs Gson and zxing core (group and user QR images) on the class path, both app dependencies:
// java -cp <classes>:gson-2.11.0.jar:core-3.5.3.jar stubs.Stubs backend.port=8443 translate.port=8444
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Reads "name=value" arguments into "stubs.*" system properties, then startAll loads one PKCS12
 * key store into a TLS context that both HTTPS servers share, starting XMPP and attaching it to
 * the backend before the backend serves requests. Each Router's dispatch merges the query fields
 * with any urlencoded or multipart body fields into one list per name, query values first. It then
 * picks the handler: an exact lower-cased path match wins, otherwise the first registered matching
 * prefix. Any exception from parsing or the handler becomes a 500 JSON reply that names the
 * exception class.
 */
public final class Stubs {
    public static Backend backend;
    public static TranslationServer translation;
    public static Xmpp xmpp;

    /** Settings: system properties "stubs.*"; arguments "name=value" set "stubs.name". */
    public static void main(String[] args) throws Exception {
        for (String a : args) {
            int eq = a.indexOf('=');
            if (eq > 0) System.setProperty("stubs." + a.substring(0, eq), a.substring(eq + 1));
        }
        startAll();
        System.out.println("stubs running; Ctrl-C stops them");
        Thread.currentThread().join();
    }

    /** Starts both servers once per JVM; later calls start only the translation stand-in if it was stopped. */
    public static synchronized void startAll() throws IOException {
        if (backend != null && translation != null) return;
        SSLContext tls = tls();
        if (backend == null) {
            Backend b = new Backend(Integer.getInteger("stubs.update.versionCode", 41));
            Xmpp x = new Xmpp(System.getProperty("stubs.backend.host", "127.0.0.1"));
            x.start();
            b.xmpp = x;
            b.start(server(System.getProperty("stubs.backend.host", "127.0.0.1"),
                    Integer.getInteger("stubs.backend.port", 443), tls));
            backend = b;
            xmpp = x;
        }
        if (translation == null) {
            TranslationServer t = new TranslationServer();
            t.start(server(System.getProperty("stubs.translate.host", "127.0.0.2"),
                    Integer.getInteger("stubs.translate.port", 443), tls));
            translation = t;
        }
    }

    /** Stops the translation and speech services alone (the backend goes on); startAll() starts them again. */
    public static synchronized void stopTranslation() {
        if (translation != null) translation.stop();
        translation = null;
    }

    public static synchronized void stopAll() {
        if (backend != null) backend.stop();
        if (translation != null) translation.stop();
        if (xmpp != null) xmpp.stop();
        backend = null;
        xmpp = null;
        translation = null;
    }

    static SSLContext tls() throws IOException {
        try {
            char[] pass = System.getProperty("stubs.keystore.password", "stubpass").toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("stubs.keystore", "stubs/tls/server.p12"))) {
                ks.load(in, pass);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("TLS setup failed: " + e, e);
        }
    }

    static HttpsServer server(String host, int port, SSLContext tls) throws IOException {
        InetAddress addr = InetAddress.getByName(host);
        if (!addr.isLoopbackAddress()) throw new IOException("refusing non-loopback address " + host);
        HttpsServer s = HttpsServer.create(new InetSocketAddress(addr, port), 0);
        s.setHttpsConfigurator(new HttpsConfigurator(tls));
        s.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread th = new Thread(r, "stub-" + host);
            th.setDaemon(true);
            return th;
        }));
        return s;
    }

    /** A file part of a multipart request. */
    public record Upload(String filename, String contentType, byte[] bytes) {}

    /** One request: method, path, query and form fields (first value and all values), uploaded files by part name,
     *  raw body. */
    public record Req(String method, String path, Map<String, List<String>> params, Map<String, Upload> files,
                      HttpExchange exchange, byte[] body) {
        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }
        public String get(String name) {
            List<String> v = params.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }
        public List<String> all(String name) {
            return params.getOrDefault(name, List.of());
        }
    }

    public record Reply(int status, String contentType, byte[] body) {
        public static Reply json(int status, String json) {
            return new Reply(status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }
    }

    public interface Handler {
        Reply handle(Req r) throws Exception;
    }

    /** Routes by exact path, ignoring case; the part of the server both stand-ins share. */
    public static class Router {
        final Map<String, Handler> routes = new LinkedHashMap<>();
        final Map<String, Handler> prefixes = new LinkedHashMap<>();
        HttpsServer server;

        public void route(String path, Handler h) {
            routes.put(path.toLowerCase(), h);
        }

        /** Every path under prefix (which ends in "/") that no exact route takes. */
        public void routePrefix(String prefix, Handler h) {
            prefixes.put(prefix.toLowerCase(), h);
        }

        void start(HttpsServer s) throws IOException {
            server = s;
            s.createContext("/", this::dispatch);
            s.start();
            System.out.println(getClass().getSimpleName() + " on https://" + s.getAddress().getHostString()
                    + ":" + s.getAddress().getPort());
        }

        public void stop() {
            server.stop(0);
        }

        void dispatch(HttpExchange ex) throws IOException {
            Reply reply;
            try {
                Map<String, List<String>> params = new LinkedHashMap<>();
                Map<String, Upload> files = new LinkedHashMap<>();
                parse(ex.getRequestURI().getRawQuery(), params);
                String ctype = ex.getRequestHeaders().getFirst("Content-Type");
                byte[] body = ex.getRequestBody().readAllBytes();
                if (ctype != null && ctype.startsWith("application/x-www-form-urlencoded"))
                    parse(new String(body, StandardCharsets.UTF_8), params);
                else if (ctype != null && ctype.startsWith("multipart/form-data"))
                    multipart(ctype, body, params, files);
                String path = ex.getRequestURI().getPath();
                Handler h = routes.get(path.toLowerCase());
                for (Map.Entry<String, Handler> e : prefixes.entrySet())
                    if (h == null && path.toLowerCase().startsWith(e.getKey())) h = e.getValue();
                reply = h == null ? notFound(path) : h.handle(new Req(ex.getRequestMethod(), path, params, files, ex, body));
            } catch (Exception e) {
                e.printStackTrace();
                reply = Reply.json(500, "{\"error\":\"" + e.getClass().getSimpleName() + "\"}");
            }
            System.out.println("[" + getClass().getSimpleName() + "] " + ex.getRequestMethod() + " "
                    + ex.getRequestURI().getPath() + " -> " + reply.status());
            ex.getResponseHeaders().set("Content-Type", reply.contentType());
            ex.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
            ex.getResponseBody().write(reply.body());
            ex.close();
        }

        Reply notFound(String path) {
            return Reply.json(404, "{\"error\":\"no such path: " + path.replace("\"", "") + "\"}");
        }
    }

    /** multipart/form-data: parts without a filename become fields, the others uploads. */
    static void multipart(String ctype, byte[] body, Map<String, List<String>> params, Map<String, Upload> files) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(ctype);
        if (!b.find()) return;
        String all = new String(body, StandardCharsets.ISO_8859_1);   // one char per byte
        for (String part : all.split("--" + Pattern.quote(b.group(1)))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) continue;
            String head = part.substring(0, sep), data = part.substring(sep + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            String name = header(head, "name"), filename = header(head, "filename");
            if (name == null) continue;
            byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
            if (filename == null) {
                params.computeIfAbsent(name, x -> new ArrayList<>()).add(new String(bytes, StandardCharsets.UTF_8));
            } else {
                Matcher t = Pattern.compile("(?i)content-type:\\s*([^\r\n]+)").matcher(head);
                files.put(name, new Upload(filename, t.find() ? t.group(1).trim() : "application/octet-stream", bytes));
            }
        }
    }

    static String header(String head, String attr) {
        Matcher m = Pattern.compile("(?i)[; ]" + attr + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    static void parse(String s, Map<String, List<String>> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }
}
