// Stands in for the app's XMPP server by running the real one, Debian's prosody, as a plain child process
// with stubs/xmpp/prosody.cfg.lua: c2s on port 5222 of the backend stand-in's address (the host the app's
// R.string.server_xmpp, "localhost", maps to), TLS with the stand-ins' certificate, MUC on
// conference.localhost. A fresh run directory each start, so its accounts match the backend's. The backend
// creates each user's account (user id, xmpp_password) and each group's or friendship's room, owned by the
// group's owner or by both friends, with prosodyctl shell.
// Without prosody installed it says so and the app runs without XMPP.
package stubs;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class Xmpp {
    public static final String DOMAIN = "localhost", MUC = "conference." + DOMAIN;
    final String host;
    final Path dir;
    Process prosody;

    Xmpp(String host) {
        this.host = host;
        dir = Path.of(System.getProperty("java.io.tmpdir"), "stub-xmpp-" + host);
    }

    /** Starts prosody on host:5222 unless it is not installed; waits until it answers. */
    void start() throws IOException {
        if (!new File("/usr/bin/prosody").canExecute()) {
            System.out.println("Xmpp: prosody is not installed (apt-get install prosody); no XMPP server");
            return;
        }
        stopStale();
        deleteTree(dir);
        Files.createDirectories(dir.resolve("data"));
        pem();
        String cfg = Files.readString(Path.of("stubs/xmpp/prosody.cfg.lua"))
                .replace("@HOST@", host).replace("@DIR@", dir.toString());
        Files.writeString(dir.resolve("prosody.cfg.lua"), cfg);
        prosody = new ProcessBuilder("prosody", "--config", dir.resolve("prosody.cfg.lua").toString(), "-F")
                .redirectErrorStream(true).redirectOutput(dir.resolve("out.txt").toFile()).start();
        Process p = prosody;
        Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
        Files.writeString(dir.resolve("prosody.pid"), String.valueOf(p.pid()));
        for (int i = 0; i < 100; i++) {
            if (!p.isAlive()) throw new IOException("prosody ended: " + Files.readString(dir.resolve("out.txt")));
            try (Socket s = new Socket()) {
                s.connect(new InetSocketAddress(host, 5222), 200);
                if (Files.exists(dir.resolve("data/prosody.sock"))) {
                    System.out.println("Xmpp (prosody) on " + host + ":5222, domain " + DOMAIN + ", rooms on " + MUC);
                    return;
                }
            } catch (IOException e) {
                // not yet listening
            }
            sleep(100);
        }
        throw new IOException("prosody did not start on " + host + ":5222");
    }

    void stop() {
        if (prosody == null) return;
        prosody.destroy();
        try {
            prosody.waitFor(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        prosody = null;
    }

    /** The account user@localhost with this password. */
    public void createAccount(String user, String password) {
        shell("account " + user, "user", "create", user + "@" + DOMAIN, password);
    }

    /** The (persistent, public) room name@conference.localhost, owned by the users named (their ids). */
    public void createRoom(String name, String... owners) {
        StringBuilder lua = new StringBuilder("local room = muc:create('" + name + "@" + MUC + "')");
        for (String owner : owners) lua.append("; room:set_affiliation(true, '").append(owner).append("@" + DOMAIN + "', 'owner')");
        shell("room " + name + " of " + String.join(",", owners), lua.toString());
    }

    /** One admin command (words, or one Lua line) through prosody's admin socket; what names it for the log. */
    synchronized void shell(String what, String... command) {
        if (prosody == null) return;
        List<String> args = new ArrayList<>(List.of("prosodyctl", "--config", dir.resolve("prosody.cfg.lua").toString(), "shell"));
        args.addAll(List.of(command));
        try {
            Process p = new ProcessBuilder(args).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
            p.waitFor();
            System.out.println("[xmpp] " + what + ": " + out);
        } catch (IOException | InterruptedException e) {
            System.out.println("[xmpp] " + what + " failed: " + e);
        }
    }

    /** A prosody left behind by a JVM that was killed holds the port: ends it by its pid file. */
    void stopStale() throws IOException {
        Path pid = dir.resolve("prosody.pid");
        if (!Files.exists(pid)) return;
        ProcessHandle.of(Long.parseLong(Files.readString(pid).trim()))
                .filter(h -> h.info().commandLine().orElse("").contains(dir.toString()))
                .ifPresent(h -> {
                    h.destroy();
                    h.onExit().join();
                });
    }

    /** The stand-ins' key and certificate (stubs/tls/server.p12) as PEM, named for the domain. */
    void pem() throws IOException {
        try (InputStream in = new FileInputStream(System.getProperty("stubs.keystore", "stubs/tls/server.p12"))) {
            char[] pass = System.getProperty("stubs.keystore.password", "stubpass").toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, pass);
            String alias = ks.aliases().nextElement();
            Files.writeString(dir.resolve(DOMAIN + ".key"), pem("PRIVATE KEY", ks.getKey(alias, pass).getEncoded()));
            Files.writeString(dir.resolve(DOMAIN + ".crt"), pem("CERTIFICATE", ks.getCertificate(alias).getEncoded()));
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("TLS key for prosody: " + e, e);
        }
    }

    static String pem(String type, byte[] der) {
        return "-----BEGIN " + type + "-----\n" + Base64.getMimeEncoder(64, new byte[]{'\n'}).encodeToString(der)
                + "\n-----END " + type + "-----\n";
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (var walk = Files.walk(p)) {
            for (Path q : walk.sorted(java.util.Comparator.reverseOrder()).toList()) Files.delete(q);
        }
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
