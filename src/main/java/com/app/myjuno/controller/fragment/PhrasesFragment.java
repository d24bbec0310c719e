/*
 * Shows phrase categories from the server in a list, plus two flag buttons that each open
 * Language_Activity to choose a language. Each onResume loads both flags, one from the stored
 * user's locale and one from the "phrases_local" preference. If the device is online, it then
 * attaches a fresh adapter over the shared phrasesList, empties that list and calls
 * getPhrasesList. The response goes into phrasesList directly, or, when the user has a locale,
 * through translateText, which translates the categories from "en-GB" on a background thread and
 * appends them on the UI thread. disposable holds the request's subscription so onDestroyView can
 * cancel it.
 */
package com.app.myjuno.controller.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.myjuno.App;
import com.app.myjuno.R;
import com.app.myjuno.api.ApiClient;
import com.app.myjuno.api.MymanuTranslateApi;
import com.app.myjuno.controller.SplashActivity;
import com.app.myjuno.controller.adapter.PhrasesAdapter;
import com.app.myjuno.controller.chat.BaseFragment;
import com.app.myjuno.controller.microsofttranslate.Translate;
import com.app.myjuno.controller.setting.Language_Activity;
import com.app.myjuno.databinding.FragmentPhrasesBinding;
import com.app.myjuno.model.PhrasesCategoryBean;
import com.app.myjuno.model.PhrasesCategoryBean.Datum;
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

public class PhrasesFragment extends BaseFragment {
    FragmentPhrasesBinding binding;
    /**
     * Single list backing every adapter that onResume creates; it is cleared before each fetch and
     * appended to only on the main thread.
     */
    private List<Datum> phrasesList;
    private PhrasesAdapter adapter;
    /**
     * Locale saved under "phrases_local"; the text after the first "-" names the flag file, so
     * "fr-FR" loads flags/fr.gif.
     */
    private String phrases_local="";
    /**
     * Subscription of the latest getPhrasesList call, overwritten on every resume.
     */
    private Disposable disposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_phrases,container,false);
        View view = binding.getRoot();

        // setupView runs on every view creation and replaces phrasesList with a new empty list, so
        // a recreated view starts without old categories.
        setupView();
        return view;
    }

    private void setupView() {
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(getActivity());
        binding.rvListing.setLayoutManager(linearLayoutManager);
        phrasesList= new ArrayList<>();
        binding.ivMyFirstLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons open the same Language_Activity and differ only in the "type"
                // extra, "MainPhrases1" here and "MainPhrases2" below.
                startActivity(new Intent(getActivity(),Language_Activity.class).putExtra("type","MainPhrases1"));
            }
        });

        binding.ivSecondLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(),Language_Activity.class).putExtra("type","MainPhrases2"));
            }
        });

    }

    @Override
    public void onDestroyView() {
        // Disposing the request keeps onNext and onError from running against a view that no
        // longer exists.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        UserStore store=new UserStore();
        User user=store.getUser();
        // The locale must contain "-", because index 1 of the split picks the flag, e.g. "en-GB"
        // becomes flags/gb.gif; until the image loads, the language logo placeholder shows.
        if(user.getLocal()!=null) {
            Glide.with(getContext())
                    .load("file:///android_asset/flags/"+user.getLocal().split("-")[1].toLowerCase(Locale.ROOT)+".gif")
                    .placeholder(R.drawable.ic_language_logo)
                    .into(binding.ivMyFirstLanguage);
        }
        phrases_local=SharedPreferencesModel.SHARED_PREFERENCES.getString("phrases_local","");
        // An empty value means no second language has been chosen, so the button keeps its current
        // image.
        if(!phrases_local.isEmpty()){
            Glide.with(getActivity()).load("file:///android_asset/flags/" + phrases_local.split("-")[1].toLowerCase(Locale.ROOT) + ".gif").placeholder(R.drawable.ic_language_logo).into(binding.ivSecondLanguage);
        }
        if (isOnline(getActivity())) {
            // A new adapter is made on each resume over the same list. translateText compares
            // against the adapter it captured to drop results from an older run. The list is
            // cleared after attaching so the fetch starts empty.
            adapter=null;
            adapter= new PhrasesAdapter(getActivity(),phrasesList);
            binding.rvListing.setAdapter(adapter);
            phrasesList.clear();
            getPhrasesList();
        } else {
            AlertDailogView.showAlert(getActivity(), getActivity().getResources().getString(android.R.string.dialog_alert_title), getActivity().getResources().getString(R.string.please_check_your_internet_connection), getActivity().getResources().getString(R.string.ok), null).show();
        }
    }

    /**
     * Shows progress and requests categories with the user id, API key and "2". It subscribes on
     * the app's scheduler and handles results on the main thread. Every branch hides the progress
     * itself, except the translation path, where translateText's UI runnable does it.
     */
    private void getPhrasesList() {
        MymanuTranslateApi apiInterface = ApiClient.getClient(getActivity()).create(MymanuTranslateApi.class);
        Utils.showProgress(getActivity());
        apiInterface.getPhraseCategoryAPI(PrefUtils.getUserId(getActivity()),PrefUtils.getApiKey(getActivity()),"2")
                .subscribeOn(App.myApp.getSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<PhrasesCategoryBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(final PhrasesCategoryBean phrasesCategoryBean) {
                        if (phrasesCategoryBean.getSuccess()) {
                            if (phrasesCategoryBean.getData().size()>0) {
                                // phrasesList was cleared in onResume, so on the first response
                                // this swaps the empty-state text for the list.
                                if(phrasesList.size()==0) {
                                    binding.rvListing.setVisibility(View.VISIBLE);
                                    binding.tvNoRecord.setVisibility(View.GONE);
                                }
                                UserStore store=new UserStore();
                                // With a locale, categories are shown only after translation;
                                // without one, the server texts are added as they are.
                                if (store.getUser().getLocal() != null) {
                                    translateText(phrasesCategoryBean.getData(),store);
                                } else {
                                    Utils.hideProgress();
                                    phrasesList.addAll(phrasesCategoryBean.getData());
                                    adapter.notifyDataSetChanged();
                                }
                                
                            } else {
                                Utils.hideProgress();
                                if(phrasesList.size()==0) {
                                    binding.rvListing.setVisibility(View.GONE);
                                    binding.tvNoRecord.setVisibility(View.VISIBLE);
                                }
                            }
                        }  else {
                            Utils.hideProgress();
                            // Error code 4 shows the server message, and its OK button clears the
                            // stored user and restarts at SplashActivity. Any other failure shows
                            // the message only.
                            if (phrasesCategoryBean.getErrorCode() == 4) {
                                AlertDailogView.showAlert(getActivity(), getActivity().getResources().getString(android.R.string.dialog_alert_title), phrasesCategoryBean.getMessage(), getActivity().getResources().getString(R.string.ok), new AlertDailogView.OnCustPopUpDialogButoonClickListener() {
                                    @Override
                                    public void OnButtonClick(int tag, int buttonIndex, String input) {
                                        new UserStore().setUser(null);
                                        Intent intent = new Intent(getActivity(), SplashActivity.class);
                                        // NEW_TASK with CLEAR_TASK removes every existing
                                        // activity, so Back cannot return to this screen.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                        getActivity().finish();
                                    }
                                }).show();
                            } else {
                                AlertDailogView.showAlert(getActivity(), getActivity().getResources().getString(android.R.string.dialog_alert_title), phrasesCategoryBean.getMessage(), getActivity().getResources().getString(R.string.ok), null).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utils.hideProgress();
                        // Network or parsing errors give a generic alert and leave the list as it
                        // was.
                        AlertDailogView.showAlert(getActivity(), getActivity().getResources().getString(android.R.string.dialog_alert_title), getActivity().getResources().getString(R.string.sorry_something_want_to_wrong), getActivity().getResources().getString(R.string.ok), null).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Copy of the latest response; each call replaces it, while the running thread keeps its own
     * final reference, items.
     */
    List<Datum> tempList;
    private void translateText(List<Datum> data,UserStore userStore) {
        tempList=new ArrayList<>();
        tempList.addAll(data);
        // The final copies let the thread use this call's list, activity and adapter even if a
        // later resume changes the fields; listAdapter serves as the marker of this run.
        final List<Datum> items=tempList;
        final Activity activity=getActivity();
        final PhrasesAdapter listAdapter=adapter;
        try {
            Translate translate = new Translate();
            // The one-element array lets the anonymous thread assign the response.
            final String[] response = {""};
            Thread thread = new Thread() {
                public void run() {
                    boolean translated = false;
                    try {
                        // The reply is read as a JSON array with one object per item in the same
                        // order. Each object's "translations" array holds the translated category
                        // in its first entry's "text". With three items, object 1 sets the
                        // translation of item 1.
                        response[0] = translate.PostArray("en-GB",userStore.getUser().getLocal(),items);
                        String prettyResponse = translate.prettify(response[0]);
                        try {
                            JSONArray jsonArray=new JSONArray(prettyResponse);
                            for (int i=0;i<jsonArray.length();i++) {
                                JSONObject object=jsonArray.getJSONObject(i);
                                JSONArray array=object.getJSONArray("translations");
                                Datum bean=items.get(i);
                                bean.setPhraseCategoryTranslate(array.getJSONObject(0).getString("text"));
                                items.set(i,bean);
                            }
                            // This is set only after every entry has parsed, so a JSONException
                            // partway leaves some items translated but shows none of them.
                            translated = true;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // phrasesList is filled and the adapter is notified on the UI thread, where
                    // RecyclerView must be updated. A failed translation shows no categories until
                    // the next resume, and a run that a later resume replaced adds nothing.
                    final boolean show = translated;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // If onResume has made a newer adapter since, this result is dropped,
                            // and hiding the progress is left to the newer request.
                            if (listAdapter != adapter) {
                                return;
                            }
                            Utils.hideProgress();
                            if (show) {
                                phrasesList.addAll(items);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            };
            thread.start();
        } catch (Exception e) {
            Log.d("Translate response:", String.valueOf(e.getLocalizedMessage()));
        }
    }
}
