/*
 * Shows the comments of one discussion as a paged list and lets the user post a new comment or
 * send an edit to an existing one, each through an RxJava call whose result is applied on the main
 * thread. setupView wires the adapter, emoji popup, scroll listener and touch handling, then loads
 * the first page; later pages load when scrolling nears the end. The fields offSet, isCallApi and
 * commentList are shared by paging, adding and the broadcast-driven reload, so each path updates
 * them together. The receiver is live only between onResume and onPause, and every subscription
 * goes into one CompositeDisposable cleared in onDestroy.
 */
package com.app.myjuno.controller.event;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.App;
import com.app.myjuno.R;
import com.app.myjuno.api.ApiClient;
import com.app.myjuno.api.MymanuTranslateApi;
import com.app.myjuno.controller.BaseActivityNew;
import com.app.myjuno.controller.DashboardActivity;
import com.app.myjuno.controller.SplashActivity;
import com.app.myjuno.controller.adapter.CommentListAdapter;
import com.app.myjuno.databinding.ActivityAllCommentBinding;
import com.app.myjuno.model.CommentBean;
import com.app.myjuno.utils.PrefUtils;
import com.app.myjuno.utils.Utils;
import com.melrotia.mymanu.login.AlertDailogView;
import com.melrotia.mymanu.login.persist.UserStore;
import com.vanniktech.emoji.EmojiPopup;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AllCommentActivity extends BaseActivityNew implements View.OnClickListener {
    private ActivityAllCommentBinding binding;
    /**
     * Offset sent with each page request; it grows by 10 per non-empty page and by 1 per added
     * comment, and drops back to 0 when a broadcast for this discussion forces a reload. Example:
     * two full pages plus one posted comment gives 21.
     */
    private int offSet = 0;
    /**
     * Refreshed from the layout manager on every scroll event and read only by the load-more
     * check.
     */
    private int visibleItemCount, totalItemCount, firstVisiblesItem;
    /**
     * Set true by the scroll listener before it requests a page, so repeated scroll events don't
     * send duplicate requests; a response or error clears it, except that an empty page sets it
     * back to true.
     */
    private boolean isCallApi = false;
    /**
     * Must be true, together with isCallApi being false, for a scroll to start a request; a reload
     * sets it to true again.
     */
    private boolean loadingMore = true;
    /**
     * Handed to the adapter in setupView and afterwards only changed in place (clear, addAll, add,
     * set), with each change followed by a notify call.
     */
    private List<CommentBean.Datum> commentList;
    private CommentListAdapter adapter;
    private Activity activity;
    /**
     * Static, so it is shared by every instance; the send button reads it to choose edit or add,
     * and setupView, a successful edit and a failed validation each reset it to false.
     */
    public static boolean isEdit;
    /**
     * Stored by the adapter callback in setupView and passed to editCommentAPI when send is
     * pressed in edit mode.
     */
    int editPosition;
    CommentBean.Datum commentBeanEdit;
    private EmojiPopup popup;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Empty until the first page fetch copies the intent extra into it; the receiver compares
     * incoming ids against it.
     */
    String discussion_id = "";
    /**
     * Used both to create the channel on API 26 and above and to build each notification, so the
     * two must match.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "translate.notification";
    private static final String NOTIFICATION_CHANNEL_NAME = "Notification";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupView runs, because setupView reads every view through
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_all_comment);
        setupView();
    }

    /**
     * Handles broadcasts with the action "newCommentNotification". The extras are read only when
     * discussion_id is present; otherwise all three stay empty strings. A match with the open
     * discussion reloads the list from scratch, and any other id becomes a system notification.
     */
    BroadcastReceiver newCommentNotification = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String discId = "";
            String msg = "";
            String event_id = "";
            if (intent.hasExtra("discussion_id")) {
                discId = intent.getStringExtra("discussion_id");
                msg = intent.getStringExtra("message");
                event_id = intent.getStringExtra("event_id");
            }
            // Case-insensitive match; with no extra, discId is "" and matches only while
            // discussion_id is still "", before the first fetch has read the intent.
            if (discussion_id.equalsIgnoreCase(discId)) {
                if (isOnline(context)) {
                    // Resets paging to its starting state and empties the list, notifying the
                    // adapter before the fetch so stale rows vanish at once.
                    offSet = 0;
                    isCallApi = false;
                    loadingMore = true;
                    commentList.clear();
                    adapter.notifyDataSetChanged();
                    getAllCommentsAPI();
                } else {
                    AlertDailogView.showAlert(activity, activity.getResources()
                            .getString(android.R.string.dialog_alert_title), activity.getResources()
                            .getString(R.string.please_check_your_internet_connection), activity.getResources()
                            .getString(R.string.ok), null).show();
                }
            } else {
                // A comment on a different discussion is shown as a notification instead of
                // touching this list.
                showOutsideAppNotification(context, discId, msg, event_id);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out; registering here and
            // unregistering in onPause limits delivery to while the screen is in the foreground.
            ContextCompat.registerReceiver(this, newCommentNotification, new IntentFilter("newCommentNotification"), ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        try {
            // Unregistering a receiver that isn't registered throws IllegalArgumentException,
            // which is caught and printed so onPause still reaches super.
            if (newCommentNotification != null)
                unregisterReceiver(newCommentNotification);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // clear disposes every pending API subscription, so no callback touches views after the
        // activity is gone.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Posts a notification only when a user is stored. Tapping it opens DashboardActivity in a
     * fresh task, carrying the discussion and event ids with marker extras.
     */
    private static void showOutsideAppNotification(Context context, String discId, String msg, String eventId) {
        if (new UserStore().getUser() != null) {
            Intent resultIntent = new Intent(context, DashboardActivity.class);
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            resultIntent.putExtra("FromNotification", true);
            resultIntent.putExtra("discussion_comment", "discussion_comment");
            resultIntent.putExtra("discussion_id", discId);
            resultIntent.putExtra("event_id", eventId);

            // The same random value serves as the PendingIntent request code and the notification
            // id, so separate notifications usually get separate intents and don't replace one
            // another.
            int requestCode = generateRandom();
            // FLAG_UPDATE_CURRENT refreshes extras if a matching PendingIntent already exists,
            // FLAG_ONE_SHOT lets it fire once, and FLAG_IMMUTABLE sets the mutability that recent
            // Android versions require.
            PendingIntent contentIntent = PendingIntent.getActivity(context, requestCode, resultIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel that already exists is allowed, so this runs on every call
                // instead of being tracked.
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.drawable.notification_ic)
                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                    .setAutoCancel(true)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(msg)
                    .setTicker(msg)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                    .setContentIntent(contentIntent);
            notificationManager.notify(requestCode, builder.build());
        }
    }

    /**
     * nextInt(8999) yields 0 to 8998, so the result lies from 1000 to 9998; a fresh Random is made
     * per call.
     */
    public static int generateRandom() {
        Random random = new Random();
        return random.nextInt(8999) + 1000;
    }

    private void setupView() {
        // The activity field is set first because the adapter, dialogs and API calls below all use
        // it.
        activity = this;
        isEdit = false;
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        binding.rvCommentListing.setLayoutManager(layoutManager);
        binding.backIcon.setOnClickListener(this);
        binding.tvSend.setOnClickListener(this);
        commentList = new ArrayList<CommentBean.Datum>();
        // The callback only records which comment is being edited and where; the send button later
        // passes these to editCommentAPI.
        adapter = new CommentListAdapter(activity, commentList, binding.rvCommentListing, binding.tvNoRecord, binding.edtMessage, (editPosition, commentBeanEdit) -> {
            this.editPosition = editPosition;
            this.commentBeanEdit = commentBeanEdit;
        });
        binding.rvCommentListing.setAdapter(adapter);
        popup = EmojiPopup.Builder
                .fromRootView(binding.llCommentMain)
                .build(binding.edtMessage);
        binding.smilyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.toggle();
            }
        });

        // Loads the next page once the last visible position is within 4 of the end. Example: 10
        // items, first visible 0, 6 visible gives 6 >= 10 - 4, so a request starts if none is
        // running.
        binding.rvCommentListing.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                firstVisiblesItem = layoutManager.findFirstVisibleItemPosition();

                if ((visibleItemCount + firstVisiblesItem) >= (totalItemCount - 4)) {
                    if (loadingMore && !isCallApi) {
                        // Set before the online check, so an offline attempt also leaves further
                        // scroll-triggered loads blocked until something clears the flag.
                        isCallApi = true;
                        if (isOnline(activity)) {
                            getAllCommentsAPI();
                        } else {
                            AlertDailogView.showAlert(activity, activity.getResources()
                                    .getString(android.R.string.dialog_alert_title), activity.getResources()
                                    .getString(R.string.please_check_your_internet_connection), activity.getResources()
                                    .getString(R.string.ok), null).show();
                        }
                    }
                }
            }
        });

        // Loads the first page at offset 0; this call does not set isCallApi first.
        if (isOnline(activity)) {
            getAllCommentsAPI();
        } else {
            AlertDailogView.showAlert(activity, activity.getResources()
                    .getString(android.R.string.dialog_alert_title), activity.getResources()
                    .getString(R.string.please_check_your_internet_connection), activity.getResources()
                    .getString(R.string.ok), null).show();
        }
        // Moves focus from whatever view holds it to the message field and shows the keyboard.
        // Returning false lets the field still handle the touch itself, such as cursor placement.
        binding.edtMessage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                runOnUiThread(() -> {
                    View current = AllCommentActivity.this.getCurrentFocus();
                    if (current != null) current.clearFocus();
                    binding.edtMessage.requestFocus();
                });
                Utils.showKeyboard(AllCommentActivity.this);
                return false;
            }
        });
    }

    /**
     * Sends the field's current text as the new body, addressed by the comment's discussion id and
     * comment id. Unlike adding, it shows no progress indicator. Error code 4 logs the user out
     * through the splash screen, and other failures show the server message.
     */
    private void editCommentAPI(int adapterPosition, final CommentBean.Datum obj) {
        if (Utils.isOnline(activity)) {
            MymanuTranslateApi mymanuApi = ApiClient.getClient(activity).create(MymanuTranslateApi.class);
            mymanuApi
                    .updateCommentApi(PrefUtils.getUserId(activity), PrefUtils.getApiKey(activity), "2", obj.getDiscussionId(), obj.getEventCommentId(), binding.edtMessage.getText().toString())
                    .subscribeOn(App.myApp.getSchedulers())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new Observer<CommentBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(final CommentBean commentBean) {
                            if (commentBean.getSuccess()) {
                                // Edit mode ends only on success, so after a failure the next send
                                // still edits the same comment.
                                isEdit = false;
                                // The server's first returned item replaces the edited comment
                                // where it stands now; the list may have shifted since editing began.
                                int index = commentList.indexOf(obj);
                                if (index >= 0) {
                                    commentList.set(index, commentBean.getData().get(0));
                                    adapter.notifyItemChanged(index);
                                }
                                // The field is cleared only after a successful edit, so a failed
                                // edit keeps the text for another try.
                                binding.edtMessage.setText("");
                            } else if (commentBean.getErrorCode() == 4) {
                                AlertDailogView.showAlert(activity, activity.getResources()
                                                .getString(android.R.string.dialog_alert_title), commentBean.getMessage(),
                                        activity.getResources().getString(R.string.ok),
                                        new AlertDailogView.OnCustPopUpDialogButoonClickListener() {
                                            @Override
                                            public void OnButtonClick(int tag, int buttonIndex, String mAdditionalAttribute) {
                                                new UserStore().setUser(null);
                                                Intent intent = new Intent(activity, SplashActivity.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                activity.startActivity(intent);
                                                activity.finish();
                                            }
                                        }).show();
                            } else {
                                AlertDailogView.showAlert(activity, activity.getResources()
                                                .getString(android.R.string.dialog_alert_title), commentBean.getMessage(),
                                        activity.getResources().getString(R.string.ok), null).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Shows the trimmed localized message when there is one, otherwise the
                            // throwable's toString.
                            AlertDailogView.showAlert(activity, activity.getResources()
                                            .getString(android.R.string.dialog_alert_title), e.getLocalizedMessage() != null
                                            ? e.getLocalizedMessage().trim() : e.toString(),
                                    activity.getResources().getString(R.string.ok), null).show();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            AlertDailogView.showAlert(activity, activity.getResources()
                    .getString(android.R.string.dialog_alert_title), activity.getResources()
                    .getString(R.string.please_check_your_internet_connection), activity.getResources()
                    .getString(R.string.ok), null).show();
        }
    }

    /**
     * Fetches one page at the current offSet for the discussion id read from the intent, with a
     * progress indicator that onNext or onError hides. A non-empty page is appended and the offset
     * moves on by 10 whatever the page size, so a page of 7 still adds 10. An empty page stops
     * further scroll loads and, if nothing is held, shows the no-record view.
     */
    private void getAllCommentsAPI() {
        if (getIntent().hasExtra("discussion_id")) {
            discussion_id = getIntent().getStringExtra("discussion_id");
        }
        MymanuTranslateApi mymanuApi = ApiClient.getClient(activity)
                .create(MymanuTranslateApi.class);
        Utils.showProgress(activity);
        mymanuApi
                .getDiscussionCommentListApi(PrefUtils.getUserId(activity), PrefUtils.getApiKey(activity), "2", discussion_id, String.valueOf(offSet))
                .subscribeOn(App.myApp.getSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<CommentBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(final CommentBean commentBean) {
                        Utils.hideProgress();
                        // Cleared first so that a server failure, error code 4 included, still
                        // lets a later scroll retry.
                        isCallApi = false;
                        if (commentBean.getSuccess()) {
                            if (commentBean.getData().size() > 0) {
                                commentList.addAll(commentBean.getData());
                                if (commentList.size() > 0) {
                                    binding.tvNoRecord.setVisibility(View.GONE);
                                    binding.rvCommentListing.setVisibility(View.VISIBLE);
                                }
                                isCallApi = false;
                                // Each non-empty page advances the offset by 10, so each
                                // request asks for the next block of 10.
                                offSet += 10;
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty page is taken as the end of the list: this blocks the
                                // scroll listener until a reload resets the flag.
                                isCallApi = true;
                                if (commentList.size() == 0) {
                                    binding.tvNoRecord.setVisibility(View.VISIBLE);
                                    binding.rvCommentListing.setVisibility(View.GONE);
                                }
                            }
                        } else if (commentBean.getErrorCode() == 4) {
                            AlertDailogView.showAlert(activity, activity.getResources()
                                            .getString(android.R.string.dialog_alert_title), commentBean.getMessage(),
                                    activity.getResources().getString(R.string.ok),
                                    new AlertDailogView.OnCustPopUpDialogButoonClickListener() {
                                        @Override
                                        public void OnButtonClick(int tag, int buttonIndex, String mAdditionalAttribute) {
                                            new UserStore().setUser(null);
                                            Intent intent = new Intent(activity, SplashActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(intent);
                                            activity.finish();
                                        }
                                    }).show();
                        } else {
                            AlertDailogView.showAlert(activity, activity.getResources()
                                            .getString(android.R.string.dialog_alert_title), commentBean.getMessage(),
                                    activity.getResources().getString(R.string.ok), null).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utils.hideProgress();
                        // A network error also clears the flag, so scrolling again retries the
                        // same offset.
                        isCallApi = false;
                        AlertDailogView.showAlert(activity, activity.getResources()
                                        .getString(android.R.string.dialog_alert_title), (e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString())
                                        .trim(),
                                activity.getResources().getString(R.string.ok), null).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Validation comes before the online check, and edit mode decides which request a valid
        // send makes.
        switch (v.getId()) {
            case R.id.back_icon:
                finish();
                break;

            case R.id.tvSend:
                String validationMsg = validatePost();
                if (validationMsg != null) {
                    // A blank message ends edit mode, so the next valid send adds a new comment
                    // instead of editing.
                    isEdit = false;
                    AlertDailogView.showAlert(AllCommentActivity.this, getResources()
                            .getString(android.R.string.dialog_alert_title), validationMsg, getResources()
                            .getString(R.string.ok), null).show();
                } else if (isOnline(activity)) {
                    if (isEdit) {
                        editCommentAPI(editPosition, commentBeanEdit);
                    } else {
                        addCommentAPI();
                    }
                } else {
                    AlertDailogView.showAlert(activity, activity.getResources()
                            .getString(android.R.string.dialog_alert_title), activity.getResources()
                            .getString(R.string.please_check_your_internet_connection), activity.getResources()
                            .getString(R.string.ok), null).show();
                }
                break;

        }
    }

    /**
     * Posts the field's text as a new comment. The local discussion_id shadows the field and is
     * read from the intent again here. The keyboard is hidden and a progress indicator shown until
     * the response. A successful response with no data changes nothing, and the text stays in the
     * field.
     */
    private void addCommentAPI() {
        String discussion_id = "";
        if (getIntent().hasExtra("discussion_id")) {
            discussion_id = getIntent().getStringExtra("discussion_id");
        }
        MymanuTranslateApi mymanuApi = ApiClient.getClient(activity)
                .create(MymanuTranslateApi.class);
        Utils.showProgress(activity);
        hideKeyboard(activity);
        mymanuApi
                .addDiscussionCommentApi(PrefUtils.getUserId(activity), PrefUtils.getApiKey(activity), "2", discussion_id, binding.edtMessage.getText().toString())
                .subscribeOn(App.myApp.getSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<CommentBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(final CommentBean commentBean) {
                        Utils.hideProgress();
                        if (commentBean.getSuccess()) {
                            if (commentBean.getData().size() > 0) {
                                binding.edtMessage.setText("");
                                // The new comment goes to the top and the offset grows by one,
                                // keeping the offset in step with the extra item now in the list.
                                commentList.add(0, commentBean.getData().get(0));
                                offSet += 1;
                                binding.tvNoRecord.setVisibility(View.GONE);
                                binding.rvCommentListing.setVisibility(View.VISIBLE);
                                adapter.notifyDataSetChanged();
                                // Scrolls to the top so the comment just inserted at index 0 is
                                // visible.
                                binding.rvCommentListing.scrollToPosition(0);
                            }
                        } else if (commentBean.getErrorCode() == 4) {
                            AlertDailogView.showAlert(activity, activity.getResources()
                                            .getString(android.R.string.dialog_alert_title), commentBean.getMessage(),
                                    activity.getResources().getString(R.string.ok),
                                    new AlertDailogView.OnCustPopUpDialogButoonClickListener() {
                                        @Override
                                        public void OnButtonClick(int tag, int buttonIndex, String mAdditionalAttribute) {
                                            new UserStore().setUser(null);
                                            Intent intent = new Intent(activity, SplashActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(intent);
                                            activity.finish();
                                        }
                                    }).show();
                        } else {
                            AlertDailogView.showAlert(activity, activity.getResources()
                                            .getString(android.R.string.dialog_alert_title), commentBean.getMessage(),
                                    activity.getResources().getString(R.string.ok), null).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utils.hideProgress();
                        // On failure the typed text stays in the field, so the user can send it
                        // again.
                        AlertDailogView.showAlert(activity, activity.getResources()
                                        .getString(android.R.string.dialog_alert_title), e.getLocalizedMessage() != null
                                        ? e.getLocalizedMessage().trim() : e.toString(),
                                activity.getResources().getString(R.string.ok), null).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returns null when the message has non-blank text, otherwise the prompt to show. Because of
     * the trim, text made only of spaces counts as empty, and focus then moves to the field.
     */
    private String validatePost() {
        String str = null;
        if (TextUtils.isEmpty(binding.edtMessage.getText().toString().trim())) {
            str = getResources().getString(R.string.enterComment);
            binding.edtMessage.requestFocus();
        }
        return str;
    }
}
