package unnamed;

import android.view.View;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * A follow list paged twenty at a time (the people the user follows, the people following the
 * user). The first page replaces the rows; each further page is asked for once the previous one
 * arrived, until a page comes back empty.
 */
public abstract class FollowListPager<V extends LoadingView> {

    static final int PAGE_SIZE = 20;

    public V view;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public int nextPage = 1;
    public boolean loading;
    public boolean lastPage;

    FollowListPager(V view) {
        this.view = view;
    }

    /** The request for one page of this list. */
    abstract Call<FollowListResponse> request(UserApi api, int page);

    /** Shows a page: the first replaces the rows, the others are appended. */
    abstract void showPage(V view, List<JobItem> rows, boolean first);

    abstract void showError(V view, String message);

    void reload() {
        nextPage = 1;
        lastPage = false;
        disposables.clear();
        loading = false;
        loadPage(true);
    }

    void loadNext() {
        if (!loading && !lastPage) {
            loadPage(false);
        }
    }

    public void onDestroy() {
        disposables.clear();
        view = null;
    }

    private void loadPage(boolean first) {
        loading = true;
        int page = nextPage;
        disposables.add(Single.fromCallable(() -> fetch(
                        request(ClientProvider.getClient().getRetrofit().create(UserApi.class), page).execute()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(people -> {
                    loading = false;
                    lastPage = people.isEmpty();
                    nextPage = page + 1;
                    if (view != null) {
                        view.hideLoading();
                        showPage(view, toRows(people), first);
                    }
                }, error -> {
                    loading = false;
                    if (view != null) {
                        view.hideLoading();
                        showError(view, error.getMessage());
                    }
                }));
    }

    /** The people of a follow-list page; a missing list is an empty page. */
    static List<ResourceDto> fetch(Response<FollowListResponse> response) {
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }
        FollowListResponse body = response.body();
        return body != null && body.getFollowPersonDTOS() != null ? body.getFollowPersonDTOS() : new ArrayList<>();
    }

    /**
     * One row per person of a follow list: name, when the follow started, the add-as-friend action
     * as the person's contextual options allow it, the mutual-like mark, chat when the person allows
     * it, the heart, the follow / unfollow menu (follow shown while not following back) and the
     * avatar. Entries without a person are skipped.
     */
    static List<JobItem> toRows(List<ResourceDto> people) {
        List<JobItem> rows = new ArrayList<>();
        int avatarSize = GarveNexApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.avatar_size);
        String me = SessionManager.getInstance().getUserId();
        for (ResourceDto entry : people) {
            Person person = entry.getUserDTO();
            if (person == null) {
                continue;
            }
            JobItem item = new JobItem();
            item.setTitle(person.getFullName());
            item.setSubtitle(TimeHelper.INSTANCE.formatEpochMillisDefault(entry.getModifiedAt(),
                    GarveNexApplication.getInstance().getString(R.string.comment_datetime_format)));
            FriendActionModel addFriend = FriendActionModels.createFollowActionModel(
                    person.getAddAsFriendContextualOption(), person.getFollowContextualOption());
            item.setRank(addFriend.getAddIconRes());
            item.setIndex(addFriend.getAddContainerVisibility());
            item.setType(person.hasAlreadyLikedMe() && person.getAlreadyLikedThePerson() ? View.VISIBLE : View.GONE);
            item.setMinCount(!person.getId().equals(me) && person.isEnabledForChat() ? View.VISIBLE : View.GONE);
            item.setVisible(person.isEnabledForLike());
            item.setFavorite(person.getAlreadyLikedThePerson());
            item.setQuantity(View.VISIBLE);
            item.setSelected(!person.isAlreadyFollowedThePerson());
            if (person.getPictureDTO() != null && person.getPictureDTO().getUrl() != null) {
                item.setImageRequest(AvatarImageFactory.square(avatarSize, person.getPictureDTO().getUrl()));
            }
            item.setCompany(person);
            item.setCategory(entry);
            rows.add(item);
        }
        return rows;
    }
}
