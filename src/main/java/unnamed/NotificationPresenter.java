/*
 * Turns an incoming notification intent into one view call. A login check runs first, then a
 * recipient check against the user id captured at construction, then a type switch that refreshes
 * shared per-type handlers and picks a handler that pulls ids from extras, parcelable payloads or
 * JSON. After the type is handled, the intent's action can also accept or reject a friendship
 * through a background task, whose outcome comes back as a delayed notification type. Each delayed
 * delivery runs on its own new thread, sleeping about one second before calling the view.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;

/**
 * Routes notification intents to view callbacks; any intent it cannot route ends as
 * view.handleNotificationType, either right away with null or about one second later on a worker thread.
 */
public class NotificationPresenter implements IntentListener {
    /**
     * Receiver of every outcome; handleIntent does nothing at all when it is null, but only
     * handlePollQuestion and openProfileNotification test it again themselves.
     */
    public NotificationListener view;
    /**
     * Read once at construction, so the recipient check compares against this stored value while
     * the logged-out check in handleIntent reads the token afresh on every call.
     */
    public String currentUserId;

    public NotificationPresenter(NotificationListener view) {
        this.view = view;
        this.currentUserId = GarveNexUtils.getUserToken();
    }

    @Override
    public void release() { }

    @Override
    public void handleIntent(Intent intent) {
        if (view != null) {
            // A token equal to "-1" counts as logged out; the view is told so and nothing else,
            // neither type nor action, is processed.
            if (GarveNexUtils.getUserToken().equals("-1")) {
                view.onUserNotLoggedIn();
                return;
            }

            // Extras are read up front so the type switch and the trailing action switch share
            // them; the userId extra feeds only NEW_JOINING, while senderId feeds
            // FRIENDSHIP_ACCEPT and both friendship actions.
            String type = intent.getStringExtra("type");
            String messageContentId = intent.getStringExtra("userId");
            String messageReceiverId = intent.getStringExtra("receiverId");
            String messageSenderId = intent.getStringExtra("senderId");
            String action = intent.getAction();

            // A receiver mismatch schedules handleNotificationType(null) and returns, so the type
            // switch below does not run and the view gets only the delayed unhandled callback.
            if (currentUserId == null || !(messageReceiverId == null || messageReceiverId.equals(currentUserId))) {
                dispatchDelayed(null);
                return;
            }

            if (type != null) {

                // Runs before routing for every non-null type, including types the switch sends to
                // the fallback, so shared handlers update even when no screen opens.
                this.updateDataByType(type);

                switch (type) {
                    case "NEW_JOINING":
                        // Without the userId extra the type still reaches the view, but through
                        // the delayed fallback carrying the type rather than null.
                        if (messageContentId != null) {
                            view.openUserProfile(messageContentId);
                        } else {
                            dispatchDelayed(type);
                        }
                        break;
                    case "FRIENDSHIP_ACCEPT":
                        if (messageSenderId != null) {
                            // Accepted friendships reuse openUserProfile, with the sender as the
                            // user.
                            view.openUserProfile(messageSenderId);
                        } else {
                            dispatchDelayed(type);
                        }
                        break;
                    // Both like types open the people-liked screen without reading any extras.
                    case "LIKE_USER_CHECKED_IN":
                    case "LIKE_USER_BATCH":
                        refreshLikes();
                        break;
                    case "COMMENT_USER_PHOTO":
                    case "COMMENT_USER_PDF":
                    case "COMMENT_USER_VIDEO":
                    case "COMMENT_USER_COMMENT":
                    case "REPLY_USER_COMMENT":
                    case "REACT_LIKE_TO_USER_PHOTO":
                    case "REACT_LIKE_TO_USER_PDF":
                    case "REACT_LIKE_TO_USER_VIDEO":
                    case "REACT_LIKE_TO_USER_COMMENT":
                        handleCommentReaction(type, intent);
                        break;
                    case "CHECKIN_ALREADY_FRIENDS_TO_USER":
                    case "CHECKIN_NO_FRIENDS_TO_USER":
                    case "CHECKIN_ALREADY_FRIENDS_TO_FRIENDS":
                    case "PLACE_SHARING":
                    case "AUTOMATIC_CHECKIN":
                    case "WIFI_SHARING":
                    case "FIRST_PUBLIC_CONTENT":
                    case "FIRST_PUBLIC_CONTENT_TO_OWNER":
                    case "COUPON_INCREASE_DISCOUNT_SENT":
                    case "COUPON_GIFT_SENT":
                    case "LINE_REMOVED_FROM_LINE":
                    case "LINE_APPLICATION_UPDATED":
                    case "LINE_BEING_CALLED":
                    case "LINE_BEING_CALLED_WITH_COUNTER":
                    case "LINE_NEXT_TO_BE_SERVED":
                    case "LINE_NEXT_TO_BE_SERVED_WITH_COUNTER":
                    case "LINE_NEAR_POSITION_TO_BE_CALLED_WITH_COUNTER":
                    case "LINE_NEAR_POSITION_TO_BE_CALLED":
                    case "LINE_NEAR_TO_BE_CALLED_WITH_COUNTER":
                    case "LINE_NEAR_TO_BE_CALLED":
                    case "LINE_NEAR_TO_BE_SERVED":
                    case "LINE_CUSTOM_MESSAGE":
                    case "DELETE_EVENT_AT_PLACE_FOR_ATTENDEES":
                        handleSimpleNotification(intent);
                        break;
                    case "POLL_QUESTION_TO_USER":
                        handlePollQuestion(intent);
                        break;
                    case "LINE_YOU_ADDED_INTO_LINE":
                    case "LINE_APPLICANT_TRANSFER_TO_OTHER_LINE":
                    case "LINE_APPLICANT_PLACED_BACK_INTO_LINE":
                        handleLineTransfer(intent);
                        break;
                    case "LINE_USERS_TRANSFERRED_TO":
                    case "LINE_USER_ADDED_INTO_LINE":
                        handleLineUsersAdded(intent);
                        break;
                    case "COUPON_GIFT_VALIDATED_TO_REDEEMER":
                    case "COUPON_DISCOUNT_VALIDATED_TO_REDEEMER":
                        handleCouponValidated(intent, true);
                        break;
                    case "COUPON_DECLINED_TO_REDEEMER":
                        handleCouponValidated(intent, false);
                        break;
                    case "CHAT":
                    case "CHAT_SILENT":
                        handleChat(intent);
                        break;
                    case "UPDATE_EVENT_AT_PLACE_FOR_ATTENDEES":
                    case "NEW_EVENT_AT_PLACE_FOR_USER_NEARBY":
                        handleEventAtPlace(intent);
                        break;
                    case "FIESTA_AUTO_SHARING_WITH_FRIENDS":
                        handleFiesta(intent);
                        break;

                    case "COUPON_GENERATED":
                        handleCouponGenerated(intent);
                        break;
                    case "JOB_APPLIED":
                        handleJobApplied(intent);
                        break;
                    default:
                        // Unknown types reach the view as handleNotificationType(type) after the delay, not
                        // at once.
                        dispatchDelayed(type);
                        break;
                }
            } else {
                // A missing type gets the delayed null fallback, and the action switch below still
                // runs afterwards.
                dispatchDelayed(null);
            }

            // An intent with no action matches no case. A missing type does not skip this, so action
            // buttons still fire with a null type.
            switch (action == null ? "" : action) {
                // Both actions use the senderId extra; when it is null no task is started and the
                // view hears nothing.
                case "ACCEPT_FRIENDSHIP":
                    acceptFriendship(messageSenderId);
                    break;
                case "REJECT_FRIENDSHIP":
                    rejectFriendship(messageSenderId);
                    break;
            }
        }
    }

    /**
     * Lets singleton or per-call handlers react to the type before any screen opens; types not
     * listed here fall through with no effect. WIFI_SHARING builds a fresh extra holding only the
     * type and logs through a new handler on each call.
     */
    public final void updateDataByType(String type) {
        switch (type) {
            case "NEW_JOINING":
            case "FRIENDSHIP_CONTENT_SHARING":
            case "FRIENDSHIP_DIRECT_REQUEST":
            case "FRIENDSHIP_ACCEPT":
                FriendshipNotificationHandler.getInstance().updateDataByNotificationType(type);
                break;
            case "WIFI_SHARING":
                NotificationExtra wifiSharing = new NotificationExtra();
                wifiSharing.setNotificationType(type);
                new WifiNotificationHandler(wifiSharing).logChannelOperations();
                break;
            case "PHONE_INACTIVE":
                PhoneInactiveNotificationHandler.getInstance().updateDataByNotificationType(type);
                break;
            case "CHECKIN_ALREADY_FRIENDS_TO_FRIENDS":
            case "CHECKIN_ALREADY_FRIENDS_TO_USER":
            case "CHECKIN_NO_FRIENDS_TO_USER":
            case "CHECK_OUT_DEADLINE":
            case "AUTOMATIC_CHECKIN":
                CheckInNotificationHandler.getInstance().updateDataByNotificationType(type);
                break;
        }
    }

    public final void refreshLikes() {
        view.openPeopleLiked();
    }

    /**
     * Prefers the parcelable message extra and parses the JSON content extra only when that is
     * absent; an empty or missing content string skips parsing. Media fields are copied one by one
     * into a fresh content item, and the origin is passed alongside it. With neither source, the
     * view gets handleNotificationType(null) at once, not delayed.
     */
    public final void handleCommentReaction(String type, Intent intent) {
        FeedMedia feedMedia = intent.getParcelableExtra("notification_message");
        if (feedMedia == null) {
            String dataPayload = intent.getStringExtra("content");

            if (dataPayload != null && !dataPayload.isEmpty()) {
                Gson gson = new Gson();
                feedMedia = gson.fromJson(dataPayload, FeedMedia.class);
            }
        }

        if (feedMedia != null) {
            ContentItem contentItem = new ContentItem();
            contentItem.setId(feedMedia.getContentId());
            contentItem.setUrl(feedMedia.getContentUrl());
            contentItem.setContentType(feedMedia.getContentType());
            contentItem.setThumbnailUrl(feedMedia.getThumbUrl());
            contentItem.setAlreadyLiked(feedMedia.isAlreadyLiked());
            contentItem.setComments(feedMedia.getCommentsQty());
            contentItem.setLikes(feedMedia.getLikesQty());
            contentItem.setLikeId(feedMedia.getLikeId());
            contentItem.setAspectRatio(feedMedia.getAspectRatio());
            contentItem.setText(feedMedia.getText());
            view.handleContentNotification(type, contentItem, feedMedia.getOrigin());
        } else {
            view.handleNotificationType(null);
        }
    }

    /**
     * Requires both the receiverId and fiestaSession extras, but hands the whole intent to the
     * view rather than the values read here.
     */
    public final void handleFiesta(Intent data) {
        String senderId = data.getStringExtra("receiverId");
        String fiestaSession = data.getStringExtra("fiestaSession");

        if (senderId != null && fiestaSession != null) {
            view.openPhotoAlbum(data);
        } else {
            view.handleNotificationType(null);
        }
    }

    /**
     * DATA_PAYLOAD is used only when it carries both ids; if either is missing the JSON DTO path
     * is tried, which opens nothing and sends no fallback when it also lacks an id.
     */
    public final void handleCouponGenerated(Intent intent) {
        DataPayload dataPayloadExtra = intent.getParcelableExtra("DATA_PAYLOAD");
        String businessProfileId = null;
        String branchId = null;

        if (dataPayloadExtra != null) {
            businessProfileId = dataPayloadExtra.getBpId();
            branchId = dataPayloadExtra.getBranchId();
        }

        if (branchId != null && businessProfileId != null) {
            openProfileNotification(branchId, businessProfileId);
        } else {
            handleNotificationDto(intent);
        }
    }

    /**
     * Only the place id is required; the coupon id may be null. isValid is true for the two
     * validated types and false for declined, as passed from handleIntent.
     */
    public final void handleCouponValidated(Intent intent, Boolean isValid) {
        String placeId = null;
        String couponId = null;

        if (intent != null) {
            placeId = GarveNexUtils.getPlaceIdFromIntent(intent);
            couponId = GarveNexUtils.getPromoIdFromIntent(intent);
        }

        if (placeId != null && !placeId.isEmpty()) {
            view.openCouponPlace(placeId, couponId, isValid);
        } else {
            view.handleNotificationType(null);
        }
    }

    /**
     * Shared by many place-related types: each opens the place's info when a non-empty place id
     * can be pulled from the intent, otherwise the immediate null fallback.
     */
    public final void handleSimpleNotification(Intent intent) {
        String placeId = null;

        if (intent != null) {
            placeId = GarveNexUtils.getPlaceIdFromIntent(intent);
        }

        if (placeId != null && !placeId.isEmpty()) {
            view.openPlaceInfo(placeId);
        } else {
            view.handleNotificationType(null);
        }
    }

    /**
     * The event id is optional; only an empty or missing place id triggers the fallback.
     */
    public final void handleEventAtPlace(Intent intent) {
        String placeId = null;
        String eventId = null;

        if (intent != null) {
            placeId = GarveNexUtils.getPlaceIdFromIntent(intent);
            eventId = GarveNexUtils.getEventIdFromIntent(intent);
        }

        if (placeId != null && !placeId.isEmpty()) {
            view.openEventDetails(placeId, eventId);
        } else {
            view.handleNotificationType(null);
        }
    }

    public final void handlePollQuestion(Intent intent) {
        // Unlike the other handlers, a missing place id still opens the poll, with null, and
        // handleNotificationType is never sent.
        String placeId = GarveNexUtils.getPlaceIdFromIntent(intent);

        if (view != null) {
            view.openPolls(placeId, true);
        }
    }

    /**
     * Builds minimal branch and profile objects holding only ids for the coupon validation screen;
     * the branch also records its owning profile id.
     */
    public final void openProfileNotification(String branchId, String businessProfileId) {
        if (view != null) {
            BranchDTO branch = new BranchDTO();
            branch.setId(branchId);
            branch.setBusinessProfileId(businessProfileId);

            BusinessProfile businessProfile = new BusinessProfile();
            businessProfile.setId(businessProfileId);

            view.openCouponValidate(branch, businessProfile);
        }
    }


    /**
     * Checks the notification DTO extra first and parses its JSON content for the profile id,
     * using DATA_PAYLOAD only when the DTO extra is absent. A DTO whose content lacks the id does
     * not fall back to DATA_PAYLOAD. With no id found, the view receives nothing, not even the
     * null fallback.
     */
    public final void handleJobApplied(Intent intent) {
        String businessProfileId = null;
        if (intent != null) {
            NotificationExtra dataPayload = intent.getParcelableExtra("notification_dto_key");
            if (dataPayload != null) {
                String dataPayloadContent = dataPayload.getContent();
                Gson gson = new Gson();
                NotificationCouponDTO notificationCouponDTO = gson.fromJson(dataPayloadContent, NotificationCouponDTO.class);
                businessProfileId = notificationCouponDTO.getBpId();
            } else {
                DataPayload dataPayloadExtra = intent.getParcelableExtra("DATA_PAYLOAD");
                if (dataPayloadExtra != null) {
                    businessProfileId = dataPayloadExtra.getBpId();
                }
            }
        }
        if (businessProfileId != null) {
            view.openJobApplicants(businessProfileId);
        }
    }

    /**
     * The DTO helper is tried first and DATA_PAYLOAD only when it returns null, so a DTO with
     * missing ids is not filled in from the payload. The view gets the arguments in the order
     * branch, place, line.
     */
    public final void handleLineTransfer(Intent intent) {
        String placeId = null;
        String eventId = null;
        String branchId = null;

        if (intent != null) {
            NotificationLinesDTO dto = GarveNexUtils.getNotificationDto(intent);

            if (dto != null) {
                placeId = dto.getPlaceId();
                eventId = dto.getLineId();
                branchId = dto.getBranchId();
            } else {
                DataPayload dataPayloadExtra = intent.getParcelableExtra("DATA_PAYLOAD");

                if (dataPayloadExtra != null) {
                    placeId = dataPayloadExtra.getPlaceId();
                    eventId = dataPayloadExtra.getLineId();
                    branchId = dataPayloadExtra.getBranchId();
                }
            }
        }

        // All three ids must be non-empty; any gap sends handleNotificationType(null).
        if (placeId != null && !placeId.isEmpty() && eventId != null && !eventId.isEmpty() && branchId != null && !branchId.isEmpty()) {
            view.openLineDetails(branchId, placeId, eventId);
        } else {
            view.handleNotificationType(null);
        }
    }

    /**
     * Only the branch id is required; a missing profile id is passed on as null, and a missing
     * branch id ends silently with no fallback.
     */
    public final void handleLineUsersAdded(Intent intent) {
        String businessProfileId = null;
        String branchId = null;

        if (intent != null) {
            NotificationLinesDTO dto = GarveNexUtils.getNotificationDto(intent);

            if (dto != null) {
                businessProfileId = dto.getBpId();
                branchId = dto.getBranchId();
            } else {
                DataPayload dataPayloadExtra = intent.getParcelableExtra("DATA_PAYLOAD");

                if (dataPayloadExtra != null) {
                    businessProfileId = dataPayloadExtra.getBpId();
                    branchId = dataPayloadExtra.getBranchId();
                }
            }
        }

        if (branchId != null) {
            view.openQueueParticipants(branchId, businessProfileId);
        }
    }

    /**
     * Reads the chat_id extra; an empty or missing id, or a null intent, gets the immediate null
     * fallback.
     */
    public final void handleChat(Intent intent) {
        if (intent != null) {
            String chatId = intent.getStringExtra("chat_id");

            if (chatId != null && !chatId.isEmpty()) {
                view.openChat(chatId);
            } else {
                view.handleNotificationType(null);
            }
        } else {
            view.handleNotificationType(null);
        }
    }

    /****************************
     Friendship related
     ****************************/

    public final void acceptFriendship(String from) {
        // A null sender starts nothing and sends no callback. Success and error both report the
        // same action string to the view after the delay, so the view receives the same result
        // either way; the error path only adds a log line.
        if (from != null) {
            FriendRelation friendRequest = buildFriendRequest(from);
            AcceptFriendshipTask task = new AcceptFriendshipTask(friendRequest);
            task.setCallback(new RequestCallback() {
                @Override
                public void onSuccess(RequestError result) {
                    NotificationPresenter.dispatchFriendshipAction(NotificationPresenter.this, "ACCEPT_FRIENDSHIP");
                }

                @Override
                public void onError(RequestError error) {
                    Log.e("NotificationPresenter", error.getMessage());
                    NotificationPresenter.dispatchFriendshipAction(NotificationPresenter.this, "ACCEPT_FRIENDSHIP");
                }
            });
            task.execute();
        }
    }

    /**
     * Mirrors acceptFriendship with the reject task and the REJECT_FRIENDSHIP string.
     */
    public final void rejectFriendship(String from) {
        if (from != null) {
            FriendRelation friendRequest = buildFriendRequest(from);
            RejectFriendshipTask task = new RejectFriendshipTask(friendRequest);
            task.setCallback(new RequestCallback() {
                @Override
                public void onSuccess(RequestError result) {
                    NotificationPresenter.dispatchFriendshipAction(NotificationPresenter.this, "REJECT_FRIENDSHIP");
                }

                @Override
                public void onError(RequestError error) {
                    Log.e("NotificationPresenter", error.getMessage());
                    NotificationPresenter.dispatchFriendshipAction(NotificationPresenter.this, "REJECT_FRIENDSHIP");
                }
            });
            task.execute();
        }
    }

    /**
     * The request carries only a person holding the sender id; no other friend fields are set.
     */
    public final FriendRelation buildFriendRequest(String from) {
        FriendRelation friendRequest = new FriendRelation();
        Person person = new Person();
        person.setId(from);
        friendRequest.setFriend(person);
        return friendRequest;
    }

    /**
     * Static bridge used from the anonymous callbacks; it schedules the action string as a delayed
     * notification type.
     */
    public static void dispatchFriendshipAction(NotificationPresenter presenter, String action) {
        presenter.dispatchDelayed(action);
    }

    /**
     * Each call starts its own new thread and returns at once, so the caller is not blocked; two
     * deliveries scheduled close together have no guaranteed order.
     */
    public final void dispatchDelayed(String type) {
        new Thread(() -> deliverAfterDelay(type))
                .start();
    }

    /**
     * Parses the JSON content of the notification DTO extra for profile and branch ids, and opens
     * the coupon validation screen only when both are present.
     */
    public final void handleNotificationDto(Intent intent) {
        NotificationExtra dataPayload = intent.getParcelableExtra("notification_dto_key");
        String businessProfileId = null;
        String branchId = null;
        if (dataPayload != null) {
            String dataPayloadContent = dataPayload.getContent();
            Gson gson = new Gson();
            NotificationCouponDTO notificationCouponDTO = gson.fromJson(dataPayloadContent, NotificationCouponDTO.class);
            businessProfileId = notificationCouponDTO.getBpId();
            branchId = notificationCouponDTO.getBranchId();
        }
        if (branchId != null && businessProfileId != null) {
            openProfileNotification(branchId, businessProfileId);
        }
    }

    /**
     * If the sleep is interrupted, the trace is printed and delivery happens at once; the view
     * call itself still runs on this worker thread.
     */
    private void deliverAfterDelay(String type) {
        try {
            Thread.sleep(1000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        view.handleNotificationType(type);
    }

}
