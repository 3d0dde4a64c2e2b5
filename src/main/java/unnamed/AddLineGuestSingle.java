package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * Adds a guest (a person without the app, by name and phone) to a line from where the device is,
 * when subscribed; emits the line and the guest's application.
 */
public final class AddLineGuestSingle extends Single<AddLineUserResult> {

    public final double latitude;
    public final double longitude;
    public final AddLineGuestDTO addLineGuestDto;

    public AddLineGuestSingle(double latitude, double longitude, AddLineGuestDTO addLineGuestDto) {
        Intrinsics.checkNotNullParameter(addLineGuestDto, "addLineGuestDTO");
        this.latitude = latitude;
        this.longitude = longitude;
        this.addLineGuestDto = addLineGuestDto;
    }

    @Override
    public void subscribeActual(SingleObserver<? super AddLineUserResult> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            observer.onSuccess(new ApiClientFactory2().getRepository().addLineGuestNearby(this.addLineGuestDto, this.latitude, this.longitude));
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
