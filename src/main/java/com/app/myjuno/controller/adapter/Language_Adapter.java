/*
 * Lists selectable languages with a flag, names and a check mark, and the type string given to the
 * constructor decides what a tap does. In the "Phrases2" and "MainPhrases2" modes a tap stores the
 * row's locale and voice in shared preferences as "phrases_local" and "phrases_local_voice", then
 * opens or leaves the phrases screen with no server call. In any other mode a tap writes the
 * language fields into the stored user, sets the session's in-China flag and saves the user. It
 * then sends the locale's region part to the server through LanguageAPI, which picks the next
 * screen from the same type string once the server reports success.
 */
package com.app.myjuno.controller.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.ConfigurationCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.App;
import com.app.myjuno.R;
import com.app.myjuno.api.ApiClient;
import com.app.myjuno.api.MymanuTranslateApi;
import com.app.myjuno.controller.CreateGroupUserSelectActivity;
import com.app.myjuno.controller.QRCodeScannerActivity;
import com.app.myjuno.controller.group.ChatXMPPActivity;
import com.app.myjuno.controller.setting.PhrasesDetailActivity;
import com.app.myjuno.controller.subscription.Onboarding_Activity;
import com.app.myjuno.databinding.RowLanguageBinding;
import com.app.myjuno.model.GroupBean;
import com.app.myjuno.model.SelectLanguage;
import com.app.myjuno.model.Session;
import com.app.myjuno.utils.Utils;
import com.bumptech.glide.Glide;
import com.melrotia.mymanu.login.AlertDailogView;
import com.melrotia.mymanu.login.model.User;
import com.melrotia.mymanu.login.persist.SharedPreferencesModel;
import com.melrotia.mymanu.login.persist.UserStore;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class Language_Adapter extends
        RecyclerView.Adapter<Language_Adapter.MyViewHolder> {

    LayoutInflater inflter;
    /**
     * Cast to Activity whenever a tap or a server reply finishes the screen, so it must be an
     * Activity in those modes.
     */
    Context context;
    private LayoutInflater layoutInflater;
    /**
     * The constructor replaces this empty list with the caller's list, held by reference and read
     * directly on every bind.
     */
    ArrayList<SelectLanguage> locList = new ArrayList<>();
    int row_index;
    /**
     * Reloaded from a fresh UserStore on every bind; a tap handler changes and saves whatever user
     * object this field holds at tap time.
     */
    private User user;

    private UserStore userStore;

    /**
     * Mode string that selects the check-mark source, premium locking and tap behaviour; it is
     * compared with equals while binding, so it must not be null here.
     */
    private String typee;

    /**
     * Passed to ChatXMPPActivity as the "groupBean" extra when the mode is "chat".
     */
    private GroupBean.Datum groupBean;

    /**
     * This and categoryid are forwarded as the "category" and "category_id" extras whenever
     * PhrasesDetailActivity is opened.
     */
    private String category;
    private String categoryid;

    public Language_Adapter(Context context, ArrayList<SelectLanguage> countryList,
                            String type,
                            GroupBean.Datum groupBean,
                            String category,
                            String categoryid) {
        this.context = context;
        this.locList = countryList;
        inflter = (LayoutInflater.from(context));
        this.typee = type;
        this.groupBean = groupBean;
        this.category = category;
        this.categoryid = categoryid;
    }


    @Override
    public Language_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Built once from the parent's context and reused for every later row.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        RowLanguageBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.row_language, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final Language_Adapter.MyViewHolder holder, final int position) {
        // Loading the user on each bind keeps the check marks in line with a language saved by an
        // earlier tap.
        userStore = new UserStore();
        user = userStore.getUser();
        final SelectLanguage bean = locList.get(position);

        String local = user.getLocal();

        // Empty when no phrases language has been chosen yet, which leaves every check hidden in
        // the phrases modes.
        String Phrases_local = SharedPreferencesModel.SHARED_PREFERENCES.getString("phrases_local", "");

        // Phrase modes mark the row whose locale contains the saved phrases locale, and other
        // modes compare with the user's locale; matching uses contains, so a saved "en" would mark
        // both "en-GB" and "en-US".
        if (typee.equals("Phrases2")) {
            if (!Phrases_local.isEmpty()) {
                if (bean.locale.contains(Phrases_local)) {
                    holder.binding.check.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.check.setVisibility(View.GONE);
                }
            } else {
                holder.binding.check.setVisibility(View.GONE);
            }
        } else if (typee.equals("MainPhrases2")) {
            if (!Phrases_local.isEmpty()) {
                if (bean.locale.contains(Phrases_local)) {
                    holder.binding.check.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.check.setVisibility(View.GONE);
                }
            } else {
                holder.binding.check.setVisibility(View.GONE);
            }
        } else {

            // With no locale on the user yet, no row is checked.
            if (local != null) {
                if (bean.locale.contains(local)) {
                    holder.binding.check.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.check.setVisibility(View.GONE);
                }

            } else {
                holder.binding.check.setVisibility(View.GONE);
            }
        }

        // Two lines: for example "Deutsch", "Deutschland" and "German" give "Deutsch
        // (Deutschland)" and then " German" on the next line.
        holder.binding.text.setText(bean.localisedLanguageName + " (" + bean.localisedRegionName + ")" + "\n " + bean.languageName);
        Glide.with(context).load(bean.getFlagAssetPath(bean.locale)).into((holder).binding.flag);
        // Background, plan label and lock overlay are reset on every bind because recycled holders
        // keep what an earlier row set, and the lock is then shown only for rows that qualify.
        holder.binding.llMainHolder.setBackgroundResource(android.R.color.transparent);
        holder.binding.tvSubPlan.setVisibility(View.GONE);
        holder.binding.imgDisable.setVisibility(View.GONE);
        // The language phrases are translated into ("Phrases2", "MainPhrases2") is a translation
        // language: on the free plan one that is not free is covered by imgDisable, so a tap on
        // the row opens the alert below instead of choosing it.
        if ((typee.equals("Phrases2") || typee.equals("MainPhrases2"))
                && "free".equalsIgnoreCase(user.getSubscription_plan()) && !Utils.isFreePlanLanguage(bean.languageName)) {
            holder.binding.tvSubPlan.setVisibility(View.VISIBLE);
            holder.binding.imgDisable.setVisibility(View.VISIBLE);
        }

        // This alert only opens while imgDisable is visible.
        holder.binding.imgDisable.setOnClickListener(view -> {
            AlertDailogView.showAlert(context, context.getResources().getString(android.R.string.dialog_alert_title), context.getResources().getString(R.string.please_purchase_premium_plan_to_use_this_languages), context.getResources().getString(R.string.ok), null).show();
        });


        holder.binding.llMainHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (typee.equals("Phrases2")) {
                    // Saved as "phrases_local", the locale is what the check-mark logic above
                    // compares against on the next bind.
                    SharedPreferencesModel.SHARED_PREFERENCES.edit().putString("phrases_local", bean.locale).apply();
                    SharedPreferencesModel.SHARED_PREFERENCES.edit().putString("phrases_local_voice", bean.voice).apply();
                    Intent intent = new Intent(context, PhrasesDetailActivity.class);
                    intent.putExtra("category", category);
                    intent.putExtra("category_id", categoryid);
                    // CLEAR_TOP closes any screens stacked above an existing PhrasesDetailActivity
                    // in the task, and NEW_TASK lets the start work from a context that is not an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else if (typee.equals("MainPhrases2")) {
                    SharedPreferencesModel.SHARED_PREFERENCES.edit().putString("phrases_local", bean.locale).apply();
                    SharedPreferencesModel.SHARED_PREFERENCES.edit().putString("phrases_local_voice", bean.voice).apply();
                    ((Activity) context).finish();
                } else {
                    row_index = position;
                    if (row_index == position) {
                        holder.binding.check.setVisibility(View.VISIBLE);
                        // Copies the row's language name, code, locale and voice onto the user
                        // before it is saved below.
                        user.setLanguage(bean.languageName);
                        user.setLanguage_code(bean.language);
                        user.setLocal(bean.locale);
                        user.setVoice(bean.voice);

                        // The in-China flag is cleared when the chosen code's part before "-" is
                        // not "zh" and either the flag is already set or the device's first
                        // language is not "zh"; otherwise it is set. For example "zh-CN" always
                        // sets it, while "en-GB" on a device whose first language is "zh" sets it
                        // only when it was clear.
                        if (!bean.language.split("-")[0].equalsIgnoreCase("zh") && (Session.Companion.getInstance().isInChina() || !"zh".equals(ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0).getLanguage()))) {
                            Session.Companion.getInstance().setInChina(false);
                        } else {
                            Session.Companion.getInstance().setInChina(true);
                        }

                        // Persists the changed user so later binds see the new locale.
                        userStore.setUser(user);
                    } else {
                        holder.binding.check.setVisibility(View.GONE);
                    }
                    // Rebinds every row so that only rows matching the new locale keep a check
                    // mark.
                    notifyDataSetChanged();
                    if (bean.locale != null) {
                        // Sends the part after the first hyphen, so "en-GB" sends "GB".
                        LanguageAPI(bean.locale.split("-")[1], typee);
                    }

                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return locList.size();

    }


    /**
     * Sends the chosen code to the translate API and, on success, moves on to the next screen for
     * the mode. When offline it only shows an alert; otherwise it shows a progress indicator,
     * which onNext and onError each hide first.
     */
    private void LanguageAPI(String language, String typee) {
        if (Utils.isOnline(context)) {
            MymanuTranslateApi myApi = ApiClient.getClient(context).create(MymanuTranslateApi.class);
            Utils.showProgress(context);
            // The user id and translate token come from the saved user. The request runs on the
            // app's scheduler, and results arrive on the main thread, where the dialogs and
            // activity starts below can run.
            myApi.updateLanguageAPI(userStore.getUser().getUserId(), userStore.getUser().getLoginAccessTokenTranslate(), "2", language)
                    .subscribeOn(App.myApp.getSchedulers())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            Utils.hideProgress();
                            try {
                                String response = responseBody.string();
                                if (response != null) {
                                    JSONObject json = new JSONObject(response);
                                    // The value is only read, but a missing or non-integer
                                    // error_code throws JSONException and skips the rest, which
                                    // the catch below absorbs.
                                    json.getInt("error_code");
                                    String message = json.getString("message");

                                    if (json.getBoolean("success")) {
                                        // Routing on success: null finishes; "Onboard", "group"
                                        // and "event" open their next screen and finish; "chat"
                                        // opens the chat with groupBean and stays; "Phrases1" and
                                        // "Phrases2" open the phrase details with the category
                                        // extras; anything else just finishes.
                                        if (typee == null) {
                                            ((Activity) context).finish();
                                        } else if (typee.equals("Onboard")) {
                                            context.startActivity(new Intent(context, Onboarding_Activity.class));
                                            ((Activity) context).finish();
                                        } else if (typee.equals("group")) {
                                            context.startActivity(new Intent(context, CreateGroupUserSelectActivity.class).putExtra("createGroup", true));
                                            ((Activity) context).finish();
                                        } else if (typee.equals("event")) {
                                            context.startActivity(new Intent(context, QRCodeScannerActivity.class));
                                            ((Activity) context).finish();
                                        } else if (typee.equals("chat")) {
                                            context.startActivity(new Intent(context, ChatXMPPActivity.class).putExtra("groupBean", groupBean));
                                        } else if (typee.equals("Phrases1")) {

                                            Intent intent = new Intent(context, PhrasesDetailActivity.class);
                                            intent.putExtra("category", category);
                                            intent.putExtra("category_id", categoryid);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            context.startActivity(intent);
                                        } else if (typee.equals("Phrases2")) {

                                            Intent intent = new Intent(context, PhrasesDetailActivity.class);
                                            intent.putExtra("category", category);
                                            intent.putExtra("category_id", categoryid);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            context.startActivity(intent);
                                        } else {
                                            ((Activity) context).finish();
                                        }

                                    } else {
                                        // On failure the server's message is shown and the screen
                                        // stays open; the button handler does nothing.
                                        AlertDailogView.showAlert(context, context.getResources().getString(android.R.string.dialog_alert_title), message, context.getResources().getString(R.string.ok), new AlertDailogView.OnCustPopUpDialogButoonClickListener() {
                                            @Override
                                            public void OnButtonClick(int tag, int Buttonlength, String postionType) {

                                            }
                                        }).show();
                                    }
                                }
                            } catch (IOException | JSONException e) {
                                // An unreadable body or malformed JSON is only logged; the
                                // progress is already hidden and no alert appears.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Utils.hideProgress();
                            // Shows the trimmed localised message, or toString when that message
                            // is null.
                            AlertDailogView.showAlert(context, context.getResources().getString(android.R.string.dialog_alert_title), e.getLocalizedMessage() != null ? e.getLocalizedMessage().trim() : e.toString(), context.getResources().getString(R.string.ok), null).show();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            AlertDailogView.showAlert(context, context.getResources().getString(android.R.string.dialog_alert_title), context.getResources().getString(R.string.please_check_your_internet_connection), context.getResources().getString(R.string.ok), null).show();
        }
    }


    /**
     * Keeps the row's data binding so onBindViewHolder can reach its views directly.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RowLanguageBinding binding;

        public MyViewHolder(RowLanguageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
