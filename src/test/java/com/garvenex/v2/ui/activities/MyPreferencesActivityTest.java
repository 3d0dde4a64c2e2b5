/*
 * Stores a current Person with MyPreferencesDto("km", false, 0) in the ProfileRepository
 * singleton, opens MyPreferencesActivity and checks that its distance unit control starts checked.
 * tearDown clears the current person so the singleton does not carry it into later tests in the
 * same JVM.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertTrue;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.MyPreferencesDto;
import unnamed.Person;
import unnamed.ProfileRepository;

/** The preferences screen (opened from the account settings) shows the signed-in user's stored preferences. */
@RunWith(RobolectricTestRunner.class)
public class MyPreferencesActivityTest {

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        Person me = new Person();
        me.setId("u-1");
        // The first argument, "km", is the unit this test expects mDistanceUnits to show as
        // checked.
        me.setMyPreferencesDTO(new MyPreferencesDto("km", false, 0));
        ProfileRepository.INSTANCE.setCurrentPerson(me);
    }

    @After
    public void tearDown() {
        ProfileRepository.INSTANCE.setCurrentPerson(null);
    }

    @Test
    public void opensWithTheUsersDistanceUnit() {
        MyPreferencesActivity activity = Robolectric.buildActivity(MyPreferencesActivity.class).setup().get();

        assertTrue(activity.mDistanceUnits.isChecked());
    }
}
