package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Collections;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The social-link toggles (Facebook, Google, LinkedIn, Microsoft, address book) of the contacts
 * screen, the friends tab and the sign-up social-link screen. getLinkStates() holds which sources
 * the current user has linked (an id on the user); a tap on a linked source unlinks it on the
 * server (UserApi unlinkAccounts) and clears that id; a tap on the unlinked LinkedIn source signs
 * in to LinkedIn (SocialAuthHelper) and links the profile (the user repository's
 * linkSocialNetwork). The address book counts as linked while the contacts may be read. The sync
 * button sends the contacts of the linked sources to the server. Each operation posts Loading(true), then Loading(false) or Failed.
 */
public final class FriendsViewModel extends ViewModel {

    private final MutableLiveData<FriendAction> linkStates = new MutableLiveData<>();
    private final MutableLiveData<SocialLinkEvent> linkEvents = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public FriendsViewModel() {
        refreshStates();
    }

    public LiveData<FriendAction> getLinkStates() {
        return linkStates;
    }

    public LiveData<SocialLinkEvent> getLinkEvents() {
        return linkEvents;
    }

    public void linkFacebook(Activity activity, boolean linked) {
        toggle(activity, SocialSource.FACEBOOK, linked);
    }

    public void linkGoogle(Activity activity, boolean linked) {
        toggle(activity, SocialSource.GOOGLE, linked);
    }

    public void linkLinkedIn(Activity activity, boolean linked) {
        toggle(activity, SocialSource.LINKEDIN, linked);
    }

    public void linkOutlook(Activity activity, boolean linked) {
        toggle(activity, SocialSource.MICROSOFT, linked);
    }

    public void linkAddressbook(Activity activity, boolean linked) {
        toggle(activity, SocialSource.ADDRESS_BOOK, linked);
    }

    /**
     * The sync button: the contacts of the address book and of the linked sources go to the server
     * (SocialAccountLinker.linkAccounts), then the linked sources are read again.
     */
    public void sync(Activity activity) {
        run(SocialAccountLinker.INSTANCE.linkAccounts(activity));
    }

    /** Hands a sign-in page's result to the running LinkedIn sign-in and to the sync's sign-ins. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SocialAuthHelper.instance.handleActivityResult(requestCode, resultCode, data);
        SocialAccountLinker.INSTANCE.onActivityResult(requestCode, resultCode, data);
    }

    private void toggle(Activity activity, SocialSource source, boolean linked) {
        Completable operation;
        if (linked) {
            operation = Completable.fromAction(() -> {
                ClientProvider.getClient().getUserRepository().unlinkSocialNetworks(Collections.singletonList(source));
                clearId(source);
            }).subscribeOn(Schedulers.io());
        } else if (source == SocialSource.LINKEDIN && activity instanceof FragmentActivity) {
            operation = SocialAuthHelper.instance.login((FragmentActivity) activity)
                    .observeOn(Schedulers.io())
                    .flatMapCompletable(link -> Completable.fromAction(
                            () -> ClientProvider.getClient().getUserRepository().linkSocialNetwork(link)));
        } else {
            // The Facebook, Google, Microsoft and address-book sign-ins are not in the app yet.
            refreshStates();
            return;
        }
        run(operation);
    }

    private void run(Completable operation) {
        linkEvents.setValue(new SocialLinkEvent.Loading(true));
        disposables.add(operation
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    linkEvents.setValue(new SocialLinkEvent.Loading(false));
                    refreshStates();
                }, error -> {
                    linkEvents.setValue(new SocialLinkEvent.Loading(false));
                    linkEvents.setValue(new SocialLinkEvent.Failed(error.getMessage()));
                    refreshStates();
                }));
    }

    private static void clearId(SocialSource source) {
        Person user = GarveNexUtils.getCurrentUser();
        if (user == null) {
            return;
        }
        switch (source) {
            case FACEBOOK:
                user.setFacebookId(null);
                break;
            case GOOGLE:
                user.setGoogleId(null);
                break;
            case MICROSOFT:
                user.setMicrosoftId(null);
                break;
            case LINKEDIN:
                user.setLinkedInId(null);
                break;
            default:
                break;
        }
    }

    private void refreshStates() {
        Person user = GarveNexUtils.getCurrentUser();
        if (user == null) {
            linkStates.setValue(new FriendAction(false, false, false, false, PermissionType.READ_CONTACTS.isGranted()));
            return;
        }
        linkStates.setValue(new FriendAction(user.getFacebookId() != null, user.getGoogleId() != null,
                user.getMicrosoftId() != null, user.getLinkedInId() != null, PermissionType.READ_CONTACTS.isGranted()));
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }
}
