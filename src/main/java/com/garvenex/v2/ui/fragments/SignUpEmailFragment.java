/*
 * Collects the user's email for sign-up. Every edit sends the trimmed text to the shared
 * presenter, and a validity icon appears once typing pauses. Each change cancels the pending
 * validation Runnable on handler and posts a new one a second later, so only the last edit in a
 * burst is checked; the icon is cleared as soon as an edit begins. The IME next action calls
 * presenter.done. handler is created in initPresenter, and onDestroyView cancels any pending check
 * before the base unbinds the views that check touches.
 */
package com.garvenex.v2.ui.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;
import com.garvenex.android.R;
import com.garvenex.v2.widget.GarvenexEditText;

import androidx.core.content.ContextCompat;
import unnamed.NameFormatter;
import unnamed.GarveNexUtils;

public class SignUpEmailFragment extends SignUpFragment {
    @BindView (R.id.txt_vw_signun_email_app_title)
    public AppCompatTextView mTxtVwTitle;
    @BindView(R.id.img_vw_signup_email_icon)
    public ViewGroup mVwGroupWifiesteroContainer;
    @BindView(R.id.txt_vw_whats_email)
    public TextView mTxtVwSubtitle;
    @BindView(R.id.txt_in_email_container)
    public TextInputLayout mEmailContainer;
    @BindView(R.id.wf_txt_email)
    public GarvenexEditText mEmailTxt;
    @BindView(R.id.img_vw_email_validation)
    public AppCompatImageView mImgVwEmailValid;
    @BindView(R.id.txt_vw_email_description)
    public TextView mTxtVwDescription;
    @BindView (R.id.lay_signup_email_container)
    public ViewGroup mLayGeneralContainer;

    /**
     * Created in initPresenter with the looper of the thread running it, the main thread here, so
     * checks run on the UI thread.
     */
    public Handler handler;
    /**
     * The most recently posted check, kept so the next edit or onDestroyView can cancel it.
     */
    public Runnable validationTask;


    public SignUpEmailFragment() {

    }

    public static SignUpEmailFragment newInstance(String screenType) {
        SignUpEmailFragment fragment = new SignUpEmailFragment();

        Bundle args = new Bundle();
        args.putString("sign_up_screen_type", screenType);

        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public View getGeneralContainer() {
        return mLayGeneralContainer;
    }

    @Override
    public View getTitleView() {
        return mTxtVwTitle;
    }

    @Override
    public View getIconContainer() {
        return mVwGroupWifiesteroContainer;
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        handler = new Handler();
        mTxtVwNext.setTextColor(ContextCompat.getColor(getContext(), R.color.booger));
        NameFormatter.applyInputFormatting(mEmailTxt);
        mEmailTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clears the icon before each change so a stale tick or alert never sits beside
                // new text.
                mImgVwEmailValid.setImageDrawable(null);

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    // Empty text is sent too, so clearing the field clears the presenter's email.
                    presenter.setEmail(mEmailTxt.getText().toString().trim());
                }
                // For example, typing "a" then "b" within a second posts a check for "a". The
                // check is removed when "b" arrives, and "ab" alone is checked a second after the
                // last key.
                if (validationTask != null) {
                    handler.removeCallbacks(validationTask);
                }
                validationTask = createValidationTask(s);
                handler.postDelayed(validationTask, 1000);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Returning false leaves the default handling of the action in place, such as moving
        // focus.
        mEmailTxt.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_NEXT) {
                presenter.done();
            }
            return false;
        });
    }

    /**
     * A new Runnable per edit, so handler.removeCallbacks can remove exactly the pending one.
     */
    public final Runnable createValidationTask(CharSequence s) {
        return () -> updateValidationIcon(s);
    }


    @Override
    public void onLayoutReady() {
        mLayGeneralContainer.post(this::applyMargins);


    }

    private void applyMargins() {
        setTopMarginPercent(mTxtVwSubtitle, 0.087F);
        setTopMarginPercent(mEmailContainer, 0.059F);
        setTopMarginPercent(mTxtVwDescription, 0.059F);
    }

    /**
     * Null or empty text clears the icon and leaves the presenter alone. Otherwise
     * GarveNexUtils.isValidEmail picks between the tick and the alert drawable, and the trimmed
     * field text is sent to the presenter again.
     */
    private void updateValidationIcon(CharSequence s) {
        if (s != null && s.length() > 0) {
            int resId = GarveNexUtils.isValidEmail(String.valueOf(s)) ? R.drawable.text_validated_checkmark : R.drawable.error_alert;
            Drawable img = ContextCompat.getDrawable(getContext(), resId);
            mImgVwEmailValid.setImageDrawable(img);
            presenter.setEmail(mEmailTxt.getText().toString().trim());
        } else {
            mImgVwEmailValid.setImageDrawable(null);
        }
    }


    /**
     * Cancels the pending check before super.onDestroyView unbinds the views, because the check
     * writes to mImgVwEmailValid and reads mEmailTxt.
     */
    @Override
    public void onDestroyView() {
        if (handler != null && validationTask != null) {
            handler.removeCallbacks(validationTask);
        }
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sign_up_email;
    }

}
