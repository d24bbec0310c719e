/*
 * Keeps one RecyclerView that switches between two adapters: the inner FriendsAdapter, filled page
 * by page from getAllFriendList, and a UserAdapter, filled by getAllUserList for a search. The
 * search TextWatcher waits through searchHandler and then decides which adapter is attached and
 * which request runs, while onResume reloads friends only when FriendsAdapter is the attached one.
 * The scroll listener, reloadFriends and the friends callbacks share offset, isLoading and
 * isLastPage. Every request reports back on the main thread and joins one CompositeDisposable,
 * which onDestroyView clears. A successful remove restarts the friends list from its first page.
 */
package com.app.myjuno.controller.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.App;
import com.app.myjuno.R;
import com.app.myjuno.api.ApiClient;
import com.app.myjuno.api.MymanuTranslateApi;
import com.app.myjuno.controller.SplashActivity;
import com.app.myjuno.controller.adapter.UserAdapter;
import com.app.myjuno.controller.chat.BaseFragment;
import com.app.myjuno.databinding.FragmentFriendBinding;
import com.app.myjuno.databinding.RowFriendsListingBinding;
import com.app.myjuno.model.FriendBean;
import com.app.myjuno.model.UserBean;
import com.app.myjuno.utils.PrefUtils;
import com.app.myjuno.utils.Utils;
import com.bumptech.glide.Glide;
import com.melrotia.mymanu.login.AlertDailogView;
import com.melrotia.mymanu.login.persist.UserStore;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Friends tab of the profile: the user's friends, 10 per page, each with a remove action. Typing
 * three or more characters in the search field (after one second without typing) lists matching
 * users instead, where a friend request can be sent or a friend's chat opened.
 */
public class FriendsFragment extends BaseFragment {
    private FragmentFriendBinding binding;
    /**
     * Backs FriendsAdapter; each successful friends page appends to it, and only reloadFriends
     * empties it.
     */
    private final List<FriendBean.Datum> friendList = new ArrayList<>();
    /**
     * UserAdapter receives this same list object, so it is always cleared and refilled in place
     * and never replaced.
     */
    private final List<UserBean.Datum> userList = new ArrayList<>();
    private FriendsAdapter friendsAdapter;
    private UserAdapter userAdapter;
    /**
     * Paging offset sent by userParams. It grows by 10 after each successful friends page, and
     * both reloadFriends and getUserList reset it to 0. After two full pages it is 20, so the
     * third request starts at row 20.
     */
    private int offset = 0;
    /**
     * isLoading stops the scroll listener from sending a second page request while one is running.
     * isLastPage stops paging once a short page or a failed answer has arrived.
     */
    private boolean isLastPage = false, isLoading = false;
    /**
     * Used only for the search delay; every text change removes whatever search task is still
     * pending.
     */
    private final Handler searchHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the subscriptions of all requests made here, so onDestroyView can dispose of them
     * together.
     */
    private final CompositeDisposable requests = new CompositeDisposable();
    /**
     * The latest friends subscription. CompositeDisposable.remove also disposes it, so
     * reloadFriends can drop a page that is still on its way before that page appends to the
     * freshly cleared list.
     */
    private Disposable friendsRequest;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_friend, container, false);
        binding.rvListing.setLayoutManager(new LinearLayoutManager(getActivity()));
        friendsAdapter = new FriendsAdapter();
        userAdapter = new UserAdapter(getActivity(), 0, userList);
        binding.rvListing.setAdapter(friendsAdapter);
        // Loads the next page only when four things hold: the friends adapter is attached, the
        // list cannot scroll further down (canScrollVertically(1) is false), no request is
        // running, and more pages exist.
        binding.rvListing.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getAdapter() == friendsAdapter && !recyclerView.canScrollVertically(1) && !isLoading && !isLastPage)
                    getFriendList();
            }
        });
        binding.edtUserSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cancels the pending search on every keystroke, so only the last edit runs, after
                // a full second without typing.
                searchHandler.removeCallbacksAndMessages(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The field is read again when the delay ends, and the trimmed length decides the
                // mode. "ab " trims to "ab", which is 2 characters, so the friends list comes
                // back. "abc" searches.
                searchHandler.postDelayed(() -> {
                    String search = binding.edtUserSearch.getText().toString().trim();
                    if (search.length() > 2) {
                        // The adapter is swapped before the request starts, so the results fill
                        // the list that is already on screen.
                        binding.rvListing.setAdapter(userAdapter);
                        getUserList(search);
                    } else {
                        binding.rvListing.setAdapter(friendsAdapter);
                        // A short or cleared search returns to friends and starts again from the
                        // first page.
                        reloadFriends();
                    }
                }, 1000);
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes friends on every resume. It is skipped while search results are shown, so
        // returning to the screen does not replace them.
        if (binding.rvListing.getAdapter() == friendsAdapter)
            reloadFriends();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pending search task is dropped so it cannot touch the destroyed view. Clearing
        // disposes every running request, so no callback reaches the old binding. The progress
        // dialog is also hidden in case a request was still open.
        searchHandler.removeCallbacksAndMessages(null);
        requests.clear();
        Utils.hideProgress();
    }

    private void reloadFriends() {
        // Disposes of an earlier friends request that may still be running, so its late answer
        // cannot append old rows.
        if (friendsRequest != null)
            requests.remove(friendsRequest);
        offset = 0;
        isLastPage = false;
        friendList.clear();
        // Notifies the adapter before the fetch starts, so the old rows disappear at once rather
        // than when the first page arrives.
        friendsAdapter.notifyDataSetChanged();
        getFriendList();
    }

    /**
     * Returns true when online. Otherwise it shows an alert and returns false, and each caller
     * then returns without sending a request or changing isLoading.
     */
    private boolean checkOnline() {
        if (isOnline(getActivity()))
            return true;
        AlertDailogView.showAlert(getActivity(), getString(android.R.string.dialog_alert_title), getString(R.string.please_check_your_internet_connection), getString(R.string.ok), null).show();
        return false;
    }

    private Map<String, String> userParams() {
        // A new map is built on every call, so getUserList can add its own search key. offset is
        // read at this moment, so it must already hold the wanted value.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", PrefUtils.getUserId(getActivity()));
        params.put("login_access_token", PrefUtils.getApiKey(getActivity()));
        params.put("application_type", "2");
        params.put("offset", String.valueOf(offset));
        return params;
    }

    private void getFriendList() {
        if (!checkOnline())
            return;
        // Set only after the online check, so an offline attempt leaves it false and the next
        // scroll can try again. onNext or onError clears it.
        isLoading = true;
        MymanuTranslateApi api = ApiClient.getClient(getActivity()).create(MymanuTranslateApi.class);
        Utils.showProgress(getActivity());
        // The request runs on the app's scheduler, and its results are observed on the main
        // thread, where the list and the views are changed.
        api.getAllFriendList(userParams())
                .subscribeOn(App.myApp.getSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<FriendBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that reloadFriends can dispose of this request if a reload
                        // starts before it answers.
                        friendsRequest = d;
                        requests.add(d);
                    }

                    @Override
                    public void onNext(FriendBean friendBean) {
                        Utils.hideProgress();
                        isLoading = false;
                        if (friendBean.getSuccess()) {
                            // A page shorter than 10 is the last one.
                            friendList.addAll(friendBean.getData());
                            // Examples: a page of 7 rows moves offset from 0 to 10 and sets
                            // isLastPage, so scrolling stops fetching. A page of exactly 10 allows
                            // one more request; if that request returns 0 rows, paging ends.
                            offset += 10;
                            isLastPage = friendBean.getData().size() < 10;
                            friendsAdapter.notifyDataSetChanged();
                            showEmpty(friendList.isEmpty());
                        } else {
                            // A failed answer also ends paging, so reaching the bottom does not
                            // send the same failing request again and again.
                            isLastPage = true;
                            showEmpty(friendList.isEmpty());
                            showError(friendBean.getErrorCode(), friendBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utils.hideProgress();
                        // Only isLoading is cleared here. isLastPage is left unchanged, so
                        // scrolling to the bottom again retries the same offset.
                        isLoading = false;
                        AlertDailogView.showAlert(getActivity(), getString(android.R.string.dialog_alert_title), getString(R.string.sorry_something_want_to_wrong), getString(R.string.ok), null).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * One page (the first 10) of the users whose name matches the search text.
     */
    private void getUserList(String search) {
        if (!checkOnline())
            return;
        // Reset first because userParams reads offset on the next line. A search therefore always
        // asks for the first page.
        offset = 0;
        Map<String, String> params = userParams();
        params.put("search", search);
        MymanuTranslateApi api = ApiClient.getClient(getActivity()).create(MymanuTranslateApi.class);
        Utils.showProgress(getActivity());
        api.getAllUserList(params)
                .subscribeOn(App.myApp.getSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<UserBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Search subscriptions are not tracked one by one. An older search that is
                        // still running is not cancelled, and its answer also refills userList.
                        requests.add(d);
                    }

                    @Override
                    public void onNext(UserBean userBean) {
                        Utils.hideProgress();
                        // Cleared before the branch, so a failed answer leaves an empty list that
                        // matches showEmpty(true).
                        userList.clear();
                        if (userBean.getSuccess()) {
                            userList.addAll(userBean.getData());
                            showEmpty(userList.isEmpty());
                        } else {
                            showEmpty(true);
                            showError(userBean.getErrorCode(), userBean.getMessage());
                        }
                        // Runs after either branch, so the adapter always reflects the cleared or
                        // refilled list.
                        userAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utils.hideProgress();
                        AlertDailogView.showAlert(getActivity(), getString(android.R.string.dialog_alert_title), getString(R.string.sorry_something_want_to_wrong), getString(R.string.ok), null).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void removeFriend(FriendBean.Datum friend) {
        AlertDailogView.showAlert(getActivity(), getString(android.R.string.dialog_alert_title), getString(R.string.dialog_remove_friend), getString(R.string.yes), true, getString(R.string.cancel), (tag, buttonIndex, input) -> {
            // Only button index 1 goes on to the request. Any other button, or being offline, just
            // closes the dialog.
            if (buttonIndex != 1 || !checkOnline())
                return;
            MymanuTranslateApi api = ApiClient.getClient(getActivity()).create(MymanuTranslateApi.class);
            Utils.showProgress(getActivity());
            // The friendship to remove is identified by the row's invite id.
            api.removeFriendAPI(PrefUtils.getUserId(getActivity()), PrefUtils.getApiKey(getActivity()), "2", friend.getInviteId())
                    .subscribeOn(App.myApp.getSchedulers())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new Observer<FriendBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            requests.add(d);
                        }

                        @Override
                        public void onNext(FriendBean friendBean) {
                            Utils.hideProgress();
                            if (friendBean.getSuccess()) {
                                // On success the list is reloaded from the first page instead of
                                // dropping one row locally, so offset and the list stay in line
                                // with the server.
                                reloadFriends();
                            } else {
                                showError(friendBean.getErrorCode(), friendBean.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Utils.hideProgress();
                            // Shows the error's own message, trimmed, when it has one, and the
                            // generic text otherwise.
                            AlertDailogView.showAlert(getActivity(), getString(android.R.string.dialog_alert_title), e.getLocalizedMessage() != null ? e.getLocalizedMessage().trim() : getString(R.string.sorry_something_want_to_wrong), getString(R.string.ok), null).show();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }, 1).show();
    }

    private void showEmpty(boolean empty) {
        // Both lists share this one empty label, so whichever answer arrived last decides whether
        // it is shown.
        binding.tvNoRecord.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * Error code 4 means the session is no longer valid: the stored user is cleared and the app
     * restarts at the splash screen.
     */
    private void showError(Integer errorCode, String message) {
        // errorCode can be null, and checking for null first keeps the comparison with 4 from
        // unboxing a null.
        if (errorCode != null && errorCode == 4) {
            AlertDailogView.showAlert(getActivity(), getString(android.R.string.dialog_alert_title), message, getString(R.string.ok), (tag, buttonIndex, input) -> {
                // The stored user is cleared before the splash screen starts. NEW_TASK together
                // with CLEAR_TASK removes the whole back stack, so Back cannot return to this
                // screen.
                new UserStore().setUser(null);
                Intent intent = new Intent(getActivity(), SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                getActivity().finish();
            }).show();
        } else {
            AlertDailogView.showAlert(getActivity(), getString(android.R.string.dialog_alert_title), message, getString(R.string.ok), null).show();
        }
    }

    /**
     * Reads friendList directly and holds no copy of it, so every change to that list must be
     * followed by a notify call.
     */
    private class FriendsAdapter extends RecyclerView.Adapter<FriendsAdapter.MyViewHolder> {

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RowFriendsListingBinding rowBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_friends_listing, parent, false);
            return new MyViewHolder(rowBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            FriendBean.Datum friend = friendList.get(position);
            Context context = holder.itemView.getContext();
            holder.binding.tvUserName.setText(friend.getUserName());
            // The shared row layout is set up for friends: the message view is hidden and the
            // remove action is shown.
            holder.binding.tvMessage.setVisibility(View.GONE);
            holder.binding.tvRemove.setVisibility(View.VISIBLE);
            Glide.with(context).load(friend.getProfilePicture()).placeholder(R.drawable.profile_grey).into(holder.binding.ivUser);
            if (friend.getLanguageCode() != null) {
                // The flag is a GIF from the app's assets, named by the language code in lower
                // case. Locale.ROOT keeps the lowercasing independent of the device locale, so a
                // Turkish locale still turns "TR" into "tr".
                Glide.with(context).asGif().placeholder(R.drawable.bg_default_album_art)
                        .load(Uri.parse("file:///android_asset/flags/" + friend.getLanguageCode().toLowerCase(Locale.ROOT) + ".gif"))
                        .into(holder.binding.ivFlag);
            } else {
                // Recycled rows may still show another friend's flag, so the image is cleared when
                // there is no language code.
                Glide.with(context).clear(holder.binding.ivFlag);
                holder.binding.ivFlag.setImageDrawable(null);
            }
            // The listener captures this row's friend, so a recycled row always removes the friend
            // it currently shows.
            holder.binding.tvRemove.setOnClickListener(v -> removeFriend(friend));
        }

        @Override
        public int getItemCount() {
            return friendList.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            private final RowFriendsListingBinding binding;

            MyViewHolder(RowFriendsListingBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
