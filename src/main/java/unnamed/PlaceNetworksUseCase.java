package unnamed;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The Wi-Fi networks of a location that is not active yet, by its branch id (GET
 * v1/places/temporal/businessprofile/branch/{id}/networks); an active one's are read by its place id
 * (BranchNetworksUseCase). Runs on the subscribing thread; a response that is not 2xx fails with
 * HttpException, an empty body gives an empty list.
 */
public final class PlaceNetworksUseCase extends Single<List<WifiNetwork>> {
    public final String branchId;

    public PlaceNetworksUseCase(String branchId) {
        this.branchId = branchId;
    }

    @Override
    public void subscribeActual(SingleObserver<? super List<WifiNetwork>> observer) {
        observer.onSubscribe(Disposables.empty());
        List<WifiNetwork> networks;
        try {
            Response<NetworkListResponse> response = ClientProvider.getClient().getRetrofit()
                    .create(BusinessProfileApi.class).getBranchNetworks(branchId).execute();
            if (!response.isSuccessful()) {
                throw new HttpException(response);
            }
            NetworkListResponse body = response.body();
            networks = body != null && body.getNetworkDTOList() != null ? body.getNetworkDTOList() : new ArrayList<>();
        } catch (Throwable e) {
            observer.onError(e);
            return;
        }
        observer.onSuccess(networks);
    }
}
