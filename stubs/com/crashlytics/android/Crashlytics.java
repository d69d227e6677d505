/*
 * Stand-in for the Crashlytics crash-reporting service, which can't be had here: exceptions go to
 * the device log instead of a server.
 */
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", String.valueOf(throwable.getMessage()), throwable);
    }
}
