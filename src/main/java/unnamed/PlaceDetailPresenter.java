/*
 * Drives a place detail screen: profile picture, paged photos, recent reviews, sharing into chats,
 * photo upload, review reports and place removal. Requests go through an EventRepository tagged
 * with paired success and error codes, and replies come back as event-bus events that onMainEvents
 * routes by code. start2 registers on the bus, and onDestroy unregisters and clears view, so most
 * callbacks check view for null first. pagedRequest holds the page number and a loading flag
 * shared by loadMore and the page result handlers.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.common.collect.Collections2;
import com.google.common.collect.Iterables;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PlaceDetailPresenter extends BasePresenter6 implements PlaceDetailContract {
    /**
     * Supplies the EventRepository used by each request.
     */
    public final SyncRepositoryHolder requests = new SyncRepositoryHolder();
    /**
     * Screen size used to scale the full-screen profile picture.
     */
    public final ScreenDTO display;

    public Place3 place;
    /**
     * Set to null in onDestroy, so callbacks that arrive later skip the view.
     */
    public PlaceDetailView view;
    /**
     * Built once in the constructor: four reviews from page 1, sorted by date, newest first.
     */
    public PlaceSearchQuery recentRequest;
    /**
     * Null until startLoading runs; loadMore and getCurrentPage use it without a null check, so
     * they rely on startLoading having run first.
     */
    public PlaceSearchQuery pagedRequest;

    /**
     * Constructor for PlaceDetailPresenter
     */
    public PlaceDetailPresenter(PlaceDetailView view, Place3 place, ScreenDTO display) {
        this.view = view;
        // Runs before place and display are assigned; newRecentRequest uses neither.
        this.recentRequest = newRecentRequest();
        this.place = place;
        this.display = display;
    }

    @Override
    public void start2() {
        // Enables the Subscribe methods below; onDestroy undoes this.
        EventBusHolder.getInstance().register(this);
        loadProfilePicture(place);
    }

    @Override
    public void onShareResult(Intent intent, Place3 place) {
        if (view == null || intent == null){
            return;
        }

        List<Person> selectedContacts = intent.getParcelableArrayListExtra("users_selected");
        List<String> selectedNames = GarveNexUtils.getDistinctIds(selectedContacts);

        List<ChatItem> selectedChats = intent.getParcelableArrayListExtra("chats_selected");

        // Returns silently when the intent selects neither contacts nor chats.
        if (selectedNames.isEmpty() && (selectedChats == null || selectedChats.isEmpty())){
            return;
        }

        // A count above 3 shows the limit message and sends nothing.
        int count = MessageHelper.countItems(selectedNames, selectedChats);
        if (count > 3){
            view.showMessage(GarveNexApplication.getInstance().getString(R.string.msg_error_share_max_users));
            return;
        }

        // Create shared message for open conversations and each created chat
        if(place == null || place.getLocation() == null){
            return;
        }

        // Reached only for a place with a location; the list holds just this one place message.
        ChatMessage2 placeItem = MessageHelper.createPlaceMessage(place);
        List<ChatMessage2> messages = new ArrayList<>();
        messages.add(placeItem);

        // Send chat message in multiple chats or conversations
        new MessageForwarder(messages, selectedNames, selectedChats).send();

        // Individually picked contacts also get the place through sharePlaceWithUsers, besides the
        // chat messages.
        if (selectedContacts != null && !selectedContacts.isEmpty()) {
            sharePlaceWithUsers(place, selectedContacts);
        }
    }

    @Subscribe
    public void onUserEvents(ItemDetails userDetails) {
        // This handler and onReviewEvents both receive every posted ItemDetails, so each acts only
        // on its own codes and ignores the rest.
        switch (userDetails.getCode()) {
            case 571:
                showReviewDate(userDetails);
                break;

            case 572:
            case 5878:
            case 8873:
                showError(userDetails.getMessage());
                break;
            default:
                break;
        }
    }

    @Override
    public void requestCameraPhoto(boolean hasReadStoragePermission, boolean hasCameraPermission) {
        if (hasReadStoragePermission && hasCameraPermission) {
            view.openCamera();
        } else {

            String code = "camera_request_photo";

            PermissionRequestBuilder builder = new PermissionRequestBuilder();
            // The camera flag comes before the read-storage flag here, the reverse of this
            // method's parameters.
            PermissionRequest res = builder.createRequest(hasCameraPermission, hasReadStoragePermission, code);

            view.requestPermissions(res);
        }
    }

    @Override
    public void updateShowMoreLink(List<PlaceReview> reviews) {
        // Visible only with more than two reviews, matching the two that limitPreview keeps; null
        // counts as none.
        view.setShowMoreVisible(reviews != null && !reviews.isEmpty() && reviews.size() > 2);
    }

    @Override
    public void updatePlaceShare(Place3 place, ShareSettings settings) {
        // Create place to be updated
        Place3 placeUpdate = new Place3();
        // Only the id and share settings are set, so the update carries just those fields.
        placeUpdate.setId(place.getId());
        placeUpdate.setPlaceShareWithDTO(settings);

        PlaceCallback callback = new PlaceCallback() {
            @Override
            public void onSuccess(Place3 result) {
                if (view != null){
                    view.onPlaceShareUpdated();
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null){
                    view.onError(msg);
                }
            }
        };

        // The callbacks check view because the task may finish after onDestroy has cleared it.
        new UpdatePlaceTask(placeUpdate, callback).execute();
    }

    /**
     * Returns {@link PlaceSearchQuery} object for reviews only
     */
    public final PlaceSearchQuery newRecentRequest() {
        PlaceSearchQuery request = new PlaceSearchQuery();
        request.setLimit(4);
        request.setPage(1);
        request.setSortBy("date");
        request.setSortType("desc");

        return request;
    }

    @Override
    public String joinPhoneNumbers(List<PhoneDto> list) {
        StringBuilder contacts = new StringBuilder();
        // Puts " / " only between numbers, so A, B, C gives "A / B / C" and an empty list gives an
        // empty string.
        for (int i=0; i<list.size(); i++){
            String number = list.get(i).getNumber();
            contacts.append(number);

            if (i<list.size()-1){
                contacts.append(" / ");
            }
        }

        return contacts.toString();
    }

    @Override
    public String formatNames(Context context, List<DailyHours> workingHours) {
        OpeningHoursHelper hours = new OpeningHoursHelper();
        return hours.getCurrentStatusText(context, workingHours);
    }

    @Override
    public void startLoading(Place3 place) {
        // Send http requests
        if (view != null){
            pagedRequest = newPagedRequest();
            new Thread(() -> requestPlaceInfo(place)).start();
        }
    }

    public final PlaceSearchQuery newPagedRequest() {
        PlaceSearchQuery request = new PlaceSearchQuery();
        // 15 is also the full-page size in nextPageOrNull; a shorter page ends paging.
        request.setLimit(15);
        request.setPage(1);

        return request;
    }

    private void requestPlaceInfo(Place3 place) {
        EventRepository repository = requests.getRepository();

        repository.fetchEventsByIdPage(place.getId(), pagedRequest, 988, 989);
    }

    @Override
    public void sharePlace(Place3 place) {
        if (view != null) {
            EventRepository repository = requests.getRepository();
            repository.fetchEventsPage(place.getId(), recentRequest, 2444, 2445);
        }
    }

    @Override
    public void loadMore() {
        // Runs only with a live view, no page in flight and a non-null page, where null means the
        // last page was reached. The loading flag is set before the thread starts, so a repeat
        // call is ignored until a 9015 or 9016 reply clears it.
        if (view != null && !pagedRequest.isLoading() && pagedRequest.getPage() != null){
            pagedRequest.setPage(pagedRequest.getPage() + 1);
            pagedRequest.setLoading(true);
            new Thread(() -> { requestNextPage(); }).start();
        }
    }

    @Override
    public int getCurrentPage() {
        // -1 means no further page.
        return pagedRequest.getPage() == null ? -1 : pagedRequest.getPage();
    }

    private void requestNextPage() {
        EventRepository repository = requests.getRepository();
        // Uses the place field, with 9015 for success and 9016 for error.
        repository.fetchEventsByIdPage(place.getId(), pagedRequest, 9015, 9016);
    }

    @Override
    public void onDestroy() {
        // view is cleared last, after unregistering, so callbacks from tasks still running skip
        // the UI.
        super.onDestroy();

        // Remove registered subscribers for current event bus
        EventBusHolder.getInstance().unregister(this);

        // Update view reference
        view = null;
    }

    @Override
    public void loadReviews(Place3 place){
        // The task result reaches updateReviewList through dispatchReviewUpdate, which shows
        // whatever getLocation returns.
        UseCouponTask task = new UseCouponTask(place);
        task.setListener(new TaskListener() {
            @Override
            public void onSuccess(ItemDetails details) {
                dispatchReviewUpdate(PlaceDetailPresenter.this, details);
            }
        });

        task.execute();
    }

    @Override
    public void reportReview(PlaceReview review, ChatMessage reason) {
        // The subscription goes to the base presenter's addDisposable; completion calls
        // onActionDone, and an error shows its message through showError.
        addDisposable(
                UseCaseExecutor.execute(new ReportReviewRequest(review.getId(), reason))
                        .subscribe(() -> onActionDone(), error -> handleShareError(error))
        );
    }

    @Override
    public void removePlace() {
        // Progress stays visible until the task reports back; if the view is gone by then, nothing
        // is hidden.
        view.showProgress();

        LoadTask task = new LoadTask(place);
        task.setCallbacks(new TaskListener.TaskCallbacks() {
            @Override
            public void onFailure(ItemDetails details) {
                if (view != null){
                    view.hideProgress();
                    view.onError(details.getMessage());
                }
            }

            @Override
            public void onSuccess(ItemDetails details) {
                if (view != null){
                    view.onRemoved();
                    view.hideProgress();
                }
            }
        });

        task.execute();
    }

    @Override
    public void hideLoading() {
        if (view != null){
            view.hideProgress();
        }
    }

    @Override
    public String formatDate(long timeStamp) {
        String currentDateFormat = GarveNexApplication.getInstance().getString(R.string.chat_day_separator_date_format);
        String expirationFormat = GarveNexApplication.getInstance().getString(R.string.expiration_time_format);
        return TimeHelper.INSTANCE.formatDateAndTime(timeStamp, currentDateFormat, expirationFormat);
    }

    @Override
    public List<PlaceReview> limitPreview(List<PlaceReview> reviews) {
        // Keeps the first two reviews as a subList view backed by the input list, so changes to
        // one show in the other.
        if (reviews != null && reviews.size() > 2){
            return reviews.subList(0, 2);
        }

        return reviews;
    }

    @Override
    public void onStop() {
        // Do nothing
    }

    @Subscribe
    public void onMainEvents(PlaceEvent event){
        // Hides progress for every PlaceEvent, whether or not its code is handled below.
        view.hideProgress();

        switch (event.getCode()) {
            // Codes pair with requests: 988/989 first photo page, 9015/9016 later pages, 2444/2445
            // recent reviews, and 5100 a changed place.
            case 988:
                showPhotos(event);
                break;

            case 989:
                showError(event.getMessage());
                break;

            case 9016:
                // Clearing the flag lets loadMore run again; the page number it already advanced
                // is left as is.
                pagedRequest.setLoading(false);
                showError(event.getMessage());
                break;

            case 2445:
                // showErrorResponse shows no error when the body code is 404.
                showErrorResponse(event);
                break;

            case 9015:
                applyPhotoPage(event);
                break;

            case 5100:
                if (view != null && event.getPlace() != null && place != null) {
                    // Only an event for this place's id triggers onPlaceChanged.
                    if (place.getId().equals(event.getPlace().getId())){
                        view.onPlaceChanged();
                    }
                }

                break;

            case 2444:
                refreshReviews(event);
                break;

            default:
                break;
        }
    }

    @Subscribe
    public void onMenuImageEvents(MenuImageEvent event) {
        // Only code 6120 opens a menu image, using the image's server id as the path.
        if (event.getCode() != 6120){
            return;
        }

        String path = event.getImage().getServerId();
        if (view != null){
            view.openMenuImage(path);
        }
    }

    @Subscribe
    public void onReviewEvents(ItemDetails details){
        switch (details.getCode()){
            case 574:
                view.onRemoved();
                break;

            case 573:
                view.onError(details.getMessage());
                break;

            default:
                break;
        }
    }

    @Override
    public void onIntentReceived(Intent intent) {
        // Photos come from the intent's "contents" list converted by fromMedia; null or empty
        // means nothing to upload.
        List<CameraContent> photos = PlaceCategoriesSaver.fromMedia(intent.<ChatMedia>getParcelableArrayListExtra("contents"));
        if (photos == null || photos.isEmpty()){
            return;
        }

        uploadSelectedPhotos(photos);
    }

    public final void uploadSelectedPhotos(List<CameraContent> photos) {
        // The in-progress message appears as soon as the upload starts, before it finishes.
        uploadPhotoFiles(place, photos);

        // Show user feedback
        if (view != null){
            view.showMessage(GarveNexApplication.getInstance().getString(R.string.msg_info_upload_in_progress));
        }
    }

    public final void loadProfilePicture(Place3 place) {
        ImageRequest profile = null;
        String photoUrl = null;
        // Stays -1 when there is no picture; a null or empty URL leaves photoUrl null, so the
        // default picture is shown and the ratio goes unused.
        float aspectRatio = -1f;
        if (place.getProfilePicture()!=null) {
            if (place.getProfilePicture().getUrl()!=null && !place.getProfilePicture().getUrl().isEmpty()) {
                photoUrl = place.getProfilePicture().getUrl();
            }
            aspectRatio = place.getProfilePicture().getAspectRatio();
        }

        if (photoUrl != null) {
            profile = AvatarImageFactory.fullScreen(display.getWidth(), display.getHeight(), photoUrl, aspectRatio);
        }

        if(view != null){
            if(profile != null){
                view.showProfilePicture(profile);
            } else {
                view.showDefaultProfilePicture();
            }
        }
    }

    public final void uploadPhotoFiles(Place3 place, List<CameraContent> photos){
        // On success, onUploadFinished reloads page 1 of the photos and shows a finish message; a
        // failure shows the error text.
        addDisposable(PlaceCategoriesSaver.save(place, photos).subscribe(() -> onUploadFinished(), throwable -> handleUploadError(throwable)));
    }

    public final void sharePlaceWithUsers(Place3 place, List<Person> users) {
        // Called from onShareResult after it has checked view, so view is non-null on entry.
        view.showProgress();

        // Share place with other users
        SharePlaceTask task = new SharePlaceTask(place, users, new SharePlaceTask.Callback() {
            @Override
            public void onSuccess() {
                if (view != null){
                    view.hideProgress();
                    view.showMessage(GarveNexApplication.getInstance().getString(R.string.lbl_place_shared));
                }
            }

            @Override
            public void onError(String message) {
                if (view != null){
                    view.hideProgress();
                    view.onError(message);
                }
            }
        });

        task.execute();
    }

    private void handleUploadError(Throwable error) throws Exception {
        showError(error.getMessage());
    }

    private void onUploadFinished() throws Exception {
        // Resets paging to page 1 so that the newly uploaded photos appear.
        startLoading(place);
        if (view != null) {
            view.showMessage(GarveNexApplication.getInstance().getString(R.string.msg_info_finish_upload));
        }
    }

    private void handleShareError(Throwable error) throws Exception {
        showError(error.getMessage());
    }

    public final void onActionDone() {
        if (view != null) {
            view.onReviewReported();
        }
    }

    /**
     * Static bridge used by the anonymous listener in loadReviews.
     */
    public static void dispatchReviewUpdate(PlaceDetailPresenter sender, ItemDetails details) {
        sender.updateReviewList(details);
    }

    public final void updateReviewList(ItemDetails itemDetails) {
        if (view != null){
            view.showReview(itemDetails.getLocation());
        }
    }

    public final void showReviewDate(ItemDetails userDetails) {
        if (view != null){
            // The date of the details' location object is the timestamp passed to formatDate.
            String time = formatDate(userDetails.getLocation().getDate());
            view.showOwnReview(userDetails.getLocation().getReview(), time);
        }
    }

    public final void showErrorResponse(BaseResponse response) {
        if (view != null && response.getBodyResponse() != null) {
            if (response.getBodyResponse().getCode() != 404){
                view.onError(response.getMessage());
            }
        }
    }

    public final void refreshReviews(PlaceEvent event) {
        if (view != null){
            // The user's own review is removed from the event's list before the list is shown.
            removeOwnReview(event);
            view.showReviews(event.getReviews());
        }
    }

    public final void removeOwnReview(PlaceEvent event) {
        if (event == null || event.getReviews() == null){
            return;
        }

        // Matches reviews whose author id equals GarveNexUtils.getUserToken().
        Collection<PlaceReview> reviews = Collections2.filter(event.getReviews(), input -> input != null && input.getUser().getId() != null && input.getUser().getId().equals(GarveNexUtils.getUserToken()));

        // Find the current user's own review, if any
        PlaceReview ownReview = reviews == null || reviews.isEmpty() ? null : Iterables.get(reviews,0);

        // Remove own review from the list
        if (ownReview != null){
            // Only the first match is removed.
            event.getReviews().remove(ownReview);
        }
    }

    public final void applyPhotoPage(PlaceEvent event) {
        if (view != null){
            // Paging state is updated before the photos are appended.
            applyPageResult(event);
            view.appendPhotos(event.getPhotos());
        }
    }

    public final void showPhotos(PlaceEvent event) {
        // Unlike applyPhotoPage, this updates paging state even when the view is gone.
        applyPageResult(event);
        if (view != null){
            view.showPhotos(event.getPhotos());
        }
    }

    public final void applyPageResult(PlaceEvent event) {
        if (pagedRequest == null){
            return;
        }

        List<ProfilePicture> photos = event.getPhotos();
        pagedRequest.setLoading(false);
        // A full page of 15 keeps the current number for loadMore to advance; fewer sets null,
        // which stops loadMore and makes getCurrentPage return -1. For example, page 2 returning 9
        // photos ends paging.
        pagedRequest.setPage(nextPageOrNull(photos));
    }

    public final Integer nextPageOrNull(List<ProfilePicture> photos) {
        if (photos == null || photos.size() < 15) {
            return null;
        }

        return pagedRequest.getPage();
    }

    public final void showError(String msg) {
        if (view != null){
            view.hideProgress();
            view.onError(msg);
        }
    }
}
