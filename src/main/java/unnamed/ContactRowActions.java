package unnamed;

import com.garvenex.v2.GarveNexApplication;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The actions of a person's row in the people lists (PeopleAdapter's ContactViewHolder3 menus):
 * send a friend request, follow, unfriend, block, unblock. Each changes the row's entry when it
 * went through and tells the listener; the people search (FeedPresenter) and the contacts screen
 * (ContactsViewModel) run their rows through it.
 */
public class ContactRowActions {

    /** What the list does with the outcome of a row action. */
    public interface Listener {
        /** The row's entry changed (followed, blocked, unblocked): redraw it. */
        void onRowChanged(ContactEntry item);

        /** The person is no longer a friend. */
        void onUnfriended(ContactEntry item);

        /** A friend request or follow went out. */
        void onRequestSent();

        void onFailed(String message);
    }

    public final Listener listener;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public ContactRowActions(Listener listener) {
        this.listener = listener;
    }

    public void sendFriendRequest(ContactEntry item) {
        if (!hasUser(item)) {
            return;
        }
        ProfileRequestTask request = new ProfileRequestTask(item.getUser());
        request.setNotifyUser(true);
        request.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(RequestError result) {
                listener.onRequestSent();
            }

            @Override
            public void onError(RequestError error) {
                listener.onFailed(error.mMessage);
            }
        });
        request.execute();
    }

    public void follow(ContactEntry item) {
        if (!hasUser(item)) {
            return;
        }
        disposables.add(UseCaseExecutor.execute(new FollowRequest(item.getUser())).subscribe(() -> {
            item.getUser().setAlreadyFollowedThePerson(true);
            listener.onRowChanged(item);
            listener.onRequestSent();
        }, error -> listener.onFailed(GarveNexApplication.genericErrorMessage)));
    }

    public void unfriend(ContactEntry item) {
        if (!hasUser(item)) {
            return;
        }
        FriendRemoveAction request = new FriendRemoveAction(item.getUser());
        request.setListener(new RequestCallback() {
            @Override
            public void onSuccess(RequestError result) {
                listener.onUnfriended(item);
            }

            @Override
            public void onError(RequestError error) {
                listener.onFailed(error.mMessage);
            }
        });
        request.execute();
    }

    public void block(ContactEntry item) {
        if (!hasUser(item)) {
            return;
        }
        BlockedUser blockedUser = new BlockedUser();
        blockedUser.setUserServerId(item.getUser().getId());
        blockedUser.setUserDTO(item.getUser());
        disposables.add(UseCaseExecutor.execute(Completable.fromAction(() -> repository().blockUser(blockedUser)))
                .subscribe(() -> {
                    item.setStatus(blockedUser);
                    listener.onRowChanged(item);
                }, error -> listener.onFailed(GarveNexApplication.genericErrorMessage)));
    }

    public void unblock(ContactEntry item) {
        if (!hasUser(item) || item.getStatus() == null) {
            return;
        }
        BlockedUser blockedUser = item.getStatus();
        if (blockedUser.getUserDTO() == null) {
            blockedUser.setUserDTO(item.getUser());
        }
        disposables.add(UseCaseExecutor.execute(Completable.fromAction(() -> {
                    try {
                        repository().unblockUser(blockedUser);
                    } catch (Exception e) {
                        throw e;
                    } catch (Throwable t) {
                        throw new Exception(t);
                    }
                }))
                .subscribe(() -> {
                    item.setStatus(null);
                    listener.onRowChanged(item);
                }, error -> listener.onFailed(GarveNexApplication.genericErrorMessage)));
    }

    public BlockedUsersRepository repository() {
        return new BlockedUsersRepository(ClientProvider.getClient().getRetrofit().create(BlockedUsersService.class));
    }

    private static boolean hasUser(ContactEntry item) {
        return item != null && item.getUser() != null && item.getUser().getId() != null;
    }

    /** Late replies are dropped once the list is gone. */
    public void clear() {
        disposables.clear();
    }
}
