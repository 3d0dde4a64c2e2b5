package unnamed;

import android.content.Intent;

import com.garvenex.v2.ui.activities.ChatActivity;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The home screen's presenter: what opened the screen (a notification's type, or a link kept
 * until the location question is settled), the settings dot for new friend requests, the
 * reminders for a missing profile picture or unfinished profile, the update of an auto-generated
 * password, and the actions a link asks for (accept a friend or follow request, open a chat).
 */
public class HomePresenterImpl implements HomePresenter {

    public HomeView view;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public HomePresenterImpl(HomeView view) {
        this.view = view;
    }

    /**
     * A friend request that arrived while the app was away shows the settings dot.
     */
    @Override
    public void attach() {
        if (Boolean.TRUE.equals(AppPreferences.INSTANCE.isNewFriendsNotification())) {
            view.onSettingsNotification();
        }
    }

    /**
     * The feed tab shows unless a notification names another tab to open ("type"); a link is kept
     * for HomeActivity.requestLocationPermission.
     */
    @Override
    public void handleIntent(Intent intent) {
        view.showTab(HomeFragmentPagerAdapter.homeFragmentNum);
        if (intent == null) {
            return;
        }
        String type = intent.getStringExtra("type");
        if (type != null) {
            view.handleNotificationType(type);
        }
        NotificationPayload payload = NotificationPayload.fromUri(intent.getData());
        if (payload != null) {
            LocationPermissionManager.INSTANCE.setPendingNotification(payload);
        }
    }

    /**
     * Runs after the first layout: a user without a profile picture is sent to add one; otherwise
     * an unfinished profile is reminded of once.
     */
    @Override
    public void start() {
        Person user = ProfilePictureManager.INSTANCE.getCurrentUser();
        if (user == null) {
            return;
        }
        ProfilePicture picture = user.getPictureDTO();
        if (picture == null || picture.getUrl() == null || picture.getUrl().isEmpty()) {
            view.onProfilePictureMissing();
        } else if (!Boolean.TRUE.equals(AppPreferences.INSTANCE.isWizardInfoFinished())
                && isUnset(AppPreferences.INSTANCE.getWizardInfoReminderLastTime())) {
            AppPreferences.INSTANCE.setWizardInfoReminderLastTime(System.currentTimeMillis());
            view.requestProfileCompletion();
        }
    }

    /** The reminder's time reads 0 (the preference's default) until the reminder has shown once. */
    private static boolean isUnset(Long time) {
        return time == null || time == 0L;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        disposables.clear();
    }

    @Override
    public void onMessengerOpened() {
        view.clearChatNotifications();
    }

    /**
     * The settings tab is showing: the new friend requests are seen there.
     */
    @Override
    public void handleSettingsNotification() {
        AppPreferences.INSTANCE.setNewFriendsNotification(false);
    }

    @Override
    public void acceptFriendRequest(String userId) {
        FriendRelation friendRequest = new FriendRelation();
        Person person = new Person();
        person.setId(userId);
        friendRequest.setFriend(person);
        AcceptFriendshipTask task = new AcceptFriendshipTask(friendRequest);
        task.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(RequestError result) {
            }

            @Override
            public void onError(RequestError error) {
                view.showMessage(error.getMessage());
            }
        });
        task.execute();
    }

    /**
     * A follow request is answered by following the requester back.
     */
    @Override
    public void acceptFollowRequest(String userId) {
        Person person = new Person();
        person.setId(userId);
        disposables.add(UseCaseExecutor.executeCompletable(new FollowRequest(person))
                .subscribe(() -> {
                }, error -> view.showMessage(error.getMessage())));
    }

    @Override
    public void openChat(String chatId) {
        Intent intent = new Intent(view.getActivity(), ChatActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("chat_id", chatId);
        view.getActivity().startActivity(intent);
    }

    @Override
    public void onDateValidityChanged(boolean valid) {
    }

    /**
     * Replaces the auto-generated password (PATCH v1/users/autogenpassword).
     */
    @Override
    public void submitPassword(String newPassword) {
        UserApiClient client = new UserApiClient(ClientProvider.getClient().getRetrofit().create(UserApi.class));
        disposables.add(Completable.fromAction(() -> client.changePassword(newPassword))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    view.dismissPasswordDialog();
                    view.onPasswordChanged();
                }, error -> view.showMessage(error.getMessage())));
    }
}
