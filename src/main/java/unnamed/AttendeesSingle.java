package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class AttendeesSingle extends Single<AttendeesPage> {
    public final AttendeesQueryParams query;

    public AttendeesSingle(AttendeesQueryParams attendeesQueryParams) {
        this.query = attendeesQueryParams;
    }

    @Override
    public void subscribeActual(SingleObserver<? super AttendeesPage> singleObserver) {
        try {
            singleObserver.onSuccess(new SyncRepositoryHolder2().getRepository().getAttendees(this.query));
        } catch (Throwable th) {
            Logger.error(th.getMessage(), th, null, 4, null);
            singleObserver.onError(th);
        }
    }
}
