/*
 * Single that, on each subscription, calls fetchBpInfo for bpId synchronously on the subscribing
 * thread and emits the reply. Any Throwable, unchecked ones included, is logged and delivered
 * through onError.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class PayPalConfigSingle extends
        Single<BranchLineSummaryDto>
{
    public final String bpId;

    public PayPalConfigSingle(String bpId)
    {
        super();
        this.bpId = bpId;
    }

    @Override
    public void subscribeActual(SingleObserver<? super
            BranchLineSummaryDto> observer)
    {
        try
        {
            // ApiService2 method call
            BranchLineSummaryDto response = new ApiService2().getApi()
                    .fetchBpInfo(this.bpId);
            observer.onSuccess(response);
        }
        catch (Throwable throwable)
        {
            Logger.logError(throwable.getMessage(), throwable, null, 4, null);
            observer.onError(throwable);
        }
    }

}
