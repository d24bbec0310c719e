/*
 * Collects an event's details, validates them and sends them as one multipart request. The
 * speakers arrive from the launching intent and live in a horizontal adapter, which is read back
 * when the request is built. The picture file and the calendar behind the date picker are held
 * between the picker callbacks and the send. Tapping create checks the connection, then the three
 * required fields in order, then builds and sends the request; its disposable is kept so onDestroy
 * can cancel it.
 */
package com.app.myjuno.controller.event;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.myjuno.App;
import com.app.myjuno.R;
import com.app.myjuno.api.ApiClient;
import com.app.myjuno.api.MymanuTranslateApi;
import com.app.myjuno.controller.BaseActivityNew;
import com.app.myjuno.controller.DashboardActivity;
import com.app.myjuno.controller.SplashActivity;
import com.app.myjuno.controller.adapter.GroupMemberAdapter;
import com.app.myjuno.databinding.ActivityEventCreateBinding;
import com.app.myjuno.model.EventBean;
import com.app.myjuno.model.FriendBean;
import com.app.myjuno.utils.PermissionUtils;
import com.app.myjuno.utils.PrefUtils;
import com.app.myjuno.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melrotia.mymanu.login.AlertDailogView;
import com.melrotia.mymanu.login.persist.UserStore;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Creates an event with the speakers picked in CreateGroupUserSelectActivity ("selectedUser"): name,
 * venue, date (today or later), public/private type and an optional picture. On success the
 * dashboard is brought back, closing the speaker picker.
 */
public class EventCreateActivity extends BaseActivityNew implements View.OnClickListener {
    private ActivityEventCreateBinding binding;
    private GroupMemberAdapter adapter;
    /**
     * The chosen picture; while null, no image part is sent.
     */
    private File eventFile;
    /**
     * Set in onSubscribe and disposed in onDestroy, so a response arriving after the screen is
     * gone is dropped.
     */
    private Disposable createEventDisposable;
    private int RESULT_CODE_CAMARA = 1;
    private int RESULT_CODE_GALARY = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_event_create);
        binding.toolbarCreateEvent.logo.setVisibility(View.INVISIBLE);
        binding.toolbarCreateEvent.back.setVisibility(View.VISIBLE);
        binding.toolbarCreateEvent.backText.setVisibility(View.GONE);
        binding.toolbarCreateEvent.backIcon.setOnClickListener(v -> finish());

        List<FriendBean.Datum> speakers = new ArrayList<>();
        // Without the extra the empty list stays, and the speakers label is hidden.
        if (getIntent().hasExtra("selectedUser")) {
            speakers = (List<FriendBean.Datum>) getIntent().getSerializableExtra("selectedUser");
        }
        binding.tvSpeckersLabel.setVisibility(speakers.isEmpty() ? View.GONE : View.VISIBLE);
        binding.rvUserListing.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter also receives the label view; the list sent later is read back from the
        // adapter, not from this local list.
        adapter = new GroupMemberAdapter(this, speakers, true, binding.tvSpeckersLabel);
        binding.rvUserListing.setAdapter(adapter);

        binding.icTakepicture.setOnClickListener(this);
        binding.tvCreateEvent.setOnClickListener(this);
        // Not focusable, so a tap gives the click that opens the date picker instead of a
        // keyboard.
        binding.etEventDate.setFocusable(false);
        binding.etEventDate.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        if (createEventDisposable != null)
            createEventDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_takepicture:
                if (PermissionUtils.isCameraStoragePermission(this))
                    selectImage(this);
                break;
            case R.id.etEventDate:
                // Earlier days are blocked; one second before now keeps today selectable.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
                    // Only the date of the inherited calendar changes; its time fields keep what
                    // they held.
                    myCalendar.set(year, month, dayOfMonth);
                    // The field's text, written by the inherited updateLabel, is what
                    // createEventAPIcall later parses.
                    updateLabel(binding.etEventDate);
                }, myCalendar.get(java.util.Calendar.YEAR), myCalendar.get(java.util.Calendar.MONTH), myCalendar.get(java.util.Calendar.DAY_OF_MONTH));
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                datePickerDialog.show();
                break;
            case R.id.tvCreateEvent:
                if (!isOnline(this)) {
                    AlertDailogView.showAlert(this, getString(android.R.string.dialog_alert_title), getString(R.string.please_check_your_internet_connection), getString(R.string.ok), null).show();
                } else if (validate()) {
                    createEventAPIcall();
                }
                break;
        }
    }

    /**
     * Resource id 0 means no error, since Android never assigns 0 as a resource id. Only the first
     * empty field, in the order name, venue, date, is reported.
     */
    private boolean validate() {
        int error = 0;
        if (binding.etEventName.getText().toString().trim().isEmpty())
            error = R.string.error_eventname;
        else if (binding.etEventVenue.getText().toString().trim().isEmpty())
            error = R.string.error_eventvenue;
        else if (binding.etEventDate.getText().toString().trim().isEmpty())
            error = R.string.error_eventdate;
        if (error != 0) {
            AlertDailogView.showAlert(this, getString(android.R.string.dialog_alert_title), getString(error), getString(R.string.ok), null).show();
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A result for request 1857 replays the picture click so the permission check and picker
        // run again.
        if (requestCode == 1857)
            binding.icTakepicture.performClick();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK leaves the current picture untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == RESULT_CODE_CAMARA) {
                // The camera branch replaces the file with whatever the helper returns; a gallery
                // result without data leaves the earlier file.
                eventFile = onCaptureImageResult(data);
            } else if (requestCode == RESULT_CODE_GALARY && data != null) {
                eventFile = onSelectImageGallery(data, binding.icTakepicture);
            }
            // Draws the chosen picture as a circle into the same button that opens the picker.
            if (eventFile != null) {
                Glide.with(this)
                        .load(Uri.fromFile(eventFile))
                        .apply(RequestOptions.circleCropTransform())
                        .placeholder(R.drawable.bg_default_album_art)
                        .into(binding.icTakepicture);
            }
        }
    }

    /**
     * Multipart request like ManageEventActivity's update, without event_id: speakers as
     * comma-separated user ids, type 1 (public, toggle checked) or 2, date as "yyyy-MM-dd H:mm:ss".
     */
    private void createEventAPIcall() {
        MymanuTranslateApi translateApi = ApiClient.getClient(getApplicationContext()).create(MymanuTranslateApi.class);
        int eventType = binding.toggleEventType.isChecked() ? 1 : 2;
        // The display text is parsed with the inherited display format and rewritten. "H" gives an
        // unpadded hour, so hour 9 prints as "9:00:00" while hour 14 prints as "14:00:00".
        SimpleDateFormat inputFormat = new SimpleDateFormat(EVENT_DISPLAY_FORMATE, Locale.US);
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd H:mm:ss", Locale.US);
        String outputDateStr = "";
        try {
            Date date = inputFormat.parse(binding.etEventDate.getText().toString());
            outputDateStr = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        MultipartBody.Part body = null;
        if (eventFile != null) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), eventFile);
            body = MultipartBody.Part.createFormData("event_image", eventFile.getName(), requestBody);
        }
        StringBuilder speakers = new StringBuilder();
        // Example: speakers with ids 12, 40 and 7 give "12,40,7"; the comma goes before every id
        // but the first, and no speakers give "".
        for (FriendBean.Datum speaker : adapter.getModifyList()) {
            if (speakers.length() > 0)
                speakers.append(",");
            speakers.append(speaker.getUserId());
        }
        MediaType text = MediaType.parse("text/plain");
        Utils.showProgress(this);
        // Parts are passed by position: user id, token, name, speakers, venue, type, the constant
        // "2", the date, then the optional image part.
        translateApi.createEvent(RequestBody.create(text, PrefUtils.getUserId(this)),
                RequestBody.create(text, PrefUtils.getApiKey(this)),
                RequestBody.create(text, binding.etEventName.getText().toString().trim()),
                RequestBody.create(text, speakers.toString()),
                RequestBody.create(text, binding.etEventVenue.getText().toString().trim()),
                RequestBody.create(text, String.valueOf(eventType)),
                RequestBody.create(text, "2"),
                RequestBody.create(text, outputDateStr), body)
                .subscribeOn(App.myApp.getSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<EventBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        createEventDisposable = d;
                    }

                    @Override
                    public void onNext(EventBean eventBean) {
                        Utils.hideProgress();
                        if (eventBean.getSuccess()) {
                            // CLEAR_TOP with SINGLE_TOP reuses the dashboard already in the task
                            // and removes every activity stacked above it.
                            startActivity(new Intent(EventCreateActivity.this, DashboardActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                            finish();
                        } else if (eventBean.getErrorCode() == 4) {
                            // Error code 4: after the alert, the stored user is cleared and
                            // SplashActivity starts in a cleared task before this screen finishes.
                            AlertDailogView.showAlert(EventCreateActivity.this, getString(android.R.string.dialog_alert_title), eventBean.getMessage(), getString(R.string.ok), (tag, buttonIndex, input) -> {
                                new UserStore().setUser(null);
                                Intent intent = new Intent(EventCreateActivity.this, SplashActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }).show();
                        } else {
                            AlertDailogView.showAlert(EventCreateActivity.this, getString(android.R.string.dialog_alert_title), eventBean.getMessage(), getString(R.string.ok), null).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utils.hideProgress();
                        // Falls back to the exception's string form when there is no localized
                        // message.
                        String message = e.getLocalizedMessage() != null ? e.getLocalizedMessage().trim() : e.toString();
                        AlertDailogView.showAlert(EventCreateActivity.this, getString(android.R.string.dialog_alert_title), message, getString(R.string.ok), null).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
