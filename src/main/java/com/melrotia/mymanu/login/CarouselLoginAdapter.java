/*
 * Runs a three-page ViewPager of sign-in (page 0), registration (page 1) and forgotten-password
 * (page 2) forms, and wires each page's buttons to local validation, the app's API client and
 * Google or Facebook sign-in. instantiateItem stores each page's binding in a field that the
 * validate, reset and request methods later read, so those methods work only after their page has
 * been inflated. Every request to the app's server first shows one shared progress dialog and then
 * replies through a StandardCallback subclass, which hides the dialog, parses the JSON body and
 * routes it to a success hook or an error-code hook. A successful email login stores the returned
 * user and picks the next activity from that user's region and language code. Facebook results
 * reach this adapter only if the host activity passes its activity results to the manager returned
 * by getCallbackManager.
 */
package com.melrotia.mymanu.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.melrotia.mymanu.login.api.MyManuApiImplementation;
import com.melrotia.mymanu.login.databinding.MymanuForgotBinding;
import com.melrotia.mymanu.login.databinding.MymanuLoginBinding;
import com.melrotia.mymanu.login.databinding.MymanuRegisterBinding;
import com.melrotia.mymanu.login.model.User;
import com.melrotia.mymanu.login.persist.SharedPreferencesModel;
import com.melrotia.mymanu.login.persist.UserStore;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarouselLoginAdapter extends PagerAdapter {

    /**
     * Checked against the whole password with matches(): the first lookahead needs a digit
     * somewhere, the second an uppercase letter somewhere, and .{4,} needs at least four
     * characters. For example "Abc1" passes, "abc1" fails for lack of an uppercase letter, and
     * "ABCD" fails for lack of a digit.
     */
    private static final String PASSWORD_PATTERN = "((?=.*\\d)(?=.*[A-Z]).{4,})";
    public static final String PRIVACY_POLICY_URL = "https://www.company.example/privacy-policy/";
    public static final String TERMS_OF_SERVICE_URL = "https://www.company.example/terms-of-use/";

    /**
     * Activity opened after login when the stored user has both a non-empty region and a language
     * code.
     */
    private final Class dashboardClass;
    /**
     * Activity opened with the extra type "Onboard" when the stored user has a region but no
     * language code.
     */
    private final Class languageClass;
    public FragmentActivity mContext;
    /**
     * Activity opened after login when the stored user's region is null or empty.
     */
    private final Class nextClass;
    /**
     * Built once in the constructor from applicationType and serverSwitch; every call to the app's
     * server in this adapter goes through it.
     */
    private final MyManuApiImplementation myManuApiImplementation;
    public Intent intent;
    /**
     * Used only by getIdToken to build the Google sign-in intent.
     */
    private final GoogleApiClient mGoogleApiClient;
    /**
     * Shared by every facebook_setup registration; its callbacks fire only when the host activity
     * forwards onActivityResult to it.
     */
    private CallbackManager callbackManager;
    /**
     * Shown by showProgress before each server request and hidden by hideProgress when that
     * request answers or fails.
     */
    private final ProgressDialog pDialog;
    /**
     * Set when instantiateItem inflates the matching page and replaced each time that page is
     * re-created; null before the first inflation.
     */
    private MymanuLoginBinding mymanuLoginBinding;
    private MymanuRegisterBinding mymanuRegisterBinding;
    private MymanuForgotBinding mymanuForgotBinding;
    private final int applicationType;
    /**
     * Refreshed from the package manager on every instantiateItem call and sent with each email
     * login.
     */
    String versionName;
    AudioManager audio;

    /**
     * The context must be a FragmentActivity because Google auto-management,
     * startActivityForResult and the Facebook login all run against it; applicationType and
     * serverSwitch only configure the API client.
     */
    public CarouselLoginAdapter(Class nextClass,Class dashboardClass,Class languageClass,FragmentActivity context,int applicationType, boolean serverSwitch) {
        this.applicationType = applicationType;
        this.mContext = context;
        this.nextClass = nextClass;
        this.dashboardClass = dashboardClass;
        this.languageClass = languageClass;
        myManuApiImplementation = new MyManuApiImplementation(applicationType, serverSwitch);
        pDialog = new ProgressDialog(mContext);

        // Indeterminate and not cancelable, so the spinner cannot be dismissed by the user and
        // stays until hideProgress runs.
        pDialog.setIndeterminate(true);
        pDialog.setCancelable(false);

        // Sign-in options that ask Google for an ID token and the account's email address.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_GOOGLE_CLIENT_ID")
                .requestEmail()
                .build();

        // enableAutoManage ties the client's connect and disconnect to the activity's lifecycle,
        // so no code here connects or disconnects it.
        mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                .enableAutoManage(mContext, new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(ConnectionResult connectionResult) {
                    }
                })
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        callbackManager = CallbackManager.Factory.create();
    }

    /**
     * Package-private so the host activity can reach the manager and forward its activity results
     * for the Facebook flow.
     */
    CallbackManager getCallbackManager() { return callbackManager; }
    MyManuApiImplementation getMyManuApiImplementation() { return myManuApiImplementation; }

    @Override
    public int getCount() {
        // Fixed page count; instantiateItem maps positions 0, 1 and 2 to the sign-in, register and
        // forgot-password layouts.
        return 3;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager destroy and re-create every page on
        // notifyDataSetChanged, so each such call re-inflates the layouts, replaces the binding
        // fields and starts the forms from their layouts again.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated root view as the page key, so an identity check is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        ViewDataBinding binding = null;
        // The version name is read again on each page inflation; login() sends whatever value was
        // read last.
        try {
            PackageManager manager = mContext.getPackageManager();
            PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        // getCount limits positions to 0, 1 and 2, the three branches below.
        if (position == 0) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.mymanu_login, container, false);
            mymanuLoginBinding = (MymanuLoginBinding) binding;
            // Turning off long-click keeps the copy and paste menu from opening on the password
            // field.
            mymanuLoginBinding.etPassword.setLongClickable(false);
            // Each time the sign-in page is inflated, both phrase entries in shared preferences
            // are reset to empty strings; apply() writes them asynchronously.
            SharedPreferencesModel.SHARED_PREFERENCES.edit().putString("phrases_local", "").apply();
            SharedPreferencesModel.SHARED_PREFERENCES.edit().putString("phrases_local_voice", "").apply();
            audio = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);

            // Validation runs before any request: the first failing rule's message is shown in an
            // alert, and login() runs only when validateLogin returns null.
            mymanuLoginBinding.tvlogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeKeyboard(mContext,v);
                    String errMsg = validateLogin();
                    if (errMsg != null) {
                        AlertDailogView.showAlert(mContext, mContext.getResources().getString(android.R.string.dialog_alert_title), errMsg,mContext.getResources().getString(R.string.ok), null).show();
                    } else {
                        login();
                    }
                }
            });


            // Both social buttons here start the same flows as the matching buttons on the
            // register page.
            mymanuLoginBinding.imgGooglePlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    googlePlusLogin();
                }
            });

            mymanuLoginBinding.imgFacebook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    facebookLogin();
                }
            });

            // The container is cast to ViewPager, so this adapter must be attached to one; index 2
            // is the forgot-password form and false switches pages without animation.
            mymanuLoginBinding.tvClickHere.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((ViewPager) container).setCurrentItem(2, false);
                }
            });

            // Jumps to the registration form at index 1, again without animation.
            mymanuLoginBinding.tvSignUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ViewPager) container).setCurrentItem(1, false);
                }
            });

            // The terms and privacy links open an ACTION_VIEW intent, so the system picks the app
            // that shows the page.
            mymanuLoginBinding.tvTerms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(TERMS_OF_SERVICE_URL));
                    mContext.startActivity(intent);
                }
            });

            mymanuLoginBinding.tvPrivacy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_POLICY_URL));
                    mContext.startActivity(intent);
                }
            });
        }  else if (position == 1) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.mymanu_register, container, false);
            mymanuRegisterBinding = (MymanuRegisterBinding) binding;

            mymanuRegisterBinding.tvSignIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ViewPager) container).setCurrentItem(0, false);
                }
            });
            mymanuRegisterBinding.etPassword.setLongClickable(false);
            mymanuRegisterBinding.etConfirmPassword.setLongClickable(false);

            mymanuRegisterBinding.cbkTOC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        mymanuRegisterBinding.cbkTOC.setChecked(true);
                    } else {
                        mymanuRegisterBinding.cbkTOC.setChecked(false);
                    }
                }
            });

            // Fetches the terms text only when online; the reply is expected to be JSON whose data
            // array holds, in its first object, HTML under page_content, which is shown in a
            // WebView inside a dialog with a Close button.
            mymanuRegisterBinding.tvTOC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (isOnline(mContext)) {
                        showProgress(mContext);
                        myManuApiImplementation.getTermsAndConditions(new Callback<String>() {
                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {
                                // Hidden before the status check so the spinner closes whatever
                                // the outcome; an unsuccessful HTTP reply shows nothing further.
                                hideProgress();
                                if (response.isSuccessful()) {
                                    try {
                                        JsonObject jsonObject = new Gson().fromJson(response.body(), JsonObject.class);
                                        WebView wv = new WebView(mContext);
                                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                        builder.setTitle("Terms & Conditions");
                                        // loadData with "text/html" renders the server's markup
                                        // straight into the WebView.
                                        wv.loadData(jsonObject.getAsJsonArray("data").get(0).getAsJsonObject().get("page_content").getAsString(), "text/html", "utf-8");
                                        builder.setView(wv);
                                        builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.show();
                                    } catch (Exception e) {
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<String> call, Throwable t) {
                                hideProgress();
                            }
                        });

                    } else {
                        AlertDailogView.showAlert(mContext, mContext.getResources().getString(android.R.string.dialog_alert_title), mContext.getResources().getString(R.string.please_check_your_internet_connection), mContext.getResources().getString(R.string.ok), null).show();
                    }


                }
            });

            // Same order as the sign-in page: validate, show the first error, otherwise call
            // register().
            mymanuRegisterBinding.tvSignup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeKeyboard(mContext,v);
                    String errMsg = validateRegister();
                    if (errMsg != null) {
                        AlertDailogView.showAlert(mContext, mContext.getResources().getString(android.R.string.dialog_alert_title), errMsg,mContext.getResources().getString(R.string.ok), null).show();
                    } else {
                        register();
                    }
                }
            });

            mymanuRegisterBinding.imgGooglePlusRegister.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    googlePlusLogin();
                }
            });

            mymanuRegisterBinding.imgFacebookRegister.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    facebookLogin();
                }
            });
        } else if (position == 2) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.mymanu_forgot, container, false);
            mymanuForgotBinding = (MymanuForgotBinding) binding;
            // The label text is wrapped in bold and underline tags and rendered through
            // Html.fromHtml.
            String html = "<B><U>" + mContext.getString(R.string.back_to_log_in) + "</U></B>";
            mymanuForgotBinding.tvBackToLogin.setText(Html.fromHtml(html));
            // Only an accepted email address reaches forgotPassword(); otherwise the first error
            // is shown in an alert.
            mymanuForgotBinding.tvForgotPassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeKeyboard(mContext,v);
                    String errMsg = validateForgotPassword();
                    if (errMsg != null) {
                        AlertDailogView.showAlert(mContext, mContext.getResources().getString(android.R.string.dialog_alert_title), errMsg,mContext.getResources().getString(R.string.ok), null).show();
                    } else {
                        forgotPassword();
                    }
                }
            });

            mymanuForgotBinding.tvSignIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ViewPager) container).setCurrentItem(0, false);
                }
            });
        }

        // The root view is both attached to the container and returned as the page key that
        // destroyItem removes and isViewFromObject compares.
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    /**
     * Sends the trimmed email; the reply goes to forgotPasswordCallback, or an offline user gets
     * the connection alert and no request is made.
     */
    private void forgotPassword() {
        if (isOnline(mContext)) {
            showProgress(mContext);
            myManuApiImplementation.forgotPassword(mymanuForgotBinding.etEmail.getText().toString().trim(), forgotPasswordCallback);
        } else {
            AlertDailogView.showAlert(mContext, mContext.getResources().getString(android.R.string.dialog_alert_title), mContext.getResources().getString(R.string.please_check_your_internet_connection), mContext.getResources().getString(R.string.ok), null).show();
        }
    }

    /**
     * All four fields are trimmed before sending, while validateRegister checked the raw text, so
     * a password typed with surrounding spaces is validated with them and sent without them.
     */
    private void register() {
        if (isOnline(mContext)) {
            showProgress(mContext);
            myManuApiImplementation.register(mymanuRegisterBinding.etName.getText().toString().trim(), mymanuRegisterBinding.etEmail.getText().toString().trim(), mymanuRegisterBinding.etPassword.getText().toString().trim(), mymanuRegisterBinding.etConfirmPassword.getText().toString().trim(), registerCallback);
        } else {
            AlertDailogView.showAlert(mContext, mContext.getResources().getString(android.R.string.dialog_alert_title), mContext.getResources().getString(R.string.please_check_your_internet_connection), mContext.getResources().getString(R.string.ok), null).show();
        }
    }

    /**
     * Sends the trimmed email and password, the notification device token from shared preferences
     * (an empty string when none is saved) and the version name read in instantiateItem; the reply
     * goes to loginCallback.
     */
    private void login() {
        if (isOnline(mContext)) {
            showProgress(mContext);
            myManuApiImplementation.login(mymanuLoginBinding.etEmail.getText().toString().trim(), mymanuLoginBinding.etPassword.getText().toString().trim(), SharedPreferencesModel.SHARED_PREFERENCES.getString("device_token_for_notification",""), versionName, loginCallback);
        } else {
            AlertDailogView.showAlert(mContext, mContext.getResources().getString(android.R.string.dialog_alert_title), mContext.getResources().getString(R.string.please_check_your_internet_connection), mContext.getResources().getString(R.string.ok), null).show();
        }
    }

    /**
     * Static helper usable from any screen; a null view is skipped because the window token comes
     * from the view.
     */
    public static void closeKeyboard(Context c, View v) {
        if (v != null) {
            InputMethodManager imm = (InputMethodManager)
                    c.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the root view that instantiateItem added; the page's binding field still points
        // at the detached views until that page is inflated again.
        container.removeView((View) object);
    }

    /**
     * Returns null when every rule passes, otherwise the first failing rule's message after
     * focusing the offending field. Rules run in order: empty email, malformed email, empty
     * password, fewer than four characters, then missing digit or uppercase letter. For "abc" the
     * length rule fires first, so the user sees the length message rather than the digit and
     * uppercase one.
     */
    private String validateLogin() {
        String errMsg = null;
        if (TextUtils.isEmpty(mymanuLoginBinding.etEmail.getText().toString())) {
            errMsg = mContext.getResources().getString(R.string.please_enter_email_address);
            mymanuLoginBinding.etEmail.requestFocus();
        } else if (!android.util.Patterns.EMAIL_ADDRESS.matcher(mymanuLoginBinding.etEmail.getText().toString()).matches()) {
            errMsg = mContext.getResources().getString(R.string.please_enter_valid_email_address);
            mymanuLoginBinding.etEmail.requestFocus();
        } else if (TextUtils.isEmpty(mymanuLoginBinding.etPassword.getText().toString())) {
            errMsg = mContext.getResources().getString(R.string.please_enter_password);
            mymanuLoginBinding.etPassword.requestFocus();
        } else if (mymanuLoginBinding.etPassword.getText().toString().length() < 4) {
            errMsg = mContext.getResources().getString(R.string.please_enter_minimum_4_digit_for_password);
            mymanuLoginBinding.etPassword.requestFocus();
        } else if (!validatePassword(mymanuLoginBinding.etPassword.getText().toString())) {
            errMsg = mContext.getResources().getString(R.string.please_enter_1_uppercase_amp_1_number);
            mymanuLoginBinding.etPassword.requestFocus();
        }
        return errMsg;
    }
    /**
     * After a non-empty name it applies the same email and password rules as validateLogin, then
     * requires a non-empty confirmation equal to the password once both are trimmed, so "Abc1 "
     * and "Abc1" match, and finally the terms checkbox, whose failure focuses no field.
     */
    private String validateRegister() {
        String errMsg = null;
        if (TextUtils.isEmpty(mymanuRegisterBinding.etName.getText().toString())) {
            errMsg = mContext.getResources().getString(R.string.please_enter_your_name);
            mymanuRegisterBinding.etName.requestFocus();
        }  else if (TextUtils.isEmpty(mymanuRegisterBinding.etEmail.getText().toString())) {
            errMsg = mContext.getResources().getString(R.string.please_enter_email_address);
            mymanuRegisterBinding.etEmail.requestFocus();
        } else if (!android.util.Patterns.EMAIL_ADDRESS.matcher(mymanuRegisterBinding.etEmail.getText().toString()).matches()) {
            errMsg = mContext.getResources().getString(R.string.please_enter_valid_email_address);
            mymanuRegisterBinding.etEmail.requestFocus();
        } else if (TextUtils.isEmpty(mymanuRegisterBinding.etPassword.getText().toString())) {
            errMsg = mContext.getResources().getString(R.string.please_enter_password);
            mymanuRegisterBinding.etPassword.requestFocus();
        } else if (mymanuRegisterBinding.etPassword.getText().toString().length() < 4) {
            errMsg = mContext.getResources().getString(R.string.please_enter_minimum_4_digit_for_password);
            mymanuRegisterBinding.etPassword.requestFocus();
        } else if (!validatePassword(mymanuRegisterBinding.etPassword.getText().toString())) {
            errMsg = mContext.getResources().getString(R.string.please_enter_1_uppercase_amp_1_number);
            mymanuRegisterBinding.etPassword.requestFocus();
        } else if (TextUtils.isEmpty(mymanuRegisterBinding.etConfirmPassword.getText().toString())) {
            errMsg = mContext.getResources().getString(R.string.please_confirm_your_password);
            mymanuRegisterBinding.etConfirmPassword.requestFocus();
        } else if (!mymanuRegisterBinding.etConfirmPassword.getText().toString().trim().equals(mymanuRegisterBinding.etPassword.getText().toString().trim())) {
            errMsg = mContext.getResources().getString(R.string.password_amp_confirmed_password_do_not_match);
            mymanuRegisterBinding.etConfirmPassword.requestFocus();
        } else if (!mymanuRegisterBinding.cbkTOC.isChecked()) {
            errMsg = mContext.getResources().getString(R.string.please_accept_terms_amp_conditions);
        }
        return errMsg;
    }
    /**
     * Being static, it can check a password without an adapter; the pattern is compiled again on
     * each call.
     */
    public static boolean validatePassword(String pass) {
        Pattern pattern = Pattern.compile(PASSWORD_PATTERN);
        Matcher matcher = pattern.matcher(pass);
        return matcher.matches();
    }
    /**
     * Only the email is checked, with the same empty and format rules as the other forms.
     */
    private String validateForgotPassword() {
        String errMsg = null;
        if (TextUtils.isEmpty(mymanuForgotBinding.etEmail.getText().toString())) {
            errMsg = mContext.getResources().getString(R.string.please_enter_email_address);
            mymanuForgotBinding.etEmail.requestFocus();
        }  else if (!android.util.Patterns.EMAIL_ADDRESS.matcher(mymanuForgotBinding.etEmail.getText().toString()).matches()) {
            errMsg = mContext.getResources().getString(R.string.please_enter_valid_email_address);
            mymanuForgotBinding.etEmail.requestFocus();
        }
        return errMsg;
    }
    /**
     * The reset methods write straight into the stored bindings, so each needs its page to have
     * been inflated at least once.
     */
    public void resetAllfieldsRegister() {
        mymanuRegisterBinding.etName.setText("");
        mymanuRegisterBinding.etPassword.setText("");
        mymanuRegisterBinding.etEmail.setText("");
        mymanuRegisterBinding.etConfirmPassword.setText("");
        mymanuRegisterBinding.cbkTOC.setChecked(false);
    }
    public void resetLogin(){
        mymanuLoginBinding.etEmail.setText("");
        mymanuLoginBinding.etPassword.setText("");
    }
    public void resetForgotPassword(){
        mymanuForgotBinding.etEmail.setText("");
    }

    //google login
    private void getIdToken() {
        // Starts the Google sign-in screen with request code 9002; the account and ID token come
        // back to the host activity's onActivityResult under that code, not to this adapter.
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        mContext.startActivityForResult(signInIntent, 9002);
    }

    /**
     * Checks connectivity first so an offline user gets the standard alert instead of the sign-in
     * screen.
     */
    public void googlePlusLogin() {
        if (isOnline(mContext)) {
            getIdToken();
        } else {
            AlertDailogView.showAlert(mContext, mContext.getResources().getString(android.R.string.dialog_alert_title), mContext.getResources().getString(R.string.please_check_your_internet_connection), mContext.getResources().getString(R.string.ok), null).show();
        }
    }
    /**
     * The context argument is ignored; the dialog built in the constructor is always the one
     * shown.
     */
    public void showProgress(Context context) {
        pDialog.show();
    }

    public void hideProgress() {
        // The isShowing guard lets this run even when no request is in flight or the dialog is
        // already closed.
        if (pDialog != null) {
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
    }

    /**
     * Order matters: revoke any earlier Facebook session, register the login callback, then start
     * the login. Each call registers a new callback on the same callbackManager.
     */
    public void facebookLogin() {
        if (isOnline(mContext)) {
            disconnectFromFacebook();
            facebook_setup();
            // Asks for the public_profile, user_friends and pages_messaging_phone_number read
            // permissions.
            LoginManager.getInstance().logInWithReadPermissions(mContext, Arrays.asList("public_profile", "user_friends","pages_messaging_phone_number"));
        } else {
            AlertDailogView.showAlert(mContext, mContext.getResources().getString(android.R.string.dialog_alert_title), mContext.getResources().getString(R.string.please_check_your_internet_connection), mContext.getResources().getString(R.string.ok), null).show();
        }
    }

    //fb login
    public void disconnectFromFacebook() {
        // With no current access token there is nothing to revoke, so the method returns.
        if (AccessToken.getCurrentAccessToken() == null) {
            return;
        }

        // A DELETE on /me/permissions revokes the app's permissions for the current token; logOut
        // runs only when that asynchronous request completes, whatever its response.
        new GraphRequest(AccessToken.getCurrentAccessToken(), "/me/permissions/", null, HttpMethod.DELETE, new GraphRequest
                .Callback() {
            @Override
            public void onCompleted(GraphResponse graphResponse) {
                LoginManager.getInstance().logOut();
            }
        }).executeAsync();
    }

    /**
     * On success a Graph "me" request runs first, and only inside its completion callback is the
     * Facebook access token sent to the app's server through loginWithFacebook.
     */
    public void facebook_setup() {
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(final LoginResult loginResult) {
                        GraphRequest request = GraphRequest.newMeRequest(
                                loginResult.getAccessToken(),
                                new GraphRequest.GraphJSONObjectCallback() {
                                    @Override
                                    public void onCompleted(
                                            JSONObject object,
                                            GraphResponse response) {
                                        try {
                                            String accessToken = loginResult.getAccessToken().getToken();
                                            // Connectivity is checked again here, inside the
                                            // completion callback, before the server request and
                                            // its progress dialog.
                                            if (isOnline(mContext)) {
                                                showProgress(mContext);
                                                myManuApiImplementation.loginWithFacebook(accessToken, new StandardCallback() {
                                                    @Override
                                                    public void onRetrivedCodeAndMessageSuccessfully(boolean httpStatus, String errorCode, String message, JsonObject jsonObject) {
                                                        "0".equals(errorCode);
                                                    }

                                                    @Override
                                                    public boolean customFailureHandling(String errorCode, String message, JsonObject jsonObject) {
                                                        // Error code 3 gets its own dialog and returns true
                                                        // to suppress the generic alert; other codes use the
                                                        // base handling, which returns false so
                                                        // StandardCallback.failed shows the server's
                                                        // message.
                                                        if (errorCode.equals("3")) {
                                                            AlertDailogView.showAlert(mContext, mContext.getResources().getString(android.R.string.dialog_alert_title),
                                                                    "",mContext.getResources().getString(R.string.cancel), true,
                                                                    mContext.getResources().getString(R.string.logout),  new AlertDailogView.OnCustPopUpDialogButoonClickListener() {
                                                                        @Override
                                                                        public void OnButtonClick(int dismiss, int button, String info) {
                                                                        }
                                                                    }, 6).show();
                                                            return true;
                                                        } else {
                                                            return super.customFailureHandling(errorCode, message, jsonObject);
                                                        }
                                                    }

                                                });
                                            } else {
                                                AlertDailogView.showAlert(mContext, mContext.getResources().getString(android.R.string.dialog_alert_title), mContext.getResources().getString(R.string.please_check_your_internet_connection), mContext.getResources().getString(R.string.ok), null).show();
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                        // The fields parameter limits the me request to id, name, email, gender
                        // and birthday.
                        Bundle parameters = new Bundle();
                        parameters.putString("fields", "id,name,email,gender,birthday");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                        // Cancel and error only show an alert; neither sends anything to the app's
                        // server.
                        AlertDailogView.showAlert(mContext, mContext.getResources().getString(android.R.string.dialog_alert_title), "Cancel Login", mContext.getResources().getString(R.string.ok), null).show();
                    }

                    @Override
                    public void onError(FacebookException e) {
                        e.printStackTrace();
                        AlertDailogView.showAlert(mContext, mContext.getResources().getString(android.R.string.dialog_alert_title), "Error Login", mContext.getResources().getString(R.string.ok), null).show();
                    }
                });
    }

    /**
     * Base for this adapter's Retrofit callbacks: subclasses supply the success hook and may
     * override customFailureHandling to claim specific error codes, and anything left unclaimed
     * ends in failed().
     */
    abstract class StandardCallback implements Callback<String> {

        /**
         * A null message, such as from an exception that carries none, is shown as "Unknown
         * error".
         */
        public void failed(String message) {
            AlertDailogView.showAlert(mContext, mContext.getResources().getString(android.R.string.dialog_alert_title), message == null ? "Unknown error" : message.trim(), mContext.getResources().getString(R.string.ok), null).show();
        }

        /**
         * Claims nothing: returning false makes onResponse fall through to failed(message).
         */
        public boolean customFailureHandling(String errorCode, String message, JsonObject jsonObject) {
            return false;
        }

        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            // Runs before parsing, so the spinner closes even when the body turns out to be
            // unreadable.
            hideProgress();
            try {
                // For non-2xx statuses the JSON is read from the error body, so server messages
                // are shown for error replies too; a missing body throws and ends in the catch
                // below.
                String body = response.isSuccessful() ? response.body() : response.errorBody().string();
                JsonObject jsonObject = new Gson().fromJson(body, JsonObject.class);
                // Missing fields default to "Unknown error" and "-1", and "-1" never counts as
                // success.
                String message = jsonObject.has("message") ? jsonObject.get("message").getAsString().trim() : "Unknown error";
                String errorCode = jsonObject.has("error_code") ? jsonObject.get("error_code").getAsString().trim() : "-1";


                // Success needs both a 2xx status and error_code "0". A 200 reply with error_code
                // "2" goes to customFailureHandling, and so does a 400 reply with error_code "0".
                // getAsString turns a numeric 0 into "0", so the field may arrive as a number or a
                // string.
                if (response.isSuccessful() && "0".equals(errorCode)) {
                    onRetrivedCodeAndMessageSuccessfully(response.isSuccessful(), errorCode, message, jsonObject);
                } else {
                    if (!customFailureHandling(errorCode, message, jsonObject)) {
                        failed(message);
                    }
                }
            } catch (Exception e) {
                // Exceptions from parsing and from the subclass's success hook both land here, so,
                // for example, an empty data array in a login reply shows the exception's message.
                failed(e.getLocalizedMessage());
            }
        }

        public abstract void onRetrivedCodeAndMessageSuccessfully(boolean httpStatus, String errorCode, String message, JsonObject jsonObject);

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            // Reached when no HTTP response arrived at all; the throwable's message is shown.
            hideProgress();
            failed(t.getLocalizedMessage());
        }
    }

    Callback<String> loginCallback = new StandardCallback() {

        @Override
        public void onRetrivedCodeAndMessageSuccessfully(boolean httpStatus, String errorCode, String message, JsonObject jsonObject) {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<User>>() {
            }.getType();
            // data is read as a list of User and only the first entry is kept; an empty list
            // throws, and StandardCallback's catch reports it.
            List<User> userList = gson.fromJson(jsonObject.getAsJsonArray("data"), listType);
            UserStore userStore = new UserStore();
            User user = userList.get(0);
            userStore.setUser(user);
            // finish() only marks the activity to close; the rest of this method still runs and
            // can still start the next activity.
            mContext.finish();
            // The user is read back through a new UserStore, its voice preference set to "Default"
            // and stored again, so each login resets that preference.
            UserStore userStore1 = new UserStore();
            User user1=userStore1.getUser();
            user1.setVoice_preference("Default");
            userStore1.setUser(user1);

            // Routing: a null or empty region opens nextClass; a region without a language code
            // opens languageClass with type "Onboard"; a region and a language code open
            // dashboardClass with is_from_login set to true.
            if(userStore1.getUser().getRegion()==null){
                Intent intent1=new Intent(mContext,nextClass);
                mContext.startActivity(intent1);
            }else if(userStore1.getUser().getRegion().isEmpty()) {
                Intent intent1=new Intent(mContext,nextClass);
                mContext.startActivity(intent1);
            }else {
                if (userStore1.getUser().getLanguage_code() == null) {
                    Intent intent1 = new Intent(mContext, languageClass);
                    intent1.putExtra("type", "Onboard");
                    mContext.startActivity(intent1);
                    mContext.finish();
                } else {
                    Intent intent1 = new Intent(mContext, dashboardClass);
                    intent1.putExtra("is_from_login", true);
                    mContext.startActivity(intent1);
                    mContext.finish();
                }
            }

        }

        @Override
        public boolean customFailureHandling(String errorCode, String message, JsonObject jsonObject) {
            // The shape of "data" picks the dialog. Code 2 offers a resend: with no array button 1,
            // with an array button 2, resends activation to the trimmed login email. With an
            // array, code 3 reads data[0].user_id, and button 2 logs out that id, or the stored
            // user's id when user_id is absent.
            if (!jsonObject.has("data") || !jsonObject.get("data").isJsonArray()) {
                if (errorCode.equals("2")) {
                    AlertDailogView.showAlert(mContext, mContext.getResources().getString(android.R.string.dialog_alert_title), message.trim(),
                            mContext.getResources().getString(R.string.resend),true,
                            mContext.getResources().getString(R.string.cancel), new AlertDailogView.OnCustPopUpDialogButoonClickListener() {
                                @Override
                                public void OnButtonClick(int dismiss, int button, String info) {
                                    if (button == 1 ) {
                                        myManuApiImplementation.resendActivation(mymanuLoginBinding.etEmail.getText().toString().trim(),resendCallback);
                                    }
                                }
                            }, 8).show();

                    return true;
                }
                // Without a data array only code 2 is claimed; every other code falls back to the
                // generic alert.
                return false;
            }
            if (errorCode.equals("2")) {
                // From here on data must hold at least one object; an empty array throws inside
                // this handler, and StandardCallback's catch shows the exception's message.
                JsonArray mArray = jsonObject.getAsJsonArray("data");
                final String user_id;
                if (mArray.get(0).getAsJsonObject().has("user_id")) {
                    user_id = mArray.get(0).getAsJsonObject().get("user_id").getAsString();
                } else {
                    user_id = null;
                }
                AlertDailogView.showAlert(mContext, mContext.getResources().getString(android.R.string.dialog_alert_title), message.trim(),
                        mContext.getResources().getString(R.string.cancel),true,mContext.getResources().getString(R.string.resend),  new AlertDailogView.OnCustPopUpDialogButoonClickListener() {
                            @Override
                            public void OnButtonClick(int dismiss, int button, String info) {
                                if (button == 2) {
                                    myManuApiImplementation.resendActivation(mymanuLoginBinding.etEmail.getText().toString().trim(),resendCallback);
                                }
                            }
                        }, 8).show();

                return true;

            } else if (errorCode.equals("3")) {
                JsonArray mArray = jsonObject.getAsJsonArray("data");
                final String user_id;
                if (mArray.get(0).getAsJsonObject().has("user_id")) {
                    user_id = mArray.get(0).getAsJsonObject().get("user_id").getAsString();
                } else {
                    user_id = null;
                }

                AlertDailogView.showAlert(mContext, mContext.getResources().getString(android.R.string.dialog_alert_title), message.trim(),
                        mContext.getResources().getString(R.string.cancel),true,
                        mContext.getResources().getString(R.string.logout), new AlertDailogView.OnCustPopUpDialogButoonClickListener() {
                            @Override
                            public void OnButtonClick(int dismiss, int button, String info) {
                                if (button == 2) {
                                    UserStore userStore = new UserStore();
                                    // This logout call uses a plain Callback rather than
                                    // StandardCallback, so it neither shows nor hides the progress
                                    // dialog.
                                    myManuApiImplementation.logout(user_id == null ? userStore.getUser().getUserId() : user_id,
                                            new Callback<String>() {
                                                @Override
                                                public void onResponse(Call<String> call, Response<String> response) {
                                                    Log.d("Logout : ", "logout");
                                                    try {
                                                        // Only a successful reply shows the server's message
                                                        // field; a null body or a missing field ends in the
                                                        // catch, which prints the stack trace.
                                                        JSONObject jsonObject = new JSONObject(response.body());
                                                        if (response.isSuccessful()) {
                                                            AlertDailogView.showAlert(mContext, mContext.getResources().getString(android.R.string.dialog_alert_title), jsonObject.getString("message"), mContext.getResources().getString(R.string.ok), null).show();
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }


                                                }

                                                @Override
                                                public void onFailure(Call<String> call, Throwable t) {

                                                }
                                            });
                                }
                            }
                        }, 7).show();
                return true;
            } else if(errorCode.equals("1")){
                // With a data array, code 1 shows the message with a single OK button whose click
                // does nothing further.
                AlertDailogView.showAlert(mContext, mContext.getResources().getString(android.R.string.dialog_alert_title), message.trim(),
                        mContext.getResources().getString(R.string.ok), new AlertDailogView.OnCustPopUpDialogButoonClickListener() {
                            @Override
                            public void OnButtonClick(int dismiss, int button, String info) {
                            }
                        }).show();
                return true;
            }

            // Any other code returns false, so StandardCallback.failed shows the server's message.
            return super.customFailureHandling(errorCode, message, jsonObject);
        }
    };
    Callback<String> registerCallback = new StandardCallback() {

        @Override
        public void onRetrivedCodeAndMessageSuccessfully(boolean httpStatus, String errorCode, String message, JsonObject jsonObject) {

            // Shows the server's message with OK and Cancel labels and no click listener, then
            // clears the whole registration form.
            AlertDailogView.showAlert(mContext, mContext.getResources().getString(android.R.string.dialog_alert_title), message, mContext.getResources().getString(R.string.ok), false, mContext.getResources().getString(R.string.cancel),  null, -1).show();
            resetAllfieldsRegister();
        }
    };

    /**
     * Used by the resend buttons in the sign-in error dialogs; on success it shows the message and
     * clears the registration form, which needs the register page to have been inflated.
     */
    Callback<String> resendCallback = new StandardCallback() {

        @Override
        public void onRetrivedCodeAndMessageSuccessfully(boolean httpStatus, String errorCode, String message, JsonObject jsonObject) {

            AlertDailogView.showAlert(mContext, mContext.getResources().getString(android.R.string.dialog_alert_title), message, mContext.getResources().getString(R.string.ok), false, mContext.getResources().getString(R.string.cancel),  null, -1).show();

            resetAllfieldsRegister();
        }
    };

    Callback<String> forgotPasswordCallback = new StandardCallback() {

        @Override
        public void onRetrivedCodeAndMessageSuccessfully(boolean httpStatus, String errorCode, String message, JsonObject jsonObject) {
            // Shows the trimmed server message and then empties the forgot-password email field.
            AlertDailogView.showAlert(mContext, mContext.getResources().getString(android.R.string.dialog_alert_title), message.trim(), mContext.getResources().getString(R.string.ok), false, mContext.getResources().getString(R.string.cancel), null, 9).show();
            resetForgotPassword();
        }
    };

    /**
     * Returns true only when an active network exists and reports itself connected; a null
     * NetworkInfo or any exception while asking gives false. A connected network does not prove
     * that the server can be reached.
     */
    public static boolean isOnline(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnected()) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
