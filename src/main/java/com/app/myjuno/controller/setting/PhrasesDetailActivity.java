/*
 * Shows the phrases of one category, translated from English into the user's own locale and into a
 * second locale saved under "phrases_local". On start it reads the category extras, loads a flag
 * image for each locale, fetches the phrase list over the network and, on a separate thread,
 * translates the header title. A fetched list passes through a chain of steps: translateText
 * rewrites each sub-category name on a worker thread, then posts the list to the UI thread for
 * translateTextChild. That step rewrites each child phrase and its translation on another worker
 * thread, then posts the list to setPhraseAdapter, which pads it and shows it. Each step passes
 * the list on after a JSON or IO failure, so the list still appears, only partly translated. The
 * two flag icons open Language_Activity so the user can pick either locale.
 */
package com.app.myjuno.controller.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.App;
import com.app.myjuno.R;
import com.app.myjuno.api.ApiClient;
import com.app.myjuno.api.MymanuTranslateApi;
import com.app.myjuno.controller.BaseActivityNew;
import com.app.myjuno.controller.SplashActivity;
import com.app.myjuno.controller.adapter.PhrasesDetailsAdapter;
import com.app.myjuno.controller.microsofttranslate.Translate;
import com.app.myjuno.databinding.ActivityPhrasesDetailBinding;
import com.app.myjuno.model.PhrasesDetailBean;
import com.app.myjuno.utils.PrefUtils;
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
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every network and translation result is delivered back on the UI thread before it touches the
 * binding. The list object from the response is mutated in place by each step rather than copied.
 */
public class PhrasesDetailActivity extends BaseActivityNew implements View.OnClickListener {
    private ActivityPhrasesDetailBinding binding;
    private Activity activity;
    private PhrasesDetailsAdapter adapter;
    /**
     * Holds the subscription of the phrase request so onDestroy can cancel it.
     */
    private Disposable disposable;
    /**
     * phrases_local is a locale code such as "en-GB"; an empty value means no second locale has
     * been chosen yet.
     */
    private String categoryId, phrases_local = "";
    UserStore userStore;
    /**
     * title is written by the header thread and then read on the UI thread; requestTitle is the
     * category name as it arrived in the intent, before translation.
     */
    String title = "", requestTitle = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_phrases_detail);
        activity = this;
        setupView();
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the pending request from calling back into a destroyed screen. The plain
        // threads started by the translate methods are not stopped here, so the later UI steps
        // check isDestroyed themselves.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Wires the clicks, reads the extras, shows both flags, then starts the phrase request and the
     * header translation, which run at the same time.
     */
    private void setupView() {
        userStore = new UserStore();
        binding.backIcon.setOnClickListener(this);
        binding.ivMyFirstLanguage.setOnClickListener(this);
        binding.ivSecondLanguage.setOnClickListener(this);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvListing.setLayoutManager(layoutManager);

        // Both extras are read only when "category" is present; otherwise categoryId stays null
        // and requestTitle stays "".
        if (getIntent().hasExtra("category")) {
            categoryId = getIntent().getStringExtra("category_id");
            requestTitle = getIntent().getStringExtra("category");
        }

        User user = new UserStore().getUser();

        // The flag file name is the part after the first hyphen, lowercased: "en-GB" gives "gb"
        // and loads flags/gb.gif. The locale therefore has to contain a hyphen. The placeholder
        // logo stays while the image loads.
        if (user.getLocal()!=null){
            Glide.with(this)
                    .load("file:///android_asset/flags/" + user.getLocal().split("-")[1].toLowerCase(Locale.ROOT) + ".gif")
                    .placeholder(R.drawable.ic_language_logo)
                    .into(binding.ivMyFirstLanguage);
        }


        phrases_local = SharedPreferencesModel.SHARED_PREFERENCES.getString("phrases_local", "");

        // With no saved second locale the second icon keeps its layout image.
        if (!phrases_local.isEmpty()) {
            Glide.with(this)
                    .load("file:///android_asset/flags/" + phrases_local.split("-")[1].toLowerCase(Locale.ROOT) + ".gif")
                    .placeholder(R.drawable.ic_language_logo)
                    .into(binding.ivSecondLanguage);
        }

        // Offline, only an alert is shown and the list stays empty; the header translation below
        // still runs.
        if (isOnline(this)) {
            getPhrasesDetailList();
        } else {
            AlertDailogView.showAlert(activity, activity.getResources().getString(android.R.string.dialog_alert_title), activity.getResources().getString(R.string.please_check_your_internet_connection), activity.getResources().getString(R.string.ok), null).show();
        }

        headerTranslate();

    }


    // region setPhraseAdapter
    private void setPhraseAdapter(List<PhrasesDetailBean.Datum> phrasesDetilaList) {
        // Final step of the chain, called on the UI thread. Because it is posted from a worker
        // thread, the activity may already be gone, so it stops then. The adapter is created once
        // and reused on later calls.
        if (isDestroyed()) {
            return;
        }
        if (binding.rvListing.getAdapter() == null) {
            adapter = new PhrasesDetailsAdapter(this);
            binding.rvListing.setAdapter(adapter);
        }

        // The progress shown by getPhrasesDetailList stays up through both translation steps and
        // is hidden here.
        Utils.hideProgress();

        // Builds one placeholder row with an empty id, an empty name and no children.
        ArrayList<PhrasesDetailBean.SubCategory> childList = new ArrayList<>();
        PhrasesDetailBean detailBean = new PhrasesDetailBean();
        PhrasesDetailBean.Datum emptyDatum = detailBean.new Datum();
        emptyDatum.setPhraseSubCatId("");
        emptyDatum.setSubCategory(childList);
        emptyDatum.setSubCategoryName("");

        // three empty rows are appended after the real data
        phrasesDetilaList.add(emptyDatum);
        // The same instance is added three times, so the caller's list grows by three: 5
        // categories become 8 rows.
        phrasesDetilaList.add(emptyDatum);
        phrasesDetilaList.add(emptyDatum);
        adapter.setParentList(phrasesDetilaList, false);

    }
    // endregion setPhraseAdapter


    // region getPhrasesDetaiLList
    private void getPhrasesDetailList() {
        // Requests the phrases of categoryId with the stored user id and API key. The work runs on
        // the app's scheduler and the results arrive on the main thread, so each callback below
        // may update views directly.
        MymanuTranslateApi mymanuApi = ApiClient.getClient(activity).create(MymanuTranslateApi.class);
        Utils.showProgress(activity);
        mymanuApi.getPhrasesAPI(PrefUtils.getUserId(activity), PrefUtils.getApiKey(activity), "2", categoryId)
                .subscribeOn(App.myApp.getSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<PhrasesDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that onDestroy can dispose the request.
                        disposable = d;
                    }

                    @Override
                    public void onNext(PhrasesDetailBean phrasesDetailBean) {
                        // With data, the progress is left showing and the translation chain
                        // starts; setPhraseAdapter hides it at the end.
                        if (phrasesDetailBean.getSuccess()) {
                            if (phrasesDetailBean.getData().size() > 0) {
                                translateText(phrasesDetailBean.getData(), userStore);
                            } else {
                                Utils.hideProgress();
                                // A successful but empty result swaps the list for the no-record
                                // text.
                                binding.rvListing.setVisibility(View.GONE);
                                binding.tvNoRecord.setVisibility(View.VISIBLE);
                            }

                        } else {
                            Utils.hideProgress();

                            // For error code 4, pressing OK clears the stored user and restarts at
                            // SplashActivity. Any other failure only shows the server message.
                            if (phrasesDetailBean.getErrorCode().intValue() == 4) {
                                AlertDailogView.showAlert(activity, activity.getResources().getString(android.R.string.dialog_alert_title), phrasesDetailBean.getMessage(), activity.getResources().getString(R.string.ok), new AlertDailogView.OnCustPopUpDialogButoonClickListener() {
                                    @Override
                                    public void OnButtonClick(int tag, int BtnIndex, String input) {

                                        new UserStore().setUser(null);
                                        Intent intent = new Intent(activity, SplashActivity.class);
                                        // NEW_TASK with CLEAR_TASK drops the whole back stack, so
                                        // no earlier screen remains behind the splash.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                        activity.finish();


                                    }
                                }).show();
                            } else {
                                AlertDailogView.showAlert(activity, activity.getResources().getString(android.R.string.dialog_alert_title), phrasesDetailBean.getMessage(), activity.getResources().getString(R.string.ok), null).show();

                            }

                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        Utils.hideProgress();
                        // Uses the trimmed localized message, or the exception's toString when
                        // there is none.
                        AlertDailogView.showAlert(activity, activity.getResources().getString(android.R.string.dialog_alert_title), e.getLocalizedMessage() != null ? e.getLocalizedMessage().trim() : e.toString(), activity.getResources().getString(R.string.ok), null).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    // endregion getPhrasesDetaiLList

    // region HeaderTranslate API call
    private void headerTranslate() {
        // Translates requestTitle from "en-GB" into the user's locale on a new thread and puts the
        // result in tvTitle. The one-element array lets the anonymous thread store the response in
        // a local. On an IO or JSON failure only a stack trace is printed and the title keeps its
        // layout text.
        final String[] tempResponse = {""};
        try {
            final Translate translate = new Translate();
            new Thread() {
                public void run() {
                    try {
                        String local = "en-GB";
                        // A user without a locale gets "en-GB", the same as the source locale.
                        if (userStore.getUser().getLocal() != null) {
                            local = userStore.getUser().getLocal();
                        } else {
                            local = "en-GB";
                        }

                        tempResponse[0] = translate.Post("en-GB", local, requestTitle);
                        String responseTemp = translate.prettify(tempResponse[0]);
                        try {
                            // The expected response is an array whose first entry holds a
                            // "translations" array; the first text there becomes the title.
                            JSONArray array = new JSONArray(responseTemp);
                            JSONObject jsonObject1 = array.getJSONObject(0);

                            JSONArray jsonArray = jsonObject1.getJSONArray("translations");
                            title = jsonArray.getJSONObject(0).getString("text");
                            // The view may only be changed on the UI thread, so the result is
                            // posted there.
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    binding.tvTitle.setText(title);
                                }
                            });
                        } catch (JSONException err) {
                            err.printStackTrace();

                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }.start();

        } catch (Exception e) {
            // Only failures while building Translate or starting the thread reach here; errors
            // inside run() are handled there.
            Log.d("Translate response:", String.valueOf(e.getLocalizedMessage()));

        }
    }
    // endregion HeaderTranslate API call

    // region childTranslate API call
    private void translateText(List<PhrasesDetailBean.Datum> data_temp, UserStore userStore) {
        // First step of the chain. It asks Translate to turn the entries of data_temp from "en-GB"
        // into the user's locale, prettifies the reply and copies each entry's first text into its
        // sub-category name.
        final String[] tempResponse = {""};
        try {
            final Translate translate = new Translate();
            new Thread() {
                public void run() {
                    try {
                        String localFrom = "en-GB";

                        // This userStore is the parameter, which shadows the field of the same
                        // name.
                        if (userStore.getUser().getLocal() != null) {
                            localFrom = userStore.getUser().getLocal();
                        } else {
                            localFrom = "en-GB";
                        }

                        tempResponse[0] = translate.PostArraySubCategory("en-GB", localFrom, "", data_temp, true);

                        String responseTemp = translate.prettify(tempResponse[0]);

                        try {
                            JSONArray array = new JSONArray(responseTemp);
                            if (array.length() > 0) {
                                // Response entries map to data_temp by index. If the response has
                                // fewer entries than data_temp, getJSONObject throws and the child
                                // step runs with the remaining names left as they are.
                                for (int j = 0; j < data_temp.size(); j++) {
                                    JSONObject jsonObject1 = array.getJSONObject(j);
                                    JSONArray jsonArray = jsonObject1.getJSONArray("translations");
                                    PhrasesDetailBean.Datum dataTemp = data_temp.get(j);
                                    dataTemp.setSubCategoryName(jsonArray.getJSONObject(0).getString("text"));
                                    data_temp.set(j, dataTemp);
                                }
                            }

                            // Success, JSON failure and IO failure all post translateTextChild, so
                            // the list moves on to the next step in each of these cases.
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    translateTextChild(data_temp, userStore);
                                }
                            });

                        } catch (JSONException err) {
                            err.printStackTrace();
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    translateTextChild(data_temp, userStore);
                                }
                            });
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                translateTextChild(data_temp, userStore);
                            }
                        });
                    }

                }
            }.start();

        } catch (Exception e) {
            Log.d("Translate response:", String.valueOf(e.getLocalizedMessage()));

        }

    }
    // endregion childTranslate API call

    private void translateTextChild(List<PhrasesDetailBean.Datum> data_temp, UserStore userStore) {
        // Second step, posted to the UI thread by translateText. If the activity has been
        // destroyed meanwhile, nothing is started and the list is never shown.
        if (isDestroyed()) {
            return;
        }
        final String[] tempResponse = {""};
        try {
            final Translate translate = new Translate();
            new Thread() {
                public void run() {
                    try {
                        // The second target locale is the saved phrases_local, or "en-GB" when
                        // none is saved.
                        String localTo = SharedPreferencesModel.SHARED_PREFERENCES.getString("phrases_local", "");
                        if (localTo.isEmpty())
                            localTo = "en-GB";
                        String localFrom = "en-GB";

                        if (userStore.getUser().getLocal() != null) {
                            localFrom = userStore.getUser().getLocal();
                        } else {
                            localFrom = "en-GB";
                        }

                        // Both the user's locale and localTo are passed. Unlike the other steps,
                        // the raw reply is parsed without being prettified.
                        tempResponse[0] = translate.PostArraySubCategory("en-GB", localFrom, localTo, data_temp, false);

                        String responseTemp = tempResponse[0];

                        try {
                            JSONArray array = new JSONArray(responseTemp);
                            // pos walks the reply as one flat sequence over every child of every
                            // entry, in order. For entries with 2 and 3 children, reply items 0–1
                            // go to the first entry and 2–4 to the second. With only 4 items, the
                            // check against arrayTotalLoc leaves the fifth child as it was.
                            int pos = 0;
                            int arrayTotalLoc = array.length();

                            for (int j = 0; j < data_temp.size(); j++) {
                                for (int l = 0; l < data_temp.get(j).getChildList().size(); l++) {
                                    if (pos < arrayTotalLoc) {
                                        JSONObject jsonObject1 = array.getJSONObject(pos);
                                        JSONArray jsonArray = jsonObject1.getJSONArray("translations");
                                        PhrasesDetailBean.Datum dataTemp = data_temp.get(j);
                                        dataTemp.getChildList().get(l).setPhrase(jsonArray.getJSONObject(0).getString("text"));
                                        // The first text becomes the phrase, and the second, when
                                        // present, becomes phraseTranslated. With a single text
                                        // both fields get the same value.
                                        if (jsonArray.length() > 1)
                                            dataTemp.getChildList().get(l).setPhraseTranslated(jsonArray.getJSONObject(1).getString("text"));
                                        else
                                            dataTemp.getChildList().get(l).setPhraseTranslated(jsonArray.getJSONObject(0).getString("text"));
                                        data_temp.set(j, dataTemp);
                                        pos++;
                                    }
                                }
                            }

                            // Success, JSON failure and IO failure all end in setPhraseAdapter, so
                            // the list shows even when left untranslated.
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    setPhraseAdapter(data_temp);
                                }
                            });

                        } catch (JSONException err) {
                            err.printStackTrace();
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    setPhraseAdapter(data_temp);
                                }
                            });
                        }


                    } catch (IOException e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                setPhraseAdapter(data_temp);
                            }
                        });
                    }
                }
            }.start();

        } catch (Exception e) {
            Log.d("Translate response:", String.valueOf(e.getLocalizedMessage()));

        }
    }


    /**
     * Like translateTextChild, but it translates each child from the user's locale into
     * phrases_local and sets only phraseTranslated. On a JSON or IO failure nothing is posted, so
     * the adapter keeps its current rows.
     */
    private void translateOtherLanguage(List<PhrasesDetailBean.Datum> data_temp, UserStore userStore) {
        final String[] tempResponse = {""};
        try {
            final Translate translate = new Translate();
            new Thread() {
                public void run() {
                    try {
                        String localTo = SharedPreferencesModel.SHARED_PREFERENCES.getString("phrases_local", "");
                        if (localTo.isEmpty())
                            localTo = "en-GB";
                        String localFrom = "en-GB";
                        if (userStore.getUser().getLocal() != null) {
                            localFrom = userStore.getUser().getLocal();
                        } else {
                            localFrom = "en-GB";
                        }
                        tempResponse[0] = translate.PostArraySubCategory(localFrom, localTo, "", data_temp, false);
                        Log.d("Translate response : ", "" + translate.prettify(tempResponse[0]));
                        String responseTemp = translate.prettify(tempResponse[0]);

                        try {
                            JSONArray array = new JSONArray(responseTemp);
                            int pos = 0;
                            int arrayTotalLoc = array.length();

                            for (int j = 0; j < data_temp.size(); j++) {
                                for (int l = 0; l < data_temp.get(j).getChildList().size(); l++) {
                                    if (pos < arrayTotalLoc) {
                                        JSONObject jsonObject1 = array.getJSONObject(pos);
                                        JSONArray jsonArray = jsonObject1.getJSONArray("translations");
                                        PhrasesDetailBean.Datum dataTemp = data_temp.get(j);
                                        dataTemp.getChildList().get(l).setPhraseTranslated(jsonArray.getJSONObject(0).getString("text"));
                                        data_temp.set(j, dataTemp);
                                        pos++;
                                    }
                                }
                            }

                            runOnUiThread(new Runnable() {
                                public void run() {
                                    setPhraseAdapter(data_temp);
                                }
                            });

                        } catch (JSONException err) {
                            err.printStackTrace();

                        }


                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }.start();

        } catch (Exception e) {
            Log.d("Translate response:", String.valueOf(e.getLocalizedMessage()));

        }
    }


    @Override
    public void onClick(View view) {
        // Back closes the screen. Each flag opens Language_Activity with "Phrases1" for the user's
        // locale or "Phrases2" for the second one, and passes along the category id and the
        // untranslated title.
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.ivMyFirstLanguage:
                startActivity(new Intent(this, Language_Activity.class).putExtra("type", "Phrases1").putExtra("categoryId", categoryId).putExtra("category", requestTitle));
                break;
            case R.id.ivSecondLanguage:
                startActivity(new Intent(this, Language_Activity.class).putExtra("type", "Phrases2").putExtra("categoryId", categoryId).putExtra("category", requestTitle));
                break;
        }
    }
}
