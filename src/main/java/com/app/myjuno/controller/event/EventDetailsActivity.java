/*
 * Shows one event and keeps it current. onCreate draws any event passed in and builds the
 * announcement and discussion tabs from the event id. Each onResume then fetches the event again
 * and redraws it through showEvent. The eventBean field is used for drawing, the edit button and
 * sharing, and each successful fetch replaces it. eventId is fixed in onCreate and feeds both the
 * tabs and every fetch. At most one fetch is tracked in eventDisposable, and onPause disposes it
 * so no reply lands while the screen is paused.
 */
package com.app.myjuno.controller.event;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.myjuno.App;
import com.app.myjuno.R;
import com.app.myjuno.api.ApiClient;
import com.app.myjuno.api.MymanuTranslateApi;
import com.app.myjuno.controller.BaseActivityNew;
import com.app.myjuno.controller.SplashActivity;
import com.app.myjuno.controller.adapter.EvemtSpeakersAdapter;
import com.app.myjuno.controller.adapter.ViewPagerAdapter;
import com.app.myjuno.databinding.ActivityEventDetailsBinding;
import com.app.myjuno.model.EventBean;
import com.app.myjuno.utils.PrefUtils;
import com.app.myjuno.utils.Utils;
import com.bumptech.glide.Glide;
import com.melrotia.mymanu.login.AlertDailogView;
import com.melrotia.mymanu.login.persist.UserStore;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * One event: picture, name, date, venue and speakers. Opened from the event list with
 * "eventBean", or from a notification with "event_id"; the event is fetched again on every resume
 * so edits show. The owner gets the edit icon, which opens ManageEventActivity with "eventDetail".
 * Two tabs hold the event's announcements and its discussions.
 */
public class EventDetailsActivity extends BaseActivityNew implements View.OnClickListener {
    private ActivityEventDetailsBinding binding;
    /**
     * Null when the screen is opened by id alone, until the first fetch succeeds; share checks for
     * that, and the edit icon stays hidden until then.
     */
    private EventBean.Datum eventBean;
    private String eventId;
    /**
     * The fetch in flight, or null; onSubscribe sets it and onPause clears it.
     */
    private Disposable eventDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_event_details);
        binding.rvUserListing.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.backIcon.setOnClickListener(this);
        binding.ivEditEvent.setOnClickListener(this);
        binding.ivShare.setOnClickListener(this);
        // Hidden until showEvent has compared the owner with the signed-in user, so a screen
        // opened by id shows no edit icon before its data arrives.
        binding.ivEditEvent.setVisibility(View.GONE);
        // The list passes the whole event, so it is drawn at once. A notification passes only the
        // id, and the screen stays blank until onResume's fetch returns.
        if (getIntent().hasExtra("eventBean")) {
            eventBean = (EventBean.Datum) getIntent().getSerializableExtra("eventBean");
            eventId = eventBean.getEventId();
            showEvent();
        } else {
            eventId = getIntent().getStringExtra("event_id");
        }
        // Both tabs are built from eventId, so they get the id even while eventBean is still null;
        // the id never changes after this point.
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(DiscussionFragment.newInstance(eventId, "announcement"), getString(R.string.announcements));
        pagerAdapter.addFragment(DiscussionFragment.newInstance(eventId, "discussion"), getString(R.string.discussions));
        binding.viewpagerEventDetails.setAdapter(pagerAdapter);
        binding.tabsEventDetails.setupWithViewPager(binding.viewpagerEventDetails);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume means returning from ManageEventActivity shows the edited
        // values. When offline, the last drawn data stays and only an alert appears.
        if (isOnline(this)) {
            getEventDetail();
        } else {
            AlertDailogView.showAlert(this, getString(android.R.string.dialog_alert_title), getString(R.string.please_check_your_internet_connection), getString(R.string.ok), null).show();
        }
    }

    @Override
    protected void onPause() {
        // The progress dialog is hidden here only when a fetch was still running, because a
        // finished fetch already hid it in onNext or onError.
        if (eventDisposable != null && !eventDisposable.isDisposed()) {
            eventDisposable.dispose();
            Utils.hideProgress();
        }
        eventDisposable = null;
        super.onPause();
    }

    private void showEvent() {
        binding.tvEventName.setText(eventBean.getEventName());
        binding.tvEventDate.setText(eventBean.getEventDate());
        binding.tvEventAddress.setText(eventBean.getEventVenue());
        Glide.with(this).load(eventBean.getEventImage()).placeholder(R.drawable.bg_default_album_art).into(binding.ivEventImage);
        // An empty speaker list hides the label but still installs an adapter over that empty
        // list.
        binding.tvSpeckersLabel.setVisibility(eventBean.getSpeakerInfo().isEmpty() ? View.GONE : View.VISIBLE);
        binding.rvUserListing.setAdapter(new EvemtSpeakersAdapter(this, eventBean.getSpeakerInfo()));
        // The edit icon shows only when the stored user id equals the event owner id; any other
        // value hides it again on a redraw.
        binding.ivEditEvent.setVisibility(PrefUtils.getUserId(this).equals(eventBean.getEventOwnerId()) ? View.VISIBLE : View.GONE);
    }

    private void getEventDetail() {
        MymanuTranslateApi api = ApiClient.getClient(getApplicationContext()).create(MymanuTranslateApi.class);
        Utils.showProgress(this);
        api.getEventDetail(PrefUtils.getUserId(this), PrefUtils.getApiKey(this), "2", eventId)
                .subscribeOn(App.myApp.getSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<EventBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disposes an earlier fetch that is still tracked, so after two quick
                        // resumes only the newest reply can redraw the screen.
                        if (eventDisposable != null) {
                            eventDisposable.dispose();
                        }
                        eventDisposable = d;
                    }

                    @Override
                    public void onNext(EventBean result) {
                        Utils.hideProgress();
                        // Only the first element of data is drawn. A success with an empty data
                        // list falls through to the errorCode checks and ends in the generic
                        // alert.
                        if (result.getSuccess() && result.getData().size() > 0) {
                            eventBean = result.getData().get(0);
                            showEvent();
                        } else if (result.getErrorCode() == 4) {
                            AlertDailogView.showAlert(EventDetailsActivity.this, getString(android.R.string.dialog_alert_title), result.getMessage(), getString(R.string.ok), (tag, buttonIndex, input) -> {
                                new UserStore().setUser(null);
                                Intent intent = new Intent(EventDetailsActivity.this, SplashActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }).show();
                        } else {
                            AlertDailogView.showAlert(EventDetailsActivity.this, getString(android.R.string.dialog_alert_title), result.getMessage(), getString(R.string.ok), null).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utils.hideProgress();
                        // Uses the exception's trimmed localized message, or its toString when
                        // that message is null.
                        AlertDailogView.showAlert(EventDetailsActivity.this, getString(android.R.string.dialog_alert_title), e.getLocalizedMessage() != null ? e.getLocalizedMessage().trim() : e.toString(), getString(R.string.ok), null).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.ivEditEvent:
                // Passes the event currently drawn; the icon becomes visible only inside
                // showEvent, so eventBean is already set whenever this runs.
                startActivity(new Intent(this, ManageEventActivity.class).putExtra("eventBean", eventBean).putExtra("eventDetail", true));
                break;
            case R.id.ivShare:
                // Does nothing until an event has been drawn. The shared text is name, date and
                // venue on three lines, and the chooser is titled with the event name.
                if (eventBean != null) {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, eventBean.getEventName() + "\n" + eventBean.getEventDate() + "\n" + eventBean.getEventVenue());
                    startActivity(Intent.createChooser(share, eventBean.getEventName()));
                }
                break;
        }
    }
}
