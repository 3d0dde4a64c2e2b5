/*
 * Loads one page of liked-me results through the user repository and passes each reply to the base
 * class or to its listener. The request and the page subject come from the base class at
 * construction. fetchData marks the request as loading and subscribes on an io thread. onResponse
 * clears that flag and sends result code 8113 to onResult and code 8114 to the listener. reload
 * only fetches while canLoadMore() allows it.
 */
package unnamed;

import android.annotation.SuppressLint;

import io.reactivex.schedulers.Schedulers;

public class BusinessPartnerLoader extends BasePresenter4 {

    public final AppComponent repository = ClientProvider.getClient();

    public BusinessPartnerLoader() {
        request = createRequest();
        pageResolver = new PublishSubject2<>();
    }

    @SuppressLint("CheckResult")
    public void fetchData() {
        if (request != null) {
            request.setLoading(true);
            repository.getUserRepository()
                    .getLikedMe(request, new EventCodeResult(8113, 8114))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(this::onResponse, this::logError);
        }
    }

    private void onResponse(ApiResponse2 response) throws Exception {
        request.setLoading(false);
        // The loading flag is cleared for every code, but codes other than 8113 and 8114 are
        // dropped with no callback.
        switch (response.getCode()) {
            case 8113:
                onResult(response);
                break;
            case 8114:
                if (listener != null) {
                    listener.onLoaded(response);
                }
                break;
        }
    }

    public void reload() {
        if (canLoadMore()) {
            fetchData();
        }
    }
}
