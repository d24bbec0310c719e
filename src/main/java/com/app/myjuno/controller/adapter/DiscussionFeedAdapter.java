/*
 * Shows the posts of one event in a RecyclerView. The type passed at construction fixes which row
 * layout every holder gets, and each holder carries exactly one binding, which onBindViewHolder
 * tests to pick the branch. One MediaPlayer and playingUrl are shared by all rows, so playAudio
 * toggles a single clip and redraws every row to update the play and pause icons. Deleting and
 * liking go to MymanuTranslateApi through ApiClient; the replies reach PostObserver on the main
 * thread, which runs the subclass's onSuccess only when the server reports success.
 */
package com.app.myjuno.controller.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.App;
import com.app.myjuno.R;
import com.app.myjuno.api.ApiClient;
import com.app.myjuno.api.MymanuTranslateApi;
import com.app.myjuno.controller.SplashActivity;
import com.app.myjuno.controller.event.AllCommentActivity;
import com.app.myjuno.controller.event.AllLikesActivity;
import com.app.myjuno.controller.event.CreateDiscussionActivity;
import com.app.myjuno.databinding.RowAnnouncementsFeedBinding;
import com.app.myjuno.databinding.RowDiscussionFeedBinding;
import com.app.myjuno.model.EventDetailBean;
import com.app.myjuno.utils.PrefUtils;
import com.app.myjuno.utils.Utils;
import com.bumptech.glide.Glide;
import com.melrotia.mymanu.login.AlertDailogView;
import com.melrotia.mymanu.login.persist.UserStore;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.List;

/**
 * The posts of an event: announcements (row_announcements_feed) or discussions
 * (row_discussion_feed), with a picture or an audio clip. Discussions also carry likes and
 * comments. The author gets the edit/delete menu.
 */
public class DiscussionFeedAdapter extends RecyclerView.Adapter<DiscussionFeedAdapter.MyViewHolder> {

    /**
     * Used for Glide, resources, starting activities and alerts; the log-out path in PostObserver
     * casts it to Activity.
     */
    Context context;
    private LayoutInflater layoutInflater;
    /**
     * The caller's list itself; removePost removes items from it and likeDiscussion replaces items
     * in it.
     */
    List<EventDetailBean.Datum> postList;
    /**
     * "announcement" or "discussion".
     */
    String type;
    private MediaPlayer mediaPlayer;
    /**
     * URL of the clip currently set up, or null when none is; showAttachment compares rows against
     * it to choose the icon.
     */
    private String playingUrl;

    public DiscussionFeedAdapter(Context context, List<EventDetailBean.Datum> postList, String type) {
        this.context = context;
        this.postList = postList;
        this.type = type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        // Any type other than "announcement" gets the discussion layout.
        if (type.equals("announcement")) {
            RowAnnouncementsFeedBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.row_announcements_feed, parent, false);
            // The discussion binding is null here, which is how onBindViewHolder recognises
            // announcement rows.
            return new MyViewHolder(binding.getRoot(), binding, null);
        }
        RowDiscussionFeedBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.row_discussion_feed, parent, false);
        return new MyViewHolder(binding.getRoot(), null, binding);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final EventDetailBean.Datum bean = postList.get(position);
        // Announcement rows hide the like strip and return early, skipping the like and comment
        // parts below.
        if (holder.announcementBinding != null) {
            RowAnnouncementsFeedBinding binding = holder.announcementBinding;
            binding.rvTrending.setVisibility(View.GONE);
            binding.llLike.setVisibility(View.GONE);
            Glide.with(context).load(bean.getProfilePicture()).placeholder(R.drawable.profile_grey).into(binding.ivUserProfile);
            binding.userTxtName.setText(bean.getUserName());
            binding.tvDiscussionTime.setText(Utils.timeAgoWall(context, bean.getCreatedDate()));
            binding.tvDiscussionText.setText(bean.getAnnouncement());
            showAttachment(bean, binding.momentRvoneimg, binding.momentLloneImg1, binding.rlAllmomentvideo, binding.rvMusic, binding.imgPlayPause, binding.txtDurationEnd);
            showOptions(bean, position, binding.discussionOption);
            return;
        }
        RowDiscussionFeedBinding binding = holder.binding;
        binding.rvTrending.setVisibility(View.GONE);
        Glide.with(context).load(bean.getProfilePicture()).placeholder(R.drawable.profile_grey).into(binding.ivUserProfile);
        binding.userTxtName.setText(bean.getUserName());
        binding.tvDiscussionTime.setText(Utils.timeAgoWall(context, bean.getCreatedDate()));
        binding.tvDiscussionText.setText(bean.getDiscussion());
        showAttachment(bean, binding.momentRvoneimg, binding.momentLloneImg1, binding.rlAllmomentvideo, binding.rvMusic, binding.imgPlayPause, binding.txtDurationEnd);
        showOptions(bean, position, binding.discussionOption);

        // An isLike of 1 means the current user already liked it and shows the filled star.
        binding.ivLikeUnlike.setImageResource(bean.getIsLike() == 1 ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        // The count is passed twice, once to choose the plural form and once as the format
        // argument.
        binding.momentTxtcountlike.setText(context.getResources().getQuantityString(R.plurals.likes_count, bean.getLikeCount(), bean.getLikeCount()));
        binding.momentTxtcountcomment.setText(context.getResources().getQuantityString(R.plurals.comments_count, bean.getCommentCount(), bean.getCommentCount()));
        // The first two likers' pictures.
        binding.imgFirstLike.setVisibility(bean.getLikeUsers().size() > 0 ? View.VISIBLE : View.GONE);
        // Example: with a single liker, the first picture is shown and the second is hidden.
        binding.lvImgSecondLike.setVisibility(bean.getLikeUsers().size() > 1 ? View.VISIBLE : View.GONE);
        if (bean.getLikeUsers().size() > 0)
            Glide.with(context).load(bean.getLikeUsers().get(0).getProfilePicture()).placeholder(R.drawable.profile_grey).into(binding.imgFirstLike);
        if (bean.getLikeUsers().size() > 1)
            Glide.with(context).load(bean.getLikeUsers().get(1).getProfilePicture()).placeholder(R.drawable.profile_grey).into(binding.imgSecondLike);

        // position is captured at bind time, but likeDiscussion finds the row again by identity
        // when the reply arrives.
        binding.ivLikeUnlike.setOnClickListener(view -> likeDiscussion(position, bean));
        binding.lvLike.setOnClickListener(view -> context.startActivity(new Intent(context, AllLikesActivity.class)
                .putExtra("discussion_id", bean.getDiscussionId())));
        binding.momentLikecomentCount.setOnClickListener(view -> context.startActivity(new Intent(context, AllCommentActivity.class)
                .putExtra("discussion_id", bean.getDiscussionId())));
    }

    /**
     * A picture is shown in the row; an audio clip gets the play button and its duration.
     */
    private void showAttachment(EventDetailBean.Datum bean, RelativeLayout rvImage, ImageView image, RelativeLayout rvVideo, RelativeLayout rvMusic, ImageView imgPlayPause, TextView txtDurationEnd) {
        // Video is never shown; only image and audio attachments are handled.
        rvVideo.setVisibility(View.GONE);
        // equals is called on the literal, so a null attachment type hides both the image and the
        // audio parts.
        rvImage.setVisibility("image".equals(bean.getAttachmentType()) ? View.VISIBLE : View.GONE);
        rvMusic.setVisibility("audio".equals(bean.getAttachmentType()) ? View.VISIBLE : View.GONE);
        if ("image".equals(bean.getAttachmentType())) {
            Glide.with(context).load(bean.getAttachment()).placeholder(R.drawable.bg_default_album_art).into(image);
        } else if ("audio".equals(bean.getAttachmentType())) {
            txtDurationEnd.setText(bean.getAudioDuration());
            // Only the row whose clip is the one now set up shows the pause icon.
            boolean playing = bean.getAttachment().equals(playingUrl);
            imgPlayPause.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
            imgPlayPause.setOnClickListener(view -> playAudio(bean.getAttachment()));
        }
    }

    /**
     * Starts the clip, or stops it when it is the one playing. One clip plays at a time.
     */
    private void playAudio(String url) {
        // Worked out before releasePlayer, which clears playingUrl. Tapping the playing clip
        // releases it and starts nothing, so it acts as stop.
        boolean sameClip = url.equals(playingUrl);
        releasePlayer();
        if (!sameClip) {
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(url);
                // prepareAsync returns at once, and playback begins from this listener once
                // preparation is done.
                mediaPlayer.setOnPreparedListener(MediaPlayer::start);
                // When the clip ends, the player is freed and the rows are redrawn so that its
                // icon goes back to play.
                mediaPlayer.setOnCompletionListener(player -> {
                    releasePlayer();
                    notifyDataSetChanged();
                });
                mediaPlayer.prepareAsync();
                // Set only after setDataSource succeeded; on IOException it stays null, so no row
                // shows pause.
                playingUrl = url;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Redraws every row, because both the old clip's row and the new clip's row may need a
        // different icon.
        notifyDataSetChanged();
    }

    /**
     * Frees any player and clears playingUrl; with no player it only clears the URL.
     */
    public void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playingUrl = null;
    }

    private void showOptions(EventDetailBean.Datum bean, int position, View discussionOption) {
        // Only the author sees the menu, decided by comparing the stored user id with the post's
        // user id as strings.
        if (!PrefUtils.getUserId(context).equals(bean.getUserId())) {
            discussionOption.setVisibility(View.GONE);
            return;
        }
        discussionOption.setVisibility(View.VISIBLE);
        discussionOption.setOnClickListener(view -> {
            PopupMenu popup = new PopupMenu(context, view);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.popup_edit_delete, popup.getMenu());
            popup.setOnMenuItemClickListener(menuItem -> {
                if (menuItem.getItemId() == R.id.edit) {
                    // The editor gets the adapter's type, the event id and the whole post.
                    context.startActivity(new Intent(context, CreateDiscussionActivity.class)
                            .putExtra("type", type)
                            .putExtra("event_id", bean.getEventId())
                            .putExtra("discussionBean", bean));
                } else if (menuItem.getItemId() == R.id.delete) {
                    removePost(position, bean);
                }
                // Returning true marks the menu click as handled.
                return true;
            });
            popup.show();
        });
    }

    private void removePost(int position, EventDetailBean.Datum bean) {
        // With no connection, an alert is shown and no request is sent.
        if (!Utils.isOnline(context)) {
            AlertDailogView.showAlert(context, context.getString(android.R.string.dialog_alert_title), context.getString(R.string.please_check_your_internet_connection), context.getString(R.string.ok), null).show();
            return;
        }
        MymanuTranslateApi api = ApiClient.getClient(context).create(MymanuTranslateApi.class);
        // Announcements are removed by announcement id and discussions by discussion id; the other
        // arguments are the same for both.
        Observable<EventDetailBean> call = type.equals("announcement")
                ? api.removeAnnouncementEvent(PrefUtils.getUserId(context), PrefUtils.getApiKey(context), "2", bean.getAnnouncementId())
                : api.removeDiscussionEvent(PrefUtils.getUserId(context), PrefUtils.getApiKey(context), "2", bean.getDiscussionId());
        // Work runs on the app's scheduler, and results come back on the main thread because
        // onSuccess changes the list and its views.
        call.subscribeOn(App.myApp.getSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new PostObserver() {
                    @Override
                    void onSuccess(EventDetailBean result) {
                        // The post is removed by object rather than by the captured position,
                        // which can be out of date after earlier removals.
                        postList.remove(bean);
                        notifyDataSetChanged();
                    }
                });
    }

    /**
     * Likes the discussion, or takes the like back: type "1" likes, "0" unlikes. The row is
     * replaced by the discussion as the server returns it.
     */
    private void likeDiscussion(int position, EventDetailBean.Datum bean) {
        if (!Utils.isOnline(context)) {
            AlertDailogView.showAlert(context, context.getString(android.R.string.dialog_alert_title), context.getString(R.string.please_check_your_internet_connection), context.getString(R.string.ok), null).show();
            return;
        }
        ApiClient.getClient(context).create(MymanuTranslateApi.class)
                .likeUnlikeEventDiscussionApi(PrefUtils.getUserId(context), PrefUtils.getApiKey(context), "2", bean.getDiscussionId(), bean.getIsLike() == 1 ? "0" : "1")
                .subscribeOn(App.myApp.getSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new PostObserver() {
                    @Override
                    void onSuccess(EventDetailBean result) {
                        // If the post left the list in the meantime, indexOf gives -1 and the
                        // reply is ignored.
                        int index = postList.indexOf(bean);
                        if (index >= 0) {
                            // The row takes the first item of the reply's data, so its like count
                            // and likers come from the server.
                            postList.set(index, result.getData().get(0));
                            notifyItemChanged(index);
                        }
                    }
                });
    }

    /**
     * Error code 4 logs out after the alert; any other failure shows the server's message.
     */
    private abstract class PostObserver implements Observer<EventDetailBean> {
        /**
         * Called only for replies whose success flag is set; failures are handled in onNext.
         */
        abstract void onSuccess(EventDetailBean result);

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(EventDetailBean result) {
            if (result.getSuccess()) {
                onSuccess(result);
            } else if (result.getErrorCode() == 4) {
                // The user is cleared only after the alert's button is pressed.
                AlertDailogView.showAlert(context, context.getString(android.R.string.dialog_alert_title), result.getMessage(), context.getString(R.string.ok), (tag, buttonIndex, input) -> {
                    new UserStore().setUser(null);
                    Intent intent = new Intent(context, SplashActivity.class);
                    // These flags clear the whole task, so Back cannot return to screens of the
                    // signed-out user.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                    ((Activity) context).finish();
                }).show();
            } else {
                AlertDailogView.showAlert(context, context.getString(android.R.string.dialog_alert_title), result.getMessage(), context.getString(R.string.ok), null).show();
            }
        }

        @Override
        public void onError(Throwable e) {
            // Falls back to toString when the throwable has no localized message, and trims the
            // result for the alert.
            AlertDailogView.showAlert(context, context.getString(android.R.string.dialog_alert_title), (e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString()).trim(), context.getString(R.string.ok), null).show();
        }

        @Override
        public void onComplete() {
        }
    }

    @Override
    public int getItemCount() {
        return postList.size();
    }

    /**
     * Exactly one of the two bindings is non-null, depending on the adapter's type.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RowAnnouncementsFeedBinding announcementBinding;
        private RowDiscussionFeedBinding binding;

        public MyViewHolder(View itemView, RowAnnouncementsFeedBinding announcementBinding, RowDiscussionFeedBinding binding) {
            super(itemView);
            this.announcementBinding = announcementBinding;
            this.binding = binding;
        }
    }
}
