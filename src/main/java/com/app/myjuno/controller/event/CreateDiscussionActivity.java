/*
 * Builds and sends a new or edited announcement or discussion post for an event. The text comes
 * from the edit box. At most one attachment is held at a time in attachmentFile and
 * attachmentType; the camera, gallery and audio-recorder results set it, the remove button clears
 * it, and showAttachment redraws the preview from it. In edit mode the existing post's attachment
 * is shown and played from the bean until a new file replaces it. Sending picks one of four API
 * calls from the announcement flag and from whether a bean was passed, and finishes the screen on
 * success. Only one MediaPlayer lives at a time; stopAudio releases it and resets the play and
 * pause buttons.
 */
package com.app.myjuno.controller.event;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.app.myjuno.App;
import com.app.myjuno.R;
import com.app.myjuno.api.ApiClient;
import com.app.myjuno.api.MymanuTranslateApi;
import com.app.myjuno.controller.BaseActivityNew;
import com.app.myjuno.controller.SplashActivity;
import com.app.myjuno.databinding.ActivityCreateDiscussionBinding;
import com.app.myjuno.model.EventDetailBean;
import com.app.myjuno.utils.PermissionUtils;
import com.app.myjuno.utils.PrefUtils;
import com.app.myjuno.utils.Utils;
import com.bumptech.glide.Glide;
import com.melrotia.mymanu.login.AlertDailogView;
import com.melrotia.mymanu.login.persist.UserStore;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Posts an announcement or a discussion ("type") to an event ("event_id"): text with an optional
 * picture (camera or gallery) or an audio clip recorded in RecordAudioActivity. With
 * "discussionBean" the post is edited instead; its attachment stays unless a new one is picked.
 */
public class CreateDiscussionActivity extends BaseActivityNew implements View.OnClickListener {
    private ActivityCreateDiscussionBinding binding;
    /**
     * Kept apart from the camera (1) and gallery (2) request codes so onActivityResult can tell
     * the three results apart.
     */
    private final int RECORD_AUDIO_REQUEST = 1401;
    private int RESULT_CODE_CAMARA = 1;
    private int RESULT_CODE_GALARY = 2;
    /**
     * True only when the "type" extra equals "announcement"; any other value, including a missing
     * one, posts a discussion.
     */
    private boolean isAnnouncement;
    /**
     * Non-null only in edit mode. It supplies the post id for the update call, and the existing
     * attachment and audio duration while no new file is picked.
     */
    private EventDetailBean.Datum discussionBean;
    /**
     * A newly picked file. Null means no new attachment, in which case an edit keeps the server's
     * existing one.
     */
    private File attachmentFile;
    /**
     * "image", "audio" or ""; sent as the attachment type and also decides which preview
     * showAttachment shows.
     */
    private String attachmentType = "";
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateDiscussionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        isAnnouncement = "announcement".equals(getIntent().getStringExtra("type"));
        binding.editor.setVisibility(View.GONE);
        binding.txtPickVideo.setVisibility(View.GONE);
        binding.rlAllmomentvideo.setVisibility(View.GONE);
        binding.imgPause.setVisibility(View.GONE);
        // Hides both previews first, so a new post starts with no attachment area.
        showAttachment(null, "");
        if (getIntent().hasExtra("discussionBean")) {
            discussionBean = (EventDetailBean.Datum) getIntent().getSerializableExtra("discussionBean");
            binding.etCreateWall.setText(isAnnouncement ? discussionBean.getAnnouncement() : discussionBean.getDiscussion());
            showAttachment(discussionBean.getAttachment(), discussionBean.getAttachmentType());
            // The remove button stays hidden for an edit; nothing in this class makes it visible
            // again.
            binding.imgRemove.setVisibility(View.GONE);
        }
        binding.rvBack.setOnClickListener(this);
        binding.imgClose.setOnClickListener(this);
        binding.imgSend.setOnClickListener(this);
        binding.txtPickPhoto.setOnClickListener(this);
        binding.txtPickAudio.setOnClickListener(this);
        binding.imgRemove.setOnClickListener(this);
        binding.imgPlay.setOnClickListener(this);
        binding.imgPause.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rv_back:
            case R.id.imgClose:
                finish();
                break;
            case R.id.txtPickPhoto:
                if (PermissionUtils.isCameraStoragePermission(this))
                    selectImage(this);
                break;
            case R.id.txtPickAudio:
                startActivityForResult(new Intent(this, RecordAudioActivity.class), RECORD_AUDIO_REQUEST);
                break;
            case R.id.imgRemove:
                attachmentFile = null;
                attachmentType = "";
                showAttachment(null, "");
                break;
            case R.id.img_play:
                playAudio();
                break;
            case R.id.img_pause:
                stopAudio();
                break;
            case R.id.imgSend:
                // Sending needs at least one of non-blank text, a new file, or an existing
                // attachment on the post being edited. For example, blank text with no file on a
                // new post shows the enter-message alert.
                if (binding.etCreateWall.getText().toString().trim().isEmpty() && attachmentFile == null
                        && (discussionBean == null || discussionBean.getAttachment().isEmpty())) {
                    AlertDailogView.showAlert(this, getString(android.R.string.dialog_alert_title), getString(R.string.pleaseEnterMessage), getString(R.string.ok), null).show();
                } else if (!isOnline(this)) {
                    AlertDailogView.showAlert(this, getString(android.R.string.dialog_alert_title), getString(R.string.please_check_your_internet_connection), getString(R.string.ok), null).show();
                } else {
                    postAPIcall();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A result for request 1857 replays the photo click so the permission check and picker run
        // again.
        if (requestCode == 1857)
            binding.txtPickPhoto.performClick();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result returns here and keeps the previous attachment unchanged.
        if (resultCode != RESULT_OK || data == null)
            return;
        if (requestCode == RESULT_CODE_CAMARA) {
            attachmentFile = onCaptureImageResult(data);
            attachmentType = "image";
        } else if (requestCode == RESULT_CODE_GALARY) {
            // The gallery helper also receives the preview image view; a null file returns early
            // and leaves the earlier attachment in place.
            File picked = onSelectImageGallery(data, binding.momentLloneImg1);
            if (picked == null)
                return;
            attachmentFile = picked;
            attachmentType = "image";
        } else if (requestCode == RECORD_AUDIO_REQUEST) {
            ArrayList<String> musicList = (ArrayList<String>) data.getSerializableExtra("musicList");
            if (musicList == null || musicList.isEmpty())
                return;
            // Only the first recorded path in "musicList" is used.
            attachmentFile = new File(musicList.get(0));
            attachmentType = "audio";
        }
        // Redraws the preview from attachmentFile as a file URI; for audio the URI itself is not
        // used, only the file's duration.
        showAttachment(Uri.fromFile(attachmentFile).toString(), attachmentType);
    }

    /**
     * Shows the picture, or the audio bar with the clip's length, or neither.
     */
    private void showAttachment(String url, String type) {
        // Stops any playing clip before the preview changes, so playback never belongs to an
        // attachment that is no longer shown.
        stopAudio();
        binding.momentRvoneimg.setVisibility("image".equals(type) ? View.VISIBLE : View.GONE);
        binding.rvMusic.setVisibility("audio".equals(type) ? View.VISIBLE : View.GONE);
        if ("image".equals(type)) {
            Glide.with(this).load(url).placeholder(R.drawable.bg_default_album_art).into(binding.momentLloneImg1);
        } else if ("audio".equals(type)) {
            // A new recording's length is read from the file; otherwise it is the duration stored
            // on the edited post, so this branch needs either a file or a bean.
            binding.txtDurationEnd.setText(attachmentFile != null ? audioDuration(attachmentFile) : discussionBean.getAudioDuration());
        }
    }

    /**
     * The clip's length as "mm:ss", or "" when it cannot be read.
     */
    private String audioDuration(File file) {
        // Example: a duration of 125500 ms becomes 125 s by integer division and prints as
        // "02:05"; the extra half-second is dropped. Locale.US keeps the digits ASCII.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (millis == null)
                return "";
            long seconds = Long.parseLong(millis) / 1000;
            return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return "";
        } finally {
            // Runs on every path, so the retriever is released whether reading succeeded or not.
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void playAudio() {
        // Releases any earlier player first, so two clips never play together.
        stopAudio();
        try {
            mediaPlayer = new MediaPlayer();
            // A new file plays from its local path; otherwise the edited post's attachment value
            // is handed to the player as the source.
            mediaPlayer.setDataSource(attachmentFile != null ? attachmentFile.getAbsolutePath() : discussionBean.getAttachment());
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            // On completion stopAudio releases the player and shows the play button again.
            mediaPlayer.setOnCompletionListener(player -> stopAudio());
            // Preparation runs asynchronously and the prepared listener starts playback; the
            // buttons switch to pause right away, before sound begins.
            mediaPlayer.prepareAsync();
            binding.imgPlay.setVisibility(View.GONE);
            binding.imgPause.setVisibility(View.VISIBLE);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Can be called at any time: with no player it only resets the buttons to the play state.
     */
    private void stopAudio() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        binding.imgPlay.setVisibility(View.VISIBLE);
        binding.imgPause.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        // Leaving the screen stops and releases the player.
        stopAudio();
        super.onPause();
    }

    /**
     * Multipart request: the text in the part named by the type, attachment_type "image" or
     * "audio" (empty without a new attachment), audio_duration and the file part "attachment".
     */
    private void postAPIcall() {
        MymanuTranslateApi api = ApiClient.getClient(getApplicationContext()).create(MymanuTranslateApi.class);
        MediaType text = MediaType.parse("text/plain");
        // Stays null when no new file was picked, so an edit without a new attachment passes no
        // file part.
        MultipartBody.Part body = null;
        String duration = "";
        if (attachmentFile != null) {
            body = MultipartBody.Part.createFormData("attachment", attachmentFile.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), attachmentFile));
            if (attachmentType.equals("audio"))
                duration = binding.txtDurationEnd.getText().toString();
        }
        RequestBody userId = RequestBody.create(text, PrefUtils.getUserId(this));
        RequestBody accessToken = RequestBody.create(text, PrefUtils.getApiKey(this));
        RequestBody applicationType = RequestBody.create(text, "2");
        RequestBody eventId = RequestBody.create(text, getIntent().getStringExtra("event_id"));
        RequestBody post = RequestBody.create(text, binding.etCreateWall.getText().toString().trim());
        RequestBody type = RequestBody.create(text, attachmentType);
        RequestBody audioDuration = RequestBody.create(text, duration);
        Observable<EventDetailBean> call;
        // Example: an announcement opened with a bean calls updateAnnouncement with the bean's
        // announcement id, while a discussion opened without one calls createDiscussion.
        if (isAnnouncement) {
            call = discussionBean == null
                    ? api.createAnnouncement(userId, accessToken, applicationType, eventId, post, type, audioDuration, body)
                    : api.updateAnnouncement(userId, accessToken, applicationType, eventId, post, type, audioDuration, RequestBody.create(text, discussionBean.getAnnouncementId()), body);
        } else {
            call = discussionBean == null
                    ? api.createDiscussion(userId, accessToken, applicationType, eventId, post, type, audioDuration, body)
                    : api.updateDiscussion(userId, accessToken, applicationType, eventId, post, type, audioDuration, RequestBody.create(text, discussionBean.getDiscussionId()), body);
        }
        Utils.showProgress(this);
        call.subscribeOn(App.myApp.getSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<EventDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(EventDetailBean result) {
                        Utils.hideProgress();
                        if (result.getSuccess()) {
                            // Finishing returns to the list screen, which reloads on resume and so
                            // shows the new or changed post.
                            finish();
                        } else if (result.getErrorCode() == 4) {
                            // Error code 4: after the alert, the stored user is cleared and
                            // SplashActivity starts in a cleared task before this screen finishes.
                            AlertDailogView.showAlert(CreateDiscussionActivity.this, getString(android.R.string.dialog_alert_title), result.getMessage(), getString(R.string.ok), (tag, buttonIndex, input) -> {
                                new UserStore().setUser(null);
                                Intent intent = new Intent(CreateDiscussionActivity.this, SplashActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }).show();
                        } else {
                            AlertDailogView.showAlert(CreateDiscussionActivity.this, getString(android.R.string.dialog_alert_title), result.getMessage(), getString(R.string.ok), null).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utils.hideProgress();
                        // Falls back to the exception's string form when there is no localized
                        // message.
                        String message = e.getLocalizedMessage() != null ? e.getLocalizedMessage().trim() : e.toString();
                        AlertDailogView.showAlert(CreateDiscussionActivity.this, getString(android.R.string.dialog_alert_title), message, getString(R.string.ok), null).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
