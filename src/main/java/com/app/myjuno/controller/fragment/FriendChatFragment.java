/*
 * Keeps a list of friend conversations in step with the server and opens a chat from a row. Each
 * onResume calls getConversationList, whose reply replaces conversationList. The inner
 * ConversationAdapter reads that same field directly for its count and its rows. A tap on a row
 * goes through openChat, which builds a new friend bean with the current user as sender and starts
 * ChatXMPPActivity. The progress dialog shown before each fetch is hidden by onNext or onError, or
 * by onPause when the fetch is cut short.
 */
package com.app.myjuno.controller.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.app.myjuno.controller.chat.BaseFragment;
import com.app.myjuno.controller.group.ChatXMPPActivity;
import com.app.myjuno.databinding.FragmentFriendBinding;
import com.app.myjuno.databinding.RowFriendsListingBinding;
import com.app.myjuno.model.GetFriendMessageBean;
import com.app.myjuno.utils.PrefUtils;
import com.app.myjuno.utils.Utils;
import com.bumptech.glide.Glide;
import com.melrotia.mymanu.login.AlertDailogView;
import com.melrotia.mymanu.login.persist.UserStore;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Friends tab of the chats screen: one row per friend conversation with its last message. A tap
 * opens that friend chat. The list is fetched again on every resume.
 */
public class FriendChatFragment extends BaseFragment {
    private FragmentFriendBinding binding;
    /**
     * Final and read by position from ConversationAdapter; it is only cleared and refilled, never
     * replaced.
     */
    private final List<GetFriendMessageBean.Datum> conversationList = new ArrayList<>();
    private ConversationAdapter adapter;
    /**
     * The latest list request; onPause disposes it only while it is still running.
     */
    private Disposable disposable;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_friend, container, false);
        // The layout's search field is not used on this tab.
        binding.edtUserSearch.setVisibility(View.GONE);
        binding.rvListing.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ConversationAdapter();
        binding.rvListing.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isOnline(getActivity())) {
            getConversationList();
        } else {
            AlertDailogView.showAlert(getActivity(), getString(android.R.string.dialog_alert_title), getString(R.string.please_check_your_internet_connection), getString(R.string.ok), null).show();
        }
    }

    @Override
    public void onPause() {
        // Hides the progress dialog only for an unfinished fetch; a finished one already hid it in
        // onNext or onError.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            Utils.hideProgress();
        }
        super.onPause();
    }

    private void getConversationList() {
        MymanuTranslateApi api = ApiClient.getClient(getActivity()).create(MymanuTranslateApi.class);
        // The dialog stays up until onNext, onError or onPause, whichever comes first.
        Utils.showProgress(getActivity());
        api.getMyFriendMessage(PrefUtils.getUserId(getActivity()), PrefUtils.getApiKey(getActivity()), "2", "0")
                .subscribeOn(App.myApp.getSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<GetFriendMessageBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(GetFriendMessageBean messageBean) {
                        Utils.hideProgress();
                        // The list is cleared before the success check, so any failure, errorCode
                        // 4 included, leaves the tab empty and shows the no-record text.
                        conversationList.clear();
                        if (messageBean.getSuccess()) {
                            conversationList.addAll(messageBean.getData());
                        } else if (messageBean.getErrorCode() == 4) {
                            AlertDailogView.showAlert(getActivity(), getString(android.R.string.dialog_alert_title), messageBean.getMessage(), getString(R.string.ok), (tag, buttonIndex, input) -> {
                                new UserStore().setUser(null);
                                Intent intent = new Intent(getActivity(), SplashActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                getActivity().finish();
                            }).show();
                        } else {
                            AlertDailogView.showAlert(getActivity(), getString(android.R.string.dialog_alert_title), messageBean.getMessage(), getString(R.string.ok), null).show();
                        }
                        // Runs on every outcome, so the rows and the no-record text match the list
                        // whether it was refilled or only emptied.
                        adapter.notifyDataSetChanged();
                        binding.tvNoRecord.setVisibility(conversationList.isEmpty() ? View.VISIBLE : View.GONE);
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

    /**
     * Opens the chat the way ChatFragment does for a friend-chat notification: the current user is
     * the sender and the row's friend the receiver. As in UserAdapter, nothing opens while the user
     * has no language code.
     */
    private void openChat(GetFriendMessageBean.Datum conversation) {
        UserStore userStore = new UserStore();
        if (userStore.getUser().getLanguage_code() == null)
            return;
        // A new bean is built instead of passing the row as it is. Sender is the signed-in user,
        // and both receiver and friend_id take the row's friend_id; group id, name, picture and
        // language come from the row.
        GetFriendMessageBean.Datum friendBean = new GetFriendMessageBean.Datum();
        friendBean.setSenderId(userStore.getUser().getUserId());
        friendBean.setReceiverId(conversation.getFriend_id());
        friendBean.setFriendGroupId(conversation.getFriendGroupId());
        friendBean.setUserName(conversation.getUserName());
        friendBean.setFriend_id(conversation.getFriend_id());
        friendBean.setProfilePicture(conversation.getProfilePicture());
        friendBean.setLanguageCode(conversation.getLanguageCode());
        // nextInt(100) gives 0 to 99, so adding 1 yields 1 to 100 inclusive; it is sent as a
        // string under random_id.
        String random = Integer.toString(new Random().nextInt(100) + 1);
        startActivity(new Intent(getActivity(), ChatXMPPActivity.class).putExtra("friendBean", friendBean).putExtra("random_id", random));
    }

    /**
     * Holds no data of its own; count and rows come straight from the enclosing fragment's
     * conversationList.
     */
    private class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.MyViewHolder> {

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RowFriendsListingBinding rowBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_friends_listing, parent, false);
            return new MyViewHolder(rowBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            GetFriendMessageBean.Datum conversation = conversationList.get(position);
            Context context = holder.itemView.getContext();
            holder.binding.tvUserName.setText(conversation.getUserName());
            // Rows are recycled, so each bind sets every view it uses, including showing the
            // message and hiding the remove action.
            holder.binding.tvMessage.setVisibility(View.VISIBLE);
            holder.binding.tvMessage.setText(conversation.getMessage());
            holder.binding.tvRemove.setVisibility(View.GONE);
            Glide.with(context).load(conversation.getProfilePicture()).placeholder(R.drawable.profile_grey).into(holder.binding.ivUser);
            // The flag is a GIF asset named after the lower-cased language code; for example, code
            // EN loads flags/en.gif. Locale.ROOT keeps that lower-casing the same whatever the
            // device locale.
            if (conversation.getLanguageCode() != null) {
                Glide.with(context).asGif().placeholder(R.drawable.bg_default_album_art)
                        .load(Uri.parse("file:///android_asset/flags/" + conversation.getLanguageCode().toLowerCase(Locale.ROOT) + ".gif"))
                        .into(holder.binding.ivFlag);
            } else {
                // With no code, any pending load is cancelled and the image emptied, so a recycled
                // row shows no flag from an earlier friend.
                Glide.with(context).clear(holder.binding.ivFlag);
                holder.binding.ivFlag.setImageDrawable(null);
            }
            // The lambda captures this row's conversation, so a tap opens the friend bound at that
            // moment.
            holder.binding.llMainHolder.setOnClickListener(v -> openChat(conversation));
        }

        @Override
        public int getItemCount() {
            return conversationList.size();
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
