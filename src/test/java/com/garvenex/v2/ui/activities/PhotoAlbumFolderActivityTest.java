package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppPreferences;

/** The albums screen (the settings tab's albums entry) opens with its two pages' tabs titled. */
@RunWith(RobolectricTestRunner.class)
public class PhotoAlbumFolderActivityTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                return new MockResponse().setBody("{\"entity\":[]}");
            }
        });
        server.start();
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void opensWithItsTwoTabsTitled() {
        PhotoAlbumFolderActivity activity = Robolectric.buildActivity(PhotoAlbumFolderActivity.class).setup().get();

        assertEquals(activity.getString(R.string.lbl_photo_album_my_albums).toUpperCase(),
                activity.mTabs.getTabAt(0).getText().toString());
        assertEquals(activity.getString(R.string.lbl_photo_album_shared_with_me).toUpperCase(),
                activity.mTabs.getTabAt(1).getText().toString());
    }
}
