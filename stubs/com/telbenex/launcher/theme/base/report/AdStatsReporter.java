// Stand-in for the analytics reporter (the analytics service is not rebuilt here): each event is
// written to the log under the tag "AdStatsReporter" as "event key=value ...".
package com.telbenex.launcher.theme.base.report;

import android.util.Log;

public class AdStatsReporter {
    public static final String TAG = "AdStatsReporter";

    public static void logEvent(boolean force, String event, String... keyValues) {
        StringBuilder line = new StringBuilder(event);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            line.append(' ').append(keyValues[i]).append('=').append(keyValues[i + 1]);
        }
        Log.i(TAG, line.toString());
    }
}
