/*
 * Builds the rows of a people-at-a-place list and keeps them in step with the view and with row
 * actions. Profiles arrive by two routes. The PageCallback that NearbyPeopleUseCase is built with
 * delivers whole or appended pages. The PageSource stream started by loadPage delivers pages whose
 * friends become a suggestions header row. buildItems turns profiles into ContactEntry rows: a
 * checked-in header once per paging reset, one row per person, or a single placeholder when empty.
 * Location comes from the session, a GeofenceManager fetch or LocationState events, and is pushed
 * into the loader before reloading. Like, follow, friend-request and incognito actions change a
 * row, then copy its state into matching rows and the suggestions header. The view field is nulled
 * in onDestroy, which is why every callback checks it first.
 */
package unnamed;

import android.content.Intent;
import android.location.Location;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.common.collect.Collections2;
import com.google.common.collect.Iterables;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the presenter for a PeopleAtPlacesView, and is registered on the EventBus between
 * onResume and onDestroy to receive PlaceEvent, LocationState and AccessLocationEvent posts.
 */
public class NearbyPeoplePresenter extends BasePresenter6 implements PeopleAtPlacesPresenter {

    /**
     * Set to null in onDestroy, so asynchronous callbacks test it before use.
     */
    public PeopleAtPlacesView view;
    public NearbyPeopleUseCase peopleLoader;
    public Location location;
    public SuggestionBuilder itemBuilder;
    /**
     * Read from the "filtering_key" intent extra; null or "default" counts as no active filter.
     */
    public String filterKey;

    public GeofenceManager locationFetcher;
    public InteractionHandler interactionHandler;
    public PageSource pageSource;
    /**
     * Cleared by resetPaging and set by addCheckedInHeader, so the checked-in header row is added
     * to the first non-empty batch after a reset and to no later batch.
     */
    public boolean headerAdded;
    /**
     * Suggestions header built in onPageLoaded when a page carries friends; its member list grows
     * as PageSource reports more friends, and sync methods update rows inside it.
     */
    public ContactEntry placeHeader;
    public final FriendRepository relationshipStore = new FriendRepository();
    /**
     * Held separately so loadPage can dispose the previous page stream before starting a new one.
     */
    private Disposable pageDisposable;

    public NearbyPeoplePresenter(PeopleAtPlacesView conferenceView) {
        this.view = conferenceView;
        // Receives results from NearbyPeopleUseCase: onLoaded replaces the whole list, onAppended
        // adds to what the view already shows.
        PageCallback callback = new PageCallback() {
            @Override
            public void onLoaded(PlaceEvent place) {

                if (view != null) {
                    if (place != null) {
                        // Rows are built and the header inserted before the margin and numbering
                        // steps, so those steps see the final order.
                        List<ContactEntry> children = buildItems(place.getPeopleAtPlace().getPeopleAtPlaceDTOS());
                        // The suggestions header, when one exists, is kept at the very top, above
                        // the checked-in header that buildItems may add.
                        if (placeHeader != null) children.add(0, placeHeader);
                        applyListEndMargin(children, place.getNoMoreData());
                        // Numbering runs last so rows inserted above do not shift the alternation
                        // of person rows.
                        assignAlternatingIndexes(children);
                        view.showPeople(children);
                    }

                    // Both spinners are hidden even when the place is null, so a null result still
                    // ends the loading state.
                    view.hideLoading();
                    view.hideLoadingMore();
                }
            }

            @Override
            public void onAppended(PlaceEvent place) {
                if (view != null) {
                    if (place != null) {
                        List<ContactEntry> children = buildItems(place.getPeopleAtPlace().getPeopleAtPlaceDTOS());
                        // A batch holding only the empty placeholder means the appended page had
                        // nobody; it is dropped so no "empty" row appears beneath rows already
                        // shown.
                        if (children.size() == 1 && children.get(0).getType() == 754) children.clear();
                        applyListEndMargin(children, place.getNoMoreData());

                        // New rows are appended to the view's current list and the whole list is
                        // renumbered, so alternation continues across page boundaries instead of
                        // restarting at the new batch.
                        List<ContactEntry> existing = view.getDisplayedContacts();
                        existing.addAll(children);
                        assignAlternatingIndexes(existing);
                        view.showPeople(existing);
                    }

                    view.hideLoadingMore();
                }
            }

            @Override
            public void onError(String message) {
                if (view != null) {
                    // In non-debug builds the raw loader message is replaced by the application's
                    // generic error text.
                    view.onError(!GarveNexApplication.debugEnabled ? GarveNexApplication.genericErrorMessage : message);
                    view.hideLoading();
                    view.hideLoadingMore();
                }
            }
        };

        this.peopleLoader = new NearbyPeopleUseCase(callback);
        this.itemBuilder = new SuggestionBuilder();
        this.interactionHandler = new InteractionHandler(view);

        // PageSource pages the suggestions (friends) shown inside placeHeader, separately from the
        // person list.
        this.pageSource = new PageSource();
        this.pageSource.setListener(new PageSource.Listener() {
            @Override
            public void onNoMore() {
                // With no view or no header there is no spinner to stop, so nothing is done.
                if (view == null || NearbyPeoplePresenter.this.placeHeader == null)
                    return;

                NearbyPeoplePresenter.this.placeHeader.setLoadingMore(false);
                view.updateContact(NearbyPeoplePresenter.this.placeHeader);
            }

            @Override
            public void onFriends(List<Person> people) {
                if (people != null) {
                    // Friends are mapped to rows and passed through updateAll before being
                    // appended to the header's member list.
                    List<ContactEntry> children = NearbyPeoplePresenter.this.itemBuilder.mapWithStatus(people);
                    NearbyPeoplePresenter.this.itemBuilder.updateAll(children, true);

                    if (NearbyPeoplePresenter.this.placeHeader != null &&
                            NearbyPeoplePresenter.this.placeHeader.getMembers() != null) {

                        NearbyPeoplePresenter.this.placeHeader.getMembers().addAll(children);

                        if (view != null) {
                            NearbyPeoplePresenter.this.placeHeader.setLoadingMore(false);
                            view.updateContact(NearbyPeoplePresenter.this.placeHeader);
                        }
                    }
                } else {
                    // A null friends list is handled like an end of data: the header's
                    // loading-more flag is cleared.
                    onNoMore();
                }
            }

            @Override
            public void onError(String message) {
                if (view != null) {
                    view.onError(message);
                    view.hideLoadingMore();
                    view.hideLoading();

                    // An error also stops the header's own loading-more indicator, which the
                    // view-level hide calls do not reach.
                    if (NearbyPeoplePresenter.this.placeHeader != null) {
                        NearbyPeoplePresenter.this.placeHeader.setLoadingMore(false);
                        view.updateContact(NearbyPeoplePresenter.this.placeHeader);
                    }
                }
            }
        });
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
        // Registration happens on every resume but unregistration only in onDestroy; onStop does
        // nothing.
        EventBusHolder.getInstance().register(this);
        this.interactionHandler.start();
        // The "nearby" distance mode waits for a fresh location fetch before loading, while any
        // other mode loads pages straight away.
        if (this.peopleLoader.getFilterDistance().equals("nearby")) {
            loadWithLocation();
        } else {
            this.view.finishScreen();
            loadPage();
        }
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHolder.getInstance().unregister(this);
        this.interactionHandler.stop();
        this.view = null;
    }

    @Override
    public void onRetry() {
        // Delegates to PageSource, so this re-requests the suggestions paging rather than the
        // person list.
        this.pageSource.retry();
    }

    @Subscribe
    public void onPlaceEvent(PlaceEvent evt) {
        // Codes 6000 and 7972 both reload the page when a view exists and reports not connected;
        // 6000 also requires the session to have no current place, and other codes are ignored.
        switch (evt.getCode()) {
            case 6000:
                if (this.view == null || this.view.isConnected() || SessionManager.getInstance().getCurrentPlace() != null)
                    return;

                this.view.finishScreen();
                loadPage();
                break;
            case 7972:
                if (this.view == null || this.view.isConnected()) return;

                this.view.finishScreen();
                loadPage();
                break;
            default:
                break;
        }
    }

    public final void showMessage(String message) {
        if (this.view != null) {
            this.view.showMessage(message);
        }
    }

    @Override
    public void applyFilterFromIntent(Intent data) {
        // A missing extra leaves filterKey null, which hasActiveFilter treats as no filter.
        this.filterKey = data.getStringExtra("filtering_key");
        this.peopleLoader.setFilterBy(this.filterKey);

        if (this.view != null) this.view.showLoading();
        // The list restarts from the first page with the new filter, so the checked-in header is
        // added again.
        reloadPeople();
    }

    @Override
    public void onTabChanged(int position) {

        // Position 1 selects "nearby" and every other position selects "global"; only the mode is
        // stored, nothing is reloaded here.
        if (position == 1) {
            this.peopleLoader.setFilterDistance("nearby");
        } else {
            this.peopleLoader.setFilterDistance("global");
        }
    }

    @Override
    public void loadPage() {
        // Resets paging state and marks the loader's request as loading, then replaces any earlier
        // page subscription with a new one. Each PeoplePage emitted by PageSource is filled from
        // the loader via createPageObservable and then handed to onPageLoaded. Subscription and
        // observation are both on the io scheduler, so onPageLoaded runs on an io thread. Stream
        // errors are only logged.
        resetPaging();
        peopleLoader.getRequest().setLoading(true);

        if (pageDisposable != null) pageDisposable.dispose();
        pageDisposable = pageSource.getPages()
                .flatMap((PeoplePage page) -> {
                    return createPageObservable(page);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(page -> {
                    onPageLoaded(page);
                }, e -> {
                    logError(e);
                });
        addDisposable(pageDisposable);
    }

    @Override
    public boolean hasActiveFilter() {
        // Example: null gives false, "default" gives false, and any other key such as "women"
        // gives true.
        return this.filterKey != null && !this.filterKey.equals("default");
    }

    @Override
    public String getFilterKey() {
        return this.filterKey;
    }

    /**
     * Unlike loadPage, this goes straight to the loader, whose results come back through the
     * PageCallback it was constructed with.
     */
    public void reloadPeople() {
        resetPaging();
        this.peopleLoader.loadNextPage();
    }

    public void resetPaging() {
        this.peopleLoader.resetRequest();
        // Allows the next non-empty batch to carry the checked-in header again.
        this.headerAdded = false;
    }

    @Override
    public void showGlobalTab() {
        this.peopleLoader.setFilterDistance("global");
        if (this.view != null) this.view.showLoading();
        reloadPeople();
    }

    @Override
    public void refreshNearbyLocation() {
        // The spinner is shown before the location lookup, so every branch below must eventually
        // reload or hide it.
        if (this.view != null) this.view.showLoading();

        this.peopleLoader.setFilterDistance("nearby");

        // A location already held by the presenter takes priority; otherwise the session's last
        // known location is used.
        if (this.location == null) this.location = SessionManager.getInstance().getLastLocation();

        // A GeofenceManager is started only when neither source had a location.
        if (this.location == null) {
            this.locationFetcher = new GeofenceManager(new GeofenceManager.GeofenceListener() {
                @Override
                public void onLocationReceived(Location location) {
                    NearbyPeoplePresenter.this.location = location;
                    NearbyPeoplePresenter.this.peopleLoader.setLocation(NearbyPeoplePresenter.this.location);
                    loadNearbyPeople();
                }

                @Override
                public void onLocationUnavailable() {
                    // The location is still null here, so loadNearbyPeople takes its error branch:
                    // it shows the message, reports unavailability and hides the spinner.
                    loadNearbyPeople();
                    NearbyPeoplePresenter.this.locationFetcher.stop();
                }

                @Override
                public void onResolutionRequired(ResolvableApiException res) {
                    // Like the other listener callbacks, this callback checks view for null.
                    if (NearbyPeoplePresenter.this.view != null)
                        NearbyPeoplePresenter.this.view.resolveLocationSettings(res);
                }
            });
            this.locationFetcher.start();
        } else {
            loadNearbyPeople();
        }
    }

    @Override
    public void loadWithLocation() {
        // Starts a new fetch every time and ignores any location already held. When a location
        // arrives, it is pushed into the loader and loadPage restarts the page stream.
        this.locationFetcher = new GeofenceManager(new GeofenceManager.GeofenceListener() {
            @Override
            public void onLocationReceived(Location location) {
                if (view != null) view.finishScreen();
                peopleLoader.getRequest().setLoading(true);
                peopleLoader.setLocation(location);
                loadPage();
            }

            @Override
            public void onLocationUnavailable() {
            }

            @Override
            public void onResolutionRequired(ResolvableApiException res) {
            }
        });

        this.locationFetcher.start();
    }

    @Subscribe
    public void onLocationUpdated(LocationState event) {
        // Null locations are ignored so the last good one is kept; the loader gets the new
        // location but no reload is triggered.
        if (event.getLocation() != null) {
            this.location = event.getLocation();
            this.peopleLoader.setLocation(this.location);
        }
    }

    public void loadNearbyPeople() {
        if (this.view != null) {
            // Without a location the loader is not asked for anything, and the view is told to
            // stop loading instead.
            if (this.location != null) {
                this.peopleLoader.setLocation(this.location);
                reloadPeople();
            } else {
                showMessage(GarveNexApplication.getInstance().getString(R.string.msg_error_get_location_wizard));
                this.view.onLocationUnavailable();
                this.view.hideLoading();
            }
        }
    }

    @Subscribe
    public void onAccessLocationEvent(AccessLocationEvent event) {
        // A granted permission hides the status view; the progress indicator is shown whenever a
        // view exists, whether or not permission was granted.
        if (event.isGranted() && this.view != null) {
            this.view.showStatusCode(View.GONE);
        }

        if (this.view != null) this.view.showProgress();
    }

    /**
     * Adapts the loader's observe() stream into one Observable per requested page, so flatMap in
     * loadPage can merge the results back into the page stream.
     */
    public final Observable<PeoplePage> createPageObservable(PeoplePage page) {
        return Observable.create(emitter -> {
            emitPageFromLoader(page, emitter);
        });
    }

    private void emitPageFromLoader(PeoplePage page, ObservableEmitter emitter) throws Exception {
        peopleLoader.observe()
                .subscribe((PeoplePage pageRes) -> {
                    // The loader's result is copied into the PageSource page rather than replacing
                    // it, so fields not copied here, such as the page's friends list read by
                    // onPageLoaded, keep their values.
                    page.setPeople(pageRes.getPeople());
                    page.setNoMoreData(pageRes.getNoMoreData());
                    page.setMomentInitialRequest(pageRes.getMomentInitialRequest());
                    // Exactly one page is emitted and the inner Observable then completes.
                    emitter.onNext(page);
                    emitter.onComplete();
                }, e -> {
                    logError(e);
                });
    }

    /**
     * A null page changes nothing, and the view keeps showing its loading state.
     */
    public final void onPageLoaded(PeoplePage page) {
        if (page != null) {
            List<ContactEntry> children = buildItems(page.getPeople());
            if (page.getFriends() != null) {
                // When friends are present, a fresh suggestions header replaces placeHeader and is
                // put first, ahead of the checked-in header.
                List<ContactEntry> suggestions = this.itemBuilder.mapWithStatus(page.getFriends());
                this.placeHeader = this.itemBuilder.buildSuggestions(suggestions, true);
                children.add(0, this.placeHeader);
            }

            applyListEndMargin(children, page.getNoMoreData());

            if (this.view != null) {
                assignAlternatingIndexes(children);
                this.view.showPeople(children);
                this.view.hideLoading();
            }
        }
    }

    public final void logError(Throwable e) {
        if (e != null) {
            GarveNexUtils.logDebug(e.getMessage());
            e.printStackTrace();
        }
    }

    // Person rows alternate between 1 and -1; every other row gets 1
    public final void assignAlternatingIndexes(List<ContactEntry> children) {
        if (children != null && !children.isEmpty()) {
            int index = 1;
            for (ContactEntry child : children) {
                if (child.getType() == -7452) {
                    child.setVersion(index);
                    index = index * -1;
                } else {
                    child.setVersion(1);
                }
            }
        }
    }

    /**
     * Synchronized because it reads and writes headerAdded through addCheckedInHeader. A null or
     * empty list yields a single placeholder row of type 754. Otherwise the result is the
     * checked-in header, if not yet added since the last reset, followed by one row per profile.
     */
    public final synchronized List<ContactEntry> buildItems(List<UserProfile2> items) {
        List<ContactEntry> children = new ArrayList<>();

        if (items != null && !items.isEmpty()) {
            addCheckedInHeader(children);
            // Computed once over the whole batch: if any profile has its chat value true, every
            // row gets chatActivated true in bindChatState.
            final boolean anyChat = Iterables.any(items, (UserProfile2 item) -> GarveNexUtils.isTrue(item.getChatValue()));
            for (UserProfile2 item : items) {
                ContactEntry entry = buildPersonItem(item, anyChat);
                children.add(entry);
            }
        } else {
            addEmptyPlaceholder(children);
        }

        return children;
    }

    public final void applyListEndMargin(List<ContactEntry> children, Boolean endReached) {
        // Only the last row receives the 16dp margin, and only when the end of data has been
        // reached; rows start with slot 0 from buildPersonItem.
        if (GarveNexUtils.isTrue(endReached) && !children.isEmpty()) {
            ContactEntry last = children.get(children.size() - 1);
            int margin = GarveNexApplication.getInstance().getResources().
                    getDimensionPixelOffset(R.dimen.margin_16dp);
            last.setSlot(margin);
        }
    }

    /**
     * Returns null for a null profile. Otherwise it builds a person row of type -7452 with a
     * random item id. Account-dependent binding steps run after setAccount because each helper
     * reads entry.getAccount().
     */
    public final ContactEntry buildPersonItem(UserProfile2 item, boolean subscribe) {
        ContactEntry entry = null;
        if (item != null) {
            boolean isMe = SessionManager.getInstance().getUserId().equals(item.getId());
            entry = new ContactEntry();
            entry.setType(-7452);
            entry.setItemId(GarveNexUtils.randomLong());
            entry.setAccount(item);

            // The id "-1" gets the invisible-people label, formatted with the profile's first
            // name, instead of a person's name.
            if (item.getId().equals("-1")) {
                entry.setName(GarveNexApplication.getInstance().
                        getString(R.string.lbl_invisible_people, item.getFirstName()));
            } else {
                entry.setName(isMe ? GarveNexApplication.getInstance()
                        .getString(R.string.lbl_you) : item.getCutFullName().trim());
            }

            // The hometown is stored in the row's email field, with an empty string when absent.
            entry.setEmail(item.getHometown() != null ? item.getHometown() : "");

            entry.setHidden(item.getChatIconEnabled());
            entry.setOrder2(View.GONE);
            entry.setThreshold(toVisibilityGone(item.getAnyMatchIconEnabled()));
            entry.setRevision(toVisibilityGone(item.getPersonLikeMeIconEnabled()));
            entry.setDuration(toVisibilityGone(item.getLinkedInIconEnabled()));

            // INVISIBLE rather than GONE keeps the space reserved when none of the four flags is
            // set.
            entry.setLineCount(toVisibilityInvisible(GarveNexUtils.isTrue(item.getPersonLikeMeIconEnabled())
                    || GarveNexUtils.isTrue(item.getLinkedInIconEnabled())
                    || GarveNexUtils.isTrue(item.getAnyMatchIconEnabled()) ||
                    GarveNexUtils.isTrue(item.getIsMyReferral())));

            entry.setKind(GarveNexUtils.isTrue(item.getIsMyReferral()) ? View.VISIBLE : View.GONE);

            Place3 place = item.getPlaceDTO();

            // A private place shows the private-place label in grey and is not shared; a public
            // place shows its name, or an empty string, in orange.
            if (place != null) {
                if (!item.getPlaceDTO().isPublic()) {
                    entry.setPhone(GarveNexApplication.getInstance().getString(R.string.lbl_private_place));
                    entry.setDialCode(ContextCompat.getColor(GarveNexApplication.getInstance(), R.color.grey_disabled));
                    entry.setShared(false);
                } else {
                    entry.setPhone(place.getName() != null ? place.getName() : "");
                    entry.setDialCode(ContextCompat.getColor(GarveNexApplication.getInstance(), R.color.orange));
                    entry.setShared(true);
                }

            }

            FriendRelation relation = new FriendRelation();
            relation.setSources(item.getSourcesFriend());

            // The pending marker is shown only when the friend sources include GARVENEX; otherwise
            // it stays INVISIBLE so the layout space is kept.
            if (relation.getSources() != null && relation.getSources().contains(SocialSource.GARVENEX)) {
                entry.setPendingCount(View.VISIBLE);
            } else {
                entry.setPendingCount(View.INVISIBLE);
            }

            // Starts at zero; applyListEndMargin may later set it on the last row.
            entry.setSlot(0);
            setInvisibleState(entry);

            bindChatState(entry, subscribe);
            bindLikeState(entry, isMe);
            bindFriendState(entry, isMe);
            bindPicture(entry);

            // Rows whose check-in type is automatic or remote are marked muted.
            entry.setMuted(ColorPicker.isAutoCheckIn(item.getCheckInType()) ||
                    ColorPicker.isRemoteCheckIn(item.getCheckInType()));
        }
        return entry;
    }

    public final void addEmptyPlaceholder(List<ContactEntry> children) {
        // Type 754 is the marker that onAppended looks for to discard an empty appended batch.
        ContactEntry entry = new ContactEntry();
        entry.setType(754);
        children.add(entry);
    }

    public final void addCheckedInHeader(List<ContactEntry> children) {
        // Runs at most once per resetPaging cycle. The fixed id -4096 passed to
        // createCheckedInHeader is then replaced by a random one.
        if (!this.headerAdded) {
            this.headerAdded = true;
            ContactEntry entry = createCheckedInHeader(-4096L, R.string.lbl_checked_in);
            entry.setItemId(GarveNexUtils.randomLong());
            children.add(entry);
        }
    }

    public final ContactEntry createCheckedInHeader(long itemId, int text) {
        ContactEntry entry = new ContactEntry();
        entry.setType(1023);
        entry.setItemId(itemId);
        entry.setLabel(text);
        return entry;
    }

    /**
     * Matches displayed rows by account id against the user id of entryToSync, so callers must set
     * entryToSync's user first. It then copies the friend-button, like and incognito display
     * fields from entryToSync onto every match and refreshes the whole list.
     */
    public final void syncItemInList(ContactEntry entryToSync) {
        if (entryToSync.getUser() != null && entryToSync.getUser().getId() != null) {
            String personId = entryToSync.getUser().getId();

            for (ContactEntry entry : this.view.getDisplayedContacts()) {
                if (entry.getAccount() != null && entry.getAccount().getId() != null
                        && entry.getAccount().getId().equals(personId)) {
                    entry.setDeleted2(entryToSync.isDeleted2());
                    entry.setSequence(entryToSync.getSequence());

                    if (entry.getAccount() != null && entryToSync.getAccount() != null) {
                        // The follow option and like value are copied onto each matching row's
                        // account, so later canAddOrFollow and onLikeToggled decisions on those
                        // rows see the new state.
                        entry.getAccount().setFollowContextualOption(entryToSync.getAccount().getFollowContextualOption());
                        entry.getAccount().setLikeValue(entryToSync.getAccount().getLikeValue());
                    }

                    entry.setTotal(entryToSync.getTotal());
                    entry.setOnline(entryToSync.isOnline());
                    entry.setWidth(entryToSync.getWidth());
                    // height2 is copied from the source row, so the incognito icon's visibility
                    // carries over to the matching rows.
                    entry.setHeight2(entryToSync.getHeight2());
                }
            }
        }

        if (this.view != null) this.view.refreshList();
    }

    public final void syncFollowedInList(ContactEntry entryToSync) {
        // Does nothing when there is no suggestions header. Otherwise it updates members whose
        // user id matches, copying the friend-button state and followed flag, then redraws the
        // header.
        if (entryToSync.getUser() != null && entryToSync.getUser().getId() != null &&
                this.placeHeader != null) {
            String personId = entryToSync.getUser().getId();

            for (ContactEntry entry : this.placeHeader.getMembers()) {
                Person person = entry.getUser();
                if (person != null && person.getId() != null && person.getId().equals(personId)) {
                    entry.setDeleted2(entryToSync.isDeleted2());
                    entry.setSequence(entryToSync.getSequence());
                    person.setAlreadyFollowedThePerson(entryToSync.getUser().isAlreadyFollowedThePerson());
                }
            }

            this.placeHeader.setLoadingMore(false);
            if (view != null) view.updateContact(this.placeHeader);
        }
    }

    public void setInvisible(final ContactEntry entry, final Integer minutes) {
        // A null duration selects the small incognito icon and toggles with true, while a duration
        // selects the orange icon and toggles with false plus that duration.
        // onSnoozeOptionSelected passes seconds, for example 3600 for one hour.
        final Integer iconRes = (minutes == null) ? R.drawable.incognito_smallicon : R.drawable.place_incognito_orange;
        final boolean toInvisible = minutes == null;

        // The user model is set so syncItemInList, which matches on getUser().getId(), can find
        // this person's other rows.
        if (entry.getAccount() != null) entry.setUser(toPersonModel(entry.getAccount()));

        IncognitoToggler toggler = new IncognitoToggler(new IncognitoToggler.Callback() {
            @Override
            public void onSuccess() {
                if (view != null) {
                    // The new icon is applied only on success; on failure the row is redrawn
                    // unchanged and the error shown.
                    entry.setWidth(iconRes);
                    view.showContact(entry);
                    syncItemInList(entry);
                }
            }

            @Override
            public void onFailure(ItemDetails itemDetails) {
                if (view != null) {
                    view.showContact(entry);
                    view.onError(itemDetails.getMessage());
                }
            }
        });

        toggler.toggle(toInvisible, minutes);
    }

    public final void setInvisibleState(ContactEntry entry) {
        // The incognito icon is visible only when the profile enables it; its image is orange when
        // the profile is currently invisible and the small icon otherwise.
        UserProfile2 account = entry.getAccount();
        entry.setHeight2(toVisibilityGone(account.getInvisibleIconEnabled()));
        entry.setWidth(GarveNexUtils.isTrue(account.getInvisibleValue()) ? R.drawable.ic_place_incognito_orange : R.drawable.ic_incognito_smallicon);
    }

    public final void bindChatState(ContactEntry entry, boolean chatActivated) {
        // The chat icon is visible when the profile enables it, and is forced visible for GARVENEX
        // friends. It shows as on when the profile's chat value is true, or when the person is a
        // GARVENEX friend and some profile in the batch has chat on. Example: chatValue false,
        // sources [GARVENEX], chatActivated true gives favorite true and the on icon.
        UserProfile2 item = entry.getAccount();
        List<SocialSource> sources = item.getSourcesFriend();
        boolean isMine = sources != null && item.getSourcesFriend().contains(SocialSource.GARVENEX);

        entry.setLevel(toVisibilityInvisible(item.getChatIconEnabled()));

        if (isMine) {
            entry.setLevel(View.VISIBLE);
        }

        boolean activeChat = item.getChatIconEnabled() != null ? item.getChatIconEnabled() : false;
        entry.setPinned2(activeChat);

        boolean isChatEnabled = GarveNexUtils.isTrue(item.getChatValue()) || (isMine && chatActivated);
        entry.setFavorite(isChatEnabled);

        if ((item.getChatValue() != null && item.getChatValue()) || (isMine && chatActivated)) {
            entry.setFlags(R.drawable.ic_chat_icon_on);
        } else {
            entry.setFlags(R.drawable.ic_chat_icon_off);
        }
    }

    public final void bindLikeState(ContactEntry entry, boolean isMe) {
        // A null account leaves the row untouched. When both the like value and the liked-me flag
        // are true, the plain like control is hidden and the match marker shown. Otherwise the
        // match marker is hidden.
        UserProfile2 account = entry.getAccount();
        if (account != null) {
            entry.setLocked2(isMe);
            entry.setOffset(toVisibilityInvisible(account.getLikeIconEnabled()));

            if (account.getLikeValue() != null && account.getPersonLikeMeIconEnabled() != null &&
                    account.getPersonLikeMeIconEnabled() && account.getLikeValue()) {
                entry.setOffset(View.GONE);
                entry.setVolume(View.VISIBLE);
            } else {
                entry.setVolume(View.GONE);
            }

            entry.setOnline(account.getLikeIconEnabled());
            entry.setTotal(getLikeIconRes(account));
        }
    }

    public final boolean canAddOrFollow(UserProfile2 profile) {
        // True when either contextual option asks for an action: "to_add" for friendship or
        // "to_follow" for following.
        return ((profile.getAddAsFriendContextualOption() != null && profile.getAddAsFriendContextualOption().equals("to_add")) ||
                (profile.getFollowContextualOption() != null && profile.getFollowContextualOption().equals("to_follow")));
    }

    public final void bindFriendState(ContactEntry entry, boolean isMe) {
        // The friend button shows when an add or follow is possible or a request is pending. A
        // pending request swaps in the request-sent icon, and deleted2 records whether the button
        // is still actionable.
        UserProfile2 item = entry.getAccount();
        boolean canAdd = canAddOrFollow(item);
        final boolean isPending = item.getFriendshipValue() != null && item.getFriendshipValue().equals("pending");
        entry.setPriority2(toVisibility(canAdd || isPending));

        if (isPending) {
            entry.setSequence(R.drawable.ic_request_sent);
        } else {
            entry.setSequence(R.drawable.ic_add_friend_people_at_places);
        }

        entry.setDeleted2(canAdd);
    }

    public final void bindPicture(ContactEntry entry) {
        // Without a picture URL no image request is set, and the row keeps whatever default the
        // view uses.
        if (entry.getAccount() != null) {
            ProfilePicture pictureDTO = entry.getAccount().getPictureDTO();
            if (pictureDTO != null && pictureDTO.getUrl() != null) {
                int pictureSize = GarveNexApplication.getInstance().getResources()
                        .getDimensionPixelSize(R.dimen.people_at_place_picture_size);

                entry.setImageRequest(AvatarImageFactory.square(pictureSize, pictureDTO.getUrl()));
            }
        }
    }

    public final int getLikeIconRes(UserProfile2 account) {
        // Three states: mutual like gives the match icon, own like alone gives the orange heart,
        // anything else gives the grey heart. Example: likeValue true, personLikeMe null gives the
        // orange heart.
        if (account.getLikeValue() != null && account.getPersonLikeMeIconEnabled() != null &&
                account.getPersonLikeMeIconEnabled() && account.getLikeValue()) {
            return R.drawable.ic_like_match;
        } else if (GarveNexUtils.isTrue(account.getLikeValue())) {
            return R.drawable.ic_heart_orange_large;
        } else {
            return R.drawable.ic_heart_grey_large;
        }
    }

    public Person toPersonModel(UserProfile2 user) {
        // Only id, first and last name and picture are copied, which is enough for the request
        // tasks and id matching used here.
        Person person = new Person();
        person.setId(user.getId());
        person.setName(user.getFirstName());
        person.setLastName(user.getLastName());
        person.setPictureDTO(user.getPictureDTO());
        return person;
    }

    @Override
    public void openPhotoGallery(ContactEntry tappedItem, List<ContactEntry> members, int size, int selectedPosition) {
        // Gallery items come from the first member of type 500 that has a non-empty member list;
        // otherwise null is passed and only the tapped item is known.
        List<ContactEntry> items = null;

        if (members != null && !members.isEmpty()) {
            final Collection<ContactEntry> result = Collections2.filter(members, (ContactEntry item) -> {
                return item != null && item.getType() == 500;
            });

            if (result != null && !result.isEmpty()) {
                ContactEntry entry = Iterables.get(result, 0);

                if (entry != null && entry.getMembers() != null && !entry.getMembers().isEmpty()) {
                    items = entry.getMembers();
                }
            }
        }

        this.interactionHandler.open(tappedItem, items, size, selectedPosition, new SuggestedFriendsNextPaging());
    }

    @Override
    public void openPersonDetails(ContactEntry selectedContactEntry) {
        // Passes the tapped person, a Person list built from every displayed row that has an
        // account and whose id is not "-1", and query parameters taken from the loader's current
        // request.
        Person person = new Person();
        person.setId(selectedContactEntry.getAccount().getId());

        List<Person> people = null;
        List<ContactEntry> contacts = this.view.getDisplayedContacts();

        if (contacts != null && !contacts.isEmpty()) {
            contacts = new ArrayList<>(this.view.getDisplayedContacts());
            contacts.remove(0);
            people = new ArrayList<>();

            for (ContactEntry contactEntry : this.view.getDisplayedContacts()) {
                if (contactEntry != null && contactEntry.getAccount() != null && !contactEntry.getAccount().getId().equals("-1")) {
                    Person child = toPersonModel(contactEntry.getAccount());
                    people.add(child);
                }
            }
        }

        PeopleAtPlacesQueryParams q = PeopleAtPlacesQueryParams.FACTORY.create(peopleLoader.getRequest());

        if (this.view != null) {
            this.view.openUserProfile(person, people, q);
        }
    }

    @Override
    public void onLikeToggled(ContactEntry entry) {
        // The current like value decides the direction: liked rows are unliked and all others,
        // including null, are liked.
        if (GarveNexUtils.isTrue(entry.getAccount().getLikeValue())) {
            unlikePerson(entry);
        } else {
            likePerson(entry);
        }
    }

    @Override
    public void onFriendRequestClicked(ContactEntry entry) {
        // Builds and caches a Person from the account when the row has none, since the request
        // task and both sync methods work from getUser().
        Person person = entry.getUser();
        if (person == null && entry.getAccount() != null) {
            person = toPersonModel(entry.getAccount());
            entry.setUser(person);
        }


        ProfileRequestTask fr = new ProfileRequestTask(person);
        fr.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(RequestError info) {
                if (view != null) {
                    // On success the friend button is made non-actionable with the request-sent
                    // icon, and the change is copied to the header and to other rows.
                    showMessage(GarveNexApplication.getInstance().getString(R.string.msg_info_friendship_requested));
                    entry.setDeleted2(false);
                    entry.setSequence(R.drawable.request_sent);
                    view.showContact(entry);
                    syncFollowedInList(entry);
                    syncItemInList(entry);
                }
            }

            @Override
            public void onError(RequestError info) {
                showMessage(info.getMessage());
            }
        });
        fr.execute();
    }

    @Override
    public void onFollowClicked(ContactEntry entry) {
        Person person = entry.getUser();
        if (person == null && entry.getAccount() != null) {
            person = toPersonModel(entry.getAccount());
            entry.setUser(person);
        }

        // Effectively-final copy so the lambdas below can use it.
        Person personFinal = person;

        if (this.view != null && person != null) {
            // The person is marked as followed before the request completes and is reverted if
            // the request fails.
            person.setAlreadyFollowedThePerson(true);
            // Nothing is sent when the view is gone or no person could be built.
            this.addDisposable(UseCaseExecutor.execute(new FollowRequest(person)).
                    subscribe(() -> {
                        onFollowSuccess(entry, personFinal);
                    }, (Throwable e) -> {
                        personFinal.setAlreadyFollowedThePerson(false);
                        onFollowError(e);
                    }));
        }
    }

    private void onFollowSuccess(ContactEntry entry, Person person) throws Exception {
        // Setting the follow option to "already_following" makes canAddOrFollow stop reporting
        // "to_follow" for this account, and the syncs spread that to other rows and the header.
        if (this.view != null) {
            if (entry.getAccount() != null) {
                entry.getAccount().
                        setFollowContextualOption("already_following");
            }

            view.showContact(entry);
            syncFollowedInList(entry);
            syncItemInList(entry);
        }
        // The confirmation is attempted even without a view; showMessage then does nothing.
        showMessage(GarveNexApplication.getInstance().getString(R.string.msg_info_following_user, person.getFullName().trim()));
    }

    private void onFollowError(Throwable e) throws Exception {
        showMessage(e.getMessage());
    }

    @Override
    public void sendRelationshipEvent(ContactEntry entry) {
        // Looks up the cached relationship for the row's person and posts a RelationshipEvent with
        // code 7507, carrying only the id and the legacy relationship type.
        FriendRelation relation = this.relationshipStore.getRelationshipCache().
                findRelationship(entry.getAccount().getId());

        Person user = new Person();
        user.setId(entry.getAccount().getId());
        user.setRelationship(MessageHelper.getLegacyType(relation));

        RelationshipEvent evt = new RelationshipEvent();
        evt.setCode(7507);
        evt.setPerson(user);

        EventBusHolder.getInstance().post(evt);
    }

    @Override
    public void onSnoozeOptionSelected(ContactEntry entry, int position) {
        // Positions 0 to 3 become 3600, 28800, 86400 and 172800 seconds; any other position does
        // nothing.
        switch (position) {
            case 0: //1 hour
                setInvisible(entry, (int) TimeUnit.HOURS.toSeconds(1));
                break;
            case 1: //8 hours
                setInvisible(entry, (int) TimeUnit.HOURS.toSeconds(8));
                break;
            case 2: //1 day
                setInvisible(entry, (int) TimeUnit.DAYS.toSeconds(1));
                break;
            case 3: //2 days
                setInvisible(entry, (int) TimeUnit.DAYS.toSeconds(2));
                break;
        }
    }

    @Override
    public void onInvisibleToggled(ContactEntry entry) {
        // When privacy options are visible and a view exists, the user picks a duration first and
        // this method returns. Otherwise the row is toggled at once with no duration.
        PrivacyVisibilityChecker privacyVisibilityChecker = new PrivacyVisibilityChecker();
        if (privacyVisibilityChecker.isPrivacyVisible()) {
            if (this.view != null) {
                this.view.showSnoozeOptions(entry);
                return;
            }
        }
        setInvisible(entry, null);
    }

    public final void likePerson(ContactEntry entry) {
        // The row is changed only after the like request succeeds. A mutual like swaps the plain
        // control for the match marker, and failures are handled by onLikeError.
        addDisposable(UseCaseExecutor.execute(PersonLikeRequest.like(entry.getAccount().getId())).
                subscribe(() -> {
                    entry.getAccount().setLikeValue(true);
                    entry.setTotal(R.drawable.ic_heart_orange_large);
                    entry.setOnline(true);

                    if (entry.getAccount().getPersonLikeMeIconEnabled() != null &&
                            entry.getAccount().getPersonLikeMeIconEnabled()) {
                        entry.setOffset(View.GONE);
                        entry.setVolume(View.VISIBLE);
                    } else {
                        entry.setVolume(View.GONE);
                    }
                }, (Throwable e) -> {
                    onLikeError(entry, e);
                }));
    }

    public final void unlikePerson(ContactEntry entry) {
        // Rows without an account are ignored; the user model is set so syncItemInList can match
        // this person's rows after success.
        if (entry == null || entry.getAccount() == null) return;
        String personId = entry.getAccount().getId();
        Person person = toPersonModel(entry.getAccount());
        entry.setUser(person);
        addDisposable(UseCaseExecutor.execute(PersonLikeRequest.unlike(personId)).
                subscribe(() -> {
                    onUnlikeSuccess(entry);
                }, (Throwable e) -> {
                    onUnlikeError(entry, e);
                }));
    }

    private void onLikeError(ContactEntry entry, Throwable e) throws Exception {
        // Puts the row back into the unliked display and redraws it.
        entry.getAccount().setLikeValue(false);
        entry.setTotal(R.drawable.ic_heart_grey_large);
        entry.setVolume(View.GONE);
        entry.setOnline(true);
        notifyItemChanged(entry);
        showMessage(e.getMessage());
    }

    private void onUnlikeSuccess(ContactEntry entry) throws Exception {
        // Shows the grey heart and the plain like control again, hides the match marker, then
        // copies the state to the person's other rows.
        entry.getAccount().setLikeValue(false);
        entry.setTotal(R.drawable.heart_grey_large);
        entry.setOnline(true);
        entry.setOffset(View.VISIBLE);
        entry.setVolume(View.GONE);
        notifyItemChanged(entry);
        syncItemInList(entry);
    }

    private void onUnlikeError(ContactEntry entry, Throwable e) throws Exception {
        // Restores the liked display, including the match marker for mutual likes, and reports the
        // error.
        entry.getUser().setAlreadyLikedThePerson(true);
        entry.setTotal(R.drawable.heart_orange_large);
        entry.setOnline(true);

        if (entry.getAccount().getPersonLikeMeIconEnabled() != null &&
                entry.getAccount().getPersonLikeMeIconEnabled()) {
            entry.setOffset(View.GONE);
            entry.setVolume(View.VISIBLE);
        } else {
            entry.setVolume(View.GONE);
        }

        view.onError(e.getMessage());
        notifyItemChanged(entry);
        showMessage(e.getMessage());
    }

    public final void notifyItemChanged(ContactEntry entry) {
        // Redraws one row and is skipped once the view is gone.
        if (this.view != null) {
            this.view.showContact(entry);
        }
    }

    /**
     * Null and false both give GONE; only Boolean.TRUE gives VISIBLE.
     */
    public final int toVisibility(Boolean value) {
        return value != null && value ? View.VISIBLE : View.GONE;
    }

    /**
     * Like toVisibility but hides with INVISIBLE, keeping the view's layout space.
     */
    public final int toVisibilityInvisible(Boolean value) {
        return value != null && value ? View.VISIBLE : View.INVISIBLE;
    }

    public final int toVisibilityGone(Boolean value) {
        return value != null && value ? View.VISIBLE : View.GONE;
    }

    @Override
    public void onLoadMore(int totalItemsCount, LinearLayoutManager recyclerView, int layoutId) {
        if (peopleLoader.canLoadMore()) {
            this.view.showLoadingMore();
            this.peopleLoader.loadMoreIfPossible();
        }
    }

    @Override
    public void showNearbyTab() {
        peopleLoader.setFilterDistance("nearby");
    }
}
