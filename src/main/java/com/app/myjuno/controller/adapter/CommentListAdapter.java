/*
 * Binds comment rows and lets the signed-in user edit or delete their own comments. The options
 * icon is shown only when the stored user id matches the comment's user id. Choosing edit sets the
 * static AllCommentActivity.isEdit flag, hands the comment to the listener and copies its text
 * into the shared message box. Choosing delete sends a removal request, and only a successful
 * reply removes the bean from commentList, which is the caller's own list changed in place. An
 * error code of 4 clears the stored user and restarts at SplashActivity.
 */
package com.app.myjuno.controller.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.App;
import com.app.myjuno.R;
import com.app.myjuno.api.ApiClient;
import com.app.myjuno.api.MymanuTranslateApi;
import com.app.myjuno.controller.SplashActivity;
import com.app.myjuno.controller.event.AllCommentActivity;
import com.app.myjuno.databinding.RowCommentBinding;
import com.app.myjuno.model.CommentBean;
import com.app.myjuno.mymanuplay.uc.OkTextView;
import com.app.myjuno.utils.PrefUtils;
import com.app.myjuno.utils.Utils;
import com.bumptech.glide.Glide;
import com.melrotia.mymanu.login.AlertDailogView;
import com.melrotia.mymanu.login.persist.UserStore;
import com.vanniktech.emoji.EmojiEditText;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.MyViewHolder> {

    Context context;
    private LayoutInflater layoutInflater;
    LayoutInflater inflter;
    /**
     * The caller's list is kept without copying, so removals made here also change the caller's
     * list.
     */
    List<CommentBean.Datum> commentList;
    private CommentListAdapter.OnItemCheckListener onItemCheckListener;
    /**
     * These screen views are owned by the host screen: the message box is filled for edits and
     * cleared after deletes, and the other two switch to the empty state when the last comment
     * goes.
     */
    EmojiEditText edtMessage;
    OkTextView tvNoRecordFound;
    RecyclerView rvCommentListing;
    /**
     * The context is later cast to Activity in the error-code-4 path and is also used for
     * PopupMenu, so it has to be an Activity even though the parameter is named
     * applicationContext.
     */
    public CommentListAdapter(Context applicationContext, List<CommentBean.Datum> countryList, RecyclerView rvCommentListing, OkTextView tvNoRecordFound, EmojiEditText edtMessage, CommentListAdapter.OnItemCheckListener onItemCheckListener) {
        this.context = applicationContext;
        this.commentList = countryList;
        inflter = (LayoutInflater.from(applicationContext));
        this.edtMessage = edtMessage;
        this.onItemCheckListener = onItemCheckListener;
        this.tvNoRecordFound = tvNoRecordFound;
        this.rvCommentListing = rvCommentListing;
    }

    @Override
    public CommentListAdapter.MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // The inflater is created once from the parent's context and reused for every later row.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        RowCommentBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.row_comment, parent, false);
        return new CommentListAdapter.MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final CommentListAdapter.MyViewHolder holder, final int position) {
        final CommentBean.Datum bean = commentList.get(position);

        // equals is called on the stored id, so a comment with a null user id simply hides the
        // options.
        if (PrefUtils.getUserId(context).equals(bean.getUserId())) {
            holder.binding.llCommentOption.setVisibility(View.VISIBLE);
        } else {
            holder.binding.llCommentOption.setVisibility(View.GONE);
        }

        holder.binding.txtUserName.setText(bean.getUserName());
        holder.binding.txtComment.setText(bean.getEventComment());
        // Date and time are joined with " | " between them.
        holder.binding.txtDate.setText(bean.getCommentDate()+" | "+bean.getCommentTime());
        // The placeholder stays in place while the picture loads or when the URL fails to load.
        Glide.with(context)
            .load(bean.getProfilePicture())
            .placeholder(R.drawable.bg_default_album_art)
            .into(holder.binding.ivUSerImage);

        // The listener keeps the bean and position from this bind; later deletions can shift
        // positions, which is why deletion looks the bean up again.
        holder.binding.llCommentOption.setOnClickListener(view -> {

            PopupMenu popup = new PopupMenu(context, view);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.popup_edit_delete, popup.getMenu());

            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {

                        case R.id.delete:
                            // The popup closes right away, but the row stays in the list until the
                            // server confirms the removal.
                            removeCommentAPI(position, bean, edtMessage, rvCommentListing);
                            popup.dismiss();
                            return true;
                        case R.id.edit:
                            // The static flag marks the next send from AllCommentActivity as an
                            // edit; the text is copied in and the cursor moved to its end so
                            // typing continues after it.
                            AllCommentActivity.isEdit = true;
                            onItemCheckListener.onItemCheck(position,bean);
                            edtMessage.setText(bean.getEventComment());
                            edtMessage.setSelection(edtMessage.length());
                            return true;
                        default:
                            // Any other menu item is consumed without doing anything.
                            return true;
                    }
                }

            });
            popup.show();

        });

    }

    /**
     * Nothing is sent when offline. The request runs on the app's scheduler and delivers its
     * result on the main thread, because every callback touches views or shows dialogs.
     */
    private void removeCommentAPI(int position, CommentBean.Datum bean, EmojiEditText edtMessage, RecyclerView rvCommentListing) {
        if (Utils.isOnline(context)) {
            ApiClient.getClient(context).create(MymanuTranslateApi.class)
                    .removeCommentApi(PrefUtils.getUserId(context), PrefUtils.getApiKey(context),
                            "2", bean.getDiscussionId(), bean.getEventCommentId())
                    .subscribeOn(App.myApp.getSchedulers())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new Observer<CommentBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(CommentBean responseBody) {
                            // A successful delete clears the message box and leaves edit mode, so
                            // an edit in progress does not outlive the delete.
                            if (responseBody.getSuccess()) {
                                edtMessage.setText("");
                                AllCommentActivity.isEdit = false;
                                try {
                                    // The bean's current index is looked up because earlier
                                    // removals may have shifted it away from the bound position;
                                    // -1 means it is already gone.
                                    int index = commentList.indexOf(bean);
                                    if (index >= 0) {
                                        commentList.remove(index);
                                        notifyItemRemoved(index);
                                        // Rows after the removed one are rebound so their click
                                        // listeners pick up their new positions.
                                        notifyItemRangeChanged(index, getItemCount());
                                    }

                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                                // When the last comment is removed, the list is hidden and the
                                // no-record text is shown.
                                if (commentList.size() == 0) {
                                    tvNoRecordFound.setVisibility(View.VISIBLE);
                                    rvCommentListing.setVisibility(View.GONE);
                                }
                            } else {
                                // For error code 4, the dialog button clears the stored user and
                                // starts SplashActivity in a fresh task, then finishes the current
                                // activity.
                                if(responseBody.getErrorCode() ==4) {
                                    AlertDailogView.showAlert(context,
                                            context.getResources().getString(android.R.string.dialog_alert_title),
                                            responseBody.getMessage(),
                                            context.getResources().getString(R.string.ok),
                                            new AlertDailogView.OnCustPopUpDialogButoonClickListener() {
                                                @Override
                                                public void OnButtonClick(int requestFor, int index, String extra) {
                                                    UserStore userStore = new UserStore();
                                                    userStore.setUser(null);
                                                    Intent loginIntent = new Intent(context, SplashActivity.class);
                                                    loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                    context.startActivity(loginIntent);
                                                    ((Activity)context).finish();
                                                }

                                            }
                                    ).show();
                                }else {
                                    // Any other failure shows the server message with no follow-up
                                    // action.
                                    AlertDailogView.showAlert(context,
                                            context.getResources().getString(android.R.string.dialog_alert_title),
                                            responseBody.getMessage(),
                                            context.getResources().getString(R.string.ok),
                                            null).show();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The error shows the trimmed localized message, or the throwable's
                            // toString when there is no message.
                            AlertDailogView.showAlert(context,
                                    context.getResources().getString(android.R.string.dialog_alert_title),
                                    e.getLocalizedMessage() != null ? e.getLocalizedMessage().trim() : e.toString(),
                                    context.getResources().getString(R.string.ok),
                                    null).show();
                        }

                        @Override
                        public void onComplete() {
                        }

                    });
        } else {
            // Offline, only the connection alert is shown and the list stays as it is.
            AlertDailogView.showAlert(context,
                    context.getResources().getString(android.R.string.dialog_alert_title),
                    context.getResources().getString(R.string.please_check_your_internet_connection),
                    context.getResources().getString(R.string.ok),
                    null).show();
        }
    }

    @Override
    public int getItemCount() {
        return commentList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RowCommentBinding binding;
        public MyViewHolder(RowCommentBinding rowScheduledMeetingBinding) {
            super(rowScheduledMeetingBinding.getRoot());
            this.binding = rowScheduledMeetingBinding;
        }

        /**
         * Sets a click listener on the whole row view, separate from the options-icon listener set
         * in onBindViewHolder.
         */
        public void setOnClickListener(View.OnClickListener onClickListener) {
            itemView.setOnClickListener(onClickListener);
        }
    }

    public interface OnItemCheckListener {
        /**
         * Called when edit is chosen, with the bound position and the comment bean.
         */
        void onItemCheck(int position, CommentBean.Datum bean);
    }
}
