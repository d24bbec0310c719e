/*
 * Turns text into speech through the Azure speech REST endpoints and plays it on the device.
 * SpeakToAudio starts a worker thread that runs Speak. Speak first trades the subscription key for
 * a bearer token, then posts SSML for serviceVoice and asks for raw 16 kHz 16-bit mono PCM. The
 * returned bytes go to playSound, which plays them through a static AudioTrack and releases it at
 * the end. Each call fetches its own token.
 */
package com.app.myjuno.controller.microsoftspeech;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Speaks text with the Azure text-to-speech service: a token from the token issuer for the
 * subscription key, then SSML for the chosen voice, played back as 16 kHz mono PCM.
 */
public class Synthesizer {

    public enum ServiceStrategy {
        AlwaysService
    }

    private static final String TOKEN_URL = "https://uksouth.api.cognitive.microsoft.com/sts/v1.0/issuetoken";
    private static final String SYNTHESIZE_URL = "https://uksouth.tts.speech.microsoft.com/cognitiveservices/v1";
    /**
     * Must match the rate in the requested output format below, or the clip plays at the wrong
     * speed and pitch.
     */
    private static final int SAMPLE_RATE = 16000;

    private final String apiKey;
    private final OkHttpClient client = new OkHttpClient();
    private ServiceStrategy serviceStrategy = ServiceStrategy.AlwaysService;
    private Voice serviceVoice = new Voice("en-US", "Microsoft Server Speech Text to Speech Voice (en-US, ZiraRUS)", Voice.Gender.Female, true);
    private Voice localVoice;

    public Synthesizer(String apiKey) {
        this.apiKey = apiKey;
    }

    public void SetServiceStrategy(ServiceStrategy serviceStrategy) {
        this.serviceStrategy = serviceStrategy;
    }

    public void SetVoice(Voice serviceVoice, Voice localVoice) {
        this.serviceVoice = serviceVoice;
        this.localVoice = localVoice;
    }

    /** Synthesizes and plays the text on a worker thread. */
    public void SpeakToAudio(final String text) {
        // Both HTTP calls block, and Android does not allow network calls on the main thread, so
        // the requests and the start of playback all run here.
        new Thread(() -> {
            try {
                byte[] audio = Speak(text);
                // An empty body plays nothing, and an IOException from either request is only
                // logged.
                if (audio.length > 0) playSound(audio);
            } catch (IOException e) {
                Log.e("Synthesizer", "Speech synthesis failed", e);
            }
        }).start();
    }

    private byte[] Speak(String text) throws IOException {
        Request tokenRequest = new Request.Builder().url(TOKEN_URL)
                .header("Ocp-Apim-Subscription-Key", apiKey)
                .post(RequestBody.create(new byte[0], null)).build();
        String token;
        // The response is closed when the block ends, and the body text is the token itself.
        try (Response response = client.newCall(tokenRequest).execute()) {
            if (!response.isSuccessful()) throw new IOException("Token request failed: " + response.code());
            token = response.body().string();
        }
        // The text goes inside CDATA, and any "]]>" in it is split across two CDATA sections. So
        // "a]]>b" becomes "a]]]]><![CDATA[>b", which the parser reads back as a]]>b instead of
        // ending the section early.
        String ssml = "<speak version='1.0' xml:lang='en-US'><voice xml:lang='" + serviceVoice.lang
                + "' xml:gender='" + serviceVoice.gender + "' name='" + serviceVoice.voiceName + "'><![CDATA["
                + text.replace("]]>", "]]]]><![CDATA[>") + "]]></voice></speak>";
        Request request = new Request.Builder().url(SYNTHESIZE_URL)
                .header("Authorization", "Bearer " + token)
                .header("X-Microsoft-OutputFormat", "raw-16khz-16bit-mono-pcm")
                .post(RequestBody.create(ssml, MediaType.parse("application/ssml+xml"))).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) throw new IOException("Synthesis failed: " + response.code());
            return response.body().bytes();
        }
    }

    private void playSound(byte[] audio) {
        AudioTrack audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, audio.length, AudioTrack.MODE_STATIC);
        audioTrack.write(audio, 0, audio.length);
        // Marker positions count frames, and a 16-bit mono frame is two bytes, so this is the last
        // frame. For example, 32000 bytes are 16000 frames, one second at 16 kHz. Reaching the
        // marker releases the track.
        audioTrack.setNotificationMarkerPosition(audio.length / 2);
        audioTrack.setPlaybackPositionUpdateListener(new AudioTrack.OnPlaybackPositionUpdateListener() {
            @Override
            public void onMarkerReached(AudioTrack track) {
                track.release();
            }

            @Override
            public void onPeriodicNotification(AudioTrack track) {
            }
        });
        audioTrack.play();
    }
}
