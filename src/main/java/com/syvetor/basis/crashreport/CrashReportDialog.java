/*
 * Activity that shows a crash layout with send and cancel buttons for a message delivered as an
 * intent extra. Send hands the message and the application context to a CrashReporter.ReportSender
 * and starts it, cancel just finishes, and both then report the click to Sensors Data tracking.
 * Creating the screen also clears notification 1008.
 */
package com.syvetor.basis.crashreport;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.syvetor.basis.R;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * Dialog shown after a crash that lets the user send the crash report
 *
 */
public class CrashReportDialog extends Activity {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private void closeDialog() {
        finish();
    }

    /**
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-title feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_crash);

        Intent i = getIntent();
        crashMessage = i.getStringExtra(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // finish() only schedules closing, so onCreate continues and still wires the buttons
        // below.
        if (crashMessage == null) {
            finish();
        }

        Button sure = (Button) findViewById(R.id.sure_report);
        Button cancel = (Button) findViewById(R.id.cancel_report);

        sure.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                sendReport();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                closeDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        cancelNotification();
    }

    protected void cancelNotification() {
        ((NotificationManager) getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}))).cancel(1008);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        crashMessage = null;
    }

    /**
     * Takes the report passed in the intent, sends it and finally closes this
     * dialog
     */
    private void sendReport() {
        try {
            // ReportSender is an inner class, so it is created through the CrashReporter
            // singleton; it is given the application context rather than this activity, which
            // finishes right after.
            CrashReporter.ReportSender task = CrashReporter.getInstance().new ReportSender();
            task.setReport(crashMessage);
            task.setContext(getApplicationContext());
            task.start();
        } catch (Exception e) {
            // Any failure while setting up or starting the sender is logged, and the dialog still
            // closes.
            ErrorLogger.logError(LOG_TAG, "", e);
        }
        finish();
    }

    String crashMessage = null;

    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Lets the Sensors Data push tracker see intents delivered to an existing instance.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

}
