/*
 * Logs the current device time each time this receiver gets a broadcast; it changes no state and
 * triggers no other work.
 */
package com.garvenex.v2.broadcastreceivers;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garvenex.android.R;

import org.joda.time.DateTime;

import unnamed.GarveNexUtils;

public final class TimeChangedReceiver extends BroadcastReceiver {

    public static final TimeChangedReceiver.Companion Companion = new TimeChangedReceiver.Companion(null);
    private static final String Tag = "TimeChangedReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // new DateTime() takes the current instant in the default time zone, and it is formatted
        // with the pattern from the expiration_time_format string resource.
        GarveNexUtils.logMessage(TimeChangedReceiver.Tag, "Device Time Changed " + new DateTime().toString(context.getString(R.string.expiration_time_format)));
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
