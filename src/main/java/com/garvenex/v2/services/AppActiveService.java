/*
 * Runs as a started service whose only real work happens when the user removes the app's task. It
 * then clears pending file notifications through the shared NotificationFileManager and stops
 * itself, and it only logs its creation and destruction.
 */
package com.garvenex.v2.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.NotificationFileManager;
import unnamed.GarveNexUtils;

/**
 * Service used to know when the app's task is removed, so pending file notifications can be cleared.
 */

public class AppActiveService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        GarveNexUtils.logMessage("AppActiveService", "onCreate");
    }

    @Override
    public void onDestroy() {
        GarveNexUtils.logMessage("AppActiveService", "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        GarveNexUtils.logMessage("AppActiveService", "onTaskRemoved");
        NotificationFileManager.getInstance().clearFileNotifications();
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind, so the service runs only in started mode.
        return null;
    }
}
