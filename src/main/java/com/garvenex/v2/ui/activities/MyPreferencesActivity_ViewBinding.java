/*
 * Fills the activity's @BindView fields from an inflated view tree and clears them again;
 * ButterKnife.bind finds this class by the activity's name plus "_ViewBinding". The constructor
 * does every lookup in one pass, and unbind drops the references and rejects a second call. Each
 * lookup uses the same resource id as the matching annotation in the activity, so the two must
 * change together.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class MyPreferencesActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind runs; null marks bindings that are already cleared.
     */
    public MyPreferencesActivity target;

    /**
     * Every field here is required. If a view is missing from source, Utils throws with the field
     * named in its message, so a layout without one of these ids fails at bind time instead of
     * later with a null field.
     */
    public MyPreferencesActivity_ViewBinding(MyPreferencesActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_my_preferences, "field 'mToolbar'", Toolbar.class);
        target.mDistanceUnits = Utils.findRequiredViewAsType(source, R.id.distance_units, "field 'mDistanceUnits'", SwitchCompat.class);
        target.mMediaPreferences = Utils.findRequiredViewAsType(source, R.id.media_preferences, "field 'mMediaPreferences'", SwitchCompat.class);
        // loading and the connection label (259) are looked up as plain View, so no type check
        // applies to them.
        target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
        target.rootView = Utils.findRequiredViewAsType(source, R.id.activity_my_preferences, "field 'rootView'", RelativeLayout.class);
        target.txtVwOnMediaPreference = Utils.findRequiredViewAsType(source, R.id.txt_vw_on_media_preference, "field 'txtVwOnMediaPreference'", TextView.class);
        target.txtVwOffMediaPreference = Utils.findRequiredViewAsType(source, R.id.txt_vw_off_media_preference, "field 'txtVwOffMediaPreference'", TextView.class);
        target.txtVwMiles = Utils.findRequiredViewAsType(source, R.id.txt_vw_miles, "field 'txtVwMiles'", TextView.class);
        target.txtVwKm = Utils.findRequiredViewAsType(source, R.id.txt_vw_km, "field 'txtVwKm'", TextView.class);
        target.mNoInternetConnectionLabel = Utils.findRequiredView(source, R.id.no_connection_label, "field 'mNoInternetConnectionLabel'");
        target.mEdTxtBatchLikeNotification = Utils.findRequiredViewAsType(source, R.id.ed_txt_batch_like_notification, "field 'mEdTxtBatchLikeNotification'", EditText.class);
        target.mTxtVwBatchLikeNotification = Utils.findRequiredViewAsType(source, R.id.txt_vw_batch_like_notification, "field 'mTxtVwBatchLikeNotification'", TextView.class);
        target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btn_save_batch_notification, "field 'mBtnSave'", Button.class);
    }

    /**
     * this.target is nulled before the fields, so a repeated call hits the check and throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        MyPreferencesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mDistanceUnits = null;
        target.mMediaPreferences = null;
        target.loading = null;
        target.rootView = null;
        target.txtVwOnMediaPreference = null;
        target.txtVwOffMediaPreference = null;
        target.txtVwMiles = null;
        target.txtVwKm = null;
        target.mNoInternetConnectionLabel = null;
        target.mEdTxtBatchLikeNotification = null;
        target.mTxtVwBatchLikeNotification = null;
        target.mBtnSave = null;
    }
}
