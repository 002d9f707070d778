package com.syvetor.basis.crashreport;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Keeps crash reports that the user agreed to send, in the app's files (the crash server isn't part of this build).
 */
public class CrashReporter {
    private static final String TAG = "CrashReporter";
    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    /** Writes one report, off the main thread. */
    public class ReportSender extends Thread {
        private String report;
        private Context context;

        public void setReport(String report) {
            this.report = report;
        }

        public void setContext(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
            File dir = new File(context.getFilesDir(), "crash-reports");
            dir.mkdirs();
            try (Writer writer = new FileWriter(new File(dir, System.currentTimeMillis() + ".txt"))) {
                writer.write(report);
            } catch (IOException e) {
                ErrorLogger.logError(TAG, "report not kept", e);
            }
        }
    }
}
