/*
 * Holds app-wide names and storage paths as static strings, with every directory built from
 * APP_HOME, which joins the external storage path and TAG.
 */
package com.app.myjuno.mymanuplay.util;

import android.os.Environment;

public class Config {

    public static String TAG = "MymanuTranslate"; //애플리케이션 이름
    /**
     * Computed once at class initialization, giving "MymanuTranslate_PREF"; reassigning TAG later
     * changes neither this nor APP_HOME.
     */
    public final static String PREF_FILE = TAG + "_PREF";
    public static String DB_NAME = "MymanuTranslate.db";

    public static String APP_HOME = Environment.getExternalStorageDirectory().getPath() + "/" + TAG;
    public static String DIR_LOG = APP_HOME + "/log";
    public static String DIR_USERDATA = APP_HOME + "/userdata";
    public static String DIR_IMAGES = APP_HOME + "/images";
    /**
     * A leading dot conventionally hides the folder in file listings.
     */
    public static String DIR_IMAGES_TEMP = APP_HOME + "/.temp";

    public static String DIR_EQUALIZER = APP_HOME + "/equalizer";
    public static String DIR_RINGTONE = APP_HOME + "/ringtone";
    public static String DIR_VIDEO = APP_HOME + "/video";
    public static String DIR_FIRMWARE_UPGRADE = APP_HOME + "/.firmware";

    /**
     * Only the file URI scheme, with no path after it.
     */
    public static String SD_PATH = "file://";
}
