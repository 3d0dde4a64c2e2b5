/*
 * Declares the data-layer contract that callers use for profiles, pictures, contact details,
 * reviews, bookmarks, social links and local settings. Methods fall into three kinds: those
 * returning RxJava Observable, Single or Completable streams; void setters and stores; and methods
 * that return a value or nothing directly while declaring checked NetworkException and
 * IOException. Many stream-returning methods take an EventCodeResult alongside their arguments. No
 * call order is declared here, so any ordering rule belongs to the implementing class.
 */
package unnamed;

import com.garvenex.v2.dtos.NetworkException;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.IOException;
import java.util.List;

public interface DataSyncApi {
   Observable<ApiResponse2> getLikedByMe(QueryParams params, EventCodeResult eventCodeResult);

   /**
    * This overload returns nothing. The overload that also takes an EventCodeResult returns an
    * Observable<ItemDetails>, so a caller who needs the outcome must use that one.
    */
   void updatePrivacySettings(PrivacySettings2 privacySettings);

   Observable<ItemDetails> getCurrentUser(EventCodeResult codeResult);

   Observable<ItemSelectionState> getOtherPictures(String userId, QueryParams queryParams, EventCodeResult codeResult);

   void storeH86(Person userDTO);

   Observable<ItemSelectionState> getContent(Person userDTO, QueryParams params, EventCodeResult codeResult);

   Observable<ItemDetails> getPublicProfile(String id, EventCodeResult codeResult);

   /**
    * This method declares checked NetworkException and IOException, so callers must catch or
    * rethrow both. The same holds for every other method here that declares them.
    */
   void deleteByKey(String userId) throws NetworkException, IOException;

   void setLastConnectedSsid(String key);

   Observable<ItemDetails> checkEmail(String email, EventCodeResult codeResult);

   void setCheckedInPlaceId(String s);

   void clearAll();

   Observable<ItemDetails> getPersonPictures(Person userDTO, QueryParams params, EventCodeResult codeResult);

   void sendEmail(String email) throws NetworkException, IOException;

   /**
    * Although it takes an EventCodeResult, it returns void rather than an Observable, so the
    * caller gets nothing back from the call itself.
    */
   void getLoggedInDevices(EventCodeResult eventCodeResult, String advertisementId);

   void deleteInstance(EventCodeResult eventCodeResult, InstanceDTO instanceDTO);

   /**
    * Both numbers are boxed Integer, so the signature accepts null for either. The same holds for
    * updateReview further down.
    */
   void addReview(Place3 placeDTO, Integer now, Integer requestCode);

   /**
    * verify is a boxed Boolean, so null is accepted as well as true or false.
    */
   Observable<ItemDetails> sendEmailVerification(DeviceRegistrationDTO accountValidationDTO, EventCodeResult codeResult, Boolean verify);

   Observable<ItemDetails> getReviews(Place3 placeDTO, EventCodeResult eventCodeResult);

   Observable<ApiResponse2> getLikedMe(QueryParams params, EventCodeResult eventCodeResult);

   Observable<ItemsModel> getFollowers(QueryParams queryParams, EventCodeResult eventCodeResult);

   ResourceDto findB36ByName(String userServerId);

   void removeByName(String password) throws NetworkException, IOException;

   /**
    * The wildcard lets callers pass a list typed with any ProfilePicture subtype without copying
    * it into a List<ProfilePicture>.
    */
   Observable<ItemDetails> deletePictures(List<? extends ProfilePicture> pictureDTOS, EventCodeResult eventCodeResult);

   Observable<ItemDetails> inviteUser(InviteRequest invisibilityDTO, EventCodeResult eventCodeResult);

   List<EmailDto> getEmails();

   NetworkUser linkSocialNetwork(NetworkUser socialLink) throws NetworkException, IOException;

   void unlinkSocialNetworks(List<? extends SocialSource> socialNetwork) throws NetworkException, IOException;

   void removeSocialLinks(List<? extends NetworkUser> socialLink) throws NetworkException, IOException;

   void storeB36List(List<? extends ResourceDto> followPeopleList);

   void setProfilePicture(ProfilePicture picture);

   void unlinkLinkedIn() throws NetworkException, IOException;

   void saveFlag(boolean b);

   void clear();

   /**
    * Single returns one result or an error; findUser below returns the value directly.
    */
   Single<ActionResult> findFk4ByName(String userId);

   /**
    * Runs synchronously: the result is returned directly, and failures arrive as the declared
    * checked exceptions rather than as a stream error.
    */
   QuestionParticipantsResponse fetchC88(String questionId, QueryParams queryParams) throws NetworkException, IOException;

   Observable<ItemDetails> searchMatches(QueryParams params, EventCodeResult codeResult);

   void updateReview(Place3 placeDTO, Integer now, Integer requestCode);

   void setBoolean(Boolean value);

   void deleteKey(String userId) throws NetworkException, IOException;

   void sendEmailCode(EmailDto emailDTO, Integer requestCode, Integer delay);

   void deleteName(String userId) throws NetworkException, IOException;

   Observable<ItemDetails> requestEmailCode(EmailDto emailDTO, EventCodeResult codeResult);

   void sendPhoneCode(PhoneDto phoneDTO, EventCodeResult codeResult);

   Observable<ItemDetails> updatePreferences(MyPreferencesDto myPreferencesDTO, EventCodeResult codeResult);

   void loadPictures(String id, QueryParams params, EventCodeResult codeResult);

   List<PhoneDto> getPhones();

   void savePassword(String password) throws NetworkException, IOException;

   Observable<ItemDetails> removeReview(Place3 placeDTO, EventCodeResult eventCodeResult);

   Person findH86(String userId) throws NetworkException, IOException;

   void savePhoneList(UserInfoRequest updatePhonesDTO);

   void setLastRecognitionTime(long timestamp);

   void pushN46(ChatNotificationRequest notificationViewDTO) throws NetworkException, IOException;

   Observable<ItemDetails> saveEmails(EmailListResponse dto, EventCodeResult codeResult);

   /**
    * Takes the same ActionResult type that findFk4ByName emits and findUser returns. Completion or
    * error is signalled through the Completable, with no value.
    */
   Completable saveFk4Completable(ActionResult user);

   ActionResult findUser(String id);

   Observable<ItemDetails> register(RegisterRequest registerDTO, EventCodeResult eventCodeResult);

   void checkPictures(List<String> contentIds, EventCodeResult eventCodeResult);

   Observable<ItemDetails> updatePhones(UserInfoRequest updatePhonesDTO, EventCodeResult codeResult);

   Observable<ExtendedResponse> updateMatching(MatchingMultiRequest queryParams, EventCodeResult codeResult);

   void storeI96(String currentUserId, OnlineUser userNodeDTO2);

   void setIntValue(int value);

   void changePassword(PasswordRequest changePasswordDTO, EventCodeResult eventCodeResult);

   Observable<ItemDetails> removeBookmark(Place3 placeDTO, EventCodeResult codeResult);

   Observable<ItemDetails> updateUser(Person userDTO, EventCodeResult eventCodeResult);

   Observable<ItemDetails> getPollQuestions(String placeId, QueryParams queryParams, EventCodeResult eventCodeResult);

   Observable<ResultListContainer> searchTags(QueryParams queryParams, String subtype, String value, EventCodeResult codeResult);

   Observable<ItemDetails> sendLocation(GeoPointDto locationDTO, EventCodeResult eventCodeResult);

   Observable<ItemsModel> getFollowedUsers(QueryParams queryParams, EventCodeResult eventCodeResult);

   /**
    * The timestamp is keyed by SyncType, so each sync kind keeps its own last-sync value.
    */
   void setLastSync(SyncType type, long timestamp);

   Observable<ItemDetails> updatePrivacySettings(PrivacySettings2 privacySettings, EventCodeResult codeResult);

   Observable<ItemDetails> changeEmail(EmailDto emailDTO, EventCodeResult codeResult);

   /**
    * Declares only NetworkException, so unlike deleteKey and deleteName, callers need not handle
    * IOException here.
    */
   void deleteLocal(String referredByCode) throws NetworkException;

   void removeStringCache(String userServerId);

   Observable<ItemDetails> updateProfile(Person userDTO, EventCodeResult codeResult);

   Observable<ItemDetails> verifyPhoneNumber(DeviceRegistrationDTO accountValidationDTO, EventCodeResult codeResult);

   Observable<ItemDetails> addBookmark(Place3 placeDTO, EventCodeResult codeResult);

   @Deprecated
   Observable<ItemDetails> getIndustries(EventCodeResult codeResult);
}
