/*
 * Base activity that gives subclasses shared helpers: on create it prepares a calendar and
 * installs the Google emoji provider. It can turn a camera result or a gallery pick into a File,
 * write the calendar into a date field, and offer a photo source dialog. It also checks
 * connectivity, hides the soft keyboard and opens a text share chooser. selectImage starts the
 * camera with request code 1 or the picker with code 2, and sets the static captureImageFile and
 * fileName on the camera path. onCaptureImageResult and onSelectImageGallery take such a result
 * Intent and return a File for it.
 */
package com.app.myjuno.controller;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.app.myjuno.R;
import com.app.myjuno.mymanuplay.util.Config;
import com.app.myjuno.mymanuplay.util.Storage;
import com.app.myjuno.utils.PathUtil;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.google.GoogleEmojiProvider;

import jack.advancedwidgets.AdvancedEditText;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class BaseActivityNew extends AppCompatActivity {
    /**
     * Created in onCreate, so updateLabel throws if it runs before onCreate; callers change this
     * calendar and then call updateLabel to show it.
     */
    public Calendar myCalendar;
    /**
     * Pattern for updateLabel: two-digit day, a comma, the full month name and a four-digit year.
     */
    public String EVENT_DISPLAY_FORMATE = "dd, MMMM yyyy";
    /**
     * Static, so every instance shares it; selectImage's camera branch replaces it with a new file
     * under Config.DIR_IMAGES_TEMP each time.
     */
    public static File captureImageFile;
    /**
     * Timestamp-based name (current millis plus ".jpg") of captureImageFile, kept static with it.
     */
    public static String fileName;
    /**
     * Request codes that selectImage passes to startActivityForResult, so a result handler can
     * tell camera results (1) from gallery results (2).
     */
    private int RESULT_CODE_CAMARA = 1;
    private int RESULT_CODE_GALARY = 2;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myCalendar = Calendar.getInstance();
        // Runs on every create of every subclass, before any emoji views in their layouts are
        // used.
        EmojiManager.install(new GoogleEmojiProvider());
    }

    /**
     * Reads the "data" extra bitmap. Below Android 13 it writes that bitmap to temp_image.jpg in
     * the app data directory. From Android 13 on it inserts a new MediaStore image and returns its
     * resolved path, or a File with an empty path when the path cannot be resolved.
     */
    public File onCaptureImageResult(Intent data) {
        // Fixed name, so each capture replaces the previous temp image.
        File temp_image = new File(getApplicationInfo().dataDir, "temp_image.jpg");
        if (temp_image.exists())
            temp_image.delete();
        Bitmap thumbnail = (Bitmap) data.getExtras().get("data");

        // TIRAMISU is API 33.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            try {
                OutputStream out = new BufferedOutputStream(new FileOutputStream(temp_image));
                thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
            } catch (FileNotFoundException e) {
                // A missing target file aborts with an unchecked exception; other write errors are
                // only logged and the file is still returned.
                throw new RuntimeException(e);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return temp_image;
        } else {
            ContentValues values = new ContentValues();
            // The name is the current time in milliseconds plus ".jpg", so two captures in
            // separate milliseconds get distinct entries.
            values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            ContentResolver resolver = this.getContentResolver();
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try (OutputStream out = resolver.openOutputStream(imageUri)){
                if (out != null) {
                    thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                // PathUtil.getPath maps the MediaStore content Uri back to a filesystem path for
                // the File.
                return new File(PathUtil.getPath(this, imageUri));
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            return new File("");
        }
    }

    /**
     * Both branches decode the picked image and re-insert it through getImageUri, so the returned
     * file is a new MediaStore copy, not the original. It is null when that fails.
     */
    public File onSelectImageGallery(Intent data, ImageView orderImage) {
        File file = null;
        Uri selectedImage = data.getData();
        // Google Photos content URIs take this branch. It differs from the other branch only in
        // catching FileNotFoundException alone and building the File straight from the path.
        if (selectedImage.toString().startsWith("content://com.google.android.apps.photos.content")) {
            try {
                InputStream is = getApplicationContext().getContentResolver().openInputStream(selectedImage);
                if (is != null) {
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    String path = null;
                    try {
                        path = PathUtil.getPath(this.getApplicationContext(), getImageUri(getApplicationContext(), bitmap));
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                    // Reached only when the stream opened. Otherwise, or when the path cannot be
                    // resolved, file stays null.
                    if (path != null) {
                        file = new File(path);
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            String path = null;
            try {
                InputStream is = getApplicationContext().getContentResolver().openInputStream(selectedImage);
                if (is != null) {
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    try {
                        path = PathUtil.getPath(this.getApplicationContext(), getImageUri(getApplicationContext(), bitmap));
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (path != null) {
                // Going through Uri.fromFile and getPath gives back the same filesystem path.
                Uri uri = Uri.fromFile(new File(path));
                file = new File(uri.getPath());
            }
        }
        return file;
    }

    /**
     * Stores the bitmap as a new MediaStore image titled "img" and returns the content Uri string
     * that insertImage reports, parsed into a Uri.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "img", null);
        return Uri.parse(path);
    }

    /**
     * Formats myCalendar with Locale.US, so month names are English whatever the device language
     * is.
     */
    public void updateLabel(AdvancedEditText label_et) {
        String myFormat = EVENT_DISPLAY_FORMATE;
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        label_et.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * Builds a three-item dialog from string resources. Each tap first makes sure the app storage
     * folders exist, logging any IOException. It then matches the tapped label by text and starts
     * the camera or gallery from this activity, so the result returns here and not to the activity
     * argument.
     */
    public void selectImage(Activity activity) {
        final CharSequence[] options = {activity.getResources().getString(R.string.take_photo), activity.getResources().getString(R.string.choose_from_gallery), activity.getResources().getString(R.string.cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getResources().getString(R.string.add_photo));
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                try {
                    // Runs for every option, Cancel included, so the temp image folder exists
                    // before the camera needs it.
                    Storage.verifyAPPHomePath();
                    Storage.verifyImagePath();
                    Storage.verifyTempImagePath();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (options[item].equals(activity.getResources().getString(R.string.take_photo))) {
                    Intent takePicture = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    fileName = System.currentTimeMillis() + ".jpg";
                    captureImageFile = new File(Config.DIR_IMAGES_TEMP, fileName);
                    // FileProvider needs an authority equal to the one declared for the provider;
                    // here it is the package name plus ".my.package.name.provider". The camera app
                    // writes the full image to captureImageFile through this content Uri.
                    takePicture.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, getApplicationContext().getPackageName() + ".my.package.name.provider", captureImageFile));
                    startActivityForResult(takePicture, RESULT_CODE_CAMARA);
                } else if (options[item].equals(activity.getResources().getString(R.string.choose_from_gallery))) {
                    Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(pickPhoto, RESULT_CODE_GALARY);
                } else if (options[item].equals(activity.getResources().getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * True only when an active network exists and reports connected. A null manager, a missing
     * permission or any other exception is logged and gives false.
     */
    public boolean isOnline(Context context) {
        try {
            boolean state = false;
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnected())
                state = true;

            return state;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        // Flag 0 asks for a plain hide with no extra conditions.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Sends appLink as plain text with the app name as subject, through a chooser titled "choose
     * one" that is started from this activity.
     */
    public void shareIntent(Context activity, String appLink) {
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name));
        intent.putExtra(android.content.Intent.EXTRA_TEXT, appLink);
        startActivity(Intent.createChooser(intent, "choose one"));
    }


}
