package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertTrue;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The debug screen (the settings tab's testing entry) opens with its maintenance actions listed. */
@RunWith(RobolectricTestRunner.class)
public class ForTestingPurposeActivityTest {

    @Test
    public void opensWithItsActionsListed() {
        AndroidKeyStoreStandIn.install();
        ForTestingPurposeActivity activity = Robolectric.buildActivity(ForTestingPurposeActivity.class).setup().get();

        assertTrue(activity.getBinding().optionsRecycler.getAdapter().getItemCount() > 0);
    }
}
