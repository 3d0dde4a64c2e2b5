/*
 * Collects the user's age for sign-up through a number-picker dialog, and shows a terms line whose
 * two link pieces open pages in WebViewActivity. initPresenter runs once the activity exists and
 * does four things: it builds the dialog, hooks the dialog's show event to recolour Cancel, builds
 * the terms text and recolours the next label. agePickerDialog must be set before showAgePicker
 * can run. An accepted age goes to the shared presenter and is shown using ArabicDigits' number
 * format. onLayoutReady defers margin sizing until the container has a measured height.
 */
package com.garvenex.v2.ui.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvenex.android.R;
import com.garvenex.v2.ui.activities.WebViewActivity;

import unnamed.ArabicDigits;
import androidx.core.content.ContextCompat;
import unnamed.GarveNexUtils;

public class SignUpAgeFragment extends SignUpFragment {
    @BindView (R.id.lay_signup_age_container)
    public ViewGroup mLayGeneralContainer;
    @BindView (R.id.txt_vw_signun_age_app_title)
    public AppCompatTextView mTxtVwTitle;
    @BindView(R.id.lay_signup_age_icon)
    public ViewGroup mVwGroupWifiesteroContainer;
    @BindView(R.id.txt_vw_terms_conditions)
    public TextView mTxtVwTermsConditions;
    @BindView(R.id.txt_vw_age)
    public TextView mAgeTxtVw;
    @BindView(R.id.txt_vw_whats_age)
    public TextView mTxtSubtitle;

    /**
     * Built once in initPresenter and reused for each open rather than rebuilt.
     */
    public AlertDialog agePickerDialog;


    public SignUpAgeFragment() {

    }


    /**
     * Stores the screen type under the key that SignUpFragment.onCreate reads back into
     * mScreenType.
     */
    public static SignUpAgeFragment newInstance(String screenType) {
        SignUpAgeFragment fragment = new SignUpAgeFragment();

        Bundle args = new Bundle();
        args.putString("sign_up_screen_type", screenType);

        fragment.setArguments(args);

        return fragment;

    }

    /**
     * Does nothing when GarveNexUtils.isFragmentReady reports false. Otherwise it passes the
     * address under the extra key "url". FLAG_ACTIVITY_CLEAR_TOP clears any activities above an
     * existing WebViewActivity in the task instead of stacking a second copy.
     */
    public final void openUrlFor(String url) {
        if(GarveNexUtils.isFragmentReady(this)) {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("url", url);
            startActivity(intent);
        }
    }

    /**
     * The binding wires this to both the icon container and the age text. The isShowing check
     * keeps repeated taps from calling show on a dialog that is already up. It needs
     * agePickerDialog from initPresenter.
     */
    @OnClick
    public synchronized void showAgePicker() {
        if(GarveNexUtils.isFragmentReady(this)) {
            if (!agePickerDialog.isShowing()) {
                agePickerDialog.show();
            }
        }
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

    /**
     * Cancel is styled from the show listener because AlertDialog.getButton returns a button only
     * after the dialog has been created, and show is what creates it.
     */
    @Override
    public void initPresenter() {
        super.initPresenter();
        agePickerDialog = createAgePickerDialog();
        agePickerDialog.setOnShowListener(dialog -> styleCancelButton(dialog));
        setupTermsText();
        mTxtVwNext.setTextColor(ContextCompat.getColor(getContext(), R.color.orange));
    }

    /**
     * Each span sends taps to openUrlFor with its own address. updateDrawState keeps the link
     * colour and styling that super applies.
     */
    public final ClickableSpan createLinkSpan(String url) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openUrlFor(url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false); // <-- THIS removes the underline
            }
        };
    }


    /**
     * Builds the sentence from five pieces: plain text, the terms link, a plain connector, the
     * privacy link and a plain suffix. Plain pieces get the dark text colour and link pieces get
     * ClickableSpans. Each of the first four resource strings gets a trailing space so the words
     * do not run together.
     */
    public final void setupTermsText() {
        String url = "https://www.hotspot-portal.example/terms-of-use";
        String url2 = "https://www.hotspot-portal.example/privacy-policy";

        ClickableSpan clickableSpan = createLinkSpan(url);
        ClickableSpan clickableSpan2 = createLinkSpan(url2);
        int color = ContextCompat.getColor(getActivity(), R.color.garvenex_dark_text_color);

        SpannableString termsTxt = new SpannableString(getString(R.string.lbl_accept_terms_of_user) + " ");
        // setText starts the sentence afresh, so calling this method again replaces the text
        // instead of doubling it. The later pieces are appended.
        termsTxt.setSpan(new ForegroundColorSpan(color), 0, termsTxt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTxtVwTermsConditions.setText(termsTxt);

        SpannableString termsTxt2 = new SpannableString(getString(R.string.lbl_accept_terms_of_user_2) + " ");
        termsTxt2.setSpan(clickableSpan, 0, termsTxt2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTxtVwTermsConditions.append(termsTxt2);

        SpannableString and = new SpannableString(getString(R.string.lbl_and) + " ");
        and.setSpan(new ForegroundColorSpan(color), 0, and.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTxtVwTermsConditions.append(and);

        SpannableString privacyTxt = new SpannableString(getString(R.string.lbl_privacy_policy_garvenex) + " ");
        privacyTxt.setSpan(clickableSpan2, 0, privacyTxt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTxtVwTermsConditions.append(privacyTxt);

        SpannableString garvenex = new SpannableString(getString(R.string.of_garvenex));
        garvenex.setSpan(new ForegroundColorSpan(color), 0, garvenex.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTxtVwTermsConditions.append(garvenex);

        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpans.
        mTxtVwTermsConditions.setMovementMethod(LinkMovementMethod.getInstance());

    }



    @Override
    public void onLayoutReady() {
        // Posting to the container runs applyMargins after the pending layout, so the heights the
        // margin helpers read have been measured.
        mLayGeneralContainer.post(this::applyMargins);


    }

    /**
     * The subtitle is scaled by the container height through the ConstraintLayout helper. The
     * terms and age views are scaled by rootView's height through the LinearLayout helper, so
     * their parent must be a LinearLayout or the cast in that helper throws.
     */
    private void applyMargins() {
            setTopMarginPercent(mTxtSubtitle, 0.087F);
            setTopMarginPercentLinear(mTxtVwTermsConditions, 0.059F);
            setTopMarginPercentLinear(mAgeTxtVw, 0.059F);
    }

    /**
     * Accept hands the picker to onAgePicked. Cancel only dismisses the dialog and leaves the
     * presenter's age as it was.
     */
    public final AlertDialog createAgePickerDialog() {
        //Inflate the dialog with custom view
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_number_picker, null);
        //getting the number picker
        NumberPicker npAge = (NumberPicker) dialogView.findViewById(R.id.vw_number_picker);
        // The range is 13 to 120 inclusive. The value starts at 0, stays put under the new
        // maximum, and is then clamped up to the minimum, so the picker opens at 13. With wrapping
        // off, the wheel stops at both ends instead of cycling from 120 back to 13.
        npAge.setMaxValue(120);
        npAge.setMinValue(13);
        npAge.setWrapSelectorWheel(false);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        //adding the number picker to the dialog
        dialogBuilder.setView(dialogView);
        dialogBuilder.setPositiveButton(R.string.btn_accept, (dialog, which) -> this.onAgePicked(npAge, dialog, which));
        dialogBuilder.setNegativeButton(R.string.btn_cancel, (dialog, which) -> {
            dialog.dismiss();
        });
        return dialogBuilder.create();
    }

    /**
     * Runs from the show listener, once the negative button exists, and turns Cancel grey.
     */
    private void styleCancelButton(DialogInterface dialog) {
        Button dismissButton = agePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        dismissButton.setTextColor(ContextCompat.getColor(getContext(), R.color.grey));
    }

    /**
     * The presenter gets the raw int, while the label gets the same value run through
     * ArabicDigits' number format. For example, 25 is stored as 25 and displayed as that format
     * renders it.
     */
    private void onAgePicked(NumberPicker picker, DialogInterface dialog, int which) {

        presenter.setAge(picker.getValue());
        mAgeTxtVw.setText(ArabicDigits.INSTANCE.getNumberFormat().format(picker.getValue()));
        dialog.dismiss();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_sign_up_age;
    }

}
