package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * One location of a business profile, as its form edits it: an active one (GET
 * v1/places/businessprofile/branch/{id}/single/) or one not yet active, still temporal (GET
 * v1/places/temporal/businessprofile/branch/{id}/single/). Runs on the subscribing thread; a
 * response that is not 2xx, or one without a branch, fails with HttpException.
 */
public final class GetBranchUseCase extends Single<BranchDTO> {
    public final String branchId;
    public final boolean temporal;

    public GetBranchUseCase(String branchId, boolean temporal) {
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        this.branchId = branchId;
        this.temporal = temporal;
    }

    @Override
    public void subscribeActual(SingleObserver<? super BranchDTO> observer) {
        observer.onSubscribe(Disposables.empty());
        BranchDTO branch;
        try {
            BusinessProfileApi api = ClientProvider.getClient().getRetrofit().create(BusinessProfileApi.class);
            Response<BranchResponse> response = (temporal ? api.getTemporalSingleBranch(branchId) : api.getSingleBranch(branchId)).execute();
            if (!response.isSuccessful() || response.body() == null || response.body().getBranchDTO() == null) {
                throw new HttpException(response);
            }
            branch = response.body().getBranchDTO();
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
            return;
        }
        observer.onSuccess(branch);
    }
}
