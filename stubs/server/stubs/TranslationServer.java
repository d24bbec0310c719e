// Stands in for the cloud translation and speech services the app calls: Google Translate v2 and
// Cloud Speech recognize (www.googleapis.com, speech.googleapis.com); Microsoft's token issuer,
// text to speech and Translator text v3 (uksouth.api.cognitive.microsoft.com,
// uksouth.tts.speech.microsoft.com, api.cognitive.microsofttranslator.com), all over HTTPS; and the
// Translator speech websocket (wss://dev.microsofttranslator.com/speech/translate, on an address of
// its own since the JDK's HTTP server cannot upgrade a connection). Text goes to Debian's apertium
// where the language pair is installed, else the answer is the input tagged with the target code.
// espeak-ng speaks (sox and lame convert its audio); pocketsphinx recognises speech in languages it
// has a model for, else the recognition names the language and length of the audio.
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;

public class TranslationServer extends Stubs.Router {
    static final Pattern FORMAT = Pattern.compile("(raw|riff)-(\\d+)khz-16bit-mono-pcm|audio-(\\d+)khz-(\\d+)kbitrate-mono-mp3");

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final File modes = new File(System.getProperty("stubs.apertium.modes", "/usr/share/apertium/modes"));
    final File models = new File(System.getProperty("stubs.pocketsphinx.models", "/usr/share/pocketsphinx/model"));
    final Set<String> tokens = ConcurrentHashMap.newKeySet();
    final SecureRandom random = new SecureRandom();
    ServerSocket speechServer;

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
        route("/v1/speech:recognize", this::googleRecognize);
        route("/sts/v1.0/issueToken", this::issueToken);
        route("/cognitiveservices/v1", this::textToSpeech);
        route("/translate", this::translateV3);
    }

    /** Also opens the speech websocket, with the same certificate, on stubs.speech.host:stubs.speech.port. */
    @Override
    void start(HttpsServer s) throws IOException {
        InetAddress addr = InetAddress.getByName(System.getProperty("stubs.speech.host", "127.0.0.3"));
        if (!addr.isLoopbackAddress()) throw new IOException("refusing non-loopback address " + addr);
        speechServer = s.getHttpsConfigurator().getSSLContext().getServerSocketFactory()
                .createServerSocket(Integer.getInteger("stubs.speech.port", 443), 50, addr);
        super.start(s);
        daemon("stub-speech-accept", () -> {
            while (!speechServer.isClosed()) {
                try {
                    Socket c = speechServer.accept();
                    daemon("stub-speech", () -> speechSession(c));
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        });
        System.out.println("speech websocket on wss://" + addr.getHostAddress() + ":" + speechServer.getLocalPort() + "/speech/translate");
    }

    @Override
    public void stop() {
        super.stop();
        try {
            speechServer.close();
        } catch (IOException ignored) {
        }
    }

    static void daemon(String name, Runnable r) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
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
        Object e = obj("code", code, "message", message, "errors",
                List.of(obj("message", message, "domain", "global", "reason", reason)), "status", status);
        return Stubs.Reply.json(code, gson.toJson(obj("error", e)));
    }

    /** Cloud Speech v1 recognize: base64 LINEAR16 audio in, pocketsphinx's transcript out ({} when none). */
    Stubs.Reply googleRecognize(Stubs.Req r) throws Exception {
        String key = r.get("key");
        if (key == null || key.isBlank())
            return googleError(403, "The request is missing a valid API key.", "forbidden", "PERMISSION_DENIED");
        JsonObject config, audio;
        try {
            JsonObject req = JsonParser.parseString(new String(r.body(), StandardCharsets.UTF_8)).getAsJsonObject();
            config = req.getAsJsonObject("config");
            audio = req.getAsJsonObject("audio");
        } catch (RuntimeException e) {
            return googleError(400, "Invalid JSON payload received.", "badRequest", "INVALID_ARGUMENT");
        }
        if (config == null || audio == null || !audio.has("content"))
            return googleError(400, "RecognitionConfig and RecognitionAudio content are required.", "badRequest", "INVALID_ARGUMENT");
        String encoding = config.has("encoding") ? config.get("encoding").getAsString() : "LINEAR16";
        if (!"LINEAR16".equals(encoding))
            return googleError(400, "Only LINEAR16 audio is recognised here.", "badRequest", "INVALID_ARGUMENT");
        int rate = config.has("sampleRateHertz") ? config.get("sampleRateHertz").getAsInt() : 16000;
        String lang = config.has("languageCode") ? config.get("languageCode").getAsString() : "en-US";
        byte[] pcm = Base64.getMimeDecoder().decode(audio.get("content").getAsString());
        if (isWav(pcm)) {
            rate = wavRate(pcm, rate);
            pcm = Arrays.copyOfRange(pcm, 44, pcm.length);
        }
        String text = pcm.length < 2 ? "" : recognize(pcm, rate, lang);
        if (text.isEmpty()) return Stubs.Reply.json(200, "{}");
        Object alternative = obj("transcript", text);
        Object result = obj("alternatives", List.of(alternative), "languageCode", lang.toLowerCase(Locale.ROOT));
        return Stubs.Reply.json(200, gson.toJson(obj("results", List.of(result))));
    }

    /** Token issuer (sts/v1.0/issueToken, any case): a fresh token for any subscription key, 401 without. */
    Stubs.Reply issueToken(Stubs.Req r) {
        String key = r.header("Ocp-Apim-Subscription-Key");
        if (key == null || key.isBlank()) return msError(401, "Access denied due to missing subscription key.");
        byte[] b = new byte[24];
        random.nextBytes(b);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        tokens.add(token);
        return new Stubs.Reply(200, "text/plain; charset=utf-8", token.getBytes(StandardCharsets.UTF_8));
    }

    /** A subscription key, or a bearer token this server issued. */
    boolean authorized(String authorization, String key) {
        return key != null && !key.isBlank() || authorization != null && authorization.startsWith("Bearer ")
                && tokens.contains(authorization.substring(7).trim());
    }

    boolean authorized(Stubs.Req r) {
        return authorized(r.header("Authorization"), r.header("Ocp-Apim-Subscription-Key"));
    }

    Stubs.Reply msError(int code, String message) {
        return Stubs.Reply.json(code, gson.toJson(obj("error", obj("code", code, "message", message))));
    }

    /** Text to speech: SSML (voice xml:lang and xml:gender) in, audio in X-Microsoft-OutputFormat out. */
    Stubs.Reply textToSpeech(Stubs.Req r) throws Exception {
        if (!authorized(r)) return msError(401, "Access denied: no valid token or subscription key.");
        String format = Objects.requireNonNullElse(r.header("X-Microsoft-OutputFormat"), "riff-16khz-16bit-mono-pcm");
        Element speak, voice;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            speak = f.newDocumentBuilder().parse(new ByteArrayInputStream(r.body())).getDocumentElement();
            voice = speak.getElementsByTagName("voice").getLength() > 0
                    ? (Element) speak.getElementsByTagName("voice").item(0) : speak;
        } catch (Exception e) {
            return msError(400, "Invalid SSML: " + e.getMessage());
        }
        String lang = voice.hasAttribute("xml:lang") ? voice.getAttribute("xml:lang") : speak.getAttribute("xml:lang");
        byte[] audio = speech(speak.getTextContent().trim(), lang, voice.getAttribute("xml:gender"), format);
        if (audio == null) return msError(400, "Unsupported output format: " + format);
        String type = format.endsWith("mp3") ? "audio/mpeg" : format.startsWith("riff") ? "audio/x-wav" : "audio/basic";
        return new Stubs.Reply(200, type, audio);
    }

    /** Translator text v3: each text (JSON body [{"Text":..}] or text= query) into each to=, in order. */
    Stubs.Reply translateV3(Stubs.Req r) throws Exception {
        if (!authorized(r)) return msError(401, "Access denied: no valid token or subscription key.");
        List<String> tos = r.all("to");
        if (tos.isEmpty()) return msError(400, "The target language is not valid.");
        List<String> texts = new ArrayList<>(r.all("text"));
        String body = new String(r.body(), StandardCharsets.UTF_8).trim();
        try {
            if (!body.isEmpty()) {
                for (JsonElement e : JsonParser.parseString(body).getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    texts.add(o.has("Text") ? o.get("Text").getAsString() : o.has("text") ? o.get("text").getAsString() : "");
                }
            }
        } catch (RuntimeException e) {
            return msError(400, "The body of the request is not valid JSON.");
        }
        boolean html = "html".equalsIgnoreCase(r.get("textType"));
        List<Object> out = new ArrayList<>();
        for (String text : texts) {
            List<Object> translations = new ArrayList<>();
            for (String to : tos) translations.add(obj("text", translate(text, r.get("from"), to, html), "to", to));
            out.add(obj("translations", translations));
        }
        return Stubs.Reply.json(200, gson.toJson(out));
    }

    /**
     * One speech translation websocket: binary frames of a WAV header then 16-bit mono PCM in; per
     * utterance a text frame {"type":"final","id","recognition","translation"} and, with
     * features=texttospeech, a binary frame of the translation spoken (WAV, 16 kHz).
     */
    void speechSession(Socket socket) {
        try (WebSocket ws = WebSocket.accept(socket)) {
            String from = ws.param("from"), to = ws.param("to");
            if (!"/speech/translate".equalsIgnoreCase(ws.path)) ws.refuse(404, "Not Found");
            else if (!authorized(ws.headers.get("authorization"), ws.headers.get("ocp-apim-subscription-key")))
                ws.refuse(401, "Unauthorized");
            else if (from == null || to == null) ws.refuse(400, "Bad Request");
            else if (ws.open()) {
                boolean tts = Arrays.asList(String.valueOf(ws.param("features")).toLowerCase(Locale.ROOT).split(","))
                        .contains("texttospeech");
                Segmenter segmenter = new Segmenter();
                int id = 0;
                for (Object m; (m = ws.read()) != null; ) {
                    if (!(m instanceof byte[] b)) continue;
                    for (byte[] pcm : segmenter.feed(b)) {
                        String recognition = pcm.length == 0 ? "" : recognize(pcm, segmenter.rate, from);
                        String translation = recognition.isEmpty() ? "" : translate(recognition, from, to, false);
                        System.out.println("[TranslationServer] speech " + from + " -> " + to + ": \"" + recognition
                                + "\" -> \"" + translation + "\"");
                        ws.text(gson.toJson(obj("type", "final", "id", String.valueOf(id++),
                                "recognition", recognition, "translation", translation)));
                        if (tts && !translation.isEmpty())
                            ws.binary(speech(translation, to, null, "riff-16khz-16bit-mono-pcm"));
                    }
                }
            }
        } catch (IOException e) {
            // the client went away
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cuts a websocket's audio into utterances: speech (a sample louder than 1000) then 0.8 s of
     * quiet, 30 s of speech, or 0.5 s of digital silence (the zeros clients send when they stop)
     * after speech or before any utterance. An utterance with no speech is empty.
     */
    static final class Segmenter {
        final ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        int rate = 16000, quiet, zeros, utterances;
        boolean voiced;

        List<byte[]> feed(byte[] b) {
            int off = 0;
            if (isWav(b)) {
                rate = wavRate(b, rate);
                off = 44;
            }
            List<byte[]> done = new ArrayList<>();
            for (int i = off; i + 1 < b.length; i += 2) {
                int s = (short) (b[i] & 0xff | b[i + 1] << 8);
                pcm.write(b, i, 2);
                zeros = s == 0 ? zeros + 1 : 0;
                if (Math.abs(s) > 1000) {
                    voiced = true;
                    quiet = 0;
                } else {
                    quiet++;
                }
                if (voiced && (quiet == rate * 4 / 5 || pcm.size() >= rate * 60)
                        || zeros == rate / 2 && (voiced || utterances == 0)) {
                    done.add(voiced ? pcm.toByteArray() : new byte[0]);
                    pcm.reset();
                    voiced = false;
                    utterances++;
                }
            }
            if (!voiced && pcm.size() > rate * 2) { // keep the last half second before speech
                byte[] a = pcm.toByteArray();
                pcm.reset();
                pcm.write(a, a.length - rate / 2 * 2, rate / 2 * 2);
            }
            return done;
        }
    }

    static boolean isWav(byte[] b) {
        return b.length >= 44 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F'
                && b[8] == 'W' && b[9] == 'A' && b[10] == 'V' && b[11] == 'E';
    }

    static int wavRate(byte[] b, int otherwise) {
        int rate = ByteBuffer.wrap(b, 24, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
        return rate >= 4000 && rate <= 192000 ? rate : otherwise;
    }

    static byte[] wav(byte[] pcm, int rate) {
        return ByteBuffer.allocate(44 + pcm.length).order(ByteOrder.LITTLE_ENDIAN)
                .put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + pcm.length).put("WAVE".getBytes(StandardCharsets.US_ASCII))
                .put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(pcm.length).put(pcm).array();
    }

    /**
     * espeak-ng speaking text in the voice for the locale (espeak-ng picks the nearest language it
     * has, else English; variant f3 for a female voice), as raw-/riff-NNkhz-16bit-mono-pcm or
     * audio-NNkhz-NNkbitrate-mono-mp3 (lame); null for other formats.
     */
    byte[] speech(String text, String locale, String gender, String format) throws Exception {
        Matcher m = FORMAT.matcher(format.trim().toLowerCase(Locale.ROOT));
        if (!m.matches()) return null;
        boolean mp3 = m.group(1) == null;
        String khz = mp3 ? m.group(3) : m.group(2);
        String voice = (locale == null || locale.isBlank() ? "en" : locale.trim().toLowerCase(Locale.ROOT).replace('_', '-'))
                + ("female".equalsIgnoreCase(gender) ? "+f3" : "");
        byte[] spoken, utf8 = text.getBytes(StandardCharsets.UTF_8);
        try {
            spoken = run(utf8, "espeak-ng", "-b", "1", "-v", voice, "--stdout");
        } catch (IllegalStateException e) {
            spoken = run(utf8, "espeak-ng", "-b", "1", "-v", "en", "--stdout");
        }
        byte[] pcm = run(spoken, "sox", "-V1", "-t", "wav", "-", "-r", khz + "000", "-c", "1", "-b", "16",
                "-e", "signed-integer", "-t", "raw", "-");
        if (mp3) return run(wav(pcm, Integer.parseInt(khz) * 1000), "lame", "--silent", "-m", "m", "-b", m.group(4), "-", "-");
        return "raw".equals(m.group(1)) ? pcm : wav(pcm, Integer.parseInt(khz) * 1000);
    }

    /**
     * What pocketsphinx hears in 16-bit mono PCM at rate Hz, with the model for the locale: a folder
     * of stubs.pocketsphinx.models named for it, else for its language ("en-GB" takes en-us), holding
     * NAME/, NAME.lm.bin and cmudict-NAME.dict. Without a model: "[de-DE speech, 1.4 s]".
     */
    String recognize(byte[] pcm, int rate, String locale) throws Exception {
        String l = locale.trim().toLowerCase(Locale.ROOT).replace('_', '-'), name = null;
        String[] names = models.list();
        for (String n : names == null ? new String[0] : names) {
            if (n.equals(l) || name == null && n.startsWith(base(l) + "-")) name = n;
        }
        if (name == null) return String.format(Locale.ROOT, "[%s speech, %.1f s]", locale, pcm.length / 2.0 / rate);
        byte[] pcm16 = rate == 16000 ? pcm : run(pcm, "sox", "-V1", "-t", "raw", "-r", String.valueOf(rate),
                "-e", "signed-integer", "-b", "16", "-c", "1", "-", "-r", "16000", "-t", "raw", "-");
        File dir = new File(models, name);
        byte[] out = run(pcm16, "pocketsphinx_continuous", "-infile", "/dev/stdin", "-logfn", "/dev/null",
                "-hmm", new File(dir, name).getPath(), "-lm", new File(dir, name + ".lm.bin").getPath(),
                "-dict", new File(dir, "cmudict-" + name + ".dict").getPath());
        return new String(out, StandardCharsets.UTF_8).trim().replaceAll("\\s+", " ");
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
        if (!s.isEmpty() && new File(modes, pair + ".mode").isFile()) {
            return new String(run(text.getBytes(StandardCharsets.UTF_8), "apertium", "-u", "-f", html ? "html" : "txt", pair),
                    StandardCharsets.UTF_8).trim();
        }
        return "[" + target.trim() + "] " + text;
    }

    /** A command's output for the given input; its errors go to this process's stderr. */
    static byte[] run(byte[] stdin, String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        Thread writer = new Thread(() -> {
            try (OutputStream in = p.getOutputStream()) {
                in.write(stdin);
            } catch (IOException ignored) {
                // the command stopped reading
            }
        });
        writer.start();
        byte[] out = p.getInputStream().readAllBytes();
        writer.join();
        if (p.waitFor() != 0) throw new IllegalStateException(cmd[0] + " failed with exit code " + p.exitValue());
        return out;
    }

    /** A JSON object with its keys in the order given. */
    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }
}
