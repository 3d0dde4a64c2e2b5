/*
 * Sends one paginated request with its result codes and returns the responses as an Observable.
 */
package unnamed;

import io.reactivex.Observable;

public interface RequestSource {
    Observable<ApiResponse3> send(PaginationParams paginationParams, EventCodeResult codes);
}
