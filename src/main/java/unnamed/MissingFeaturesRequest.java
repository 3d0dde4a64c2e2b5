package unnamed;

import java.util.Collections;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The paid features a business profile's locations lack (GET
 * v1/places/businessprofile/{bpId}/chips/missing), as the rows of the missing-features list:
 * each chip type the server names becomes a MissingFeatureVM with its localized title.
 */
public final class MissingFeaturesRequest extends Single<List<MissingFeatureVM>> {
    public final String bpId;

    public MissingFeaturesRequest(String bpId) {
        this.bpId = bpId;
    }

    @Override
    public void subscribeActual(SingleObserver<? super List<MissingFeatureVM>> observer) {
        Single.fromCallable(this::fetchFeatures).subscribe(observer);
    }

    private List<MissingFeatureVM> fetchFeatures() throws Exception {
        BusinessProfileApi api = ClientProvider.getClient().getRetrofit().create(BusinessProfileApi.class);
        Response<ApiResponse<BPMissingFeaturesChipsDTO>> response = api.getMissingChips(bpId).execute();
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }
        ApiResponse<BPMissingFeaturesChipsDTO> body = response.body();
        if (body == null || body.getEntity() == null) {
            return Collections.emptyList();
        }
        return MissingFeatureVM.companion.fromFeatureNames(body.getEntity().getChips());
    }
}
