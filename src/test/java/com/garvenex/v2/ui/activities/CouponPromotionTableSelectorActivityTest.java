/*
 * Builds the table picker and lays out its list tall enough for rows to become children. It checks
 * that the list has 99 entries and that the third is labelled 3, then taps that row. The activity
 * must finish with RESULT_OK and a result intent from which the companion's getSelectedTableNumber
 * reads 3.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The coupon table picker: the list starts at table 1, and a tapped table number goes back to
 * the coupon screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponPromotionTableSelectorActivityTest {

    @Test
    public void tappingATableReturnsItsNumber() {
        CouponPromotionTableSelectorActivity activity =
                Robolectric.buildActivity(CouponPromotionTableSelectorActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rec_vw_coupon_promotion_table);
        // measure(0, 0) asks for an unspecified size in both directions; the 10000-pixel layout
        // height leaves room for at least three rows.
        list.measure(0, 0);
        list.layout(0, 0, 100, 10000);

        // Counting from 1, the 99 entries run to table 99, and position 2 shows 3.
        assertEquals(99, list.getAdapter().getItemCount());
        TextView third = list.getChildAt(2).findViewById(R.id.txt_vw_coupon_table_number);
        assertEquals("3", third.getText().toString());

        // A tap on the row itself, not on its text, must pick the table and close the screen.
        list.getChildAt(2).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(3, CouponPromotionTableSelectorActivity.Companion
                .getSelectedTableNumber(shadowOf(activity).getResultIntent()));
    }
}
