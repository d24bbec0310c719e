/*
 * Registers a device serial number and type for the stored user, and lets a user with a registered
 * device transfer it to another email. setupView reads the stored user and shows one of two
 * states. When the serial is empty, the fields are editable and a register button is shown. When a
 * serial is stored, the fields are locked and grey and a transfer-ownership row appears. The
 * register button calls registerDeviceAPI, which on success writes the serial, device type and
 * plan details back to UserStore and locks the form. transferOwnershipAPI clears the stored serial
 * on success and reruns setupView, so the form returns to its editable state.
 */
package com.app.myjuno.controller.subscription;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.app.myjuno.App;
import com.app.myjuno.R;
import com.app.myjuno.api.ApiClient;
import com.app.myjuno.api.MymanuTranslateApi;
import com.app.myjuno.controller.SplashActivity;
import com.app.myjuno.databinding.ActivityRegisterDeviceBinding;
import com.app.myjuno.model.RegisterBean;
import com.app.myjuno.utils.Utils;
import com.melrotia.mymanu.login.AlertDailogView;
import com.melrotia.mymanu.login.model.User;
import com.melrotia.mymanu.login.persist.UserStore;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class RegisterDeviceActivity extends AppCompatActivity implements View.OnClickListener {

    ActivityRegisterDeviceBinding binding ;
    private UserStore userStore;
    private User user;
    private Activity activity;
    /**
     * The code sent to the server. It is "CLIK_+" or "CLIK_S" when chosen in the picker, otherwise
     * the value read from the stored user in setupView.
     */
    private String deviceType="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_register_device);
        setupView();
    }

    /**
     * setupView runs again after a successful transfer. It therefore first resets every field to
     * the editable state, and only then switches to the locked state when a serial number is
     * stored.
     */
    private void setupView() {
        userStore = new UserStore();
        user = userStore.getUser();
        // The stored serial must be non-null here, since it is compared with equals below. An
        // empty string selects the register state.
        String serialNumber=user.getSerial_number();
        deviceType = user.getTranslateDeviceType();
        activity=this;
        if (binding.toolbarRegisterDevice != null) {
            binding.toolbarRegisterDevice.back.setVisibility(View.VISIBLE);
            binding.toolbarRegisterDevice.backText.setVisibility(View.GONE);
            binding.toolbarRegisterDevice.logo.setVisibility(View.INVISIBLE);
            binding.toolbarRegisterDevice.back.setOnClickListener(view -> finish());
        }
        userStore = new UserStore();
        binding.tvCreateGroup.setOnClickListener(this);
        binding.llDeviceType.setOnClickListener(this);
        binding.tvDeviceType.setText("");
        binding.etDeviceSerialNumber.setText("");
        binding.etDeviceSerialNumber.setClickable(true);
        binding.etDeviceSerialNumber.setFocusable(true);
        binding.etDeviceSerialNumber.setFocusableInTouchMode(true);
        binding.llDeviceType.setClickable(true);
        binding.llDeviceType.setFocusable(true);
        binding.llDeviceSerial.setBackgroundResource(R.drawable.rectangle_grey_solid_white);
        binding.llDeviceType.setBackgroundResource(R.drawable.rectangle_grey_solid_white);
        // Prefills the email from the stored user when one exists. Registration sends this field's
        // text, not the stored email, so an edit by the user is what reaches the server.
        if(userStore.getUser().getUserEmail()!=null)
            binding.etUserEmail.setText(userStore.getUser().getUserEmail().toString());
        if (serialNumber.equals("")) {
            binding.tvCreateGroup.setVisibility(View.VISIBLE);
            binding.textMessage.setVisibility(View.GONE);
            binding.linearMainTransferOwnership.setVisibility(View.GONE);
        } else {
            // Maps the stored code back to its display label. Any other code leaves the type text
            // empty, as it was reset above.
            if(deviceType.equalsIgnoreCase("CLIK_+")){
                binding.tvDeviceType.setText(getResources().getString(R.string.click_plus));
            }
            else if(deviceType.equalsIgnoreCase("CLIK_S")){
                binding.tvDeviceType.setText(getResources().getString(R.string.click_s));
            }
            binding.tvCreateGroup.setVisibility(View.GONE);
            binding.etDeviceSerialNumber.setText(serialNumber);
            binding.etDeviceSerialNumber.setClickable(false);
            binding.llDeviceType.setClickable(false);
            binding.etDeviceSerialNumber.setFocusable(false);
            binding.llDeviceType.setFocusable(false);
            binding.textMessage.setVisibility(View.VISIBLE);
            binding.llDeviceSerial.setBackgroundResource(R.drawable.rectangle_grey_solid_grey);
            binding.llDeviceType.setBackgroundResource(R.drawable.rectangle_grey_solid_grey);
            binding.linearMainTransferOwnership.setVisibility(View.VISIBLE);
        }
        // The listener is set in both states, but the transfer row is visible only when a serial
        // number is stored.
        binding.linearMainTransferOwnership.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCreateGroup:
                registerDeviceAPI();
                break;
            case R.id.llDeviceType:
                // Each picked label is matched back by its text. The first two options set both
                // the display label and the matching deviceType code.
                final CharSequence[] options = {getResources().getString(R.string.click_plus), getResources().getString(R.string.click_s),getResources().getString(R.string.titan)};
                AlertDialog.Builder builder = new AlertDialog.Builder(RegisterDeviceActivity.this);
                builder.setTitle(getResources().getString(R.string.device_type));
                builder.setItems(options, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        if (options[item].equals(getResources().getString(R.string.click_plus))) {
                            binding.tvDeviceType.setText(getResources().getString(R.string.click_plus));
                            deviceType="CLIK_+";
                        }  else if (options[item].equals(getResources().getString(R.string.click_s))) {
                            deviceType="CLIK_S";
                            binding.tvDeviceType.setText(getResources().getString(R.string.click_s));
                        }
                        dialog.dismiss();
                    }
                });
                builder.show();
                break;
            case R.id.linearMainTransferOwnership:
                Utils.showTransferOwnershipDialog(activity);
                break;
        }
    }

    /**
     * When the device is offline, it shows the connection alert and sends nothing. Otherwise it
     * sends the serial and email as typed, untrimmed, along with the current deviceType. The
     * serial is trimmed only when it is stored after success.
     */
    private void registerDeviceAPI() {
        if (Utils.isOnline(activity)) {

            MymanuTranslateApi mymanuTranslateApi = ApiClient.getClient(activity).create(MymanuTranslateApi.class);
            Utils.showProgress(RegisterDeviceActivity.this);
            mymanuTranslateApi.registerDeviceApi(user.getUserId(), binding.etDeviceSerialNumber.getText().toString(), user.getLoginAccessTokenTranslate(),"2", binding.etUserEmail.getText().toString(), deviceType).subscribeOn(App.myApp.getSchedulers())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new Observer<RegisterBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(RegisterBean registerBean) {
                            Utils.hideProgress();
                            // On success, only the first data entry, if there is one, supplies the
                            // plan fields. With no data, the user keeps its previous plan values.
                            if (registerBean.getSuccess()) {
                                user.setSerial_number(binding.etDeviceSerialNumber.getText().toString().trim());
                                user.setTranslateDeviceType(deviceType);
                                if (registerBean.getData() != null && registerBean.getData().size() > 0) {
                                    user.setSubscription_plan(registerBean.getData().get(0).getSubscription_plan());
                                    user.setSubscription_plan_device_type(registerBean.getData().get(0).getSubscription_plan_device_type());
                                }
                                // Saves the user, then locks the form much like setupView's
                                // registered state: grey fields, no register button, and a
                                // non-editable serial. The transfer row is left as it was until
                                // setupView runs again.
                                userStore.setUser(user);
                                binding.llDeviceSerial.setBackgroundResource(R.drawable.rectangle_grey_solid_grey);
                                binding.llDeviceType.setBackgroundResource(R.drawable.rectangle_grey_solid_grey);
                                binding.tvCreateGroup.setVisibility(View.GONE);
                                binding.etDeviceSerialNumber.setText(binding.etDeviceSerialNumber.getText().toString());
                                binding.etDeviceSerialNumber.setClickable(false);
                                binding.llDeviceType.setClickable(false);
                                binding.etDeviceSerialNumber.setFocusable(false);
                                binding.textMessage.setVisibility(View.VISIBLE);
                                AlertDailogView.showAlert(activity, activity.getResources().getString(android.R.string.dialog_alert_title), registerBean.getMessage(), activity.getResources().getString(R.string.ok), null).show();
                            } else {
                                // Error code 4 shows the message and waits for the alert button.
                                // It then clears the stored user and restarts at SplashActivity in
                                // a new task with the existing task cleared. Other failures only
                                // show the server message.
                                if (registerBean.getErrorCode() == 4) {
                                    AlertDailogView.showAlert(activity, activity.getResources().getString(android.R.string.dialog_alert_title), registerBean.getMessage(), activity.getResources().getString(R.string.ok), new AlertDailogView.OnCustPopUpDialogButoonClickListener() {
                                        @Override
                                        public void OnButtonClick(int tag, int buttonindex, String text) {
                                            new UserStore().setUser(null);
                                            Intent intent = new Intent(activity, SplashActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                                    | Intent.FLAG_ACTIVITY_NEW_TASK);
                                            activity.startActivity(intent);
                                            activity.finish();
                                        }
                                    }).show();
                                } else {
                                    AlertDailogView.showAlert(activity, activity.getResources().getString(android.R.string.dialog_alert_title), registerBean.getMessage(), activity.getResources().getString(R.string.ok), null).show();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Transport or parsing errors hide the progress and show the trimmed
                            // localized message, or the error's toString when there is no message.
                            Utils.hideProgress();
                            AlertDailogView.showAlert(activity, activity.getResources().getString(android.R.string.dialog_alert_title), e.getLocalizedMessage() != null ? e.getLocalizedMessage().trim() : e.toString(), activity.getResources().getString(R.string.ok), null).show();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            AlertDailogView.showAlert(activity, activity.getResources().getString(android.R.string.dialog_alert_title), activity.getResources().getString(R.string.please_check_your_internet_connection), activity.getResources().getString(R.string.ok), null).show();
        }
    }

    /**
     * Takes the dialog that collected the new owner's email and that email. The dialog stays open
     * until the success alert is acknowledged, and it is left open when the server reports a
     * failure.
     */
    public void transferOwnershipAPI(Dialog dialogTransferOwnership, String emailTransferOwnership) {
        MymanuTranslateApi mymanuTranslateApi = ApiClient.getClient(activity).create(MymanuTranslateApi.class);
        Utils.showProgress(activity);
        mymanuTranslateApi.transferOwnership(user.getUserId(), emailTransferOwnership, user.getLoginAccessTokenTranslate(),"2").subscribeOn(App.myApp.getSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        Utils.hideProgress();
                        try {
                            String response = responseBody.string();
                            JSONObject jRoot = new JSONObject(response);
                            // On success, the plan fields come from the data object and the serial
                            // is cleared. The empty serial is what makes setupView switch back to
                            // the register state afterwards.
                            if (jRoot.getBoolean("success")) {
                                JSONObject dataObj = jRoot.getJSONObject("data");
                                user.setSubscription_plan(dataObj.getString("subscription_plan"));
                                user.setSubscription_plan_device_type(dataObj.getString("subscription_plan_device_type"));
                                user.setSerial_number("");
                                userStore.setUser(user);
                                AlertDailogView.showAlert(activity, getResources().getString(android.R.string.dialog_alert_title), jRoot.getString("message"), getResources().getString(R.string.ok), new AlertDailogView.OnCustPopUpDialogButoonClickListener() {
                                    @Override
                                    public void OnButtonClick(int tag, int buttonindex, String text) {
                                        // setupView runs only when a dialog was passed. With a
                                        // null dialog the screen keeps showing the registered
                                        // state, even though the stored user has already been
                                        // updated.
                                        if(dialogTransferOwnership!=null) {
                                            dialogTransferOwnership.dismiss();
                                           setupView();
                                        }
                                    }
                                }).show();
                            } else {
                                AlertDailogView.showAlert(activity, getResources().getString(android.R.string.dialog_alert_title), jRoot.getString("message"), getResources().getString(R.string.ok), null).show();
                            }

                        } catch (Exception e) {
                            // A body that cannot be read, or a reply missing the success, data or
                            // message keys, ends here. The exception is printed and no alert is
                            // shown, but the progress indicator was already hidden above.
                            e.printStackTrace();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides the progress, then shows the trimmed localized message, or the
                        // error's toString when it has none.
                        Utils.hideProgress();
                        AlertDailogView.showAlert(activity, getResources().getString(android.R.string.dialog_alert_title), e.getLocalizedMessage() != null ? e.getLocalizedMessage().trim() : e.toString(), getResources().getString(R.string.ok), null).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
