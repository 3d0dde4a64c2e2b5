package unnamed;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.services.FileIntentService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Presenter of the poll question editor (PollQuestionEditActivity): keeps the question's answers
 * (rows of type 1234, at most four, lettered A to D, and the trailing "add another answer" row of
 * type 1235), the correct answer, the picture and the two timers, checks them, and saves or
 * publishes the question through FileIntentService, which uploads it with its picture. The saved
 * question is handed back to the list screen as the edited poll.
 */
public class PollEditPresenterImpl {
    public static final int TYPE_ANSWER = 1234;
    public static final int TYPE_ADD_ANSWER = 1235;
    public static final int MIN_ANSWERS = 2;
    public static final int MAX_ANSWERS = 4;

    public PollEditView view;
    public final String placeId;
    public List<PollAnswer> answers = new ArrayList<>();
    public Poll editedPoll;
    public PollData pollData;
    public Uri imageUri;

    public PollEditPresenterImpl(PollEditView view, String placeId) {
        this.view = view;
        this.placeId = placeId;
    }

    public void start() {
        answers = new ArrayList<>();
        editedPoll = null;
        imageUri = null;
    }

    /** A new question starts with two empty answers and the "add another answer" row. */
    public void loadInitialData() {
        List<PollAnswer> initial = new ArrayList<>();
        for (int i = 0; i < MIN_ANSWERS; i++) {
            initial.add(newAnswer(i));
        }
        setupEditableAnswers(initial);
        updateAnswers(initial);
        view.setAnswers(initial);
        view.refreshCorrectAnswers();
    }

    public void onDestroy() {
        view = null;
    }

    /** The question opened from the list is shown with its two timers. */
    public void loadPoll(Poll poll) {
        Poll2 question = poll.getPoll();
        view.setTimerValues(DurationFormatKt.toTimeParts(question.getTimeToRespond()),
                DurationFormatKt.toTimeParts(question.getTimeToExpiry()));
        view.showPoll(poll);
    }

    public void setPoll(Poll poll) {
        editedPoll = poll;
    }

    public Poll getEditedPoll() {
        return editedPoll;
    }

    /** Editable questions get the "add another answer" row after their answers. */
    public void setupEditableAnswers(List<PollAnswer> answerRows) {
        PollAnswer addRow = new PollAnswer();
        addRow.setType(TYPE_ADD_ANSWER);
        answerRows.add(addRow);
    }

    /**
     * Keeps the list, letters its answers in order (A, B, C, D) and hides the "add another answer"
     * row once the list holds the most answers allowed.
     */
    public void updateAnswers(List<PollAnswer> answerRows) {
        answers = answerRows;
        int count = 0;
        for (PollAnswer answer : answerRows) {
            if (answer.getType() == TYPE_ANSWER) {
                answer.getOption().setTag(DurationFormatKt.optionLetter(count));
                count++;
            }
        }
        for (PollAnswer answer : answerRows) {
            if (answer.getType() == TYPE_ADD_ANSWER) {
                answer.canAddAnswer = count < MAX_ANSWERS;
            }
        }
    }

    /** "Add another answer": a new empty answer joins the list, while there is room for one. */
    public void saveAnswers(List<PollAnswer> answerRows) {
        int count = countAnswers(answerRows);
        if (count < MAX_ANSWERS) {
            view.onAddAnswerClick(newAnswer(count));
            updateAnswers(answerRows);
            view.refreshCorrectAnswers();
        }
    }

    /**
     * The delete button of an answer row: the answer leaves the list while more than two answers
     * remain (size counts the "add another answer" row too); else only its text is cleared.
     */
    public void editAnswer(PollAnswer answer, int position, int size) {
        if (size - 1 > MIN_ANSWERS) {
            view.onAnswerDelete(answer, position);
            view.refreshCorrectAnswers();
        } else {
            answer.getOption().setAnswer("");
        }
    }

    public void setCorrectAnswer(List<PollAnswer> answerRows, PollAnswer correct) {
        for (PollAnswer answer : answerRows) {
            answer.setCorrect(answer == correct);
        }
    }

    public void clearCorrectAnswer(List<PollAnswer> answerRows) {
        for (PollAnswer answer : answerRows) {
            answer.setCorrect(false);
        }
    }

    /** The correct-answer choices: "no correct answer" first, then each answer's letter. */
    public List<String> getCorrectAnswerOptions() {
        List<String> options = new ArrayList<>();
        options.add(GarveNexApplication.getInstance().getString(R.string.lbl_no_correct_answer));
        for (PollAnswer answer : answers) {
            if (answer.getType() == TYPE_ANSWER) {
                options.add(answer.getOption().getTag().toUpperCase());
            }
        }
        return options;
    }

    /** A question needs its text, at least two answers with every answer written, and valid timers. */
    public boolean validatePoll(PollData data) {
        if (data.getQuestionText().trim().isEmpty()) {
            view.onError(getString(R.string.msg_error_empty_question));
            return false;
        }
        int count = 0;
        for (PollAnswer answer : data.getAnswers()) {
            if (answer.getType() == TYPE_ANSWER) {
                String text = answer.getOption().getAnswer();
                if (text == null || text.trim().isEmpty()) {
                    view.onError(getString(R.string.msg_error_poll_answers));
                    return false;
                }
                count++;
            }
        }
        if (count < MIN_ANSWERS) {
            view.onError(getString(R.string.msg_error_poll_answers));
            return false;
        }
        if (isResponseTimeInvalid(data)) {
            view.onError(getString(R.string.msg_error_response_time));
            return false;
        }
        if (isExpiryDurationInvalid(data)) {
            view.onError(getString(R.string.msg_error_exp_duration));
            return false;
        }
        pollData = data;
        return true;
    }

    /** The time to respond may not be zero. */
    public boolean isResponseTimeInvalid(PollData data) {
        return toMillis(data.getResponseHour(), data.getResponseMinute(), data.getResponseSecond()) <= 0;
    }

    /** The question may not expire before the time to respond has passed. */
    public boolean isExpiryDurationInvalid(PollData data) {
        return toMillis(data.getExpiryHour(), data.getExpiryMinute(), data.getExpirySecond())
                < toMillis(data.getResponseHour(), data.getResponseMinute(), data.getResponseSecond());
    }

    public void savePoll(String mode) {
        save(mode, false);
    }

    public void publishPoll(String mode) {
        save(mode, true);
    }

    /**
     * Builds the question from the checked data (an edited question keeps its id and place) and
     * hands it to FileIntentService, which creates it, or updates it in "edit_poll" mode, with its
     * picture; the question then goes back to the list as the edited poll.
     */
    public void save(String mode, boolean publish) {
        Poll poll = editedPoll != null ? editedPoll : new Poll();
        Poll2 question = poll.getPoll();
        if (question == null) {
            question = new Poll2();
            question.setPlaceId(placeId);
        }
        question.setQuestion(pollData.getQuestionText());
        question.setCorrectAnswerTag(null);
        List<PollAnswer2> options = new ArrayList<>();
        for (PollAnswer answer : pollData.getAnswers()) {
            if (answer.getType() == TYPE_ANSWER) {
                answer.getOption().setCorrect(answer.isCorrect());
                options.add(answer.getOption());
                if (answer.isCorrect()) {
                    question.setCorrectAnswerTag(answer.getOption().getTag());
                }
            }
        }
        question.setAnswers(options);
        question.setTimeToRespond(toMillis(pollData.getResponseHour(), pollData.getResponseMinute(),
                pollData.getResponseSecond()));
        question.setTimeToExpiry(toMillis(pollData.getExpiryHour(), pollData.getExpiryMinute(),
                pollData.getExpirySecond()));
        question.setToPublish(publish);
        ProfilePicture picture = null;
        if (imageUri != null) {
            picture = new ProfilePicture(imageUri.toString());
            question.setPictureToUpload(picture);
        }
        FileIntentService.startAddPollQuestion(GarveNexApplication.getInstance(), "edit_poll".equals(mode),
                picture, question, new EventCodeResult(7301, 7302));
        poll.poll = question;
        editedPoll = poll;
        view.onEditPoll();
    }

    /** Camera needs the camera and storage permissions; the gallery needs storage. */
    public void handleImageSourcePermission(String permission, boolean cameraGranted, boolean storageGranted) {
        if (Manifest.permission.CAMERA.equals(permission)) {
            if (cameraGranted && storageGranted) {
                view.openCamera();
            } else {
                view.onError(getString(R.string.desc_camera_external_storage_permission_rationale));
            }
        } else if (storageGranted) {
            view.onAddImageClick();
        } else {
            view.onError(getString(R.string.desc_external_storage_permission_rationale));
        }
    }

    public void onImagesPicked(List<Uri> uris) {
        if (!uris.isEmpty()) {
            setImage(uris.get(0));
        }
    }

    public void onGalleryResult(Intent data) {
        setImage(data.getData());
    }

    /** Back from the app's settings: the editor asks nothing of that screen. */
    public void onSettingsResult(Intent data) {
    }

    /** The camera hands back the taken photo in "contents". */
    public void onCameraResult(Intent data) {
        ArrayList<ChatMedia> contents = data.getParcelableArrayListExtra("contents");
        if (contents != null && !contents.isEmpty()) {
            setImage(Uri.fromFile(new File(contents.get(0).getLocalPath())));
        }
    }

    public void setImage(Uri uri) {
        imageUri = uri;
        view.showPollImage(uri);
    }

    public PollAnswer newAnswer(int index) {
        PollAnswer2 option = new PollAnswer2();
        option.setTag(DurationFormatKt.optionLetter(index));
        option.setAnswer("");
        PollAnswer answer = new PollAnswer();
        answer.setAnswer(option);
        answer.setType(TYPE_ANSWER);
        answer.setEditable(true);
        return answer;
    }

    public int countAnswers(List<PollAnswer> answerRows) {
        int count = 0;
        for (PollAnswer answer : answerRows) {
            if (answer.getType() == TYPE_ANSWER) {
                count++;
            }
        }
        return count;
    }

    public long toMillis(String hours, String minutes, String seconds) {
        return TimeUnit.HOURS.toMillis(Long.parseLong(hours.trim()))
                + TimeUnit.MINUTES.toMillis(Long.parseLong(minutes.trim()))
                + TimeUnit.SECONDS.toMillis(Long.parseLong(seconds.trim()));
    }

    public String getString(int resId) {
        return GarveNexApplication.getInstance().getString(resId);
    }
}
