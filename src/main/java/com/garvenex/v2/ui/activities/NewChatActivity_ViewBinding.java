/*
 * Fills and clears the three @BindView fields of the new-chat activity, in the same way as the
 * preferences binding. Each required view is looked up by the id from its annotation, and unbind
 * nulls the fields after guarding against a second call.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.garvenex.android.R;

import butterknife.internal.Utils;

public class NewChatActivity_ViewBinding implements Unbinder {
    public NewChatActivity target;

    public NewChatActivity_ViewBinding(NewChatActivity target, View source) {
        this.target = target;

        target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_new_chat, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        NewChatActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabs = null;
        target.mViewPager = null;
        target.mToolbar = null;
    }
}
