package unnamed;

import com.garvenex.v2.dtos.NetworkException;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.IOException;
import java.util.List;

/**
 * Mixes Rx-returning calls with plain blocking ones; the methods that declare NetworkException or
 * IOException can throw those checked errors directly, while the Observable, Single and
 * Completable methods return a stream for the caller to subscribe to.
 */
public interface DataSyncApi {
   /**
    * Nearly every Observable fetch takes an EventCodeResult alongside its own arguments.
    */
   Observable<ApiResponse2> loadApiResponse(QueryParams query, EventCodeResult eventCodeResult);

   void removeEntry(PrivacySettings2 settings);

   Observable<ItemDetails> fetchItemDetails(EventCodeResult eventCodeResult);

   Observable<LookupResponse> fetchLookup(String key, QueryParams query, EventCodeResult eventCodeResult);

   void storePerson(Person person);

   Observable<ItemSelectionState> fetchSelectionState(Person person, QueryParams query, EventCodeResult eventCodeResult);

   Observable<ItemDetails> fetchDetailsByString(String value, EventCodeResult eventCodeResult);

   /**
    * Blocking; callers must handle NetworkException and IOException themselves.
    */
   void deleteByKey(String key) throws NetworkException, IOException;

   void removeByString(String value);

   Observable<ItemDetails> fetchDetailsByKey(String key, EventCodeResult eventCodeResult);

   void clearByKey(String key);

   void clearAll();

   Observable<ItemDetails> fetchDetailsForPerson(Person person, QueryParams query, EventCodeResult eventCodeResult);

   /**
    * Blocking; SendEmailCompletable wraps this kind of call and turns any failure into onError.
    */
   void sendEmail(String email) throws NetworkException, IOException;

   void setStringFor(EventCodeResult eventCodeResult, String value);

   void updateInstance(EventCodeResult eventCodeResult, InstanceDTO instance);

   /**
    * start and end are boxed Integers, so null is accepted at compile time.
    */
   void updatePlaceRange(Place3 place, Integer start, Integer end);

   Observable<ItemDetails> fetchDetailsForDevice(DeviceRegistrationDTO device, EventCodeResult eventCodeResult, Boolean flag);

   Observable<ItemDetails> fetchDetailsForPlace(Place3 place, EventCodeResult eventCodeResult);

   Observable<ApiResponse2> fetchApiResponse(QueryParams query, EventCodeResult eventCodeResult);

   Observable<ItemsModel> fetchItems(QueryParams query, EventCodeResult eventCodeResult);

   ResourceDto findResourceByName(String name);

   void removeByName(String name) throws NetworkException, IOException;

   Observable<ItemDetails> fetchDetailsForList(List<ProfilePicture> pictures, EventCodeResult eventCodeResult);

   Observable<ItemDetails> fetchDetailsForFilter(ItemFilter filter, EventCodeResult eventCodeResult);

   List<PhoneDto> listPhones();

   /**
    * Returns a NetworkUser, separate from the one passed in.
    */
   NetworkUser pushNetworkUser(NetworkUser user) throws NetworkException, IOException;

   void uploadSocialSources(List<SocialSource> sources) throws NetworkException, IOException;

   void storeResources(List<ResourceDto> resources);

   void uploadNetworkUsers(List<NetworkUser> users) throws NetworkException, IOException;

   void storeProfilePicture(ProfilePicture picture);

   /**
    * Blocking and able to throw NetworkException or IOException; run it off any thread that must
    * not wait on it.
    */
   void syncAll() throws NetworkException, IOException;

   void setFlag(boolean flag);

   void clear();

   /**
    * Single returns one result or an error; findActionResult below returns the value directly.
    */
   Single<ActionResult> findActionResultByName(String name);

   /**
    * Unlike most fetches here it returns the response directly and can throw the checked network
    * errors.
    */
   QuestionParticipantsResponse fetchQuestionParticipants(String key, QueryParams query) throws NetworkException, IOException;

   Observable<ItemDetails> fetchDetailsForQuery(QueryParams query, EventCodeResult eventCodeResult);

   void updatePlace(Place3 place, Integer start, Integer end);

   void setBoolean(Boolean value);

   void deleteKey(String key) throws NetworkException, IOException;

   void updateEmail(EmailDto email, Integer start, Integer end);

   void deleteName(String name) throws NetworkException, IOException;

   Observable<ItemDetails> fetchDetailsForEmail(EmailDto email, EventCodeResult eventCodeResult);

   void storePhone(PhoneDto phone, EventCodeResult eventCodeResult);

   Observable<ItemDetails> fetchDetailsForPreferences(MyPreferencesDto preferences, EventCodeResult eventCodeResult);

   void storeStringWithQuery(String value, QueryParams query, EventCodeResult eventCodeResult);

   List<EmailDto> listEmails();

   void removeKey(String key) throws NetworkException, IOException;

   Observable<ItemDetails> fetchDetailsForPlacePage(Place3 place, EventCodeResult eventCodeResult);

   Person findPerson(String key) throws NetworkException, IOException;

   void storePendingItem(PendingItem item);

   void setTimestamp(long timestamp);

   void pushUploadBatch(UploadBatch batch) throws NetworkException, IOException;

   Observable<ItemDetails> fetchDetailsForPendingItem(PendingItem item, EventCodeResult eventCodeResult);

   /**
    * Returned as a Completable, so nothing happens until it is subscribed.
    */
   Completable saveActionResult(ActionResult result);

   ActionResult findActionResult(String key);

   Observable<ReportResponse> fetchReport(ReportQuery reportQuery, EventCodeResult eventCodeResult);

   void fetchForStrings(List<String> values, EventCodeResult eventCodeResult);

   Observable<ItemDetails> fetchDetailsForLink(LinkRequest request, EventCodeResult eventCodeResult);

   Observable<ItemDetails> fetchDetailsForOrder(OrderRequest request, EventCodeResult eventCodeResult);

   void storeOnlineUser(String key, OnlineUser user);

   void setIntValue(int value);

   void fetchForMetrics(MetricsEvent event, EventCodeResult eventCodeResult);

   Observable<ItemDetails> fetchDetailsForPlaceRange(Place3 place, EventCodeResult eventCodeResult);

   Observable<ItemDetails> fetchDetailsForPersonAlt(Person person, EventCodeResult eventCodeResult);

   Observable<ItemDetails> fetchDetailsByStringWithQuery(String value, QueryParams query, EventCodeResult eventCodeResult);

   /**
    * Takes two separate strings in addition to the query.
    */
   Observable<ResultListContainer> fetchResultList(QueryParams query, String first, String second, EventCodeResult eventCodeResult);

   Observable<ItemDetails> fetchDetailsForGeoPoint(GeoPointDto point, EventCodeResult eventCodeResult);

   Observable<ItemsModel> fetchItemsAlt(QueryParams query, EventCodeResult eventCodeResult);

   /**
    * time is a primitive long, so it cannot be null.
    */
   void setCacheKeyTime(CacheKey cacheKey, long time);

   Observable<ItemDetails> fetchDetailsForPrivacySettings(PrivacySettings2 settings, EventCodeResult eventCodeResult);

   Observable<ItemDetails> fetchDetailsForEmailAlt(EmailDto email, EventCodeResult eventCodeResult);

   /**
    * Declares only NetworkException, unlike the other delete methods, which also declare
    * IOException.
    */
   void deleteLocal(String key) throws NetworkException;

   void removeStringCache(String value);

   Observable<ItemDetails> fetchDetailsForPersonAgain(Person person, EventCodeResult eventCodeResult);

   Observable<ItemDetails> fetchDetailsForDeviceAlt(DeviceRegistrationDTO device, EventCodeResult eventCodeResult);

   Observable<ItemDetails> fetchDetailsForPlaceLast(Place3 place, EventCodeResult eventCodeResult);

   /**
    * Marked deprecated; it takes only the EventCodeResult, with no other parameters.
    */
   @Deprecated
   Observable<ItemDetails> fetchDetailsDeprecated(EventCodeResult eventCodeResult);
}
