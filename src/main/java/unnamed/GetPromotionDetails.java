/*
 * Fetches one promotion's terms through a blocking Retrofit call wrapped in an Observable, then
 * hands the outcome to the ApiTask listener. The callable turns the HTTP answer into a
 * DetailsViewModel. A 200 carries the body's text as its location content. Any other status
 * carries that code and the application's generic error message. The result then goes to
 * subscribeInBackground, which routes it by its code to onSuccess or onError. A thrown exception
 * becomes a model with only the message set. The listener is fetched again at delivery time and
 * skipped when it is null.
 */
package unnamed;

import com.garvenex.v2.GarveNexApplication;

import io.reactivex.Observable;
import retrofit2.Response;

/**
 * Loads a promotion's terms (CouponApi.getPromotion, as CouponRepository.observePromotion reads
 * it: a 200 answers the text, as DetailsViewModel.location) and hands them to the listener; any
 * other answer or a failed call reaches onError with the generic message. Written from its caller
 * (CouponRedeemPresenter.loadPromotion), in the way of BranchDetailsUseCase.
 */
public final class GetPromotionDetails extends ApiTask<DetailsViewModel> {

    public final BPPromoRemoteDTO promo;

    public GetPromotionDetails(BPPromoRemoteDTO promo, ResultCallback2<DetailsViewModel> listener) {
        super(listener);
        this.promo = promo;
    }

    @Override
    public String getTag() {
        return "GetPromotionDetails";
    }

    public final void execute() {
        Observable<DetailsViewModel> observable = Observable.fromCallable(() -> {
            Response<MessageResponse> response = ClientProvider.getClient().getRetrofit()
                    .create(CouponApi.class).getPromotion(promo.getId()).execute();
            DetailsViewModel details = new DetailsViewModel();
            if (response.code() == 200) {
                details.setCode(200);
                TextContent content = new TextContent();
                // A 200 with an empty body still counts as success, with null content rather than
                // an error.
                content.setContent(response.body() != null ? response.body().getResponse() : null);
                details.setLocation(content);
            } else {
                details.setCode(response.code());
                details.setMessage(GarveNexApplication.genericErrorMessage);
            }
            return details;
        });
        subscribeInBackground(observable, details -> {
            ResultCallback2<DetailsViewModel> listener = getListener();
            if (listener != null) {
                // Routing depends only on the code set inside the callable: a 404 answer stores
                // 404 and goes to onError.
                if (details.getCode() == 200) {
                    listener.onSuccess(details);
                } else {
                    listener.onError(details);
                }
            }
        }, throwable -> {
            // This path sets no code on the model, so it differs from a non-200 answer only by the
            // missing code.
            DetailsViewModel details = new DetailsViewModel();
            details.setMessage(GarveNexApplication.genericErrorMessage);
            // Logged under the tag that getTag returns.
            GarveNexUtils.logError(getTag(), throwable.getMessage());
            ResultCallback2<DetailsViewModel> listener = getListener();
            if (listener != null) {
                listener.onError(details);
            }
        });
    }
}
