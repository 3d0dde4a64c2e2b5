/*
 * Finds the toolbar and list view in the source view and stores them in the activity's fields.
 * findRequiredViewAsType fails if an id is missing or has the wrong type, and its message names
 * the field. unbind clears both fields and can run only once.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class AccountSettingsActivity_ViewBinding implements Unbinder {
    public AccountSettingsActivity target;

    public AccountSettingsActivity_ViewBinding(AccountSettingsActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_account_settings, "field 'mToolbar'", Toolbar.class);
        target.mListVw = Utils.findRequiredViewAsType(source, R.id.list_vw_account_settings, "field 'mListVw'", ListView.class);
    }

    @Override public void unbind() {
        AccountSettingsActivity target = this.target;
        // target is cleared before the fields, so a second unbind call finds null and throws
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mListVw = null;
    }
}
