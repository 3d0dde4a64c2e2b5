/*
 * Binds the views of PrivacySettingsChatActivity's layout to the activity's fields and sends
 * clicks on both radio buttons to its onClick; unbind later undoes all of it. The two-argument
 * constructor looks up each view by id under the given root. It stores each looked-up view in the
 * matching activity field and keeps the two clickable views in its own fields. unbind nulls the
 * activity's fields, then uses those kept views to remove the listeners. It may run only once.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.android.R;

/**
 * ButterKnife binding of PrivacySettingsChatActivity: its six views and the click of both options.
 */
public class PrivacySettingsChatActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to tell that it has already run.
     */
    public PrivacySettingsChatActivity target;

    /**
     * Kept here as well as in the target, because unbind nulls the target's fields before it
     * removes these listeners.
     */
    public View anyoneView;
    public View staffAndFriendsView;

    public PrivacySettingsChatActivity_ViewBinding(PrivacySettingsChatActivity target) {
        // The decor view is the window's top view, so every id of the content layout is found
        // under it.
        this(target, target.getWindow().getDecorView());
    }

    public PrivacySettingsChatActivity_ViewBinding(final PrivacySettingsChatActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // findRequiredView throws when the id is missing, quoting this description in the error;
        // castView then requires a RadioButton.
        view = Utils.findRequiredView(source, R.id.anyone_option_check, "field 'anyoneOptionCheck' and method 'onClick'");
        target.anyoneOptionCheck = Utils.castView(view, R.id.anyone_option_check, "field 'anyoneOptionCheck'", RadioButton.class);
        anyoneView = view;
        // Both radio buttons call the same target.onClick, passing the clicked view, so onClick
        // must tell them apart itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.no_one_check, "field 'staffAndFriendsCheck' and method 'onClick'");
        target.staffAndFriendsCheck = Utils.castView(view, R.id.no_one_check, "field 'staffAndFriendsCheck'", RadioButton.class);
        staffAndFriendsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootView'", RelativeLayout.class);
        target.mViewNoInternetConnection = Utils.findRequiredView(source, R.id.vw_no_split_internet_connection, "field 'mViewNoInternetConnection'");
    }

    @Override public void unbind() {
        PrivacySettingsChatActivity target = this.target;
        // A second call throws instead of failing on the already-nulled views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.anyoneOptionCheck = null;
        target.staffAndFriendsCheck = null;
        target.loading = null;
        target.rootView = null;
        target.mViewNoInternetConnection = null;

        // The listeners are removed through the kept views, since the target's own fields were set
        // to null above.
        anyoneView.setOnClickListener(null);
        anyoneView = null;
        staffAndFriendsView.setOnClickListener(null);
        staffAndFriendsView = null;
    }
}
