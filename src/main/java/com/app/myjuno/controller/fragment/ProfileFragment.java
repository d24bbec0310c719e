/*
 * Shows a profile header from the stored user, a pager of four child tabs, a settings button and a
 * way to change the picture. The edit button checks camera and storage permission, then
 * selectImage offers camera or gallery. onActivityResult turns the returned image into a File in
 * eventFile, shows it circle-cropped and calls updateProfile. updateProfile uploads the file as
 * multipart and, on success, saves the returned picture address into the stored user.
 * profileUpdateDisposable tracks the upload so onDestroyView can cancel it.
 */
package com.app.myjuno.controller.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.app.myjuno.App;
import com.app.myjuno.R;
import com.app.myjuno.api.ApiClient;
import com.app.myjuno.api.MymanuTranslateApi;
import com.app.myjuno.controller.BaseActivityNew;
import com.app.myjuno.controller.SplashActivity;
import com.app.myjuno.controller.adapter.ViewPagerAdapter;
import com.app.myjuno.controller.chat.BaseFragment;
import com.app.myjuno.databinding.FragmentProfileBinding;
import com.app.myjuno.model.UpdateProfilePicBean;
import com.app.myjuno.mymanuplay.util.Storage;
import com.app.myjuno.utils.PathUtil;
import com.app.myjuno.utils.PermissionUtils;
import com.app.myjuno.utils.PrefUtils;
import com.app.myjuno.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melrotia.mymanu.login.AlertDailogView;
import com.melrotia.mymanu.login.model.User;
import com.melrotia.mymanu.login.persist.UserStore;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Profile screen: a header with name, email and picture, tabs for friends, groups, events and
 * phrases, and changing the profile picture with upload.
 */
public class ProfileFragment extends BaseFragment {
    FragmentProfileBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        View view = binding.getRoot();
        binding.profileToolbar.settings.setVisibility(View.VISIBLE);
        // Settings replaces fragment_container through the child fragment manager and adds the
        // change to the back stack, so Back returns to the profile.
        binding.profileToolbar.settings.setOnClickListener(view1 -> {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            SettingFragment fragment = new SettingFragment();
            transaction.addToBackStack(null);
            transaction.replace(R.id.fragment_container, fragment).commit();
        });
        UserStore store = new UserStore();
        // The header is filled only when a user is stored. The email is set only when it is
        // non-null, and the picture falls back to the grey placeholder.
        if (store.getUser() != null) {
            binding.tvUsername.setText(store.getUser().getUserName());
            if (store.getUser().getUserEmail() != null) {
                binding.tvUserEmail.setText(store.getUser().getUserEmail().toString());
            }
            Glide.with(getActivity())
                    .load(store.getUser().getProfile_picture())
                    .placeholder(R.drawable.profile_grey)
                    .apply(RequestOptions.circleCropTransform())
                    .into(binding.ivProfile);
        }

        setupView();
        return view;
    }

    @Override
    public void onDestroyView() {
        // The upload is disposed only while still running. The progress is hidden here because
        // onNext or onError, which would normally hide it, no longer run after disposal.
        if (profileUpdateDisposable != null && !profileUpdateDisposable.isDisposed()) {
            profileUpdateDisposable.dispose();
            Utils.hideProgress();
        }
        super.onDestroyView();
    }

    private void setupView() {
        setupViewPager(binding.viewpagerProfile);
        // The tabs are linked after setupViewPager has set the adapter, so they take their titles
        // from it.
        binding.tabsProfile.setupWithViewPager(binding.viewpagerProfile);


        Bundle args = getArguments();
        // Opening from a notification with "discussion_comment" jumps to tab index 2, the events
        // tab given the order in setupViewPager, so reordering tabs changes the target.
        if (args != null && args.containsKey("discussion_comment") && args.containsKey("FromNotification")) {
            args.putBoolean("FromNotification", false);
            binding.viewpagerProfile.setCurrentItem(2);
            binding.tabsProfile.setScrollPosition(2, 0f, true);
        }

        binding.ivEditProfile.setOnClickListener(view -> {
            // The chooser opens only when PermissionUtils reports the permissions granted;
            // otherwise this click does nothing further here.
            if (PermissionUtils.isCameraStoragePermission(getActivity()))
                selectImage(getActivity());
        });
    }

    private void selectImage(final Activity activity) {
        // The choice is found by comparing the tapped label with these resource strings, so the
        // labels must stay distinct.
        final CharSequence[] options = {getActivity().getResources().getString(R.string.take_photo), getActivity().getResources().getString(R.string.choose_from_gallery), getActivity().getResources().getString(R.string.cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getResources().getString(R.string.add_photo));
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // The app's storage folders are checked before either source is used; an
                // IOException is printed and the flow goes on.
                try {
                    Storage.verifyAPPHomePath();
                    Storage.verifyImagePath();
                    Storage.verifyTempImagePath();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (options[item].equals(getActivity().getResources().getString(R.string.take_photo))) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera and gallery launches use request codes 1 and 2, which
                    // onActivityResult matches to pick the handler.
                    startActivityForResult(intent, RESULT_CODE_CAMARA);
                } else if (options[item].equals(getActivity().getResources().getString(R.string.choose_from_gallery))) {
                    Intent intent = new Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, RESULT_CODE_GALARY);
                } else if (options[item].equals(getActivity().getResources().getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Most recent image picked, read by updateProfile when it builds the upload.
     */
    private File eventFile;
    private Disposable profileUpdateDisposable;
    /**
     * Request codes shared by selectImage and onActivityResult.
     */
    private int RESULT_CODE_CAMARA = 1;
    private int RESULT_CODE_GALARY = 2;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks are ignored, and the header keeps its current picture.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == RESULT_CODE_CAMARA) {
                // The camera result is converted by the host activity, so this fragment must sit
                // in a BaseActivityNew or the cast throws ClassCastException.
                eventFile = ((BaseActivityNew) getActivity()).onCaptureImageResult(data);
                Glide.with(getActivity())
                        .load(eventFile)
                        .placeholder(R.drawable.profile_grey)
                        .apply(RequestOptions.circleCropTransform())
                        .into(binding.ivProfile);
                updateProfile();
            } else if (requestCode == RESULT_CODE_GALARY) {
                eventFile = onSelectImageGallery(data);
                // Gallery conversion returns null when the image cannot be resolved to a file, and
                // then there is no preview and no upload.
                if (eventFile == null) {
                    return;
                }
                Glide.with(getActivity())
                        .load(Uri.fromFile(eventFile))
                        .placeholder(R.drawable.profile_grey)
                        .apply(RequestOptions.circleCropTransform())
                        .into(binding.ivProfile);
                updateProfile();
            }
        }
    }

    /**
     * Builds the multipart request. The picture part "user_profile_picture" is added only when
     * eventFile is set, and user id, API key and "2" go as text/plain parts. Progress stays
     * visible until onNext or onError hides it.
     */
    private void updateProfile() {
        MymanuTranslateApi apiInterface;
        apiInterface = ApiClient.getClient(getContext()).create(MymanuTranslateApi.class);
        MultipartBody.Part body = null;
        if (eventFile != null) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), eventFile);
            body = MultipartBody.Part.createFormData("user_profile_picture", eventFile.getName(), requestFile);
        }
        RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), PrefUtils.getUserId(getActivity()));
        RequestBody apiKey = RequestBody.create(MediaType.parse("text/plain"), PrefUtils.getApiKey(getActivity()));
        RequestBody apiType = RequestBody.create(MediaType.parse("text/plain"), "2");

        Utils.showProgress(getActivity());
        apiInterface.updateProfilePicture(userId, apiKey, apiType, body)
                .subscribeOn(App.myApp.getSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<UpdateProfilePicBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        profileUpdateDisposable = d;
                    }

                    @Override
                    public void onNext(final UpdateProfilePicBean user) {
                        Utils.hideProgress();
                        if (user.getSuccess()) {
                            UserStore store = new UserStore();
                            User updateUser = store.getUser();
                            // The first entry of the returned data holds the new picture address,
                            // which is written into the stored user. The header already shows the
                            // local preview, so it is not reloaded.
                            updateUser.setProfile_picture(user.getData().get(0).getProfilePicture());
                            store.setUser(updateUser);
                            
                        } else if (user.getErrorCode() == 4) {
                            AlertDailogView.showAlert(getActivity(), getActivity().getResources().getString(android.R.string.dialog_alert_title), user.getMessage(), getActivity().getResources().getString(R.string.ok), new AlertDailogView.OnCustPopUpDialogButoonClickListener() {
                                @Override
                                public void OnButtonClick(int tag, int buttonIndex, String input) {
                                    new UserStore().setUser(null);
                                    Intent intent = new Intent(getActivity(), SplashActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    getActivity().finish();
                                }
                            }).show();
                        } else {
                            AlertDailogView.showAlert(getActivity(), getActivity().getResources().getString(android.R.string.dialog_alert_title), user.getMessage(), getActivity().getResources().getString(R.string.ok), null).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utils.hideProgress();
                        AlertDailogView.showAlert(getActivity(), getActivity().getResources().getString(android.R.string.dialog_alert_title), getActivity().getResources().getString(R.string.sorry_something_want_to_wrong), getActivity().getResources().getString(R.string.ok), null).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Both branches open the picked URI and decode it to a Bitmap. They save that as a new
     * MediaStore image through getImageUri and resolve the new image's URI to a file path with
     * PathUtil. The result is null if the stream is null, the path cannot be resolved or an
     * exception is caught.
     */
    public File onSelectImageGallery(Intent data) {
        Uri photoUri = data.getData();
        File file = null;
        // Google Photos URIs catch only IOException and build the File from the path directly;
        // others catch any Exception.
        if (photoUri.toString().startsWith("content://com.google.android.apps.photos.content")) {

            try (InputStream inputStream = getActivity().getContentResolver().openInputStream(photoUri)) {
                if (inputStream != null) {
                    Bitmap bi = BitmapFactory.decodeStream(inputStream);
                    Uri uri = getImageUri(getActivity(), bi);
                    String realPath = null;
                    try {
                        realPath = PathUtil.getPath(getActivity(), uri);
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                    if (realPath != null) {
                        file = new File(realPath);
                    }

                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        } else {
            String filePath = null;

            try (InputStream inputStream = getActivity().getContentResolver().openInputStream(photoUri)) {
                if (inputStream != null) {
                    Bitmap bi = BitmapFactory.decodeStream(inputStream);
                    Uri uri = getImageUri(getActivity(), bi);

                    try {
                        filePath = PathUtil.getPath(getActivity(), uri);
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            if (filePath != null) {
                final Uri fileUri = Uri.fromFile(new File(filePath));
                // Going through Uri.fromFile and getPath gives back the path of the same file.
                file = new File(fileUri.getPath());
            }
        }
        return file;
    }

    /**
     * Inserts the bitmap into the MediaStore image collection with the title "img" and parses the
     * returned string into a content URI for PathUtil.
     */
    public Uri getImageUri(Context context, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), inImage, "img", null);
        return Uri.parse(path);
    }

    /**
     * Tab order fixes the indices: 0 friends, 1 groups, 2 events, 3 phrases. setupView depends on
     * index 2.
     */
    private void setupViewPager(ViewPager viewPager) {
        // Tabs use the child fragment manager, so their fragments belong to this fragment rather
        // than to the activity.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new FriendsFragment(), getString(R.string.friends));
        adapter.addFragment(new GroupsFragment(), getString(R.string.groups));
        adapter.addFragment(new EventsFragment(), getString(R.string.events));
        adapter.addFragment(new PhrasesFragment(), getString(R.string.phrases));

        viewPager.setAdapter(adapter);
    }
}
