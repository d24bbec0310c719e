/*
 * Shows a group's QR code image, loaded by Glide from the "group_qr_code" extra, and shares an
 * invitation text that ends with that same value. Both the back icon and the system back start
 * ChatXMPPActivity with the "groupBean" extra, using CLEAR_TOP and SINGLE_TOP so an existing chat
 * instance below is reused, and then finish this screen.
 */
package com.app.myjuno.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.app.myjuno.R;
import com.app.myjuno.controller.group.ChatXMPPActivity;
import com.app.myjuno.databinding.ActivityShareQrBinding;
import com.app.myjuno.model.GroupBean;
import com.bumptech.glide.Glide;

public class QRCodeShareActivity extends BaseActivityNew implements View.OnClickListener {
    private ActivityShareQrBinding binding;
    /**
     * Stays empty when the extra is missing, and the shared text then ends with nothing after the
     * message.
     */
    private String groupQRCode = "";
    private GroupBean.Datum groupBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_qr);
        setupView();
    }

    private void setupView() {
        if (getIntent().hasExtra("group_qr_code")) {
            groupQRCode = getIntent().getStringExtra("group_qr_code");
            // Read only when the QR extra is present; otherwise groupBean stays null and null is
            // passed back to the chat screen.
            groupBean = (GroupBean.Datum) getIntent().getSerializableExtra("groupBean");
            Glide.with(this)
                    .load(groupQRCode)
                    .placeholder(R.drawable.bg_default_album_art)
                    .into(binding.ivQRcodeImage);
        }

        binding.backIcon.setOnClickListener(this);
        binding.share.setOnClickListener(this);
    }

    @Override
    public void onBackPressed()
    {
        Intent intent = new Intent(this, ChatXMPPActivity.class)
                .putExtra("groupBean", groupBean);
        // CLEAR_TOP removes activities above an existing ChatXMPPActivity, and SINGLE_TOP delivers
        // the intent to that instance instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                Intent intent = new Intent(this, ChatXMPPActivity.class)
                        .putExtra("groupBean", groupBean);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.share:
                // Message text, then a newline and a space, then the QR value.
                shareIntent(this,
                        getResources().getString(R.string.please_join_me_for_a_conversation_on_mymanu_translate)
                                + "\n "
                                + groupQRCode);
                break;
        }
    }
}
