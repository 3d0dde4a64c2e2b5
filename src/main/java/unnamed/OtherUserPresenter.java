/*
 * Drives a screen that shows another person's profile and lets the user page left and right
 * through a list of people. `initialize` registers for bus events, finds the shown person in
 * `profiles` and starts `fetchProfileData`. That is a two-stage Rx chain: the basic profile first,
 * then that person's media feed. Its result reaches `onProfileReady`, which builds the item list,
 * stores a `ProfileState` in `profileCache` under the person's id and binds it when the load is
 * for the visible profile. Navigation reuses cached states, action toggles read and mutate the
 * cached button state, and bus events patch like and comment counts in the view's current list.
 * After `onDestroy` the view is null, and callbacks that check for null skip their UI work.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.util.LruCache;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Presenter state is plain mutable fields with no locking. Rx results arrive on io threads,
 * `openMediaViewer` runs on a separate thread, and bus events arrive on the posting thread, so
 * these fields are read and written from several threads.
 */
public class OtherUserPresenter extends BasePresenter6 implements IOtherUserPresenter {
  /**
   * Media items of the profile currently shown. `onProfileReady` (foreground only) and
   * `showCurrentProfile` point it at the same list object stored as that profile's
   * `ProfileState.mediaItems`, so pages appended by `loadMoreIfNeeded` also land in the cache
   * entry.
   */
  public List<ConversationItem> items;

  public OtherUserView view;

  public FeedRepository feedRepo;
  public final UserStore blockList;
  public final FriendRepository relationshipCache;

  /**
   * Position of `currentUser` within `profiles`. Previous/next navigation moves it, and
   * `updateNeighbours` and `updateNavigation` read it to pick previews and arrow visibility.
   */
  public int currentIndex;
  public List<Person> profiles;

  public Person currentUser;

  /**
   * Incremented before every item created here (media, profile header, section header, personal
   * info), so item ids stay distinct for the whole life of the presenter rather than per profile.
   */
  public long itemIdCounter = 0;
  /**
   * Screen size supplied through `setEventListener`. `toMediaItems` dereferences it for every
   * media entry, so it must be set before any profile with media is built.
   */
  public ScreenDTO imageSize;

  /**
   * Guards the three load-more paths so at most one page request for the profile list runs at a
   * time. It is set before subscribing and cleared only in the `doFinally` handlers.
   */
  public boolean loading;
  public int photoSize;

  /**
   * Each of these paging objects, when non-null, enables one source of extra profiles in
   * `updateNeighbours`. People paging also needs `contentPagination` for the place id.
   */
  public QueryParams pagination;
  public PeopleAtPlacesQueryParams photoPagination;
  public SuggestedFriendsNextPaging friendsPagination;

  /**
   * Reset at the start of each `toMediaItems` call, so one call inserts at most one contributions
   * header.
   */
  public boolean mediaHeaderAdded;
  public Place3 contentPagination;

  /**
   * Item chosen for sharing. It is kept until the result comes back through
   * `onActivityResultReceived`, then cleared on success or error.
   */
  public ConversationItem selectedItem;
  /**
   * Token of the signed-in user. It is compared with profile ids to hide actions on one's own
   * profile and to tell the media viewer whether the shown profile is one's own.
   */
  public String currentUserId;

  /**
   * Set by `requestOpenProfile` when the blocked-users screen is opened. `onStart` then re-reads
   * the block status once and clears the flag.
   */
  public boolean needsRefresh;

  /**
   * Per-person cache of built screens, keyed by person id. An entry exists only after
   * `onProfileReady` ran for that person, and every toggle action returns early without one.
   */
  public LruCache<String, ProfileState> profileCache;

  //region LIFECYCLE
  public OtherUserPresenter(OtherUserView view) {
    // Starting with index 0 and an empty list keeps navigation and neighbour code from
    // dereferencing null before `setProfiles` is called.
    this.currentIndex = 0;
    this.profiles = new ArrayList<>();
    this.blockList = new UserStore();
    this.relationshipCache = new FriendRepository();

    this.view = view;

    photoSize = GarveNexApplication.getInstance()
        .getResources()
        .getDimensionPixelSize(R.dimen.user_profile_photo_size);

    // Captured once at construction. A change of signed-in user afterwards is not picked up by
    // this presenter.
    currentUserId = GarveNexUtils.getUserToken();

    // This shared repository holds the paging of the visible profile's feed. Background prefetches
    // use their own repository in `fetchProfileDetails` so they do not overwrite it.
    feedRepo = new FeedRepository();

    profileCache = new LruCache<>(1024 * 1024 * 4); //4MB
  }

  @Override
  public void setProfiles(List<Person> profiles) {
    this.profiles = profiles;
  }

  @Override
  public void setPagination(QueryParams queryParams) {
    this.pagination = queryParams;
  }

  @Override
  public void setPhotoPagination(PeopleAtPlacesQueryParams photoPagination) {
    this.photoPagination = photoPagination;
  }

  @Override
  public void setFriendsPagination(SuggestedFriendsNextPaging friendsPagination) {
    this.friendsPagination = friendsPagination;
  }

  @Override
  public void setContentPagination(Place3 contentPagination) {
    this.contentPagination = contentPagination;
  }

  @Override
  public void setSelectedItem(ConversationItem item) {
    // Storing the item before asking the view to share lets the result, delivered later to
    // `onActivityResultReceived`, act on it.
    selectedItem = item;
    if (view != null) view.onShareRequested(item);
  }

  @Override
  public void clearSelection() {
    selectedItem = null;
  }

  @Override
  public void setCurrentProfile(Person profile) {
    this.currentUser = profile;
  }

  @Override
  public Person getCurrentProfile() {
    return this.currentUser;
  }

  @Override
  public void setEventListener(ScreenDTO imageSize) {
    // Despite the method name, this only stores the screen size that `toMediaItems` uses to size
    // full-screen images.
    this.imageSize = imageSize;
  }

  @Override
  public void initialize() {
    // Registering first means like and comment changes posted from other screens reach
    // `onContentEvent` and `onPlaceEvents`. `onDestroy` must unregister it.
    EventBusHolder.getInstance().register(this);
    Analytics analytics = new Analytics();
    analytics.trackScreen("android_other_profile");
    if (currentUser != null) {
      if (this.profiles != null && !this.profiles.isEmpty()) {
        // The lookup uses `Person` equality. If the person is missing, it is inserted at the head.
        // For example, profiles [A, B] with current C become [C, A, B] with index 0.
        currentIndex = this.profiles.indexOf(currentUser);
        if (currentIndex == -1) {
          currentIndex = 0;
          if (this.profiles == null) {
            this.profiles = new ArrayList<>();
          }
          this.profiles.add(0, currentUser);
        }
        updateNavigation();
      } else if (view != null) {
        view.updateFooterVisibility(View.GONE);
      }
      updateNeighbours();
      loadProfile();
    }
  }

  @Override
  public void onStart() {
    // The flag is cleared before the request, so coming back to the screen triggers only one
    // block-status refresh per `requestOpenProfile`.
    if (needsRefresh && currentUser != null && currentUser.getId() != null) {
      needsRefresh = false;
      refreshStatusOnStart();
    }
  }

  @Override
  public void onStop() {

  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    EventBusHolder.getInstance().unregister(this);

    // Dropping the view reference makes late async callbacks fall into their null checks instead
    // of touching a destroyed screen.
    this.view = null;
  }

  //endregion
  //region ACTIONS

  @Override
  public void onPreviousProfile() {
    // Moves only while a previous entry exists. `showCurrentProfile` then reads
    // `profiles[currentIndex]`, so the index must stay within range.
    if (this.profiles != null && currentIndex > 0) {
      currentIndex--;
      showCurrentProfile();
    }
  }

  @Override
  public void onNextProfile() {
    // Example: with 4 profiles and index 3, `size - 1` is 3, so nothing happens. With index 2 it
    // moves to 3.
    if (this.profiles != null && currentIndex < profiles.size() - 1) {
      currentIndex++;
      showCurrentProfile();
    }
  }

  @Override
  public void onItemClick(ConversationItem item) {
    // `openMediaViewer`, and through it `view.onPhotoClicked`, runs on a new plain thread rather
    // than the caller's thread.
    new Thread(() -> openMediaViewer(item)).start();
  }

  //endregion
  //region VISUALS
  public final void bindContent(List<ConversationItem> conversationItems, ProfileButtonState state) {
    if (view != null) {

      // The menu is shown only when the state asks for it. For one's own profile
      // `buildButtonState` turns actions off, and the menu is then left as it was.
      if (state.isActionsVisible()) {
        view.showMenuActions(true);
        view.showActionState(state);
      }

      view.showContent(conversationItems);
    }
  }

  public final void updateLikeState(Post post) {
    if (view != null) {
      List<ConversationItem> list = view.getItems();
      if (list != null && !list.isEmpty()) {
        for (ConversationItem item : list) {
          // Matches the post's content id case-insensitively against each item's content and stops
          // at the first hit. Both the displayed fields and the underlying content model are
          // updated, so later conversions show the same counts.
          if (item.getGroup() != null && item.getGroup().getId().equalsIgnoreCase(post.getContentDTO().getId())) {
            item.setSelected(post.isReacted());
            item.setSummary(GarveNexApplication.getInstance()
                .getString(R.string.btn_likes_count, post.getLikesQuantity()));
            item.getGroup().setAlreadyLiked(post.isReacted());
            item.getGroup().setLikes(post.getLikesQuantity());
            item.getGroup().setLikeId(post.getReactionId());

            notifyItemChanged(item);
            break;
          }
        }
      }
    }
  }

  public final void updateCommentCount(ContentItem contentItem) {
    if (view != null) {
      List<ConversationItem> list = view.getItems();
      if (list != null && !list.isEmpty()) {
        for (ConversationItem item : list) {
          if (item.getGroup() != null && item.getGroup().getId().equalsIgnoreCase(contentItem.getId())) {
            // The comment count text lives in the item's `imageUrl` field, the same field
            // `toMediaItems` fills with it, so both writers stay consistent.
            item.setImageUrl(GarveNexApplication.getInstance()
                .getString(R.string.btn_comments_count, contentItem.getComments()));
            item.getGroup().setComments(contentItem.getComments());
            notifyItemChanged(item);
            break;
          }
        }
      }
    }
  }

  public final void updateNavigation() {
    if (view != null) {
      // Example with 3 profiles: at index 0 the previous arrow is INVISIBLE and next is VISIBLE,
      // and at index 2 the reverse. INVISIBLE keeps the arrow's layout space.
      if (profiles.size() == 1) {
        view.updateFooterVisibility(View.GONE);
      } else {
        view.updateFooterVisibility(View.VISIBLE);
        view.updatePreviousButtonVisibility(currentIndex == 0 ? View.INVISIBLE : View.VISIBLE);
        view.updateNextButtonVisibility(currentIndex == profiles.size()
            - 1 ? View.INVISIBLE : View.VISIBLE);
      }
    }
  }

  public final void notifyItemChanged(ConversationItem model) {
    // The position is looked up by equality in the view's current list, not in `items`. If the
    // model is absent, no redraw is requested.
    List<ConversationItem> items = view != null ? view.getItems() : null;
    int index = items != null ? items.indexOf(model) : -1;
    if (view != null && index != -1) {
      view.onItemChanged(index);
    }
  }

  //endregion
  //region COMMANDS

  @Override
  public void loadProfile() {
    // Loads only when `isOnWifi()` returns true. Otherwise the offline message is shown and
    // neither the profile nor the prefetch runs.
    if (GarveNexUtils.isOnWifi()) {
      if (currentUser != null) {
        showLoadingBar();
        // True marks a foreground load: it may replace `currentUser`, uses the shared feed
        // repository and binds the result to the view.
        fetchProfileData(currentUser,
            true);

        // Prefetch some upcoming profiles
        prefetchNeighbours();
      }
    } else {
      showError(GarveNexApplication.getInstance().getString(R.string.msg_error_offline));
    }
  }

  @Override
  public void toggleLike() {
    if (currentUser != null && currentUser.getId() != null) {
      // Like state comes only from the cached button state. Without a cache entry or state, the
      // action spinner is hidden and nothing is sent.
      ProfileState innerState = profileCache.get(currentUser.getId());
      if (innerState != null) {
        ProfileButtonState btnState = innerState.state;
        if (btnState != null) {
          if (btnState.isLiking()) {
            unlikeContent(currentUser.getId(), innerState);
          } else {
            likeContent(currentUser.getId(), innerState);
          }
          return;
        }
      }
      if (view != null) {
        view.hideActionLoading();
      }
    }
  }

  @Override
  public void toggleFriendRequest() {
    if (currentUser == null || currentUser.getId() == null) {
      return;
    }

    // Does nothing until `onProfileReady` has cached a state for this person.
    ProfileState innerState = profileCache.get(currentUser.getId());
    if (innerState == null) {
      return;
    }

    ProfileButtonState buttonState = innerState.state;
    if (buttonState != null && buttonState.isFriend()) {
      sendFriendRequest(currentUser, innerState);
    }
  }

  @Override
  public void toggleFriend() {
    if (currentUser == null || currentUser.getId() == null) {
      return;
    }

    ProfileState innerState = profileCache.get(currentUser.getId());
    if (innerState == null) {
      return;
    }

    ProfileButtonState buttonState = innerState.state;
    if (buttonState == null) {
      return;
    }

    if (buttonState.isFriend()) {
      if (view != null) {
        // Ask for confirmation first
        view.showUnfriendDialog();
      }
    } else {
      // Not a friend yet: run the request without asking
      unfriendUser(currentUser, innerState);
    }
  }

  @Override
  public void toggleBlock() {
    if (currentUser == null || currentUser.getId() == null) {
      return;
    }

    ProfileState innerState = profileCache.get(currentUser.getId());
    if (innerState == null) {
      return;
    }

    ProfileButtonState buttonState = innerState.state;
    if (buttonState == null) {
      return;
    }

    // A blocked person is not unblocked here. The blocked-users screen is opened instead, and
    // `onStart` re-reads the block status when the user returns.
    if (buttonState.isBlocked()) {
      openProfile(currentUser);
    } else {
      blockUser(currentUser, innerState);
    }
  }

  @Override
  public void toggleFollow() {
    if (currentUser == null || currentUser.getId() == null) {
      return;
    }

    ProfileState innerState = profileCache.get(currentUser.getId());
    if (innerState == null) {
      return;
    }

    ProfileButtonState buttonState = innerState.state;
    // Returns without a request when following is disabled for this person, as set from
    // `isEnabledForFollow` in `buildButtonState`.
    if (buttonState == null || !buttonState.isFollowEnabled()) {
      return;
    }

    if (buttonState.isFollowing()) {
      unfollowUser(currentUser, innerState);
    } else {
      followUser(currentUser, innerState);
    }
  }

  public final void sendFriendRequest(Person user, ProfileState state) {
    FriendRelation relation = new FriendRelation();
    relation.setFriend(user);
    relation.setStatus("none");

    // The task takes the friend back out of the relation object built just above.
    ProfileRequestTask cmd = new ProfileRequestTask(relation.getFriend());
    cmd.setNotifyUser(true);
    cmd.setCallback(new RequestCallback() {
      @Override
      public void onSuccess(RequestError requestError) {
        // The callback mutates the cached `ProfileState` in place, so the updated buttons also
        // show when the user navigates away and back to this person.
        state.state.setFriend(false);
        state.state.setFriendIcon(R.drawable.ic_other_user_action_ask_friendship);
        state.state.setFriendTitle(R.string.btn_add_as_friend);
        state.state.setFollowVisibility(View.VISIBLE);

        refreshItemUi(state);

        if (view != null) {
          view.hideActionLoading();
        }
      }

      @Override
      public void onError(RequestError requestError) {
        showError(requestError.getMessage());

        if (view != null) {
          view.hideActionLoading();
        }
      }
    });
    cmd.execute();
  }

  public final void unfriendUser(Person user, ProfileState state) {
    FriendRemoveAction cmd = new FriendRemoveAction(user);
    cmd.setListener(new RequestCallback() {
      @Override
      public void onSuccess(RequestError requestError) {
        // As with the request path, the cached state is changed in place and then redrawn through
        // `refreshItemUi`.
        state.state.setFriend(true);
        state.state.setFriendVisibility(View.GONE);
        state.state.setFriendTitle(R.string.btn_unfriend);

        refreshItemUi(state);

        if (view != null) {
          view.hideActionLoading();
        }
      }

      @Override
      public void onError(RequestError requestError) {
        showError(requestError.getMessage());

        if (view != null) {
          view.hideActionLoading();
        }
      }
    });
    cmd.execute();
  }

  public final void blockUser(Person user, ProfileState state) {
    // On success `onBlocked` updates the block button and opens the blocked-users screen. On
    // failure `onBlockError` shows the message and hides the block progress.
    addDisposable(UseCaseExecutor.execute(new BlockUserRequest(user))
        .subscribe(blockedUser -> {
          onBlocked(state, user, blockedUser);
        }, throwable -> {
          onBlockError(throwable);
        }));
  }

  public final void openProfile(Person user) {
    requestOpenProfile(user);
  }

  public final void unfollowUser(Person user, ProfileState state) {
    // Unfollow uses `UnfollowAction` directly, while follow, like and unlike go through
    // `UseCaseExecutor`. All four report back through the `on*` handlers below.
    addDisposable(UnfollowAction.create(user).subscribe(() ->
        onUnfollowed(state), throwable ->
        onUnfollowError(throwable)));
  }

  public final void followUser(Person user, ProfileState state) {
    addDisposable(UseCaseExecutor.executeCompletable(new FollowRequest(user))
        .subscribe(() -> {
          onFollowed(state);
        }, throwable -> {
          onFollowError(throwable);
        }));
  }

  public final void unlikeContent(String id, ProfileState state) {
    addDisposable(UseCaseExecutor.executeCompletable(PersonLikeRequest.unlike(id))
        .subscribe(() -> {
          onUnliked(state);
        }, throwable -> {
          onUnlikeError(throwable);
        }));
  }

  public final void likeContent(String id, ProfileState state) {
    addDisposable(UseCaseExecutor.executeCompletable(PersonLikeRequest.like(id))
        .subscribe(() -> {
          onLiked(state);
        }, throwable -> {
          onLikeError(throwable);
        }));
  }

  @Override
  public void onLikeRequested(ConversationItem model) {
    // The Post is a snapshot of the item's current liked state and count. A reaction id is
    // included only when the content is already liked.
    if (model.getGroup() != null) {
      Post post = new Post();

      post.setContentDTO(model.getGroup());
      post.setReacted(model.getGroup().isAlreadyLiked());
      post.setLikesQuantity(model.getGroup().getLikes());
      if (model.getGroup().isAlreadyLiked()) {
        post.setReactionId(model.getGroup().getLikeId());
      }

      LikeTask likeAction = new LikeTask();
      likeAction.setCallback(new LikeCallback() {
        @Override
        public void onSuccess(PlaceEvent placeEvent) {
          // On success the item's selected and liked flags are flipped, the like count is written
          // back from the value read before the flip, and the reaction id is taken from the
          // returned post when present.
          int previousLike = model.getGroup().getLikes();
          model.setSelected(!model.isSelected());
          model.getGroup().setAlreadyLiked(!model.getGroup().isAlreadyLiked());
          model.getGroup().setLikes(previousLike);
          if (placeEvent.getPost() != null) {
            model.getGroup().setLikeId(placeEvent.getPost().getReactionId());
          }

          notifyItemChanged(model);
        }

        @Override
        public void onError(String error) {
          showError(error);

          // Redraws the item from its unchanged model, so the row again shows the stored liked
          // state.
          notifyItemChanged(model);
        }
      });
      likeAction.execute(post);
    }
  }

  public final void requestOpenProfile(Person user) {
    if (view != null) {
      // The flag is set before leaving, so `onStart` refreshes the block state when this screen
      // comes back.
      needsRefresh = true;

      view.openBlockedUsers(user);
    }
  }

  @Override
  public void onActivityResultReceived(Intent data, int resultCode) {
    // Runs only when a share target was stored by `setSelectedItem`. The use case gets the intent
    // data, a seconds value derived from `resultCode` and the selected content.
    if (selectedItem != null) {
      Post post = new Post();
      post.setContentDTO(selectedItem.getGroup());
      List<Post> posts = new ArrayList<>();
      posts.add(post);

      addDisposable(UseCaseExecutor.executeCompletable(new DeleteContentUseCase(data,
          GarveNexUtils.getDurationSeconds(resultCode),
          post.getContentDTO()))
          .subscribe(() -> {
            onShareSuccess();
          }, throwable -> {
            onShareError(throwable);
          }));
    }
  }

  @Override
  public void loadMoreIfNeeded(int firstVisibleItemPosition,
                               LinearLayoutManager layoutManager,
                               int visibleThreshold) {
    // Both conditions are needed: the scroll position must be within `visibleThreshold` of the
    // end, and the feed paging must report another page.
    if (GarveNexUtils.isLoadMoreTriggered(firstVisibleItemPosition, layoutManager, visibleThreshold)
        && GarveNexUtils.hasPage(feedRepo.getQueryParams())) {
      showLoadingBar();

      // This replaces the listener on the shared repository that `fetchProfileDetails` also uses
      // for foreground loads, so whichever caller set it last receives the next result.
      feedRepo.setListener(new ResultCallback2<ProfileResponse>() {
        @Override
        public void onError(ProfileResponse result) {
          showError(result.getMessage());
        }

        @Override
        public void onSuccess(ProfileResponse result) {
          // Passing true keeps `toMediaItems` from inserting a contributions header in the middle
          // of an appended page.
          List<ConversationItem> results = toMediaItems(result.getContents(), true);
          if (results != null) {
            // `items` is the same list object as the cached `mediaItems`, so the cache entry grows
            // along with the screen.
            items.addAll(results);

            if (view != null) {
              view.appendContent(results);
            }
          }

          showContent();
        }
      });
      feedRepo.loadMore(currentUser.getId());
    }
  }
  //endregion
  //region HELPERS

  public final void updateNeighbours() {
    if (profiles == null || profiles.isEmpty()) {
      return;
    }

    // Previews are shown only for neighbours that have a picture. A neighbour without one leaves
    // whatever preview the view already had.
    int prevIndex = currentIndex - 1;
    int nextIndex = currentIndex + 1;

    if (prevIndex >= 0) {
      Person prevUser = profiles.get(prevIndex);
      if (prevUser != null && prevUser.getPictureDTO() != null) {
        ImageRequest image = toImageModel(prevUser.getPictureDTO());
        if (view != null) {
          view.showPreviousUserPreview(image, prevUser.getName());
        }
      }
    }

    if (nextIndex < profiles.size()) {
      Person nextUser = profiles.get(nextIndex);
      if (nextUser != null && nextUser.getPictureDTO() != null) {
        ImageRequest image = toImageModel(nextUser.getPictureDTO());
        if (view != null) {
          view.showNextUserPreview(image, nextUser.getName());
        }
      }
    }

    // Fires when the next profile is the last one. Example: 5 profiles at index 3 gives
    // `nextIndex` 4, which equals `size - 1`, so more are requested. Each loader sets `loading`
    // before subscribing, so later sources in this sequence are skipped while an earlier one is in
    // flight.
    if (nextIndex == profiles.size() - 1) {
      // Time to load more
      if (pagination != null && contentPagination != null) {
        loadMorePeople();
      }
      if (photoPagination != null) {
        loadMorePhotos();
      }
      if (friendsPagination != null) {
        loadMoreFriends();
      }
    }
  }

  public final void prefetchNeighbours() { // Prefetch user profiles
    if (profiles != null) {
      int count = 0;
      // Walks at most three following positions, counting cached or null entries too. From index 2
      // in a list of 10 it checks 3, 4 and 5 and fetches only those not yet cached, with `showUi`
      // false.
      for (int i = currentIndex + 1; i < profiles.size(); i++) {
        // We get the next 3 profiles (in background)
        Person fromList = profiles.get(i);
        if (fromList != null && profileCache.get(fromList.getId()) == null) {
          fetchProfileData(fromList, false);
        }

        if (++count >= 3) {
          return;
        }
      }
    }
  }

  public final void loadMorePeople() {
    // The caller guarantees `pagination` is non-null. `getNoMoreData()` stops requests once the
    // server said the list is exhausted.
    if (loading || pagination.getNoMoreData()) {
      return;
    }

    loading = true;

    if (view != null) {
      view.showActionLoading();
    }

    // The place id comes from `contentPagination`, which is why `updateNeighbours` requires it
    // together with `pagination`.
    PeopleAtPlaceRequest cmd = new PeopleAtPlaceRequest(contentPagination.getId(), pagination);

    // Whichever finally handler is attached, all three clear `loading` and hide the action
    // spinner, on success and on error alike.
    addDisposable(UseCaseExecutor.execute(cmd)
        .doFinally(() -> {
          onMediaFinally();
        })
        .subscribe(peopleAtPlacesPage -> {
          onPeoplePageLoaded(peopleAtPlacesPage);
        }, throwable -> {
          onPeopleError(throwable);
        }));
  }

  public final void loadMorePhotos() {
    if (loading || photoPagination.getNoMoreData()) {
      return;
    }

    loading = true;

    if (view != null) {
      view.showActionLoading();
    }

    PhotosAtPlaceRequest cmd = new PhotosAtPlaceRequest(photoPagination);

    addDisposable(
        UseCaseExecutor.execute(cmd)
            .doFinally(() -> {
              onPeopleFinally();
            })
            .subscribe(peopleAtPlacesPage -> {
              onPhotoPageLoaded(peopleAtPlacesPage);
            }, throwable -> {
              onPhotoError(throwable);
            }));
  }

  public final void loadMoreFriends() {
    if (loading || friendsPagination.getNoMoreData()) {
      return;
    }

    loading = true;

    if (view != null) {
      view.showActionLoading();
    }

    ParamsSingle use = new ParamsSingle(friendsPagination);

    addDisposable(
        UseCaseExecutor.execute(use)
            .doFinally(() -> {
              onPhotoFinally();
            })
            .subscribe(suggestedUser -> {
              onFriendsLoaded(suggestedUser);
            }, throwable -> {
              onSuggestedFriendsError(throwable);
            }));
  }

  public final void showCurrentProfile() {
    // Requires `currentIndex` to be in range. The navigation callers check this before moving.
    Person current = profiles.get(currentIndex);
    setCurrentProfile(current);

    // Hides the menu actions until `bindContent` shows them again for the new person's state.
    setContentLoading(false);
    updateNavigation();
    updateNeighbours();

    ProfileState inMemory = profileCache.get(current.getId());
    // On a cache hit, the feed paging and media list are restored, so loading more continues from
    // where this person's feed stopped earlier.
    if (inMemory != null) {
      // Show profile data from memory
      feedRepo.setQueryParams(inMemory.page);
      items = inMemory.mediaItems;

      bindContent(inMemory.items, inMemory.state);
    } else {
      // Show a header with loaded person data. Then fetch for the rest.
      ProfileResponse tmp = new ProfileResponse();
      tmp.setPerson(current);

      ConversationItem headerItem = createProfileHeaderItem(tmp);
      ConversationItem header2 = createHeaderItem(R.string.btn_personal_info);
      ConversationItem personalInfo = createPersonalInfoItem(current);

      List<ConversationItem> list = new ArrayList<>();
      list.add(headerItem);
      list.add(header2);
      list.add(personalInfo);

      if (this.view != null) {
        view.showContent(list);
      }

      loadProfile();
    }
  }

  public final void refreshStatusOnStart() {
    // Only a cached state can be updated. Without one, the full reload on the next visit rebuilds
    // block state through `buildButtonState`.
    ProfileState profileState = profileCache.get(currentUser.getId());
    if (profileState == null) {
      return;
    }

    addDisposable(
        UseCaseExecutor.execute(new BlockStatusRequest(currentUser.getId()))
            .subscribe(blockedUser -> {
              updateBlockState(profileState, blockedUser);
            }));
  }

  @SuppressLint("CheckResult")
  public final void fetchProfileData(Person person, boolean showUi) {
    Observable<ProfileResponse> source = fetchProfileObservable(person, showUi);
    // Stage one emits the basic profile, and `flatMap` passes it to stage two, which adds the feed
    // contents. Both stages report failures by emitting a response with code -31 rather than
    // calling `onError`. Results are observed on an io thread, so `onProfileLoaded` and the view
    // calls it makes run there.
    Disposable subscription = source.flatMap(response -> loadProfileObservable(response, showUi))
        .observeOn(Schedulers.io())  // Ensure background execution
        .subscribeOn(Schedulers.io()) // Maintain background thread
        .subscribe(response -> onProfileLoaded(showUi, response), throwable -> onMediaLoadError(throwable));

    addDisposable(subscription);
  }

  public final Observable<ProfileResponse> fetchProfileObservable(Person person, boolean showUi) {
    return Observable.create(emitter -> fetchProfile(showUi, person, emitter));
  }

  public final Observable<ProfileResponse> loadProfileObservable(ProfileResponse response, boolean showUi) {
    return Observable.create(emitter -> fetchProfileDetails(response, showUi, emitter));
  }

  /**
   * Wraps the callback-style `ProfileLoader` into an emitter. A null person from the loader emits
   * nothing.
   */
  private void fetchProfile(boolean showUi, Person person, ObservableEmitter<ProfileResponse> emitter) throws Exception {
    ProfileLoader loader = new ProfileLoader();
    loader.setListener(new ProfileLoader.Callback() {
      @Override
      public void onLoaded(Person person) {
        if (person != null) {
          // Only a foreground load replaces `currentUser`, so prefetching other people never
          // switches the shown profile.
          if (showUi) {
            currentUser = person;
          }

          ProfileResponse profileResponse = new ProfileResponse();
          profileResponse.setPerson(person);
          // Code -17 is set on the success path and -31 on the error path. `onProfileLoaded` tests
          // only for -31.
          profileResponse.setCode(-17);
          profileResponse.setFollowedMeQty(person.getFollowedMeQty());
          profileResponse.setFollowingQty(person.getFollowedMeQty());
          profileResponse.setLikedMeQty(person.getLikedMeQty());
          profileResponse.setMeLikedQty(person.getMeLikedQty());

          emitter.onNext(profileResponse);
        }
      }

      @Override
      public void onError(String error) {
        ProfileResponse errorResponse = new ProfileResponse();
        errorResponse.setCode(-31);
        errorResponse.setMessage(error);

        emitter.onNext(errorResponse);
      }
    });
    loader.load(person);
  }


  private void onProfileLoaded(boolean showUi, ProfileResponse response) throws Exception {
    // Proceed to build the response if needed
    if (response.getCode() == -31) {
      if (!showUi) {
        return;
      }
      if (view != null) {
        view.onProfileUnavailable();
        return;
      }
    }
    onProfileReady(response, showUi);
  }

  private void fetchProfileDetails(ProfileResponse response, boolean showUi, ObservableEmitter<ProfileResponse> emitter) throws Exception {
    Person person = response.getPerson();
    // Without a person id no feed is requested, and the response passes on with no contents.
    if (person == null || person.getId() == null) {
      // If we got null from the server, don't even bother calling media
      emitter.onNext(response);
      return;
    }

    // The foreground path uses the shared repository, so its paging becomes the one
    // `loadMoreIfNeeded` continues. The background path uses a fresh repository to leave that
    // paging alone.
    if (showUi) {
      feedRepo.setListener(new ResultCallback2<ProfileResponse>() {
        @Override
        public void onError(ProfileResponse result) {
          // Errors reuse the same response object with code -31 and the message, so the profile
          // data from stage one is still carried along.
          response.setCode(-31);
          response.setMessage(result.getMessage());

          emitter.onNext(response);
        }

        @Override
        public void onSuccess(ProfileResponse result) {
          response.setContents(result.getContents());
          response.setPage(feedRepo.getQueryParams());

          emitter.onNext(response);
        }
      });
      feedRepo.load(person.getId());
    } else {
      FeedRepository repository = new FeedRepository();
      repository.setListener(new ResultCallback2<ProfileResponse>() {
        @Override
        public void onSuccess(ProfileResponse result) {
          response.setContents(result.getContents());
          response.setPage(repository.getQueryParams());

          emitter.onNext(response);
        }

        @Override
        public void onError(ProfileResponse result) {
          response.setCode(-31);
          response.setMessage(result.getMessage());

          emitter.onNext(response);
        }
      });
      repository.load(response.getPerson().getId());
    }
  }

  public final void onProfileReady(ProfileResponse response, boolean showUi) {

    if (showUi) {
      showContent();
    }

    // Get header
    List<ConversationItem> list = new ArrayList<>();

    // The list order is profile header, then the personal info header and item only if the info
    // has entries, then the photos header only if there is media, then the media items. Passing
    // false lets `toMediaItems` add its contributions header before the first non-"upic" item.
    ConversationItem profileHeaderModel = createProfileHeaderItem(response);
    ConversationItem personalInfoHeader = createHeaderItem(R.string.btn_personal_info);
    ConversationItem personalInfoModel = createPersonalInfoItem(response.getPerson());
    ConversationItem mediaHeader = createHeaderItem(R.string.btn_photos);
    List<ConversationItem> mediaList = toMediaItems(response.getContents(), false);

    list.add(profileHeaderModel);
    if (personalInfoModel.getItems() != null && !personalInfoModel.getItems().isEmpty()) {
      list.add(personalInfoHeader);
      list.add(personalInfoModel);
    }
    if (mediaList != null && !mediaList.isEmpty()) {
      list.add(mediaHeader);
    }

    // Set repository items
    if (showUi) {
      // Only the visible profile's media becomes `items`. A prefetch must not change what the
      // viewer and load-more act on.
      this.items = mediaList;
    }

    // Append rest of items to list
    if (mediaList != null) {
      list.addAll(mediaList);
    }

    // Make button state
    ProfileButtonState buttonState = buildButtonState(response.getPerson());

    // Save response to cache to reusage later
    ProfileState state = profileCache.get(response.getPerson().getId());
    if (state == null) {
      state = new ProfileState(list, buttonState, response.getPage(), mediaList);

      profileCache.put(response.getPerson().getId(), state);
    } else {
      state.state = buttonState;
      state.items = list;
      state.mediaItems = mediaList;
      state.page = response.getPage();
    }

    if (showUi) {
      bindContent(list, buttonState);
    }
  }

  private void onMediaLoadError(Throwable throwable) throws Exception {
    // Logs the failure, tells the view the profile is unavailable, and always ends by hiding the
    // loading indicator through `showContent`.
    if (throwable != null) {
      throwable.printStackTrace();
      GarveNexUtils.logError("OtherUserPresenter", throwable.getMessage());

      view.onProfileUnavailable();
    }

    showContent();
  }

  // region UI UTILS
  public final void setContentLoading(boolean loading) {
    if (view != null) {
      view.showMenuActions(loading);
    }
  }

  public final void showError(String error) {
    if (view != null) {
      view.hideLoading();
      view.showMessage(error);
    }
  }

  public final void showLoadingBar() {
    if (view != null) {
      view.showLoading();

      // Navigation is disabled while a load runs. `showContent` re-enables it, because the
      // `setLoading` argument is passed straight to `setNavigationEnabled`.
      setLoading(false);
    }
  }

  public final void showContent() {
    if (view != null) {
      view.hideLoading();

      setLoading(true);
    }
  }

  public final void setLoading(boolean show) {
    if (view != null) {
      view.setNavigationEnabled(show);
    }
  }

  public final void refreshItemUi(ProfileState state) {
    if (view != null) {
      view.showActionState(state.state);
    }
  }
  //endregion

  // region FRIENDS

  private void onSuggestedFriendsError(Throwable throwable) throws Exception {
    showError(throwable.getMessage());
  }

  private void onFriendsLoaded(SuggestedUser suggestedUser) throws Exception {
    // The next-page token replaces the old one. The neighbour previews and arrows are refreshed
    // only when new people arrived, which can make the next arrow appear.
    friendsPagination = suggestedUser.getSuggestedFriendsNextPaging();
    profiles.addAll(suggestedUser.getSuggestedFriends());

    if (!suggestedUser.getSuggestedFriends().isEmpty()) {
      updateNeighbours();
      updateNavigation();
    }
  }

  // endregion

  // region PHOTOS

  private void onPhotoPageLoaded(PeopleAtPlacesPage peopleAtPlacesPage) throws Exception {
    // The photo paging is rebuilt with the same filter, limit and location. Only the next page,
    // the initial-request value and `noMoreData` come from the response.
    photoPagination = new PeopleAtPlacesQueryParams(photoPagination.getFilterByDistance(),
        photoPagination.getLimit(),
        peopleAtPlacesPage.getNextPage(),
        photoPagination.getFilterDistance(),
        peopleAtPlacesPage.getInitialRequest(),
        photoPagination.getLatitude(),
        photoPagination.getLongitude(),
        peopleAtPlacesPage.getNoMoreData());

    for (UserProfile2 model : peopleAtPlacesPage.getPeopleAtPlaceDTOS()) {
      profiles.add(PeopleAtPlaceMapper.INSTANCE.toPersonDTO(model));
    }

    if (!peopleAtPlacesPage.getPeopleAtPlaceDTOS().isEmpty()) {
      updateNeighbours();
      updateNavigation();
    }
  }

  private void onPhotoError(Throwable throwable) throws Exception {
    showError(throwable.getMessage());
  }

  private void onPhotoFinally() throws Exception {
    loading = false;

    if (view != null) {
      view.hideActionLoading();
    }
  }

  // endregion

  // region PEOPLE AT

  private void onPeoplePageLoaded(PeopleAtPlacesPage peopleAtPlacesPage) throws Exception {
    pagination.setPage(peopleAtPlacesPage.getNextPage());
    pagination.setNoMoreData(peopleAtPlacesPage.getNoMoreData());

    for (UserProfile2 model : peopleAtPlacesPage.getPeopleAtPlaceDTOS()) {
      // Entries whose id is "-1" are not added to the profile list.
      if (!model.getId().equals("-1")) {
        profiles.add(PeopleAtPlaceMapper.INSTANCE.toPersonDTO(model));
      }
    }

    // The refresh test looks at the raw page, so a page made only of skipped entries still
    // refreshes previews and arrows.
    if (!peopleAtPlacesPage.getPeopleAtPlaceDTOS().isEmpty()) {
      updateNeighbours();
      updateNavigation();
    }
  }

  private void onPeopleError(Throwable throwable) throws Exception {
    showError(throwable.getMessage());
  }

  private void onPeopleFinally() throws Exception {
    loading = false;

    if (view != null) {
      view.hideActionLoading();
    }
  }

  // endregion

  // region FRIENDSHIP

  private void onFollowed(ProfileState profileState) throws Exception {
    // Each success handler edits the cached button state in place, redraws it through
    // `refreshItemUi` and hides the action spinner. Each error handler only shows the message and
    // hides the spinner.
    profileState.state.setFollowing(true);
    profileState.state.setFollowIcon(R.drawable.ic_other_user_action_unfollow);
    profileState.state.setFollowTitle(R.string.lbl_unfollow);

    refreshItemUi(profileState);

    if (view != null) {
      view.hideActionLoading();
    }
  }

  private void onFollowError(Throwable throwable) throws Exception {
    showError(throwable.getMessage());

    if (view != null) {
      view.hideActionLoading();
    }
  }

  private void onUnfollowError(Throwable throwable) throws Exception {
    showError(throwable.getMessage());

    if (view != null) {
      view.hideActionLoading();
    }
  }

  private void onLiked(ProfileState profileState) throws Exception {
    profileState.state.setLiking(true);
    profileState.state.setLikeIcon(R.drawable.ic_other_user_action_unlike);
    profileState.state.setLikeTitle(R.string.lbl_unlike);

    refreshItemUi(profileState);

    if (view != null) {
      view.hideActionLoading();
    }
  }

  private void onUnliked(ProfileState profileState) throws Exception {
    profileState.state.setLiking(false);
    profileState.state.setLikeIcon(R.drawable.ic_other_user_action_like);
    profileState.state.setLikeTitle(R.string.lbl_like);

    refreshItemUi(profileState);

    if (view != null) {
      view.hideActionLoading();
    }
  }

  private void onLikeError(Throwable throwable) throws Exception {
    showError(throwable.getMessage());

    if (view != null) {
      view.hideActionLoading();
    }
  }

  private void onUnlikeError(Throwable throwable) throws Exception {
    showError(throwable.getMessage());

    if (view != null) {
      view.hideActionLoading();
    }
  }

  private void onUnfollowed(ProfileState profileState) throws Exception {
    profileState.state.setFollowing(false);
    profileState.state.setFollowIcon(R.drawable.ic_other_user_action_follow);
    profileState.state.setFollowTitle(R.string.lbl_follow);

    refreshItemUi(profileState);

    if (view != null) {
      view.hideActionLoading();
    }
  }

  // endregion

  // region MEDIA

  private void onMediaFinally() throws Exception {
    loading = false;

    if (view != null) {
      view.hideActionLoading();
    }
  }

  // endregion

  //region BLOCK

  private void onBlocked(ProfileState profileState, Person user, BlockedUser blockedUser)
      throws Exception {
    // Only the block icon and title change here. Opening the blocked-users screen through
    // `requestOpenProfile` also sets `needsRefresh`, so `onStart` later sets the blocked flag from
    // the server.
    profileState.state.setBlockIcon(R.drawable.ic_other_user_action_unblock);
    profileState.state.setBlockTitle(R.string.btn_unblock);

    refreshItemUi(profileState);

    requestOpenProfile(user);
  }

  private void updateBlockState(ProfileState profileState, BlockedUser blockedUser)
      throws Exception {
    // A non-null `BlockedUser` result counts as blocked, and icon, title and flag are all derived
    // from that one boolean.
    boolean blocked = blockedUser != null;
    int drawable = blocked ? R.drawable.ic_other_user_action_unblock
        : R.drawable.ic_other_user_action_block;
    int title = blocked ? R.string.btn_unblock : R.string.btn_block_person;
    profileState.state.setBlocked(blocked);
    profileState.state.setBlockTitle(title);
    profileState.state.setBlockIcon(drawable);

    if (view != null) {
      view.showActionState(profileState.state);
    }
  }

  private void onBlockError(Throwable throwable) throws Exception {
    showError(throwable.getMessage());
    if (view != null) {
      view.hideBlockProgress();
    }
  }

  //endregion

  // region SHARE

  private void onShareSuccess() throws Exception {
    clearSelection();

    // `showError` is used here only as a message display, to show the shared confirmation.
    showError(GarveNexApplication.getInstance().getString(R.string.lbl_shared));
  }

  private void onShareError(Throwable throwable) throws Exception {
    clearSelection();

    showError(throwable.getMessage());
  }

  // endregion

  private void openMediaViewer(ConversationItem selected) {
    if (selected != null && items != null) {
      // The clicked item is located in `items`. An item not found there, for example after
      // switching profiles, opens nothing.
      int index = items.indexOf(selected);
      if (index != -1) {
        // Include only neighbors
        List<ConversationItem> list = collectNeighbours(selected, index);

        // Refresh index reference
        index = list.indexOf(selected);

        List<ContentItem3> feed = toFeedItems(list);

        ContentItem3 item = feed.get(index);

        // The feed's current page is passed on, or -1 when the paging has no page number.
        int page = feedRepo.getQueryParams().getPage() != null ? feedRepo.getQueryParams().getPage().intValue() : -1;

        if (view != null) {
          view.onPhotoClicked(item,
              feed,
              index,
              currentUser,
              currentUser.getId().equals(currentUserId),
              page);
        }
      }
    }
  }

  public final List<ContentItem3> toFeedItems(List<ConversationItem> list) {
    List<ContentItem3> feed = new ArrayList<>();
    // Each item needs a content group. The headers `toMediaItems` puts into `items` have none,
    // which is why `collectNeighbours` leaves them out before this runs.
    for (ConversationItem model : list) {
      ContentItem3 item = new ContentItem3();
      item.setSource(model.getImageRequest());

      ProfilePicture picture = new ProfilePicture();
      picture.setUrl(model.getGroup().getUrl());
      picture.setServerId(model.getGroup().getId());
      picture.setAspectRatio(model.getGroup().getAspectRatio());

      item.setKey(picture);
      item.setType(1024);
      item.setToken(model.getGroup());

      feed.add(item);
    }
    return feed;
  }

  public final List<ConversationItem> collectNeighbours(ConversationItem selected, int index) {
    List<ConversationItem> list = new ArrayList<>();
    list.add(selected);

    int min = index - 1;
    int max = index + 1;

    // We load up to 21 items (10 previous and 10 after)
    while (list.size() < 20) {
      ConversationItem p = null;
      ConversationItem n = null;
      if (min >= 0) {
        p = items.get(min);
      }
      if (p != null && p.getType() != 2122) {
        list.add(0, p);
      }

      if (max < items.size()) {
        n = items.get(max);
      }
      if (n != null && n.getType() != 2122) {
        list.add(n);
      }

      min--;
      max++;

      if (p == null && n == null) {
        break;
      }
    }

    return list;
  }

  public final List<ConversationItem> toMediaItems(List<ContentItem> mItems, Boolean showHeader) {
    // Build media layout
    List<ConversationItem> list = null;
    // Null input gives a null list, which callers treat as no media. Null entries are skipped.
    if (mItems != null) {
      list = new ArrayList<>();

      mediaHeaderAdded = false;
      for (ContentItem model : mItems) {
        if (model == null) {
          continue;
        }
        itemIdCounter++;
        ConversationItem item = new ConversationItem();
        item.setItemId(itemIdCounter);
        item.setImageRequest(AvatarImageFactory.fullScreen(imageSize.getWidth(),
            imageSize.getHeight(),
            model.getUrl(),
            model.getAspectRatio()));
        item.setGroup(model);
        // Comment text goes into `imageUrl`, like text into `summary` and video badge visibility
        // into `count`. `updateCommentCount` and `updateLikeState` rewrite these same fields.
        item.setImageUrl(GarveNexApplication.getInstance()
            .getString(R.string.btn_comments_count, model.getComments()));
        item.setSummary(GarveNexApplication.getInstance()
            .getString(R.string.btn_likes_count, model.getLikes()));
        item.setSelected(model.isAlreadyLiked());
        item.setCount(videoVisibility(model));

        boolean portrait = AspectRatioUtils.isPortrait(model.getAspectRatio());

        int viewType;
        // "upic" content gets a view type chosen only by orientation. All other content is also
        // typed by orientation and, when `showHeader` is false, triggers the single contributions
        // header first.
        if (model.getContentSubtype() != null && model.getContentSubtype().equals("upic")) {
          viewType = portrait ? 333
              : 444;
        } else {
          if (!mediaHeaderAdded && !showHeader) {
            mediaHeaderAdded = true;
            ConversationItem header = createHeaderItem(R.string.lbl_media_contributions);
            list.add(header);
          }

          viewType = portrait ? 8736 : 7651;
        }

        item.setType(viewType);

        String creationDate =
            TimeHelper.INSTANCE.formatEpochMillisDefault(model.getTookAt(), GarveNexApplication.getInstance()
                .getString(R.string.chat_day_separator_date_format));
        creationDate = " - " + creationDate;

        // The note prefers a place, unless its id is "ZZ", drawn in orange, for example "Cafe -
        // <date>". Next comes "City, Country - <date>" in white. Without either, the item is
        // disabled.
        if (model.getPlace() != null
            && model.getPlace().getId() != null
            && !model.getPlace().getId().equalsIgnoreCase("ZZ")) {
          item.setNote(model.getPlace().getName() + creationDate);
          item.setPosition(GarveNexApplication.getInstance().getResources().getColor(R.color.orange));
          item.setEnabled(true);
        } else if (model.getCity() != null && model.getCountry() != null) {
          item.setNote(model.getCity().getName() + ", " + model.getCountry().getName() + creationDate);
          item.setPosition(GarveNexApplication.getInstance().getResources().getColor(R.color.white));
          item.setEnabled(true);
        } else {
          item.setEnabled(false);
        }

        list.add(item);
      }
    }

    return list;
  }

  public final int videoVisibility(ContentItem item) {
    // The badge is VISIBLE only for content type "video". Null or any other type gives GONE.
    return item.getContentType() != null && item.getContentType().equals("video")
        ? View.VISIBLE
        : View.GONE;
  }

  public final ConversationItem createProfileHeaderItem(ProfileResponse response) {
    itemIdCounter++;

    ConversationItem headerModel = new ConversationItem();
    headerModel.setItemId(itemIdCounter);
    headerModel.setType(2349);
    headerModel.setName(response.getPerson().getFullName());
    // The four counts are formatted with the same number format and stored as follows: followers
    // in the followers text, following in `label`, people this person liked in the me-liked text,
    // and likes received in `nickname`.
    headerModel.setFollowersText(ArabicDigits.INSTANCE.getNumberFormat().format(response.getFollowedMeQty()));
    headerModel.setLabel(ArabicDigits.INSTANCE.getNumberFormat().format(response.getFollowingQty()));
    headerModel.setMeLikedText(ArabicDigits.INSTANCE.getNumberFormat().format(response.getMeLikedQty()));
    headerModel.setNickname(ArabicDigits.INSTANCE.getNumberFormat().format(response.getLikedMeQty()));

    if (response.getPerson().getPictureDTO() != null && response.getPerson().getPictureDTO().getUrl() != null) {
      headerModel.setImageUrl(response.getPerson().getPictureDTO().getUrl());
    }

    return headerModel;
  }

  public final ConversationItem createHeaderItem(int title) {
    itemIdCounter++;
    ConversationItem item = new ConversationItem();
    item.setItemId(itemIdCounter);
    item.setTitle(GarveNexApplication.getInstance().getString(title));
    // Type 2122 is what `collectNeighbours` checks to keep section headers out of the media
    // viewer.
    item.setType(2122);

    return item;
  }

  public final ConversationItem createPersonalInfoItem(Person p) {
    itemIdCounter++;
    ConversationItem model = new ConversationItem();
    model.setItemId(itemIdCounter);
    model.setType(1023);

    // Set a few more information about the user
    List<TrendingItemStyle> info = new ArrayList<>();

    // One entry is added per non-empty field in a fixed order. An empty result makes
    // `onProfileReady` leave out the whole personal info section.
    String birthdate = formatBirthdate(p);
    if (birthdate != null && !birthdate.isEmpty()) {
      TrendingItemStyle item = new TrendingItemStyle();
      item.setLineCount(R.string.lbl_date_of_birth);

      item.setTitle8(birthdate);
      item.setBadgeCount(View.GONE);
      item.setActionTextColor(ContextCompat.getColor(GarveNexApplication.getInstance(), R.color.mango));
      item.setIconRes(R.drawable.shape_personal_info_mango);
      item.setThumbnailRes(genderIconRes(p.getGender()));
      item.setSubtitleRes(View.GONE);

      info.add(item);
    }

    String hometown = p.getHometown();
    // Hometown and current city are trimmed before the emptiness check, so whitespace-only values
    // are skipped. The other text fields are checked untrimmed.
    if (hometown != null && !hometown.trim().isEmpty()) {
      TrendingItemStyle item = new TrendingItemStyle();
      item.setLineCount(R.string.lbl_home_town);

      item.setTitle8(hometown);
      item.setBadgeCount(View.GONE);
      item.setActionTextColor(ContextCompat.getColor(GarveNexApplication.getInstance(), R.color.tangerine));
      item.setIconRes(R.drawable.shape_personal_info_tangerine);
      item.setThumbnailRes(R.drawable.ic_hometown);
      item.setSubtitleRes(View.GONE);

      info.add(item);
    }

    String currentCity = p.getCurrentCity();
    if (currentCity != null && !currentCity.trim().isEmpty()) {
      TrendingItemStyle item = new TrendingItemStyle();
      item.setLineCount(R.string.lbl_current_city);

      item.setTitle8(currentCity);
      item.setBadgeCount(View.GONE);
      item.setActionTextColor(ContextCompat.getColor(GarveNexApplication.getInstance(), R.color.orange));
      item.setIconRes(R.drawable.shape_personal_info_orange);
      item.setThumbnailRes(R.drawable.ic_location_personal_info_2);
      item.setSubtitleRes(View.GONE);

      info.add(item);
    }

    // Language
    List<String> languages = p.getLanguages();
    String languageValues = NameFormatter.join(languages);
    if (languages != null && !languages.isEmpty()) {
      TrendingItemStyle item = new TrendingItemStyle();
      item.setLineCount(R.string.lbl_languages);
      item.setTitle8(languageValues);
      item.setBadgeCount(View.VISIBLE);
      item.setActionTextColor(ContextCompat.getColor(GarveNexApplication.getInstance(), R.color.pink));
      item.setIconRes(R.drawable.shape_personal_info_pink);
      item.setThumbnailRes(R.drawable.ic_languages);
      // The match marker is shown only when the match flag is true. A null flag counts as no
      // match, and the same rule holds for the sections below.
      item.setSubtitleRes(p.getHasLanguageMatch() != null && p.getHasLanguageMatch() ? View.VISIBLE
          : View.GONE);
      item.setColorRes(R.drawable.shape_circle_pink);

      info.add(item);
    }

    // LinkedIn
    String linkedIn = p.getLinkedInProfileUrl();
    if (linkedIn != null && !linkedIn.isEmpty()) {
      TrendingItemStyle item = new TrendingItemStyle();
      item.setLineCount(R.string.lbl_take_me_to_linkedin);

      item.setTitleColor(ContextCompat.getColor(GarveNexApplication.getInstance(),
          R.color.personal_info_linkedin));
      item.setType(1);
      item.setSubtitle7(linkedIn);
      item.setTitle8("");
      item.setTextStyle(View.GONE);
      item.setVisible(false);

      item.setBadgeCount(View.GONE);
      item.setActionTextColor(ContextCompat.getColor(GarveNexApplication.getInstance(),
          R.color.personal_info_linkedin));
      item.setActionTextRes(R.string.lbl_take_me_to_linkedin);
      item.setIconRes(R.drawable.shape_personal_info_linkedin);
      item.setThumbnailRes(R.drawable.ic_linkedin_personal_info);
      item.setSubtitleRes(View.GONE);

      info.add(item);
    }

    // Work places
    String workPlaces = NameFormatter.join(p.getWorkPlaces());
    if (workPlaces != null && !workPlaces.isEmpty()) {
      TrendingItemStyle item = new TrendingItemStyle();
      item.setLineCount(R.string.lbl_work_at);
      item.setTitle8(workPlaces);
      item.setBadgeCount(View.VISIBLE);
      item.setActionTextColor(ContextCompat.getColor(GarveNexApplication.getInstance(), R.color.azure));
      item.setIconRes(R.drawable.shape_personal_info_azure);
      item.setThumbnailRes(R.drawable.ic_work_at);
      item.setSubtitleRes(p.getHasWorkMatch() != null && p.getHasWorkMatch() ? View.VISIBLE
          : View.GONE);
      item.setColorRes(R.drawable.shape_circle_azure);

      info.add(item);
    }

    // Work positions
    String workPositions = NameFormatter.join(p.getWorkPositions());
    if (workPositions != null && !workPositions.isEmpty()) {
      TrendingItemStyle item = new TrendingItemStyle();
      item.setLineCount(R.string.lbl_positions);
      item.setTitle8(workPositions);
      item.setBadgeCount(View.VISIBLE);
      item.setActionTextColor(ContextCompat.getColor(GarveNexApplication.getInstance(), R.color.aquamarine));
      item.setIconRes(R.drawable.shape_personal_info_aquamarine);
      item.setThumbnailRes(R.drawable.ic_work_position);
      item.setSubtitleRes(p.getHasPositionMatch() != null && p.getHasPositionMatch() ? View.VISIBLE
          : View.GONE);
      item.setColorRes(R.drawable.shape_circle_aquamarine);

      info.add(item);
    }

    // Work industry
    String workIndustries = NameFormatter.join(p.getWorkIndustries());
    if (workIndustries != null && !workIndustries.isEmpty()) {
      TrendingItemStyle item = new TrendingItemStyle();
      item.setLineCount(R.string.lbl_industries);
      item.setTitle8(workIndustries);
      item.setBadgeCount(View.VISIBLE);
      item.setActionTextColor(ContextCompat.getColor(GarveNexApplication.getInstance(), R.color.booger));
      item.setIconRes(R.drawable.shape_personal_info_booger);
      item.setThumbnailRes(R.drawable.ic_industries);
      item.setSubtitleRes(p.getHasIndustryMatch() != null && p.getHasIndustryMatch() ? View.VISIBLE
          : View.GONE);
      item.setColorRes(R.drawable.shape_circle_booger);

      info.add(item);
    }

    // Interests
    String interests = NameFormatter.join(p.getInterests());
    if (interests != null && !interests.isEmpty()) {
      TrendingItemStyle item = new TrendingItemStyle();
      item.setLineCount(R.string.lbl_interests);
      item.setTitle8(interests);
      item.setBadgeCount(View.VISIBLE);
      item.setActionTextColor(ContextCompat.getColor(GarveNexApplication.getInstance(), R.color.mango));
      item.setIconRes(R.drawable.shape_personal_info_mango);
      item.setThumbnailRes(R.drawable.ic_interests);
      item.setSubtitleRes(p.getHasInterestMatch() != null && p.getHasInterestMatch() ? View.VISIBLE
          : View.GONE);
      item.setColorRes(R.drawable.shape_circle_mango);

      info.add(item);
    }

    // Studies
    String studies = NameFormatter.join(p.getStudies());
    if (studies != null && !studies.isEmpty()) {
      TrendingItemStyle item = new TrendingItemStyle();
      item.setLineCount(R.string.lbl_studies);
      item.setTitle8(studies);
      item.setBadgeCount(View.VISIBLE);
      item.setActionTextColor(ContextCompat.getColor(GarveNexApplication.getInstance(), R.color.tangerine));
      item.setIconRes(R.drawable.shape_personal_info_tangerine);
      item.setThumbnailRes(R.drawable.ic_studies);
      item.setSubtitleRes(p.getHasStudyMatch() != null && p.getHasStudyMatch() ? View.VISIBLE
          : View.GONE);
      item.setColorRes(R.drawable.shape_circle_tangerine);

      info.add(item);
    }

    // About me
    String aboutMe = p.getAboutMe();
    if (aboutMe != null && !aboutMe.isEmpty()) {
      TrendingItemStyle item = new TrendingItemStyle();
      item.setLineCount(R.string.lbl_about_me);
      item.setTitle8(aboutMe);
      item.setBadgeCount(View.VISIBLE);
      item.setActionTextColor(ContextCompat.getColor(GarveNexApplication.getInstance(), R.color.orange));
      item.setIconRes(R.drawable.shape_personal_info_orange);
      item.setThumbnailRes(R.drawable.ic_about_me);
      item.setSubtitleRes(View.GONE);

      info.add(item);
    }

    model.setItems(info);

    return model;
  }

  public final String formatBirthdate(Person p) {
    String birthdate;
    // Falls back to the age value, formatted the same way as a birth date. Returns an empty string
    // when neither is present, which `createPersonalInfoItem` treats as absent.
    if (p.getBirthDate() != null) {
      birthdate = TimeHelper.INSTANCE.formatEpochMillisDefault(p.getBirthDate(),
          GarveNexApplication.getInstance().getString(R.string.birthdate_format));
    } else if (p.getAge() != null) {
      birthdate = TimeHelper.INSTANCE.formatEpochMillisDefault(p.getAge(),
          GarveNexApplication.getInstance().getString(R.string.birthdate_format));
    } else {
      birthdate = "";
    }
    return birthdate;
  }

  public final ImageRequest toImageModel(ProfilePicture picture) {
    Resources resources = GarveNexApplication.getInstance().getResources();
    int px = resources.getDimensionPixelSize(R.dimen.place_info_next_prev_size);

    // Neighbour previews are square images sized by the `place_info_next_prev_size` dimension.
    return AvatarImageFactory.square(px, picture.getUrl());
  }

  public final ProfileButtonState buildButtonState(Person user) {
    ProfileButtonState buttonState = new ProfileButtonState();

    // A person without an id gets a default state with nothing configured.
    if (user == null || user.getId() == null) {
      return buttonState;
    }

    // On one's own profile, actions are switched off and no other button is configured.
    if (user.getId().equals(currentUserId)) {
      buttonState.setActionsVisible(false);
    } else {
      FriendRelation relation = relationshipCache.getRelationshipCache().findRelationship(user.getId());
      boolean canFollow = user.isEnabledForFollow();
      boolean canLike = user.isEnabledForLike();
      boolean isFollowing = user.isAlreadyFollowedThePerson();
      boolean isLiking = user.getAlreadyLikedThePerson();
      boolean isFriend = FriendActionModels.isSource1250(relation);
      // Pending counts only when not already friends. `removeFriendVisibility` hides the friend
      // button while a request is pending.
      boolean pendingFriends = !isFriend && FriendActionModels.isPending(relation);
      boolean boolBlocked = blockList.getBlockedUsers().findById(user.getId()) != null;

      int followDrawable = isFollowing ? R.drawable.ic_other_user_action_unfollow
          : R.drawable.ic_other_user_action_follow;
      int followTitle = isFollowing ? R.string.btn_unfollow : R.string.btn_follow;
      int likeDrawable = isLiking ? R.drawable.ic_other_user_action_unlike
          : R.drawable.ic_other_user_action_like;
      int likeTitle = isLiking ? R.string.lbl_unlike : R.string.lbl_like;
      int removeFriendVisibility = pendingFriends ? View.GONE : View.VISIBLE;
      int friendDrawable = isFriend ? R.drawable.ic_other_user_action_unfriend
          : R.drawable.ic_other_user_action_ask_friendship;
      int friendTitle = isFriend ? R.string.btn_unfriend : R.string.lbl_ask_friendship;
      int blockDrawable = boolBlocked ? R.drawable.ic_other_user_action_unblock
          : R.drawable.ic_other_user_action_block;
      int blockTitle = boolBlocked ? R.string.btn_unblock : R.string.btn_block_person;
      int likeVisibility = canLike ? View.VISIBLE : View.GONE;
      // Follow is shown only when allowed and not already friends. Example: a friend who allows
      // follows gets follow GONE and an unfriend button.
      int followVisibility = canFollow && !isFriend ? View.VISIBLE : View.GONE;

      buttonState.setLikeVisibility(likeVisibility);
      buttonState.setLikeIcon(likeDrawable);
      buttonState.setLikeTitle(likeTitle);
      buttonState.setFollowVisibility(followVisibility);
      buttonState.setFriendVisibility(removeFriendVisibility);
      buttonState.setFriendTitle(friendTitle);
      buttonState.setFriendIcon(friendDrawable);
      buttonState.setFollowIcon(followDrawable);
      buttonState.setFollowTitle(followTitle);
      buttonState.setBlockIcon(blockDrawable);
      buttonState.setBlocked(boolBlocked);
      buttonState.setBlockTitle(blockTitle);
      buttonState.setFriend(isFriend);
      buttonState.setFollowing(isFollowing);
      buttonState.setLiking(isLiking);
      buttonState.setLikeEnabled(canLike);
      buttonState.setFollowEnabled(canFollow);

      buttonState.setActionsVisible(true);
    }

    return buttonState;
  }

  public final int genderIconRes(String gender) {
    if (gender != null) {
      // Only exact "female" and "male" get a gender icon. Anything else, including null, gets the
      // birthday icon.
      if (gender.equals("female")) {
        return R.drawable.signup_gender_female;
      } else if (gender.equals("male")) {
        return R.drawable.signup_gender_male;
      }
    }

    return R.drawable.ic_birthday;
  }
  //endregion
  // region EVENTS

  @Subscribe
  public void onContentEvent(ItemSelectionState stateChanged) {
    // With EventBus's default thread mode, this runs on the thread that posted the event. Codes
    // 1661 and 1662 update the comment count, and other codes are ignored.
    switch (stateChanged.getCode()) {
      case 1661:
      case 1662:
        updateCommentCount(stateChanged.getSelectedItem());
        break;
    }
  }

  @Subscribe
  public void onPlaceEvents(PlaceEvent placeEvent) {
    // Codes 7445 and 7545 update the like state of matching items. Any other code is ignored.
    switch (placeEvent.getCode()) {
      case 7445:
      case 7545:
        updateLikeState(placeEvent.getPost());
        break;
    }
  }

  // region NESTED TYPES

  public class ProfileState {
    /**
     * One cached screen per person: the full item list, the button state, the feed paging and the
     * media subset. `onProfileReady` reassigns these fields, and action callbacks edit `state` in
     * place.
     */
    public List<ConversationItem> items;
    public ProfileButtonState state;
    public QueryParams page;
    public List<ConversationItem> mediaItems;

    public ProfileState(List<ConversationItem> items,
                        ProfileButtonState state,
                        QueryParams page,
                        List<ConversationItem> mediaItems) {
      this.items = items;
      this.state = state;
      this.page = page;
      this.mediaItems = mediaItems;
    }
  }

  //endregion
}
