/*
 * Drives the two geofence receivers directly with their broadcast intents and checks what each
 * leaves behind. A boot leaves unique work queued in WorkManager. Both location providers switched
 * off leave a response posted on the app's event bus. Before each test, setUp installs the
 * in-memory key store and starts WorkManager unless it is already running.
 */
package com.garvenex.v2.broadcastreceivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.BaseResponse;
import unnamed.EventBusHolder;
import unnamed.GeofenceRemover;

/**
 * J15/J01: after a reboot the geofences and the periodic geofence check come back; location
 * switched off is reported to the nearby screen (code 7819).
 */
@RunWith(RobolectricTestRunner.class)
public class GeofenceReceiversTest {

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        // WorkManager.initialize throws when called a second time, hence the check.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        }
    }

    @Test
    public void bootSchedulesThePeriodicGeofenceCheck() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        new OnBootBroadcastReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        List<WorkInfo> infos = null;
        // Enqueueing finishes on background threads, so this polls for up to ten seconds, idling
        // the main looper and sleeping 50 ms each round; on timeout the last empty list fails the
        // size check with 0.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            infos = WorkManager.getInstance(context).getWorkInfosForUniqueWork(GeofenceRemover.WORK_NAME).get();
            if (!infos.isEmpty()) {
                break;
            }
            Thread.sleep(50);
        }
        assertEquals(1, infos.size());
        assertEquals(WorkInfo.State.ENQUEUED, infos.get(0).getState());
    }

    public static class Catcher {
        public BaseResponse response;

        @Subscribe
        public void onResponse(BaseResponse response) {
            this.response = response;
        }
    }

    @Test
    public void locationSwitchedOffIsReported() {
        Context context = RuntimeEnvironment.getApplication();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // With both GPS and network providers off, the receiver sees location as fully disabled.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        Catcher catcher = new Catcher();
        EventBusHolder.getInstance().register(catcher);
        try {
            // The default POSTING delivery runs the subscriber on the posting thread before post
            // returns, so the response is set by the time the assertions run; the finally keeps a
            // throwing receiver from leaving the catcher on the shared bus.
            new GeofencesGpsChangedReceiver().onReceive(context, new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        } finally {
            EventBusHolder.getInstance().unregister(catcher);
        }
        assertNotNull(catcher.response);
        assertEquals(7819, catcher.response.getCode());
    }
}
