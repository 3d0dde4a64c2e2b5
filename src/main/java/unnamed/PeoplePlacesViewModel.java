/*
 * Keeps a paged list of people at places and the user actions on them. loadPage sends the current
 * query params, then stores a new params object built from the response and appends the mapped
 * entries to peopleAtPlaces; a reset swaps in fresh params and clears the list. Like, unlike,
 * follow and friend-request calls run a use case and report the changed entry through
 * userStateLiveData and errors through messageLiveData. Each subscription is handed to
 * addDisposable. The constructor resets before loading, because loadPage needs the params to be
 * set.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.StringsKt;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garvenex.android.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Loads the people at places page by page and handles the like, follow, friendship, report and incognito actions on them.
 */
public final class PeoplePlacesViewModel extends DisposingViewModel {
    /**
     * Holds the result for one entry after an action; sendFriendRequest also reads a loading(true)
     * value here to refuse a second request while one runs.
     */
    public final MutableLiveData<Resource<ContactEntry>> userStateLiveData = new MutableLiveData<>();
    public final MutableLiveData<ContactEntry> selectedUserLiveData = new MutableLiveData<>();
    /**
     * Receives one page per load, not the whole list, plus a trailing load-more entry when more
     * data remains; refreshLiveData is fed the same way.
     */
    public final MutableLiveData<Resource<List<ContactEntry>>> peopleAtPlacesLiveData = new MutableLiveData<>();
    public final MutableLiveData<MapData> mapDataLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> messageLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> initializedLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public final MutableLiveData<Resource<List<ContactEntry>>> refreshLiveData = new MutableLiveData<>();

    /**
     * Replaced by a new object after every page and on reset; loadPage checks identity against it
     * to spot a reset that happened during a request.
     */
    public PeopleAtPlacesQueryParams peopleAtPlacesQueryParams;
    /**
     * Accumulates the entries of every loaded page until resetQueryParams clears it; the load-more
     * entry is added to a separate list after the copy, so it never lands here.
     */
    public final List<ContactEntry> peopleAtPlaces = new ArrayList<>();
    public LocationScope locationScope;

    public PeoplePlacesViewModel() {
        // markInitialized runs first, then resetAndLoad sets the params through resetQueryParams
        // before loadPage reads them.
        markInitialized();
        resetAndLoad();
    }

    public final void refreshPeopleAtPlaces() {
        // Loads with whatever params are current, so after the first page it fetches the next page
        // rather than page 1; it passes no loading flag, so loadingLiveData stays as it is.
        loadPage(refreshLiveData, null, /*resetLoading=*/ false);
    }

    public final LiveData<Resource<List<ContactEntry>>> getRefreshLiveData() {
        return refreshLiveData;
    }

    public final LiveData<MapData> getMapDataLiveData() {
        return mapDataLiveData;
    }

    public final void loadFirstPage() {
        // Clears loadingLiveData when the request ends; it asks for page 1 only if the params were
        // reset since the last page.
        loadPage(peopleAtPlacesLiveData, loadingLiveData, true);
    }

    public final LiveData<Resource<List<ContactEntry>>> getPeopleAtPlacesLiveData() {
        return peopleAtPlacesLiveData;
    }

    public final LiveData<Resource<ContactEntry>> getUserStateLiveData() {
        return userStateLiveData;
    }

    public final LiveData<ContactEntry> getSelectedUserLiveData() {
        return selectedUserLiveData;
    }

    public final LiveData<String> getMessageLiveData() {
        return messageLiveData;
    }

    public final LiveData<Boolean> getInitializedLiveData() {
        return initializedLiveData;
    }

    public final LiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public final void onIncognitoOptionSelected(ContactEntry userVM, int resourceId) {
        Intrinsics.checkNotNullParameter(userVM, "userVM");
        // Each option index maps to one duration value that is passed on; an index outside 0..3
        // does nothing.
        switch(resourceId) {
            case 0:
                toggleIncognito(userVM, 3600);
                break;
            case 1:
                toggleIncognito(userVM, 28800);
                break;
            case 2:
                toggleIncognito(userVM, 86400);
                break;
            case 3:
                toggleIncognito(userVM, 172800);
                break;
        }
    }

    public final void reportUser(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        // Nothing is sent from here: the user id and the relationship, converted to its legacy
        // type, go out as a RelationshipEvent with code 7507 on the event bus.
        FriendRelation relation = new FriendsFetcher().getRelation(userId);

        Person userDTO = new Person();
        userDTO.setId(userId);
        userDTO.setRelationship(MessageHelper.getLegacyType(relation));

        RelationshipEvent event = new RelationshipEvent();
        event.setCode(7507);
        event.setPerson(userDTO);
        EventBusHolder.getInstance().post(event);
    }

    /**
     * Sets the search query to the default values and clears the current item-rows.
     */
    public final void resetQueryParams() {
        String scopeValue = null;
        if(locationScope != null) {
            scopeValue = locationScope.toString();
        }
        // Falls back to GLOBAL both when locationScope is null and when its text is null.
        if(scopeValue == null) {
            scopeValue = LocationScope.GLOBAL.toString();
        }
        // A new object, not an edited one, so a page request started before the reset sees a
        // different reference and is redone with these page-1 params.
        peopleAtPlacesQueryParams = new PeopleAtPlacesQueryParams(LocationScope.ALL, 20, /*page=*/ 1, scopeValue, /*initialRequest=*/ 0L, null,
                null, /*noMoreData=*/false,
                null, 352, null);
        peopleAtPlaces.clear();
    }

    /**
     * Called when likeUser fails: puts back the grey heart and the not-liked flag and publishes
     * the entry; setValue must run on the main thread.
     */
    public final void revertLike(ContactEntry userVM) {
        userVM.getAccount().setLikeValue(Boolean.FALSE);
        userVM.setTotal(R.drawable.ic_heart_grey_large);
        userVM.setVolume(8);
        userVM.setOnline(true);
        userStateLiveData.setValue(Resource.Companion.success(userVM));
    }

    public final void toggleLike(final ContactEntry userVM) {
        Intrinsics.checkNotNullParameter(userVM, "userVM");
        // A null like value counts as not liked, so the tap sends a like. A missing profile is ignored.
        if (Intrinsics.areEqual(userVM.getAccount() != null ? userVM.getAccount().getLikeValue() : null, Boolean.TRUE)) {
            unlikeUser(userVM);
        } else if (userVM.getAccount() != null) {
            likeUser(userVM);
        }

    }

    public final void onUserClicked(ContactEntry userVM) {
        Intrinsics.checkNotNullParameter(userVM, "userVM");
        // When privacy is not visible, the click starts a plain incognito toggle with a null
        // duration instead of selecting the user.
        if (new PrivacyVisibilityChecker().isPrivacyVisible()) {
            selectedUserLiveData.setValue(userVM);
        } else {
            this.toggleIncognito(userVM, null);
        }

    }

    /**
     * Resets the query and loads the first page.
     */
    public final void resetAndLoad() {
        resetQueryParams();
        loadFirstPage();
    }

    /**
     * Requests the next page of people at places into the given live data, unless a request is already
     * loading there or there is no more data. The loaded items are converted into view-models.
     */
    public final void loadPage(MutableLiveData<Resource<List<ContactEntry>>> mutableLiveData, MutableLiveData<Boolean> loadingFlag, boolean resetLoading) {
        Object currentValue = mutableLiveData.getValue();
        Resource.Companion resource = Resource.Companion;
        // A second call while this live data holds loading(true) returns at once, so one live data
        // has at most one request in flight; each live data guards only itself.
        if (!Intrinsics.areEqual(currentValue, resource.loading(true))) {
            PeopleAtPlacesQueryParams params = this.peopleAtPlacesQueryParams;
            if (params == null) {
                Intrinsics.throwUninitializedPropertyAccessException("peopleAtPlacesQueryParams");
            }

            // Once a response reports no more data, every later call is a no-op until
            // resetQueryParams makes new params.
            if (!params.getNoMoreData()) {
                mutableLiveData.setValue(resource.loading(true));
                params = this.peopleAtPlacesQueryParams;
                if (params == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("peopleAtPlacesQueryParams");
                }

                // The params captured here are the ones sent. The callback compares the field with
                // them, because a reset may have replaced it meanwhile, and then loads again.
                final PeopleAtPlacesQueryParams sentParams = params;
                Disposable disposable = UseCaseExecutor.applySingleSchedulers(new PhotosAtPlaceRequest(params), null, null, 3, null).subscribe(page -> {
                    PeopleAtPlacesQueryParams currentParams = this.peopleAtPlacesQueryParams;
                    if (currentParams == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("peopleAtPlacesQueryParams");
                    }
                    if (currentParams != sentParams) {
                        // Clearing loading first is needed, or the guard at the top of the
                        // recursive loadPage call would see loading(true) and return without
                        // loading.
                        mutableLiveData.setValue(resource.loading(false));
                        loadPage(mutableLiveData, loadingFlag, resetLoading);
                        return;
                    }
                    boolean noMoreData = page.getNoMoreData();
                    //get next page value
                    int nextPage = page.getNextPage();
                    // get initial request value
                    Long initialRequest = page.getInitialRequest();
                    // Builds a new params object from the current one carrying the response's next
                    // page, initial request and no-more-data flag, so the next call continues
                    // there. Example: page 1 answering next page 2 makes the next call ask for
                    // page 2.
                    this.peopleAtPlacesQueryParams = PeopleAtPlacesQueryParams.copy$default(currentParams,
                            null,
                            0,
                            nextPage,        //page
                            null,
                            initialRequest, //init request
                            null,
                            null,
                            noMoreData,
                            null,
                            363,
                            null
                    );
                   // True when any profile in this page has a chat value of TRUE; a null chat
                   // value counts as false. The one flag is passed to buildItem for every item of
                   // the page.
                   boolean hasAtPlaceMedia = false;
                    for (UserProfile2 profile: page.getPeopleAtPlaceDTOS() ) {
                        if (Intrinsics.areEqual(profile.getChatValue(),true)){
                           hasAtPlaceMedia=true;
                            break;
                        }
                    }
                    List<UserProfile2> dtos = page.getPeopleAtPlaceDTOS();
                    Intrinsics.checkNotNullExpressionValue(dtos, "it.peopleAtPlaceDTOS");
                    Collection<ContactEntry> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dtos, 10));
                    for (UserProfile2 it : dtos) {
                        PeopleAtPlaceMapper mapper = PeopleAtPlaceMapper.INSTANCE;
                        Intrinsics.checkNotNullExpressionValue(it, "it");
                        items.add(mapper.buildItem(it, hasAtPlaceMedia));
                    }
                    // A mutable copy, so the load-more entry can be appended to the published list
                    // without reaching peopleAtPlaces.
                    List<ContactEntry> entries = CollectionsKt.toMutableList(items);

                    this.peopleAtPlaces.addAll(entries);
                    currentParams = this.peopleAtPlacesQueryParams;
                    if (currentParams == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("peopleAtPlacesQueryParams");
                    }

                    if (!currentParams.getNoMoreData()) {
                        // The load-more entry is an empty ContactEntry flagged through
                        // setMicOn(true). Example: a page of 20 with more data publishes 21
                        // entries.
                        ContactEntry loadMoreItem =  new ContactEntry();
                        loadMoreItem.setMicOn(true);
                        entries.add(loadMoreItem);
                    }

                    // Observers receive only this page's entries, not the accumulated
                    // peopleAtPlaces.
                    mutableLiveData.setValue(resource.success(entries));
                    // loadFirstPage passes both a flag and true; refreshPeopleAtPlaces passes
                    // neither.
                    if (resetLoading && loadingFlag != null) {
                        loadingFlag.setValue(false);
                    }

                }, error -> {
                    Intrinsics.checkNotNullExpressionValue(error, "it");
                    // The params are left unchanged on failure, so the next call asks for the same
                    // page again.
                    mutableLiveData.setValue(resource.failure(error));
                    if (resetLoading && loadingFlag != null) {
                        loadingFlag.setValue(false);
                    }

                }) ;

                Intrinsics.checkNotNullExpressionValue(disposable, "it");
                this.addDisposable(disposable);
            }
        }

    }
    public final void toggleIncognito(final  ContactEntry userVM, final Integer incognitoDuration) {
        // A null duration means a plain toggle with the small icon; any duration means a false
        // toggle flag and the orange icon, which IncognitoCallback applies as the entry's width on
        // success.
        int iconRes = incognitoDuration == null ? R.drawable.incognito_smallicon : R.drawable.place_incognito_orange;
        boolean doToggle= incognitoDuration==null ;
        // The entry's account is converted to a Person and stored on it first; entries without an
        // account keep their current Person.
        if (userVM.getAccount() != null) {
            PeopleAtPlaceMapper mapper = PeopleAtPlaceMapper.INSTANCE;
                UserProfile2 peopleAtPlaceDTO = userVM.getAccount();
            Intrinsics.checkNotNullExpressionValue(peopleAtPlaceDTO, "userVM.peopleAtPlaceDTO");
            userVM.setUser(mapper.toPersonDTO(peopleAtPlaceDTO));
        }
        new IncognitoToggler( new IncognitoCallback(userVM,  iconRes, this)).toggle(doToggle, incognitoDuration);
    }

    public final void markInitialized() {
        initializedLiveData.setValue(true);
    }

    /**
     * Called when unlikeUser fails: restores the liked look, marks the Person as already liked
     * when present, and publishes the entry. A TRUE like-me icon flag gives offset 8 and volume 0,
     * otherwise only volume becomes 8.
     */
    public final void revertUnlike(ContactEntry userVM) {
        Person user = userVM.getUser();
        if (user != null) {
            user.setAlreadyLikedThePerson(true);
        }

        userVM.setTotal(R.drawable.heart_orange_large);
        userVM.setOnline(true);
        UserProfile2 peopleAtPlaceDTO = userVM.getAccount();
        if (Intrinsics.areEqual(peopleAtPlaceDTO != null ? peopleAtPlaceDTO.getPersonLikeMeIconEnabled() : null, Boolean.TRUE)) {
            userVM.setOffset(8);
            userVM.setVolume(0);
        } else {
            userVM.setVolume(8);
        }

        userStateLiveData.setValue(Resource.Companion.success(userVM));
    }

    public final void publishMapData(ContactEntry userVM) {
        Intrinsics.checkNotNullParameter(userVM, "userVM");
        Person currentUser = new Person();
        // Needs an account on the given entry and on every entry in peopleAtPlaces, since each
        // account's id is read without a null check.
        String userId = userVM.getAccount().getId();
        currentUser.setId(userId);


        ArrayList<Person> usersAtPlaces = new ArrayList<>();
        for (ContactEntry it : this.peopleAtPlaces) {

            // Entries whose account id is "-1" are left out of the map.
            if (!Intrinsics.areEqual(it.getAccount().getId(), "-1")) {
                final UserProfile2 peopleAtPlaceDTO = it.getAccount();
                PeopleAtPlaceMapper mapper = PeopleAtPlaceMapper.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(peopleAtPlaceDTO, "peopleAtPlaceDTO");
                usersAtPlaces.add(mapper.toPersonDTO(peopleAtPlaceDTO));
            }

        }
        PeopleAtPlacesQueryParams params = peopleAtPlacesQueryParams;
        if (params == null) {
            Intrinsics.throwUninitializedPropertyAccessException("peopleAtPlacesQueryParams");
        }
        mapDataLiveData.setValue(new MapData(currentUser, usersAtPlaces, params));

    }

    public final void sendFriendRequest(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Person userDTO = new Person();
        userDTO.setId(userId);
        Object currentValue = userStateLiveData.getValue();
        Resource.Companion resource = Resource.Companion;
        // Same guard as loadPage: while a friend request is pending, another call does nothing.
        if (!Intrinsics.areEqual(currentValue, resource.loading(true))) {
            userStateLiveData.setValue(resource.loading(true));
            // doFinally runs after the success or error handler, so userStateLiveData ends on
            // loading(false), which also releases the guard for the next request.
            Disposable disposable = UseCaseExecutor.execute(new FriendRequest(userDTO))
                    .doFinally(() -> this.userStateLiveData.setValue(Resource.Companion.loading(false)))
                    .subscribe(() -> {
                        ContactEntry match;
                        // Finds the first loaded entry whose account id text equals userId; if
                        // none matches, match stays null and nothing is published. Example: userId
                        // "42" with entries "7" and "42" stops at the second.
                        Iterator<ContactEntry> iterator = this.peopleAtPlaces.iterator();

                        do {
                            if (!iterator.hasNext()) {
                                match = null;
                                break;
                            }

                            match = iterator.next();
                        } while(!Intrinsics.areEqual(match.getAccount().getId().toString(), userId));

                        if (match != null) {
                            match.setSequence(R.drawable.ic_request_sent);
                            userStateLiveData.setValue(Resource.Companion.success(match));
                            messageLiveData.setValue(ResourceUtils.getString(R.string.msg_info_friendship_requested));
                        }
                    }, e -> {
                        MutableLiveData<Resource<ContactEntry>> userState = this.userStateLiveData;
                        Resource.Companion companion = Resource.Companion;
                        Intrinsics.checkNotNullExpressionValue(e, "it");
                        userState.setValue(companion.failure(e));
                    });
            Intrinsics.checkNotNullExpressionValue(disposable, "it");
            this.addDisposable(disposable);
        }
    }

    public final void likeUser(final ContactEntry userVM) {
        // The like is sent as the action from FollowActionFactory. On success the entry is changed
        // in place: like flag TRUE, orange heart, and offset and volume chosen from the like-me
        // icon flag as in revertUnlike; on failure revertLike restores and publishes it and the
        // error message is shown.
        final String thisUserId = userVM.getAccount().getId();
        FollowActionFactory.Companion factory = FollowActionFactory.Companion;
        Intrinsics.checkNotNullExpressionValue(thisUserId, "userId");
        Disposable disposable = UseCaseExecutor.execute(factory.create(thisUserId))
                .subscribe(() -> {
                    userVM.getAccount().setLikeValue(Boolean.TRUE);
                    userVM.setTotal(R.drawable.ic_heart_orange_large);
                    userVM.setOnline(true);
                    UserProfile2 account = userVM.getAccount();
                    if (Intrinsics.areEqual(account != null ? account.getPersonLikeMeIconEnabled() : null, Boolean.TRUE)) {
                        userVM.setOffset(8);
                        userVM.setVolume(0);
                    } else {
                        userVM.setVolume(8);
                    }
                }, e -> {
                    this.revertLike(userVM);
                    this.messageLiveData.setValue(e.getMessage());
                });
        Intrinsics.checkNotNullExpressionValue(disposable, "it");
        this.addDisposable(disposable);
    }

    public final void unlikeUser(final ContactEntry userVM) {
        // Entries without an account are ignored; the account is also copied into the entry's
        // Person before the block action runs.
        UserProfile2 userProfile = userVM.getAccount();
        if (userProfile != null) {
            String userId = userProfile.getId();
            userVM.setUser(PeopleAtPlaceMapper.INSTANCE.toPersonDTO(userProfile));
            BlockActionFactory.Companion factory = BlockActionFactory.Companion;
            Intrinsics.checkNotNullExpressionValue(userId, "userId");
            Disposable disposable = UseCaseExecutor.execute(factory.create(userId))
                    .subscribe(() -> {
                        userVM.getAccount().setLikeValue(Boolean.FALSE);
                        userVM.setTotal(R.drawable.heart_grey_large);
                        userVM.setOnline(true);
                        userVM.setOffset(0);
                        userVM.setVolume(8);
                        userStateLiveData.setValue(Resource.Companion.success(userVM));
                    }, e -> {
                        this.revertUnlike(userVM);
                        this.messageLiveData.setValue(e.getMessage());
                    });
            Intrinsics.checkNotNullExpressionValue(disposable, "it");
            this.addDisposable(disposable);
        }
    }

    public final void followUser(ContactEntry userVM) {
        Intrinsics.checkNotNullParameter(userVM, "userVM");
        ObjectRef<Person> userDTO = new ObjectRef<>();
        userDTO.element = userVM.getUser();
        // A Person built from the account wins over the entry's existing Person and is stored on
        // the entry; without an account getUser must not be null, or the next statement fails.
        if (userVM.getAccount() != null) {
             Person person = PeopleAtPlaceMapper.INSTANCE.toPersonDTO(userVM.getAccount());
            userDTO.element = person;
            userVM.setUser(userDTO.element);
        }

        // The Person is marked as followed before the request is sent; on failure only the error
        // message is posted.
        userDTO.element.setAlreadyFollowedThePerson(true);
        Person followed = userDTO.element;
        Intrinsics.checkNotNullExpressionValue(followed, "userDTO");
        Disposable disposable = UseCaseExecutor.execute(new FollowRequest(followed)).subscribe(() -> {
            UserProfile2 account = userVM.getAccount();
            if (account!=null){
            account.setFollowContextualOption("already_following");
            }
            userStateLiveData.setValue(Resource.Companion.success(userVM));
            MutableLiveData<String> messages = messageLiveData;
            Object[] args = new Object[1];
            String fullName = userDTO.element.getFullName();
            Intrinsics.checkNotNullExpressionValue(fullName, "userDTO.fullName");
            args[0] = StringsKt.trim((CharSequence) fullName).toString();
            messages.setValue(ResourceUtils.getString(R.string.msg_info_following_user, args));
        }, e -> {
            this.messageLiveData.setValue(e.getMessage());
        });
        Intrinsics.checkNotNullExpressionValue(disposable, "it");
        this.addDisposable(disposable);
    }
}
