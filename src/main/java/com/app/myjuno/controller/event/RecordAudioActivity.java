/*
 * Records microphone audio into a fixed sample file and hands the result back to the launching
 * screen as a one-element path list. A single button toggles recording: onClick checks
 * permissions, then calls startrecord or stoprecord based on the button's current label. A Timer
 * posts a once-a-second tick to the UI thread that advances the minute/second counters shown on
 * screen. When recording stops, stoprecord renames the sample file to a timestamped name, stores
 * that path in musicPath and reveals the save action. The recorder and timer are shared fields,
 * rebuilt on each start and released on stop or destroy.
 */
package com.app.myjuno.controller.event;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.app.myjuno.R;
import com.app.myjuno.controller.BaseActivityNew;
import com.app.myjuno.mymanuplay.util.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RecordAudioActivity extends BaseActivityNew implements View.OnClickListener, View.OnTouchListener {
    /**
     * isAudioCreated is set only after a recorder has started, and a stop tap calls stoprecord
     * only while it is true.
     */
    private boolean isAudioCreated = false, isCancel = false;
    private RelativeLayout rv_back;
    private TextView txtRecordingTime, txtPickPhoto, tvSave;

    /**
     * Rebuilt by initMediaRecoder to the same path each time, so every take overwrites the
     * previous sample file until stoprecord renames it.
     */
    private String outputFile = null;
    /**
     * Null until a recording has been stopped and renamed; each stop replaces it with a fresh
     * one-element list.
     */
    private ArrayList<String> musicPath;

    private MediaRecorder myAudioRecorder;

    private Timer timer;

    private String[] permissions = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    public static final int MY_PERMISSIONS_REQUEST_CODE = 200;

    private int minute = 0, seconds = 0, hour = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_audio);
        initialize();
        // A cancelled Timer cannot accept new tasks, so startrecord builds a fresh one before each
        // recording.
        timer = new Timer("hello", true);
    }

    private void initialize() {

        txtPickPhoto = findViewById(R.id.txtPickPhoto);
        tvSave = findViewById(R.id.tvSave);
        rv_back = findViewById(R.id.rv_back);
        txtRecordingTime = findViewById(R.id.txtRecordingTime);

        rv_back.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        txtPickPhoto.setOnClickListener(this);
    }


    /**
     * Nothing here starts recording after a grant, so the user must tap the record button again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    String permissionDenied = "";
                    for (String per : permissions) {
                        permissionDenied += "\n" + per;

                    }
                }
                break;
        }
    }

    /**
     * Returns true only when every listed permission is already held. Otherwise it requests only
     * the missing ones and returns false, so the current tap does nothing. Any exception is logged
     * and the current value of allGranted is returned.
     */
    private boolean checkPermissionAudio(Context context) {
        boolean allGranted = true;
        try {
            List<String> permissionsNeeded = new ArrayList<>();
            for (String per : permissions) {
                if (ContextCompat.checkSelfPermission(context, per) != PackageManager.PERMISSION_GRANTED)
                    permissionsNeeded.add(per);
            }
            if (!permissionsNeeded.isEmpty()) {
                ActivityCompat.requestPermissions(this, permissionsNeeded.toArray(new String[permissionsNeeded.size()]),
                        MY_PERMISSIONS_REQUEST_CODE);
                allGranted = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allGranted;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rv_back:
                finish();
                overridePendingTransition(R.anim.animated_activity_slide_left_in, R.anim.animated_activity_slide_right_out);
                break;

            case R.id.tvSave:
                // Reuses the intent that started this screen as the result. If no recording has
                // finished yet, musicPath is null and that is what the caller receives.
                Intent returnIntent = getIntent();

                returnIntent.putExtra("musicList", musicPath);
                setResult(RESULT_OK, returnIntent);
                finish();
                overridePendingTransition(R.anim.animated_activity_slide_left_in, R.anim.animated_activity_slide_right_out);
                break;

            case R.id.txtPickPhoto:

                if (checkPermissionAudio(this)) {
                    // The label is the recording state: "Start Recording" (any case) means idle,
                    // any other text means recording.
                    if (!txtPickPhoto.getText().toString().equalsIgnoreCase("Start Recording")) {
                        txtPickPhoto.setText("Start Recording");
                        // Stops further ticks and zeroes the counters so the next take's display
                        // starts at 00:00.
                        timer.cancel();
                        minute = 0;
                        seconds = 0;
                        hour = 0;
                        if (isAudioCreated) {
                            isAudioCreated = false;
                            if (!isCancel)
                                stoprecord();
                            else
                                stoprecord();
                        }
                    } else {
                        startrecord();
                        // startrecord nulls the recorder when prepare or start fails. Breaking
                        // here leaves the label as "Start Recording" and schedules no timer.
                        if (myAudioRecorder == null)
                            break;
                        txtPickPhoto.setText("Stop Recording");
                        isAudioCreated = true;
                        // First tick after 1000 ms, then every 1000 ms. The count is updated
                        // inside post so the fields and the label change only on the UI thread.
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                txtRecordingTime.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Seconds roll into minutes at 60, and minutes roll into
                                        // the hour counter at 60.
                                        seconds++;
                                        if (seconds == 60) {
                                            seconds = 0;
                                            minute++;
                                        }
                                        if (minute == 60) {
                                            minute = 0;
                                            hour++;
                                        }
                                        // Shows only minutes and seconds, zero-padded: minute 3
                                        // and seconds 7 give "03:07", and minute 12 and seconds 45
                                        // give "12:45".
                                        txtRecordingTime.setText("" + (minute > 9 ? minute : "0" + minute) + ":" + (seconds > 9 ? seconds : "0" + seconds));

                                    }
                                });
                            }
                        }, 1000, 1000);
                    }
                }
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        event.getAction();
        // Passes the event to the view's own handler and returns true, so the event counts as
        // consumed.
        v.onTouchEvent(event);
        return true;
    }


    /**
     * Reuses an existing recorder, otherwise builds one. prepare/start failures are logged and
     * release the recorder and the timer.
     */
    private void startrecord() {

        timer = new Timer();
        if (myAudioRecorder == null)
            initMediaRecoder();
        try {
            myAudioRecorder.prepare();
            myAudioRecorder.start();

        } catch (IllegalStateException e) {
            e.printStackTrace();
            timer.cancel();
            myAudioRecorder.release();
            myAudioRecorder = null;
        } catch (IOException e) {
            e.printStackTrace();
            timer.cancel();
            myAudioRecorder.release();
            myAudioRecorder = null;
        }
    }


    private void stoprecord() {
        if (timer != null)
            timer.cancel();
        // With no live recorder, a new unstarted one is built. Its stop throws, the error is
        // logged, and finally still resets and releases it.
        if (myAudioRecorder == null)
            initMediaRecoder();
        try {
            myAudioRecorder.stop();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs whether or not stop succeeded, so the recorder is always freed and nulled
            // before the file step.
            myAudioRecorder.reset();

            myAudioRecorder.release();
            myAudioRecorder = null;
        }

        // This is the same path initMediaRecoder gives the recorder as its output.
        File sampleDir = new File(Config.DIR_RINGTONE, "sample" + ".mp3");

        // The timestamped name keeps successive recordings from overwriting one another.
        File ringtoneFile = new File(Config.DIR_RINGTONE, "ringtone_" + System.currentTimeMillis() + ".mp3");

        // If the rename fails, musicPath and the save button are left as they were.
        if (!sampleDir.renameTo(ringtoneFile))
            return;


        // Reads the renamed file into memory in 1024-byte chunks. A read error is only logged, and
        // the path is still stored below.
        int nRead;
        byte[] data = new byte[1024];

        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try {
            try (FileInputStream fis = new FileInputStream(ringtoneFile)) {

                while ((nRead = fis.read(data, 0, data.length)) != -1) {
                    buffer.write(data, 0, nRead);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        musicPath = new ArrayList<>();
        musicPath.add(ringtoneFile.getAbsolutePath());

        tvSave.setVisibility(View.VISIBLE);

    }


    private void initMediaRecoder() {
        // The file has an .mp3 name, but the settings below write AAC audio in an MPEG-4
        // container.
        outputFile = Config.DIR_RINGTONE + "/" + "sample" + ".mp3";
        if (myAudioRecorder == null) {
            // MediaRecorder needs its source, format, encoder and output file set in this order
            // before prepare.
            myAudioRecorder = new MediaRecorder();
            myAudioRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            myAudioRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            myAudioRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            myAudioRecorder.setOutputFile(outputFile);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.animated_activity_slide_left_in, R.anim.animated_activity_slide_right_out);
    }

    @Override
    protected void onDestroy() {
        if (timer != null)
            timer.cancel();
        if (myAudioRecorder != null) {
            try {
                // stop throws if recording never started; the error is logged and release still
                // runs.
                myAudioRecorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            myAudioRecorder.release();
            myAudioRecorder = null;
        }
        super.onDestroy();
    }
}
