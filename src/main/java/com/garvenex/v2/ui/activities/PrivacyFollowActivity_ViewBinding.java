/*
 * Connects PrivacyFollowActivity to its layout by finding each bound view by id and casting it to
 * the field's type. Both radio buttons get a debounced listener that calls onViewClicked with the
 * clicked view, so the activity can tell them apart by id. A missing view makes the lookup throw.
 * unbind clears every field and listener, and a second call throws.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class PrivacyFollowActivity_ViewBinding implements Unbinder {
    public PrivacyFollowActivity target;

    /**
     * Held separately from the activity field so unbind can still detach the listener after that
     * field is cleared.
     */
    public View anyoneOptionView;

    public View noOneOptionView;

    public PrivacyFollowActivity_ViewBinding(final PrivacyFollowActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarChatPrivacySettings = Utils.findRequiredViewAsType(source, R.id.toolbar_chat_privacy_settings, "field 'toolbarChatPrivacySettings'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.radio_btn_anyone_option_check, "field 'mRadioBtnAnyoneOptionCheck' and method 'onViewClicked'");
        target.mRadioBtnAnyoneOptionCheck = Utils.castView(view, R.id.radio_btn_anyone_option_check, "field 'mRadioBtnAnyoneOptionCheck'", RadioButton.class);
        anyoneOptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing p0 on is what lets the shared onViewClicked switch on the view id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_btn_no_one_check, "field 'mRadioBtnNoOneCheck' and method 'onViewClicked'");
        target.mRadioBtnNoOneCheck = Utils.castView(view, R.id.radio_btn_no_one_check, "field 'mRadioBtnNoOneCheck'", RadioButton.class);
        noOneOptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This group and the views below are only assigned to fields; none of them gets a click
        // listener.
        target.chatSettingsOptions = Utils.findRequiredViewAsType(source, R.id.chat_settings_options, "field 'chatSettingsOptions'", RadioGroup.class);
        target.mLoading = Utils.findRequiredView(source, R.id.follow_privacy_settings_loading, "field 'mLoading'");
        target.rootView = Utils.findRequiredView(source, R.id.like_privacy_settings_root_view, "field 'rootView'");
    }

    @Override
    public void unbind() {
        PrivacyFollowActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarChatPrivacySettings = null;
        target.mRadioBtnAnyoneOptionCheck = null;
        target.mRadioBtnNoOneCheck = null;
        target.chatSettingsOptions = null;
        target.mLoading = null;
        target.rootView = null;

        // Removing the listeners drops their hold on the activity captured as target.
        anyoneOptionView.setOnClickListener(null);
        anyoneOptionView = null;
        noOneOptionView.setOnClickListener(null);
        noOneOptionView = null;
    }
}
