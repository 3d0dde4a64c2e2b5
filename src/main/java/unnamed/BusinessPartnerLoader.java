package unnamed;

import android.annotation.SuppressLint;

import io.reactivex.schedulers.Schedulers;

public class BusinessPartnerLoader extends BasePresenter4<BusinessProfile> {

    /**
     * The API access object is created per loader rather than passed in.
     */
    public final AppComponent repository = ClientProvider.getClient();

    public BusinessPartnerLoader() {
        params = createParams();
        subject = new PublishSubject2<>();
    }

    /**
     * The Disposable is dropped, so the request cannot be cancelled. Both subscribing and
     * observing happen on io, which means callbacks run off the main thread.
     */
    @SuppressLint("CheckResult")
    public void fetchData() {
        // Without params no request is made, and the loading flag stays untouched.
        if (params != null) {
            params.setLoading(true);
            repository.api()
                    .request(params, new EventCodeResult(8113, 8114))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(this::onResponse, this::onError);
        }
    }

    /**
     * Loading is cleared before dispatch. Code 8113 is treated as data and 8114 goes to onLoaded.
     * Any other code is ignored, and the loading flag stays reset.
     */
    private void onResponse(ApiResponse2 response) throws Exception {
        params.setLoading(false);
        switch (response.getCode()) {
            case 8113:
                handleResponse(response);
                break;
            case 8114:
                if (callback != null) {
                    callback.onLoaded(response);
                }
                break;
        }
    }

    public void reload() {
        if (hasMore()) {
            fetchData();
        }
    }
}
