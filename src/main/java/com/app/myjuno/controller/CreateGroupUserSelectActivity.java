/*
 * Lets the user pick people for a new or existing group or event. Friends load first, ten per
 * page, into the friend list; typing three or more characters switches to a paged search over all
 * users. Intent extras choose the mode: manageEvent, manageGroup, createEvent, createGroup or
 * selectedUser. Both adapters share the header count through a callback, and each fetched row is
 * ticked when its user id matches selectedUserList. The Next step button either returns the picks
 * as a result or opens the group or event creation screen. Pending searches and in-flight requests
 * are dropped in onDestroy.
 */
package com.app.myjuno.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.app.myjuno.App;
import com.app.myjuno.R;
import com.app.myjuno.api.ApiClient;
import com.app.myjuno.api.MymanuTranslateApi;
import com.app.myjuno.controller.adapter.FriendListAdapter;
import com.app.myjuno.controller.adapter.UserListingAdapter;
import com.app.myjuno.controller.event.EventCreateActivity;
import com.app.myjuno.controller.group.GroupCreateActivity;
import com.app.myjuno.databinding.ActivityCreateGroupUserSelectBinding;
import com.app.myjuno.model.FriendBean;
import com.app.myjuno.model.UserBean;
import com.app.myjuno.utils.PrefUtils;
import com.app.myjuno.utils.Utils;
import com.melrotia.mymanu.login.AlertDailogView;
import com.melrotia.mymanu.login.persist.UserStore;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * hideKeyboard and isOnline are not defined here, so they come from the BaseActivityNew hierarchy.
 * Friends and search results use separate endpoints, so the class keeps a separate page cursor and
 * in-flight guard for each list.
 */
public class CreateGroupUserSelectActivity extends BaseActivityNew {
    private ActivityCreateGroupUserSelectBinding binding;
    /**
     * Debounce timer for the search field. A new one is created on every text change, and the
     * previous one is cancelled first in onTextChanged; onDestroy also cancels it.
     */
    private Timer timer;
    /**
     * Collects the subscription of every friend and user request so onDestroy can dispose them all
     * and no callback touches the views after the screen is gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * offset pages the user search and offsetFriend pages the friend list. Each advances by 10
     * after a non-empty page, and both return to 0 whenever the debounced search text is handled.
     */
    private int offset = 0, offsetFriend = 0;
    /**
     * isCallApi and isCallApiFriend block the scroll listeners while a request is running, and
     * also after a short page marks the end of the data. isUserScroll is set only by a drag on the
     * user list. loadingMore starts true and is not reassigned in this class.
     */
    private boolean isUserScroll = false, loadingMore = true, isCallApi = false, isCallApiFriend = false;
    private UserListingAdapter userAdapter;
    private List<UserBean.Datum> userList;
    private List<FriendBean.Datum> friendList;
    /**
     * Seeded from the speckersList extra, or replaced outright by the selectedUser extra. It is
     * the list returned for manageGroup and sent forward for group creation.
     */
    public List<FriendBean.Datum> selectedUserList;
    private FriendListAdapter friendAdapter;
    /**
     * Speakers supplied by the caller. In the manage modes each fetched friend whose id matches
     * one of them is ticked.
     */
    private List<FriendBean.Datum> speckersList;
    /**
     * Passed to both adapters as their starting count and shown in the header text.
     */
    int numberOfSelected = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and sets it as the content view; binding must exist before setupView
        // touches any view.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_group_user_select);

        setupView();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupView() {
        // The toolbar shows only the back control; the logo and back text are hidden.
        binding.toolbarUserListing.logo.setVisibility(View.INVISIBLE);
        binding.toolbarUserListing.back.setVisibility(View.VISIBLE);
        binding.toolbarUserListing.backText.setVisibility(View.GONE);
        // The keyboard is hidden before finishing so the soft keyboard does not linger over the
        // previous screen.
        binding.toolbarUserListing.backIcon.setOnClickListener(v -> {
            hideKeyboard(CreateGroupUserSelectActivity.this);
            finish();
        });
        // Must exist before the intent extras below are merged into it.
        selectedUserList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        LinearLayoutManager linearLayoutManagerUser = new LinearLayoutManager(this);
        binding.rvFriendListing.setLayoutManager(linearLayoutManager);
        binding.rvUserListing.setLayoutManager(linearLayoutManagerUser);
        // Turning off change animations stops rows from cross-fading each time
        // notifyDataSetChanged runs after a row is ticked. The same is done for the friend list
        // below.
        RecyclerView.ItemAnimator animator = binding.rvUserListing.getItemAnimator();
        if (animator instanceof SimpleItemAnimator)
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);

        RecyclerView.ItemAnimator animator1 = binding.rvFriendListing.getItemAnimator();
        if (animator1 instanceof SimpleItemAnimator)
            ((SimpleItemAnimator) animator1).setSupportsChangeAnimations(false);


        // On each touch, focus is cleared from the focused view and moved to the search box with
        // the Done action, then the keyboard opens. Returning false lets the EditText still handle
        // the touch, so cursor placement keeps working.
        binding.edtUserSearch.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(final View v, MotionEvent event) {
                runOnUiThread(() -> {
                    View view = getCurrentFocus();
                    if (view != null) {
                        view.clearFocus();
                    }
                    binding.edtUserSearch.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    binding.edtUserSearch.requestFocus();
                });
                Utils.showKeyboard(CreateGroupUserSelectActivity.this);
                return false;
            }
        });

        userList = new ArrayList<>();
        friendList = new ArrayList<>();
        speckersList = new ArrayList<>();
        // Starts at 0 people; the speaker and friend loading below overwrite this text.
        binding.tvNumberOfPeople.setText(numberOfSelected + " " + getResources().getString(R.string.people_selected));
        // Speakers passed in by the caller start out selected
        if (getIntent().hasExtra("speckersList")) {
            // Unchecked cast: the caller must put a Serializable List of FriendBean.Datum under
            // this key, or the cast throws ClassCastException.
            speckersList = (List<FriendBean.Datum>) getIntent().getSerializableExtra("speckersList");
            selectedUserList.addAll(speckersList);
            // With three speakers passed in, the count becomes 3 before any friend is fetched.
            numberOfSelected = selectedUserList.size();
            if (getIntent().hasExtra("manageGroup")) {
                for (int i = 0; i < speckersList.size(); i++) {
                    speckersList.get(i).getIsFriend().equalsIgnoreCase("1");
                }
                binding.tvNumberOfPeople.setText(numberOfSelected + " " + getResources().getString(R.string.people_selected));
            }
        }

        if (getIntent().hasExtra("selectedUser")) {
            // When present, this replaces selectedUserList wholesale, so speakers added above are
            // no longer in it, although numberOfSelected still holds their count.
            selectedUserList = (List<FriendBean.Datum>) getIntent().getSerializableExtra("selectedUser");
        }

        // Event modes and group modes differ only in the header text and in where Skip leads. Skip
        // appears only when no speakers were passed.
        if (getIntent().hasExtra("manageEvent") || getIntent().hasExtra("createEvent")) {
            if (!getIntent().hasExtra("speckersList")) {
                binding.toolbarUserListing.share.setVisibility(View.VISIBLE);
                binding.toolbarUserListing.share.setText(getResources().getString(R.string.skip));
                binding.toolbarUserListing.share.setTextColor(Color.RED);
                binding.toolbarUserListing.share.setTypeface(binding.toolbarUserListing.share.getTypeface(), Typeface.BOLD);
                binding.toolbarUserListing.share.setTextSize(14);
                // Nothing is ever added to this list, so Skip opens EventCreateActivity with an
                // empty selection. Unlike the group branch, this screen does not finish, so it
                // stays on the back stack.
                List<FriendBean.Datum> createEventList = new ArrayList<>();
                binding.toolbarUserListing.share.setOnClickListener(v -> {
                    startActivity(new Intent(CreateGroupUserSelectActivity.this, EventCreateActivity.class)
                            .putExtra("selectedUser", (Serializable) createEventList));
                });
            }
            binding.tvHeaderMessage.setText(getResources().getString(R.string.user_select_title_event));
        } else {
            // For group creation and management
            if (!getIntent().hasExtra("speckersList")) {
                binding.toolbarUserListing.share.setVisibility(View.VISIBLE);
                binding.toolbarUserListing.share.setText(getResources().getString(R.string.skip));
                binding.toolbarUserListing.share.setTextColor(Color.RED);
                binding.toolbarUserListing.share.setTypeface(binding.toolbarUserListing.share.getTypeface(), Typeface.BOLD);
                binding.toolbarUserListing.share.setTextSize(14);
                // Also stays empty. This branch calls finish, so backing out of
                // GroupCreateActivity does not return here.
                List<FriendBean.Datum> createGroupList = new ArrayList<>();
                binding.toolbarUserListing.share.setOnClickListener(v -> {
                    startActivity(new Intent(CreateGroupUserSelectActivity.this, GroupCreateActivity.class)
                            .putExtra("selectedUser", (Serializable) createGroupList));
                    finish();
                });
            }
            binding.tvHeaderMessage.setText(getResources().getString(R.string.user_select_title_group));
        }

        // Done action on the keyboard; the watcher drives all searching through its one-second
        // debounce.
        binding.edtUserSearch.setImeOptions(EditorInfo.IME_ACTION_DONE);
        binding.edtUserSearch.addTextChangedListener(searchTextWatcher);

        // Adapter for the friend list and adapter for the user search results
        friendAdapter = new FriendListAdapter(this, numberOfSelected, friendList, selectedCount -> binding.tvNumberOfPeople.setText(String.valueOf(selectedCount) + " " + getResources().getString(R.string.people_selected)));
        binding.rvFriendListing.setAdapter(friendAdapter);
        userAdapter = new UserListingAdapter(this, numberOfSelected, userList, selectedCount -> binding.tvNumberOfPeople.setText(String.valueOf(selectedCount) + " " + getResources().getString(R.string.people_selected)));
        binding.rvUserListing.setAdapter(userAdapter);

        // Load all friends when page load first time
        if (isOnline(this)) {
            binding.rvFriendListing.setVisibility(View.VISIBLE);
            binding.rvUserListing.setVisibility(View.GONE);
            getFriendList();
        } else {
            AlertDailogView.showAlert(this, getResources().getString(android.R.string.dialog_alert_title),
                    getResources().getString(R.string.please_check_your_internet_connection), getResources().getString(R.string.ok),
                    null).show();
        }

        // FOCUS_AFTER_DESCENDANTS lets row views take focus first. The post defers the focus
        // request until after the first layout, so the search box ends up focused.
        binding.rvUserListing.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        binding.rvUserListing.post(() -> {
            binding.edtUserSearch.requestFocus();
        });

        // RecyclerView also calls onScrolled after layout changes, not only on drags. Marking a
        // real drag here lets the user-list pager ignore those layout-driven calls; returning
        // false leaves normal scrolling untouched.
        binding.rvUserListing.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v == binding.rvUserListing) {
                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        isUserScroll = true;
                    }
                }
                return false;
            }
        });

//      Load more pagination for user search results
        binding.rvUserListing.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // These three values go into shared scratch fields, which are written and read
                // within a single onScrolled call on the main thread.
                visibleItemCount = linearLayoutManagerUser.getChildCount();
                totalItemCount = linearLayoutManagerUser.getItemCount();
                firstVisiblesItem = linearLayoutManagerUser.findFirstVisibleItemPosition();
                // Loads when the last visible row is within four of the end. Example: 12 rows,
                // first visible at 4, 5 visible gives 9 >= 8, so a page is requested. The guard is
                // set before the call so later scroll events cannot start a second request;
                // getUserList clears it on its next result or error.
                if ((visibleItemCount + firstVisiblesItem) >= totalItemCount - 4 && loadingMore && !isCallApi && isUserScroll) {
                    isCallApi = true;
                    if (isOnline(CreateGroupUserSelectActivity.this)) {
                        getUserList(binding.edtUserSearch.getText().toString());
                    } else {
                        AlertDailogView.showAlert(CreateGroupUserSelectActivity.this, getResources().getString(android.R.string.dialog_alert_title),
                                getResources().getString(R.string.please_check_your_internet_connection), getResources().getString(R.string.ok),
                                null).show();
                    }
                }
            }
        });

//      Load more pagination for friends
        binding.rvFriendListing.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = linearLayoutManager.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                firstVisiblesItem = linearLayoutManager.findFirstVisibleItemPosition();
                // Unlike the user list, there is no drag check here, so a layout pass that leaves
                // the end in view can also request the next friend page. isCallApiFriend alone
                // prevents duplicates.
                if ((visibleItemCount + firstVisiblesItem) >= totalItemCount - 4 && loadingMore && !isCallApiFriend) {
                    isCallApiFriend = true;
                    if (isOnline(CreateGroupUserSelectActivity.this)) {
                        getFriendList();
                    } else {
                        AlertDailogView.showAlert(CreateGroupUserSelectActivity.this, getResources().getString(android.R.string.dialog_alert_title),
                                getResources().getString(R.string.please_check_your_internet_connection), getResources().getString(R.string.ok),
                                null).show();
                    }
                }
            }
        });

//      Next step button click
        binding.tvNextStep.setOnClickListener(v -> {
            // For event member modify
            if (getIntent().hasExtra("manageEvent")) {
                // Reuses the launching intent, so the caller gets back its own extras plus the
                // adapter's modified list under selectedUser.
                Intent intent = getIntent();
                intent.putExtra("selectedUser", (Serializable) friendAdapter.getModifyList());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
            // For group member modify
            else if (getIntent().hasExtra("manageGroup")) {
                // Group management returns selectedUserList rather than the adapter's list.
                Intent intent = getIntent();
                intent.putExtra("selectedUser", (Serializable) selectedUserList);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
            // create event
            else if (getIntent().hasExtra("createEvent")) {
                // Event creation opens the next screen without finishing, so back returns here
                // with the selection intact.
                startActivity(new Intent(CreateGroupUserSelectActivity.this, EventCreateActivity.class)
                        .putExtra("selectedUser", (Serializable) friendAdapter.getModifyList()));
            }
            // create group
            else if (getIntent().hasExtra("createGroup") || getIntent().hasExtra("selectedUser")) {
                UserStore userStore = new UserStore();
                // The free-plan check counts friendAdapter.getModifyList(), but selectedUserList
                // is what gets sent on. Example: four entries in the modify list on the free plan
                // show the premium alert, while three proceed.
                if (userStore.getUser().getSubscription_plan().equalsIgnoreCase("free") && friendAdapter.getModifyList().size() >= 4) {
                    AlertDailogView.showAlert(CreateGroupUserSelectActivity.this, getResources().getString(R.string.app_name), getResources().getString(R.string.please_subscribe_to_premium_plan_to_add_more_member_in_group),
                            getResources().getString(R.string.ok), null).show();
                } else {
                    startActivity(new Intent(CreateGroupUserSelectActivity.this, GroupCreateActivity.class)
                            .putExtra("selectedUser", (Serializable) selectedUserList));
                    finish();
                }
            }
        });
    }

    /**
     * Incremented by the speaker matching in getFriendList and reset when the first page arrives
     * again. It feeds the event count
     * while the friend list holds at most one page.
     */
    private int eventSelected = 0;

    /**
     * Builds the form map from the stored user id and token, application_type 2 and the current
     * friend offset. It shows the progress dialog, runs the request on the app's scheduler and
     * handles each result on the main thread.
     */
    private void getFriendList() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getUserId(CreateGroupUserSelectActivity.this));
        map.put("login_access_token", PrefUtils.getApiKey(CreateGroupUserSelectActivity.this));
        map.put("application_type", "2");
        map.put("offset", String.valueOf(offsetFriend));
        final MymanuTranslateApi api = ApiClient.getClient(getApplicationContext()).create(MymanuTranslateApi.class);
        Utils.showProgress(CreateGroupUserSelectActivity.this);
        api.getAllFriendList(map)
                .subscribeOn(App.myApp.getSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<FriendBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so onDestroy can cancel a request that is still running.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(FriendBean friendBean) {
                        // Dismissed first so every branch below, including error alerts, leaves no
                        // spinner behind.
                        Utils.hideProgress();
                        if (friendBean.getSuccess()) {
                            // A reload from offset 0, such as after the search field is cleared,
                            // restarts the speaker tally so earlier matches are not counted twice.
                            if (offsetFriend == 0) {
                                eventSelected = 0;
                            }
                            // When managing an event or group, check the friends that are already speakers
                            if(getIntent().hasExtra("manageEvent") || getIntent().hasExtra("manageGroup")) {
                                // Compares every speaker with every friend on this page by
                                // case-insensitive user id. Example: two of the ten friends match
                                // speakers, so both are ticked and eventSelected rises by 2.
                                for (int i = 0; i < speckersList.size(); i++) {
                                    for (int j = 0; j < friendBean.getData().size(); j++) {
                                        if (friendBean.getData().get(j).getUserId().equalsIgnoreCase(speckersList.get(i).getUserId())){
                                            FriendBean.Datum datum = (FriendBean.Datum) friendBean.getData().get(j);
                                            datum.setChecked(true);
                                            eventSelected++;
                                            friendBean.getData().set(j, datum);
                                        }
                                    }
                                }
                            }

                            if (friendBean.getData().size() > 0) {
                                Log.v("select", "...selectedUserList..size.." + selectedUserList.size());
                                // Check the friends that are already selected
                                if (selectedUserList.size() > 0) {
                                    // Each friend is ticked if any selected user shares its id,
                                    // then appended in server order whether or not it matched.
                                    // Without a selection the page is appended as-is.
                                    for (FriendBean.Datum friendDtum : friendBean.getData()) {
                                        for (FriendBean.Datum selectedUser : selectedUserList) {
                                            if (friendDtum.getUserId().equalsIgnoreCase(selectedUser.getUserId())) {
                                                friendDtum.setChecked(true);
                                                Log.v("select", "...friendList..true.." + friendDtum.getUserName() + "..." + friendDtum.getUserId());
                                            }
                                        }
                                        friendList.add(friendDtum);
                                    }
                                } else {
                                    friendList.addAll(friendBean.getData());
                                    Log.v("select", "...friendList..0..");
                                }
                                Log.v("select", "...friendList..size.." + friendList.size());

                                // Clears the guard and moves the cursor by one page. A page
                                // shorter than 10 sets the guard again, which ends paging.
                                // Example: offset 0 with 10 rows gives offset 10 and more loads;
                                // the next page of 7 gives offset 20 and no more requests.
                                isCallApiFriend = false;
                                offsetFriend = offsetFriend + 10;
                                if (friendBean.getData().size() < 10) {
                                    isCallApiFriend = true;
                                }

                                // The event count from the speaker tally goes to the adapter
                                // through setEventNumberSelected.
                                if(getIntent().hasExtra("manageEvent") && friendList.size() <= 10 ) {
                                    numberOfSelected = eventSelected;
                                    friendAdapter.setEventNumberSelected(numberOfSelected);
                                    binding.tvNumberOfPeople.setText(numberOfSelected + " " + getResources().getString(R.string.people_selected));
                                }
                                
                                if(getIntent().hasExtra("manageGroup")) {
                                    numberOfSelected = selectedUserList.size();
                                    binding.tvNumberOfPeople.setText(numberOfSelected + " " + getResources().getString(R.string.people_selected));
                                }

                                // Whatever the branches above set, numberOfSelected ends as
                                // selectedUserList.size() here, and the header shows that value.
                                numberOfSelected = selectedUserList.size();
                                binding.tvNumberOfPeople.setText(numberOfSelected + " " + getResources().getString(R.string.people_selected));

                                friendAdapter.notifyDataSetChanged();
                            } else {
                                // An empty first page means the user has no friends. The screen
                                // switches to the all-users list and searches with the current
                                // text, which may be empty.
                                if (offsetFriend == 0) {
                                    offset = 0;
                                    isCallApi = false;
                                    isUserScroll = false;
                                    userList.clear();
                                    // onNext already runs on the main thread, so runOnUiThread
                                    // executes this block at once, before getUserList is called.
                                    runOnUiThread(() -> {
                                        binding.rvFriendListing.setVisibility(View.GONE);
                                        binding.rvUserListing.setVisibility(View.VISIBLE);
                                        userAdapter.notifyDataSetChanged();
                                    });

                                    numberOfSelected = selectedUserList.size();
                                    binding.tvNumberOfPeople.setText(numberOfSelected + " " + getResources().getString(R.string.people_selected));

                                    getUserList(binding.edtUserSearch.getText().toString());
                                }
                                // An empty page ends friend paging for the current query.
                                isCallApiFriend = true;
                            }

                        } else if (friendBean.getErrorCode() == 4) {
                            // when error 4 then logout from app
                            AlertDailogView.showAlert(CreateGroupUserSelectActivity.this, getResources().getString(android.R.string.dialog_alert_title),
                                    friendBean.getMessage(), getResources().getString(R.string.ok), new AlertDailogView.OnCustPopUpDialogButoonClickListener() {
                                        @Override
                                        public void OnButtonClick(int tag, int buttonIndex, String msg) {
                                            // Error code 4 clears the stored user. SplashActivity
                                            // then starts with NEW_TASK and CLEAR_TASK, which
                                            // removes every activity in the task, this one
                                            // included.
                                            new UserStore().setUser(null);
                                            Intent intent = new Intent(CreateGroupUserSelectActivity.this, SplashActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }).show();
                        } else {
                            // Any other failure only shows the server's message; the list and
                            // guards stay as they were.
                            AlertDailogView.showAlert(CreateGroupUserSelectActivity.this, getResources().getString(android.R.string.dialog_alert_title),
                                    friendBean.getMessage(), getResources().getString(R.string.ok),
                                    null).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utils.hideProgress();
                        // Shows the trimmed localized message, or the throwable's toString when
                        // there is none.
                        AlertDailogView.showAlert(CreateGroupUserSelectActivity.this, getResources().getString(android.R.string.dialog_alert_title),
                                e.getLocalizedMessage() != null ? e.getLocalizedMessage().trim() : e.toString(), getResources().getString(R.string.ok),
                                null).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Same request flow as getFriendList, but it pages by offset and sends the search text, which
     * may be empty when the friend list was empty.
     */
    private void getUserList(String searchText) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PrefUtils.getUserId(this));
        map.put("login_access_token", PrefUtils.getApiKey(this));
        map.put("application_type", "2");
        map.put("offset", String.valueOf(offset));
        map.put("search", searchText);
        final MymanuTranslateApi api = ApiClient.getClient(getApplicationContext()).create(MymanuTranslateApi.class);
        Utils.showProgress(this);
        api.getAllUserList(map)
                .subscribeOn(App.myApp.getSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<UserBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserBean userBean) {
                        Utils.hideProgress();
                        if (userBean.getSuccess()) {
                            if (userBean.getData().size() > 0) {
                                Log.v("select", "...userList..size.." + userList.size());
                                Log.v("select", "...user..selectedUserList..size.." + selectedUserList.size());
                                // Same merge as for friends: rows whose user id matches a selected
                                // user are ticked, and every row is appended in server order.
                                if (selectedUserList.size() > 0) {
                                    for (UserBean.Datum userDtum : userBean.getData()) {
                                        for (FriendBean.Datum selectedUser : selectedUserList) {
                                            if (userDtum.getUserId().equalsIgnoreCase(selectedUser.getUserId())) {
                                                userDtum.setChecked(true);
                                                Log.v("select", "...user..userDtum..true.." + userDtum.getUserName());
                                            }
                                        }
                                        userList.add(userDtum);
                                    }
                                } else {
                                    Log.v("select", "...user..userDtum..addall..");
                                    userList.addAll(userBean.getData());
                                }
                                Log.v("select", "...user..userList..size.." + userList.size());
                                // isUserScroll is reset, so the next page needs another drag, not
                                // just the layout pass caused by notifyDataSetChanged.
                                isCallApi = false;
                                isUserScroll = false;
                                // Same ten-row paging rule as the friend list: a short page leaves
                                // isCallApi true and stops further loads.
                                offset = offset + 10;
                                if (userBean.getData().size() < 10) {
                                    isCallApi = true;
                                }
                                List<FriendBean.Datum> userListSelected = new ArrayList<>();
                                userAdapter.notifyDataSetChanged();
                            } else {
                                // No results on the first page clears any earlier results and
                                // returns focus to the search box, so the user can edit the query.
                                if (offset == 0) {
                                    userList.clear();
                                    userAdapter.notifyDataSetChanged();
                                    binding.edtUserSearch.setImeOptions(EditorInfo.IME_ACTION_DONE);
                                    binding.edtUserSearch.requestFocus();
                                }
                                // An empty page ends paging until the next search resets the
                                // guard.
                                isCallApi = true;
                            }
                        } else if (userBean.getErrorCode() == 4) {
                            // when error 4 then logout from app
                            AlertDailogView.showAlert(CreateGroupUserSelectActivity.this, getResources().getString(android.R.string.dialog_alert_title),
                                    userBean.getMessage(), getResources().getString(R.string.ok), new AlertDailogView.OnCustPopUpDialogButoonClickListener() {
                                        @Override
                                        public void OnButtonClick(int tag, int buttonIndex, String msg) {
                                            new UserStore().setUser(null);
                                            Intent intent = new Intent(CreateGroupUserSelectActivity.this, SplashActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }).show();
                        } else {
                            Utils.hideProgress();
                            AlertDailogView.showAlert(CreateGroupUserSelectActivity.this, getResources().getString(android.R.string.dialog_alert_title),
                                    userBean.getMessage(), getResources().getString(R.string.ok),
                                    null).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utils.hideProgress();
                        // Both guards are cleared on failure, so the next drag near the end can
                        // retry the same offset.
                        isCallApi = false;
                        isUserScroll = false;
                        AlertDailogView.showAlert(CreateGroupUserSelectActivity.this, getResources().getString(android.R.string.dialog_alert_title),
                                e.getLocalizedMessage() != null ? e.getLocalizedMessage().trim() : e.toString(), getResources().getString(R.string.ok),
                                null).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Scratch values for the scroll listeners. They are recomputed on every onScrolled call and
     * carry no state between calls.
     */
    private int visibleItemCount;
    private int totalItemCount;
    private int firstVisiblesItem;

    /**
     * Debounces typing so that a search runs only after one second without further edits.
     */
    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each keystroke cancels the pending search. Timer.cancel discards scheduled tasks and
            // lets that timer's thread end.
            if (timer != null)
                timer.cancel();
        }

        @Override
        public void afterTextChanged(Editable s) {
            // A fresh Timer, with its own thread, follows each edit. Typing four characters
            // quickly therefore fires only the last timer, one second after the final key.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(() -> {
                    // The Timer fires on its own thread, so this work is posted to the main
                    // thread with runOnUiThread. With three or more characters ("abc") it
                    // searches all users; with "ab" or an empty field it reloads friends from
                    // offset 0.
                    if (binding.edtUserSearch.getText().length() > 2) {
                        // Both cursors and guards go back to their start values so the new query
                        // begins at page one, with no old rows and no blocked pager.
                        offset = 0;
                        offsetFriend = 0;
                        isCallApi = false;
                        isUserScroll = false;
                        userList.clear();
                        Log.v("select", "...userList..size.." + userList.size());
                        runOnUiThread(() -> {
                            binding.rvFriendListing.setVisibility(View.GONE);
                            binding.rvUserListing.setVisibility(View.VISIBLE);
                            userAdapter.notifyDataSetChanged();
                        });
                        Log.v("select", "...searchtext..if.." + binding.edtUserSearch.getText().length());
                        // No connectivity check is made on this branch; a request failure reaches
                        // getUserList's onError alert.
                        getUserList(binding.edtUserSearch.getText().toString());
                    } else {
                        offset = 0;
                        offsetFriend = 0;
                        isCallApi = false;
                        isUserScroll = false;
                        userList.clear();
                        // Cleared so the reloaded first page does not append to old rows; the
                        // offset-0 reset in getFriendList then restarts the speaker tally.
                        friendList.clear();
                        Log.v("select", "...searchtext..else.." + binding.edtUserSearch.getText().length());
                        Log.v("select", "...userList..size.." + userList.size());
                        runOnUiThread(() -> {
                            binding.rvFriendListing.setVisibility(View.VISIBLE);
                            binding.rvUserListing.setVisibility(View.GONE);
                            friendAdapter.notifyDataSetChanged();
                            userAdapter.notifyDataSetChanged();
                        });
                        if (isOnline(CreateGroupUserSelectActivity.this)) {
                            userList.clear();
                            getFriendList();
                        } else {
                            AlertDailogView.showAlert(CreateGroupUserSelectActivity.this, getResources().getString(android.R.string.dialog_alert_title),
                                    getResources().getString(R.string.please_check_your_internet_connection), getResources().getString(R.string.ok),
                                    null).show();
                        }
                    }
                    });
                }
            }, 1000);
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops a pending search from running after destroy.
        // CompositeDisposable.clear disposes every in-flight request, so no callback touches the
        // dead views.
        if (timer != null)
            timer.cancel();
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity, and the keyboard is then hidden so it does
        // not stay over the previous screen.
        super.onBackPressed();
        hideKeyboard(CreateGroupUserSelectActivity.this);
    }
}
