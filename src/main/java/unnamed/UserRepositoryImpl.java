/*
 * Implements DataSyncApi as a repository over two remote clients and one local store. Calls that
 * return an Observable are either passed back unchanged or wrapped with doOnNext, so that when an
 * emitted ItemDetails carries the primary value of the caller's EventCodeResult, data from the
 * response or the request is written to localDataSource before subscribers see the item. Blocking
 * calls on remoteDataSourceKt run first, and any local write follows only after they return, so a
 * thrown NetworkException or IOException leaves local state as it was. Some hooks and the offline
 * path post to the EventBusHolder bus instead of returning a result. Phone and email rows are
 * tagged with a user id taken at emission time from ProfilePictureManager or SessionUtils.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.jvm.internal.Intrinsics;

import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.dtos.NetworkException;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class UserRepositoryImpl implements DataSyncApi {
  /**
   * Remote client whose methods either return Observables, which are handed back to callers, or
   * return nothing and take an EventCodeResult or request code instead.
   */
  @NotNull
  public final ApiRepository remoteDataSource;
  /**
   * Blocking remote client. Every method here that uses it declares NetworkException, mostly with
   * IOException as well, and any local write comes after its call returns.
   */
  @NotNull
  public final UserApiClient remoteDataSourceKt;
  /**
   * Local store written by the Rx hooks and by the plain setters. The local callback classes reach
   * it through access$getLocalDataSource$p.
   */
  @NotNull
  public final LocalDataSource localDataSource;

  /**
   * All three collaborators are required. A null argument throws NullPointerException from
   * checkNotNullParameter, so no instance is built with a missing source.
   */
  public UserRepositoryImpl(@NotNull final ApiRepository remoteDataSource, @NotNull final UserApiClient remoteDataSourceKt, @NotNull final LocalDataSource localDataSource) {
    Intrinsics.checkNotNullParameter(remoteDataSource, "remoteDataSource");
    Intrinsics.checkNotNullParameter(remoteDataSourceKt, "remoteDataSourceKt");
    Intrinsics.checkNotNullParameter(localDataSource, "localDataSource");
    this.remoteDataSource = remoteDataSource;
    this.remoteDataSourceKt = remoteDataSourceKt;
    this.localDataSource = localDataSource;
  }

  /**
   * doOnNext hook of deletePictures. It runs for every emitted item, whatever its code, and hands
   * null to saveProfilePicture without reading the item.
   */
  public static final void onPicturesUpdated(final UserRepositoryImpl repository, final ItemDetails item) {
    Intrinsics.checkNotNullParameter(repository, "this$0");
    repository.localDataSource.saveProfilePicture(null);
  }

  /**
   * doOnNext hook of the two-argument updatePrivacySettings. Only an item whose code equals the
   * primary value has its schedule saved, through the one-argument updatePrivacySettings. Every
   * item, matching or not, is then posted to the event bus. Example: primary 1 and item code 2
   * means nothing is saved but the item is still posted.
   */
  public static final void onPrivacySettingsUpdated(final EventCodeResult codeResult, final UserRepositoryImpl repository, final ItemDetails item) {
    Intrinsics.checkNotNullParameter(codeResult, "$codeResult");
    Intrinsics.checkNotNullParameter(repository, "this$0");
    if (item.getCode() == codeResult.getPrimaryValue()) {
      final PrivacySettings2 privacySettings = item.getSchedule();
      // A null schedule on a matching item throws NullPointerException here. doOnNext turns that
      // into an error on the stream, so the post below is skipped for that item.
      Intrinsics.checkNotNullExpressionValue(privacySettings, "it.privacySettingsDTO");
      repository.updatePrivacySettings(privacySettings);
    }
    EventBusHolder.getInstance().post(item);
  }

  /**
   * doOnNext hook of validateAccountAndRefresh. A primary-code item stores its reviews list as
   * Email rows but is not posted. A secondary-code item is only posted. Any other code does
   * nothing. If both values are equal, the primary branch wins because it is tested first.
   */
  public static final void onAccountValidated(final EventCodeResult codeResult, final UserRepositoryImpl repository, final ItemDetails item) {
    Intrinsics.checkNotNullParameter(codeResult, "$codeResult");
    Intrinsics.checkNotNullParameter(repository, "this$0");
    if (item.getCode() == codeResult.getPrimaryValue()) {
      // With no current user, or a user whose id is null, a primary-code item is dropped silently:
      // no emails are saved and nothing is posted.
      final Person currentUser = ProfilePictureManager.INSTANCE.getCurrentUser();
      final String id = (currentUser == null) ? null : currentUser.getId();
      if (id != null) {
        final LocalDataSource dataSource = repository.localDataSource;
        final Iterable emailDtos = item.getReviews();
        Intrinsics.checkNotNullExpressionValue(emailDtos, "it.emailDTOs");
        // collectionSizeOrDefault returns the size when the source is a Collection and 10
        // otherwise. It only presizes the ArrayList and does not limit how many rows are added.
        final int capacity = CollectionsKt.collectionSizeOrDefault(emailDtos, 10);
        final ArrayList<Email> emails = new ArrayList<>(capacity);
        for (final EmailDto e : (Iterable<EmailDto>) emailDtos) {
          Intrinsics.checkNotNullExpressionValue(e, "e");
          // Each Email pairs one EmailDto with the id read above, so the rows belong to whoever is
          // current user when the item is emitted, not when the stream was subscribed.
          emails.add(new Email(e, id));
        }
        // This hook passes false, while the success hook of saveEmails(dto, codeResult) passes
        // true.
        dataSource.saveEmails(emails, false);
      }
    }
    else if (item.getCode() == codeResult.getSecondaryValue()) {
      EventBusHolder.getInstance().post(item);
    }
  }

  // Accessor used by the local callback classes below.
  public static final LocalDataSource access$getLocalDataSource$p(final UserRepositoryImpl repository) {
    return repository.localDataSource;
  }

  /**
   * Reports the offline case by posting rather than returning. The localized msg_error_offline
   * text is wrapped by ResponseFactory together with requestCode and sent on the event bus.
   */
  public final void showOfflineError(int requestCode) {
    EventBusHolder.getInstance().post(ResponseFactory.getInstance().buildPagedMessageResponse(GarveNexApplication.getInstance().getString(com.garvenex.android.R.string.msg_error_offline), requestCode));
  }

  @NotNull
  @Override
  public Observable<ApiResponse2> getLikedByMe(@NotNull QueryParams params, @NotNull EventCodeResult eventCodeResult) {
    Intrinsics.checkNotNullParameter(params, "params");
    Intrinsics.checkNotNullParameter(eventCodeResult, "eventCodeResult");
    final Observable<ApiResponse2> observable = remoteDataSource.getLikedByMe(params, eventCodeResult);
    // Throws NullPointerException at call time, before any subscription, if the remote side
    // returned null. The same guard follows each Observable pass-through in this class.
    Intrinsics.checkNotNullExpressionValue(observable, "remoteDataSource.getPeop\u2026(params, eventCodeResult)");
    return observable;
  }

  @NotNull
  @Override
  public Observable<ApiResponse2> getLikedMe(@NotNull QueryParams params, @NotNull EventCodeResult eventCodeResult) {
    Intrinsics.checkNotNullParameter(params, "params");
    Intrinsics.checkNotNullParameter(eventCodeResult, "eventCodeResult");
    final Observable<ApiResponse2> observable = remoteDataSource.getLikedMe(params, eventCodeResult);
    Intrinsics.checkNotNullExpressionValue(observable, "remoteDataSource.getPeop\u2026(params, eventCodeResult)");
    return observable;
  }

  @Override
  public void updatePrivacySettings(@NotNull PrivacySettings2 privacySettings) {
    Intrinsics.checkNotNullParameter(privacySettings, "privacySettings");
    localDataSource.savePrivacySettings(privacySettings);
  }

  @NotNull
  @Override
  public Observable<ItemSelectionState> getContent(@NotNull Person userDTO, @NotNull QueryParams params, @NotNull EventCodeResult codeResult) {
    Intrinsics.checkNotNullParameter(userDTO, "userDTO");
    Intrinsics.checkNotNullParameter(params, "params");
    Intrinsics.checkNotNullParameter(codeResult, "codeResult");
    // Pass-through with no local write, so items of every code reach subscribers unchanged.
    final Observable<ItemSelectionState> observable = remoteDataSource.getContent(userDTO, params, codeResult);
    Intrinsics.checkNotNullExpressionValue(observable, "remoteDataSource.getUser\u2026rDTO, params, codeResult)");
    return observable;
  }

  @NotNull
  @Override
  public Observable<ItemDetails> getPersonPictures(@NotNull Person userDTO, @NotNull QueryParams params, @NotNull EventCodeResult codeResult) {
    Intrinsics.checkNotNullParameter(userDTO, "userDTO");
    Intrinsics.checkNotNullParameter(params, "params");
    Intrinsics.checkNotNullParameter(codeResult, "codeResult");
    final Observable<ItemDetails> observable = remoteDataSource.getPersonPictures(userDTO, params, codeResult);
    Intrinsics.checkNotNullExpressionValue(observable, "remoteDataSource.getUser\u2026rDTO, params, codeResult)");
    return observable;
  }

  @NotNull
  @Override
  public Observable<ItemDetails> updateUser(@NotNull Person userDTO, @NotNull EventCodeResult eventCodeResult) {
    Intrinsics.checkNotNullParameter(userDTO, "userDTO");
    Intrinsics.checkNotNullParameter(eventCodeResult, "eventCodeResult");
    final Observable<ItemDetails> observable = remoteDataSource.updateUser(userDTO, eventCodeResult);
    Intrinsics.checkNotNullExpressionValue(observable, "remoteDataSource.updateU\u2026userDTO, eventCodeResult)");
    return observable;
  }

  @NotNull
  @Override
  public Observable<ItemDetails> updateProfile(@NotNull Person userDTO, @NotNull EventCodeResult codeResult) {
    Intrinsics.checkNotNullParameter(userDTO, "userDTO");
    Intrinsics.checkNotNullParameter(codeResult, "codeResult");
    final Observable observable = remoteDataSource.updateProfile(userDTO, codeResult);
    Intrinsics.checkNotNullExpressionValue(observable, "remoteDataSource\n       \u2026Info(userDTO, codeResult)");
    // Function1 adapter: invoke casts its argument to ItemDetails, runs handle and returns Unit.
    // The repository is reached through the enclosing instance.
    final class SaveUserInfoCallback extends Lambda implements Function1 {
      public final void handle(final ItemDetails item) {
        final LocalDataSource dataSource = UserRepositoryImpl.access$getLocalDataSource$p(UserRepositoryImpl.this);
        final Person userDto = item.getOwner();
        // A matching item with no owner throws here. Inside doOnNext this becomes an error on the
        // stream, and the item is not delivered.
        Intrinsics.checkNotNullExpressionValue(userDto, "it.userDTO");
        dataSource.saveUserDto(userDto);
      }

      @Override
      public Object invoke(Object object) {
        this.handle((ItemDetails)object);
        return Unit.INSTANCE;
      }

      public SaveUserInfoCallback() {
        // Lambda's constructor takes the function's arity, 1 for this single-argument callback.
        // The other local callback classes below pass the same value.
        super(1);
      }
    }
    return doOnSuccessCode(observable, codeResult.getPrimaryValue(), new SaveUserInfoCallback());
  }

  @NotNull
  @Override
  public Observable<ItemDetails> getCurrentUser(@NotNull EventCodeResult codeResult) {
    Intrinsics.checkNotNullParameter(codeResult, "codeResult");
    final Observable observable = remoteDataSource.getCurrentUser(codeResult);
    Intrinsics.checkNotNullExpressionValue(observable, "remoteDataSource\n       \u2026     .getMeRx(codeResult)");
    final class SaveMeCallback extends Lambda implements Function1 {
      public final void handle(final ItemDetails item) {
        final LocalDataSource dataSource = UserRepositoryImpl.access$getLocalDataSource$p(UserRepositoryImpl.this);
        final Person userDto = item.getOwner();
        Intrinsics.checkNotNullExpressionValue(userDto, "it.userDTO");
        dataSource.saveUser(userDto);
      }

      @Override
      public Object invoke(Object object) {
        this.handle((ItemDetails)object);
        return Unit.INSTANCE;
      }

      public SaveMeCallback() {
        super(1);
      }
    }
    return doOnSuccessCode(observable, codeResult.getPrimaryValue(), new SaveMeCallback());
  }

  @Override
  public void deleteLocal(@NotNull String referredByCode) throws NetworkException {
    Intrinsics.checkNotNullParameter(referredByCode, "referredByCode");
    remoteDataSourceKt.applyReferralCode(referredByCode);
  }

  @NotNull
  @Override
  public Observable<ItemSelectionState> getOtherPictures(@NotNull String userId, @NotNull QueryParams queryParams, @NotNull EventCodeResult codeResult) {
    Intrinsics.checkNotNullParameter(userId, "userId");
    Intrinsics.checkNotNullParameter(queryParams, "queryParams");
    Intrinsics.checkNotNullParameter(codeResult, "codeResult");
    final Observable<ItemSelectionState> observable = remoteDataSource.getOtherPictures(userId, queryParams, codeResult);
    Intrinsics.checkNotNullExpressionValue(observable, "remoteDataSource.request\u2026 queryParams, codeResult)");
    return observable;
  }

  @Override
  public void storeH86(@NotNull Person userDTO) {
    Intrinsics.checkNotNullParameter(userDTO, "userDTO");
    localDataSource.saveUser(userDTO);
  }

  @Override
  public void unlinkSocialNetworks(@NotNull List<? extends SocialSource> socialNetwork) throws NetworkException, IOException {
    Intrinsics.checkNotNullParameter(socialNetwork, "socialNetwork");
    remoteDataSourceKt.unlinkSocialNetworks(socialNetwork);
    final Unit instance = Unit.INSTANCE;
    final LocalDataSource dataSource = localDataSource;
    final ArrayList links = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(socialNetwork, 10));
    final Iterator<? extends SocialSource> iterator = socialNetwork.iterator();
    while (iterator.hasNext()) {
      links.add(TuplesKt.to((SocialSource)iterator.next(), null));
    }
    dataSource.saveSocialLinks(links);
  }

  @Override
  public void removeSocialLinks(@NotNull List<? extends NetworkUser> socialLink) throws NetworkException, IOException {
    Intrinsics.checkNotNullParameter(socialLink, "socialLink");
    remoteDataSourceKt.removeSocialLinks(socialLink);
    final Unit instance = Unit.INSTANCE;
    final LocalDataSource dataSource = localDataSource;
    final ArrayList links = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(socialLink, 10));
    for (final NetworkUser networkUser : socialLink) {
      links.add(TuplesKt.to(networkUser.getSource(), networkUser.getNetworkId()));
    }
    dataSource.saveSocialLinks(links);
  }

  @Override
  public NetworkUser linkSocialNetwork(@NotNull NetworkUser socialLink) throws NetworkException, IOException {
    Intrinsics.checkNotNullParameter(socialLink, "socialLink");
    final NetworkUser linked = remoteDataSourceKt.syncLinkedIn(socialLink);
    localDataSource.saveSocialLinks(CollectionsKt.listOf(TuplesKt.to(socialLink.getSource(), socialLink.getNetworkId())));
    return linked;
  }

  @Override
  public void savePhoneList(@NotNull UserInfoRequest updatePhonesDTO) {
    Intrinsics.checkNotNullParameter(updatePhonesDTO, "updatePhonesDTO");
    final Person currentUser = ProfilePictureManager.INSTANCE.getCurrentUser();
    final String id = (currentUser == null) ? null : currentUser.getId();
    if (id != null) {
      final LocalDataSource dataSource = localDataSource;
      final Iterable phoneDtos = updatePhonesDTO.getPhoneDTOs();
      Intrinsics.checkNotNullExpressionValue(phoneDtos, "updatePhonesDTO.phoneDTOs");
      final int capacity = CollectionsKt.collectionSizeOrDefault(phoneDtos, 10);
      final ArrayList<Phone> phones = new ArrayList<>(capacity);
      for (final PhoneDto p : (Iterable<PhoneDto>) phoneDtos) {
        Intrinsics.checkNotNullExpressionValue(p, "p");
        phones.add(new Phone(p, id));
      }
      dataSource.savePhones(phones, true);
    }
  }

  @Override
  public void deleteName(@NotNull String userId) throws NetworkException, IOException {
    Intrinsics.checkNotNullParameter(userId, "userId");
    remoteDataSourceKt.blockUser(userId);
  }

  @NotNull
  @Override
  public List<EmailDto> getEmails() {
    final Iterable emails = localDataSource.getEmails();
    final Collection emailDtos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(emails, 10));
    for (final Email email : (Iterable<Email>) emails) {
      emailDtos.add(email.toDto());
    }
    return CollectionsKt.toList((Collection<EmailDto>)emailDtos);
  }

  @NotNull
  @Override
  public List<PhoneDto> getPhones() {
    final Iterable phones = localDataSource.getPhones();
    final Collection phoneDtos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(phones, 10));
    for (final Phone phone : (Iterable<Phone>) phones) {
      phoneDtos.add(phone.toPhoneModel());
    }
    return CollectionsKt.toList((Collection<PhoneDto>)phoneDtos);
  }

  @NotNull
  @Override
  public ActionResult findUser(@NotNull String id) {
    Intrinsics.checkNotNullParameter(id, "id");
    return localDataSource.findActionResult(id);
  }

  @Override
  public QuestionParticipantsResponse fetchC88(@NotNull String questionId, @NotNull QueryParams queryParams) throws NetworkException, IOException {
    Intrinsics.checkNotNullParameter(questionId, "questionId");
    Intrinsics.checkNotNullParameter(queryParams, "queryParams");
    return remoteDataSourceKt.getPlaceResults(questionId, queryParams);
  }

  @Override
  public void storeB36List(@NotNull List<? extends ResourceDto> followPeopleList) {
    Intrinsics.checkNotNullParameter(followPeopleList, "followPeopleList");
    localDataSource.saveFollowPeople(followPeopleList);
  }

  @NotNull
  @Override
  public Observable<ItemDetails> updatePrivacySettings(@NotNull PrivacySettings2 privacySettings, @NotNull EventCodeResult codeResult) {
    Intrinsics.checkNotNullParameter(privacySettings, "privacySettings");
    Intrinsics.checkNotNullParameter(codeResult, "codeResult");
    // Named reference to this instance, captured by the doOnNext lambda and passed to the static
    // hook.
    final UserRepositoryImpl repository = this;
    final Observable<ItemDetails> observable = remoteDataSource.updatePrivacySettings(privacySettings, codeResult).doOnNext(item -> onPrivacySettingsUpdated(codeResult, repository, item));
    Intrinsics.checkNotNullExpressionValue(observable, "remoteDataSource\n       \u2026ost(it)\n                }");
    return observable;
  }

  @NotNull
  @Override
  public Observable<ItemDetails> getReviews(@NotNull Place3 placeDTO, @NotNull EventCodeResult eventCodeResult) {
    Intrinsics.checkNotNullParameter(placeDTO, "placeDTO");
    Intrinsics.checkNotNullParameter(eventCodeResult, "eventCodeResult");
    // Pass-through; no local review data is written here.
    final Observable<ItemDetails> observable = remoteDataSource.getReviews(placeDTO, eventCodeResult);
    Intrinsics.checkNotNullExpressionValue(observable, "remoteDataSource.getMyPl\u2026laceDTO, eventCodeResult)");
    return observable;
  }

  @Override
  public void setIntValue(int value) {
    // Local-only store of the value.
    localDataSource.storeIntValue(value);
  }

  @NotNull
  @Override
  public Observable<ResultListContainer> searchTags(@NotNull QueryParams queryParams, @NotNull String subtype, @NotNull String value, @NotNull EventCodeResult codeResult) {
    Intrinsics.checkNotNullParameter(queryParams, "queryParams");
    Intrinsics.checkNotNullParameter(subtype, "subtype");
    Intrinsics.checkNotNullParameter(value, "value");
    Intrinsics.checkNotNullParameter(codeResult, "codeResult");
    // Pass-through with all four arguments forwarded unchanged.
    final Observable<ResultListContainer> observable = remoteDataSource.searchTags(queryParams, subtype, value, codeResult);
    Intrinsics.checkNotNullExpressionValue(observable, "remoteDataSource.request\u2026btype, value, codeResult)");
    return observable;
  }

  @Override
  public void loadPictures(@NotNull String id, @NotNull QueryParams params, @NotNull EventCodeResult codeResult) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(params, "params");
    Intrinsics.checkNotNullParameter(codeResult, "codeResult");
    remoteDataSource.loadPictures(id, params, codeResult);
  }

  @NotNull
  @Override
  public Observable<ItemDetails> inviteUser(@NotNull InviteRequest invisibilityDTO, @NotNull EventCodeResult eventCodeResult) {
    Intrinsics.checkNotNullParameter(invisibilityDTO, "invisibilityDTO");
    Intrinsics.checkNotNullParameter(eventCodeResult, "eventCodeResult");
    final Observable<ItemDetails> observable = remoteDataSource.inviteUser(invisibilityDTO, eventCodeResult);
    Intrinsics.checkNotNullExpressionValue(observable, "remoteDataSource.setUser\u2026lityDTO, eventCodeResult)");
    return observable;
  }

  @Override
  public void storeI96(@NotNull String currentUserId, @NotNull OnlineUser userNodeDTO2) {
    Intrinsics.checkNotNullParameter(currentUserId, "userId");
    Intrinsics.checkNotNullParameter(userNodeDTO2, "userNodeDTO2");
    localDataSource.storeOnlineUser(currentUserId, userNodeDTO2);
  }

  @Override
  public void removeStringCache(@NotNull String userServerId) {
    Intrinsics.checkNotNullParameter(userServerId, "userServerId");
    localDataSource.removeByUserId(userServerId);
  }

  @NotNull
  @Override
  public Observable<ItemsModel> getFollowers(@NotNull QueryParams queryParams, @NotNull EventCodeResult eventCodeResult) {
    Intrinsics.checkNotNullParameter(queryParams, "queryParams");
    Intrinsics.checkNotNullParameter(eventCodeResult, "eventCodeResult");
    final Observable<ItemsModel> observable = remoteDataSource.getFollowers(queryParams, eventCodeResult);
    Intrinsics.checkNotNullExpressionValue(observable, "remoteDataSource.request\u2026yParams, eventCodeResult)");
    return observable;
  }

  @Override
  public void changePassword(@NotNull PasswordRequest changePasswordDTO, @NotNull EventCodeResult eventCodeResult) {
    Intrinsics.checkNotNullParameter(changePasswordDTO, "changePasswordDTO");
    Intrinsics.checkNotNullParameter(eventCodeResult, "eventCodeResult");
    remoteDataSource.changePassword(changePasswordDTO, eventCodeResult);
  }

  @Override
  public void savePassword(@NotNull String password) throws NetworkException, IOException {
    Intrinsics.checkNotNullParameter(password, "password");
    remoteDataSourceKt.confirmPassword(password);
    final Unit instance = Unit.INSTANCE;
    SessionUtils.clearSession();
  }

  @Override
  public void clearAll() {
    // Calls the store's clearAll, which is a different store method from the clearCache used by
    // clear.
    localDataSource.clearAll();
  }

  @Override
  public void setLastConnectedSsid(String key) {
    localDataSource.setLastConnectedSsid(key);
  }

  @NotNull
  @Override
  public Observable<ItemDetails> deletePictures(@NotNull List<? extends ProfilePicture> pictureDTOS, @NotNull EventCodeResult eventCodeResult) {
    Intrinsics.checkNotNullParameter(pictureDTOS, "pictureDTOS");
    Intrinsics.checkNotNullParameter(eventCodeResult, "eventCodeResult");
    final UserRepositoryImpl repository = this;
    final Observable<ItemDetails> observable = remoteDataSource.deletePictures((List<ProfilePicture>)pictureDTOS, eventCodeResult).doOnNext(item -> onPicturesUpdated(repository, item));
    Intrinsics.checkNotNullExpressionValue(observable, "remoteDataSource\n       \u2026e(null)\n                }");
    return observable;
  }

  @Override
  public void sendEmail(@NotNull String email) throws NetworkException, IOException {
    Intrinsics.checkNotNullParameter(email, "email");
    // Blocking call to updateEmail. The local email rows are left as they are.
    remoteDataSourceKt.updateEmail(email);
  }

  /**
   * int-typed target of sendEmailCode, forwarding to remoteDataSource.sendEmailCode with no local
   * write.
   */
  public void sendEmailVerification(@NotNull EmailDto emailDTO, int requestCode, int delay) {
    Intrinsics.checkNotNullParameter(emailDTO, "emailDTO");
    remoteDataSource.sendEmailCode(emailDTO, requestCode, delay);
  }

  @Override
  public void sendEmailCode(EmailDto emailDTO, Integer requestCode, Integer delay) {
    // The boxed arguments are unboxed on this call, so a null requestCode or delay throws
    // NullPointerException before any request is made.
    sendEmailVerification(emailDTO, requestCode, delay);
  }

  @NotNull
  @Override
  public Observable<ItemDetails> requestEmailCode(@NotNull EmailDto emailDTO, @NotNull EventCodeResult codeResult) {
    Intrinsics.checkNotNullParameter(emailDTO, "emailDTO");
    Intrinsics.checkNotNullParameter(codeResult, "codeResult");
    // Pass-through for requesting a code again; no local write on success.
    final Observable<ItemDetails> observable = remoteDataSource.requestEmailCode(emailDTO, codeResult);
    Intrinsics.checkNotNullExpressionValue(observable, "remoteDataSource.resendV\u2026lRx(emailDTO, codeResult)");
    return observable;
  }

  @NotNull
  @Override
  public Observable<ItemDetails> changeEmail(@NotNull EmailDto emailDTO, @NotNull EventCodeResult codeResult) {
    Intrinsics.checkNotNullParameter(emailDTO, "emailDTO");
    Intrinsics.checkNotNullParameter(codeResult, "codeResult");
    // Pass-through. Unlike saveEmails, a successful item does not update the stored email rows.
    final Observable<ItemDetails> observable = remoteDataSource.changeEmail(emailDTO, codeResult);
    Intrinsics.checkNotNullExpressionValue(observable, "remoteDataSource.updateE\u2026lRx(emailDTO, codeResult)");
    return observable;
  }

  @NotNull
  @Override
  public Observable<ItemDetails> saveEmails(@NotNull EmailListResponse dto, @NotNull final EventCodeResult codeResult) {
    Intrinsics.checkNotNullParameter(dto, "dto");
    Intrinsics.checkNotNullParameter(codeResult, "codeResult");
    final Observable item = remoteDataSource.saveEmails(dto, codeResult);
    Intrinsics.checkNotNullExpressionValue(item, "remoteDataSource\n       \u2026teEmails(dto, codeResult)");
    final class SaveEmailsCallback extends Lambda implements Function1 {
      public final void handle(final ItemDetails item) {
        // The user id comes from SessionUtils, not ProfilePictureManager. It is null-checked
        // inside the loop, so a null id only fails when the dto has at least one email. An empty
        // list still calls saveEmails with no rows.
        final String userId = SessionUtils.getLocalUserId();
        final LocalDataSource dataSource = UserRepositoryImpl.access$getLocalDataSource$p(UserRepositoryImpl.this);
        final Iterable emailDtos = dto.getEmailDTOs();
        Intrinsics.checkNotNullExpressionValue(emailDtos, "dto.emailDTOs");
        final int capacity = CollectionsKt.collectionSizeOrDefault(emailDtos, 10);
        final ArrayList<Email> emails = new ArrayList<>(capacity);
        for (final EmailDto e : (Iterable<EmailDto>) emailDtos) {
          Intrinsics.checkNotNullExpressionValue(e, "e");
          Intrinsics.checkNotNullExpressionValue(userId, "userId");
          emails.add(new Email(e, userId));
        }
        dataSource.saveEmails(emails, true);
      }

      @Override
      public Object invoke(Object object) {
        this.handle((ItemDetails)object);
        return Unit.INSTANCE;
      }

      public SaveEmailsCallback() {
        super(1);
      }
    }
    return doOnSuccessCode(item, codeResult.getPrimaryValue(), new SaveEmailsCallback());
  }

  @NotNull
  @Override
  public Single<ActionResult> findFk4ByName(@NotNull String userId) {
    Intrinsics.checkNotNullParameter(userId, "userId");
    // findAsync is called before refresh, and the Single is returned without being subscribed
    // here.
    final Single<ActionResult> findAsync = localDataSource.findAsync(userId);
    localDataSource.refresh();
    return findAsync;
  }

  @Override
  public Person findH86(@NotNull String userId) throws NetworkException, IOException {
    Intrinsics.checkNotNullParameter(userId, "userId");
    // Blocking remote profile fetch. The result is returned without being stored locally.
    return remoteDataSourceKt.getProfile(userId);
  }

  @Override
  public void pushN46(@NotNull ChatNotificationRequest notificationViewDTO) throws NetworkException, IOException {
    Intrinsics.checkNotNullParameter(notificationViewDTO, "notificationViewDTO");
    // Blocking call to markNotificationViewed. No local state changes.
    remoteDataSourceKt.markNotificationViewed(notificationViewDTO);
  }

  @NotNull
  @Override
  public Observable<ItemDetails> updatePreferences(@NotNull MyPreferencesDto myPreferencesDTO, @NotNull EventCodeResult codeResult) {
    Intrinsics.checkNotNullParameter(myPreferencesDTO, "myPreferencesDTO");
    Intrinsics.checkNotNullParameter(codeResult, "codeResult");
    final Observable item = remoteDataSource.updatePreferences(myPreferencesDTO, codeResult);
    Intrinsics.checkNotNullExpressionValue(item, "remoteDataSource\n       \u2026eferencesDTO, codeResult)");
    final class SavePreferencesCallback extends Lambda implements Function1 {
      public final void handle(final ItemDetails item) {
        final LocalDataSource dataSource = UserRepositoryImpl.access$getLocalDataSource$p(UserRepositoryImpl.this);
        final MyPreferencesDto myPreferencesDTO = item.getContact();
        // Null preferences on a matching item throw here, and doOnNext turns that into an error on
        // the stream.
        Intrinsics.checkNotNullExpressionValue(myPreferencesDTO, "it.myPreferencesDTO");
        dataSource.savePreferences(myPreferencesDTO);
      }

      @Override
      public Object invoke(Object object) {
        this.handle((ItemDetails)object);
        return Unit.INSTANCE;
      }

      public SavePreferencesCallback() {
        super(1);
      }
    }
    return doOnSuccessCode(item, codeResult.getPrimaryValue(), new SavePreferencesCallback());
  }

  @NotNull
  @Override
  public Observable<ItemDetails> verifyPhoneNumber(@NotNull final DeviceRegistrationDTO accountValidationDTO, @NotNull EventCodeResult codeResult) {
    Intrinsics.checkNotNullParameter(accountValidationDTO, "accountValidationDTO");
    Intrinsics.checkNotNullParameter(codeResult, "codeResult");
    final Observable item = remoteDataSource.verifyPhoneNumber(accountValidationDTO, codeResult);
    Intrinsics.checkNotNullExpressionValue(item, "remoteDataSource\n       \u2026alidationDTO, codeResult)");
    final class SaveVerifiedPhonesCallback extends Lambda implements Function1 {
      public final void handle(final ItemDetails item) {
        final Person currentUser = ProfilePictureManager.INSTANCE.getCurrentUser();
        final String id = (currentUser == null) ? null : currentUser.getId();
        if (id != null) {
          final LocalDataSource dataSource = UserRepositoryImpl.access$getLocalDataSource$p(UserRepositoryImpl.this);
          final Iterable phoneDtos = item.getHistory();
          Intrinsics.checkNotNullExpressionValue(phoneDtos, "it.phoneDTOs");
          final int capacity = CollectionsKt.collectionSizeOrDefault(phoneDtos, 10);
          final ArrayList<Phone> phones = new ArrayList<>(capacity);
          for (final PhoneDto p : (Iterable<PhoneDto>) phoneDtos) {
            // This changes the response's own DTOs, so subscribers downstream see them already
            // marked verified.
            p.setVerified(true);
            Intrinsics.checkNotNullExpressionValue(p, "p");
            phones.add(new Phone(p, id));
          }
          dataSource.savePhones(phones, false);
        }
      }

      @Override
      public Object invoke(Object object) {
        this.handle((ItemDetails)object);
        return Unit.INSTANCE;
      }

      public SaveVerifiedPhonesCallback() {
        super(1);
      }
    }
    return doOnSuccessCode(item, codeResult.getPrimaryValue(), new SaveVerifiedPhonesCallback());
  }

  @Override
  public Observable<ItemDetails> sendEmailVerification(DeviceRegistrationDTO accountValidationDTO, EventCodeResult codeResult, Boolean verify) {
    // The cast unboxes verify, so a null Boolean throws NullPointerException before
    // validateAccountAndRefresh runs.
    return this.validateAccountAndRefresh(accountValidationDTO, codeResult, (boolean)verify);
  }

  /**
   * Remote call with onAccountValidated attached. Primary-code items store the returned emails,
   * secondary-code items are posted to the event bus, and every item still continues to
   * subscribers.
   */
  public Observable<ItemDetails> validateAccountAndRefresh(@NotNull final DeviceRegistrationDTO accountValidationDTO, @NotNull final EventCodeResult codeResult, final boolean verify) {
    Intrinsics.checkNotNullParameter(accountValidationDTO, "accountValidationDTO");
    Intrinsics.checkNotNullParameter(codeResult, "codeResult");
    final UserRepositoryImpl repository = this;
    final Observable<ItemDetails> observable = remoteDataSource.sendEmailVerification(accountValidationDTO, codeResult, verify).doOnNext(item -> onAccountValidated(codeResult, repository, item));
    Intrinsics.checkNotNullExpressionValue(observable, "remoteDataSource\n       \u2026      }\n                }");
    return observable;
  }

  @Override
  public void setBoolean(Boolean value) {
    // Unboxes value for saveBooleanFlag, so null throws NullPointerException and nothing is
    // stored.
    saveBooleanFlag(value);
  }

  /**
   * int-typed target of addReview. It forwards placeDTO, now and requestCode to
   * remoteDataSource.addReview.
   */
  public void addPlaceLocal(@NotNull final Place3 placeDTO, final int now, final int requestCode) {
    Intrinsics.checkNotNullParameter(placeDTO, "placeDTO");
    remoteDataSource.addReview(placeDTO, now, requestCode);
  }

  @Override
  public void addReview(Place3 placeDTO, Integer now, Integer requestCode) {
    // Both Integer arguments are unboxed here, so a null one throws NullPointerException before
    // the remote call.
    addPlaceLocal(placeDTO, now, requestCode);
  }

  /**
   * int-typed target of updateReview. It forwards to remoteDataSource.updateReview.
   */
  public void savePlace(@NotNull final Place3 placeDTO, final int now, final int requestCode) {
    Intrinsics.checkNotNullParameter(placeDTO, "placeDTO");
    remoteDataSource.updateReview(placeDTO, now, requestCode);
  }

  @Override
  public void updateReview(Place3 placeDTO, Integer now, Integer requestCode) {
    // Unboxes both Integer arguments. A null one throws NullPointerException.
    savePlace(placeDTO, now, requestCode);
  }

  public void saveBooleanFlag(final boolean b) {
    // Local flag write through saveBooleanFlag. This is a different store call from the setFlag
    // used by saveFlag.
    localDataSource.saveBooleanFlag(b);
  }

  @Override
  public void sendPhoneCode(@NotNull final PhoneDto phoneDTO, @NotNull final EventCodeResult codeResult) {
    Intrinsics.checkNotNullParameter(phoneDTO, "phoneDTO");
    Intrinsics.checkNotNullParameter(codeResult, "codeResult");
    // Fire-and-forget request with no return value and no local write.
    remoteDataSource.sendPhoneCode(phoneDTO, codeResult);
  }

  @NotNull
  @Override
  public Observable<ItemDetails> searchMatches(@NotNull final QueryParams params, @NotNull final EventCodeResult codeResult) {
    Intrinsics.checkNotNullParameter(params, "params");
    Intrinsics.checkNotNullParameter(codeResult, "codeResult");
    // Pass-through of the search results; nothing is cached locally.
    final Observable<ItemDetails> observable = remoteDataSource.searchMatches(params, codeResult);
    Intrinsics.checkNotNullExpressionValue(observable, "remoteDataSource.searchUsersRx(params, codeResult)");
    return observable;
  }

  @Override
  public void checkPictures(@NotNull final List<String> contentIds, @NotNull final EventCodeResult eventCodeResult) {
    Intrinsics.checkNotNullParameter(contentIds, "contentIds");
    Intrinsics.checkNotNullParameter(eventCodeResult, "eventCodeResult");
    // Fire-and-forget request with the content ids passed as given.
    remoteDataSource.checkPictures(contentIds, eventCodeResult);
  }

  @NotNull
  @Override
  public Observable<ItemDetails> register(@NotNull final RegisterRequest registerDTO, @NotNull final EventCodeResult eventCodeResult) {
    Intrinsics.checkNotNullParameter(registerDTO, "registerDTO");
    Intrinsics.checkNotNullParameter(eventCodeResult, "eventCodeResult");
    // Pass-through. A successful registration writes nothing to the local store here.
    final Observable<ItemDetails> observable = remoteDataSource.register(registerDTO, eventCodeResult);
    Intrinsics.checkNotNullExpressionValue(observable, "remoteDataSource.createA\u2026sterDTO, eventCodeResult)");
    return observable;
  }

  @Override
  public void saveFlag(final boolean b) {
    // Local-only write through setFlag, separate from saveBooleanFlag.
    localDataSource.setFlag(b);
  }

  @Override
  public void setLastRecognitionTime(final long timestamp) {
    // Local-only store of the timestamp as given.
    localDataSource.setLastRecognitionTime(timestamp);
  }

  @Override
  public void setLastSync(@NotNull final SyncType type, final long timestamp) {
    Intrinsics.checkNotNullParameter(type, "type");
    // Only the given kind's time changes; without a stored user nothing is kept.
    final SyncState s = localDataSource.getSyncs();
    if (s == null) {
      return;
    }
    // A type with no case here leaves every field unchanged, but s is still saved back below.
    switch (type) {
      case FRIENDS: s.lastFriendsSync = timestamp; break;
      case BLOCKED_USERS: s.lastBlockedSync = timestamp; break;
      case USER_DATA: s.lastUserDataSync = timestamp; break;
      case PENDING_FRIENDS: s.lastPendingFriendsSync = timestamp; break;
      case MY_FIESTAS: s.lastMyFiestasSync = timestamp; break;
      case SHARED_WITH_ME: s.lastSharedWithMeSync = timestamp; break;
      case INVISIBILITY: s.invisibilitySync = timestamp; break;
    }
    localDataSource.saveSyncs(s);
  }

  @Override
  public void deleteKey(@NotNull String userId) throws NetworkException, IOException {
    Intrinsics.checkNotNullParameter(userId, "userId");
    // Blocking call to confirmUser. No local state changes.
    remoteDataSourceKt.confirmUser(userId);
  }

  @NotNull
  @Override
  public Observable<ItemDetails> sendLocation(@NotNull GeoPointDto locationDTO, @NotNull EventCodeResult eventCodeResult) {
    Intrinsics.checkNotNullParameter(locationDTO, "locationDTO");
    Intrinsics.checkNotNullParameter(eventCodeResult, "eventCodeResult");
    // Pass-through; the location is not stored locally.
    final Observable<ItemDetails> observable = remoteDataSource.sendLocation(locationDTO, eventCodeResult);
    Intrinsics.checkNotNullExpressionValue(observable, "remoteDataSource.updateC\u2026tionDTO, eventCodeResult)");
    return observable;
  }

  @NotNull
  @Override
  public Observable<ItemDetails> updatePhones(@NotNull final UserInfoRequest updatePhonesDTO, @NotNull final EventCodeResult codeResult) {
    Intrinsics.checkNotNullParameter(updatePhonesDTO, "updatePhonesDTO");
    Intrinsics.checkNotNullParameter(codeResult, "codeResult");
    final Observable item = remoteDataSource.updatePhones(updatePhonesDTO, codeResult);
    Intrinsics.checkNotNullExpressionValue(item, "remoteDataSource\n       \u2026atePhonesDTO, codeResult)");
    final class SavePhonesCallback extends Lambda implements Function1 {
      public final void handle(final ItemDetails item) {
        final Person currentUser = ProfilePictureManager.INSTANCE.getCurrentUser();
        final String id = (currentUser == null) ? null : currentUser.getId();
        if (id != null) {
          final LocalDataSource dataSource = UserRepositoryImpl.access$getLocalDataSource$p(UserRepositoryImpl.this);
          final Iterable phoneDtos = updatePhonesDTO.getPhoneDTOs();
          Intrinsics.checkNotNullExpressionValue(phoneDtos, "updatePhonesDTO.phoneDTOs");
          final int capacity = CollectionsKt.collectionSizeOrDefault(phoneDtos, 10);
          final ArrayList<Phone> phones = new ArrayList<>(capacity);
          for (final PhoneDto p : (Iterable<PhoneDto>) phoneDtos) {
            Intrinsics.checkNotNullExpressionValue(p, "p");
            phones.add(new Phone(p, id));
          }
          dataSource.savePhones(phones, true);
        }
      }

      @Override
      public Object invoke(Object object) {
        this.handle((ItemDetails)object);
        return Unit.INSTANCE;
      }

      public SavePhonesCallback() {
        super(1);
      }
    }
    return doOnSuccessCode(item, codeResult.getPrimaryValue(), new SavePhonesCallback());
  }

  @Override
  public void deleteByKey(@NotNull String userId) throws NetworkException, IOException {
    Intrinsics.checkNotNullParameter(userId, "userId");
    // Blocking call to deactivateUser. Local data is not cleared here.
    remoteDataSourceKt.deactivateUser(userId);
  }

  @NotNull
  @Override
  public Observable<ItemDetails> getPublicProfile(@NotNull final String id, @NotNull final EventCodeResult codeResult) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(codeResult, "codeResult");
    // Pass-through; the fetched profile is not stored locally.
    final Observable<ItemDetails> observable = remoteDataSource.getPublicProfile(id, codeResult);
    Intrinsics.checkNotNullExpressionValue(observable, "remoteDataSource.getUserProfile(id, codeResult)");
    return observable;
  }

  @NotNull
  @Override
  public Observable<ItemDetails> removeReview(@NotNull final Place3 placeDTO, @NotNull final EventCodeResult eventCodeResult) {
    Intrinsics.checkNotNullParameter(placeDTO, "placeDTO");
    Intrinsics.checkNotNullParameter(eventCodeResult, "eventCodeResult");
    // Pass-through for removing a review; nothing is changed locally.
    final Observable<ItemDetails> observable = remoteDataSource.removeReview(placeDTO, eventCodeResult);
    Intrinsics.checkNotNullExpressionValue(observable, "remoteDataSource.deleteP\u2026laceDTO, eventCodeResult)");
    return observable;
  }

  @NotNull
  @Override
  public Observable<ItemDetails> removeBookmark(@NotNull final Place3 placeDTO, @NotNull final EventCodeResult codeResult) {
    Intrinsics.checkNotNullParameter(placeDTO, "placeDTO");
    Intrinsics.checkNotNullParameter(codeResult, "codeResult");
    // Pass-through; the local store is not touched.
    final Observable<ItemDetails> observable = remoteDataSource.removeBookmark(placeDTO, codeResult);
    Intrinsics.checkNotNullExpressionValue(observable, "remoteDataSource.removeP\u2026kRx(placeDTO, codeResult)");
    return observable;
  }

  @NotNull
  @Override
  public Observable<ItemDetails> addBookmark(@NotNull final Place3 placeDTO, @NotNull final EventCodeResult codeResult) {
    Intrinsics.checkNotNullParameter(placeDTO, "placeDTO");
    Intrinsics.checkNotNullParameter(codeResult, "codeResult");
    // Pass-through; the local store is not touched.
    final Observable<ItemDetails> observable = remoteDataSource.addBookmark(placeDTO, codeResult);
    Intrinsics.checkNotNullExpressionValue(observable, "remoteDataSource.addPlac\u2026kRx(placeDTO, codeResult)");
    return observable;
  }

  @NotNull
  @Override
  public Completable saveFk4Completable(@NotNull ActionResult user) {
    Intrinsics.checkNotNullParameter(user, "user");
    // Returns the Completable from saveActionResult as is, without subscribing to it here.
    return localDataSource.saveActionResult(user);
  }

  @NotNull
  @Override
  public Observable<ExtendedResponse> updateMatching(@NotNull final MatchingMultiRequest queryParams, @NotNull final EventCodeResult codeResult) {
    Intrinsics.checkNotNullParameter(queryParams, "queryParams");
    Intrinsics.checkNotNullParameter(codeResult, "codeResult");
    // Pass-through of the remote call. Its response type differs from the ItemDetails streams used
    // elsewhere.
    final Observable<ExtendedResponse> observable = remoteDataSource.updateMatching(queryParams, codeResult);
    Intrinsics.checkNotNullExpressionValue(observable, "remoteDataSource.shareWi\u2026(queryParams, codeResult)");
    return observable;
  }

  @NotNull
  @Override
  public Observable<ItemDetails> getIndustries(@NotNull final EventCodeResult codeResult) {
    Intrinsics.checkNotNullParameter(codeResult, "codeResult");
    // Pass-through; industries are not cached locally.
    final Observable<ItemDetails> observable = remoteDataSource.getIndustries(codeResult);
    Intrinsics.checkNotNullExpressionValue(observable, "remoteDataSource.requestIndustries(codeResult)");
    return observable;
  }

  @NotNull
  @Override
  public ResourceDto findB36ByName(@NotNull String userServerId) {
    Intrinsics.checkNotNullParameter(userServerId, "userServerId");
    // Synchronous local lookup by server user id through findByName.
    return localDataSource.findByName(userServerId);
  }

  @NotNull
  @Override
  public Observable<ItemsModel> getFollowedUsers(@NotNull QueryParams queryParams, @NotNull EventCodeResult eventCodeResult) {
    Intrinsics.checkNotNullParameter(queryParams, "queryParams");
    Intrinsics.checkNotNullParameter(eventCodeResult, "eventCodeResult");
    // Pass-through, the same shape as getFollowers.
    final Observable<ItemsModel> observable = remoteDataSource.getFollowedUsers(queryParams, eventCodeResult);
    Intrinsics.checkNotNullExpressionValue(observable, "remoteDataSource.request\u2026yParams, eventCodeResult)");
    return observable;
  }

  @Override
  public void unlinkLinkedIn() throws NetworkException, IOException {
    // After refreshSession returns, both LinkedIn entries, LINKEDIN and LINKEDIN_URL, are saved
    // paired with null in one saveSocialLinks call. A thrown exception skips the local write.
    remoteDataSourceKt.refreshSession();
    final Unit instance = Unit.INSTANCE;
    localDataSource.saveSocialLinks(CollectionsKt.listOf(new Pair[] { TuplesKt.to(SocialSource.LINKEDIN, null), TuplesKt.to(SocialSource.LINKEDIN_URL, null) }));
  }

  @NotNull
  @Override
  public Observable<ItemDetails> getPollQuestions(@NotNull String placeId, @NotNull QueryParams queryParams, @NotNull EventCodeResult eventCodeResult) {
    Intrinsics.checkNotNullParameter(placeId, "placeId");
    Intrinsics.checkNotNullParameter(queryParams, "queryParams");
    Intrinsics.checkNotNullParameter(eventCodeResult, "eventCodeResult");
    // Pass-through with placeId, queryParams and eventCodeResult forwarded unchanged.
    final Observable<ItemDetails> observable = remoteDataSource.getPollQuestions(placeId, queryParams, eventCodeResult);
    Intrinsics.checkNotNullExpressionValue(observable, "remoteDataSource.getQues\u2026yParams, eventCodeResult)");
    return observable;
  }

  @NotNull
  @Override
  public Observable<ItemDetails> checkEmail(@NotNull String email, @NotNull EventCodeResult codeResult) {
    Intrinsics.checkNotNullParameter(email, "email");
    Intrinsics.checkNotNullParameter(codeResult, "codeResult");
    // Pass-through; no local write happens on any result.
    final Observable<ItemDetails> observable = remoteDataSource.checkEmail(email, codeResult);
    Intrinsics.checkNotNullExpressionValue(observable, "remoteDataSource.checkIf\u2026tEmail(email, codeResult)");
    return observable;
  }

  @Override
  public void setCheckedInPlaceId(String s) {
    // Local-only store of the place id as given.
    localDataSource.setCheckedInPlaceId(s);
  }

  @Override
  public void removeByName(@NotNull String password) throws NetworkException, IOException {
    Intrinsics.checkNotNullParameter(password, "password");
    remoteDataSourceKt.changePassword(password);
  }

  @Override
  public void getLoggedInDevices(@NotNull EventCodeResult eventCodeResult, @NotNull String advertisementId) {
    Intrinsics.checkNotNullParameter(eventCodeResult, "eventCodeResult");
    Intrinsics.checkNotNullParameter(advertisementId, "advertisementId");
    // Without a connection only the offline error is posted.
    if (GarveNexUtils.isNetworkAvailable()) {
      remoteDataSource.getLoggedInDevices(eventCodeResult, advertisementId);
    } else {
      showOfflineError(eventCodeResult.getSecondaryValue());
    }
  }

  @Override
  public void deleteInstance(@NotNull EventCodeResult eventCodeResult, @NotNull InstanceDTO instanceDTO) {
    Intrinsics.checkNotNullParameter(eventCodeResult, "eventCodeResult");
    Intrinsics.checkNotNullParameter(instanceDTO, "instanceDTO");
    // Fire-and-forget remote call with no connectivity check, unlike getLoggedInDevices.
    remoteDataSource.deleteInstance(eventCodeResult, instanceDTO);
  }

  @Override
  public void setProfilePicture(@NotNull ProfilePicture picture) {
    Intrinsics.checkNotNullParameter(picture, "picture");
    // Local-only save of the given picture. deletePictures' hook passes null to the same store
    // call instead.
    localDataSource.saveProfilePicture(picture);
  }

  @Override
  public void clear() {
    // Calls clearCache on the store, not the clearAll used by clearAll.
    localDataSource.clearCache();
  }

  /**
   * Runs onSuccess for each item that carries the success code, before the item goes on.
   */
  public static Observable<ItemDetails> doOnSuccessCode(final Observable<ItemDetails> observable, final int successCode, final Function1 onSuccess) {
    // The code is compared with == for each emitted item, and onSuccess must return before the
    // item goes downstream. An exception thrown by onSuccess, such as a callback's
    // NullPointerException, ends the stream with an error. Example: successCode 1 with items coded
    // 1 then 2 runs the callback once.
    return observable.doOnNext(item -> {
      if (item.getCode() == successCode) {
        onSuccess.invoke(item);
      }
    });
  }
}
