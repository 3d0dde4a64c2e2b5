/*
 * Binds GroupInfo2Activity's views into its fields and routes clicks on five of them (picture,
 * primary action, secondary action, edit, done) to onViewClicked. Those five raw views are also
 * kept in this object so unbind can detach their listeners. Lookups use Butter Knife's Utils and
 * throw if a required id is missing or has the wrong type. unbind may run once and then clears
 * both the activity's fields and the kept views.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class GroupInfo2Activity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here means the bindings are already cleared.
     */
    public GroupInfo2Activity target;

    /**
     * These five views are kept only so unbind can remove the click listeners set in the
     * constructor.
     */
    public View pictureView;
    public View secondaryActionView;
    public View primaryActionView;
    public View editView;
    public View doneView;

    public GroupInfo2Activity_ViewBinding(GroupInfo2Activity target, View source) {
        this.target = target;

        // Found as a plain View first so the same object can be cast into the field and also get a
        // listener; the text names both the field and the method for the error message.
        View picture = Utils.findRequiredView(source, R.id.rnd_vw_group_image, "field 'mPicture' and method 'onViewClicked'");
        target.mPicture = Utils.castView(picture, R.id.rnd_vw_group_image, "field 'mPicture'", ImageView.class);
        this.pictureView = picture;
        // Butter Knife's debouncing listener ignores a second click that arrives before the first
        // one's dispatch has been re-enabled on the main thread, so a fast double tap calls
        // onViewClicked once.
        picture.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Uses the constructor's target parameter; unbind removes this listener, so it is
                // not called after the binding is cleared.
                target.onViewClicked(v);
            }
        });
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
        target.mNameLabel = Utils.findRequiredViewAsType(source, R.id.name_label, "field 'mNameLabel'", TextView.class);
        target.mBombMode = Utils.findRequiredViewAsType(source, R.id.bomb_mode, "field 'mBombMode'", SwitchCompat.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        // Plain View lookup; the root is only used as the snackbar anchor.
        target.mRootView = Utils.findRequiredView(source, R.id.activity_group_info, "field 'mRootView'");
        View secondaryAction = Utils.findRequiredView(source, R.id.secundary_action, "field 'mSecondaryAction' and method 'onViewClicked'");
        target.mSecondaryAction = Utils.castView(secondaryAction, R.id.secundary_action, "field 'mSecondaryAction'", Button.class);
        this.secondaryActionView = secondaryAction;
        secondaryAction.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View primaryAction = Utils.findRequiredView(source, R.id.primary_action, "field 'mPrimaryAction' and method 'onViewClicked'");
        target.mPrimaryAction = Utils.castView(primaryAction, R.id.primary_action, "field 'mPrimaryAction'", Button.class);
        this.primaryActionView = primaryAction;
        primaryAction.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View edit = Utils.findRequiredView(source, R.id.edit, "field 'mEdit' and method 'onViewClicked'");
        // Stored without a cast, because mEdit is declared as a plain View.
        target.mEdit = edit;
        this.editView = edit;
        edit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLoading = Utils.findRequiredView(source, R.id.loading_group_info, "field 'mLoading'");
        View done = Utils.findRequiredView(source, R.id.txt_vw_done, "field 'mTxtDone' and method 'onViewClicked'");
        target.mTxtDone = done;
        this.doneView = done;
        done.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_group_info, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        GroupInfo2Activity target = this.target;
        if (target == null) {
            // A repeated unbind throws instead of running the clearing twice.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mPicture = null;
        target.mName = null;
        target.mNameLabel = null;
        target.mBombMode = null;
        target.mRecyclerView = null;
        target.mRootView = null;
        target.mSecondaryAction = null;
        target.mPrimaryAction = null;
        target.mEdit = null;
        target.mLoading = null;
        target.mTxtDone = null;
        target.mToolbar = null;

        // Listeners are detached before each kept view reference is dropped, so the views no
        // longer call back into the activity.
        pictureView.setOnClickListener(null);
        pictureView = null;
        secondaryActionView.setOnClickListener(null);
        secondaryActionView = null;
        primaryActionView.setOnClickListener(null);
        primaryActionView = null;
        editView.setOnClickListener(null);
        editView = null;
        doneView.setOnClickListener(null);
        doneView = null;
    }
}
