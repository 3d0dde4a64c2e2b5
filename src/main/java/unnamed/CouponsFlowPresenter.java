/*
 * A FlowPresenter for the redeemed-coupon list. It creates one CouponsPage per requested page,
 * built from the profile and filter that the base class keeps. Each page makes a blocking
 * getCouponStats call on the subscribing thread and maps the returned DTOs to rows in toRows. The
 * coupon check is built in validateCoupon, which is static so that another presenter can call it.
 * handleCoupon passes the resulting subscription to addDisposable.
 */
package unnamed;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The business profile's redeemed coupons (AnalyticsCouponsRdmActivity), a page at a time:
 * POST v1/places/stats/bp/{bpId}/coupons. A coupon still in COUPON_CREATED can be checked with
 * the server (POST v1/places/couponsteps/validate/stats, the coupon's code as the "coupon"
 * header); the answer comes back to the screen as a message.
 */
public final class CouponsFlowPresenter extends FlowPresenter<AnalyticsCouponsRdmVM> {

    /**
     * Both go to FlowPresenter, whose businessProfile and analyticsFilter fields createDataPage
     * reads.
     */
    public CouponsFlowPresenter(BusinessProfile businessProfile, AnalyticsFilter analyticsFilter) {
        super(businessProfile, analyticsFilter);
    }

    @Override
    public DataPage<AnalyticsCouponsRdmVM> createDataPage(int page, int limit) {
        // Each call builds a fresh page from the profile's id and the filter as it stands now.
        return new CouponsPage(businessProfile.getId(), analyticsFilter, page, limit);
    }

    /**
     * Checks the row's coupon with the server; the message handed on is the promotion's name, or
     * the server's error text when the check fails.
     */
    public final void handleCoupon(AnalyticsCouponsRdmVM item, Function1<? super String, Unit> onMessage) {
        addDisposable(validateCoupon(item, onMessage));
    }

    /** The coupon check that this list and a branch's list (CouponsRdmPresenter) share. */
    static Disposable validateCoupon(AnalyticsCouponsRdmVM item, Function1<? super String, Unit> onMessage) {
        AnalyticsCouponsRdmDTO coupon = item.getCoupon();
        // The externalId is preferred and the id is the fallback. For example, externalId "A7"
        // sends "A7", while a null externalId sends the coupon's id.
        String code = coupon.getExternalId() != null ? coupon.getExternalId() : coupon.getId();
        return UseCaseExecutor.execute(Single.fromCallable(() -> {
            Response<ApiResponse<VerifyCouponResponse>> response = ClientProvider.getClient().getRetrofit()
                    .create(BusinessProfileApi.class).validateCouponStats(code).execute();
            // A non-2xx answer becomes an HttpException, which the error branch below turns into a
            // message.
            if (!response.isSuccessful()) {
                throw new HttpException(response);
            }
            VerifyCouponResponse body = response.body() != null ? response.body().getEntity() : null;
            BPPromoRemoteDTO promo = body != null ? body.getPromo() : null;
            // A missing body, entity, promo or name gives "", which still reaches onMessage
            // through the success path.
            return promo != null && promo.getName() != null ? promo.getName() : "";
        })).subscribe(onMessage::invoke, error -> {
            // The message is the ApiError's text, then the Throwable's message, then "", so
            // onMessage never receives null.
            ApiError apiError = ApiError.fromError(error);
            String message = apiError != null && apiError.getMessage() != null ? apiError.getMessage() : error.getMessage();
            onMessage.invoke(message != null ? message : "");
        });
    }

    /** One page of redeemed coupons, mapped to rows. */
    static final class CouponsPage extends DataPage<AnalyticsCouponsRdmVM> {
        private final String bpId;
        private final AnalyticsFilter analyticsFilter;
        private final int page;
        private final int pageSize;

        CouponsPage(String bpId, AnalyticsFilter analyticsFilter, int page, int pageSize) {
            // The page number also goes to DataPage, together with a null second argument.
            super(page, null);
            this.bpId = bpId;
            this.analyticsFilter = analyticsFilter;
            this.page = page;
            this.pageSize = pageSize;
        }

        @Override
        protected void subscribeActual(SingleObserver<? super GenericPagedResponse<AnalyticsCouponsRdmVM>> observer) {
            try {
                Response<ApiResponse<BranchCouponsResponse>> response = ClientProvider.getClient().getRetrofit()
                        .create(BusinessProfileApi.class)
                        .getCouponStats(bpId, analyticsFilter, page, pageSize).execute();
                if (!response.isSuccessful()) {
                    throw new HttpException(response);
                }
                BranchCouponsResponse body = response.body() != null ? response.body().getEntity() : null;
                if (body == null) {
                    // A missing body or entity is replaced by a default BranchCouponsResponse
                    // instead of failing the page.
                    body = new BranchCouponsResponse();
                }
                // A null noMoreData counts as false. When it is true, the next page is passed as
                // null even if the server sent one, so no further page is requested.
                boolean noMoreData = Boolean.TRUE.equals(body.getNoMoreData());
                observer.onSuccess(new GenericPagedResponse<>(toRows(body.getCoupons()), 0L, noMoreData,
                        noMoreData ? null : body.getNextPage()));
            } catch (Throwable e) {
                // Any failure, including the HttpException above, is logged and passed to
                // observer.onError without a retry.
                Logger.error(e.getMessage(), e);
                observer.onError(e);
            }
        }

        /**
         * A coupon row: who redeemed it (name and picture), the promotion, the location, the date it
         * was validated (empty when it was not), and the referral mark.
         */
        static List<AnalyticsCouponsRdmVM> toRows(List<AnalyticsCouponsRdmDTO> coupons) {
            // The avatar size and the date format are read once per page, not once per coupon.
            int avatarSize = GarveNexApplication.getInstance().getResources()
                    .getDimensionPixelOffset(R.dimen.analytics_details_avatar_size);
            String dateFormat = ResourceUtils.getString(R.string.chat_day_separator_date_format);
            List<AnalyticsCouponsRdmVM> rows = new ArrayList<>();
            for (AnalyticsCouponsRdmDTO coupon : coupons) {
                Person redeemer = coupon.getRedeemedBy();
                BPPromoRemoteDTO promo = coupon.getPromo();
                BranchDTO location = coupon.getLocation();
                AnalyticsCouponsRdmVM row = new AnalyticsCouponsRdmVM(coupon.getId(), coupon,
                        redeemer != null ? redeemer.getFullName() : "",
                        promo != null && promo.getName() != null ? promo.getName() : "",
                        location != null && location.getNickname() != null ? location.getNickname() : "",
                        coupon.getValidatedAt() > 0
                                ? TimeHelper.INSTANCE.formatEpochMillisDefault(coupon.getValidatedAt(), dateFormat) : "",
                        coupon.isMyReferral());
                ProfilePicture picture = redeemer != null ? redeemer.getPictureDTO() : null;
                // Without a picture, the request gets a null URL and an aspect ratio of 1f, which
                // is square.
                row.setImageRequest(ImageRequest.Companion.buildAspectRatioSquareRequest(avatarSize,
                        picture != null ? picture.getUrl() : null, picture != null ? picture.getAspectRatio() : 1f));
                rows.add(row);
            }
            return rows;
        }
    }
}
