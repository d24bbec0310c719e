// Stands in for the cloud translation and speech services the app calls (Google Translate v2 at
// www.googleapis.com; the Microsoft Translator and speech host names resolve here too). Text goes
// to Debian's apertium where the language pair is installed; otherwise the answer is the input
// tagged with the target code. Microsoft and speech endpoints go in the constructor as routes that
// call translate().
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TranslationServer extends Stubs.Router {
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final File modes = new File(System.getProperty("stubs.apertium.modes", "/usr/share/apertium/modes"));

    /** ISO 639-1 to the ISO 639-3 names apertium gives its pairs. */
    static final Map<String, String> ISO3 = Map.ofEntries(
            Map.entry("en", "eng"), Map.entry("es", "spa"), Map.entry("fr", "fra"), Map.entry("de", "deu"),
            Map.entry("it", "ita"), Map.entry("pt", "por"), Map.entry("ca", "cat"), Map.entry("gl", "glg"),
            Map.entry("eu", "eus"), Map.entry("oc", "oci"), Map.entry("an", "arg"), Map.entry("ro", "ron"),
            Map.entry("nl", "nld"), Map.entry("af", "afr"), Map.entry("da", "dan"), Map.entry("sv", "swe"),
            Map.entry("nb", "nob"), Map.entry("nn", "nno"), Map.entry("no", "nob"), Map.entry("is", "isl"),
            Map.entry("cy", "cym"), Map.entry("br", "bre"), Map.entry("ga", "gle"), Map.entry("eo", "epo"),
            Map.entry("ru", "rus"), Map.entry("uk", "ukr"), Map.entry("be", "bel"), Map.entry("pl", "pol"),
            Map.entry("cs", "ces"), Map.entry("sk", "slk"), Map.entry("bg", "bul"), Map.entry("mk", "mkd"),
            Map.entry("sr", "srp"), Map.entry("hr", "hrv"), Map.entry("bs", "bos"), Map.entry("sl", "slv"),
            Map.entry("mt", "mlt"), Map.entry("ar", "ara"), Map.entry("he", "heb"), Map.entry("tr", "tur"),
            Map.entry("kk", "kaz"), Map.entry("tt", "tat"), Map.entry("hi", "hin"), Map.entry("ur", "urd"),
            Map.entry("id", "ind"), Map.entry("ms", "msa"), Map.entry("zh", "zho"), Map.entry("ja", "jpn"),
            Map.entry("ko", "kor"), Map.entry("fi", "fin"), Map.entry("et", "est"), Map.entry("lv", "lav"),
            Map.entry("lt", "lit"), Map.entry("hu", "hun"), Map.entry("el", "ell"), Map.entry("sq", "sqi"));

    public TranslationServer() {
        route("/language/translate/v2", this::googleTranslate);
    }

    /** Google Translate v2: GET (or form POST) with key, q (one or more), source, target, format (html|text). */
    Stubs.Reply googleTranslate(Stubs.Req r) throws Exception {
        String key = r.get("key");
        if (key == null || key.isBlank())
            return googleError(403, "The request is missing a valid API key.", "forbidden", "PERMISSION_DENIED");
        List<String> qs = r.all("q");
        if (qs.isEmpty()) return googleError(400, "Required Text", "required", "INVALID_ARGUMENT");
        String target = r.get("target");
        if (target == null || target.isBlank())
            return googleError(400, "Required Target language", "required", "INVALID_ARGUMENT");
        boolean html = !"text".equals(r.get("format"));
        List<Map<String, String>> out = new ArrayList<>();
        for (String q : qs) {
            String t = translate(q, r.get("source"), target, html);
            out.add(Map.of("translatedText", html ? t.replace("'", "&#39;").replace("\"", "&quot;") : t));
        }
        return Stubs.Reply.json(200, gson.toJson(Map.of("data", Map.of("translations", out))));
    }

    Stubs.Reply googleError(int code, String message, String reason, String status) {
        Map<String, Object> e = Map.of("code", code, "message", message, "status", status,
                "errors", List.of(Map.of("message", message, "domain", "global", "reason", reason)));
        return Stubs.Reply.json(code, gson.toJson(Map.of("error", e)));
    }

    /** "en", "en-GB", "EN_us" give "en". */
    static String base(String code) {
        return code == null ? "" : code.trim().toLowerCase(Locale.ROOT).split("[-_]")[0];
    }

    /**
     * The text in the target language: the same text when both languages match, apertium's output
     * where its pair is installed, else the text tagged with the target code ("[de] hello").
     * html: the text is HTML, whose tags and entities apertium keeps.
     */
    public String translate(String text, String source, String target, boolean html) throws Exception {
        String s = base(source), t = base(target);
        if (!s.isEmpty() && s.equals(t)) return text;
        String pair = ISO3.getOrDefault(s, s) + "-" + ISO3.getOrDefault(t, t);
        if (!s.isEmpty() && new File(modes, pair + ".mode").isFile()) return apertium(pair, text, html);
        return "[" + target.trim() + "] " + text;
    }

    String apertium(String pair, String text, boolean html) throws Exception {
        Process p = new ProcessBuilder("apertium", "-u", "-f", html ? "html" : "txt", pair).start();
        try (OutputStream in = p.getOutputStream()) {
            in.write(text.getBytes(StandardCharsets.UTF_8));
        }
        byte[] out = p.getInputStream().readAllBytes();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("apertium " + pair + " failed: "
                    + new String(p.getErrorStream().readAllBytes(), StandardCharsets.UTF_8));
        }
        return new String(out, StandardCharsets.UTF_8).trim();
    }
}
