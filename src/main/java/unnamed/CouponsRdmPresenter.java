package unnamed;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.SingleObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The redeemed coupons of one branch (PlaceInfoCoupRdmActivity), a page at a time. The stats call
 * (POST v1/places/stats/bp/{bpId}/coupons) is per business profile and takes no branch, so each
 * page of the branch's business profile is kept to the coupons redeemed at this branch. Selecting a
 * coupon still in COUPON_CREATED checks it with the server (POST v1/places/couponsteps/validate/stats, the
 * coupon's code as the "coupon" header), as the analytics coupons list does.
 */
public final class CouponsRdmPresenter extends BaseListViewModel<AnalyticsCouponsRdmVM> {
    private final BranchDTO branch;

    public CouponsRdmPresenter(BranchDTO branch) {
        this.branch = branch;
    }

    @Override
    public DataPage<AnalyticsCouponsRdmVM> createDataPage(int page, int limit) {
        final CouponsFlowPresenter.CouponsPage bpPage = new CouponsFlowPresenter.CouponsPage(
                branch.getBusinessProfileId(), new AnalyticsFilter(), page, limit);
        return new DataPage<AnalyticsCouponsRdmVM>(page, null) {
            @Override
            protected void subscribeActual(SingleObserver<? super GenericPagedResponse<AnalyticsCouponsRdmVM>> observer) {
                bpPage.map(response -> {
                    List<AnalyticsCouponsRdmVM> rows = new ArrayList<>();
                    for (AnalyticsCouponsRdmVM row : response.getElements()) {
                        BranchDTO location = row.getCoupon() != null ? row.getCoupon().getLocation() : null;
                        if (location != null && location.getId() != null && location.getId().equals(branch.getId())) {
                            rows.add(row);
                        }
                    }
                    return new GenericPagedResponse<>(rows, response.getInitialRequest(), response.getNoMoreData(),
                            response.getNextPage());
                }).subscribe(observer);
            }
        };
    }

    /** Checks the coupon with the server; the promotion's name (or the error) goes to onMessage. */
    public final void selectCoupon(AnalyticsCouponsRdmVM item, Function1<? super String, Unit> onMessage) {
        addDisposable(CouponsFlowPresenter.validateCoupon(item, onMessage));
    }

    @Override
    public void onQueryChanged(String query) {
    }

    @Override
    public void onQuerySubmitted(String query) {
    }
}
