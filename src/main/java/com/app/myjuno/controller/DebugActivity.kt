/*
 * Debug screen whose buttons skip login and go to the dashboard, or open the first language
 * chooser in one of its three modes.
 */
package com.app.myjuno.controller

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.app.myjuno.R
import com.app.myjuno.controller.chat.ChooseLanguage1Activity

/**
 * Extends AppCompatActivity directly, so it gets no BaseActivity toolbar and no keep-screen-on
 * flag.
 */
class DebugActivity: AppCompatActivity()
{
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.debug);

        // This activity is not finished, so Back from the dashboard returns here.
        findViewById<View>(R.id.skip_login).setOnClickListener {
            startActivity(
                Intent(this, DashboardActivity::class.java)
            );

        };


        // The three buttons start ChooseLanguage1Activity in host, join and one-device modes.
        findViewById<View>(R.id.choose_language_host).setOnClickListener {
            // Each helper takes this activity as the context for its start call.
            ChooseLanguage1Activity.startAsHost(this@DebugActivity);
        };

        findViewById<View>(R.id.choose_language_join).setOnClickListener {
            ChooseLanguage1Activity.startAsJoin(this@DebugActivity);
        };

        findViewById<View>(R.id.choose_language_one_device).setOnClickListener {
            ChooseLanguage1Activity.startAsOneDevice(this@DebugActivity);
        };
    }

}
