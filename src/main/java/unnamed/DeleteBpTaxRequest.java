package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

import kotlin.Unit;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Deletes a tax of a business profile (DELETE v1/places/taxes/bp/{bpId}/tax/{taxId}; the tax
 * form's delete). The answer has no content: any 2xx is a success.
 */
public final class DeleteBpTaxRequest extends Single<Unit> {
    public final String bpId;
    public final String taxId;

    public DeleteBpTaxRequest(String bpId, String taxId) {
        this.bpId = bpId;
        this.taxId = taxId;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Unit> observer) {
        observer.onSubscribe(Disposables.empty());
        try {
            Response<Unit> response = BpTaxFormSingle.api().deleteTax(bpId, taxId).execute();
            if (!response.isSuccessful()) {
                throw new HttpException(response);
            }
        } catch (Throwable th) {
            Logger.error(th.getMessage(), th);
            observer.onError(th);
            return;
        }
        observer.onSuccess(Unit.INSTANCE);
    }
}
