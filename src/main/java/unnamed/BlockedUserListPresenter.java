package unnamed;

import android.os.Bundle;

import com.garvenex.v2.GarveNexApplication;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;

/**
 * The blocked users screen's presenter: loads the users the signed-in user blocked (through the
 * device store, BlockedUsersSingle), saves a user's changed block settings and unblocks a user
 * (BlockedUsersRepository), and opens the screen that adds blocked users.
 */
public class BlockedUserListPresenter extends BasePresenter6 implements ScreenView {

    public QueueListView view;
    public Bundle extras;
    // The user whose settings were changed last: its row stays open when the list is shown again.
    public BlockedUser model;

    public BlockedUserListPresenter(QueueListView view) {
        this.view = view;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public void init() {
        loadBlockedUsers();
    }

    @Override
    public void reloadBlockedUsers() {
        loadBlockedUsers();
    }

    /** The screen's reload. */
    @Override
    public void showLoading() {
        loadBlockedUsers();
    }

    /** The add button: opens the screen that picks users to block. */
    @Override
    public void hideLoading() {
        if (view != null) {
            view.showLoading();
        }
    }

    @Override
    public void showError() {
        if (view != null) {
            view.onError(GarveNexApplication.genericErrorMessage);
        }
    }

    @Override
    public BlockedUser getModel() {
        return model;
    }

    /** Saves the changed block settings of a user. */
    @Override
    public void bindModel(final BlockedUser blockedUser) {
        model = blockedUser;
        view.hideProgress();
        addDisposable(UseCaseExecutor.execute(Completable.fromAction(() -> repository().updateBlockedUser(blockedUser)))
                .subscribe(() -> onSaved(blockedUser), this::onRequestError));
    }

    /** Unblocks a user. */
    @Override
    public void setModel(final BlockedUser blockedUser) {
        view.hideProgress();
        addDisposable(UseCaseExecutor.execute(Completable.fromAction(() -> unblock(blockedUser)))
                .subscribe(() -> onUnblocked(blockedUser), this::onRequestError));
    }

    public final void loadBlockedUsers() {
        if (view == null) {
            return;
        }
        // The screen's names: showRetry shows its loading view, hideProgress/onRefresh turn its
        // search off/on, clearList ends the pull-to-refresh.
        view.showRetry();
        view.hideProgress();
        addDisposable(UseCaseExecutor.execute(new BlockedUsersSingle())
                .subscribe(this::onBlockedUsersLoaded, this::onRequestError));
    }

    private void onBlockedUsersLoaded(List<? extends BlockedUser> blockedUsers) {
        if (view != null) {
            view.hideLoading();
            view.clearList();
            view.onRefresh();
            view.showApplicants(new ArrayList<>(blockedUsers));
        }
    }

    private void onSaved(BlockedUser blockedUser) {
        if (view != null) {
            view.onRefresh();
            view.showApplicant(blockedUser);
        }
    }

    private void onUnblocked(BlockedUser blockedUser) {
        if (view != null) {
            view.onRefresh();
            view.showApplicantDetails(blockedUser);
        }
    }

    private void onRequestError(Throwable e) {
        if (view != null) {
            view.hideLoading();
            view.clearList();
            view.onRefresh();
            view.onError(e.getMessage());
        }
    }

    private void unblock(BlockedUser blockedUser) throws Exception {
        try {
            repository().unblockUser(blockedUser);
        } catch (Exception | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new Exception(e);
        }
    }

    public final BlockedUsersRepository repository() {
        return new BlockedUsersRepository(ClientProvider.getClient().getRetrofit().create(BlockedUsersService.class));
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
        super.onDestroy();
        view = null;
    }
}
