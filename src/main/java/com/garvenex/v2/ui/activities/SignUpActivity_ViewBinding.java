/*
 * Connects SignUpActivity's annotated fields and click methods to the views of its layout, and
 * undoes this on unbind. The constructor looks up each required view by id and casts it where the
 * field has a narrower type. It also sets debounced click listeners on the Next and Back views,
 * keeping both views so unbind can remove the listeners. unbind works once; a second call throws
 * IllegalStateException because boundActivity is already null.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;

import com.garvenex.android.R;
import com.garvenex.widget.GarvenexViewPager;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class SignUpActivity_ViewBinding implements Unbinder {

    public SignUpActivity boundActivity;
    public View nextButtonView;
    public View backButtonView;

    public SignUpActivity_ViewBinding(SignUpActivity target, View view) {

        boundActivity = target;
        // A required lookup throws if the id is missing or the view has the wrong type; the quoted
        // text names the field in that error.
        target.mVwPgSignup = Utils.findRequiredViewAsType(view, R.id.vw_pg_signup, "field 'mVwPgSignup'", GarvenexViewPager.class);
        target.mRelLayFooterSignUp = Utils.findRequiredViewAsType(view, R.id.rel_lay_footer_sign_up, "field 'mRelLayFooterSignUp'", RelativeLayout.class);
        target.mRootView = Utils.findRequiredView(view, R.id.vw_root_sign_up, "field 'mRootView'");
        View nextButton = Utils.findRequiredView(view, R.id.txt_vw_sign_up_next, "field 'mNextButton' and method 'onNextStep'");
        target.mNextButton = Utils.castView(nextButton, R.id.txt_vw_sign_up_next, "field 'mNextButton'", TextView.class);
        nextButtonView = nextButton;

        // DebouncingOnClickListener ignores a click that follows another in quick succession, so a
        // double tap sends one onNextStep.
        nextButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextStep();
            }
        });

        View backButton = Utils.findRequiredView(view, R.id.btn_signup_back_arrow, "field 'mPrevButton' and method 'onBackStep'");
        target.mPrevButton = Utils.castView(backButton, R.id.btn_signup_back_arrow, "field 'mPrevButton'", AppCompatImageButton.class);
        backButtonView = backButton;

        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackStep();
            }
        });

        target.mLoading = Utils.findRequiredViewAsType(view, R.id.rel_lay_loading_container, "field 'mLoading'", RelativeLayout.class);
    }

    @Override
    public void unbind() {

        SignUpActivity target = boundActivity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing boundActivity first makes it the guard against a second unbind.
        boundActivity = null;
        target.mVwPgSignup = null;
        target.mRelLayFooterSignUp = null;
        target.mRootView = null;
        target.mNextButton = null;
        target.mPrevButton = null;
        target.mLoading = null;

        nextButtonView.setOnClickListener(null);
        nextButtonView = null;

        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
