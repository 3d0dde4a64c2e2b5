package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * The requirement matrix of a profile being upgraded for transfers
 * (BusinessProfileApi.upgradeSupportedMatrixDemand): the fields it must fill before it can receive
 * payouts, as LegalEntityPresenter asks for them when the form was opened to upgrade the profile.
 * Runs on the subscribing thread; an answer without fields gives an empty form (nothing
 * required); a response that is not 2xx fails with HttpException.
 */
public final class TransferRequestSingle extends Single<BusinessPartnerForm> {

    public final MatrixDemandRequest request;

    public TransferRequestSingle(MatrixDemandRequest request) {
        this.request = request;
    }

    @Override
    public void subscribeActual(SingleObserver<? super BusinessPartnerForm> observer) {
        StandardRequestSingle.answer(ClientProvider.getClient().getRetrofit().create(BusinessProfileApi.class)
                .upgradeSupportedMatrixDemand(request), observer);
    }
}
