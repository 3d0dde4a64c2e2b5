/*
 * Binds the view holder's public view fields to views found by id under a source view, and
 * releases them later. The constructor looks up each of the eight ids, checking the type wherever
 * the field is narrower than View. unbind drops the target and then sets every field to null, so
 * the holder no longer refers to those views. unbind may run only once per binding object.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;

import com.garvenex.android.R;
import com.garvenex.v2.widget.GarveNexCarouselRecyclerView;

import butterknife.internal.Utils;

public class PeopleAtPlaceCarouselViewHolder_ViewBinding implements Unbinder {
    public PeopleAtPlaceCarouselViewHolder target;

    public PeopleAtPlaceCarouselViewHolder_ViewBinding(PeopleAtPlaceCarouselViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing or the view has another type.
        target.btnFilter = Utils.findRequiredViewAsType(source, R.id.btn_filter_patp, "field 'btnFilter'", AppCompatImageButton.class);
        target.vwHeaderPeopleAtPlace = Utils.findRequiredViewAsType(source, R.id.vw_header_people_at_place, "field 'vwHeaderPeopleAtPlace'",
                RelativeLayout.class);
        target.vwPeopleAtPlaceRecContainer = Utils.findRequiredViewAsType(source, R.id.vw_people_at_place_rec_container,
                "field 'vwPeopleAtPlaceRecContainer'", RelativeLayout.class);
        // Fields typed as View need only the presence check, so no cast is made.
        target.vwNoFilterMatchContainer = Utils.findRequiredView(source, R.id.vw_no_filter_match_container,
                "field 'vwNoFilterMatchContainer'");
        target.txtVwNoFilterMatch = Utils.findRequiredView(source, R.id.txt_vw_no_filter_match, "field 'txtVwNoFilterMatch'");
        target.recVwPeopleAtPlace = Utils.findRequiredViewAsType(source, R.id.rec_vw_people_at_place, "field 'recVwPeopleAtPlace'",
                GarveNexCarouselRecyclerView.class);
        target.mTxtVwFloatingCheckinType = Utils.findRequiredViewAsType(source, R.id.txt_vw_checkin_type_lbl_floating, "field 'mTxtVwFloatingCheckinType'",
                TextView.class);
        target.mVwFloatingCheckinTypeContainer = Utils.findRequiredView(source, R.id.vw_checkin_type_indicator_floating,
                "field 'mVwFloatingCheckinTypeContainer'");
    }

    @Override
    public void unbind() {
        PeopleAtPlaceCarouselViewHolder target = this.target;
        // Clearing target before the fields makes a second unbind fail at once instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnFilter = null;
        target.vwHeaderPeopleAtPlace = null;
        target.vwPeopleAtPlaceRecContainer = null;
        target.vwNoFilterMatchContainer = null;
        target.txtVwNoFilterMatch = null;
        target.recVwPeopleAtPlace = null;
        target.mTxtVwFloatingCheckinType = null;
        target.mVwFloatingCheckinTypeContainer = null;
    }
}
