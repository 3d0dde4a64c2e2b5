/*
 * Performs a place checkout as an RxJava Single: subscribing saves the place through a newly
 * created sync repository and emits Unit, or logs the error and emits it. The companion's checkOut
 * wraps that Single so that success runs the local checkout and starts a sync, while failure sets
 * the pending-checkout preference to true. The local checkout clears the stored checked-in place
 * id, the pending flag and the session's current place, then posts a place event with code 6000.
 * Nothing runs until the returned Single is subscribed.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class CheckOutUseCase2 extends Single<Unit> {
    public static final Companion companion = new Companion(null);
    public final Place3 place;

    public CheckOutUseCase2(Place3 place)
    {
        Intrinsics.checkNotNullParameter(place, "place");
        this.place = place;
    }

    @Override
    public void subscribeActual(final SingleObserver<? super Unit> observer)
    {
        Intrinsics.checkNotNullParameter(observer, "observer");

        try {
            // A Throwable thrown here is logged and passed to onError instead of propagating out
            // of subscribe.
            new SyncRepositoryHolder().getRepository().savePlace(place);
            observer.onSuccess(Unit.INSTANCE);
        } catch (Throwable throwable) {
            Logger.error(throwable.getMessage(), throwable, null, 4, null);
            observer.onError(throwable);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Records that the checkout did not complete; the error itself still goes downstream to
         * the subscriber.
         */
        public static final void onCheckoutError(Throwable it) {
            AppPreferences.INSTANCE.setPendingCheckout(Boolean.TRUE);
        }

        public static final void onCheckoutSuccess(Unit it) {
            companion.performLocalCheckout();
            new SyncStarter().start();
        }

        /**
         * The stored id, the pending flag and the current place are all cleared before the event
         * is posted, so listeners that handle the event synchronously already see the cleared
         * state.
         */
        public final void performLocalCheckout() {
            Logger.log("Local checkout. Remove check in place id in database.", "CheckOutUseCase");
            ClientProvider.getClient()
                    .getSyncStore()
                    .setCheckedInPlaceId(null);
            AppPreferences.INSTANCE.setPendingCheckout(Boolean.FALSE);
            SessionManager.getInstance().setCurrentPlace(null);
            BaseResponse event = new PlaceEvent();
            event.setCode(6000);
            EventBusHolder.getInstance().post(event);
        }

        public final Single<Unit> checkOut(final Place3 place) {
            Intrinsics.checkNotNullParameter(place, "place");
            Single<Unit> single = new CheckOutUseCase2(place)
                    .doOnSuccess((unit) -> onCheckoutSuccess(unit))
                    .doOnError((throwable) -> onCheckoutError(throwable));
            Intrinsics.checkNotNullExpressionValue(single, "CheckOutUseCasesKt(place\u2026sPendingCheckout = true }");
            return single;
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public static final Single<Unit> checkOut(Place3 place) {
        return companion.checkOut(place);
    }
}
