package com.app.myjuno.controller.subscription;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.app.myjuno.R;
import com.app.myjuno.controller.DashboardActivity;
import com.app.myjuno.databinding.ActivityOnboardingBinding;
import com.melrotia.mymanu.login.model.User;
import com.melrotia.mymanu.login.persist.UserStore;

/**
 * Last onboarding step, after region and language: register a device (which brings its plan) or
 * choose a plan. Once a device is registered the dashboard opens; choosing a plan continues to
 * the dashboard from Choose_Plan_Activity.
 */
public class Onboarding_Activity extends AppCompatActivity implements View.OnClickListener {
    private static final int REGISTER_DEVICE_REQUEST = 1600;
    private ActivityOnboardingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding);
        binding.toolbarManageGroup.back.setVisibility(View.GONE);
        binding.toolbarManageGroup.backText.setVisibility(View.GONE);
        binding.toolbarManageGroup.logo.setVisibility(View.INVISIBLE);
        binding.txtregister.setOnClickListener(this);
        binding.txtChoose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtregister:
                startActivityForResult(new Intent(this, RegisterDeviceActivity.class), REGISTER_DEVICE_REQUEST);
                break;
            case R.id.txtChoose:
                startActivity(new Intent(this, Choose_Plan_Activity.class));
                break;
        }
    }

    /**
     * RegisterDeviceActivity sets no result, so its stored serial tells whether a device was
     * registered there. Without one the user stays here to choose a plan.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REGISTER_DEVICE_REQUEST) {
            User user = new UserStore().getUser();
            if (user != null && user.getSerial_number() != null && !user.getSerial_number().isEmpty()) {
                startActivity(new Intent(this, DashboardActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }
        }
    }
}
