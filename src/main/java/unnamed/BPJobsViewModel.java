/*
 * Keeps the job list in one LiveData Resource that goes loading, then success or failure, and
 * keeps the add-button flag in a second LiveData. Loading starts in the constructor, so a new
 * observer already sees a request in flight. fetchAll walks every page before anything is shown.
 * updateJobSelection reuses loadJobs on success, so the list always reflects the server after a
 * change.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The business jobs screen's state (BPJobsActivity): every job of the profile (or of the branch
 * it was opened for), all pages, as BpJob rows; whether the profile may add a job; and a job's
 * activation at the locations picked for it, after which the list reloads.
 */
public final class BPJobsViewModel extends DisposingViewModel {

    /**
     * This is the number of rows asked for per request. The loop in fetchAll does not stop on a
     * short page; it stops only on the end signals the server gives.
     */
    private static final int PAGE_SIZE = 20;

    public final BusinessProfile bpDto;
    public final BranchDTO branch;
    public final MutableLiveData<Resource<ItemList<BpJob>>> jobs = new MutableLiveData<>();
    public final MutableLiveData<Boolean> addJobVisibility = new MutableLiveData<>();

    public BPJobsViewModel(BusinessProfile bpDto, BranchDTO branch) {
        Intrinsics.checkNotNullParameter(bpDto, "bpDTO");
        this.bpDto = bpDto;
        this.branch = branch;
        // The add button shows only for a profile whose privileges allow adding jobs.
        this.addJobVisibility.setValue(PrivilegeHelper.INSTANCE.hasSatisfiedPrivilegeAction(
                bpDto.getPrivileges() != null ? bpDto.getPrivileges() : new ArrayList<>(),
                BpPermissionType.BP_JOBS, ActionType2.ADD));
        loadJobs();
    }

    public final LiveData<Resource<ItemList<BpJob>>> getJobs() {
        return this.jobs;
    }

    public final LiveData<Boolean> getAddJobVisibility() {
        return this.addJobVisibility;
    }

    /**
     * Builds a new service from the shared Retrofit client on each call.
     */
    private static JobAtPlaceService api() {
        return ClientProvider.getClient().getRetrofit().create(JobAtPlaceService.class);
    }

    public final void loadJobs() {
        // Stays loading until doOnEvent clears it, just before the result or error is set.
        this.jobs.setValue(Resource.loading(true));
        Disposable disposable = UseCaseExecutor.execute(Single.fromCallable(this::fetchAll))
                .doOnEvent((result, error) -> this.jobs.setValue(Resource.loading(false)))
                .subscribe(items -> this.jobs.setValue(Resource.success(items)),
                        error -> this.jobs.setValue(Resource.failure(error)));
        addDisposable(disposable);
    }

    /** Sends the locations picked for the job, then reloads the list so its counts show. */
    public final void updateJobSelection(String jobId, SelectableOperations selection) {
        Intrinsics.checkNotNullParameter(jobId, "jobId");
        Intrinsics.checkNotNullParameter(selection, "selection");
        // The selected and unselected ids are copied into new lists for the request body.
        SelectOperationsDto operations = new SelectOperationsDto(selection.getSelectAll(), selection.getRemoveAll(),
                new ArrayList<>(selection.getSelectedItems()), new ArrayList<>(selection.getUnselectedItems()));
        // On success no loading(false) is set here, because loadJobs sets loading(true) again and
        // clears it itself. This keeps the indicator on through both the update and the reload.
        this.jobs.setValue(Resource.loading(true));
        Disposable disposable = UseCaseExecutor.execute(Single.fromCallable(() -> {
            Response<kotlin.Unit> response = api().updateSelection(this.bpDto.getId(), jobId, operations).execute();
            if (!response.isSuccessful()) {
                throw new HttpException(response);
            }
            return kotlin.Unit.INSTANCE;
        })).subscribe(done -> loadJobs(), error -> {
            // This chain has no doOnEvent, so the error path must clear loading itself before
            // reporting the failure.
            this.jobs.setValue(Resource.loading(false));
            this.jobs.setValue(Resource.failure(error));
        });
        addDisposable(disposable);
    }

    private ItemList<BpJob> fetchAll() throws Exception {
        ItemList<BpJob> rows = new ItemList<>();
        // Pages are numbered from 1. When no branch was given, the profile's jobs are fetched;
        // otherwise only that branch's jobs are.
        int page = 1;
        while (true) {
            Response<ApiResponse<JobsListDto>> response = this.branch == null
                    ? api().getBpJobs(this.bpDto.getId(), PAGE_SIZE, page).execute()
                    : api().getBranchJobsList(this.bpDto.getId(), this.branch.getId(), PAGE_SIZE, page).execute();
            if (!response.isSuccessful()) {
                // A non-2xx page aborts the whole walk. Rows gathered from earlier pages are
                // dropped, and the failure reaches the LiveData.
                throw new HttpException(response);
            }
            ApiResponse<JobsListDto> body = response.body();
            JobsListDto result = body == null ? null : body.getEntity();
            // A missing body, a missing list or an empty list all count as the end.
            if (result == null || result.getJobs() == null || result.getJobs().isEmpty()) {
                break;
            }
            rows.addAll(BpJob.FACTORY.createList(result.getJobs()));
            // Stops when the server says there is no more data, or when nextPage does not move
            // forward, which prevents re-fetching the same page forever. Example: page 1 returns
            // 20 rows with nextPage 2, then page 2 returns 5 rows with noMoreData set. That makes
            // two requests and 25 rows. If page 2 had reported nextPage 2 instead, the loop would
            // end the same way.
            if (result.getNoMoreData() || result.getNextPage() <= page) {
                break;
            }
            page = result.getNextPage();
        }
        return rows;
    }
}
