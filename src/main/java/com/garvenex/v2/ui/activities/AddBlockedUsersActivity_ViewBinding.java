/*
 * Finds the activity's views, stores them in its fields and attaches click listeners for done,
 * cancel and "Add other". Each button is looked up once as a plain view, cast into its typed field
 * and given a listener that calls the matching activity method. ButterKnife's
 * DebouncingOnClickListener drops a repeat click that arrives together with the first. unbind
 * clears the fields and removes the listeners, and throws if called a second time.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class AddBlockedUsersActivity_ViewBinding implements Unbinder {
    public AddBlockedUsersActivity target;

    /**
     * Holds the clicked views so unbind can remove their listeners after the activity's fields
     * have been cleared.
     */
    public View doneView;
    public View cancelView;
    public View addOtherView;

    public AddBlockedUsersActivity_ViewBinding(AddBlockedUsersActivity target, View source) {
        this.target = target;

        target.mEdTxtSearchFriends = Utils.findRequiredViewAsType(source, R.id.ed_txt_search_friends, "field 'mEdTxtSearchFriends'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rec_vw_friends, "field 'mRecyclerView'", RecyclerView.class);
        target.rootview = Utils.findRequiredView(source, R.id.rel_lay_root_view, "field 'rootview'");
        // One local is reused for each button; findRequiredView then castView gives a failure
        // message that names both the field and the bound method.
        View view;
        view = Utils.findRequiredView(source, R.id.btn_done, "field 'mDoneButton' and method 'onDoneAction'");
        target.mDoneButton = Utils.castView(view, R.id.btn_done, "field 'mDoneButton'", Button.class);
        doneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                // The listener captures the constructor's target parameter rather than the field,
                // so clearing the field in unbind does not stop it; removing the listener does.
                target.onDoneAction();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mCancelButton' and method 'onCancelAction'");
        target.mCancelButton = Utils.castView(view, R.id.btn_cancel, "field 'mCancelButton'", Button.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onCancelAction();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_other, "field 'mAddOtherButton' and method 'onAddOtherAction'");
        target.mAddOtherButton = Utils.castView(view, R.id.btn_add_other, "field 'mAddOtherButton'", Button.class);
        addOtherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onAddOtherAction();
            }
        });
        // The header is kept as a plain View, so it needs no cast.
        target.mHeaderView = Utils.findRequiredView(source, R.id.lin_lay_dialog_title_header, "field 'mHeaderView'");
    }

    /**
     * Fields are cleared before listeners are removed; both must happen for the views to stop
     * referring to the activity.
     */
    @Override public void unbind() {
        AddBlockedUsersActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdTxtSearchFriends = null;
        target.mRecyclerView = null;
        target.rootview = null;
        target.mDoneButton = null;
        target.mCancelButton = null;
        target.mAddOtherButton = null;
        target.mHeaderView = null;

        // Removing each listener drops the closure that holds the activity, then the stored view
        // is released.
        doneView.setOnClickListener(null);
        doneView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        addOtherView.setOnClickListener(null);
        addOtherView = null;
    }
}
