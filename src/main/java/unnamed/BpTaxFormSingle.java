package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class BpTaxFormSingle extends Single<AddTaxResponse> {
    public final String bpId;
    public final BPTaxFormDTO bpTaxFormDTO;

    public BpTaxFormSingle(String bpId, BPTaxFormDTO bpTaxFormDTO) {
        Intrinsics.checkParameterIsNotNull(bpId, "bpId");
        Intrinsics.checkParameterIsNotNull(bpTaxFormDTO, "bpTaxFormDTO");
        this.bpId = bpId;
        this.bpTaxFormDTO = bpTaxFormDTO;
    }

    @Override
    public void subscribeActual(SingleObserver<? super AddTaxResponse> singleObserver) {
        Intrinsics.checkParameterIsNotNull(singleObserver, "observer");
        try {
            singleObserver.onSuccess(new ApiService2().getService().addBpTaxForm(bpId, bpTaxFormDTO));
        } catch (Throwable th) {
            Logger.error(th.getMessage(), th, null, 4, null);
            singleObserver.onError(th);
        }
    }
}
