/*
 * Single that, on each subscription, calls linkPayPal with bpId and the auth DTO synchronously on
 * the subscribing thread and emits the PayPalDTO reply. Any Throwable is logged and passed to
 * onError instead.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class PayPalTokenSingle extends
        Single<PayPalDTO>
{
    public final String bpId;
    public final PayPalAuthDTO authDto;

    public PayPalTokenSingle(String bpId, PayPalAuthDTO payPalAuthDTO)
    {
        super();
        this.bpId = bpId;
        authDto = payPalAuthDTO;
    }

    @Override
    public void subscribeActual(SingleObserver<? super
            PayPalDTO> observer)
    {
        try
        {
            // ApiService2 method call
            PayPalDTO response = new ApiService2().getApi().linkPayPal(bpId,
                    authDto);
            observer.onSuccess(response);
        }
        catch (Throwable throwable)
        {
            Logger.logError(throwable.getMessage(), throwable, null, 4, null);
            observer.onError(throwable);
        }
    }

}
