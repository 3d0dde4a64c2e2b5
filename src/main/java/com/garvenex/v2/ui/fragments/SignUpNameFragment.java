/*
 * Sign-up step that collects a first and last name and passes every edit straight to the presenter
 * inherited from SignUpFragment. The container, title and icon getters expose this screen's views
 * to the base class, and onLayoutReady defers the margin tweaks to a posted task. initPresenter
 * tints the Next button and attaches one text watcher to each name field. It also attaches a
 * keyboard action to the last-name field that calls presenter.done to finish the step.
 */
package com.garvenex.v2.ui.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.garvenex.android.R;

import androidx.core.content.ContextCompat;

public class SignUpNameFragment extends SignUpFragment {

    // Views
    @BindView(R.id.lay_signup_name_container)
    public ViewGroup mLayGeneralContainer;
    @BindView(R.id.img_vw_signup_name_icon)
    public ViewGroup mVwGroupWifiesteroContainer;
    @BindView(R.id.wf_txt_first_name)
    public TextView mFirstNameTxt;
    @BindView(R.id.wf_txt_last_name)
    public TextView mLastNameTxt;
    @BindView(R.id.txt_vw_signun_name_app_title)
    public AppCompatTextView mTxtVwTitle;
    @BindView(R.id.txt_vw_name_subtitle)
    public TextView mTxtSubtitle;

    // Constructors
    public SignUpNameFragment() {
        // empty
    }

    /**
     * The screen type travels in the fragment arguments under sign_up_screen_type, so it survives
     * the framework recreating the fragment through the empty constructor.
     */
    public static SignUpNameFragment newInstance(String screenType) {
        SignUpNameFragment nameFragment = new SignUpNameFragment();

        Bundle args = new Bundle();
        args.putString("sign_up_screen_type", screenType);
        nameFragment.setArguments(args);
        return nameFragment;
    }

    /**
     * Top margins are given as fractions, e.g. .087f for 8.7 percent. The subtitle gets the
     * largest gap and the last-name field the smallest.
     */
    private void applyTextScaling() {
        setTopMarginPercentLinear(mTxtSubtitle,.087f);
        setTopMarginPercentLinear(mFirstNameTxt,.059f);
        setTopMarginPercentLinear(mLastNameTxt,.05f);
    }

    // Overrides
    @Override
    public int getLayoutId() {
        return R.layout.fragment_sign_up_name;
    }

    @Override
    public void onLayoutReady() {
        // Posted rather than run directly, so the margin changes run on a later turn of the UI
        // thread, after the layout work already queued.
        mLayGeneralContainer.post(
                this::applyTextScaling
        );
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
        // The Next button is tinted tangerine for this step; the password and phone steps each use
        // their own colour.
        mTxtVwNext.setTextColor(ContextCompat.getColor(getContext(), R.color.tangerine));

        // Add text changed listener to first name txt
        mFirstNameTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke replaces the stored first name with the whole current text. For
                // example, typing A, n, n sends "A", then "An", then "Ann"; nothing is trimmed
                // here.
                if (s != null) {
                    presenter.setFirstName(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Add text changed listener to last name txt
        mLastNameTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Works the same way as the first-name watcher, sending the full last-name text on
                // each change.
                if (s != null) {
                    presenter.setLastName(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Add done click listener to last name txt (last field)
        mLastNameTxt.setOnEditorActionListener(this::onEditorDone);
    }

    // listeners
    private boolean onEditorDone(TextView v, int actionId, KeyEvent event) {
        // Only the Next keyboard action finishes the step. Returning false leaves the event
        // unconsumed, so the editor's default handling for the action still runs.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            presenter.done();
        }
        return false;
    }
}
