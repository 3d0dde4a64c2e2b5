/*
 * Binds the city autocomplete field and the done and cancel buttons to the activity's fields. Both
 * buttons get a debounced listener that calls the same onViewClicked with the clicked view, and
 * the activity tells them apart by id. The two button views are kept so unbind can remove their
 * listeners. unbind nulls the fields and the stored views, and throws if it has already run.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.garvenex.android.R;
import com.garvenex.widget.LocationAutocompleteTextView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class AddHotspotActivity_ViewBinding implements Unbinder {
    public AddHotspotActivity target;

    public View doneView;
    public View cancelView;

    public AddHotspotActivity_ViewBinding(AddHotspotActivity target, View source) {
        this.target = target;

        target.mAutoTxtVwCity = Utils.findRequiredViewAsType(source, R.id.auto_txt_vw_hotspot_city, "field 'mAutoTxtVwCity'", LocationAutocompleteTextView.class);
        View view;
        // findRequiredView fails with a message naming the field and the method when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.btn_done_add_hsp, "field 'mBtnDone' and method 'onViewClicked'");
        target.mBtnDone = Utils.castView(view, R.id.btn_done_add_hsp, "field 'mBtnDone'", Button.class);
        doneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                // Passes the clicked view through so onViewClicked can switch on its id.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel_add_hsp, "field 'mBtnCancel' and method 'onViewClicked'");
        target.mBtnCancel = Utils.castView(view, R.id.btn_cancel_add_hsp, "field 'mBtnCancel'", Button.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            // Cancel uses the same handler as done; only the view id differs.
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Setting target to null first makes a second call throw instead of clearing twice.
     */
    @Override public void unbind() {
        AddHotspotActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAutoTxtVwCity = null;
        target.mBtnDone = null;
        target.mBtnCancel = null;

        // Detaching the listeners releases the closures that capture the activity.
        doneView.setOnClickListener(null);
        doneView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
