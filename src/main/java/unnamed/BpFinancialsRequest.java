package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.garvenex.v2.dtos.NetworkException;

public final class BpFinancialsRequest extends NetworkUseCase<BusinessPartnerPage> {
    public final String bpId;
    public final QueryParams params;

    public BpFinancialsRequest(String bpId, QueryParams params) {
        // Both arguments are required; a null throws before any request can be built.
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(params, "params");
        this.bpId = bpId;
        this.params = params;
    }

    @Override
    public BusinessPartnerPage execute() throws NetworkException {
        // Delegates to the API client service; network failures surface as NetworkException rather
        // than being caught here.
        return getApiClient().getService().getBpFinancials(bpId, params);
    }
}
