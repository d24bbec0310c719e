/*
 * Screen for editing or deleting an existing event. setupView fills the form from the
 * EventBean.Datum in the launching intent and copies its speakers into FriendBean.Datum rows,
 * shown in a list where a left swipe removes a row. Results from the camera, the gallery and the
 * speaker picker come back through onActivityResult, which replaces eventFile or the adapter.
 * updateEventAPIcall reads the form, the adapter's current list and eventFile into one multipart
 * request. deleteEvent asks for confirmation before deleteEventAPIcall posts the event id.
 */
package com.app.myjuno.controller.event;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.App;
import com.app.myjuno.R;
import com.app.myjuno.api.ApiClient;
import com.app.myjuno.api.MymanuTranslateApi;
import com.app.myjuno.controller.BaseActivityNew;
import com.app.myjuno.controller.CreateGroupUserSelectActivity;
import com.app.myjuno.controller.DashboardActivity;
import com.app.myjuno.controller.SplashActivity;
import com.app.myjuno.controller.adapter.SpeckersListAdapter;
import com.app.myjuno.databinding.ActivityManageEventBinding;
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
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Acts as its own click listener, dispatching on view id in onClick. It is also the swipe
 * listener, so a swiped speaker row is removed through onSwiped.
 */
public class ManageEventActivity extends BaseActivityNew implements View.OnClickListener, com.app.myjuno.listener.RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {
    private ActivityManageEventBinding binding;
    /**
     * Request code for the speaker picker. It differs from RESULT_CODE_CAMARA (1) and
     * RESULT_CODE_GALARY (2), so onActivityResult can tell the three results apart.
     */
    private final int ADD_SPECKERS_REQUEST = 1400;
    /**
     * Image picked from the camera or gallery. While it stays null, updateEventAPIcall sends no
     * image part.
     */
    private File eventFile;
    /**
     * Event being edited, read from the "eventBean" extra; both the update and the delete requests
     * take its event id.
     */
    EventBean.Datum eventBean;
    /**
     * Chooses what happens after a successful delete: true opens DashboardActivity with CLEAR_TOP
     * and SINGLE_TOP, false just finishes. It stays false unless the "eventDetail" extra is
     * present.
     */
    private boolean eventDetail = false;
    /**
     * Adapter whose getModifyList() is the speaker list that is sent on update and handed to the
     * picker; swipes and picker results change what it returns.
     */
    private SpeckersListAdapter adapter;
    private List<FriendBean.Datum> speckersList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupView, because every view below is reached through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_manage_event);
        setupView();
    }

    private void setupView() {
        // The toolbar's share button is reused as a bold red delete label; its clicks reach
        // onClick under R.id.share and go to deleteEvent.
        binding.toolbarCreateEvent.logo.setVisibility(View.INVISIBLE);
        binding.toolbarCreateEvent.back.setVisibility(View.VISIBLE);
        binding.toolbarCreateEvent.backText.setVisibility(View.GONE);
        binding.toolbarCreateEvent.share.setVisibility(View.VISIBLE);
        binding.toolbarCreateEvent.share.setText(getResources().getString(R.string.delete));
        binding.toolbarCreateEvent.share.setTextColor(Color.RED);
        binding.toolbarCreateEvent.share.setTypeface(binding.toolbarCreateEvent.share.getTypeface(), Typeface.BOLD);
        binding.toolbarCreateEvent.share.setTextSize(16);
        binding.toolbarCreateEvent.backIcon.setOnClickListener(view -> finish());

        binding.icTakepicture.setOnClickListener(this);
        binding.tvUpdateEvent.setOnClickListener(this);
        binding.toolbarCreateEvent.share.setOnClickListener(this);
        binding.llAddSpeckers.setOnClickListener(this);
        // myCalendar gives the date picker its starting year, month and day and receives the day
        // the user picks in onDateSet.
        myCalendar = Calendar.getInstance();
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        binding.rvSpeckersList.setLayoutManager(layoutmanager);
        if (getIntent().hasExtra("eventDetail")) {
            eventDetail = getIntent().getBooleanExtra("eventDetail", true);
        }
        if (getIntent().hasExtra("eventBean")) {
            // Everything in this block reads from the deserialized bean, so the form is only
            // filled when the extra is present.
            eventBean = (EventBean.Datum) getIntent().getSerializableExtra("eventBean");
            binding.etEventName.setText(eventBean.getEventName());
            binding.etEventVenue.setText(eventBean.getEventVenue());

            // The date is parsed and re-formatted with the same pattern, which normalises it for
            // display. Like updateEventAPIcall(), it is pinned to Locale.US, the language of the
            // month names the server sends. If parsing fails, the date field is left empty.
            SimpleDateFormat inputFormat = new SimpleDateFormat("dd, MMMM yyyy", Locale.US);
            try {
                Date date = inputFormat.parse(eventBean.getEventDate());

                binding.etEventDate.setText(inputFormat.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Puts the cursor at the end of the restored event name.
            binding.etEventName.setSelection(binding.etEventName.getText().toString().length());
            Glide.with(this)
                    .load(eventBean.getEventImage())
                    .placeholder(R.drawable.bg_default_album_art)
                    .into(binding.icTakepicture);

            // Event type "1" checks the toggle and any other value leaves it unchecked, matching
            // updateEventAPIcall, which sends 1 for checked and 2 otherwise.
            if (eventBean.getEventType().equals("1")) {
                binding.toggleEventType.setChecked(true);
            } else {
                binding.toggleEventType.setChecked(false);
            }
            // Speaker info is copied field by field into FriendBean.Datum, the type the adapter
            // and the picker work with; three speakers give a three-row list in the same order.
            speckersList = new ArrayList<FriendBean.Datum>();
            for (int i = 0; i < eventBean.getSpeakerInfo().size(); i++) {
                FriendBean.Datum friendBean = new FriendBean.Datum();
                friendBean.setUserName(eventBean.getSpeakerInfo().get(i).getUserName());
                friendBean.setUserId(eventBean.getSpeakerInfo().get(i).getUserId());
                friendBean.setLanguageCode(eventBean.getSpeakerInfo().get(i).getLanguageCode());
                friendBean.setProfilePicture(eventBean.getSpeakerInfo().get(i).getProfilePicture());
                speckersList.add(friendBean);
            }

            adapter = new SpeckersListAdapter(ManageEventActivity.this, speckersList);
            binding.rvSpeckersList.setAdapter(adapter);
            // Swipe-only callback: drag directions are 0 and only LEFT swipes count, with this
            // activity as the listener that removes the row.
            ManageEventActivity.RecyclerItemTouchHelper itemTouchHelperCallback = new ManageEventActivity.RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this);
            new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(binding.rvSpeckersList);
            binding.etEventDate.setOnClickListener(view -> {
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                // The minimum date is one second before now, so earlier days are greyed out while
                // today can still be picked.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                datePickerDialog.show();
            });

        }
        // Tapping the date field opens a picker that starts at myCalendar's day; the chosen day is
        // delivered to the date listener.
        binding.etEventDate.setOnClickListener(view -> {
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
            datePickerDialog.show();
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_takepicture:
                // The picker opens only when the permission check passes; otherwise the result
                // arrives in onRequestPermissionsResult, which replays this click.
                if (PermissionUtils.isCameraStoragePermission(this))
                    selectImage(this);
                break;

            case R.id.share:
                deleteEvent();
                break;
            case R.id.tvUpdateEvent:
                // The update request is only built when online; offline, a plain alert is shown
                // and nothing is sent.
                if (isOnline(this)) {
                    updateEventAPIcall();
                } else {
                    AlertDailogView.showAlert(this, getResources().getString(android.R.string.dialog_alert_title), getResources().getString(R.string.please_check_your_internet_connection),
                            getResources().getString(R.string.ok), null).show();
                }
                break;
            case R.id.llAddSpeckers:
                Intent intent = new Intent(this, CreateGroupUserSelectActivity.class);
                intent.putExtra("manageEvent", true);
                // The current list is sent so the picker can start from the speakers already
                // chosen; it returns its choice under "selectedUser" with ADD_SPECKERS_REQUEST.
                intent.putExtra("speckersList", (Serializable) adapter.getModifyList());
                startActivityForResult(intent, ADD_SPECKERS_REQUEST);
        }
    }

    private void deleteEvent() {
        String title = getResources().getString(android.R.string.dialog_alert_title);
        String msg = getResources().getString(R.string.dialog_delete_event);
        String positiveButtonTitle = getResources().getString(R.string.yes);
        String negativeButtonTitle = getResources().getString(R.string.cancel);
        // Two-button confirmation with tag 1; only buttonIndex 1 starts the delete, so any other
        // button closes the dialog without a request.
        AlertDailogView.showAlert(this, title, msg, positiveButtonTitle, true, negativeButtonTitle, new AlertDailogView.OnCustPopUpDialogButoonClickListener() {
            @Override
            public void OnButtonClick(int tag, int buttonIndex, String input) {
                if (buttonIndex == 1) {
                    try {
                        // Exceptions are caught here so a failure while building the request does
                        // not escape the dialog callback.
                        deleteEventAPIcall();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }, 1).show();
    }

    /**
     * The connectivity check is repeated here. The form carries user_id, login_access_token,
     * application_type "2" and the event id.
     */
    private void deleteEventAPIcall() {
        if (isOnline(this)) {
            MymanuTranslateApi api = ApiClient.getClient(getApplicationContext()).create(MymanuTranslateApi.class);
            Map<String, String> data = new HashMap<String, String>();
            data.put("user_id", PrefUtils.getUserId(this));
            data.put("login_access_token", PrefUtils.getApiKey(this));
            data.put("application_type", "2");
            data.put("event_id", eventBean.getEventId());
            // The progress shown here is hidden in both onNext and onError, so every response ends
            // with it dismissed.
            Utils.showProgress(this);
            // Work runs on the app's scheduler and results come back on the main thread, because
            // the handlers touch views and start activities.
            api.deleteEvent(data)
                    .subscribeOn(App.myApp.getSchedulers())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new Observer<EventBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(EventBean eventBean) {
                            Utils.hideProgress();
                            // On success the screen leaves according to eventDetail; on failure it
                            // stays open and shows the server's message.
                            if (eventBean.getSuccess()) {
                                if (eventDetail) {
                                    startActivity(new Intent(ManageEventActivity.this, DashboardActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                                } else {
                                    finish();
                                }
                            } else {
                                AlertDailogView.showAlert(ManageEventActivity.this, getResources().getString(android.R.string.dialog_alert_title), eventBean.getMessage(),
                                        getResources().getString(R.string.ok), null).show();
                            }


                        }

                        @Override
                        public void onError(Throwable e) {
                            Utils.hideProgress();

                            // The alert text is the error's localized message, trimmed, or
                            // toString() when that message is null.
                            AlertDailogView.showAlert(ManageEventActivity.this, getResources().getString(android.R.string.dialog_alert_title), e.getLocalizedMessage() != null ? e.getLocalizedMessage().trim() : e.toString(),
                                    ManageEventActivity.this.getResources().getString(R.string.ok), null).show();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            AlertDailogView.showAlert(this, getResources().getString(android.R.string.dialog_alert_title), getResources().getString(R.string.please_check_your_internet_connection),
                    getResources().getString(R.string.ok), null).show();
        }
    }

    /**
     * Request codes compared against requestCode in onActivityResult to tell camera and gallery
     * results apart.
     */
    private int RESULT_CODE_CAMARA = 1;
    private int RESULT_CODE_GALARY = 2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled pick leaves eventFile, the image and the
        // speaker list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RESULT_CODE_CAMARA) {
                // The captured file becomes eventFile, so the next update uploads it; the preview
                // is circle-cropped.
                eventFile = onCaptureImageResult(data);
                Glide.with(this)
                        .load(eventFile)
                        .apply(RequestOptions.circleCropTransform())
                        .placeholder(R.drawable.bg_default_album_art)
                        .into(binding.icTakepicture);
            } else if (requestCode == RESULT_CODE_GALARY) {
                // The gallery path checks both the returned intent and the resulting file before
                // storing and showing it.
                if (data != null) {
                    eventFile = onSelectImageGallery(data, binding.icTakepicture);
                    if (eventFile != null) {
                        Glide.with(this)
                                .load(Uri.fromFile(eventFile))
                                .apply(RequestOptions.circleCropTransform())
                                .placeholder(R.drawable.bg_default_album_art)
                                .into(binding.icTakepicture);
                    }
                }
            } else if (requestCode == ADD_SPECKERS_REQUEST) {
                List<FriendBean.Datum> list = new ArrayList<>();
                // The picker's list replaces the adapter, so later swipes and the update both use
                // it; a null list keeps the old adapter.
                list = (List<FriendBean.Datum>) data.getSerializableExtra("selectedUser");
                if (list != null) {
                    adapter = new SpeckersListAdapter(ManageEventActivity.this, list);
                    binding.rvSpeckersList.setAdapter(adapter);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // When the result for request code 1857 arrives, the image click is replayed so onClick
        // runs the permission check again.
        switch (requestCode) {
            case 1857:
                binding.icTakepicture.performClick();
                break;

        }
    }

    private void updateEventAPIcall() {
        // With no speakers this stays empty and is sent as an empty text part.
        String speckers = "";
        MymanuTranslateApi translateApi = ApiClient.getClient(getApplicationContext()).create(MymanuTranslateApi.class);
        int eventType;
        if (binding.toggleEventType.isChecked()) {
            eventType = 1;
        } else {
            eventType = 2;
        }
        // The display text is parsed with the pattern from the base class and rewritten as
        // "yyyy-MM-dd H:mm:ss". If the display pattern has no time, the time part comes out as
        // 0:00:00 because H is not padded.
        SimpleDateFormat inputFormat = new SimpleDateFormat(EVENT_DISPLAY_FORMATE, Locale.US);
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd H:mm:ss", Locale.US);
        Date date = null;
        // If parsing fails, this empty string is what goes out as the date part.
        String outputDateStr = "";
        try {
            date = inputFormat.parse(binding.etEventDate.getText().toString());
            outputDateStr = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The image part is optional: null when no new image was picked, otherwise an
        // "event_image" part named after the file.
        MultipartBody.Part body = null;
        if (eventFile != null) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), eventFile);
            body = MultipartBody.Part.createFormData("event_image", eventFile.getName(), requestBody);
        }
        // Speaker user ids, comma-separated
        List<FriendBean.Datum> datumList = adapter.getModifyList();
        // Ids are joined with commas and no trailing comma: ids a, b, c give "a,b,c", a single id
        // gives "a", and no ids give "".
        if (datumList.size() == 1)
            speckers = datumList.get(0).getUserId();
        else if (datumList.size() > 1) {
            for (int i = 0; i < datumList.size() - 1; i++)
                speckers += datumList.get(i).getUserId() + ",";
            speckers += datumList.get(datumList.size() - 1).getUserId();
        }
        // Every scalar field goes out as its own text/plain part.
        RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), PrefUtils.getUserId(this));
        RequestBody accessToken = RequestBody.create(MediaType.parse("text/plain"), PrefUtils.getApiKey(this));
        String name = binding.etEventName.getText().toString().trim();
        RequestBody eventName = RequestBody.create(MediaType.parse("text/plain"), name);
        RequestBody selectedUserId = RequestBody.create(MediaType.parse("text/plain"), speckers);
        String venueName = binding.etEventVenue.getText().toString().trim();
        RequestBody eventVenue = RequestBody.create(MediaType.parse("text/plain"), venueName);
        RequestBody eventTypeBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(eventType));
        RequestBody applicationType = RequestBody.create(MediaType.parse("text/plain"), "2");
        RequestBody eventDate = RequestBody.create(MediaType.parse("text/plain"), outputDateStr);
        RequestBody eventId = RequestBody.create(MediaType.parse("text/plain"), eventBean.getEventId());
        Utils.showProgress(this);
        // The arguments are passed by position, so their order must match updateEvent's parameter
        // list.
        translateApi.updateEvent(userId, accessToken, eventName, selectedUserId, eventVenue, eventTypeBody, applicationType,
                eventDate, eventId, body).subscribeOn(App.myApp.getSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<EventBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EventBean eventBean) {
                        Utils.hideProgress();
                        // Success closes the screen; the caller sees the change when it resumes.
                        if (eventBean.getSuccess()) {
                            finish();
                        } else if (eventBean.getErrorCode() == 4) {
                            AlertDailogView.showAlert(ManageEventActivity.this, getResources().getString(android.R.string.dialog_alert_title),
                                    eventBean.getMessage(), ManageEventActivity.this.getResources().getString(R.string.ok), new AlertDailogView.OnCustPopUpDialogButoonClickListener() {
                                        @Override
                                        public void OnButtonClick(int tag, int buttonIndex, String input) {
                                            UserStore userStore = new UserStore();
                                            userStore.setUser(null);
                                            Intent intent = new Intent(ManageEventActivity.this, SplashActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            ManageEventActivity.this.startActivity(intent);
                                            finish();
                                        }
                                    }).show();
                        } else {

                            // Any other failure shows the server message and keeps the form open
                            // for another try.
                            AlertDailogView.showAlert(ManageEventActivity.this, getResources().getString(android.R.string.dialog_alert_title),
                                    eventBean.getMessage(), ManageEventActivity.this.getResources().getString(R.string.ok), null).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utils.hideProgress();

                        // Transport or parsing errors reach here instead of onNext, with the same
                        // trimmed-message rule as the delete request.
                        AlertDailogView.showAlert(ManageEventActivity.this, getResources().getString(android.R.string.dialog_alert_title),
                                e.getLocalizedMessage() != null ? e.getLocalizedMessage().trim() : e.toString(), ManageEventActivity.this.getResources().getString(R.string.ok), null).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Writes the picked year, month and day into myCalendar, then updateLabel writes it into the
     * date field. Hour and minute keep their earlier values.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // Sets the same one-second-before-now floor again on the picker that reported the
            // date.
            view.setMinDate(System.currentTimeMillis() - 1000);
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel(binding.etEventDate);
        }

    };

    /**
     * The instanceof check ignores holders of other types; the row is removed at its current
     * adapter position, not the position argument.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        if (viewHolder instanceof SpeckersListAdapter.MyViewHolder) {
            adapter.removeItem(viewHolder.getAdapterPosition());
        }
    }

    /**
     * Same method shape as the listener in the listener package; the nested helper implements it
     * as well.
     */
    public interface RecyclerItemTouchHelperListener {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }

    /**
     * Hands drawing to the default UI util with each row's viewBackground instead of the whole
     * item view, so only that layout moves with the finger. The listener stored here receives the
     * swipe.
     */
    private class RecyclerItemTouchHelper extends ItemTouchHelper.SimpleCallback implements RecyclerItemTouchHelperListener {
        private com.app.myjuno.listener.RecyclerItemTouchHelper.RecyclerItemTouchHelperListener listener;

        public RecyclerItemTouchHelper(int dragDirs, int swipeDirs, com.app.myjuno.listener.RecyclerItemTouchHelper.RecyclerItemTouchHelperListener listener) {
            super(dragDirs, swipeDirs);
            this.listener = listener;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // The holder is null when a selection ends, so the cast and highlight only happen
            // while a row is being swiped.
            if (viewHolder != null) {
                final RelativeLayout viewBackground = ((SpeckersListAdapter.MyViewHolder) viewHolder).binding.viewBackground;
                getDefaultUIUtil().onSelected(viewBackground);
            }
        }

        @Override
        public int convertToAbsoluteDirection(int flags, int layoutDirection) {
            // Plain pass-through to the superclass.
            return super.convertToAbsoluteDirection(flags, layoutDirection);
        }

        @Override
        public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                    float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // Draw-over pass with the same swipe offset, also applied only to viewBackground.
            final RelativeLayout viewBackground = ((SpeckersListAdapter.MyViewHolder) viewHolder).binding.viewBackground;
            getDefaultUIUtil().onDrawOver(c, recyclerView, viewBackground, dX, dY,
                    actionState, isCurrentlyActive);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Resets viewBackground once a swipe finishes or is cancelled, so a reused row starts
            // unmoved.
            final RelativeLayout viewBackground = ((SpeckersListAdapter.MyViewHolder) viewHolder).binding.viewBackground;
            getDefaultUIUtil().clearView(viewBackground);
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

            final RelativeLayout viewBackground = ((SpeckersListAdapter.MyViewHolder) viewHolder).binding.viewBackground;
            getDefaultUIUtil().onDraw(c, recyclerView, viewBackground, dX, dY,
                    actionState, isCurrentlyActive);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // The constructor call in setupView sets drag directions to 0.
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // Forwards to the activity together with the holder's adapter position.
            listener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
        }

        /**
         * Overload required by the nested interface; it is empty because the activity's onSwiped
         * does the removal.
         */
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        }
    }
}
