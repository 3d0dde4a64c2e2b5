/*
 * Finds the six views of the personal-info card in its item view, stores them in the holder's
 * public fields, and clears them again on unbind. The holder's constructor relies on these fields
 * being set, because it attaches click listeners right after ButterKnife.bind.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class PersonalInfoViewHolder_ViewBinding implements Unbinder {
  public PersonalInfoViewHolder target;

  public PersonalInfoViewHolder_ViewBinding(PersonalInfoViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class throws here, with the quoted field name in the
    // message.
    target.imgVwPersonalInfoCarousel = Utils.findRequiredViewAsType(source, R.id.img_vw_personal_info_carousel, "field 'imgVwPersonalInfoCarousel'", AppCompatImageView.class);
    target.txtVwPersonalInfoCarouselName = Utils.findRequiredViewAsType(source, R.id.txt_vw_personal_info_carousel_name, "field 'txtVwPersonalInfoCarouselName'", AppCompatTextView.class);
    target.txtVwPersonalInfoText1 = Utils.findRequiredViewAsType(source, R.id.txt_vw_personal_info_text_1, "field 'txtVwPersonalInfoText1'", AppCompatTextView.class);
    target.txtVwPersonalInfoText2 = Utils.findRequiredViewAsType(source, R.id.txt_vw_personal_info_text_2, "field 'txtVwPersonalInfoText2'", AppCompatTextView.class);
    target.mContainer = Utils.findRequiredView(source, R.id.img_vw_personal_info_carousel_container, "field 'mContainer'");
    target.mVwMatchContainer = Utils.findRequiredView(source, R.id.vw_personal_info_match_container, "field 'mVwMatchContainer'");
  }

  @Override
  public void unbind() {
    PersonalInfoViewHolder target = this.target;
    // unbind may run only once; afterwards target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the holder from holding on to the views after unbind; any later use
    // of them throws NullPointerException.
    target.imgVwPersonalInfoCarousel = null;
    target.txtVwPersonalInfoCarouselName = null;
    target.txtVwPersonalInfoText1 = null;
    target.txtVwPersonalInfoText2 = null;
    target.mContainer = null;
    target.mVwMatchContainer = null;
  }
}
