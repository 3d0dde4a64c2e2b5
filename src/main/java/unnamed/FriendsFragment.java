/*
 * Runs a list page titled from lbl_friends. The constructor sets up a lazily created
 * FriendsViewModel kept in this fragment's own ViewModelStore. createAdapter builds the list
 * adapter from adapterConfig and that view model, and createPresenter supplies the page's
 * presenter. Row taps and menu picks pass from the adapter's listener into rowActions, whose
 * results come back to redraw or drop rows or to show an error. Once the view exists, the view
 * model's link states go to the presenter and its link events drive the loading indicator and
 * error display. onDestroyView clears rowActions and the view cache.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.ui.fragments.PeopleListBaseFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class FriendsFragment extends PeopleListBaseFragment {
    /**
     * Built through the overload that takes the Kotlin default-constructor marker; newInstance
     * goes through it, and create returns a fresh fragment on each call.
     */
    public static final Factory factory = new Factory(null);
    /**
     * Views keyed by integer; clearViewCache empties it, and onDestroyView calls that, so no entry
     * outlives the view.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Resolved on the first getViewModel call, not in the constructor; the view model lives in
     * this fragment's store, so it outlasts a destroyed view for as long as the fragment itself
     * lives.
     */
    public final Lazy viewModelLazy;
    /**
     * The friend rows' menus (block, unblock, unfriend, add as friend, follow): a changed row is
     * redrawn, an unfriended person leaves the page.
     */
    public final ContactRowActions rowActions = new ContactRowActions(new ContactRowActions.Listener() {
        @Override
        public void onRowChanged(ContactEntry item) {
            onItemUpdated(item);
        }

        @Override
        public void onUnfriended(ContactEntry item) {
            onItemRemoved(item);
        }

        @Override
        public void onRequestSent() {
        }

        @Override
        public void onFailed(String message) {
            // A failure from any row action goes through showError, the same path a Failed link
            // event takes.
            showError(message);
        }
    });
    /**
     * The page's adapter set-up: a tap on a row picks the friend (onItemSelected), the avatar opens
     * their profile, the menus go through rowActions; rows in people_contact_item, no decoration.
     */
    public final PeopleAdapterConfig adapterConfig = new PeopleAdapterConfig(new ItemEventListener() {
        @Override
        public void onReset() {
        }

        @Override
        public void onItemSelected(ContactEntry item) {
            FriendsFragment.this.onItemSelected(item);
        }

        @Override
        public void onItemProgressChanged(ContactEntry item, int toolbarColor, int statusBarColor) {
            // The profile opens only when the row has a user, that user has an id and the fragment
            // has an activity; otherwise the tap does nothing.
            if (item.getUser() != null && item.getUser().getId() != null && getActivity() != null) {
                new ProfileLauncher().open(getActivity(), toolbarColor, statusBarColor, item.getUser().getId());
            }
        }

        @Override
        public void onItemShared(ContactEntry item) {
            // The adapter callbacks map to row actions as follows: onItemShared blocks,
            // onItemOpened unblocks, onItemLiked unfriends, onItemUpdated sends a friend request
            // and onItemRemoved follows.
            rowActions.block(item);
        }

        @Override
        public void onItemOpened(ContactEntry item) {
            rowActions.unblock(item);
        }

        @Override
        public void onItemLiked(ContactEntry item) {
            rowActions.unfriend(item);
        }

        @Override
        public void onItemUpdated(ContactEntry item) {
            rowActions.sendFriendRequest(item);
        }

        @Override
        public void onItemRemoved(ContactEntry item) {
            rowActions.follow(item);
        }
    }, R.layout.people_contact_item, null);

    public FriendsFragment() {
        OwnerFragmentProvider ownerProducer = new OwnerFragmentProvider(this);
        // The owner producer returns this fragment, so ViewModelStoreProvider yields this
        // fragment's store; creation extras come from the fragment's defaults, and with no factory
        // producer passed the default factory is used.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FriendsViewModel.class), new ViewModelStoreProvider(ownerProducer), this::getDefaultViewModelCreationExtras, null);
    }

    public final FriendsViewModel getViewModel() {
        // Returns the same instance on every call once the lazy value has been created.
        return (FriendsViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public String getTitle() {
        // Read through the application instance, not the fragment's context; the null check throws
        // if the lookup returns null.
        String string = GarveNexApplication.getInstance().getString(R.string.lbl_friends);
        Intrinsics.checkNotNullExpressionValue(string, "getInstance().getString(R.string.lbl_friends)");
        return string;
    }

    @Override
    public PeopleAdapter createAdapter() {
        // The adapter gets the same view model the fragment observes, and shows
        // msg_wf_empty_friends with the empty_social image when the list has no rows.
        PeopleAdapter peopleAdapter = new PeopleAdapter(this.adapterConfig.getListConfig());
        peopleAdapter.setLayoutConfig(this.adapterConfig.getLayoutConfig());
        peopleAdapter.setDecorationConfig(this.adapterConfig.getDecorationConfig());
        peopleAdapter.setViewModel(getViewModel());
        peopleAdapter.setEmptyState(getString(R.string.msg_wf_empty_friends), R.drawable.empty_social);
        return peopleAdapter;
    }

    @Override
    public PeoplePagePresenter createPresenter() {
        // The selector is given this fragment; onFriendEvent later passes each FriendAction to the
        // base class's presenter.
        return new BaseMemberSelector(this);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // The base class sees the result first; the view model then gets the same request code,
        // result code and data.
        super.onActivityResult(i, i2, intent);
        getViewModel().onActivityResult(i, i2, intent);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // A null view throws here, before any setup runs.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Observers are bound to the view lifecycle, so they stop at onDestroyView and are added
        // afresh with each new view.
        getViewModel().getLinkStates().observe(getViewLifecycleOwner(), new Observer<FriendAction>() {
            @Override
            public final void onChanged(FriendAction friendAction) {
                FriendsFragment.onFriendEvent(FriendsFragment.this, friendAction);
            }
        });
        getViewModel().getLinkEvents().observe(getViewLifecycleOwner(), new Observer<SocialLinkEvent>() {
            @Override
            public final void onChanged(SocialLinkEvent socialLinkEvent) {
                FriendsFragment.onViewStateChanged(FriendsFragment.this, socialLinkEvent);
            }
        });
    }

    @Override
    public void onRefreshStarted() {
    }

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final FriendsFragment create() {
            return new FriendsFragment();
        }
    }

    /**
     * Receives the fragment explicitly because it is static; each FriendAction goes unchanged to
     * the presenter's handleAction.
     */
    public static final void onFriendEvent(FriendsFragment friendsFragment, FriendAction friendAction) {
        Intrinsics.checkNotNullParameter(friendsFragment, "this$0");
        friendsFragment.presenter.handleAction(friendAction);
    }

    public static final void onViewStateChanged(FriendsFragment friendsFragment, SocialLinkEvent socialLinkEvent) {
        Intrinsics.checkNotNullParameter(friendsFragment, "this$0");
        // Loading(true) shows the loading indicator and Loading(false) hides it; other event
        // types are ignored.
        if (socialLinkEvent instanceof SocialLinkEvent.Loading) {
            if (((SocialLinkEvent.Loading) socialLinkEvent).isLoading()) {
                friendsFragment.onLoadingStarted();
            } else {
                friendsFragment.onLoadingFinished();
            }
        } else if (socialLinkEvent instanceof SocialLinkEvent.Failed) {
            // A Failed event shows its message through showError.
            friendsFragment.showError(((SocialLinkEvent.Failed) socialLinkEvent).getMessage());
        }
    }

    /**
     * Same result as new FriendsFragment(), reached through the factory.
     */
    public static final FriendsFragment newInstance() {
        return factory.create();
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        // The base class tears the view down first; then rowActions is cleared and the cached
        // views dropped.
        super.onDestroyView();
        rowActions.clear();
        clearViewCache();
    }
}
