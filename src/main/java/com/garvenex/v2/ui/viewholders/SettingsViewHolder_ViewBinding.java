/*
 * Wires the five views of a settings row into a SettingsViewHolder's fields and clears them again
 * on unbind. The constructor looks each view up by id under the given source view and casts it to
 * its field's type, failing with an exception that names the field if the id is missing or the
 * class differs. unbind nulls the same fields.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class SettingsViewHolder_ViewBinding implements Unbinder {
    public SettingsViewHolder target;

    public SettingsViewHolder_ViewBinding(SettingsViewHolder target, View source) {
        this.target = target;

        target.mOptionImage = Utils.findRequiredViewAsType(source, R.id.option_image, "field 'mOptionImage'", ImageView.class);
        target.mLinLayIcContainer = Utils.findRequiredViewAsType(source, R.id.lin_lay_ic_container, "field 'mLinLayIcContainer'", LinearLayout.class);
        target.mOptionName = Utils.findRequiredViewAsType(source, R.id.optionName, "field 'mOptionName'", TextView.class);
        target.mRelLayRowContainer = Utils.findRequiredViewAsType(source, R.id.rel_lay_row_container, "field 'mRelLayRowContainer'", RelativeLayout.class);
        target.mImgVwSettingsGreenDot = Utils.findRequiredViewAsType(source, R.id.imv_vw_setting_green_dot, "field 'mImgVwSettingsGreenDot'", ImageView.class);
    }

    @Override
    public void unbind() {
        SettingsViewHolder target = this.target;
        // unbind clears its own target reference before touching the fields, so a second call
        // finds it null and throws; each binding must be unbound exactly once.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;

        target.mOptionImage = null;
        target.mLinLayIcContainer = null;
        target.mOptionName = null;
        target.mRelLayRowContainer = null;
        target.mImgVwSettingsGreenDot = null;
    }
}
