/*
 * Seeds two cities into the app's Room database on a background thread, then opens
 * HotspotAccessActivity and waits for its adapter to list both. It checks the first city's hash
 * and its country name in the app's language. It then deletes that city through the presenter and
 * checks that the adapter drops it at once and that the database loses it within a few seconds of
 * polling.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;
import com.garvenex.v2.databases.GarveNexDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AddressDaoImpl;
import unnamed.CategoryDaoImpl;
import unnamed.CityDaoImpl;
import unnamed.CityEntity;
import unnamed.DatabaseModule;
import unnamed.HotspotItem;
import unnamed.NetworkDao2;
import unnamed.OpenHourDaoImpl;
import unnamed.PlaceDaoImpl;
import unnamed.PlaceRepository;

/**
 * The hotspots screen: the cities saved on the device are listed (their country's name in the
 * app's language), and a deleted one leaves the list and the device.
 */
@RunWith(RobolectricTestRunner.class)
public class HotspotAccessActivityTest {

    /**
     * Builds a PlaceRepository over the given database; here it is used only for its findCity
     * lookup.
     */
    private static PlaceRepository places(GarveNexDatabase db) {
        return new PlaceRepository(new PlaceDaoImpl(db), new CategoryDaoImpl(db), new NetworkDao2(db),
                new AddressDaoImpl(db), new OpenHourDaoImpl(db), new CityDaoImpl(db));
    }

    /**
     * Polls for up to 100 rounds of a 50 ms sleep plus a main-looper idle, about 5 s, until the
     * adapter holds count items. If it never does, it returns quietly.
     */
    private static void waitFor(HotspotAccessActivity screen, int count) throws InterruptedException {
        for (int i = 0; i < 100 && screen.adapter.getItemCount() != count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theSavedCitiesAreListedAndADeletedOneLeavesTheDevice() throws Exception {
        AndroidKeyStoreStandIn.install();
        Application app = RuntimeEnvironment.getApplication();
        // Room refuses the main thread, as the app's own saves run off it.
        Thread save = new Thread(() -> {
            GarveNexDatabase db = DatabaseModule.provideDatabase(app);
            // Country code MX must appear in the list as "Mexico", which the test checks below.
            new CityDaoImpl(db).insert(new CityEntity("h1", "MX", "Puebla", null, null, null, null, null, "es", null, 1L, 1L));
            new CityDaoImpl(db).insert(new CityEntity("h2", "FR", "Lyon", null, null, null, null, null, "fr", null, 2L, 2L));
        });
        save.start();
        // Joining ensures both rows are saved before the screen loads its list.
        save.join();

        HotspotAccessActivity screen = Robolectric.buildActivity(HotspotAccessActivity.class).setup().get();
        waitFor(screen, 2);
        assertEquals(2, screen.adapter.getItemCount());
        HotspotItem first = screen.adapter.getItems().get(0);
        assertEquals("h1", first.getCityHash());
        assertEquals("Mexico", first.getCountryName());

        screen.presenter.deleteHotspot(first);
        shadowOf(Looper.getMainLooper()).idle();
        // The adapter drops the row as soon as posted main-thread work runs.
        assertEquals(1, screen.adapter.getItemCount());
        CityEntity[] left = new CityEntity[1];
        for (int i = 0; i < 100; i++) {
            // Each read runs on its own thread, since Room refuses the main thread. There are up
            // to 100 tries, 50 ms apart, until h1 is gone, and the one-slot array carries each
            // result out of the lambda.
            Thread read = new Thread(() -> left[0] = places(DatabaseModule.provideDatabase(app)).findCity("h1"));
            read.start();
            read.join();
            if (left[0] == null) {
                break;
            }
            Thread.sleep(50);
        }
        assertNull(left[0]);
    }
}
