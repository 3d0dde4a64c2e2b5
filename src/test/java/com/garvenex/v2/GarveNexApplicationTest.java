package com.garvenex.v2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.PendingMediaManager;

@RunWith(RobolectricTestRunner.class)
public class GarveNexApplicationTest {

    @Test
    public void theManifestApplicationBootsThroughOnCreate() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof GarveNexApplication);
        assertSame(application, GarveNexApplication.getInstance());

        // The Rx error handler swallows errors that no subscriber took.
        assertNotNull(RxJavaPlugins.getErrorHandler());
        RxJavaPlugins.onError(new IllegalStateException("undelivered"));

        // Pending uploads were restored through the dependency graph and its repository.
        assertNotNull(PendingMediaManager.getInstance().repository);

        // The lifecycle callbacks are registered: the session tracker marks the app active while
        // an activity is started.
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(GarveNexApplication.getInstance().isActive());
        activity.pause().stop();
        assertFalse(GarveNexApplication.getInstance().isActive());
    }
}
