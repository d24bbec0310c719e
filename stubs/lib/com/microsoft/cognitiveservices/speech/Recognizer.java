// Stand-in for the Microsoft Cognitive Services Speech SDK (com.microsoft.cognitiveservices.speech), whose
// cloud service cannot be had here. Called members only; recognition goes to the local translation stand-in.
package com.microsoft.cognitiveservices.speech;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.util.EventHandlerImpl;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * Records the default microphone (16 kHz mono 16-bit PCM through android.media.AudioRecord) while continuous
 * recognition runs and streams it, behind a WAV header, to the Microsoft Translator speech websocket, which the
 * local translation stand-in answers with JSON text frames {"type":"partial"|"final","recognition","translation"}
 * and, when text to speech is asked for, binary audio frames. Stopping sends one second of silence, waits up to
 * five seconds for the last final result (and the audio of a non-empty translation), then closes the socket.
 */
public class Recognizer {
    static final String SPEECH_TRANSLATE_URL = "wss://dev.microsofttranslator.com/speech/translate";
    private static final int SAMPLE_RATE = 16000;
    private static final int CHUNK = 3200; // 100 ms
    private static final OkHttpClient client = new OkHttpClient();

    public final EventHandlerImpl<SessionEventArgs> sessionStarted = new EventHandlerImpl<>();
    public final EventHandlerImpl<SessionEventArgs> sessionStopped = new EventHandlerImpl<>();

    protected final SpeechConfig config;
    protected String sessionId = "";
    private WebSocket webSocket;
    private Thread captureThread;
    private volatile boolean capturing, stopRequested, finalSeen, tts;
    private CountDownLatch done;

    /**
     * The AudioConfig argument is ignored, and capture always reads the default microphone,
     * whereas the Speech SDK takes its input from the AudioConfig it is given, such as a
     * microphone, a file or a stream.
     */
    protected Recognizer(SpeechConfig config, AudioConfig audioConfig) {
        this.config = config;
    }

    /** The language the server translates into; recognition alone when it is the recognition language. */
    protected String targetLanguage() {
        return config.getSpeechRecognitionLanguage();
    }

    /** A voice asks the server for synthesized audio of each translation. */
    protected String voiceName() {
        return null;
    }

    protected void onResult(boolean isFinal, String recognition, String translation) {
    }

    protected void onAudio(byte[] audio) {
    }

    protected void onSynthesisEnd() {
    }

    protected void onCanceled(CancellationErrorCode errorCode, String details) {
    }

    public synchronized Future<Void> startContinuousRecognitionAsync() {
        if (captureThread != null) return CompletableFuture.completedFuture(null);
        sessionId = UUID.randomUUID().toString().replace("-", "");
        stopRequested = false;
        finalSeen = false;
        done = new CountDownLatch(1);
        String voice = voiceName();
        tts = voice != null && !voice.isEmpty();
        // One fixed endpoint is used and the config's region is never read, whereas the Speech SDK
        // picks its service endpoint from the region passed to fromSubscription.
        String url = SPEECH_TRANSLATE_URL + "?api-version=1.0&from=" + encode(config.getSpeechRecognitionLanguage())
                + "&to=" + encode(targetLanguage()) + (tts ? "&features=texttospeech&voice=" + encode(voice) : "");
        Request request = new Request.Builder().url(url)
                .header("Ocp-Apim-Subscription-Key", String.valueOf(config.subscriptionKey))
                .header("X-ClientTraceId", sessionId).build();
        webSocket = client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onMessage(WebSocket ws, String text) {
                try {
                    JSONObject json = new JSONObject(text);
                    boolean isFinal = "final".equals(json.optString("type"));
                    onResult(isFinal, json.optString("recognition"), json.optString("translation"));
                    if (isFinal && stopRequested) {
                        finalSeen = true;
                        if (!tts || json.optString("translation").isEmpty()) finish(ws);
                    }
                } catch (Exception e) {
                    onCanceled(CancellationErrorCode.RuntimeError, e.toString());
                }
            }

            @Override
            public void onMessage(WebSocket ws, ByteString bytes) {
                onAudio(bytes.toByteArray());
                if (finalSeen) finish(ws);
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                finish(ws);
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) {
                onCanceled(CancellationErrorCode.ConnectionFailure, String.valueOf(t));
                finish(null);
            }
        });
        capturing = true;
        final WebSocket ws = webSocket;
        captureThread = new Thread(() -> capture(ws), "speech-capture");
        captureThread.start();
        sessionStarted.fireEvent(this, new SessionEventArgs(sessionId));
        // The returned future is already complete before the socket has even connected, whereas
        // the Speech SDK's future completes once recognition has actually started.
        return CompletableFuture.completedFuture(null);
    }

    public Future<Void> stopContinuousRecognitionAsync() {
        final Thread thread;
        final CountDownLatch latch;
        synchronized (this) {
            thread = captureThread;
            latch = done;
            if (thread == null) return CompletableFuture.completedFuture(null);
            capturing = false;
            stopRequested = true;
        }
        return CompletableFuture.runAsync(() -> {
            try {
                thread.join();
                if (!latch.await(5, TimeUnit.SECONDS)) finish(webSocket);
            } catch (InterruptedException ignored) {
            }
        });
    }

    /** Releases the recognizer: a session still running stops capturing and its socket closes. */
    public void close() {
        capturing = false;
        WebSocket ws = webSocket;
        if (ws != null) ws.close(1000, "Recognizer closed");
    }

    private void capture(WebSocket ws) {
        AudioRecord record = null;
        try {
            int min = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            record = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(min, CHUNK * 2));
            record.startRecording();
            ws.send(ByteString.of(wavHeader()));
            byte[] buffer = new byte[CHUNK];
            while (capturing) {
                int n = record.read(buffer, 0, buffer.length);
                if (n > 0) ws.send(ByteString.of(buffer, 0, n));
                else Thread.sleep(20);
            }
            for (int i = 0; i < 10; i++) ws.send(ByteString.of(new byte[CHUNK]));
        } catch (Exception e) {
            onCanceled(CancellationErrorCode.RuntimeError, e.toString());
            finish(ws);
        } finally {
            if (record != null) {
                try {
                    record.stop();
                } catch (Exception ignored) {
                }
                record.release();
            }
        }
    }

    private void finish(WebSocket ws) {
        CountDownLatch latch;
        synchronized (this) {
            if (ws != null && ws != webSocket || done == null || done.getCount() == 0) return;
            latch = done;
            capturing = false;
            captureThread = null;
        }
        if (ws != null) ws.close(1000, "Push to talk finished");
        if (tts) onSynthesisEnd();
        sessionStopped.fireEvent(this, new SessionEventArgs(sessionId));
        latch.countDown();
    }

    private static byte[] wavHeader() {
        return ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
                .put("RIFF".getBytes()).putInt(0).put("WAVE".getBytes())
                .put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(0).array();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
