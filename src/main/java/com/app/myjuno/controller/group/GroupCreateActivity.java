/*
 * Collects a group name, an optional picture and the members passed in from the member-selection
 * screen, then sends them as one multipart create-group request. setupView fills a horizontal
 * member strip from the "selectedUser" extra, and the camera or gallery result stores the picture
 * in eventFile for createGroupAPIcall to read. Tapping create checks connectivity, a non-blank
 * name and, on the free plan, a member cap before sending. On success the first returned group is
 * joined over XMPP with its members invited, and the QR-code share screen opens. Error code 4
 * clears the stored user and restarts at the splash screen.
 */
package com.app.myjuno.controller.group;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.myjuno.App;
import com.app.myjuno.R;
import com.app.myjuno.api.ApiClient;
import com.app.myjuno.api.MymanuTranslateApi;
import com.app.myjuno.controller.BaseActivityNew;
import com.app.myjuno.controller.CreateGroupUserSelectActivity;
import com.app.myjuno.controller.QRCodeShareActivity;
import com.app.myjuno.controller.SplashActivity;
import com.app.myjuno.controller.adapter.GroupMemberAdapter;
import com.app.myjuno.controller.xmpp.MyXMPP;
import com.app.myjuno.databinding.ActivityGroupCreateBinding;
import com.app.myjuno.model.FriendBean;
import com.app.myjuno.model.GroupBean;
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
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jivesoftware.smack.SmackException;

public class GroupCreateActivity extends BaseActivityNew implements View.OnClickListener {

    private ActivityGroupCreateBinding binding;
    /**
     * Picture chosen for the group. While null, no image part is sent. Each camera or gallery
     * result overwrites it, including with null.
     */
    private File eventFile;
    private final int PERMISSION_REQUEST_CODE = 1500;
    /**
     * Compared against requestCode in onActivityResult to tell a camera capture (1) from a gallery
     * pick (2).
     */
    private int RESULT_CODE_CAMARA = 1;
    private int RESULT_CODE_GALARY = 2;
    /**
     * Created only when the intent carries "selectedUser". onBackPressed, onClick and
     * createGroupAPIcall all read the member list through its getModifyList.
     */
    private GroupMemberAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_create);
        setupView();
    }

    private void setupView() {
        binding.toolbarCreateGroup.logo.setVisibility(View.INVISIBLE);
        binding.toolbarCreateGroup.back.setVisibility(View.VISIBLE);
        binding.toolbarCreateGroup.backText.setVisibility(View.GONE);

        // Routed through onBackPressed so the toolbar back icon also hands the member list back to
        // the selection screen.
        binding.toolbarCreateGroup.backIcon.setOnClickListener(v -> onBackPressed());

        //setEditText Cursor at the last position
        binding.etGroupName.setSelection(binding.etGroupName.getText().toString().length());

        LinearLayoutManager layoutManager = new LinearLayoutManager(GroupCreateActivity.this, LinearLayoutManager.HORIZONTAL, false);
        binding.rvUserListing.setLayoutManager(layoutManager);

        // The extra is cast unchecked to a list of FriendBean.Datum, and the empty ArrayList
        // created first is replaced at once.
        if (getIntent().hasExtra("selectedUser")) {
            List<FriendBean.Datum> fDate = new ArrayList<>();
            fDate = (List<FriendBean.Datum>) getIntent().getSerializableExtra("selectedUser");

            // The "people in group" label shows only when at least one member was passed. The
            // adapter also gets this view, so it can update the label itself.
            if (fDate.size() == 0) {
                binding.tvPeopleInGroup.setVisibility(View.GONE);
            } else {
                binding.tvPeopleInGroup.setVisibility(View.VISIBLE);
            }

            adapter = new GroupMemberAdapter(this, fDate, false, binding.tvPeopleInGroup);
            binding.rvUserListing.setAdapter(adapter);
        }

        binding.icTakepicture.setOnClickListener(this);
        binding.tvCreateGroup.setOnClickListener(this);
    }

    /**
     * Handles the result of a runtime permission request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1857 clicks the picture view again, so the permission check in onClick reruns after
        // the user answers. No grant result is inspected here.
        switch (requestCode) {

            case 1857:
                binding.icTakepicture.performClick();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed pick does nothing, so eventFile and the shown image keep their
        // previous values.
        if (resultCode == RESULT_OK) {

            if (requestCode == RESULT_CODE_CAMARA) {
                eventFile = onCaptureImageResult(data);
                // Glide draws the new file circle-cropped only when the helper returned one.
                if (eventFile != null) {
                    Glide.with(this)
                            .load(Uri.fromFile(eventFile))
                            .apply(RequestOptions.circleCropTransform())
                            .placeholder(R.drawable.bg_default_album_art)
                            .into(binding.icTakepicture);
                }

            } else if (requestCode == RESULT_CODE_GALARY) {
                eventFile = onSelectImageGallery(data, binding.icTakepicture);
                if (eventFile != null) {
                    Glide.with(this)
                            .load(Uri.fromFile(eventFile))
                            .apply(RequestOptions.circleCropTransform())
                            .placeholder(R.drawable.bg_default_album_art)
                            .into(binding.icTakepicture);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Once this screen is finished, the member-selection screen is reopened with the list the
        // adapter reports, so edits made here carry back.
        super.onBackPressed();

        startActivity(new Intent(this, CreateGroupUserSelectActivity.class)
                .putExtra("selectedUser", (Serializable) adapter.getModifyList()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ic_takepicture:
                if (PermissionUtils.isCameraStoragePermission(GroupCreateActivity.this)) {
                    selectImage(GroupCreateActivity.this);
                }
                break;

            case R.id.tvCreateGroup:
                // Order of checks: connectivity, then a non-blank name, then the plan's member
                // limit. Only then is the request sent.
                if (isOnline(GroupCreateActivity.this)) {
                    if (validate()) {

                        UserStore userStore = new UserStore();//create Object for userStore

                        // On the "free" plan (compared ignoring case), four or more members stop
                        // the request with a subscribe prompt. For example, 3 members go through,
                        // while 4 return before any network call.
                        if (userStore.getUser().getSubscription_plan().equalsIgnoreCase("free")) {
                            if (adapter.getModifyList().size() >= 4) {
                                AlertDailogView.showAlert(GroupCreateActivity.this, getResources().getString(R.string.app_name),
                                        getResources().getString(R.string.please_subscribe_to_premium_plan_to_add_more_member_in_group),
                                        getResources().getString(R.string.ok), null).show();
                                return;
                            }
                        }
                        createGroupAPIcall();
                    }
                } else {
                    AlertDailogView.showAlert(GroupCreateActivity.this, getResources().getString(android.R.string.dialog_alert_title),
                            getResources().getString(R.string.please_check_your_internet_connection),
                            getResources().getString(R.string.ok), null).show();
                }
                break;

        }
    }

    public boolean validate() {
        // Only the trimmed name is checked. "   " fails with an alert, and any other text passes.
        if (binding.etGroupName.getText().toString().trim().isEmpty()) {
            AlertDailogView.showAlert(GroupCreateActivity.this, getString(android.R.string.dialog_alert_title),
                    getString(R.string.error_groupname),
                    getString(R.string.ok), null).show();
            return false;
        }
        return true;
    }

    private void createGroupAPIcall() {
        MymanuTranslateApi mService = ApiClient.getClient(getApplicationContext()).create(MymanuTranslateApi.class);

        MultipartBody.Part fbody = null;

        String groupMember = "";
        // Toggle on sends visibility 1; toggle off sends 2.
        int visibility = (binding.toggleGroup.isChecked()) ? 1 : 2;

        // The image part is named group_image and is added only when a picture exists. Otherwise
        // fbody stays null and is passed as null.
        if (eventFile != null) {
            RequestBody file = RequestBody.create(MediaType.parse("multipart/form-data"), eventFile);
            fbody = MultipartBody.Part.createFormData("group_image", eventFile.getName(), file);
        }

        //members currently shown in the adapter, joined as a comma-separated id list
        List<FriendBean.Datum> selectedUser = adapter.getModifyList();

        // Builds a comma-joined id list without a trailing comma. Ids 7, 9 and 12 give "7,9,12", a
        // single id 7 gives "7", and an empty list leaves "".
        if (selectedUser.size() == 1) {
            groupMember = selectedUser.get(0).getUserId();
        } else if (selectedUser.size() > 1) {

            for (int i = 0; i < selectedUser.size() - 1; i++) {
                groupMember += selectedUser.get(i).getUserId() + ",";
            }
            groupMember += selectedUser.get(selectedUser.size() - 1).getUserId();
        }

        // Every text field goes as a text/plain part, and join_permission is always "2".
        RequestBody user_id = RequestBody.create(MediaType.parse("text/plain"), PrefUtils.getUserId(this));
        RequestBody api_token = RequestBody.create(MediaType.parse("text/plain"), PrefUtils.getApiKey(this));
        RequestBody name = RequestBody.create(MediaType.parse("text/plain"), binding.etGroupName.getText().toString().trim());
        RequestBody group_members = RequestBody.create(MediaType.parse("text/plain"), groupMember);
        RequestBody visibilityBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(visibility));
        RequestBody join_permission = RequestBody.create(MediaType.parse("text/plain"), "2");

        // This progress indicator is hidden again in onNext or onError.
        Utils.showProgress(GroupCreateActivity.this);

        // The request runs on the app's scheduler, and results arrive on the main thread, so the
        // dialogs and activity starts in the callbacks run on the UI thread.
        mService.createGroup(user_id, api_token, name, group_members, visibilityBody, join_permission, fbody)
                .subscribeOn(App.myApp.getSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<GroupBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GroupBean mData) {

                        Utils.hideProgress();

                        //IF SUCCESS
                        if (mData.getSuccess()) {

                            // Only the first returned group is used. A success with an empty data
                            // list closes the progress indicator and shows nothing more.
                            if (mData.getData().size() > 0) {
                                // The XMPP join and invites finish synchronously before the QR
                                // screen starts. That screen gets the group's QR code and the
                                // whole group bean.
                                createOrJoinRoom(mData.getData().get(0), mData.getMessage());
                            Intent intent = new Intent(GroupCreateActivity.this, QRCodeShareActivity.class)
                                    .putExtra("group_qr_code", mData.getData().get(0).getGroupQrCode())
                                    .putExtra("groupBean", (Serializable) mData.getData().get(0));
                            startActivity(intent);
                            }

                        } else {
                            // Error code 4 shows the server message, and its OK button wipes the
                            // stored user and sends the user back to the splash screen.
                            if (mData.getErrorCode() == 4) {
                                AlertDailogView.showAlert(GroupCreateActivity.this,
                                        getResources().getString(android.R.string.dialog_alert_title),
                                        mData.getMessage(),
                                        getResources().getString(R.string.ok),
                                        new AlertDailogView.OnCustPopUpDialogButoonClickListener() {
                                            @Override
                                            public void OnButtonClick(int tag, int icon, String buttonnum) {
                                                UserStore userStore = new UserStore();
                                                userStore.setUser(null);

                                                Intent intent = new Intent(GroupCreateActivity.this, SplashActivity.class);
                                                // NEW_TASK together with CLEAR_TASK removes the
                                                // existing activity stack, so back cannot return to
                                                // this screen after the user is cleared.
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                startActivity(intent);
                                                finish();
                                            }
                                        }).show();
                            } else {
                                AlertDailogView.showAlert(GroupCreateActivity.this,
                                        getResources().getString(android.R.string.dialog_alert_title),
                                        mData.getMessage(),
                                        getResources().getString(R.string.ok), null).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utils.hideProgress();
                        // Shows the trimmed localized message when there is one, otherwise the
                        // exception's toString.
                        AlertDailogView.showAlert(GroupCreateActivity.this,
                                getResources().getString(android.R.string.dialog_alert_title),
                                e.getLocalizedMessage() != null ? e.getLocalizedMessage().trim() : e.toString(),
                                getResources().getString(R.string.ok), null).show();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * This method is used to join the xmpp group and invite its members
     */
    private void createOrJoinRoom(GroupBean.Datum bean, String message) {
        UserStore userStore = new UserStore();//create Object for userStore
        // The creator joins first, using the stored user's id. The invites and listener below then
        // go through the static MyXMPP.mMultiUserChat.
        MyXMPP.joinGroup(bean.getGroupId(), userStore.getUser().getUserId(), GroupCreateActivity.this, false, null);
        List<GroupBean.MemberInfo> user = bean.getMemberInfo();
        try {
            for (int i = 0; i < user.size(); i++) {
                // A NotConnectedException on one invite is printed, and the loop moves on to the
                // next member. Any other exception leaves the outer try and skips the remaining
                // steps.
                try {
                    MyXMPP.mMultiUserChat.invite(user.get(i).getUserId() + "@" + getResources().getString(R.string.server_xmpp), "Invite Message");
                } catch (SmackException.NotConnectedException e) {
                    e.printStackTrace();
                }
            }

            for (int i = 0; i < user.size(); i++) {
                // joinGroup is also called once for each member's user id, after all invites have
                // been sent.
                MyXMPP.joinGroup(bean.getGroupId(), user.get(i).getUserId(), GroupCreateActivity.this, false, null);
            }

            //Knowing Occupants in room
            for (String name : MyXMPP.mMultiUserChat.getOccupants()) {

            }

            // Registers a participant status listener on the same multi-user chat.
            MyXMPP.mMultiUserChat.addParticipantStatusListener(new MyXMPP.CustomParticipantStatusListner(false, null));
        } catch (Exception e) {
            // Any failure here is logged under "XMPP Exception Group" and not shown to the user,
            // so the QR screen still opens.
            Log.i("XMPP Exception Group", String.valueOf(e.getMessage()));
            e.printStackTrace();
        }
        // Hides the progress indicator a second time, whether or not the XMPP steps succeeded.
        Utils.hideProgress();
    }
}
