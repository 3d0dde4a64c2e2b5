package unnamed;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposables;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One page of the promotions at a place (PlaceListDataSource): the coupon service's promotions of
 * the place for the params' page and limit, each as a CouponPromotionAtPlaceVM. Written from its
 * caller; the call is CouponApi.getPlaces (CouponRepository.getPlacesNearby names the same call).
 */
public final class PlacePromotionsPage extends DataPage<CouponPromotionAtPlaceVM> {

    public final NearbyPlacesParams params;

    public PlacePromotionsPage(NearbyPlacesParams params, int limit) {
        super(limit, null);
        this.params = params;
    }

    /** Kotlin's default-arguments form: bit 2 set means the limit is the params' own. */
    public PlacePromotionsPage(NearbyPlacesParams params, int limit, int mask, DefaultConstructorMarker marker) {
        this(params, (mask & 2) != 0 ? params.getLimit() : limit);
    }

    @Override
    public void subscribeActual(SingleObserver<? super GenericPagedResponse<CouponPromotionAtPlaceVM>> observer) {
        CompositeDisposable disposable = new CompositeDisposable();
        observer.onSubscribe(disposable);
        try {
            retrofit2.Call<ApiResponse<PromotionResponse>> call = ClientProvider.getClient().getRetrofit()
                    .create(CouponApi.class).getPlaces(params.getPlaceId(), params.getLatitude(), params.getLongitude(),
                            params.getPage(), params.getLimit());
            disposable.add(Disposables.fromAction(call::cancel));
            retrofit2.Response<ApiResponse<PromotionResponse>> response = call.execute();
            if (!response.isSuccessful() || response.body() == null || response.body().getEntity() == null) {
                throw new retrofit2.HttpException(response);
            }
            PromotionResponse page = response.body().getEntity();
            List<BPPromoRemoteDTO> promotions = page.getPromotionDTOS() == null
                    ? Collections.<BPPromoRemoteDTO>emptyList() : page.getPromotionDTOS();
            List<CouponPromotionAtPlaceVM> items = CouponPromotionAtPlaceVM.Companion.createPromotions(promotions, null, false);
            boolean noMoreData = Boolean.TRUE.equals(page.getNoMoreData());
            if (!disposable.isDisposed()) {
                observer.onSuccess(new GenericPagedResponse<>(items, 0L, noMoreData, noMoreData ? null : page.getNextPage()));
            }
        } catch (Throwable e) {
            Logger.logError(e.getMessage(), e, null, 4, null);
            if (!disposable.isDisposed()) {
                observer.onError(e);
            }
        }
    }
}
