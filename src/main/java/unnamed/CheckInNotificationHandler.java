/*
 * Singleton that turns check-in and check-out push notifications into local notifications,
 * PlaceEvents and a local checkout. execute runs three switches on the same type string, in order.
 * prepareNotification builds and sends the notification, either at once with the type icon or
 * after requestSenderData looks up the sender. updateDataByNotificationType runs a checkout for
 * the two CHECK_OUT types. verifyCheckInActions posts a PlaceEvent for the payload's place. Sender
 * results can also arrive through the event bus, where onUserEvent matches codes 45 and 47 and
 * calls setupNotificationWithUser with the owner or with null.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;

/**
 * Handles the check-in notifications received by the application.
 *
 * Check-out notifications also trigger a local checkout.
 */

public class CheckInNotificationHandler extends NotificationHandler {

    /**
     * Built when the class loads. Because the constructor registers it with the event bus,
     * onUserEvent is live as soon as the instance exists.
     */
    private static final CheckInNotificationHandler ourInstance = new CheckInNotificationHandler();
    /**
     * These codes go into the EventCodeResult and are matched in onUserEvent: 45 for a successful
     * sender lookup, 47 for a failed one.
     */
    private static final int ON_GET_USER_DATA_SUCCESS = 45;
    private static final int ON_GET_USER_DATA_ERROR = 47;

    public static CheckInNotificationHandler getInstance() {
        return ourInstance;
    }

    /**
     * Private, so ourInstance is the only instance, and it is the object the event bus holds.
     */
    private CheckInNotificationHandler() {
        EventBusHolder.getInstance().register(this);
    }

    @Override
    public void execute(NotificationExtra notificationExtra) {
        // A null extra or a null type would make the string switches below throw
        // NullPointerException, so either case makes the call do nothing.
        if (notificationExtra != null && notificationExtra.getNotificationType() != null) {
            // The notification is built first, then the checkout runs, then the place actions are
            // sent.
            prepareNotification(notificationExtra);
            updateDataByNotificationType(notificationExtra.getNotificationType());
            verifyCheckInActions(notificationExtra);
        }
    }

    private void prepareNotification(NotificationExtra notificationExtra) {
        // Types not listed here show no notification. Five types use the type icon directly.
        // CHECKIN_ALREADY_FRIENDS_TO_FRIENDS first fetches the sender so that the notification can
        // show their picture.
        switch (notificationExtra.getNotificationType()) {
            case "CHECK_OUT_GEOFENCING":
            case "CHECK_OUT_DEADLINE":
            case "AUTOMATIC_CHECKIN":
            case "CHECKIN_NO_FRIENDS_TO_USER":
            case "CHECKIN_ALREADY_FRIENDS_TO_USER":
                setupNotification(notificationExtra);
                break;

            case "CHECKIN_ALREADY_FRIENDS_TO_FRIENDS":
                // The extra travels in the EventCodeResult next to codes 45 and 47. It matches the
                // passenger that onUserEvent casts back to NotificationExtra.
                requestSenderData(notificationExtra, new EventCodeResult(ON_GET_USER_DATA_SUCCESS, ON_GET_USER_DATA_ERROR, notificationExtra),
                    (person, notification) -> setupNotificationWithUser(person, notification));
                break;
        }
    }

    @Override
    public void updateDataByNotificationType(final String notificationType) {
        // Only the two check-out types have an effect here: both log the type and then run
        // executeCheckout. Every other type, including every check-in type, is ignored.
        switch (notificationType) {
            case "CHECK_OUT_DEADLINE":
            case "CHECK_OUT_GEOFENCING":
                GarveNexUtils.logToCrashlytics("ClientLog", "Check out notification arrived: " + notificationType);
                executeCheckout();
                break;
            default:
                break;
        }
    }

    /**
     * Runs the checkout use case and then resets the geofences through AutoCheckInHelper. Only
     * when the stored app state equals -758 does GeofenceRemover, given the application context,
     * also remove them.
     */
    private void executeCheckout() {
        GarveNexUtils.logToCrashlytics("ClientLog", "Execute checkout after receiving notification.");
        new CheckOutUseCase().execute();

        AutoCheckInHelper.getInstance().resetGeofences();
        if ( AppPreferences.INSTANCE.getAppState().intValue() == -758) {
            new GeofenceRemover(GarveNexApplication.getInstance().getApplicationContext()).removeGeofences();
        }
    }

    private void verifyCheckInActions(final NotificationExtra notificationExtra) {
        // The three CHECKIN_*_TO_* types pass mode "man" and AUTOMATIC_CHECKIN passes "aut". The
        // check-out types fall through and do nothing.
        switch (notificationExtra.getNotificationType()) {
            case "CHECKIN_ALREADY_FRIENDS_TO_FRIENDS":
            case "CHECKIN_ALREADY_FRIENDS_TO_USER":
            case "CHECKIN_NO_FRIENDS_TO_USER":
                notifyCheckInAction(GarveNexUtils.getPlaceIdFromDto(notificationExtra), "man");
                break;

            case "AUTOMATIC_CHECKIN":
                notifyCheckInAction(GarveNexUtils.getPlaceIdFromDto(notificationExtra), "aut");
                break;
        }
    }

    private void setupNotification(final NotificationExtra notificationExtra) {
        // The notification content is JSON, which Gson parses into ChatMessage3, with a new Gson
        // made on each call.
        ChatMessage3 message = new Gson().fromJson(notificationExtra.getContent(), ChatMessage3.class);

        final Bitmap bitmap = getBitmapIcon(notificationExtra.getNotificationType());

        sendNotification(notificationExtra, message, bitmap);
    }

    private void setupNotificationWithUser(final Person person, final NotificationExtra notificationExtra) {
        ChatMessage3 message = new Gson().fromJson(notificationExtra.getContent(), ChatMessage3.class);


        // Each link in the chain is null-checked. A missing or empty picture URL sends the
        // notification at once with the type icon in the else branch.
        if (person != null && person.getPictureDTO() != null && person.getPictureDTO().getUrl() != null && !person.getPictureDTO().getUrl().isEmpty()) {
            // The thumbnail is requested square, with the thumbnail_resolution integer resource
            // used for both width and height.
            int thumbSize = GarveNexApplication.getInstance().getResources().getInteger(R.integer.thumbnail_resolution);
            LoadBitmapUseCase request = new LoadBitmapUseCase(person.getPictureDTO().getUrl(), thumbSize, thumbSize);

            // The load is kept in disposableCapsule under this handler and disposed when it ends;
            // on failure the notification is sent with the type icon.
            final Disposable disposable = UseCaseExecutor.execute(request).doFinally(() -> disposableCapsule.getStore().dispose(this)).subscribe(
                bitmap -> sendNotification(notificationExtra, message, bitmap),
                error -> {
                    // Loading errors fall back to the type icon.
                    sendNotification(notificationExtra, message, getBitmapIcon(notificationExtra.getNotificationType()));
                });

            // The disposable is stored under this handler as its key, the same key that doFinally
            // passes to dispose.
            disposableCapsule.getStore().add(this, disposable);

        } else {
            final Bitmap bitmap = getBitmapIcon(notificationExtra.getNotificationType());

            sendNotification(notificationExtra, message, bitmap);
        }
    }

    /**
     * Posts a PlaceEvent with code 9026 whose Place3 carries only the id. A null placeId skips the
     * event.
     */
    private void notifyCheckInAction(final String placeId, String checkinMode) {
        if (placeId != null) {
            PlaceEvent event = new PlaceEvent();
            event.setPlace(new Place3());
            event.getPlace().setId(placeId);
            event.setCode(9026);
            EventBusHolder.getInstance().post(event);
        }

        // Manual check-ins also store the place locally.
        if (checkinMode.equals("man")) {
            // This call sits outside the placeId null check, so for "man" the id reaches the sync
            // store even when it is null.
            persistCheckInPlace(placeId);
        }
    }

    /**
     * The id is written to the sync store of the client from ClientProvider.
     */
    private void persistCheckInPlace(String placeId) {
        ClientProvider.getClient().getSyncStore().setCheckedInPlaceId(placeId);
    }

    @Subscribe
    public void onUserEvent(ItemDetails itemDetails) {
        switch (itemDetails.getCode()) {
            case ON_GET_USER_DATA_SUCCESS:
                setupNotificationWithUser(itemDetails.getOwner(), (NotificationExtra) itemDetails.getPassenger());
                break;

            case ON_GET_USER_DATA_ERROR:
                setupNotificationWithUser(null, (NotificationExtra) itemDetails.getPassenger());
                break;
        }
    }
}
