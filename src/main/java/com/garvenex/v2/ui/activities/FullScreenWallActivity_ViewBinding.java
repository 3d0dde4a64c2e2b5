/*
 * Connects the full-screen wall activity's view fields and click handlers to an inflated layout,
 * on top of the base full-screen bindings. The constructor looks up each required view, assigns it
 * to the activity and attaches debouncing click listeners to the four buttons, all of which call
 * onViewClicked. unbind undoes this: it clears the activity's view fields, detaches the listeners
 * and then lets the base class clear its own bindings. Calling it a second time throws.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvenex.android.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class FullScreenWallActivity_ViewBinding extends GeneralFullScreenActivity_ViewBinding {

    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public FullScreenWallActivity target;

    /**
     * The four button views are kept only so that unbind can detach their listeners.
     */
    public View shareButton;

    public View commentsButton;

    public View likesButton;

    public View performLikeButton;

    public FullScreenWallActivity_ViewBinding(final FullScreenWallActivity target,
                                              final View source) {
        // The base bindings are set up first, before this class's own fields.
        super(target, source);
        this.target = target;
        // findRequiredViewAsType fails with the quoted description if the id is missing or the
        // view has the wrong type.
        target.menuContainer = Utils.findRequiredViewAsType(source, R.id.menu_container, "field 'menuContainer'", FrameLayout.class);
        target.mPrivacyIcon = Utils.findRequiredViewAsType(source, R.id.img_vw_privacy, "field 'mPrivacyIcon'", ImageView.class);
        target.txtVwOwner = Utils.findRequiredViewAsType(source, R.id.txt_vw_owner, "field 'txtVwOwner'", TextView.class);
        target.txtVwCaption = Utils.findRequiredViewAsType(source, R.id.txt_vw_fullscreen_caption, "field 'txtVwCaption'", TextView.class);
        target.progressBar = Utils.findRequiredView(source, R.id.progress_bar_loading_pdf, "field 'progressBar'");
        target.imgVwHomeLocation = Utils.findRequiredViewAsType(source, R.id.img_vw_home_location, "field 'imgVwHomeLocation'", ImageView.class);
        target.txtVwPlaceName = Utils.findRequiredViewAsType(source, R.id.txt_vw_home_place_name, "field 'txtVwPlaceName'", TextView.class);
        final View btnShareView = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
        shareButton = btnShareView;
        // Butter Knife's debouncing listener drops taps that arrive in quick succession, so a
        // double tap does not run onViewClicked twice.
        btnShareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickTarget) {
                target.onViewClicked(clickTarget);
            }
        });
        final View viewCommentsView = Utils.findRequiredView(source, R.id.txt_vw_comments, "method 'onViewClicked'");
        commentsButton = viewCommentsView;
        viewCommentsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickTarget) {
                target.onViewClicked(clickTarget);

            }
        });
        final View btnLikesView = Utils.findRequiredView(source, R.id.button_likes, "method 'onViewClicked'");
        likesButton = btnLikesView;
        btnLikesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickTarget) {
                target.onViewClicked(clickTarget);

            }
        });
        final View imgBtnLikeView = Utils.findRequiredView(source, R.id.img_btn_perform_like, "method 'onViewClicked'");
        performLikeButton = imgBtnLikeView;
        imgBtnLikeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickTarget) {
                target.onViewClicked(clickTarget);

            }
        });
    }

    @Override
    public void unbind() {
        final FullScreenWallActivity target = this.target;
        // Guards against unbinding twice; target is cleared before any view is released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.menuContainer = null;
        target.mPrivacyIcon = null;
        target.txtVwOwner = null;
        target.txtVwCaption = null;
        target.progressBar = null;
        target.imgVwHomeLocation = null;
        target.txtVwPlaceName = null;

        shareButton.setOnClickListener(null);
        shareButton = null;
        commentsButton.setOnClickListener(null);
        commentsButton = null;
        likesButton.setOnClickListener(null);
        likesButton = null;
        performLikeButton.setOnClickListener(null);
        performLikeButton = null;

        // The base-class bindings are released last, the reverse of construction order.
        super.unbind();
    }
}
