package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.Place3;

/** Reporting a place as a duplicate: the confirmed reason opens the search for the place it duplicates. */
@RunWith(RobolectricTestRunner.class)
public class ReportPlaceActivityTest {

    @Test
    public void aConfirmedDuplicateReportOpensTheDuplicateSearch() {
        Place3 place = new Place3();
        place.setId("p-1");
        place.setName("Corner cafe");
        ReportPlaceActivity activity = Robolectric.buildActivity(ReportPlaceActivity.class,
                new Intent().putExtra("place", place)).setup().get();

        RecyclerView reasons = activity.findViewById(R.id.rec_vw_reports);
        reasons.measure(0, 0);
        reasons.layout(0, 0, 1000, 2000);
        assertEquals(5, reasons.getAdapter().getItemCount());
        reasons.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.con_lay_root_view).performClick();

        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_dialog_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult search = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PlaceSearchDuplicateActivity.class.getName(), search.intent.getComponent().getClassName());
        assertEquals(471, search.requestCode);
        assertEquals("p-1", ((Place3) search.intent.getParcelableExtra("place")).getId());
    }
}
