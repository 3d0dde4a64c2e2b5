/*
 * Fills the activity's eight view fields from a source view and clears them again, following
 * ButterKnife's generated binding pattern. Each lookup uses Utils.findRequiredView or
 * findRequiredViewAsType, which fails if the id is absent or the view has the wrong type, so the
 * layout must contain all eight ids. unbind nulls the same fields and can succeed only once per
 * binding.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class FullScreenUserContentActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null then marks the bindings as already cleared.
     */
    public FullScreenUserContentActivity target;

    public FullScreenUserContentActivity_ViewBinding(FullScreenUserContentActivity target,
            View source) {
        this.target = target;

        // The quoted field description appears only in the error raised when the lookup fails.
        target.mVwPagerMedia =
                Utils.findRequiredViewAsType(source, R.id.vw_pager_pictures, "field 'mVwPagerMedia'",
                        ViewPager.class);
        target.mRootView =
                Utils.findRequiredView(source, R.id.activity_place_image_viewer, "field 'mRootView'");
        target.mVwStatusDummy =
                Utils.findRequiredView(source, R.id.vw_dummy_top_status, "field 'mVwStatusDummy'");
        target.mMenuContainer =
                Utils.findRequiredViewAsType(source, R.id.menu_container, "field 'mMenuContainer'",
                        FrameLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_picture_image_viewer, "field 'mToolbar'", Toolbar.class);
        target.mLlToolbarContainer =
                Utils.findRequiredViewAsType(source, R.id.ll_toolbar_container, "field 'mLlToolbarContainer'",
                        LinearLayout.class);
        target.mLlPhotoActionsContainer = Utils.findRequiredViewAsType(source, R.id.ll_photo_actions_container, "field 'mLlPhotoActionsContainer'", LinearLayout.class);
        target.mLayPhotoActions =
                Utils.findRequiredViewAsType(source, R.id.lay_photo_actions, "field 'mLayPhotoActions'",
                        RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FullScreenUserContentActivity target = this.target;
        // A second unbind call throws rather than silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are nulled, so any repeat call fails at the check above.
        this.target = null;

        target.mVwPagerMedia = null;
        target.mRootView = null;
        target.mVwStatusDummy = null;
        target.mMenuContainer = null;
        target.mToolbar = null;
        target.mLlToolbarContainer = null;
        target.mLlPhotoActionsContainer = null;
        target.mLayPhotoActions = null;
    }
}
