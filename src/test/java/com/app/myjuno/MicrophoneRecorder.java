package com.app.myjuno;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

/**
 * The device's microphone for MediaRecorder (host side): when a recording stops, its output file
 * holds what the microphone heard, the WAV file -Dmicrophone.wav names or else a one-second tone.
 */
@Implements(MediaRecorder.class)
public class MicrophoneRecorder extends ShadowMediaRecorder {

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        try {
            File out = new File(getOutputPath());
            out.getParentFile().mkdirs();
            String wav = System.getProperty("microphone.wav", "");
            Files.write(out.toPath(), wav.isEmpty() ? tone() : Files.readAllBytes(new File(wav).toPath()));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One second of a 440 Hz tone, 8 kHz 16-bit mono PCM in a WAV file. */
    public static byte[] tone() {
        int rate = 8000;
        ByteBuffer b = ByteBuffer.allocate(44 + 2 * rate).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + 2 * rate).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(rate).putInt(2 * rate).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(2 * rate);
        for (int i = 0; i < rate; i++) b.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / rate)));
        return b.array();
    }
}
