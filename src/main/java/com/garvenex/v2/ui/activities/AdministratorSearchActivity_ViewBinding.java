/*
 * Binds the friend list, footer, search field and the cancel and done buttons to the activity's
 * fields. Both buttons are cast to AppCompatButton and given debounced listeners that call
 * onViewClicked with the clicked view. The two button views are kept so unbind can remove those
 * listeners. unbind nulls every field, then detaches and releases the button views, and throws on
 * a second call.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garvenex.android.R;
import com.garvenex.v2.widget.GarvenexEditText;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class AdministratorSearchActivity_ViewBinding implements Unbinder {
    public AdministratorSearchActivity target;

    /**
     * Kept only so unbind can remove the click listeners.
     */
    public View cancelView;
    public View doneView;

    public AdministratorSearchActivity_ViewBinding(AdministratorSearchActivity target, View source) {
        this.target = target;

        target.recVwFriends = Utils.findRequiredViewAsType(source, R.id.rec_vw_friends, "field 'recVwFriends'", RecyclerView.class);
        View view;
        // The message names both the field and the method, so a missing id is reported against
        // both.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", AppCompatButton.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onViewClicked'");
        target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", AppCompatButton.class);
        doneView = view;
        // Done clicks go to onViewClicked too, and it handles them by id like cancel.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The footer and search field take no listeners, so they are just looked up and cast.
        target.vwAdministratorSearchFooter = Utils.findRequiredViewAsType(source, R.id.vw_administrator_search_footer, "field 'vwAdministratorSearchFooter'", RelativeLayout.class);
        target.edTxtSearchFriends = Utils.findRequiredViewAsType(source, R.id.ed_txt_search_friends, "field 'edTxtSearchFriends'", GarvenexEditText.class);
    }

    /**
     * A second call finds target already null and throws.
     */
    @Override public void unbind() {
        AdministratorSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recVwFriends = null;
        target.btnCancel = null;
        target.btnDone = null;
        target.vwAdministratorSearchFooter = null;
        target.edTxtSearchFriends = null;

        // The listeners capture the activity, so they are removed before the stored views are
        // dropped.
        cancelView.setOnClickListener(null);
        cancelView = null;
        doneView.setOnClickListener(null);
        doneView = null;
    }
}
