package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garvenex.android.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * View model for editing, validating and publishing the poll questions of a place.
 */
public final class PollEditorViewModel extends DisposingViewModel
{
    public final LiveData<List<PollQuestion>> polls;
    public final LiveData<Resource<List<PollQuestionForm>>> pollsResult;
    public final String placeId;
    public final MutableLiveData<Boolean> permissionGranted = new MutableLiveData<>();
    public final MutableLiveData<PermissionRequest> photoRequest = new MutableLiveData<>();
    public final MutableLiveData<Resource<PollQuestionForm>> questionSaveState = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<Integer> errorIndex = new MutableLiveData<>();
    public final MutableLiveData<Resource<Boolean>> publishState = new MutableLiveData<>();
    public final MutableLiveData<Resource<Boolean>> csvUploadState = new MutableLiveData<>();
    public int questionIndex = -1;
    public PollQuestionForm currentPollQuestion;
    /**
     * The defaults are one minute for the response timer (60000 ms) and fifteen minutes for the
     * expiry timer (900000 ms).
     */
    public final TimeTriple responseTimer = DurationFormatKt.toTimeParts(TimeUnit.MINUTES.toMillis(1));
    public final TimeTriple expiryTimer = DurationFormatKt.toTimeParts(TimeUnit.MINUTES.toMillis(15));

    public PollEditorViewModel(@NonNull String placeId)
    {
        super();
        this.placeId = placeId;
        final GetPollsUseCase getPollsUseCase = new GetPollsUseCase();
        polls = getPollsUseCase.getPolls();
        pollsResult = PollsResultMapper.toResult(polls);
    }

    /**
     * @return Index of the question that failed validation, -1 once cleared
     */
    public final LiveData<Integer> getErrorIndex()
    {
        return errorIndex;
    }

    /**
     * @return Photo request built from the permission states
     */
    public final LiveData<PermissionRequest> getPhotoRequest()
    {
        return photoRequest;
    }

    /**
     * @return Whether the permissions needed for a photo have been granted
     */
    public final LiveData<Boolean> getPermissionGranted()
    {
        return permissionGranted;
    }

    /**
     * @return Question currently being edited
     */
    @Nullable
    public final PollQuestionForm getCurrentPollQuestion()
    {
        return currentPollQuestion;
    }

    /**
     * @return Polls mapped to question forms, wrapped as a resource
     */
    public final LiveData<Resource<List<PollQuestionForm>>> getPollsResult()
    {
        return pollsResult;
    }

    /**
     * @return Publication progress as resources
     */
    public final LiveData<Resource<Boolean>> getPublishState()
    {
        return publishState;
    }

    /**
     * @return Publication progress for polls uploaded via CSV file
     */
    public final LiveData<Resource<Boolean>> getCsvUploadState()
    {
        return csvUploadState;
    }

    /**
     * @return Internal model used to handle expiry for given poll question
     */
    public final TimeTriple getExpiryTimer()
    {
        return expiryTimer;
    }

    /**
     * @return Internal model used to handle response time for given poll question
     */
    public final TimeTriple getResponseTimer()
    {
        return responseTimer;
    }

    /**
     * @return Transient state of poll question as user indicates save for a given question
     */
    public final LiveData<Resource<PollQuestionForm>> getQuestionSaveState()
    {
        return questionSaveState;
    }

    @NonNull
    public final LiveData<String> getErrorMessage()
    {
        return errorMessage;
    }

    /**
     * @param questionValidationDTO Question model holding the hour, minute and second values
     *                              entered by the user
     * @return Return true if expiry time exceeded 24 hours
     */
    public final boolean isExpiryExceedingDay(@NonNull PollData questionValidationDTO)
    {
        final long expiryTime =
            PollUtils.toMillis(questionValidationDTO.getExpiryHour(),
                questionValidationDTO.getExpiryMinute(),
                questionValidationDTO.getExpirySecond());
        // Exactly 24 hours (86400000 ms) is accepted; only a longer expiry returns true.
        return expiryTime > TimeUnit.DAYS.toMillis(1);
    }

    /**
     * @param questionValidationDTO Question model holding the hour, minute and second values
     *                              entered by the user
     * @return Return true if response time is under 5 seconds or longer than the expiry time
     */
    public final boolean isResponseTimeInvalid(@NonNull PollData questionValidationDTO)
    {
        final long responseTime =
            PollUtils.toMillis(questionValidationDTO.getResponseHour(),
                questionValidationDTO.getResponseMinute(),
                questionValidationDTO.getResponseSecond());

        final long expiryTime =
            PollUtils.toMillis(questionValidationDTO.getExpiryHour(),
                questionValidationDTO.getExpiryMinute(),
                questionValidationDTO.getExpirySecond());

        // A response must last at least 5000 ms and no longer than the expiry, and a response
        // equal to the expiry is allowed. For example, 0h 0m 4s is 4000 ms and fails.
        return responseTime < 5000L || (responseTime > expiryTime);
    }

    /**
     * Publishes the given questions unless a publication is already running.
     */
    public final void publishPolls(@NonNull List<PollQuestionForm> pollQuestionVMS,
                                   boolean isNotifyUsers)
    {
        // Only one publication runs at a time. While the current value equals loading(true), a
        // second call is ignored. This depends on Resource equality.
        if (!Intrinsics.areEqual(
            publishState.getValue(),
            Resource.Companion.loading(true)))
        {
            // This is set before scheduling, so a repeat call made while the request is running
            // sees the loading state and returns early.
            publishState.setValue(Resource.Companion.loading(true));
            // The state goes loading(true), then success or failure, then loading(false) from
            // doFinally, which also lifts the re-entry guard.
            final Disposable disposable = UseCaseExecutor.applySingleSchedulers(new PublishPollsSingle(
                pollQuestionVMS,
                isNotifyUsers,
                placeId), null, null, 3, null)
                .doFinally(() -> publishState.setValue(Resource.Companion.loading(false)))
                .subscribe(unit -> publishState.setValue(Resource.Companion.success(true)),
                    error -> publishState.setValue(Resource.Companion.failure(error)));
            // The subscription is handed to addDisposable so that it is tied to this view model.
            addDisposable(disposable);
        }
    }

    /**
     * Builds a camera photo request from the permission states
     */
    public final void requestCameraPhoto(boolean readPermission, boolean writePermission)
    {
        final PermissionRequest newRequest =
            new PermissionRequestBuilder().createRequest(readPermission, writePermission,
                "camera_request_photo");
        photoRequest.setValue(newRequest);
    }

    /**
     * Clears the pending photo request
     */
    public final void clearPhotoRequest()
    {
        photoRequest.setValue(null);
    }

    public final void clearErrorIndex()
    {
        errorIndex.setValue(-1);
    }

    public final void clearErrorMessage()
    {
        errorMessage.setValue(null);
    }

    public final void setPermissionGranted(boolean permissionGranted)
    {
        this.permissionGranted.setValue(permissionGranted);
    }

    public final void setQuestionIndex(int questionIndex)
    {
        this.questionIndex = questionIndex;
    }

    public final void setCurrentPollQuestion(@Nullable PollQuestionForm currentPollQuestion)
    {
        this.currentPollQuestion = currentPollQuestion;
    }

    /**
     * Sets the expiry timer from the given hour, minute and second values
     */
    public final void setExpiryTime(@NonNull String hour, @NonNull String minute,
                                    @NonNull String second)
    {
        // Long.parseLong throws NumberFormatException on empty or non-numeric text. Fields set
        // before the failure keep their new values, so the timer can be left partly updated.
        expiryTimer.setThirdId(Long.parseLong(hour));
        expiryTimer.setSecondId(Long.parseLong(minute));
        expiryTimer.setFirstId(Long.parseLong(second));
    }

    /**
     * Sets the response timer from the given hour, minute and second values
     */
    public final void setResponseTime(@NonNull String hour, @NonNull String minute,
                                      @NonNull String second)
    {
        // A parse failure here also leaves the response timer partly updated.
        responseTimer.setThirdId(Long.parseLong(hour));
        responseTimer.setSecondId(Long.parseLong(minute));
        responseTimer.setFirstId(Long.parseLong(second));
    }

    /**
     * @param pollCsvQuestionVMs Questions read from a CSV file, converted and submitted together
     */
    public final void uploadCsvQuestions(@NonNull List<PollQuestionForm> pollCsvQuestionVMs)
    {
        // This uses the same re-entry guard as publishing: an upload already in progress makes
        // this call a no-op.
        if (!Intrinsics.areEqual(
            csvUploadState.getValue(),
            Resource.Companion.loading(true)))
        {
            csvUploadState.setValue(Resource.Companion.loading(true));
            // The list is pre-sized to the input size, with 10 as the fallback when the size is
            // unknown.
            final List polls = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pollCsvQuestionVMs,
                10));
            // Questions are converted in input order, so the submitted list keeps the CSV order.
            for (PollQuestionForm poll : pollCsvQuestionVMs)
            {
                polls.add(PollUtils.toPost(poll));
            }
            final Disposable uploadCsvDisposable = UseCaseExecutor.applySingleSchedulers(new PollQuestionSubmitSingle(polls), null, null, 3, null)
                .doFinally(() -> csvUploadState.setValue(Resource.Companion.loading(false)))
                .subscribe(unit -> csvUploadState.setValue(Resource.Companion.success(true)),
                    error -> csvUploadState.setValue(Resource.Companion.failure(error)));
            addDisposable(uploadCsvDisposable);
        }
    }

    /**
     * Marks the permission as granted when both permissions are given, otherwise requests a
     * camera photo
     */
    public final void checkCameraPermission(boolean readPermission, boolean writePermission)
    {
        if (readPermission && writePermission)
        {
            permissionGranted.setValue(true);
        }
        else
        {
            requestCameraPhoto(readPermission, writePermission);
        }
    }

    /**
     * Saves the given question; on success it is emitted and the current question is cleared
     */
    public final void saveQuestion(@NonNull PollQuestionForm currentPollQuestion)
    {
        // This uses the same guard: a save in progress makes further saves no-ops.
        if (!Intrinsics.areEqual(
            questionSaveState.getValue(),
            Resource.Companion.loading(true)))
        {
            questionSaveState.setValue(Resource.Companion.loading(true));
            final Disposable disposable = UseCaseExecutor.applySingleSchedulers(new SavePollQuestionSingle(currentPollQuestion), null, null, 3, null)
                .doFinally(() -> questionSaveState.setValue(Resource.Companion.loading(false)))
                .subscribe(unit -> {
                        questionSaveState.setValue(
                            Resource.Companion.success(currentPollQuestion));
                        // The current question is cleared only on success. On failure it stays
                        // current so it can be saved again.
                        this.currentPollQuestion = null;
                    },
                    error -> {
                        questionSaveState.setValue(Resource.Companion.failure(error));
                    });
            addDisposable(disposable);
        }
    }

    /**
     * Validates the text, answers and durations of every question, reports the first failure,
     * and publishes when all are valid
     */
    public final void validateAndPublish(@NonNull List<PollQuestionForm> pollQuestionsVMS,
                                         boolean isNotifyUsers)
    {
        // This counts questions so the first failing position can be reported through errorIndex.
        int index = 0;
        for (PollQuestionForm questionForm : pollQuestionsVMS)
        {
            // Text made only of whitespace counts as empty.
            if (StringsKt.trim(questionForm.getQuestion()).toString().length() == 0)
            {
                errorMessage.setValue(
                    ResourceUtils.getString(R.string.msg_error_question_text));
                errorIndex.setValue(index);
                // Checking stops at the first failure: later questions are not checked and nothing
                // is published.
                return;
            }
            for (PollQuestionFormAnswerVm option : questionForm.getAnswers())
            {
                if (StringsKt.trim(option.getAnswer()).toString().length() == 0)
                {
                    errorMessage.setValue(
                        ResourceUtils.getString(R.string.msg_error_answers_text));
                    errorIndex.setValue(index);
                    return;
                }
            }
            final long responseTime =
                PollUtils.toMillis(questionForm.getTimeToRespondHours(),
                    questionForm.getTimeToRespondMinutes(),
                    questionForm.getTimeToRespondSeconds());

            final long expiryTime =
                PollUtils.toMillis(questionForm.getTimeToExpiryHours(),
                    questionForm.getTimeToExpiryMinute(),
                    questionForm.getTimeToExpirySeconds());

            // The response check comes first, so a question failing both rules reports the
            // response-time message.
            if (responseTime < 5000L || (responseTime > expiryTime))
            {
                errorMessage.setValue(
                    ResourceUtils.getString(R.string.msg_error_response_time));
                errorIndex.setValue(index);
                return;
            }
            else if (expiryTime > TimeUnit.DAYS.toMillis(1))
            {
                errorMessage.setValue(
                    ResourceUtils.getString(R.string.msg_error_exp_duration));
                errorIndex.setValue(index);
                return;
            }
            index++;
        }
        // This is reached only when every question passes. An empty list goes straight to
        // publishing.
        publishPolls(pollQuestionsVMS, isNotifyUsers);
    }
}
