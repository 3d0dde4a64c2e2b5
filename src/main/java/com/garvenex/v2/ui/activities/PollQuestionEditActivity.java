/*
 * Lets a user create, edit, view or duplicate one poll question: its text, optional image, answer
 * list, correct answer and two hour/minute/second timers (time to respond and expiry). The
 * activity is the view for PollEditPresenterImpl: user actions go to the presenter, and the
 * presenter calls back through PollEditView and PollAnswerListener methods such as showPoll,
 * setAnswers, refreshCorrectAnswers and setTimerValues. The "create_config" extra picks the mode,
 * which sets the visible buttons and whether a poll arrives in "poll_question_key". Results go
 * back to the caller as RESULT_OK intents whose "operation" extra names the action.
 */
package com.garvenex.v2.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.widget.TimeNumberPicker;
import com.garvenex.v2.widget.TimerViewWidget;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import androidx.appcompat.app.AlertDialog;
import unnamed.AnswerListAdapter;
import unnamed.BaseActivity;
import androidx.core.content.ContextCompat;
import unnamed.ImageLoader;
import unnamed.LocaleProvider;
import unnamed.MediaType;
import unnamed.PollAnswer;
import unnamed.PollAnswer2;
import unnamed.PollAnswerListener;
import unnamed.PollData;
import unnamed.PollEditPresenterImpl;
import unnamed.PollEditView;
import unnamed.Poll;
import unnamed.TimeTriple;
import unnamed.TimerDialogClickListener;
import unnamed.GarveNexUtils;

public class PollQuestionEditActivity extends BaseActivity implements PollEditView, PollAnswerListener {
    /**
     * Pads whole numbers to two digits, so 1 becomes "01" and 15 stays "15"; the three strings
     * below are the default timer texts built with it.
     */
    public final DecimalFormat twoDigitFormat = new DecimalFormat("00");
    public final String zeroTime = twoDigitFormat.format(0L);
    public final String oneMinute = twoDigitFormat.format(1L);
    public final String fifteenMinutes = twoDigitFormat.format(15L);
    public ArrayAdapter<String> correctAnswerAdapter;
    public AnswerListAdapter answerAdapter;
    public PollEditPresenterImpl presenter;
    public Poll poll;
    @BindView(R.id.txt_vw_poll_question_edit_question)
    public TextView mTxtVwPollQuestionEditQuestion;
    @BindView(R.id.con_lay_poll_question_edit_rootvw)
    public LinearLayout mConLayPollQuestionEditRootvw;
    @BindView(R.id.rec_vw_poll_question_edit_question)
    public RecyclerView mRecVwPollQuestion;
    @BindView(R.id.content_loading_question_container)
    public View mLoading;
    @BindView(R.id.spinner_correct_answer)
    public AppCompatSpinner mSpinnerCorrectAnswer;
    @BindView(R.id.btn_garbage)
    public ImageButton mBtnGarbage;
    @BindView(R.id.btn_cancel_right)
    public AppCompatButton mBtnCancelRight;
    @BindView(R.id.btn_done)
    public AppCompatButton mBtnDone;
    @BindView(R.id.btn_cancel)
    public AppCompatButton mBtnCancel;
    @BindView(R.id.btn_save)
    public AppCompatButton mBtnSave;
    @BindView(R.id.btn_publish)
    public AppCompatButton mBtnPublish;
    @BindView(R.id.btn_duplicate)
    public AppCompatButton mBtnDuplicate;
    @BindView(R.id.txt_vw_spinner_value)
    public AppCompatTextView mTxtVwSpinnerValue;
    @BindView(R.id.timer_widget_expiry)
    public TimerViewWidget mTimerWidgetValueExpiry;
    @BindView(R.id.timer_widget_time_to_response)
    public TimerViewWidget mTimerWidgetValueTimeToResponse;
    @BindView(R.id.rl_poll_question_container)
    public RelativeLayout questionContainer;
    @BindView(R.id.rl_lay_spinner_container)
    public View mAnswerContainer;
    @BindView(R.id.ed_txt_poll_question)
    public AppCompatEditText mEdTxtPollQuestion;
    @BindView(R.id.img_vw_camera_icon)
    public ImageView mCameraIcon;
    @BindView(R.id.img_vw_poll_question_image)
    public ImageView mPollImage;
    @BindView(R.id.poll_image_container)
    public View mPollImageContainer;
    @BindView(R.id.scroll_vw_poll_question_container)
    public ScrollView mScrollViewQUestionContainer;
    /**
     * Mode string from the "create_config" extra; it is passed to the presenter on save and
     * publish.
     */
    public String pollMode;
    /**
     * Image source chooser, built lazily on first use and then reused.
     */
    public AlertDialog imageDialog;
    /**
     * Set by lockPollEditing; while true, loaded answers are not editable and the correct-answer
     * anchor gets no click listener.
     */
    public boolean readOnly;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order below matters: both adapters must exist before initViews attaches
        // answerAdapter and builds the presenter, and the presenter must exist before
        // initFromIntent asks it to load a poll. The spinner is set up after the mode so readOnly
        // is already known when it decides whether to wire the anchor click.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_poll_question_edit_activity);
        ButterKnife.bind(this);

        answerAdapter = new AnswerListAdapter(this);
        correctAnswerAdapter =
                new ArrayAdapter<>(this, R.layout.layout_answer_spinner_item);

        initViews();
        initFromIntent();
        setupCorrectAnswerSpinner();


        // The Done action with raw single-line text input gives a Done key; onEditorAction handles
        // it.
        mEdTxtPollQuestion.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mEdTxtPollQuestion.setRawInputType(InputType.TYPE_CLASS_TEXT);
        mEdTxtPollQuestion.setOnEditorActionListener(this::onEditorAction);
        questionContainer.setOnFocusChangeListener(this::onQuestionFocusChanged);
    }

    @Override
    public void onDestroy() {
        // The presenter is told before the activity's own teardown runs.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onError(String error) {
        showSnackbar(mConLayPollQuestionEditRootvw, error);
    }

    @OnClick({R.id.btn_garbage, R.id.btn_cancel, R.id.btn_publish, R.id.btn_save, R.id.btn_done, R.id.btn_duplicate, R.id.btn_cancel_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_garbage:
                // A delete result is only sent when the presenter holds an edited poll; the poll
                // returned is the one read from the intent. Otherwise the activity just closes
                // without setting a result.
                if (presenter.getEditedPoll() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("operation", "deleted");
                    intent.putExtra("poll_question_key", poll);
                    setResult(Activity.RESULT_OK, intent);
                }
                finish();
                break;
            case R.id.btn_cancel_right:
            case R.id.btn_cancel:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.btn_publish:
                onPublishClick();
                break;
            case R.id.btn_save:
                onSaveClick();
                break;
            // Done closes without setting a result.
            case R.id.btn_done:
                finish();
                break;
            case R.id.btn_duplicate:
                onDuplicateClick();
                break;
        }
    }

    @Override
    public void showLoading() {
        // Presenter callbacks may come off the main thread, so view changes are posted to the UI
        // thread.
        runOnUiThread(() ->
        {
            showLoadingView();
        });
    }

    private void showLoadingView() {
        mLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        PollQuestionEditActivity.this.runOnUiThread(() -> {
            hideLoadingView();
        });
    }

    private void hideLoadingView() {
        mLoading.setVisibility(View.GONE);
    }

    @Override
    public void onAddAnswerClick(PollAnswer answer) {
        // Flags the answer as new before it is added to the list.
        answer.setNew(true);
        answerAdapter.addItem(answer);
    }

    @Override
    public void onAnswerSubmitted(final PollAnswer answer) {
        // The presenter gets both the answer's index and the current list size, e.g. index 2 of 4
        // answers.
        final int answerPosition = answerAdapter.indexOf(answer);
        presenter.editAnswer(answer, answerPosition,
                answerAdapter.getItems().size());
    }

    /**
     * Disables the image container, the question text, the correct-answer value and both timer
     * widgets, and marks the screen read-only. Call it before a poll is bound, because
     * buildAnswers reads readOnly to set each answer's editable flag.
     */
    public final void lockPollEditing() {
        mPollImageContainer.setEnabled(false);
        mTxtVwPollQuestionEditQuestion.setEnabled(false);
        mTxtVwSpinnerValue.setEnabled(false);
        mTimerWidgetValueExpiry.setEnabled(false);
        mTimerWidgetValueTimeToResponse.setEnabled(false);
        readOnly = true;
    }

    @Override
    public void onAddAnswer() {
        // Hands the whole current answer list to the presenter.
        presenter.saveAnswers(answerAdapter.getItems());
    }

    @Override
    public void openCamera() {
        // Request code 130 is matched in onActivityResult, where the camera result goes to the
        // presenter.
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("video", false);
        intent.putExtra("hide_privacy", true);
        intent.putExtra("hide_share_with", true);
        intent.putExtra("hide_caption", true);
        intent.putExtra("hide_set_as_profile", true);
        intent.putExtra("single_photo_key", true);

        startActivityForResult(intent, 130);
    }

    @Override
    public void showPoll(Poll poll) {
        // Binding runs on the UI thread and hides the loading view first.
        runOnUiThread(() -> loadPollOnUi(poll));
    }

    private void loadPollOnUi(Poll poll) {
        hideLoading();
        bindPoll(poll);
    }

    /**
     * The spinner stays invisible and is opened through the mAnswerContainer anchor; the chosen
     * label is copied into mTxtVwSpinnerValue. Spinner position p maps to answer index p - 1, so
     * position 3 selects the third answer (index 2).
     */
    public final void setupCorrectAnswerSpinner() {
        mSpinnerCorrectAnswer.setVisibility(View.INVISIBLE);
        mSpinnerCorrectAnswer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "no correct answer" entry, the answers follow it
                if (position == 0) {
                    presenter.clearCorrectAnswer(answerAdapter.getItems());
                } else {
                    presenter.setCorrectAnswer(answerAdapter.getItems(), answerAdapter.getItem(position - 1));
                }
                setSpinnerText(correctAnswerAdapter.getItem(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Having no selection is treated the same as choosing the "no correct answer"
                // entry.
                presenter.clearCorrectAnswer(answerAdapter.getItems());
            }
        });
        mSpinnerCorrectAnswer.setAdapter(correctAnswerAdapter);

        if (!readOnly) {
            mAnswerContainer.setOnClickListener(this::onCorrectSpinnerAnchorClick);
        }
    }

    private void onCorrectSpinnerAnchorClick(View view) {
        // Opens the invisible spinner's drop-down as if it had been tapped.
        mSpinnerCorrectAnswer.performClick();
    }

    /**
     * Each mode shows its own set of buttons. View and duplicate lock editing before loading the
     * poll so the loaded answers come out read-only; edit loads an editable poll; create loads
     * nothing and fills in default timers. Any other mode string shows none of these buttons.
     */
    public final void setupMode(final String mode) {
        pollMode = mode;
        switch (pollMode) {
            case "view_poll":
                mBtnGarbage.setVisibility(View.VISIBLE);
                mBtnDone.setVisibility(View.VISIBLE);
                lockPollEditing();
                loadPollFromIntent();
                break;
            case "create_poll":
                mBtnCancel.setVisibility(View.VISIBLE);
                mBtnSave.setVisibility(View.VISIBLE);
                mBtnPublish.setVisibility(View.VISIBLE);
                setDefaultTimers();
                break;
            case "edit_poll":
                mBtnCancelRight.setVisibility(View.VISIBLE);
                mBtnGarbage.setVisibility(View.VISIBLE);
                mBtnPublish.setVisibility(View.VISIBLE);
                mBtnSave.setVisibility(View.VISIBLE);
                loadPollFromIntent();
                break;
            case "duplicate_poll":
                mBtnDuplicate.setVisibility(View.VISIBLE);
                mBtnGarbage.setVisibility(View.VISIBLE);
                mBtnDone.setVisibility(View.VISIBLE);
                // In duplicate mode the Done button is relabelled Cancel but still only closes the
                // screen.
                mBtnDone.setText(R.string.cancel);
                lockPollEditing();
                loadPollFromIntent();
                break;
        }
    }
    public final void loadPollFromIntent() {
        // The incoming poll is kept in this field, and the delete result sends this same object
        // back. The loading view stays up until showPoll binds the result.
        poll = getIntent().getParcelableExtra("poll_question_key");
        showLoading();
        presenter.loadPoll(poll);
    }

    public final void initFromIntent() {
        // Listeners are installed in every mode, before any poll is loaded.
        setupListeners();
        if (getIntent() != null) {
            final String pollMode = getIntent().getStringExtra("create_config");
            setupMode(pollMode);
        }
    }

    public final void initViews() {
        mRecVwPollQuestion.setLayoutManager(new LinearLayoutManager(this));
        mRecVwPollQuestion.setAdapter(answerAdapter);
        // The "placeId" extra is passed to the presenter, which is then started and asked for its
        // initial data.
        String place_id = getIntent().getStringExtra("placeId");
        presenter = new PollEditPresenterImpl(this,place_id);
        presenter.start();
        presenter.loadInitialData();
    }

    public final void setupListeners() {
        mEdTxtPollQuestion.setOnFocusChangeListener((view, hasFocus) -> onQuestionFocusLost(view, hasFocus));
        mTxtVwPollQuestionEditQuestion.setOnClickListener(this::showQuestionEditor);
        mTimerWidgetValueExpiry.setOnClickListener(timerClickListener(mTimerWidgetValueExpiry));
        mTimerWidgetValueTimeToResponse.setOnClickListener(timerClickListener(mTimerWidgetValueTimeToResponse));
        mPollImageContainer.setOnClickListener(this::onPollImageClick);
    }

    /**
     * New polls default to 00:01:00 to respond and 00:15:00 until expiry.
     */
    public final void setDefaultTimers() {
        mTimerWidgetValueTimeToResponse.getTxtVwValueTimeToResponseHour().setText(zeroTime);
        mTimerWidgetValueTimeToResponse.getTxtVwValueTimeToResponseMinute().setText(oneMinute);
        mTimerWidgetValueTimeToResponse.getTxtVwValueTimeToResponseSecond().setText(zeroTime);
        mTimerWidgetValueExpiry.getTxtVwValueTimeToResponseHour().setText(zeroTime);
        mTimerWidgetValueExpiry.getTxtVwValueTimeToResponseMinute().setText(fifteenMinutes);
        mTimerWidgetValueExpiry.getTxtVwValueTimeToResponseSecond().setText(zeroTime);
    }

    /**
     * Builds one click listener per widget so the timer dialog knows which widget's fields to read
     * and update.
     */
    public final View.OnClickListener timerClickListener(TimerViewWidget timerWidget) {
        return v -> {
            showTimerDialog(timerWidget, v);
        };
    }

    private void onQuestionFocusLost(View view, boolean hasFocus) {
        // On losing focus, a question that is blank or only spaces keeps the editor visible;
        // otherwise the text is shown read-only in its scroll view.
        if (!hasFocus) {
            if (mEdTxtPollQuestion.getText() == null || mEdTxtPollQuestion.getText().toString().trim().isEmpty()) {
                return;
            }
            final String question = mEdTxtPollQuestion.getText().toString();
            showQuestionText(question);
        }
    }

    /**
     * The editor and the read-only text view swap visibility; the text view shows its content
     * inside the scroll view.
     */
    public final void showQuestionText(final String question) {
        mEdTxtPollQuestion.setVisibility(View.GONE);
        mTxtVwPollQuestionEditQuestion.setText(question);
        mScrollViewQUestionContainer.setVisibility(View.VISIBLE);
        mTxtVwPollQuestionEditQuestion.setVisibility(View.VISIBLE);
    }

    /**
     * The reverse swap: the editor comes back and the text and its scroll view are hidden.
     */
    private void showQuestionEditor(View view) {
        mEdTxtPollQuestion.setVisibility(View.VISIBLE);
        mTxtVwPollQuestionEditQuestion.setVisibility(View.GONE);
        mScrollViewQUestionContainer.setVisibility(View.GONE);
    }

    @Override
    public void refreshCorrectAnswers() {
        // Options come from the presenter; entry 0 is the "no correct answer" label and the
        // answers follow it, matching the spinner's position mapping.
        correctAnswerAdapter.clear();
        correctAnswerAdapter.addAll(presenter.getCorrectAnswerOptions());
        correctAnswerAdapter.notifyDataSetChanged();
    }

    private void onPollImageClick(View view) {
        showImageDialog();
    }

    public final void showImageDialog() {
        if (imageDialog == null) {
            createImageDialog();
        }
        imageDialog.show();
    }

    @Override
    public void onAddImageClick() {
        // Needs Wi-Fi first; with Wi-Fi but no storage permission nothing happens here.
        if (!GarveNexUtils.isOnWifi()) {
            showSnackbar(mConLayPollQuestionEditRootvw, getString(R.string.msg_error_offline), null);
        } else if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) pickImage();
    }

    private void undoDeleteAnswer(PollAnswer answer, int position, View view) {
        // deleteAnswer inserts the answer back at the given position and syncs the list with the
        // presenter.
        deleteAnswer(answer, position);
    }

    public final void showUndoSnackbar(final PollAnswer answer, final int position) {
        // A position of -1 gets no snackbar, so no undo is offered.
        if (position != -1) {
            Snackbar snackbar = Snackbar.make(mConLayPollQuestionEditRootvw, R.string.msg_info_answer_deleted, Snackbar.LENGTH_SHORT);
            snackbar.setAction(R.string.btn_undo, view -> undoDeleteAnswer(answer, position, view));
            snackbar.show();
        }
    }

    // Puts the answer back at the given position in the list
    public final void deleteAnswer(PollAnswer answer, int position) {
        // The adapter changes first so syncAnswers sends the restored list.
        answerAdapter.insertItem(position, answer);
        syncAnswers();
    }

    @Override
    public void onAnswerDelete(final PollAnswer answer, int position) {
        // If a correct answer is removed, the correct-answer choice is cleared before the list is
        // synced. The snackbar gets the received position plus one, so a position of 0 becomes 1.
        answerAdapter.removeItem(answer);
        if (answer.isCorrect()) {
            resetCorrectAnswer(answer);
        }
        syncAnswers();
        showUndoSnackbar(answer, position + 1);
        GarveNexUtils.hideKeyboard(this);
    }

    @Override
    public void onAnswerSelected(PollAnswer answer) {
        // The spinner is moved to match the chosen answer, one past its list index because
        // position 0 is the "no correct answer" entry; the answer at index 1 selects spinner entry
        // 2. setSelection also fires the spinner listener, which sets the correct answer again.
        presenter.setCorrectAnswer(answerAdapter.getItems(), answer);
        setSpinnerText(correctAnswerAdapter.getItem(answerAdapter.indexOf(answer) + 1));
        mSpinnerCorrectAnswer.setSelection((answerAdapter.indexOf(answer) + 1));
    }

    public final void syncAnswers() {
        presenter.updateAnswers(answerAdapter.getItems());
    }

    @Override
    public void setTimerValues(TimeTriple time, TimeTriple timeExpiry) {
        // TimeTriple holds seconds in the first id, minutes in the second and hours in the third;
        // %02d pads them, so 5 minutes shows as "05".
        Locale locale = LocaleProvider.getLocale();
        mTimerWidgetValueExpiry.getTxtVwValueTimeToResponseHour()
                .setText(String.format(locale, "%02d", timeExpiry.getThirdId()));
        mTimerWidgetValueExpiry.getTxtVwValueTimeToResponseMinute()
                .setText(String.format(locale, "%02d", timeExpiry.getSecondId()));
        mTimerWidgetValueExpiry.getTxtVwValueTimeToResponseSecond()
                .setText(String.format(locale, "%02d", timeExpiry.getFirstId()));
        mTimerWidgetValueTimeToResponse.getTxtVwValueTimeToResponseHour()
                .setText(String.format(locale, "%02d", time.getThirdId()));
        mTimerWidgetValueTimeToResponse.getTxtVwValueTimeToResponseMinute()
                .setText(String.format(locale, "%02d", time.getSecondId()));
        mTimerWidgetValueTimeToResponse.getTxtVwValueTimeToResponseSecond()
                .setText(String.format(locale, "%02d", time.getFirstId()));
    }

    public final void createImageDialog() {
        // Option 0 is the camera and option 1 the gallery; onImageSourceSelected relies on this
        // order.
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        final String[] options = {getString(R.string.btn_from_camera), getString(R.string.btn_from_gallery)};
        alertDialogBuilder.setTitle(R.string.pick_image_intent_chooser_title);
        alertDialogBuilder.setItems(options, (dialog, which) -> onImageSourceSelected(dialog, which));
        imageDialog = alertDialogBuilder.create();
    }

    public final boolean collectPollData() {
        // Clearing focus first runs onQuestionFocusLost, so a question still being typed is
        // switched to its read-only display. The timer strings are passed as shown on screen and
        // the answers are the adapter's current items. Save and publish only go ahead when
        // validatePoll returns true.
        clearCurrentFocus();
        final String timerValueTimeToResponseHour =
                mTimerWidgetValueTimeToResponse.getTxtVwValueTimeToResponseHour().getText().toString();
        final String timerValueTimeToResponseMin =
                mTimerWidgetValueTimeToResponse.getTxtVwValueTimeToResponseMinute().getText().toString();
        final String timerValueTimeToResponseSec =
                mTimerWidgetValueTimeToResponse.getTxtVwValueTimeToResponseSecond().getText().toString();
        final String timerValueExpiedTimeHour =
                mTimerWidgetValueExpiry.getTxtVwValueTimeToResponseHour().getText().toString();
        final String timerValueExpiredTimeMin =
                mTimerWidgetValueExpiry.getTxtVwValueTimeToResponseMinute().getText().toString();
        final String timerValueExpiredTimeSec =
                mTimerWidgetValueExpiry.getTxtVwValueTimeToResponseSecond().getText().toString();
        final PollData pollData = new PollData();
        pollData.setQuestionText(mEdTxtPollQuestion.getText().toString());
        pollData.setResponseHour(timerValueTimeToResponseHour);
        pollData.setResponseMinute(timerValueTimeToResponseMin);
        pollData.setResponseSecond(timerValueTimeToResponseSec);
        pollData.setExpiryHour(timerValueExpiedTimeHour);
        pollData.setExpiryMinute(timerValueExpiredTimeMin);
        pollData.setExpirySecond(timerValueExpiredTimeSec);
        pollData.setAnswers(answerAdapter.getItems());
        return presenter.validatePoll(pollData);
    }

    public final void resetCorrectAnswer(PollAnswer answer) {
        // Entry 0 of the correct-answer adapter is the "no correct answer" label.
        answer.setCorrect(false);
        presenter.clearCorrectAnswer(answerAdapter.getItems());
        mTxtVwSpinnerValue.setText(correctAnswerAdapter.getItem(0));
    }

    private boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        // Only the Done action is consumed after closing the keyboard; any other action returns
        // false so the default handling runs.
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            GarveNexUtils.hideKeyboard(PollQuestionEditActivity.this);
            handled = true;
        }
        return handled;
    }

    private void onQuestionFocusChanged(View v, boolean hasFocus) {
        // Focus moving to the question container closes the keyboard.
        if (hasFocus) {
            GarveNexUtils.hideKeyboard(PollQuestionEditActivity.this);
        }
    }

    @Override
    public void openKeyboard(final View v) {
        // Posting to a Handler on the current thread delays showing the keyboard until the current
        // message has finished.
        new Handler().post(() -> requestFocus(v));
    }
    public final void setSpinnerText(final String value) {
        mTxtVwSpinnerValue.setText(value);
    }
    private void requestFocus(View v) {
        GarveNexUtils.showKeyboard(v, this);
    }
    @Override
    public void setAnswers(List<PollAnswer> answers) {
        // Replaces the whole answer list.
        answerAdapter.setItems(answers);
    }
    @Override
    public void showPollImage(Uri imageData) {
        // The image replaces the camera placeholder.
        mPollImage.setVisibility(View.VISIBLE);
        mCameraIcon.setVisibility(View.GONE);
        ImageLoader.getInstance().load(mPollImage, imageData);
    }
    /**
     * Wraps each stored answer in a list model of type 1234. An answer is correct only when its
     * tag equals the poll's correct-answer tag, so a null tag marks none correct. Editability
     * follows readOnly.
     */
    public final List<PollAnswer> buildAnswers(Poll poll) {
        List<PollAnswer> answerModels = new ArrayList<>();
        final String correctAnswerTag = poll.getPoll().getCorrectAnswerTag();

        for (PollAnswer2 answer : poll.getPoll().getAnswers()) {
            final PollAnswer answerModel = new PollAnswer();
            answerModel.setAnswer(answer);
            answerModel.setType(1234);
            answerModel.setCorrect(answer.getTag().equals(correctAnswerTag));
            answerModel.setEditable(!readOnly);
            answerModels.add(answerModel);
        }

        return answerModels;
    }

    public final void bindPoll(Poll poll) {
        if (poll != null) {
            // A null poll is ignored. The question is shown as read-only text and also put in the
            // editor so a later edit starts from it.
            final String question = poll.getPoll().getQuestion();
            showQuestionText(question);
            mEdTxtPollQuestion.setText(question);
            List<PollAnswer> answers = buildAnswers(poll);

            if (!readOnly) presenter.setupEditableAnswers(answers);

            // The presenter gets the answers before the correct-answer options are rebuilt from
            // it, and before the adapter shows them.
            presenter.updateAnswers(answers);
            refreshCorrectAnswers();
            answerAdapter.setItems(answers);
            presenter.setPoll(poll);

            if (readOnly) mSpinnerCorrectAnswer.setVisibility(View.INVISIBLE);

            if (poll.getPoll() != null && poll.getPoll().getImageRequest() != null) {
                mCameraIcon.setVisibility(View.GONE);
                ImageLoader.getInstance().loadImage(mPollImage, poll.getPoll().getImageRequest(), null);
            }
            if (poll.getPoll().getCorrectAnswerTag() != null) {
                // The spinner label shows the stored tag in upper case, not an answer's text.
                setSpinnerText(poll.getPoll().getCorrectAnswerTag().toUpperCase());
            }
            // Clears any focus left over from binding.
            clearCurrentFocus();
        }
    }

    private void onImageSourceSelected(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                //take pic from cam
                presenter.handleImageSourcePermission(Manifest.permission.CAMERA, hasPermission(Manifest.permission.CAMERA),
                        hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE));
                break;
            case 1:
                // take pic from gallery
                presenter.handleImageSourcePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        false, hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE));
                break;
        }
    }

    public final void pickImage() {
        // Request code 7 is handled in onActivityResult, where the chosen files go to the
        // presenter.
        MediaChooserActivity.startPicker(PollQuestionEditActivity.this, 7,
                1, MediaType.images());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 7:
                    presenter.onImagesPicked(MediaChooserActivity.getResultFiles(data));
                    // After a picked or captured image, the image source chooser is closed.
                    imageDialog.cancel();
                    break;
                case 6000:
                    presenter.onGalleryResult(data);
                    break;
                case 2000:
                    presenter.onSettingsResult(data);
                    break;
                case 130:
                    presenter.onCameraResult(data);
                    imageDialog.cancel();
                    break;
                default:
                    break;
            }
        }
    }

    private void showTimerDialog(final TimerViewWidget caller, View view) {
        // Values are snapshotted before the dialog opens so Cancel can restore them. The pickers
        // are bound to the widget's own text views, and a banner in the dialog shows the current
        // value.
        Dialog dialog = new Dialog(PollQuestionEditActivity.this);

        TextView timerValueHour = caller.getTxtVwValueTimeToResponseHour();
        TextView timerValueMinute = caller.getTxtVwValueTimeToResponseMinute();
        TextView timerValueSecond = caller.getTxtVwValueTimeToResponseSecond();

        String timerBeforeHour = timerValueHour.getText().toString();
        String timerBeforeMinute = timerValueMinute.getText().toString();
        String timerBeforeSecond = timerValueSecond.getText().toString();

        // The watcher constructor tags the hour view, so a tag means watchers are already attached
        // to all three fields and are not added twice.
        if (timerValueHour.getTag() == null) {
            timerValueHour.addTextChangedListener(new OrangeTextWatcher(timerValueHour));
            timerValueMinute.addTextChangedListener(new OrangeTextWatcher(timerValueMinute));
            timerValueSecond.addTextChangedListener(new OrangeTextWatcher(timerValueSecond));
        }

        dialog.setContentView(R.layout.layout_poll_timer_dialog);
        TextView txtVwBannerHour = dialog.findViewById(R.id.txt_vw_banner_hour);
        TextView txtVwBannerMinute = dialog.findViewById(R.id.txt_vw_banner_minute);
        TextView txtVwBannerSecond = dialog.findViewById(R.id.txt_vw_banner_second);

        Button btnDone = dialog.findViewById(R.id.btn_done_dialog_poll_timer);
        Button btnCancel = dialog.findViewById(R.id.btn_cancel_dialog_poll_timer);

        TimeNumberPicker hourPicker = dialog.findViewById(R.id.num_picker_hour);
        TimeNumberPicker minutePicker = dialog.findViewById(R.id.num_picker_minute);
        TimeNumberPicker secondPicker = dialog.findViewById(R.id.num_picker_second);

        // Hours allow up to 24 and minutes and seconds up to 59, with the wheel wrapping around at
        // the ends.
        configureTimePicker(timerValueHour, txtVwBannerHour, hourPicker, 24);
        configureTimePicker(timerValueMinute, txtVwBannerMinute, minutePicker, 59);
        configureTimePicker(timerValueSecond, txtVwBannerSecond, secondPicker, 59);

        txtVwBannerHour.setText(timerValueHour.getText());
        txtVwBannerMinute.setText(timerValueMinute.getText());
        txtVwBannerSecond.setText(timerValueSecond.getText());

        btnDone.setOnClickListener(new TimerDialogClickListener(this, timerValueHour, timerValueMinute,
                timerValueSecond, dialog));
        btnCancel.setOnClickListener(v ->
                restoreTimerValues(timerValueHour, timerBeforeHour, timerValueMinute, timerBeforeMinute, timerValueSecond, timerBeforeSecond, dialog, v));

        // The dialog cannot be dismissed by back or outside touch, so it closes only through Done
        // or Cancel.
        dialog.setCancelable(false);
        dialog.show();
    }

    private void restoreTimerValues(TextView timerValueHour, String timerBeforeHour, TextView timerValueMinute,
                                    String timerBeforeMinute, TextView timerValueSecond,
                                    String timerBeforeSecond, Dialog dialog, View view) {
        // Writing back the old text fires the orange watchers, so the colors are set to black
        // afterwards.
        timerValueHour.setText(timerBeforeHour);
        timerValueMinute.setText(timerBeforeMinute);
        timerValueSecond.setText(timerBeforeSecond);
        setTextColorsBlack(timerValueHour, timerValueMinute, timerValueSecond);
        dialog.cancel();
    }

    public final void setTextColorsBlack(TextView timerValueHour, TextView timerValueMinute, TextView timerValueSecond) {
        int clrBlack = ContextCompat.getColor(PollQuestionEditActivity.this, R.color.black);
        timerValueHour.setTextColor(clrBlack);
        timerValueMinute.setTextColor(clrBlack);
        timerValueSecond.setTextColor(clrBlack);
    }

    private void validateAndApplyTimer(final TextView timerValueHour, final TextView timerValueMinute,
                                       final TextView timerValueSecond, final Dialog dialog, final View view) {
        // Validation reads both widgets as currently shown, not just the one that opened the
        // dialog, because the response and expiry times are checked together.
        String hours = mTimerWidgetValueTimeToResponse.getTxtVwValueTimeToResponseHour().getText().toString();
        String minutes = mTimerWidgetValueTimeToResponse.getTxtVwValueTimeToResponseMinute().getText().toString();
        String seconds = mTimerWidgetValueTimeToResponse.getTxtVwValueTimeToResponseSecond().getText().toString();

        String hoursExp = mTimerWidgetValueExpiry.getTxtVwValueTimeToResponseHour().getText().toString();
        String minutesExp = mTimerWidgetValueExpiry.getTxtVwValueTimeToResponseMinute().getText().toString();
        String secondsExp = mTimerWidgetValueExpiry.getTxtVwValueTimeToResponseSecond().getText().toString();

        // The PollData here carries the question and both timers but no answers; it is only used
        // for the two timer checks.
        final PollData pollData = new PollData();
        pollData.setQuestionText(mEdTxtPollQuestion.getText().toString());
        pollData.setResponseHour(hours);
        pollData.setResponseMinute(minutes);
        pollData.setResponseSecond(seconds);
        pollData.setExpiryHour(hoursExp);
        pollData.setExpiryMinute(minutesExp);
        pollData.setExpirySecond(secondsExp);

        // The response time is checked before the expiry duration. A failure shows an error and
        // leaves the dialog open; only a valid pair turns the fields black and closes the dialog.
        if (presenter.isResponseTimeInvalid(pollData)) {
            onError(GarveNexApplication.getInstance().
                    getString(R.string.msg_error_response_time));
        } else if (presenter.isExpiryDurationInvalid(pollData)) {
            onError(GarveNexApplication.getInstance().
                    getString(R.string.msg_error_exp_duration));
        } else {
            setTextColorsBlack(timerValueHour, timerValueMinute, timerValueSecond);
            dialog.cancel();
        }
    }

    /**
     * Public entry that applies the Done button of a timer dialog through validateAndApplyTimer.
     */
    public void onTimerDone(TextView hours, TextView minutes, TextView seconds,
                            final Dialog dialog, final View view) {
        validateAndApplyTimer(hours, minutes, seconds, dialog, view);
    }

    public final void configureTimePicker(TextView relatedTextView, TextView bannerTextView,
                                     TimeNumberPicker picker, final int maxRange) {
        // The picker is linked to the field it edits and to the dialog banner, and starts from the
        // field's current text.
        picker.setRelatedTextView(relatedTextView);
        picker.setBannerTextView(bannerTextView);
        picker.setupTimePicker(relatedTextView.getText().toString());
        picker.setMaxValue(maxRange);
        picker.setVerticalFadingEdgeEnabled(true);
        picker.setWrapSelectorWheel(true);
    }

    public final void onPublishClick() {
        // Publishing needs collectPollData to pass validation; the mode is passed so the presenter
        // knows which case it is handling.
        boolean pollVerified = collectPollData();
        if (pollVerified) {
            presenter.publishPoll(pollMode);
        }
    }

    public final void onDuplicateClick() {
        // A "duplicate_poll" result is only sent when the presenter holds an edited poll; the
        // screen closes either way.
        if (presenter.getEditedPoll() != null) {
            Intent intent = new Intent();
            intent.putExtra("poll_question_key", presenter.getEditedPoll());
            intent.putExtra("operation", "duplicate_poll");
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void onEditPoll() {
        // Presenter callback; returns the presenter's edited poll as an "edit_poll" result when
        // there is one, then closes.
        if (presenter.getEditedPoll() != null) {
            Intent intent = new Intent();
            intent.putExtra("poll_question_key", presenter.getEditedPoll());
            intent.putExtra("operation", "edit_poll");
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }

    public final void onSaveClick() {
        // Same validation path as publish, ending in a save.
        boolean pollVerified = collectPollData();
        if (pollVerified) {
            presenter.savePoll(pollMode);
        }
    }

    public void clearCurrentFocus() {
        // Clearing focus lets focus listeners such as onQuestionFocusLost run.
        View view = getCurrentFocus();
        if (view != null) view.clearFocus();
    }

    // Colors the time field orange once its value changes
    public class OrangeTextWatcher implements TextWatcher {
        /**
         * The watched field; the watcher changes only this view's text color.
         */
        public TextView textView;

        public OrangeTextWatcher(TextView textView) {
            this.textView = textView;
            // The tag marks the view so showTimerDialog does not attach watchers again.
            textView.setTag("hasTextWatcher");
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any change turns the field orange; restoreTimerValues and a valid Done set it back
            // to black.
            textView.setTextColor(ContextCompat.getColor(PollQuestionEditActivity.this, R.color.orange));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
