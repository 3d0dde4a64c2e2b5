/*
 * Checks that the login info screen, once set up and idled, exposes as its mRecyclerView the very
 * list view inside its contacts fragment.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The login info screen opens with the profile's contacts tab as its list. */
@RunWith(RobolectricTestRunner.class)
public class EditLoginInfoActivityTest {

    @Test
    public void opensWithTheContactsTabAsItsList() {
        AndroidKeyStoreStandIn.install();
        EditLoginInfoActivity screen = Robolectric.buildActivity(EditLoginInfoActivity.class).setup().get();
        // Lets posted work run so the fragment's view exists before requireView is called.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(screen.mRecyclerView);
        // assertSame checks identity: the screen must hold the fragment's own view, not a similar
        // one.
        assertSame(screen.contactsFragment.requireView().findViewById(com.garvenex.android.R.id.recycler),
                screen.mRecyclerView);
    }
}
