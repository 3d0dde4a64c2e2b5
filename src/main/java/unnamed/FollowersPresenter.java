package unnamed;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The people following the user (GET v1/users/followpeople/followedme), paged like the following
 * list (FollowingPresenterImpl) and shown with the same rows.
 */
public class FollowersPresenter implements FollowersPresenterContract {

    public PeopleInteractionView view;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public int nextPage = 1;
    public boolean loading;
    public boolean lastPage;

    public FollowersPresenter(PeopleInteractionView view) {
        this.view = view;
    }

    @Override
    public void loadFollowers() {
        nextPage = 1;
        lastPage = false;
        disposables.clear();
        loading = false;
        loadPage(true);
    }

    @Override
    public void loadMoreFollowers() {
        if (!loading && !lastPage) {
            loadPage(false);
        }
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        view = null;
    }

    private void loadPage(boolean first) {
        loading = true;
        int page = nextPage;
        disposables.add(Single.fromCallable(() -> FollowingPresenterImpl.fetch(
                        ClientProvider.getClient().getRetrofit().create(UserApi.class)
                                .getFollowers(FollowingPresenterImpl.PAGE_SIZE, page).execute()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((List<ResourceDto> people) -> {
                    loading = false;
                    lastPage = people.isEmpty();
                    nextPage = page + 1;
                    if (view != null) {
                        view.hideLoading();
                        if (first) {
                            view.onItemsRefreshed(FollowingPresenterImpl.toRows(people));
                        } else {
                            view.onMoreItemsLoaded(FollowingPresenterImpl.toRows(people));
                        }
                    }
                }, error -> {
                    loading = false;
                    if (view != null) {
                        view.hideLoading();
                        view.showError(error.getMessage());
                    }
                }));
    }
}
