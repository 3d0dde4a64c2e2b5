package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import retrofit2.HttpException;
import retrofit2.Response;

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
            singleObserver.onSuccess(body(api().createTax(bpId, bpTaxFormDTO).execute()).getEntity());
        } catch (Throwable th) {
            Logger.error(th.getMessage(), th, null, 4, null);
            singleObserver.onError(th);
        }
    }

    /** The business profile API of the app's server (the tax calls). */
    static BusinessProfileApi api() {
        return ClientProvider.getClient().getRetrofit().create(BusinessProfileApi.class);
    }

    /** The body of a tax call's response; a response that is not 2xx or has no body fails with HttpException. */
    static <T> T body(Response<T> response) {
        if (!response.isSuccessful() || response.body() == null) {
            throw new HttpException(response);
        }
        return response.body();
    }
}
