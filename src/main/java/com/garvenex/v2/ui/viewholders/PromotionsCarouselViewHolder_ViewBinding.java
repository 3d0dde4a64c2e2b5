/*
 * Generated ButterKnife binding, created by ButterKnife.bind in the carousel holder's constructor.
 * unbind nulls the same fields and may run only once; a second call throws IllegalStateException.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.android.R;
import com.garvenex.v2.widget.GarveNexCarouselRecyclerView;

/**
 * Fills the carousel holder's four fields; mRecVwPromotions must be a GarveNexCarouselRecyclerView
 * in the layout.
 */
public class PromotionsCarouselViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that null is what the guard in unbind checks.
   */
  public PromotionsCarouselViewHolder target;

  public PromotionsCarouselViewHolder_ViewBinding(PromotionsCarouselViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has another class,
    // so the holder's constructor fails before it configures mRecVwPromotions.
    target.mTxtVwTitleHome = Utils.findRequiredViewAsType(source, R.id.txt_vw_title_home, "field 'mTxtVwTitleHome'", AppCompatTextView.class);
    target.mVwHeaderPeopleAtPlace = Utils.findRequiredViewAsType(source, R.id.vw_header_people_at_place, "field 'mVwHeaderPeopleAtPlace'", RelativeLayout.class);
    target.mRecVwPromotions = Utils.findRequiredViewAsType(source, R.id.rec_vw_promotions, "field 'mRecVwPromotions'", GarveNexCarouselRecyclerView.class);
    target.mTxtVwSeeAllPromotions = Utils.findRequiredViewAsType(source, R.id.txt_vw_see_all_promotions, "field 'mTxtVwSeeAllPromotions'", TextView.class);
  }

  @Override
  public void unbind() {
    PromotionsCarouselViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the guard above.
    this.target = null;

    target.mTxtVwTitleHome = null;
    target.mVwHeaderPeopleAtPlace = null;
    target.mRecVwPromotions = null;
    target.mTxtVwSeeAllPromotions = null;
  }
}
