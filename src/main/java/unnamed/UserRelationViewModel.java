/*
 * Publishes a user, a report state and a follow state to the UI as LiveData. fetchUser just sets a
 * Person holding the given ID and makes no request. reportUser and toggleFollow each run a
 * Completable through UseCaseExecutor: they set loading(true) first, then success or failure, and
 * loading(false) last. Each subscription is passed to addDisposable. Each action is skipped while
 * its state equals loading(true), so a second tap does not start a second request.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class UserRelationViewModel extends DisposingViewModel {
    public final MutableLiveData<Person> userLiveData = new MutableLiveData<>();
    public final MutableLiveData<Resource<Boolean>> reportStateLiveData = new MutableLiveData<>();
    public final MutableLiveData<Resource<Boolean>> followStateLiveData = new MutableLiveData<>();

    public final LiveData<Person> getUser() {
        return this.userLiveData;
    }

    public final LiveData<Resource<Boolean>> getReportState() {
        return this.reportStateLiveData;
    }

    public final LiveData<Resource<Boolean>> getFollowState() {
        return this.followStateLiveData;
    }

    /**
     * Sets the value directly, so setValue's rule applies: it must be called on the main thread.
     */
    public final void fetchUser(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Person user = new Person();
        user.setId(userId);
        this.userLiveData.setValue(user);
    }

    public final void reportUser(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Person user = new Person();
        user.setId(userId);
        // The guard compares against a freshly built loading(true), so it blocks a new request
        // only while the current value is equal to that.
        if (!Intrinsics.areEqual(this.reportStateLiveData.getValue(), Resource.Companion.loading(true))) {
            this.reportStateLiveData.setValue(Resource.Companion.loading(true));
            // The request is built from a Person that carries only the ID.
            Completable request = new FriendRequest(user);
            Completable scheduled = UseCaseExecutor.execute(request);
            Disposable subscribe = scheduled
                    .doFinally(new Action() {
                        public final void run() {
                            // doFinally runs after the success or failure value is set, so the
                            // last value is loading(false), which also reopens the guard.
                            UserRelationViewModel.this.reportStateLiveData.setValue(Resource.Companion.loading(false));
                        }
                    })
                    .subscribe(new Action() {
                        public final void run() {
                            // These callbacks call setValue, which LiveData allows only on the
                            // main thread, so the Completable from UseCaseExecutor must signal
                            // there.
                            UserRelationViewModel.this.reportStateLiveData.setValue(Resource.Companion.success(true));
                        }
                    }, new Consumer<Throwable>() {
                        public final void accept(Throwable it) {
                            MutableLiveData liveData = UserRelationViewModel.this.reportStateLiveData;
                            Resource.Companion companion = Resource.Companion;
                            Intrinsics.checkNotNullExpressionValue(it, "it");
                            liveData.setValue(companion.failure(it));
                        }
                    });
            Intrinsics.checkNotNullExpressionValue(subscribe, "it");
            // Passed to addDisposable so the subscription is held with the view model instead of
            // being dropped.
            addDisposable(subscribe);
        }
    }

    public final void toggleFollow(final boolean follow, final String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        // true builds the follow action and false the block action; the request is built even when
        // the guard then skips it.
        Completable request = follow ? FollowActionFactory.Companion.create(userId) : BlockActionFactory.Companion.create(userId);
        if (!Intrinsics.areEqual(this.followStateLiveData.getValue(), Resource.Companion.loading(true))) {
            this.followStateLiveData.setValue(Resource.Companion.loading(true));
            Completable scheduled = UseCaseExecutor.execute(request);
            Disposable subscribe = scheduled
                    .doFinally(new Action() {
                        public final void run() {
                            UserRelationViewModel.this.followStateLiveData.setValue(Resource.Companion.loading(false));
                        }
                    })
                    .subscribe(new Action() {
                        public final void run() {
                            // Success carries the follow flag, so observers can tell which of the
                            // two actions finished.
                            UserRelationViewModel.this.followStateLiveData.setValue(Resource.Companion.success(follow));
                        }
                    }, new Consumer<Throwable>() {
                        public final void accept(Throwable it) {
                            MutableLiveData liveData = UserRelationViewModel.this.followStateLiveData;
                            Resource.Companion companion = Resource.Companion;
                            Intrinsics.checkNotNullExpressionValue(it, "it");
                            // A failure stores the throwable itself, and loading(false) follows
                            // from doFinally as on success.
                            liveData.setValue(companion.failure(it));
                        }
                    });
            Intrinsics.checkNotNullExpressionValue(subscribe, "it");
            addDisposable(subscribe);
        }
    }
}
