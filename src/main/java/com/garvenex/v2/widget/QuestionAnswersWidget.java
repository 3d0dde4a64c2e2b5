/*
 * Displays one answer to a question as a letter, a number, a text and a percentage bar, with an
 * optional check mark placed along the bar. Values come first from XML attributes and can be
 * replaced through the setters. The views change only when bindAnswer runs, and the constructor
 * does not call it. Two progress bars share the percentage; setAnswerProgressZero and
 * setAnswerProgressNonZero choose which bar and which check image are visible.
 */
package com.garvenex.v2.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import androidx.core.content.ContextCompat;
import unnamed.StyleableIds;
import unnamed.GarveNexUtils;

public class QuestionAnswersWidget extends ConstraintLayout {

    /**
     * Width of the whole display, not of this widget, used as the track length in
     * updateCheckMargin. The margins are resolved once per instance from the application's
     * resources.
     */
    public final int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public final int margin8dp = GarveNexApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.margin_8dp);
    public final int margin48dp = GarveNexApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.margin_48dp);
    public final int margin32dp = GarveNexApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.margin_32dp);
    public final int margin40dp = GarveNexApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen._40dp);

    public TextView characterView;
    public TextView numberView;
    public TextView textView;
    public NumberProgressBar percentageProgress;
    public NumberProgressBar zeroProgress;
    public ImageView checkView;
    public ImageView checkZeroView;

    public String answerCharacter;
    public String answerNumber;
    public String answerText;
    public int answerPercentage;
    public int answerColor;
    public boolean hasCheck;

    public QuestionAnswersWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Both bars get the percentage, but only the percentage bar gets the answer color and a 24 dp
     * bar height. The check margin is recomputed last because it depends on answerPercentage.
     */
    public void bindAnswer() {
        characterView.setText(answerCharacter);
        characterView.setTextColor(answerColor);
        numberView.setText(answerNumber);
        textView.setText(answerText);

        if (hasCheck) {
            checkView.setVisibility(VISIBLE);
        } else {
            checkView.setVisibility(GONE);
        }

        percentageProgress.setProgress(answerPercentage);
        zeroProgress.setProgress(answerPercentage);
        percentageProgress.setProgressTextColor(answerColor);
        percentageProgress.setReachedBarColor(answerColor);
        percentageProgress.setReachedBarHeight((int) GarveNexUtils.dpToPx(percentageProgress.getContext(), 24));
        updateCheckMargin();
    }

    public final View inflateLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        return inflater.inflate(R.layout.layout_answer_widget, this, true);
    }

    /**
     * readAttributes only fills fields, so it can run before inflation; bindViews must follow
     * inflateLayout.
     */
    public final void init(Context context, AttributeSet attrs) {
        readAttributes(context, attrs);
        inflateLayout(context);
        bindViews();
    }

    public final void bindViews() {
        // Bind views
        characterView = findViewById(R.id.txt_vw_answer_character);
        numberView = findViewById(R.id.txt_vw_answer_number);
        textView = findViewById(R.id.txt_vw_answer_text);
        percentageProgress = findViewById(R.id.number_progressbar_answer);
        zeroProgress = findViewById(R.id.number_progressbar_answer_zero);
        checkView = findViewById(R.id.img_vw_answer_check);
        checkZeroView = findViewById(R.id.img_vw_answer_check_zero);
    }

    /**
     * Places the check mark in proportion to answerPercentage, multiplying before the integer
     * division. Example with a 1080 px screen and 8, 32, 40 and 48 dp at 24, 96, 120 and 144 px:
     * the track is 1080 - 144 = 936. At 50 the start margin is 468 + 144 = 612, at 100 it is 936 -
     * 24 + 96 = 1008, and at 0 it stays 120. Values outside 0 to 100 are used as given.
     */
    public final void updateCheckMargin() {
        int oneMargin = margin40dp, fullMargin = screenWidth - margin48dp;

        if (answerPercentage != 0) {
            if (answerPercentage == 100) {
                oneMargin = (fullMargin * answerPercentage / 100) - margin8dp + margin32dp;
            } else {
                oneMargin = (fullMargin * answerPercentage / 100) + margin48dp;
            }
        }

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) checkView.getLayoutParams();
        params.setMarginStart(oneMargin);
        checkView.setLayoutParams(params);
    }

    /**
     * Missing attributes give null strings, percentage 0, no check and orange as the color.
     * Recycling sits in finally, so it runs even if a read throws.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.QuestionAnswersWidget, 0, 0);

        try {
            answerCharacter = a.getString(0);
            answerNumber = a.getString(2);
            answerText = a.getString(3);
            answerPercentage = a.getInteger(5, 0);
            hasCheck = a.getBoolean(4, false);
            answerColor = a.getColor(1, ContextCompat.getColor(GarveNexApplication.getInstance(), R.color.orange));
        } finally {
            a.recycle();
        }
    }

    /**
     * The setters only store values; bindAnswer shows them.
     */
    public void setAnswerCharacter(String answerCharacter) {
        this.answerCharacter = answerCharacter;
    }

    public void setAnswerColor(int color) {
        this.answerColor = color;
    }

    public void setAnswerNumber(String answerNumber) {
        this.answerNumber = answerNumber;
    }

    public void setAnswerPercentage(int answerPercentage) {
        this.answerPercentage = answerPercentage;
    }

    /**
     * The regular check shows only for an intended answer, overriding what hasCheck set.
     */
    public void setAnswerProgressNonZero(boolean answerWasIntended) {
        this.percentageProgress.setVisibility(VISIBLE);
        this.zeroProgress.setVisibility(GONE);
        this.checkZeroView.setVisibility(GONE);

        if (!answerWasIntended) {
            this.checkView.setVisibility(GONE);
        } else {
            this.checkView.setVisibility(VISIBLE);
        }
    }

    /**
     * An intended answer gets the zero-bar check image, and the regular check is hidden in both
     * cases.
     */
    public void setAnswerProgressZero(boolean answerWasIntended) {
        this.percentageProgress.setVisibility(GONE);
        this.zeroProgress.setVisibility(VISIBLE);

        if (answerWasIntended) {
            this.checkView.setVisibility(GONE);
            this.checkZeroView.setVisibility(VISIBLE);
        } else {
            this.checkView.setVisibility(GONE);
            this.checkZeroView.setVisibility(GONE);
        }
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    public void setHasCheck(boolean hasCheck) {
        this.hasCheck = hasCheck;
    }
}
