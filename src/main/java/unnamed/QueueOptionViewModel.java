/*
 * Drives a screen that loads, edits, saves and deletes a queue option for one bp id and an
 * optional line id. Each backend call is an RxJava job that posts its progress and outcome as a
 * Resource to its own LiveData: loadState for fetching, submitState for saving and completionState
 * for deleting. Each call is skipped while its stream already holds loading(true), and its
 * disposable goes to addDisposable. Validation of the entered name and options runs first and
 * reports problems through nameEmptyState and errorMessage before any save starts.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garvenex.android.R;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public final class QueueOptionViewModel extends DisposingViewModel {

    public final String bpId;
    public final String lineId;
    public final MutableLiveData<Resource<QueueOptionDTO>> submitState = new MutableLiveData<>();
    public final MutableLiveData<Resource<BpQueueOptionVM>> loadState = new MutableLiveData<>();
    public final MutableLiveData<Resource<Boolean>> completionState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> nameEmptyState = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public QueueOptionViewModel(String bpId, String lineId) {
        this.bpId = bpId;
        this.lineId = lineId;
        // Loading starts as soon as the model is built; with a null lineId nothing is fetched and
        // loadState stays unset.
        loadData();
    }

    public final LiveData<Boolean> getNameEmptyState() {
        return nameEmptyState;
    }

    public final LiveData<Resource<BpQueueOptionVM>> getLoadState() {
        return loadState;
    }

    public final void loadData() {
        if (lineId != null) {
            // Returns early when the stream already equals a fresh loading(true) resource, so
            // repeated calls while a fetch runs do not start a second one.
            if (Intrinsics.areEqual(loadState.getValue(), Resource.Companion.loading(true))) {
                return;
            }
            loadState.setValue(Resource.Companion.loading(true));

            GetQueueOptionUseCase getQueueOptionUseCase = new GetQueueOptionUseCase(bpId, lineId);
            // doFinally posts loading(false) whether the fetch succeeds, fails or is disposed, and
            // the subscription is handed to addDisposable.
            Disposable it = UseCaseExecutor.applySingleSchedulers(getQueueOptionUseCase, null, null, 3, null)
                    .doFinally(() -> finishLoad(this))
                    .subscribe(dto -> onLoadSuccess(this, dto),
                            error -> onLoadError(this, error));
            addDisposable(it);
        }
    }

    public static final void finishLoad(QueueOptionViewModel this$0) {
        this$0.loadState.setValue(Resource.Companion.loading(false));
    }

    public static final void onLoadSuccess(QueueOptionViewModel this$0, QueueOptionDTO it) {
        MutableLiveData<Resource<BpQueueOptionVM>> mutableLiveData = this$0.loadState;
        Resource.Companion companion = Resource.Companion;
        // Converts the DTO to a BpQueueOptionVM before posting it as success.
        mutableLiveData.setValue(companion.success(BpQueueOptionVM.Companion.fromDto(it)));
    }

    public static final void onLoadError(QueueOptionViewModel this$0, Throwable it) {
        MutableLiveData<Resource<BpQueueOptionVM>> mutableLiveData = this$0.loadState;
        mutableLiveData.setValue(Resource.Companion.failure(it));
    }

    public final LiveData<Resource<QueueOptionDTO>> getSubmitState() {
        return submitState;
    }

    /**
     * Sorting case-insensitively puts equal names next to each other, so one pass that compares
     * each name with the previous one finds a repeat. For [b, a, b] the order becomes [a, b, b]
     * and the second b matches. Only the first repeat is reported, with its name put into
     * errorMessage and true returned. previousValue starts null, so the first name is compared
     * against null.
     */
    public final boolean hasDuplicates(List<String> options) {
        String previousValue = null;
        for (String option : CollectionsKt.sortedWith(options, String.CASE_INSENSITIVE_ORDER)) {
            if (StringUtils.equals(option, previousValue, true)) {
                errorMessage.setValue(ResourceUtils.getString(R.string.is_duplicate_value, option));
                return true;
            }
            previousValue = option;
        }
        return false;
    }

    public final void setErrorMessage(String errorMessage) {
        this.errorMessage.setValue(errorMessage);
    }

    public final void setNameEmpty(boolean empty) {
        nameEmptyState.setValue(empty);
    }

    /**
     * This will check name and pass optionList to backend
     *
     * @param queueOptionName name of the option. It will be set by caller
     * @param optionList list of all modifiers options
     */
    public final void validateOptions(String queueOptionName, ArrayList<OptionsVM> optionList) {
        // Checks run in order and stop at the first failure: a blank trimmed name sets
        // nameEmptyState, then an empty list, a blank option name or a repeated name each set
        // errorMessage.
        if (StringsKt.trim((CharSequence) queueOptionName).toString().length() == 0) {
            nameEmptyState.setValue(true);
            return;
        }

        if (optionList.isEmpty()) {
            errorMessage.setValue(ResourceUtils.getString(R.string.error_add_at_least_one_option));
            return;
        }

        boolean isOptionNameEmpty = !optionList.isEmpty()
                && optionList.stream().anyMatch(optionsVM ->
                StringsKt.trim((CharSequence) optionsVM.getName()).toString().length() == 0);

        if (isOptionNameEmpty) {
            errorMessage.setValue(ResourceUtils.getString(R.string.error_sub_modifier_missing_name));
            return;
        }

        // Names are trimmed only for the duplicate check, so " Gold" and "Gold" count as the same;
        // the DTOs below still carry the untrimmed names, and queueOptionName is sent untrimmed
        // too.
        List<String> nameList = optionList
                .stream()
                .map(optionsVM -> StringsKt.trim((CharSequence) optionsVM.getName()).toString())
                .collect(Collectors.toList());

        if (hasDuplicates(nameList)) {
            return;
        }

        // the last two fields (deleted, bpId) stay null
        List<LineOptionViewDTO> lineOptionsViewList = optionList.stream().map(optionsVM -> new LineOptionViewDTO(
                        optionsVM.getId(),
                        optionsVM.getName(),
                        lineId,
                        null,
                        null))
                .collect(Collectors.toList());
        QueueOptionDTO queueOptionDto = new QueueOptionDTO(lineId, bpId, queueOptionName,
                false, lineOptionsViewList);
        submitQueueOption(queueOptionDto);
    }

    /**
     * Saves the queue option: updates it when a line id is set, otherwise creates it
     */
    public final void submitQueueOption(QueueOptionDTO queueOptionDto) {
        // Same in-flight guard as loadData, applied to submitState, so repeated calls while a save
        // is running are ignored.
        if (Intrinsics.areEqual(submitState.getValue(), Resource.Companion.loading(true))) {
            return;
        }
        submitState.setValue(Resource.Companion.loading(true));

        Single<QueueOptionDTO> updateOptionUseCase;
        // The null placeholder falls through to the second check, which picks the create use case;
        // a non-null lineId builds the QueueOptionSingle instead.
        if (lineId == null) {
            updateOptionUseCase = null;
        } else {
            updateOptionUseCase = new QueueOptionSingle(bpId, lineId, queueOptionDto);
        }

        if (updateOptionUseCase == null) {
            updateOptionUseCase = new CreateQueueOptionUseCase(bpId, queueOptionDto);
        }

        // Same doFinally and addDisposable pattern as loadData, posting into submitState.
        Disposable it = UseCaseExecutor.applySingleSchedulers(updateOptionUseCase, null, null, 3, null)
                .doFinally(() -> finishSubmit(this))
                .subscribe(dto -> onSubmitSuccess(this, dto),
                        error -> onSubmitError(this, error));
        addDisposable(it);
    }

    public static final void finishSubmit(QueueOptionViewModel this$0) {
        this$0.submitState.setValue(Resource.Companion.loading(false));
    }

    public static final void onSubmitSuccess(QueueOptionViewModel this$0, QueueOptionDTO queueOptionDto) {
        this$0.submitState.setValue(Resource.Companion.success(queueOptionDto));
    }

    public static final void onSubmitError(QueueOptionViewModel this$0, Throwable it) {
        MutableLiveData<Resource<QueueOptionDTO>> mutableLiveData = this$0.submitState;
        mutableLiveData.setValue(Resource.Companion.failure(it));
    }

    public final void deleteOption() {
        // Deleting needs a line id; with a null lineId the call does nothing and completionState
        // keeps its previous value.
        if (lineId != null) {
            if (Intrinsics.areEqual(completionState.getValue(), Resource.Companion.loading(true))) {
                return;
            }
            completionState.setValue(Resource.Companion.loading(true));

            DeleteQueueOptionUseCase deleteQueueOptionUseCase = new DeleteQueueOptionUseCase(bpId, lineId);
            // The completable yields no value, so success is posted as success(true).
            Disposable it = UseCaseExecutor.executeCompletable(deleteQueueOptionUseCase)
                    .doFinally(() -> finishCompletion(this))
                    .subscribe(() -> onCompletionSuccess(this),
                            error -> onCompletionError(this, error));
            addDisposable(it);
        }
    }

    public static final void finishCompletion(QueueOptionViewModel this$0) {
        this$0.completionState.setValue(Resource.Companion.loading(false));
    }

    public static final void onCompletionSuccess(QueueOptionViewModel this$0) {
        this$0.completionState.setValue(Resource.Companion.success(true));
    }

    public static final void onCompletionError(QueueOptionViewModel this$0, Throwable it) {
        MutableLiveData<Resource<Boolean>> mutableLiveData = this$0.completionState;
        mutableLiveData.setValue(Resource.Companion.failure(it));
    }

    public final LiveData<Resource<Boolean>> getCompletionState() {
        return completionState;
    }

    public final LiveData<String> getErrorMessage() {
        return errorMessage;
    }
}
