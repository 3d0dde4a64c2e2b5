/*
 * A Single that makes a blocking Retrofit call for the user's business profiles, using the page
 * and limit from its QueryParams. After the call it assigns privileges to the profiles in the
 * response, caches them and then emits the response. An empty Disposable is handed to the observer
 * first. This class only checks it and never disposes it, so a downstream dispose suppresses the
 * success or error signal.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public final class EntityFetchSingle extends Single<ApiResponse<ResponseEntity>> {
    public final QueryParams params;

    public EntityFetchSingle(QueryParams params) {
        super();
        this.params = params;
    }

    public final QueryParams getParams() {
        return this.params;
    }

    @Override
    public void subscribeActual(SingleObserver<? super ApiResponse<ResponseEntity>> observer) {
        Disposable disposable = Disposables.empty();
        observer.onSubscribe(disposable);
        try {
            // The fetch runs synchronously on the subscribing thread.
            // GET businessprofile/all/byuser for the params' page and limit.
            retrofit2.Response<ApiResponse<ResponseEntity>> call = LegacyLineCall.api()
                    .getBusinessProfilesByUser(this.getParams().getPage(), this.getParams().getLimit()).execute();
            ApiResponse<ResponseEntity> response = call.body();
            // A non-2xx status and an empty body both become an HttpException, so they reach
            // onError.
            if (!call.isSuccessful() || response == null) {
                throw new retrofit2.HttpException(call);
            }
            PrivilegeHelper.INSTANCE.assignPrivilegesToProfiles(response);
            BusinessProfileRepository repository = BusinessProfileRepository.INSTANCE;
            ResponseEntity entity = response.getEntity();
            // When the entity is null, null is passed to cacheProfiles.
            repository.cacheProfiles(entity != null ? entity.getProfiles() : null);
            if (!disposable.isDisposed()) {
                observer.onSuccess(response);
            }
        } catch (Throwable error) {
            // Failures from the network, privilege assignment or caching are all logged before
            // being delivered.
            Logger.logError(error.getMessage(), error, null, 4, null);
            if (!disposable.isDisposed()) {
                observer.onError(error);
            }
        }

    }
}
