package com.google.android.instantapps;

import android.content.Context;

/**
 * Stands in for com.google.android.instantapps.InstantApps (instantapps 1.1.0, which no registry
 * here serves), which the Stripe SDK asks whether the app runs as an instant app before it pays:
 * the app is always installed, so it never does.
 */
public final class InstantApps {

    private InstantApps() {
    }

    public static boolean isInstantApp(Context context) {
        return false;
    }
}
