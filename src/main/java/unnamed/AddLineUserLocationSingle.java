/*
 * Wraps one joinLineNearby request as an RxJava Single. Each subscription builds a fresh
 * repository from ApiClientFactory2 and sends the stored DTO with the stored coordinates. It then
 * reports either the result or the failure to that subscriber.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class AddLineUserLocationSingle extends Single<AddLineUserResult>{
    public final AddLineUserDTO addLineUserDto;

    public final double latitude;

    public final double longitude;


    public AddLineUserLocationSingle(double latitude, double longitude, AddLineUserDTO addLineUserDto) {
        Intrinsics.checkNotNullParameter(addLineUserDto, "addLineUserDTO");
        this.latitude = latitude;
        this.longitude = longitude;
        this.addLineUserDto = addLineUserDto;
    }


    @Override
    public void subscribeActual(SingleObserver<? super AddLineUserResult> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // This runs synchronously on the subscribing thread, and every subscription repeats the
        // request. Any Throwable from building the client or from the call is logged and then
        // passed to onError instead of propagating.
        try {
            ApiService3 apiService = (new ApiClientFactory2()).getRepository();
            double latitude = this.latitude;
            double longitude = this.longitude;
            observer.onSuccess(apiService.joinLineNearby(addLineUserDto, latitude, longitude));
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
