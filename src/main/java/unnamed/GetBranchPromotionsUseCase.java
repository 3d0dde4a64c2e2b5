/*
 * Fetches one page of one location's promotions on the subscribing thread and delivers whatever
 * GetPromotionsUseCase.entity makes of the raw response.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * One location's promotions, one page (the one params names) at a time:
 * GET v1/places/promotions/bp/{bpId}/branch/{branchid}.
 */
public final class GetBranchPromotionsUseCase extends Single<PromoListResponse> {
    public final BranchDTO branch;
    public final QueryParams params;

    public GetBranchPromotionsUseCase(BranchDTO branch, QueryParams params) {
        this.branch = branch;
        this.params = params;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super PromoListResponse> observer) {
        try {
            // The business profile id is read from the branch, not passed separately; limit and
            // page go through exactly as params holds them, with no default page.
            observer.onSuccess(GetPromotionsUseCase.entity(ClientProvider.getClient().getRetrofit()
                    .create(BusinessProfileApi.class)
                    .getPromotionBranches(branch.getBusinessProfileId(), branch.getId(), params.getLimit(), params.getPage())
                    .execute()));
        } catch (Throwable th) {
            observer.onError(th);
        }
    }
}
