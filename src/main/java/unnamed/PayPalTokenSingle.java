package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * Single that fetches a PayPal token for bpId synchronously, on whatever thread subscribes.
 */
public final class PayPalTokenSingle extends
        Single<PayPalDto>
{
    public final String bpId;
    public final PayPalAuthDto authDto;

    public PayPalTokenSingle(String bpId, PayPalAuthDto payPalAuthDTO)
    {
        super();
        this.bpId = bpId;
        authDto = payPalAuthDTO;
    }

    @Override
    public void subscribeActual(SingleObserver<? super
            PayPalDto> observer)
    {
        // Any failure is logged and handed to the observer's onError rather than thrown to the
        // subscriber.
        try
        {
            // ApiService2 method call
            PayPalDto response = new ApiService2().getApi().getPayPalToken(bpId,
                    authDto);
            observer.onSuccess(response);
        }
        catch (Throwable throwable)
        {
            ErrorLogger.logError$default(throwable.getMessage(), throwable, null, 4, null);
            observer.onError(throwable);
        }
    }

}
