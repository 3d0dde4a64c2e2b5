package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.garvenex.android.R;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The row actions of the people-interaction lists (followers, following, likes, event attendees):
 * open a person's profile, follow / follow back / unfollow, like or unlike, send a friend request,
 * and the header picture of the person the list is about. Each action changes the row's person and
 * redraws the row (an unfollowed person leaves the list).
 */
public class PeopleInteractionPresenter implements MainView {

    public PeopleInteractionListView view;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public PeopleInteractionPresenter(PeopleInteractionListView view) {
        this.view = view;
    }

    /** The rows report through the screen's PeopleInteractionListener; there is no feed-item listener. */
    @Override
    public ItemEventListener getItemListener() {
        return null;
    }

    /** The header picture: the "user" extra's picture (a ProfilePicture), sized to the header view. */
    @Override
    public ImageRequest startActivityForResult(Intent intent, int width, int height) {
        ProfilePicture picture = intent.getParcelableExtra("user");
        return AvatarImageFactory.fullScreen(width, height, picture.getUrl(), picture.getAspectRatio());
    }

    /** Opens the row's person's profile, coloured like the list that opens it. */
    @Override
    public void openUser(JobItem item) {
        if (view == null || item.getCompany() == null) {
            return;
        }
        Activity activity = view.getActivity();
        Intent intent = activity.getIntent();
        new ProfileLauncher().open(activity,
                intent.getIntExtra("toolbar_color_key", R.color.orange),
                intent.getIntExtra("status_bar_color_key", R.color.orange_dark2),
                item.getCompany().getId());
    }

    @Override
    public void follow(JobItem item) {
        Person person = item.getCompany();
        disposables.add(new FollowRequest(person)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    person.setAlreadyFollowedThePerson(true);
                    showChanged(item);
                }, this::showError));
    }

    /** A follower followed back: the same follow request. */
    @Override
    public void followBack(JobItem item) {
        follow(item);
    }

    /** Unfollows the row's person, who then leaves the list. */
    @Override
    public void unfollow(JobItem item) {
        Person person = item.getCompany();
        disposables.add(Completable.fromAction(() -> check(userApi().unfollowUser(new FriendRequestBody(person.getId())).execute()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    person.setAlreadyFollowedThePerson(false);
                    if (view != null) {
                        view.onUserRemoved(item);
                    }
                }, this::showError));
    }

    /** The heart: likes the row's person, or takes the like back when it was given. */
    @Override
    public void toggleFollow(JobItem item) {
        Person person = item.getCompany();
        boolean liked = person.getAlreadyLikedThePerson();
        FriendRequestBody body = new FriendRequestBody(person.getId());
        disposables.add(Completable.fromAction(() -> check(liked ? userApi().unlikeUser(body).execute() : userApi().likeUser(body).execute()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    person.setAlreadyLikedThePerson(!liked);
                    item.setFavorite(!liked);
                    showChanged(item);
                }, this::showError));
    }

    /** "Add as friend": sends the row's person a friend request; the row then shows it as sent. */
    @Override
    public void openOptions(JobItem item) {
        Person person = item.getCompany();
        disposables.add(Single.fromCallable(() -> {
                    Response<ApiResponse<FriendRelation>> response = ClientProvider.getClient().getRetrofit()
                            .create(FriendsApi.class).getSentRequests(new FriendRequestBody(person.getId())).execute();
                    check(response);
                    return response;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ApiResponse<FriendRelation> body = response.body();
                    if (body != null && body.getEntity() != null) {
                        item.setDetails(body.getEntity());
                    }
                    item.setRank(R.drawable.request_sent);
                    showChanged(item);
                }, this::showError));
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        view = null;
    }

    private static UserApi userApi() {
        return ClientProvider.getClient().getRetrofit().create(UserApi.class);
    }

    private static void check(Response<?> response) {
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }
    }

    private void showChanged(JobItem item) {
        if (view != null) {
            view.onUserChanged(item);
        }
    }

    private void showError(Throwable throwable) {
        if (view != null) {
            view.showError(throwable.getMessage());
        }
    }
}
