/*
 * Reads the group from the intent extra, fills the form and turns the group's member info into
 * FriendBean.Datum rows for GroupMemberAdapter. Every click goes through onClick. Each server
 * action (removing the picture, deleting, adding members, updating) goes through call, which
 * checks the connection, runs the request off the main thread, stores the returned group in
 * groupBean and then runs a callback given by the action. A picked picture waits in eventFile
 * until the update sends it. adapter.getModifyList() supplies both the free-plan count and the
 * member ids for the update. Picker and camera or gallery results arrive in onActivityResult.
 */
package com.app.myjuno.controller.group;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.myjuno.App;
import com.app.myjuno.R;
import com.app.myjuno.api.ApiClient;
import com.app.myjuno.api.MymanuTranslateApi;
import com.app.myjuno.controller.BaseActivityNew;
import com.app.myjuno.controller.CreateGroupUserSelectActivity;
import com.app.myjuno.controller.SplashActivity;
import com.app.myjuno.controller.adapter.GroupMemberAdapter;
import com.app.myjuno.databinding.ActivityManageGroupBinding;
import com.app.myjuno.model.FriendBean;
import com.app.myjuno.model.GroupBean;
import com.app.myjuno.utils.PermissionUtils;
import com.app.myjuno.utils.PrefUtils;
import com.app.myjuno.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melrotia.mymanu.login.AlertDailogView;
import com.melrotia.mymanu.login.persist.UserStore;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Owner's screen for a group ("groupBean"): name, picture, public/private and members, saved with
 * updateGroup. People picked with "Add people" join at once (addGroupMember), and a picture can be
 * removed (removeGroupImage). The toolbar's share button is a red Delete that removes the group.
 * The free plan keeps its limit of fewer than 4 members.
 */
public class ManageGroupActivity extends BaseActivityNew implements View.OnClickListener {
    /**
     * Request code for the member picker. It differs from the camera and gallery codes 1 and 2,
     * which onActivityResult also checks.
     */
    private final int ADD_PEOPLE_REQUEST = 1401;
    private int RESULT_CODE_CAMARA = 1;
    private int RESULT_CODE_GALARY = 2;
    private ActivityManageGroupBinding binding;
    /**
     * Replaced by the server's copy after each successful call, so later checks such as the
     * membership scan in addMembers use the latest member info.
     */
    private GroupBean.Datum groupBean;
    private GroupMemberAdapter adapter;
    /**
     * The picture picked for the update. While it is null, the update sends no image part.
     */
    private File eventFile;
    /**
     * GroupMemberAdapter hides a label once the list is empty; this layout has none on screen.
     */
    private AppCompatTextView membersLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_manage_group);
        // Every later step reads groupBean, so this screen needs the "groupBean" extra.
        groupBean = (GroupBean.Datum) getIntent().getSerializableExtra("groupBean");
        membersLabel = new AppCompatTextView(this);

        binding.toolbarManageGroup.logo.setVisibility(View.INVISIBLE);
        binding.toolbarManageGroup.back.setVisibility(View.VISIBLE);
        binding.toolbarManageGroup.backText.setVisibility(View.GONE);
        binding.toolbarManageGroup.share.setVisibility(View.VISIBLE);
        binding.toolbarManageGroup.share.setText(getString(R.string.delete));
        binding.toolbarManageGroup.share.setTextColor(Color.RED);
        // Keeps the button's current typeface and only adds bold.
        binding.toolbarManageGroup.share.setTypeface(binding.toolbarManageGroup.share.getTypeface(), Typeface.BOLD);
        binding.toolbarManageGroup.backIcon.setOnClickListener(v -> finish());
        binding.toolbarManageGroup.share.setOnClickListener(this);

        binding.etGroupName.setText(groupBean.getGroupName());
        Glide.with(this)
                .load(groupBean.getGroupImage())
                .apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.bg_default_album_art)
                .into(binding.icTakepicture);
        // Group type "1" turns the toggle on, and the update sends "1" when it is checked and "2"
        // otherwise, so the value comes back unchanged.
        binding.toggleGroup.setChecked(groupBean.getGroupType().equals("1"));
        // The picture-removal control is shown only when the group has a picture.
        binding.rlCaptuer.setVisibility(groupBean.getGroupImage().isEmpty() ? View.GONE : View.VISIBLE);

        // The owner is not a member of the list sent back (as in createGroup).
        List<FriendBean.Datum> members = new ArrayList<>();
        for (GroupBean.MemberInfo memberInfo : groupBean.getMemberInfo()) {
            // User ids are compared ignoring case, here and in addMembers.
            if (memberInfo.getUserId().equalsIgnoreCase(groupBean.getGroupOwnerId()))
                continue;
            FriendBean.Datum member = new FriendBean.Datum();
            member.setUserId(memberInfo.getUserId());
            member.setUserName(memberInfo.getUserName());
            member.setProfilePicture(memberInfo.getProfilePicture());
            member.setLanguageCode(memberInfo.getLanguageCode());
            // As for picked users: no counterpart in the group's member info, so empty, not null.
            member.setInviteId("");
            member.setIsFriend("");
            member.setFriendshipDate("");
            members.add(member);
        }
        // Members are listed in a horizontal row.
        binding.rvUserListing.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new GroupMemberAdapter(this, members, false, membersLabel);
        binding.rvUserListing.setAdapter(adapter);

        binding.icTakepicture.setOnClickListener(this);
        binding.rlCaptuer.setOnClickListener(this);
        binding.llAddPeople.setOnClickListener(this);
        binding.tvUpdateGroup.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_takepicture:
                // When the check fails, nothing happens here. A result for request 1857 clicks the
                // picture view again whatever was granted, so this check runs a second time.
                if (PermissionUtils.isCameraStoragePermission(this))
                    selectImage(this);
                break;
            case R.id.rlCaptuer:
                // On success the removal control is hidden and the placeholder is shown. eventFile
                // is not touched, so a picture picked earlier is still sent by the update.
                call(ApiClient.getClient(getApplicationContext()).create(MymanuTranslateApi.class)
                        .removeGroupImageAPI(PrefUtils.getUserId(this), PrefUtils.getApiKey(this), "2", groupBean.getGroupId()), () -> {
                    binding.rlCaptuer.setVisibility(View.GONE);
                    binding.icTakepicture.setImageResource(R.drawable.bg_default_album_art);
                });
                break;
            case R.id.llAddPeople:
                // Passes the members currently shown under "speckersList", together with the
                // "manageGroup" flag.
                startActivityForResult(new Intent(this, CreateGroupUserSelectActivity.class)
                        .putExtra("manageGroup", true)
                        .putExtra("speckersList", (Serializable) adapter.getModifyList()), ADD_PEOPLE_REQUEST);
                break;
            case R.id.share:
                AlertDailogView.showAlert(this, getString(android.R.string.dialog_alert_title), getString(R.string.dialog_delete_group), getString(R.string.yes), true, getString(R.string.cancel), (tag, buttonIndex, input) -> {
                    // Only button index 1 deletes the group; closing the screen is the success
                    // callback.
                    if (buttonIndex == 1)
                        call(ApiClient.getClient(getApplicationContext()).create(MymanuTranslateApi.class)
                                .removeGroup(PrefUtils.getUserId(this), PrefUtils.getApiKey(this), "2", groupBean.getGroupId()), this::finish);
                }, 1).show();
                break;
            case R.id.tvUpdateGroup:
                // The name is checked first, then the free-plan limit on the members shown: 4
                // members on the free plan are refused, while 3 go through to the update.
                if (binding.etGroupName.getText().toString().trim().isEmpty()) {
                    AlertDailogView.showAlert(this, getString(android.R.string.dialog_alert_title), getString(R.string.error_groupname), getString(R.string.ok), null).show();
                } else if (new UserStore().getUser().getSubscription_plan().equalsIgnoreCase("free") && adapter.getModifyList().size() >= 4) {
                    AlertDailogView.showAlert(this, getString(R.string.app_name), getString(R.string.please_subscribe_to_premium_plan_to_add_more_member_in_group), getString(R.string.ok), null).show();
                } else {
                    updateGroupAPIcall();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Clicking again re-runs the permission check in onClick, which opens the picker if
        // permission is now present.
        if (requestCode == 1857)
            binding.icTakepicture.performClick();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results return here, so a cancelled pick keeps the previous eventFile.
        if (resultCode != RESULT_OK)
            return;
        if (requestCode == ADD_PEOPLE_REQUEST) {
            List<FriendBean.Datum> list = (List<FriendBean.Datum>) data.getSerializableExtra("selectedUser");
            if (list != null) {
                addMembers(list);
            }
            return;
        }
        // The camera branch accepts a null data intent, but the gallery branch needs data.
        if (requestCode == RESULT_CODE_CAMARA) {
            eventFile = onCaptureImageResult(data);
        } else if (requestCode == RESULT_CODE_GALARY && data != null) {
            eventFile = onSelectImageGallery(data, binding.icTakepicture);
        }
        // Shows the new picture at once, cropped to a circle like the server's picture.
        if (eventFile != null) {
            Glide.with(this)
                    .load(Uri.fromFile(eventFile))
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(R.drawable.bg_default_album_art)
                    .into(binding.icTakepicture);
        }
    }

    /**
     * The picked people not yet in the group join it at once; the list shown is then the picked
     * one. On the free plan a list of 4 or more is refused, as at creation.
     */
    private void addMembers(List<FriendBean.Datum> list) {
        // The limit applies to the whole picked list, not just the new people. Picking 4 on the
        // free plan is refused even when 3 of them are already members.
        if (new UserStore().getUser().getSubscription_plan().equalsIgnoreCase("free") && list.size() >= 4) {
            AlertDailogView.showAlert(this, getString(R.string.app_name), getString(R.string.please_subscribe_to_premium_plan_to_add_more_member_in_group), getString(R.string.ok), null).show();
            return;
        }
        // Builds comma-separated ids of the picked users not found in the group's member info.
        // Picking u1, u2 and u3 with u1 already a member gives "u2,u3".
        StringBuilder added = new StringBuilder();
        for (FriendBean.Datum member : list) {
            boolean inGroup = false;
            for (GroupBean.MemberInfo memberInfo : groupBean.getMemberInfo())
                inGroup |= memberInfo.getUserId().equalsIgnoreCase(member.getUserId());
            if (!inGroup)
                added.append(added.length() > 0 ? "," : "").append(member.getUserId());
        }
        Runnable show = () -> {
            // The adapter field itself is replaced, so later getModifyList calls from Add people
            // and the update read the picked list.
            adapter = new GroupMemberAdapter(this, list, false, membersLabel);
            binding.rvUserListing.setAdapter(adapter);
        };
        // With nobody new, no request is sent and only the shown list changes.
        if (added.length() == 0) {
            show.run();
            return;
        }
        // show runs only on success. If the request fails, the old list stays on screen.
        call(ApiClient.getClient(getApplicationContext()).create(MymanuTranslateApi.class)
                .addGroupMember(groupBean.getGroupId(), PrefUtils.getUserId(this), added.toString(), PrefUtils.getApiKey(this), "2"), show);
    }

    /**
     * Same parts as GroupCreateActivity's createGroup plus group_id; no image part keeps the
     * current picture.
     */
    private void updateGroupAPIcall() {
        MultipartBody.Part body = null;
        if (eventFile != null) {
            RequestBody file = RequestBody.create(MediaType.parse("multipart/form-data"), eventFile);
            // The picture goes as the "group_image" part under its own file name.
            body = MultipartBody.Part.createFormData("group_image", eventFile.getName(), file);
        }
        StringBuilder members = new StringBuilder();
        // Ids are joined with commas and no trailing comma: [a, b, c] gives "a,b,c", and an empty
        // list gives "".
        for (FriendBean.Datum member : adapter.getModifyList()) {
            if (members.length() > 0)
                members.append(",");
            members.append(member.getUserId());
        }
        MediaType text = MediaType.parse("text/plain");
        call(ApiClient.getClient(getApplicationContext()).create(MymanuTranslateApi.class)
                .updateGroup(RequestBody.create(text, PrefUtils.getUserId(this)),
                        RequestBody.create(text, PrefUtils.getApiKey(this)),
                        RequestBody.create(text, binding.etGroupName.getText().toString().trim()),
                        RequestBody.create(text, members.toString()),
                        RequestBody.create(text, binding.toggleGroup.isChecked() ? "1" : "2"),
                        RequestBody.create(text, "2"),
                        RequestBody.create(text, groupBean.getGroupId()), body), this::finish);
    }

    /**
     * Runs onSuccess when the request succeeds (update and delete close this screen; the groups
     * list reloads on resume). The group the answer carries replaces the one shown.
     */
    private void call(Observable<GroupBean> request, Runnable onSuccess) {
        // When offline, the request is never subscribed and onSuccess does not run.
        if (!isOnline(this)) {
            AlertDailogView.showAlert(this, getString(android.R.string.dialog_alert_title), getString(R.string.please_check_your_internet_connection), getString(R.string.ok), null).show();
            return;
        }
        Utils.showProgress(this);
        // The request runs on the app's scheduler, and its answers arrive on the main thread, so
        // the callbacks can change views.
        request.subscribeOn(App.myApp.getSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<GroupBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GroupBean answer) {
                        Utils.hideProgress();
                        if (answer.getSuccess()) {
                            // An empty data list keeps the current groupBean.
                            if (!answer.getData().isEmpty())
                                groupBean = answer.getData().get(0);
                            onSuccess.run();
                        } else if (answer.getErrorCode() == 4) {
                            AlertDailogView.showAlert(ManageGroupActivity.this, getString(android.R.string.dialog_alert_title), answer.getMessage(), getString(R.string.ok), (tag, buttonIndex, input) -> {
                                new UserStore().setUser(null);
                                Intent intent = new Intent(ManageGroupActivity.this, SplashActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }).show();
                        } else {
                            AlertDailogView.showAlert(ManageGroupActivity.this, getString(android.R.string.dialog_alert_title), answer.getMessage(), getString(R.string.ok), null).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utils.hideProgress();
                        // Falls back to the error's toString() when it has no message.
                        AlertDailogView.showAlert(ManageGroupActivity.this, getString(android.R.string.dialog_alert_title), e.getLocalizedMessage() != null ? e.getLocalizedMessage().trim() : e.toString(), getString(R.string.ok), null).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
