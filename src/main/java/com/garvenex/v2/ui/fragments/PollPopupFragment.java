/*
 * Shows one poll question in a popup, with a radio button per answer, an optional countdown, and
 * an overlay layer for time-up and other messages. onCreate reads the question and an is-last flag
 * from the arguments, and starts the countdown only if setTimerEnabled(true) was called before.
 * Checking an answer stores its letter in selectedOption and sends a single QuestionResponse to
 * the host's PollCallback, captured in onAttach. Further checks send nothing until
 * showDoneOrNextButton clears responseSubmitted. When time runs out, or displayMessage or
 * showTimeUp is called, the overlay covers the question and the answers are disabled. The activity
 * is then finished, or the callback is asked for the next question.
 */
package com.garvenex.v2.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garvenex.android.R;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import unnamed.BaseFragment;
import unnamed.ImageLoader;
import unnamed.LocaleProvider;
import unnamed.PollAnswer2;
import unnamed.Poll2;
import unnamed.QuestionResponse;
import androidx.core.content.res.ResourcesCompat;
import unnamed.GarveNexUtils;
import androidx.core.content.ContextCompat;

/**
 * The PollPopupFragment holds the content and logic to support the display of single poll questions as popups.
 */

public class PollPopupFragment extends BaseFragment {
    @BindView(R.id.txt_vw_popup_poll_question) public AppCompatTextView mTxtVwPopupPollQuestion;
    @BindView(R.id.radio_group_popup_poll) public RadioGroup mRadioGroupPopupPoll;
    @BindView(R.id.lin_lay_container) public LinearLayout mLinLayContainer;
    @BindView(R.id.txt_vw_question_timer) public TextView mTxtVwQuestionTimer;
    @BindView(R.id.btn_clear_poll) public Button mBtnClearPoll;
    @BindView(R.id.btn_done_poll) public Button mBtnDonePoll;
    @BindView(R.id.btn_next_poll) public Button mBtnNextPoll;
    @BindView(R.id.root_vw) public ConstraintLayout mRootVw;
    @BindView(R.id.img_vw_poll_img) public ImageView mImgVwPollImg;
    @BindView(R.id.progress_bar_done) public ProgressBar mDoneProgressBar;
    @BindView(R.id.txt_vw_answered) public TextView mAnsweredTxtVw;
    @BindView(R.id.const_lay_question_layer) public View mQuestionLayer;
    @BindView(R.id.live_poll_scroll_vw) public View mAnswersScrollView;
    @BindView(R.id.const_lay_question_container_popup) public View mPopupContainer;
    @BindView(R.id.txt_vw_time_up) public TextView mTxtVwTimeUp;
    @BindView(R.id.btn_done_poll_time_up) public Button btnDonePollTimeUp;
    @BindView(R.id.btn_next_poll_time_up) public Button btnNextPollTimeUp;
    /**
     * Id copied into every response; it comes from setPollId, not from the arguments.
     */
    public String pollId;
    /**
     * Letter of the checked answer (A, B, C...), or null when no answer is checked.
     */
    public String selectedOption;
    public Poll2 popupQuestion;
    /**
     * Milliseconds left on the countdown, written on each tick and sent with the response. It
     * stays 0 unless a timer ticks or updateTimeLeft is called.
     */
    public long timeLeft;
    /**
     * Blocks a second response for the same question; only showDoneOrNextButton sets it back to
     * false.
     */
    public boolean responseSubmitted;
    public PollCallback listener;
    /**
     * Created at most once by startCountdown, and cancelled when a message overlay appears or the
     * view is destroyed.
     */
    public CountDownTimer timer;
    public Unbinder unbinder;
    /**
     * Created by showTimeUp to close the activity after a delay. Its pending callbacks are cleared
     * by both time-up buttons and by onDestroyView.
     */
    public Handler handler;
    /**
     * Read only in onCreate, so it has to be set before the fragment is created.
     */
    public boolean timerEnabled;
    /**
     * Kept so that onDestroyView can remove the same instance that addLayoutListener registered.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;


    /**
     * Shared check listener for every answer button. It recolours the button (orange when checked,
     * white when not) and keeps selectedOption in step with the check state.
     */
    private void updateAnswerSelection(CompoundButton discountButton, boolean isSelected) {
        final int color = ContextCompat.getColor(
                discountButton.getContext(),
                isSelected ? R.color.orange : R.color.white);

        discountButton.setTextColor(color);

        final int index = mRadioGroupPopupPoll.indexOfChild(discountButton);

        // answers are tagged A, B, C... by their position in the group
        final String option = String.valueOf((char) (65 + index));

        // Only the checked side records and submits; submitResponse ignores repeats until
        // responseSubmitted is reset. Unchecking the recorded answer clears the selection.
        if (isSelected) {
            selectedOption = option;
            submitResponse();
        } else if (option.equals(selectedOption)) {
            selectedOption = null;
        }
    }

    /**
     * Called by the host once a response is handled. Clearing responseSubmitted lets the next
     * check submit again, and exactly one of Done or Next is shown. Does nothing while the
     * fragment is not ready.
     */
    public void showDoneOrNextButton(boolean isLast) {
        if (!GarveNexUtils.isFragmentReady(this)) {
            return;
        }
        responseSubmitted = false;
        if (isLast) {
            mBtnDonePoll.setVisibility(View.VISIBLE);
            mBtnNextPoll.setVisibility(View.GONE);
        } else {
            mBtnNextPoll.setVisibility(View.VISIBLE);
            mBtnDonePoll.setVisibility(View.GONE);
        }
    }

    public void setPollId(String id) {
        pollId = id;
    }

    /**
     * Static helper the countdown's onTick uses to store the remaining milliseconds on the
     * fragment; it returns the value it stored.
     */
    public static long updateTimeLeft(PollPopupFragment fragment, long timeLeft) {
        fragment.timeLeft = timeLeft;
        return timeLeft;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host that implements PollCallback becomes the listener; any other host leaves
        // listener null.
        if (context instanceof PollCallback) {
            this.listener = (PollCallback) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, popupQuestion stays null; onCreateView then reads it with no check.
        if (getArguments() != null) {
            popupQuestion = getArguments().getParcelable("popupPollQuestionKey");

            boolean isLast = getArguments().getBoolean("is_last_question");

            // The countdown starts before the view exists, which is why onTick and onFinish check
            // isFragmentReady before touching views.
            if (timerEnabled) {
                startCountdown(isLast);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.layout_pollpopup_item, container, false);

        // Binding has to happen before any @BindView field below is used; the Unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, root);

        mTxtVwPopupPollQuestion.setText(popupQuestion.getQuestion());

        addAnswerButtons((discountButton, isSelected) -> updateAnswerSelection(discountButton, isSelected));

        TextView textView = root.findViewById(R.id.txt_vw_popup_poll_question);
        // Lets a long question scroll inside its own text view.
        textView.setMovementMethod(new ScrollingMovementMethod());

        loadQuestionImage(textView);

        addLayoutListener();

        return root;
    }

    @Override
    public void onDestroyView() {
        // The timer and the delayed close are stopped here so they cannot run against views that
        // unbind() is about to null.
        if (timer != null) {
            timer.cancel();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // The view is already detached here, so the listener is removed from the window's
        // observer, which took it over when the view was attached.
        if (layoutListener != null) {
            requireActivity().getWindow().getDecorView().getViewTreeObserver()
                    .removeOnGlobalLayoutListener(layoutListener);
        }
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        this.listener = null;
        super.onDetach();
    }

    /**
     * Caps the answers scroll view at the root height minus 264dp. For example, with a 1000px root
     * at density 2, the cap is 1000 - 528 = 472px. A 300px radio group keeps 300, and a 600px
     * group gets 472. It runs on every global layout and skips the work while the fragment is not
     * ready.
     */
    private void adjustAnswersHeight() {
        if (GarveNexUtils.isFragmentReady(this)) {
            ViewGroup.LayoutParams layoutParams = mAnswersScrollView.getLayoutParams();
            final float rootHeight = mRootVw.getHeight() - GarveNexUtils.dpToPx(getHostActivity(), 264);

            if (mRadioGroupPopupPoll.getHeight() < rootHeight) {
                layoutParams.height = mRadioGroupPopupPoll.getHeight();
            } else {
                layoutParams.height = (int) rootHeight;
            }
        }
    }

    /**
     * With an image request, the loader fills the image view. Without one, the image is hidden and
     * the question aligns to the view's start.
     */
    public final void loadQuestionImage(TextView textView) {
        if (popupQuestion.getImageRequest() != null) {
            ImageLoader.getInstance().load(mImgVwPollImg, popupQuestion.getImageRequest(), null);
        } else {
            mImgVwPollImg.setVisibility(View.GONE);
            textView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        }
    }

    public final void addLayoutListener() {
        // The listener goes on the radio group's observer; the reference is kept so it can be
        // removed later.
        if (mRadioGroupPopupPoll.getViewTreeObserver() != null) {
            layoutListener = this::adjustAnswersHeight;
            mRadioGroupPopupPoll.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    @OnClick(R.id.btn_done_poll)
    public void onDoneBtnClicked() {
        // Finishing the activity closes the popup; the transition sets the slide animation used on
        // exit.
        requireActivity().finish();
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @OnClick(R.id.btn_next_poll)
    public void onNextBtnClicked() {
        listener.onNextRequested();
    }

    /**
     * Sends at most once until responseSubmitted is reset. The flag is set before connectivity is
     * checked, so an offline attempt also counts as sent. On Wi-Fi with a listener, the response
     * goes to onResponseReady. Off Wi-Fi, the offline error goes through notifyError. On Wi-Fi
     * with no listener, nothing is sent or reported.
     */
    public void submitResponse() {
        if (!responseSubmitted) {
            responseSubmitted = true;
            QuestionResponse response = new QuestionResponse();
            response.setId(pollId);
            response.setQuestionId(popupQuestion.getId());
            response.setResponseTag(selectedOption);
            response.setTimeLeft(timeLeft);
            if (listener != null && GarveNexUtils.isOnWifi()) {
                listener.onResponseReady(response);
            } else if (!GarveNexUtils.isOnWifi()) {
                notifyError(getString(R.string.msg_error_offline));
            }
        }
    }

    public void showMessage(final String message, boolean isLast) {
        displayMessage(message, isLast);
    }

    public final void notifyError(String errorMessage) {
        if (listener != null) {
            listener.onError(errorMessage);
        }
    }

    private void closeActivity() {
        requireActivity().finish();
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Builds and starts the timer only when none exists, so repeated calls do nothing. It runs for
     * the question's time to respond in milliseconds and ticks once per second.
     */
    public void startCountdown(boolean isLast) {
        if (timer == null) {
            int countDownBarColor = ContextCompat.getColor(getContext(), R.color.orange);
            int countDownWhiteColor = ContextCompat.getColor(getContext(), R.color.android_grey4);
            timer = new CountDownTimer(popupQuestion.getTimeToRespond(), 1000L) {
                DateTime start = new DateTime(DateTimeZone.UTC);

                @Override
                public void onTick(long timeLeft) {
                    if (!GarveNexUtils.isFragmentReady(PollPopupFragment.this)) {
                        return;
                    }
                    PollPopupFragment.updateTimeLeft(PollPopupFragment.this, timeLeft);
                    // Splits the milliseconds for display. For example, 75000 ms gives 75 s, then
                    // 1 min and 15 s, shown as "01:15".
                    long seconds = timeLeft / 1000;
                    long minutes = seconds / 60;
                    seconds = seconds - (minutes * 60);
                    mTxtVwQuestionTimer.setText(String.format(LocaleProvider.getLocale(), "%02d:%02d", minutes, seconds));
                    // The remaining time is read as a UTC instant so that minute-of-hour and
                    // second-of-minute split it. 75000 ms gives minute 1 and second 15, so the
                    // text is grey; at 60000 ms it turns orange, and at 9000, 7000, 5000... ms it
                    // flashes orange.
                    final DateTime updated = start.withMillis(timeLeft);
                    start = updated;
                    int currentMinutes = updated.getMinuteOfHour();
                    int currentSeconds = updated.getSecondOfMinute();
                    // highlight each full minute, then blink during the last ten seconds
                    if (currentMinutes != 0) {
                        if (currentSeconds == 0) {
                            mTxtVwQuestionTimer.setTextColor(countDownBarColor);
                        } else {
                            mTxtVwQuestionTimer.setTextColor(countDownWhiteColor);
                        }
                    } else if (currentSeconds < 10 && currentSeconds % 2 != 0) {
                        mTxtVwQuestionTimer.setTextColor(countDownBarColor);
                    } else {
                        mTxtVwQuestionTimer.setTextColor(countDownWhiteColor);
                    }
                }

                @Override
                public void onFinish() {
                    if (GarveNexUtils.isFragmentReady(PollPopupFragment.this)) {
                        // Shows the time-up text with Done or Next. If the overlay is already
                        // visible, displayMessage finishes the activity instead.
                        PollPopupFragment.displayMessageFrom(PollPopupFragment.this, PollPopupFragment.this.getString(R.string.lbl_time_up), isLast);
                    }
                }
            };
            timer.start();
        }
    }

    /**
     * Adds one radio button per answer, skipping null or empty answers without advancing index.
     * Each button whose index differs from the last list position gets a 30dp bottom margin.
     */
    public final void addAnswerButtons(CompoundButton.OnCheckedChangeListener listener) {
        int index = 0;
        for (PollAnswer2 answer : popupQuestion.getAnswers()) {
            if (answer == null || answer.getAnswer() == null || answer.getAnswer().isEmpty()) {
                continue;
            }
            final AppCompatRadioButton answerButton = createAnswerButton(listener, answer);
            final RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (index != popupQuestion.getAnswers().size() - 1) {
                layoutParams.bottomMargin = (int) GarveNexUtils.dpToPx(getContext(), 30);
            }
            mRadioGroupPopupPoll.addView(answerButton, layoutParams);
            index++;
        }
    }

    @NonNull
    public final AppCompatRadioButton createAnswerButton(CompoundButton.OnCheckedChangeListener listener, PollAnswer2 answer) {
        // Wrapping the context applies PollAnswerStyle to the button created from it.
        ContextThemeWrapper context = new ContextThemeWrapper(getContext(), R.style.PollAnswerStyle);
        AppCompatRadioButton button = new AppCompatRadioButton(context);
        button.setOnCheckedChangeListener(listener);
        // For right-to-left locales, the answer text and the upper-cased tag swap places in the
        // same format string.
        if (GarveNexUtils.isRtlLocale()) {
            button.setText(getString(R.string.lbl_discount_short, answer.getAnswer(), answer.getTag().toUpperCase()));
        } else {
            button.setText(getString(R.string.lbl_discount_short, answer.getTag().toUpperCase(), answer.getAnswer()));
        }
        button.setTextColor(ContextCompat.getColor(button.getContext(), R.color.garvenex_edit_text_hint));
        button.setButtonDrawable(R.drawable.poll_radio_selector);
        button.setTypeface(ResourcesCompat.getFont(requireActivity(), R.font.roboto_medium));
        return button;
    }

    @OnClick(R.id.btn_clear_poll)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_clear_poll:
                // clearCheck unchecks the checked button, and that button's listener then sets
                // selectedOption back to null.
                mRadioGroupPopupPoll.clearCheck();
                break;
        }
    }

    /**
     * Disables the group and every answer button so that no new check can trigger a submit.
     */
    public final void disableAnswers() {
        if (mRadioGroupPopupPoll != null) {
            mRadioGroupPopupPoll.setEnabled(false);

            for (int i = 0; i < mRadioGroupPopupPoll.getChildCount(); i++) {
                mRadioGroupPopupPoll.getChildAt(i).setEnabled(false);
            }
        }
    }

    public static void displayMessageFrom(PollPopupFragment fragment, String message, boolean isLast) {
        fragment.displayMessage(message, isLast);
    }

    public final void displayMessage(final String message, boolean isLast) {
        // A second message while the overlay is already showing closes the activity instead of
        // replacing the text. Otherwise the timer stops, the text and the Done or Next button are
        // set, the overlay is shown, and the answers are locked.
        if (mQuestionLayer.getVisibility() == View.VISIBLE && getHostActivity() != null) {
            getHostActivity().finish();
            requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            return;
        }
        if (timer != null) {
            timer.cancel();
        }
        mTxtVwTimeUp.setText(message);
        setTimeUpButtons(isLast);
        mQuestionLayer.setVisibility(View.VISIBLE);
        disableAnswers();
    }

    /**
     * The overlay shows "skipped" when nothing was chosen and "time up" otherwise, with no
     * buttons. Whether or not the overlay was already visible, the activity closes after 1500 ms.
     */
    public void showTimeUp(boolean isLast) {
        if (timer != null) {
            timer.cancel();
        }

        if (mQuestionLayer.getVisibility() != View.VISIBLE) {
            mQuestionLayer.setVisibility(View.VISIBLE);
            disableAnswers();
            if (selectedOption == null) {
                mTxtVwTimeUp.setText(getString(R.string.lbl_skipped_question));
            } else {
                mTxtVwTimeUp.setText(getString(R.string.lbl_time_up));
            }
            btnDonePollTimeUp.setVisibility(View.GONE);
            btnNextPollTimeUp.setVisibility(View.GONE);
        }

        // A new Handler replaces any earlier one. Only this latest one is cleared by the buttons
        // and by onDestroyView.
        handler = new Handler();
        handler.postDelayed(() -> closeActivity(), 1500);
    }

    public final void setTimeUpButtons(boolean isLast) {
        if (isLast) {
            btnDonePollTimeUp.setVisibility(View.VISIBLE);
            btnNextPollTimeUp.setVisibility(View.GONE);
        } else {
            btnDonePollTimeUp.setVisibility(View.GONE);
            btnNextPollTimeUp.setVisibility(View.VISIBLE);
        }
    }

    public Poll2 getPopupQuestion() {
        return popupQuestion;
    }

    public void onPollDismissed() {
    }

    public void setTimerEnabled(boolean timerEnabled) {
        this.timerEnabled = timerEnabled;
    }

    @OnClick(R.id.btn_done_poll_time_up)
    public void onDonePollTimeUpClicked() {
        // Cancels the pending automatic close before finishing, so the close does not run twice.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        requireActivity().finish();
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @OnClick(R.id.btn_next_poll_time_up)
    public void onNextPollTimeUpClicked() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        listener.onNextRequested();
    }

    public interface PollCallback {
        void onResponseReady(QuestionResponse response);

        void onError(String errorMessage);

        void onNextRequested();
    }

}
