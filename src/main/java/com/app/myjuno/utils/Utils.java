/*
 * Static helpers for an Android app: one shared progress dialog, network and keyboard checks, date
 * parsing and formatting with relative "time ago" labels, a language list read from a bundled
 * asset, and several modal dialogs. The progress dialog lives in one static field that
 * showProgress and hideProgress share, and both the asset loader and the account-deletion call use
 * it. The language asset is parsed, reduced to one entry per region, and then used to write
 * locale, language and voice into the stored user. The delete-account dialog leads to a network
 * call; on success it clears the stored user, stops the XMPP service and restarts at the splash
 * screen. Several methods cast their Context to Activity, so callers pass an Activity.
 */
package com.app.myjuno.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.app.myjuno.App;
import com.app.myjuno.R;
import com.app.myjuno.api.ApiClient;
import com.app.myjuno.api.MymanuTranslateApi;
import com.app.myjuno.controller.SplashActivity;
import com.app.myjuno.controller.subscription.RegisterDeviceActivity;
import com.app.myjuno.controller.xmpp.MyXMPP;
import com.app.myjuno.controller.xmpp.XMPPService;
import com.app.myjuno.model.SelectLanguage;
import com.app.myjuno.mymanuplay.util.Config;
import com.melrotia.mymanu.login.AlertDailogView;
import com.melrotia.mymanu.login.model.User;
import com.melrotia.mymanu.login.persist.UserStore;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

    private static final int PERMISSION_REQUEST_CODE = 1500;
    /**
     * Holds the most recently created progress dialog. It is public and static, so any screen's
     * hideProgress call dismisses whatever dialog the last showProgress call created, whichever
     * screen that was.
     */
    public static ProgressDialog pDialog;

    public static final String TERMS_OF_SERVICE_URL = "https://www.vendor.example/terms-of-use/";
    public static final String PRIVACY_POLICY_URL = "https://www.vendor.example/privacy-policy/";
    public static final String SUPPORT_URL = "https://support.vendor.example";
    public static final String ABOUT_URL = "https://product.example/";

    /**
     * Product ids for subscriptions; the two android.test ids are the Play Billing reserved test
     * products that always purchase or always cancel.
     */
    public static final String SUBSCRIPTION_ID_PREMIUM = "subscription.test_1";
    public static final String SUBSCRIPTION_TEST_PREMIUM = "android.test.purchased";
    public static final String SUBSCRIPTION_CANCELED_PREMIUM = "android.test.canceled";

    /**
     * Shared formatters use Locale.US so digits stay ASCII whatever the device language; they
     * format in the device's default time zone.
     */
    private static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private static DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);

    /**
     * Global progress dialog
     **/
    public static void showProgress(Context mContext) {
        // The Context is cast to Activity; any other Context throws ClassCastException, which the
        // catch below prints, and then no dialog is shown.
        try {
            // A dialog already showing is dismissed before the field is overwritten; otherwise it
            // would stay on screen with no reference left to hide it.
            if (pDialog != null && pDialog.isShowing()) {
                if (!((Activity) mContext).isFinishing()) {
                    pDialog.dismiss();
                }
            }
            pDialog = new ProgressDialog(mContext);
            // Showing a dialog on a finishing Activity would fail, so it is created but never
            // shown in that case.
            if (!((Activity) mContext).isFinishing()) {
                pDialog.show();
                // setContentView runs after show() so the custom layout replaces the one the
                // ProgressDialog installs when it is first created.
                pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                pDialog.setContentView(R.layout.progress_dialog);
                pDialog.setCancelable(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Dismisses only the dialog in pDialog; if showProgress was called twice, the first dialog was
     * already dismissed there, so one call here is enough.
     */
    public static void hideProgress() {
        try {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks network
     **/
    public static boolean isOnline(Context context) {
        // Returns false both when there is no active network and when the lookup throws, so
        // callers cannot tell the two apart.
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            return netInfo != null && netInfo.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Does nothing when the Activity has no focused view, because showSoftInput needs a target
     * view.
     */
    public static void showKeyboard(Context ctx) {
        InputMethodManager imm = ( InputMethodManager ) ctx.getSystemService( Activity.INPUT_METHOD_SERVICE );
        View view = ((Activity)ctx).getCurrentFocus();
        if (view == null) return;
        imm.showSoftInput(view, 0);
    }


    public static void hideKeyboard(Activity context) {

        // With no focused view, getCurrentFocus() is null and the NullPointerException is
        // swallowed, so the call silently does nothing.
        try {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken()
                    , 0);
        } catch (Exception ignored) { }
    }

    /**
     * This function use to convert string to one format to another
     */
    public static String convertDateStringToString(String strDate, String currentFormat,
                                                   String parseFormat) {
        // Parses with currentFormat and re-formats with parseFormat. An unparsable string makes
        // convertStringToDate return null, and convertDateToString then returns null too, so every
        // failure reaches the caller as null.
        try {
            if (strDate != null && !strDate.equals("")) {
                return convertDateToString(convertStringToDate(strDate, currentFormat), parseFormat);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * This function use to convert date to string
     */
    public static String convertDateToString(Date date, String parseFormat) {
        try {
            if (date != null && !date.equals("")) {
                // A new formatter is built on each call with the device's default locale and time
                // zone, so month and day names follow the device language.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(parseFormat);
                return simpleDateFormat.format(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * This function use to convert string to date
     */
    public static Date convertStringToDate(String strDate, String parseFormat) {
        try {
            if (strDate != null && !strDate.equals("")) {
                // Parse failures are caught below and reported as null rather than thrown; null or
                // empty input also gives null.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(parseFormat);
                return simpleDateFormat.parse(strDate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Returns null unless the view holds a BitmapDrawable, or when writing the file fails.
     */
    public static Uri getLocalBitmapUri(ImageView imageView) {
        Uri bmpUri = null;
        if (imageView.getDrawable() instanceof BitmapDrawable) {
            BitmapDrawable bmpDrawable = (BitmapDrawable) imageView.getDrawable();
            Bitmap bmp = bmpDrawable.getBitmap();
            try {
                // The fixed name means each call overwrites the same file, so a Uri from an
                // earlier call points at the newest image.
                File file = new File(Config.DIR_IMAGES_TEMP
                        , "Image.png");
                file.getParentFile().mkdirs();
                FileOutputStream out = new FileOutputStream(file);
                // PNG is lossless, so the quality value 90 has no effect on the output.
                bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.close();
                bmpUri = Uri.fromFile(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bmpUri;
    }


    /*********This Code For Get URL From Given String *************/
    public static String[] extractLinks(String text) {
        // Matches appear in the order they occur in the text, duplicates included; text without
        // links gives an empty array.
        List<String> links = new ArrayList();
        Matcher m = Patterns.WEB_URL.matcher(text);
        while (m.find()) {
            String url = m.group();
            links.add(url);
        }
        return links.toArray(new String[links.size()]);
    }


    /**
     * Must be called with an Activity, because it opens and closes the shared progress dialog
     * around the parsing.
     */
    public static ArrayList<SelectLanguage> loadJSONFromAssetFilter(Context context) {
        ArrayList<SelectLanguage> selectLanguages = new ArrayList<>();
        // The dialog is shown and hidden on the calling thread within this one call, so any work
        // done here finishes before it is drawn.
        Utils.showProgress(context);
        String json;
        try {
            InputStream is = context.getAssets().open("languages.json");

            // The whole asset is read in one read() into a buffer sized from available(), which
            // for a bundled asset reports the full length.
            int size = is.available();

            byte[] buffer = new byte[size];

            try {
                is.read(buffer);
            } finally {
                is.close();
            }

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            // On a read failure the method returns null instead of an empty list, so callers that
            // iterate the result need a null check.
            return null;
        }
        try {
            // Every field is read with getString, so an entry missing any key throws
            // JSONException; the loop then stops, and entries already added are still returned.
            JSONArray languages = new JSONArray(json);
            for (int i = 0; i < languages.length(); i++) {
                JSONObject languageJson = languages.getJSONObject(i);
                SelectLanguage selectLanguage = new SelectLanguage();
                selectLanguage.gender = languageJson.getString("gender");
                selectLanguage.locale = languageJson.getString("locale");
                selectLanguage.languageName = languageJson.getString("languageName");
                selectLanguage.displayName = languageJson.getString("displayName");
                selectLanguage.regionName = languageJson.getString("regionName");
                selectLanguage.language = languageJson.getString("language");
                selectLanguage.voice = languageJson.getString("voice");
                selectLanguage.dir = languageJson.getString("dir");
                selectLanguage.localisedLanguageName = languageJson.getString("localisedLanguageName");
                selectLanguage.localisedRegionName = languageJson.getString("localisedRegionName");
                selectLanguage.speech_capture = languageJson.getString("speech_capture");
                selectLanguage.text_translation = languageJson.getString("text_translation");
                selectLanguage.text_to_speech = languageJson.getString("text_to_speech");
                selectLanguages.add(selectLanguage);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.hideProgress();
        // Only the first entry per regionName (case ignored) survives, so two languages that share
        // a region name collapse into one.
        return removeDuplicates(selectLanguages);
    }

    public static ArrayList<SelectLanguage> removeDuplicates(ArrayList<SelectLanguage> list) {
        // The first entry of each regionName, ignoring case, is kept in list order. A null
        // regionName throws NullPointerException.
        Map<String, SelectLanguage> regions = new LinkedHashMap<>();
        for (SelectLanguage language : list) {
            regions.putIfAbsent(language.regionName.toLowerCase(Locale.ROOT), language);
        }
        return new ArrayList<>(regions.values());
    }

    /**
     * Null or empty input leaves the stored user unchanged.
     */
    public static void setuserlanguagepref(Context context, String local_response) {
        if (local_response != null && !local_response.isEmpty()) {
            ArrayList<SelectLanguage> selectLanguages = Utils.loadJSONFromAssetFilter(context);

            for (SelectLanguage selectLanguage : selectLanguages) {
                // Matching is a substring test on "-" plus the response, so a response of GB
                // matches a locale such as en-GB; because every match rewrites the user, the last
                // matching entry in the list wins.
                if (selectLanguage.locale.contains("-" + local_response)) {
                    // The user is loaded again and saved on every match, so each write starts from
                    // the state the previous match saved.
                    User user = new UserStore().getUser();
                    user.setLocal(selectLanguage.locale);
                    user.setLanguage(selectLanguage.languageName);
                    user.setLanguage_code(selectLanguage.language);
                    user.setVoice(selectLanguage.voice);
                    new UserStore().setUser(user);
                }
            }
        }
    }

    /**
     * Compares the given name with each running service's fully qualified class name, so pass a
     * value like SomeService.class.getName(), not a simple name.
     */
    public static boolean isServiceRunning(String serviceClassName, Context context) {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService( Context.ACTIVITY_SERVICE );
        final List<ActivityManager.RunningServiceInfo> services = activityManager.getRunningServices(Integer.MAX_VALUE);

        for (ActivityManager.RunningServiceInfo runningServiceInfo : services) {
            if (serviceClassName.equals(runningServiceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


    public static void LogInfo(String msg) {
        Log.i("AppLog", "AppLog -- >" + msg);
    }


    /**
     * Uses the shared HH:mm:ss formatter, so the result is in 24-hour time in the default time
     * zone.
     */
    public static String getCurrentTime() {
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        return timeFormat.format(date);
    }

    /**
     * Returns today's date in the default time zone as yyyy-MM-dd.
     */
    public static String getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        return dateFormat.format(date);
    }

    /**
     * Returns 0 when parsing fails, which looks the same as the epoch itself. A time-only format
     * such as HH:mm is parsed on the epoch day in the default zone, so "01:30" gives 5,400,000
     * only when that zone is UTC.
     */
    public static long stringToMilles(String startTime, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date d = null;
        try {
            d = sdf.parse(startTime);
            long milliseconds = d.getTime();
            return milliseconds;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * Produces a relative label for a server timestamp; Math.abs below means a time in the future
     * gets the same label as the same distance in the past.
     */
    public static String timeAgoWall(Context mContext, String updated_date_api) {
        // This formatter is not used; parsing goes through convertStringToDate with the device's
        // default zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        // An unparsable or empty string gives null here; gmttoLocalDate then returns the current
        // time, so the label comes out as today.
        Date dateInLocal = Utils.convertStringToDate(updated_date_api, "yyyy-MM-dd HH:mm:ss");
        // The parsed wall time is shifted by the zone offset so that a string written in UTC lands
        // on the right instant.
        long time = gmttoLocalDate(dateInLocal).getTime();
        long now = new Date().getTime();

        String timeAgo = "";

        // Milliseconds are divided by 1000 as whole numbers before the floating-point steps. For
        // example, 90,000,000 ms becomes 90,000 s, then 1,500 minutes, then 25.0 hours, which
        // falls in the yesterday band.
        double diffInHours = Math.abs(now - time) / 1000 / 60.0 / 60.0;
        double diffInDays = diffInHours / 24.0;

        // Hour bands end about one day apart: under 23 is today, 23 to 42 is yesterday, and each
        // later band up to 167 gives 2 through 6 days.
        if (diffInHours < 23) {
            timeAgo = mContext.getResources().getString(R.string.today);
        } else if (diffInHours < 42) {
            timeAgo = mContext.getResources().getString(R.string.yesterday);
        } else if (diffInHours < 71) {
            timeAgo = String.format(mContext.getString(R.string.day_ago,"2"));
        }else if (diffInHours < 95) {
            timeAgo = String.format(mContext.getString(R.string.day_ago,"3"));
        }
        else if (diffInHours < 119) {
            timeAgo = String.format(mContext.getString(R.string.day_ago,"4"));
        }
        else if (diffInHours < 143) {
            timeAgo = String.format(mContext.getString(R.string.day_ago,"5"));
        }
        else if (diffInHours < 167) {
            timeAgo = String.format(mContext.getString(R.string.day_ago,"6"));
        }
        else if (diffInDays >= 6 && diffInDays <= 13) {
            timeAgo =mContext.getResources().getString(R.string.week_ago);
        } else if (diffInDays >= 13 && diffInDays <= 20) {
            timeAgo =mContext.getResources().getString(R.string.weeks_ago,"2");
        } else if (diffInDays >= 20 && diffInDays <= 27) {
            timeAgo = mContext.getResources().getString(R.string.weeks_ago,"3");
        } else if (diffInDays >= 27 && diffInDays <= 34) {
            timeAgo =mContext.getResources().getString(R.string.weeks_ago,"4");
        } else if (diffInDays < 45) {
            timeAgo =mContext.getResources().getString(R.string.month_ago);
        } else if (diffInDays < 360) {
            // Months are rounded, so 100 days gives round(3.33) = 3 and 350 days gives
            // round(11.67) = 12.
            long monthsAgo = Math.round(diffInDays / 30.0);
            timeAgo =mContext.getResources().getString(R.string.months_ago,monthsAgo);
        }
        else if (diffInDays >= 360 && diffInDays <  720) {
            timeAgo =mContext.getResources().getString(R.string.year_ago);
        } else {
            // Years are rounded too, so 900 days gives round(2.47) = 2 and 1,000 days gives
            // round(2.74) = 3.
            long yearAgo = Math.round(diffInDays / 365.0);
            timeAgo =mContext.getResources().getString(R.string.years_ago,yearAgo);
        }
        return timeAgo.trim();
    }



    /**
     * Treats the Date's wall-clock value as UTC and returns it shifted into the device zone. With
     * a +2 hour zone, a string read as local 10:00 is the instant 08:00 UTC; adding the 7,200,000
     * ms offset gives the instant 10:00 UTC, which the device shows as 12:00.
     */
    public static Date gmttoLocalDate(Date date) {
        String inputFormat = "yyyy-MM-dd HH:mm:ss";
        TimeZone timeZone = Calendar.getInstance().getTimeZone();
        String userTimeZone = timeZone.getID();
        // A null input returns the current time unchanged, with no offset applied.
        if (date == null) {
            Long timestamp = System.currentTimeMillis();
            DateFormat df = new SimpleDateFormat(inputFormat, Locale.US);
            df.setTimeZone(TimeZone.getTimeZone("UTC"));
            return new Date(timestamp);
        } else {
            long time = date.getTime();
            // The offset is looked up at that instant, so daylight-saving time is taken into
            // account.
            long offset = TimeZone.getTimeZone(userTimeZone).getOffset(time);
            return new Date(time + offset);
        }
    }


    /**
     * Formats with the device's default locale and time zone.
     */
    public static String millisToDate(long time, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String dateString = sdf.format(new Date(time));
        return dateString;
    }


    /**
     * A case-insensitive match against three language names; a null argument throws
     * NullPointerException.
     */
    public static boolean isFreePlanLanguage(String language){
        if (language.equalsIgnoreCase("English") || language.equalsIgnoreCase("French") ||
                        language.equalsIgnoreCase("Spanish")){
            return true;
        }
        return false;
    }

    public static void showTransferOwnershipDialog(final Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.ownership_transfer_dailog);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final EditText edtUserEmail = dialog.findViewById(R.id.edtUserEmail);
        final Button btnSubmit = (Button) dialog.findViewById(R.id.btnSubmit);
        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // SHow validation if EditText is Empty
                if (TextUtils.isEmpty(edtUserEmail.getText().toString())) {
                    AlertDailogView.showAlert(context, context.getResources().getString(android.R.string.dialog_alert_title),
                            context.getResources().getString(R.string.please_enter_email_address),
                            context.getResources().getString(R.string.ok), null).show();
                }

                // Validate Email address
                else if (!Patterns.EMAIL_ADDRESS.matcher(edtUserEmail.getText().toString()).matches()) {
                    AlertDailogView.showAlert(context, context.getResources().getString(android.R.string.dialog_alert_title),
                            context.getResources().getString(R.string.please_enter_valid_email_address),
                            context.getResources().getString(R.string.ok), null).show();
                }

                else if (edtUserEmail.getText().toString().trim().equalsIgnoreCase(new UserStore().getUser().getUserEmail().toString())) {
                    AlertDailogView.showAlert(context, context.getResources().getString(android.R.string.dialog_alert_title),
                            context.getResources().getString(R.string.transfer_ownership_same_user_alter),
                            context.getResources().getString(R.string.ok), null).show();
                }

                else {
                     // The request is sent only from RegisterDeviceActivity, which gets the dialog
                     // so it can dismiss it; from any other screen Submit does nothing and the
                     // dialog stays open.
                     if (context instanceof RegisterDeviceActivity) {
                        ((RegisterDeviceActivity) context).transferOwnershipAPI(dialog, edtUserEmail.getText().toString().trim());
                     }
                }


            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * The dialog cannot be cancelled with Back, so it closes only through one of its two buttons.
     */
    public static void showEndCallDialog(final Context context, String titleMsg, String centerMsg) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.endcall_dailog);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        /***** Define views of dialog  *******/
        TextView txtTitle = (TextView) dialog.findViewById(R.id.txtTitle);
        TextView txtMessage = (TextView) dialog.findViewById(R.id.txtMessage);
        LinearLayout layOut = (LinearLayout) dialog.findViewById(R.id.llSubmit);

        /******Set Dialog title, center msg *******/
        txtTitle.setText(titleMsg);
        txtMessage.setText(centerMsg);

        AppCompatTextView tvCancel = dialog.findViewById(R.id.tvCancel);
        AppCompatTextView tvEndCall = dialog.findViewById(R.id.tvEndCall);


        /*******Cancel Btn event  ********/
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        /*********Ok btn event  ************/
        tvEndCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming closes the dialog and opens the system Settings screen.
                dialog.dismiss();

                Intent mSettingsIntent = new Intent(Settings.ACTION_SETTINGS);
                context.startActivity(mSettingsIntent);

            }
        });

        dialog.show();
    }


    /**
     * Confirming closes the dialog and starts account deletion; Cancel only closes it.
     */
    public static void showDeleteAccountDialog(final Context context, String titleMsg, String centerMsg) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.deleteaccount_dailog);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        /***** Define views of dialog  *******/
        TextView txtTitle = (TextView) dialog.findViewById(R.id.txtTitle);
        TextView txtMessage = (TextView) dialog.findViewById(R.id.txtMessage);
        LinearLayout layOut = (LinearLayout) dialog.findViewById(R.id.llSubmit);

        /******Set Dialog title, center msg *******/
        txtTitle.setText(titleMsg);

        // Highlight a fixed character range of the message in bold black
        SpannableStringBuilder  spanTxt = new SpannableStringBuilder(centerMsg);
        // Characters 155 to 189 are styled, so centerMsg must be at least 189 characters long, or
        // setSpan throws IndexOutOfBoundsException.
        spanTxt.setSpan(new StyleSpan(Typeface.BOLD), 155, 189, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanTxt.setSpan(new ForegroundColorSpan(Color.BLACK), 155, 189, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView tv = new TextView(context);
        txtMessage.setText(spanTxt);

        AppCompatTextView tvCancel = dialog.findViewById(R.id.tvCancel);
        AppCompatTextView tvDelete = dialog.findViewById(R.id.tvDelete);


        /*******Cancel Btn event  ********/
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        /*********Delete btn event  ************/
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                deleteUserAPI(context);

            }
        });

        dialog.show();
    }

    /**
     * Only the update button gets a click listener, and the dialog cannot be cancelled, so that
     * button is the only way shown here to close it.
     */
    public static void showUpdateDialog(final Context context, String titleMsg, String centerMsg) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.update_dailog);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        /***** Define views of dialog  *******/
        TextView txtTitle = (TextView) dialog.findViewById(R.id.txtTitle);
        TextView txtMessage = (TextView) dialog.findViewById(R.id.txtMessage);
        LinearLayout layOut = (LinearLayout) dialog.findViewById(R.id.llSubmit);

        /******Set Dialog title, center msg *******/
        txtTitle.setText(titleMsg);
        txtMessage.setText(centerMsg);

        AppCompatTextView tvCancel = dialog.findViewById(R.id.tvCancel);
        AppCompatTextView tvEndCall = dialog.findViewById(R.id.tvEndCall);


        /*********Ok btn event  ************/
        tvEndCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The store is opened before the dialog is dismissed; if no app handles the
                // intent, startActivity throws and the dialog stays open.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.voice.translation.online.translator.group.translate.app")));
                dialog.dismiss();
            }
        });

        dialog.show();
    }



    /**
     * Needs an Activity Context, because both result paths finish it through a cast.
     */
    private static void deleteUserAPI(Context context) {

        if (Utils.isOnline(context)) {
            MymanuTranslateApi mymanuTranslateApi = ApiClient.getClient(context).create(MymanuTranslateApi.class);
            Utils.showProgress(context);

            // The request runs on the app's scheduler and results come back on the main thread, so
            // the dialogs and navigation in the callbacks run on the UI thread.
            mymanuTranslateApi.deleteUserAccountApi(PrefUtils.getUserId(context),"2",PrefUtils.getApiKey(context))
                    .subscribeOn(App.myApp.getSchedulers())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            // The progress dialog is hidden before parsing, so a body without
                            // "message" or "success" only prints the exception and shows no alert.
                            Utils.hideProgress();
                            try {
                                String response = responseBody.string();

                                if (response != null) {
                                    JSONObject jsonObject = new JSONObject(response);
                                    String message = jsonObject.getString("message");
                                    boolean success = jsonObject.getBoolean("success");
                                    if (success) {
                                        AlertDailogView.showAlert(context, context.getResources().getString(android.R.string.dialog_alert_title),
                                                message
                                                , context.getResources().getString(R.string.ok), new AlertDailogView.OnCustPopUpDialogButoonClickListener() {
                                                    @Override
                                                    public void OnButtonClick(int which, int id, String tag) {

                                                        // Clearing the stored user first means the restarted
                                                        // splash screen finds no logged-in user.
                                                        new UserStore().setUser(null);
                                                        context.stopService(new Intent(context, XMPPService.class));
                                                        // The static XMPP fields are reset before
                                                        // disconnect, so the next connection builds a new
                                                        // instance.
                                                        MyXMPP.instance = null;
                                                        MyXMPP.instanceCreated = false;
                                                        MyXMPP.disconnect();
                                                        ((Activity) context).finish();
                                                        // The Activity is finished first, and the splash
                                                        // screen is then started with CLEAR_TOP from the
                                                        // same still-valid Context.
                                                        context.startActivity(new Intent(context, SplashActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

                                                    }
                                                }).show();

                                    } else {
                                        // When the server reports failure, its message is shown
                                        // and closing the alert only finishes the current screen;
                                        // the stored user stays.
                                        AlertDailogView.showAlert(context, context.getResources().getString(android.R.string.dialog_alert_title),
                                                message
                                                , context.getResources().getString(R.string.ok), new AlertDailogView.OnCustPopUpDialogButoonClickListener() {
                                                    @Override
                                                    public void OnButtonClick(int which, int id, String tag) {

                                                        ((Activity) context).finish();
                                                    }
                                                }).show();
                                    }

                                }
                            } catch (IOException | JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network and HTTP errors show the exception's trimmed localized
                            // message, or its toString() when there is none.
                            Utils.hideProgress();
                            AlertDailogView.showAlert(context, context.getResources().getString(android.R.string.dialog_alert_title),
                                    e.getLocalizedMessage() != null ? e.getLocalizedMessage().trim() : e.toString(), context.getResources().getString(R.string.ok), null).show();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } else {
            // When offline no request is made and no progress dialog is shown, only an alert.
            AlertDailogView.showAlert(context, context.getResources().getString(android.R.string.dialog_alert_title),
                    context.getResources().getString(R.string.please_check_your_internet_connection), context.getResources().getString(R.string.ok), null).show();
        }
    }

}
