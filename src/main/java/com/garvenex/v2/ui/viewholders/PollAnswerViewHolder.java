/*
 * Binds one poll option row, letting the user type an answer, show it as plain text, delete it or
 * pick the option with the radio button. The row switches between an edit field and a text view:
 * showEditor shows the field, showAnswer shows the text, and the focus listener saves typed text
 * to the item's option and switches to the text when the field loses focus. Delete, selection and
 * keyboard requests go to the PollAnswerListener.
 */
package com.garvenex.v2.ui.viewholders;

import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;

import unnamed.PollAnswer;
import unnamed.PollAnswerListener;

public class PollAnswerViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.radio_btn_poll_answer)
    public AppCompatRadioButton mRadioBtnPollAnswer;

    @BindView(R.id.ed_txt_poll_answer)
    public AppCompatEditText mEdTxtPollAnswer;

    @BindView(R.id.txt_vw_poll_answer)
    public AppCompatTextView mTxtVwPollAnswer;

    @BindView(R.id.rl_lay_poll_answer_container)
    public RelativeLayout mRlLayPollAnswerContainer;

    @BindView(R.id.img_btn_delete_answer)
    public ImageButton mImgBtnDeleteAnswer;

    @BindView(R.id.rl_lay_poll_answer_root_vw)
    public View mRlLayPollAnswerRootVw;

    public final PollAnswerListener listener;


    public PollAnswerViewHolder(View itemView, PollAnswerListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mTxtVwPollAnswer.setOnClickListener(this::onTextClicked);
        this.listener = listener;
        // The keyboard's action key moves on to the next field; setRawInputType picks a plain text
        // keyboard without changing how the field transforms its text.
        mEdTxtPollAnswer.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        mEdTxtPollAnswer.setRawInputType(InputType.TYPE_CLASS_TEXT);

    }

    private void onTextClicked(View view) {
        showEditor();
    }

    private void onDeleteClicked(PollAnswer item, View v) {
        if (listener != null) {
            //Save current text
            item.getOption().setAnswer(mEdTxtPollAnswer.getText().toString());
            // Clearing focus runs onFocusChanged while the text is still present, so it saves and
            // shows that text; clearAnswer and showEditor below then undo the display.
            mEdTxtPollAnswer.clearFocus();
            //we need to handle text view and remove them
            clearAnswer();
            // The listener receives the item with the answer saved above, even though both views
            // are now empty.
            listener.onAnswerSubmitted(item);
            //Unlock the user to let him enter new text
            showEditor();
        }
    }

    private void onFocusChanged(final PollAnswer item, View v,
                                boolean hasFocus) {
        String text = mEdTxtPollAnswer.getText().toString();

        // Text of only spaces is neither saved nor shown and leaves the field open; when text is
        // saved, it is the untrimmed string.
        if (!hasFocus && !text.trim().isEmpty()) { //CLEARED FOCUS
            item.getOption().setAnswer(text);
            showAnswer(text);
        }
    }

    private void onRadioClicked(PollAnswer item, View v) {
        if (listener != null) {
            listener.onAnswerSelected(item);
        }
    }

    public final void clearAnswer() {
        mEdTxtPollAnswer.setText("");
        mTxtVwPollAnswer.setText("");
    }

    public final void showEditor() {
        mEdTxtPollAnswer.setVisibility(View.VISIBLE);
        mTxtVwPollAnswer.setVisibility(View.GONE);
    }

    public final void showAnswer(String answer) {

        // Null or empty falls back to an empty editor; a string of spaces counts as an answer
        // here, unlike in onFocusChanged.
        if (answer != null && !answer.isEmpty()) {
            mTxtVwPollAnswer.setText(answer);
            mEdTxtPollAnswer.setText(answer);
            mEdTxtPollAnswer.setVisibility(View.GONE);
            mTxtVwPollAnswer.setVisibility(View.VISIBLE);

        } else {
            clearAnswer();
            showEditor();

        }
    }


    public void bind(final PollAnswer item) {
        // With no option there is nothing to show, and the row keeps whatever an earlier bind left
        // in it.
        if (item == null || item.getOption() == null) {
            return;
        }
        // The option's tag is shown upper-cased through a formatted string resource; a null tag
        // throws here.
        mRadioBtnPollAnswer.setText(mRadioBtnPollAnswer.getContext()
                .getString(R.string.lbl_poll_options, item.getOption().getTag().toUpperCase()));
        mRadioBtnPollAnswer.setChecked(item.isSelected());

        // Runs before the editable check, so for a non-editable item the INVISIBLE edit field set
        // below overrides what showAnswer chose.
        showAnswer(item.getOption().getAnswer());

        // Listeners are set again on every bind so they capture this item, not one bound earlier
        // to a recycled holder.
        mImgBtnDeleteAnswer.setOnClickListener(v -> onDeleteClicked(item, v));

        mEdTxtPollAnswer.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(item, v, hasFocus));

        mRadioBtnPollAnswer.setOnClickListener(v -> onRadioClicked(item, v));

        // Non-editable items get disabled. Editable items re-enable the views, so a recycled
        // holder does not stay disabled for later editable items.
        if (!item.isEditable()) {
            mImgBtnDeleteAnswer.setVisibility(View.INVISIBLE);
            mEdTxtPollAnswer.setVisibility(View.INVISIBLE);
            mTxtVwPollAnswer.setEnabled(false);
            mTxtVwPollAnswer.setOnClickListener(null);
            mRadioBtnPollAnswer.setEnabled(false);
        } else {
            mImgBtnDeleteAnswer.setVisibility(View.VISIBLE);
            mTxtVwPollAnswer.setEnabled(true);
            // Restores the click handler that the non-editable branch removes.
            mTxtVwPollAnswer.setOnClickListener(this::onTextClicked);
            mRadioBtnPollAnswer.setEnabled(true);
        }

        if (item.shouldFocus()) {
            // Focus is requested first so the keyboard opens for the field that now holds it.
            mEdTxtPollAnswer.requestFocus();
            if (listener != null) {
                listener.openKeyboard(mEdTxtPollAnswer);
            }
        }
    }

}
