/*
 * Drives a screen for creating, editing and deleting one job of a business profile, and publishes
 * every outcome through a single LiveData of Resource values. The constructor picks the mode: with
 * a job id it fetches that job into the shared form, and without one it only fetches the currency
 * for the profile's country. validateAndSave checks the user's input, then submit routes it to
 * createJob or updateJob, while deleteJob needs a job id. Each network call first posts
 * loading(true), refuses to start while that value is current, and registers its subscription with
 * the parent class for disposal.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garvenex.android.R;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class BpJobViewModel extends DisposingViewModel {

    public final BusinessProfile bpDto;
    public final String jobId;
    /**
     * One form object is shared by every call: loaders and validation change its fields and
     * republish the same instance, so an observer always reads the latest values from it.
     */
    public final BpJobDetailsVM form = new BpJobDetailsVM(null, null, null, null, false, null, 63, null);
    public final MutableLiveData<Resource<BpJobDetailsVM>> state = new MutableLiveData<>();

    public BpJobViewModel(BusinessProfile bpDTO, String jobId) {
        super();
        this.bpDto = bpDTO;
        this.jobId = jobId;
        // A non-null id means edit mode; null means a new job, so only the currency is loaded.
        if (this.jobId != null) {
            loadJob();
        } else {
            loadCountryInfo();
        }
    }

    public final LiveData<Resource<BpJobDetailsVM>> getState() {
        return state;
    }

    public final void loadJob() {
        // Requests are ignored while another one is still loading.
        if (this.jobId != null && !Intrinsics.areEqual(this.state.getValue(), Resource.Companion.loading(true))) {
            this.state.setValue(Resource.Companion.loading(true));
            // doFinally clears the loading flag whether the fetch succeeds or fails, which lets
            // the guard above accept the next request.
            Disposable disposable = UseCaseExecutor.execute(new FetchJobSingle(bpDto.getId(), this.jobId)).doFinally(() -> {
               state.setValue(Resource.Companion.loading(false));
            }).subscribe(response -> {
                // The response becomes an add-job model; its currency and benefit codes are then
                // copied onto the form's own fields.
                BpAddJobViewModel viewModel = BpAddJobViewModel.Companion.createFromJobDetails(response);
                this.form.setBpAddJobVM(viewModel);
                this.form.setCurrencyDTO(viewModel.getCurrency());
                this.form.setBenefitsSelectable(collectCodes(viewModel.getBenefits()));
                this.state.setValue(Resource.Companion.success(this.form));
            }, throwable -> {
                this.state.setValue(Resource.Companion.failure(throwable));
            });
            addDisposable(disposable);
        }
    }

    public final void loadCountryInfo() {
        String countryCode;
        LegalEntityDTO legalEntityDTO = this.bpDto.getLegalEntityDTO();
        if (legalEntityDTO == null) {
            countryCode = null;
        } else {
            countryCode = legalEntityDTO.getCountryCode();
        }
        // With no legal entity or no country code nothing is fetched, and the state keeps whatever
        // value it had.
        if (countryCode != null) {
            BusinessProfileRepository.INSTANCE.fetchCurrency(countryCode, new BpCallback<CurrencyDTO>() {
                @Override
                public void onComplete(CurrencyDTO currencyDTO) {
                    form.setCurrencyDTO(currencyDTO);
                    state.setValue(Resource.Companion.success(form));
                }

                @Override
                public void onError(String message) {
                    state.setValue(Resource.Companion.failure(new Throwable(message)));
                }
            });
        }

    }

    public final void updateJob(BpJobDetailsDto bpAddJobVM) {
        // The guard relies on Resource equality: while loading(true) is the current value, a
        // second update is dropped, not queued.
        if (!Intrinsics.areEqual(this.state.getValue(), Resource.Companion.loading(true))) {
            this.state.setValue(Resource.Companion.loading(true));
            Disposable disposable = UseCaseExecutor.execute(new UpdateJobSingle(this.bpDto.getId(), bpAddJobVM)).doFinally(() -> {
                this.state.setValue(Resource.Companion.loading(false));
            }).subscribe(jobDTO -> {
                // The returned job is not read; success only flags the form so the observer
                // refreshes the job list.
                markFormComplete();
            }, throwable -> {
                this.state.setValue(Resource.Companion.failure(throwable));
            });
            addDisposable(disposable);
        }
    }

    public final void createJob(BpJobDetailsDto bpAddJobVM) {
        if (!Intrinsics.areEqual(this.state.getValue(), Resource.Companion.loading(true))) {
            this.state.setValue(Resource.Companion.loading(true));
            Disposable disposable = UseCaseExecutor.execute(new JobDetailsSingle(this.bpDto.getId(), bpAddJobVM)).doFinally(() -> {
                state.setValue(Resource.Companion.loading(false));
            }).subscribe(resource -> {
                markFormComplete();
            }, throwable -> {
                this.state.setValue(Resource.Companion.failure(throwable));
            });
            addDisposable(disposable);
        }
    }

    public final void deleteJob() {
        // Deletion needs an existing job id; for a new job the call does nothing.
        if (this.jobId != null && !Intrinsics.areEqual(this.state.getValue(), Resource.Companion.loading(true))) {
            this.state.setValue(Resource.Companion.loading(true));
            Disposable disposable = UseCaseExecutor.execute(new BpJobSingle(this.bpDto.getId(), this.jobId)).doFinally(() -> {
                state.setValue(Resource.Companion.loading(false));
            }).subscribe(v -> {
                markFormComplete();
            }, throwable -> {
                this.state.setValue(Resource.Companion.failure(throwable));
            });
            addDisposable(disposable);
        }
    }

    public final void submit(BpAddJobViewModel addJobViewModel) {
        BpJobDetailsDto details = BpJobDetailsDto.Companion.fromBPAddJobVM(addJobViewModel);
        // The id decides the request: no id creates a job, an id updates that job.
        if (this.jobId == null) {
            createJob(details);
        } else {
            updateJob(details);
        }
    }

    public final void markFormComplete() {
        // The flag tells the observer that the stored job list changed after a create, update or
        // delete.
        this.form.setUpdateJobList(true);
        this.state.setValue(Resource.Companion.success(this.form));
    }

    public final SelectableOperations collectCodes(List<Benefit> list) {
        SelectableOperations selectableOperations = new SelectableOperations();
        Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Benefit benefit: list) {
            // Each benefit's code is added to selectedInScreen, so the returned selection holds
            // the codes of the loaded job's benefits.
            collection.add(
                    selectableOperations.getSelectedInScreen().add(benefit.getCode())
            );
        }
        return selectableOperations;
    }

    /** A typed amount ("1,500.00") as a number; text without one counts as zero. */
    public static BigDecimal toAmount(CurrencyFormatter formatter, String value) {
        try {
            return new BigDecimal(formatter.unformat(value));
        } catch (NumberFormatException e) {
            // So a minimum that fails to parse counts as zero and never exceeds the maximum in
            // validateAndSave.
            return BigDecimal.ZERO;
        }
    }

    public final void validateAndSave(BpAddJobViewModel bpAddJobVM) {
        // Errors from an earlier attempt are cleared first, so a corrected title or description
        // stops showing its message.
        this.form.setTitleError(null);
        this.form.setDescriptionError(null);
        TimeHelper timeHelper = TimeHelper.INSTANCE;
        // Both range checks run up front with their own patterns, dates as yyyyMMdd and times as
        // HH:mm:ss, even when an earlier rule fails.
        boolean startDateValid = timeHelper.isStartNotAfterEndDateTime(bpAddJobVM.getValidFrom(), bpAddJobVM.getValidTo(), "yyyyMMdd");
        boolean timeValid = timeHelper.isStartNotAfterEndDateTime(bpAddJobVM.getStartTime(), bpAddJobVM.getEndTime(), "HH:mm:ss");
        // The formatter is built from the currency's decimal setting, so getCurrency must not
        // return null here.
        CurrencyFormatter validator = new CurrencyFormatter(bpAddJobVM.getCurrency().getZeroDecimals());
        // Rules run in order and only the first failure is reported. Title and description
        // failures set a field error and post success so the form redraws inline; every other rule
        // posts a failure carrying its message.
        if (bpAddJobVM.getTitle().length() == 0) {
            this.form.setTitleError(ResourceUtils.getString(R.string.invalid_job_title));
            state.setValue(Resource.Companion.success(form));
        } else if (bpAddJobVM.getDescription().length() == 0) {
            this.form.setDescriptionError(ResourceUtils.getString(R.string.invalid_job_description));
            state.setValue(Resource.Companion.success(form));
        } else if (bpAddJobVM.getCompensationMin().length() == 0) {
            state.setValue(Resource.Companion.failure(new Throwable(ResourceUtils.getString(R.string.invalid_compensation_min))));
        } else if (bpAddJobVM.getCompensationMax().length() == 0) {
            state.setValue(Resource.Companion.failure(new Throwable(ResourceUtils.getString(R.string.invalid_compensation_max))));
        } else if (Intrinsics.areEqual(bpAddJobVM.getCompensationMin(), "0")) {
            state.setValue(Resource.Companion.failure(new Throwable(ResourceUtils.getString(R.string.invalid_compensation_min))));
        } else if (Intrinsics.areEqual(bpAddJobVM.getCompensationMax(), "0")) {
            state.setValue(Resource.Companion.failure(new Throwable(ResourceUtils.getString(R.string.invalid_compensation_max))));
        } else if (toAmount(validator, bpAddJobVM.getCompensationMin()).compareTo(toAmount(validator, bpAddJobVM.getCompensationMax())) > 0) {
            state.setValue(Resource.Companion.failure(new Throwable(ResourceUtils.getString(R.string.min_compensation_is_greater_than_max))));
        } else if (bpAddJobVM.getDaysOfWeek().isEmpty()) {
            state.setValue(Resource.Companion.failure(new Throwable(ResourceUtils.getString(R.string.please_select_at_least_one_day))));
        } else if (!startDateValid) {
            state.setValue(Resource.Companion.failure(new Throwable(ResourceUtils.getString(R.string.invalid_to_date))));
        } else if (!timeValid) {
            state.setValue(Resource.Companion.failure(new Throwable(ResourceUtils.getString(R.string.invalid_hour_range))));
        } else {
            // Only input that passes every rule is sent.
            submit(bpAddJobVM);
        }
    }

}
