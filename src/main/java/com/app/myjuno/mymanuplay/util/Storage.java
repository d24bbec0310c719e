package com.app.myjuno.mymanuplay.util;

import java.io.File;
import java.io.IOException;

/**
 * Makes sure the app's folders under Config.APP_HOME exist, creating any that are missing.
 * Each throws IOException when its folder cannot be created.
 */
public class Storage {

    public static void verifyAPPHomePath() throws IOException {
        verifyPath(Config.APP_HOME);
    }

    public static void verifyImagePath() throws IOException {
        verifyPath(Config.DIR_IMAGES);
    }

    public static void verifyTempImagePath() throws IOException {
        verifyPath(Config.DIR_IMAGES_TEMP);
    }

    public static void verifyEqualizerPath() throws IOException {
        verifyPath(Config.DIR_EQUALIZER);
    }

    /**
     * Recorded audio ("musicList" of RecordAudioActivity) is written to Config.DIR_RINGTONE.
     */
    public static void verifyMusicPath() throws IOException {
        verifyPath(Config.DIR_RINGTONE);
    }

    private static void verifyPath(String path) throws IOException {
        File dir = new File(path);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + path);
        }
    }
}
