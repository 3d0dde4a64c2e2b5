/*
 * Single that fetches one page of people-at-places results. On subscribe it rejects a nearby
 * search without both coordinates, then calls the repository on the subscribing thread, and
 * delivers either the response or the error, logging any failure first.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.SingleObserver;

public final class LocationWizardSingle extends DataPage<ContentFoldersDto> {
    public final SyncRepositoryHolder client;
    public final PeopleAtPlacesQueryParams params;

    public LocationWizardSingle(PeopleAtPlacesQueryParams params) {
        // Page and initial request time are read before params is null-checked, so a null params
        // fails inside this super call.
        super(params.getPage(), params.getInitialRequestMillis());
        Intrinsics.checkNotNullParameter(params, "params");
        this.params = params;
        // Each instance gets its own repository holder, used only in subscribeActual.
        this.client = new SyncRepositoryHolder();
    }

    @Override
    public void subscribeActual(SingleObserver<? super GenericPagedResponse<ContentFoldersDto>> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            // a nearby search needs both coordinates
            boolean locationMissing = false;
            if (this.params.getFilterByDistance() == LocationScope.NEARBY && (this.params.getLatitude() == null || this.params.getLongitude() == null)) {
                locationMissing = true;
            }
            if (locationMissing) {
                String msg = ResourceUtils.getString(com.garvenex.android.R.string.msg_error_get_location_wizard);
                // The message comes from a string resource; the exception is caught just below and
                // handed to onError.
                throw new IllegalStateException(msg.toString());
            }
            GenericPagedResponse<ContentFoldersDto> filtersResponse = this.client.getRepository().getPeopleList(this.params);
            observer.onSuccess(filtersResponse);
        } catch (Throwable th) {
            Logger.logError(th.getMessage(), th, null, 4, null);
            observer.onError(th);
        }
    }
}
