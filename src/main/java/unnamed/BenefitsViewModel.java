/*
 * Loads the user's job benefits once, at construction, and publishes each step in the benefits
 * LiveData. It first posts loading(true). On a result it posts loading(false) and then success,
 * holding the benefits mapped to JobBenefitsVM. On an error it posts loading(false) and then
 * failure with the throwable. The subscription is registered with addDisposable.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.LiveData;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public final class BenefitsViewModel extends DisposingViewModel {
    public final MutableLiveData<Resource<List<JobBenefitsVM>>> benefits = new MutableLiveData<>();

    public final LiveData<Resource<List<JobBenefitsVM>>> getBenefitsLiveData() {
        return this.benefits;
    }

    public BenefitsViewModel() {
        init();
    }

    public final void init() {
        this.benefits.setValue(Resource.Companion.loading(true));
        fetchBenefits();
    }

    public final void fetchBenefits() {
        Disposable it = UseCaseExecutor.applySingleSchedulers(new UserProfileSingle(), null, null, 3, null).subscribe(new Consumer<UserJobsDto>() {
            @Override
            public final void accept(UserJobsDto it) {
                MutableLiveData liveData = BenefitsViewModel.this.benefits;
                Resource.Companion companion = Resource.Companion;
                // loading(false) is posted before the result, so an observer sees the loading
                // state end and then receives the success value as the latest one.
                liveData.setValue(companion.loading(false));
                BenefitsViewModel.this.benefits.setValue(companion.success(JobBenefitsVM.Companion.toViewModels$default(JobBenefitsVM.Companion, it.getBenefits(), null, 2, null)));
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                MutableLiveData liveData = BenefitsViewModel.this.benefits;
                Resource.Companion companion = Resource.Companion;
                liveData.setValue(companion.loading(false));
                MutableLiveData liveData2 = BenefitsViewModel.this.benefits;
                // The failure value replaces the loading(false) posted just before it, so the
                // error is what remains in the LiveData.
                liveData2.setValue(companion.failure(error));
            }
        });
        addDisposable(it);
    }
}
