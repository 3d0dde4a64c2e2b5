/*
 * Loads a person's profile pictures page by page and reports results to a listener. loadFirstPage
 * builds a page state of 20 items at pageNumber, then load marks it loading and subscribes to the
 * repository call; each response is routed by its event code, and a loaded page advances the page.
 * load returns without doing anything until a page state exists.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.garvenex.v2.GarveNexApplication;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class ProfilePicturesPresenter extends BasePresenter {

    public final AppComponent useCase;

    public Integer pageNumber = 1;

    public QueryParams pageState;
    public ProfilePicturesListener view;
    public PublishSubject<ProfilePicture> state;

    public ProfilePicturesPresenter() {
        useCase = ClientProvider.getClient();
        state = PublishSubject.create();
    }

    public boolean canLoadMore(){
        // False before any page state exists, while a request is running, or once the page is
        // null.
        return pageState != null && !pageState.isLoading() && pageState.getPage() != null;
    }

    public void loadFirstPage(Person Person) {
        pageState = createPageState();
        load(Person);
    }

    @SuppressLint("CheckResult")
    public final void load(Person Person) {
        if (pageState == null) return;
        // The loading flag keeps canLoadMore false until a response or error clears it;
        // subscription and callbacks both run on IO threads, so listener methods are called off
        // the main thread.
        pageState.setLoading(true);
        // 9309 marks a loaded page, 9310 a failure with a message
        useCase.getUserRepository()
                .getPersonPictures(Person, pageState, new EventCodeResult(9309, 9310))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe((ItemDetails nb) -> handleResponse(nb),
                        this::onError, () ->onCompleted());
    }

    private void handleResponse(ItemDetails nb) throws Exception {
        // Loading is cleared before dispatch, and reportResult runs for every code, unknown ones
        // included.
        pageState.setLoading(false);
        switch (nb.getCode()){
            case 9309:
                onPageLoaded(nb);
                break;
            case 9310:
                showError(nb);
                break;
            default:
                break;
        }
        reportResult(nb);
    }

    private void onCompleted() throws Exception {
        reportComplete("GetProfilePicturesUseCa");
    }

    public QueryParams getPageState() {
        return pageState;
    }

    public void setPageState(QueryParams pageState) {
        this.pageState = pageState;
    }

    public QueryParams createPageState() {
       QueryParams queryParams;
        queryParams = new QueryParams();
        queryParams.setLimit(20);
        queryParams.setPage(1);

        // Starts from pageNumber, which onPageLoaded advances, so a new first load resumes after
        // the last loaded page; page 1 stays only when pageNumber is null.
        if (pageNumber != null) {
            queryParams.setPage(pageNumber);
        }

        return queryParams;
    }

    /**
     * Reuses the current page state, so it requests the page now stored there rather than starting
     * over.
     */
    public void reload(Person Person) {
        load(Person);
    }

    public void setView(ProfilePicturesListener View) {
        this.view = View;
    }

    public final void showError(ItemDetails ItemDetails) {
        if (view != null)
            view.onFailure(ItemDetails.getMessage());
    }

    public void onError(Throwable throwable) {
        throwable.printStackTrace();
        if (pageState != null)
            pageState.setLoading(false);
        if (view != null)
            view.onFailure(GarveNexApplication.genericErrorMessage);
    }

    public final void onPageLoaded(ItemDetails ItemDetails) {
        // The page advances only when the response has a non-empty category: with pageNumber 1,
        // results move the state to page 2 and pageNumber follows to 2, while an empty result
        // leaves both unchanged.
        if (ItemDetails.getCategory() != null && !ItemDetails.getCategory().isEmpty()) {
            pageState.setPage(pageNumber + 1);
            pageState.setLoading(false);
        }

        if (view != null) {
            view.onSuccess(ItemDetails);
        }

        if(pageState.getPage() != null)
            this.pageNumber = pageState.getPage();
    }
}
