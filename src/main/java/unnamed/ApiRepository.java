/*
 * Wraps each call of the user API either as an RxJava Observable or as a method that publishes its
 * result through the base repository's postEvent. Observable methods use Observable.create, so the
 * request is sent once for each subscription. A private worker enqueues the Retrofit call and maps
 * the status to a result object, tagged with the EventCodeResult's primary value on success and
 * its secondary value on failure. Callback-style methods map status codes the same way but hand
 * the result to postEvent, and some of them take raw success and error integers instead. Many
 * workers call the base onUnauthorized on 401, while others emit an item whose code is 401. On
 * success, several workers change the caller's objects in place: bookmark flags, ids and verified
 * flags.
 */
package unnamed;

import android.util.Log;

import com.garvenex.v2.GarveNexApplication;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Repository that calls the user API and turns the responses into result objects,
 * either emitted through observables or published through the base repository.
 */
public class ApiRepository extends BaseRepository {

    /**
     * The Retrofit service that every network request in this class is sent through. It is
     * assigned once in the constructor and never replaced.
     */
    public final UserApi api;

    /**
     * Only stores the service. No request is sent until a public method runs or a returned
     * observable is subscribed.
     */
    public ApiRepository(UserApi api) {
        this.api = api;
    }

    /**
     * Sends the new email. On 201 the address is first written to the app preferences and then an
     * empty success item is emitted, so the locally stored email changes only after the server
     * accepts it. Any other status emits the parsed error body with the secondary code. A
     * transport failure goes to onError.
     */
    private void updateEmail(EmailDto email, EventCodeResult codeResult, ObservableEmitter<ItemDetails> emitter) {
          api.updateEmail(email).enqueue(new Callback<AuthResponse>() {
              @Override
              public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                  if (response.code() == HttpURLConnection.HTTP_CREATED) {
                      AppPreferences.INSTANCE.setUserEmail(email.getEmail());
                      ItemDetails details = ResponseFactory.getInstance().buildEmptyPagedResponse(codeResult.getPrimaryValue());
                      emitter.onNext(details);
                  } else {
                      ItemDetails details = ResponseFactory.getInstance().buildErrorPagedResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue());
                      emitter.onNext(details);
                  }
              }

              @Override
              public void onFailure(Call<AuthResponse> call, Throwable throwable) {
                  emitter.onError(throwable);
              }
          });
    }

    /**
     * Saves the invitation email list under the session's instance id. On 201 the request's own email DTOs
     * are echoed back as the success payload, not data read from the response body.
     */
    private void addEmails(EmailListResponse emailsRequest, EventCodeResult codeResult, ObservableEmitter<ItemDetails> emitter) {
        // The session's instance id is read when the request is built, so it reflects the session
        // state at subscription time, not at the time the observable was created.
        api.updateInvitation(Session.INSTANCE.getFirebaseInstanceId(), emailsRequest).enqueue(new Callback<AuthResponse>() {
            @Override
            public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                if (response.code() == HttpURLConnection.HTTP_CREATED) {
                    ItemDetails details = ResponseFactory.getInstance().buildSuggestionsPagedResponse(emailsRequest.getEmailDTOs(), codeResult.getPrimaryValue());
                    emitter.onNext(details);
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    // On 401 nothing is emitted. The stream still reaches onComplete below, so the
                    // subscriber sees completion with no item after onUnauthorized has run.
                    onUnauthorized();
                } else {
                    ItemDetails details = ResponseFactory.getInstance().buildErrorPagedResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue());
                    emitter.onNext(details);
                }
                emitter.onComplete();
            }
            @Override
            public void onFailure(Call<AuthResponse> call, Throwable throwable) {
                // A transport failure becomes a message item carrying the secondary code and then
                // completes, instead of reaching onError. Subscribers therefore tell this case
                // apart by the code alone.
                ItemDetails details = ResponseFactory.getInstance().buildPagedMessageResponse(getErrorMessage(throwable), codeResult.getSecondaryValue());
                emitter.onNext(details);
                emitter.onComplete();
            }
        });
    }

    /**
     * Bookmarks a place by its id. A 201 marks the caller's Place3 itself as bookmarked and stamps
     * its creation time, so any screen holding that same object sees the change even before the
     * emitted item arrives. Other statuses emit the parsed error. A transport failure ends with
     * onError.
     */
    private void bookmarkItem(Place3 place, EventCodeResult codeResult, ObservableEmitter<ItemDetails> emitter) {
        api.saveSavedPlace(place.getId()).enqueue(new Callback<ItemResponse>() {
            @Override
            public void onResponse(Call<ItemResponse> call, Response<ItemResponse> response) {
                if (response.code() == HttpURLConnection.HTTP_CREATED) {
                    place.setBookMark(true);
                    // The creation time is the device clock in epoch milliseconds at the moment
                    // the response arrives, not a time taken from the server response.
                    place.setCreation(System.currentTimeMillis());
                    ItemDetails details = ResponseFactory.getInstance().buildUserPagedResponse(place, codeResult.getPrimaryValue());
                    emitter.onNext(details);
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    onUnauthorized();
                } else {
                    ItemDetails details = ResponseFactory.getInstance().buildErrorPagedResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue());
                    emitter.onNext(details);
                }
                emitter.onComplete();
            }

            @Override
            public void onFailure(Call<ItemResponse> call, Throwable throwable) {
                // Unlike addEmails and savePreferences, a transport failure here ends the stream
                // through onError rather than through an error item.
                emitter.onError(throwable);
            }
        });
    }

    /**
     * The request is built before the call, so the same object is both sent and read back on 201.
     * The DTO that gets emitted is therefore the one the server accepted.
     */
    private void savePreferences(MyPreferencesDto preferences, EventCodeResult codeResult, ObservableEmitter<ItemDetails> emitter) {
        final UserAccountRequest request = buildPreferencesRequest(preferences);
        api.updateUserAccount(Session.INSTANCE.getFirebaseInstanceId(), request).enqueue(new Callback<AuthResponse>() {
            @Override
            public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                if (response.code() == HttpURLConnection.HTTP_CREATED) {
                    ItemDetails details = ResponseFactory.getInstance().buildStatusResponse(request.getMyPreferencesDTO(), codeResult.getPrimaryValue());
                    emitter.onNext(details);
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    onUnauthorized();
                } else {
                    ItemDetails details = ResponseFactory.getInstance().buildErrorPagedResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue());
                    emitter.onNext(details);
                }
                emitter.onComplete();
            }

            @Override
            public void onFailure(Call<AuthResponse> call, Throwable throwable) {
                // A transport failure is turned into a message item with the secondary code and
                // the stream completes normally, so onError is never used by this callback.
                emitter.onNext(ResponseFactory.getInstance().buildPagedMessageResponse(getErrorMessage(throwable), codeResult.getSecondaryValue()));
                emitter.onComplete();
            }
        });
    }

    /**
     * Checks the token through the email-check endpoint and builds the ItemDetails directly
     * instead of through the factory. Example: a 201 whose body reports the token as not valid
     * gives active=false with the primary code. A 400 gives active=false, the server's message and
     * the secondary code. The active flag therefore does not by itself separate success from
     * failure; the code does.
     */
    private void validateToken(String token, EventCodeResult codeResult, ObservableEmitter<ItemDetails> emitter) {
        api.checkEmail(new EmailCheckRequest(token)).enqueue(new Callback<EmailCheckResponse>() {
            @Override
            public void onResponse(Call<EmailCheckResponse> call, Response<EmailCheckResponse> response) {
                final ItemDetails details = new ItemDetails();
                if (response.code() == HttpURLConnection.HTTP_CREATED) {
                    // On 201 the body is dereferenced without a null check, so the endpoint is
                    // expected to return a body with that status.
                    details.active = response.body().isValid();
                    details.setCode(codeResult.getPrimaryValue());
                    emitter.onNext(details);
                } else {
                    // The error text is taken from the parsed error body's message, not from the
                    // HTTP status line.
                    details.setMessage(parseEmptyResponse(response.errorBody()).getMessage());
                    details.active = false;
                    details.setCode(codeResult.getSecondaryValue());
                    emitter.onNext(details);
                }
                emitter.onComplete();
            }
            @Override
            public void onFailure(Call<EmailCheckResponse> call, Throwable throwable) {
                emitter.onError(throwable);
            }
        });
    }

    /**
     * Sends the privacy settings under the session's instance id. On 201 the DTO held by the built request
     * is echoed back, not the response body.
     */
    private void loadPrivacySettings(PrivacySettings2 privacySettings, EventCodeResult codeResult, ObservableEmitter<ItemDetails> emitter) {
        final UserPrivacyDto request = buildPrivacyRequest(privacySettings);
        api.updateUserContact(Session.INSTANCE.getFirebaseInstanceId(), request).enqueue(new Callback<AuthResponse>() {
            // Retrofit calls exactly one of onFailure and onResponse for each enqueued call, so
            // the order in which they are declared has no effect.
            @Override
            public void onFailure(Call<AuthResponse> call, Throwable throwable) {
                emitter.onError(throwable);
            }
            @Override
            public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                if (response.code() == HttpURLConnection.HTTP_CREATED) {
                    // The settings that get emitted are those held by the request built above, so
                    // subscribers receive what was sent, tagged with the primary code.
                    emitter.onNext(ResponseFactory.getInstance().buildSettingsResponse(request.getPrivacySettingsDTO(), codeResult.getPrimaryValue()));
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    onUnauthorized();
                } else {
                    emitter.onNext(ResponseFactory.getInstance().buildErrorPagedResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue()));
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * The request id is the user token from GarveNexUtils, not the instance id used in the call
     * headers; the two come from different sources.
     */
    public final UserAccountRequest buildPreferencesRequest(MyPreferencesDto preferences) {
        UserAccountRequest request = new UserAccountRequest();
        request.setId(GarveNexUtils.getUserToken());
        request.setMyPreferencesDTO(preferences);
        return request;
    }

    /**
     * Wraps the settings in a UserPrivacyDto and sets its id from the same user-token source that
     * buildPreferencesRequest uses. loadPrivacySettings sends this object and reads the settings
     * DTO back from it on success.
     */
    public final UserPrivacyDto buildPrivacyRequest(PrivacySettings2 privacySettings) {
        final UserPrivacyDto request = new UserPrivacyDto(privacySettings);
        request.setId(GarveNexUtils.getUserToken());
        return request;
    }

    /**
     * Registers the user. On 201 the account id assigned by the server is copied into the caller's
     * register DTO, and the whole response is then saved as the session, so later reads of the
     * session see the new account. The emitted item is empty and carries only the primary code.
     * Other statuses emit the parsed error, and transport failures go to onError.
     */
    private void registerUser(RegisterRequest registerRequest, EventCodeResult codeResult, ObservableEmitter<ItemDetails> emitter) {
        api.updateUserDetails(registerRequest).enqueue(new Callback<AuthResponse>() {
            @Override
            public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                if (response.code() == HttpURLConnection.HTTP_CREATED) {
                    // This dereferences both the body and its account DTO, so a 201 without them
                    // would throw inside the callback rather than emit anything.
                    registerRequest.getUserRegisterDTO().setId(response.body().getAccountDTO().getId());
                    SessionUtils.saveSession(response.body());
                    emitter.onNext(ResponseFactory.getInstance().buildEmptyPagedResponse(codeResult.getPrimaryValue()));
                } else {
                    emitter.onNext(ResponseFactory.getInstance().buildErrorPagedResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue()));
                }
            }
            @Override
            public void onFailure(Call<AuthResponse> call, Throwable throwable) {
                emitter.onError(throwable);
            }
        });
    }

    /**
     * Status codes are sorted by handleCreatedResponse into success (201), unauthorized (401) and
     * error callbacks. Each callback emits exactly one item and completes.
     */
    private void fetchPhones(UserInfoRequest phonesRequest, EventCodeResult codeResult, ObservableEmitter<ItemDetails> emitter) {
        api.updateUserInfo(Session.INSTANCE.getFirebaseInstanceId(), phonesRequest).enqueue(new Callback<AuthResponse>() {
            @Override
            public void onFailure(Call<AuthResponse> call, Throwable throwable) {
                // A transport failure is tagged with the error code, so subscribers that tell
                // outcomes apart by code treat it as a failure carrying a message.
                final ItemDetails details = ResponseFactory.getInstance().buildPagedMessageResponse(getErrorMessage(throwable), codeResult.getSecondaryValue());
                emitter.onNext(details);
                emitter.onComplete();
            }

            @Override
            public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                handleCreatedResponse(response.code(), new ResponseCallback() {
                    @Override
                    public void onSuccess() {
                        // Success echoes the request's own phone DTOs. Nothing from the response
                        // body reaches the subscriber.
                        emitter.onNext(ResponseFactory.getInstance().buildPersonListPagedResponse(phonesRequest.getPhoneDTOs(), codeResult.getPrimaryValue()));
                        emitter.onComplete();
                    }
                    @Override
                    public void onUnauthorized() {
                        // This is the callback's own onUnauthorized, not the repository's. A 401
                        // here emits the parsed error item and completes without running the
                        // repository's unauthorized handling, unlike addEmails or bookmarkItem.
                        emitter.onNext(ResponseFactory.getInstance().buildErrorPagedResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue()));
                        emitter.onComplete();
                    }
                    @Override
                    public void onError() {
                        emitter.onNext(ResponseFactory.getInstance().buildErrorPagedResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue()));
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    /**
     * Removes the user's own review of a place. The call takes the place id, the id of the review
     * held on the place and the session instance id, and only 204 counts as success. The place
     * must carry a review with an id, because both are read before the request is made. Success
     * wraps that same review object with the primary code.
     */
    private void deleteReview(Place3 place, EventCodeResult codeResult, ObservableEmitter<ItemDetails> emitter) {
        api.addPlaceReview(place.getId(), place.getMyReviewDTO().getId(), Session.INSTANCE.getFirebaseInstanceId()).enqueue(new Callback<Object>() {
            @Override
            public void onFailure(Call<Object> call, Throwable throwable) {
                emitter.onError(throwable);
            }
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                    final ItemDetails details = ResponseFactory.getInstance().buildNotificationResponse(place.getMyReviewDTO(), codeResult.getPrimaryValue());
                    emitter.onNext(details);
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    onUnauthorized();
                } else {
                    emitter.onNext(ResponseFactory.getInstance().buildErrorPagedResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue()));
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * Sends the person under the session's instance id. On 201 the user returned in the body is attached
     * to an empty success item.
     */
    private void fetchUser(Person person, EventCodeResult codeResult, ObservableEmitter<ItemDetails> emitter) {
        api.updateUser(Session.INSTANCE.getFirebaseInstanceId(), person).enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                if (response.code() == HttpURLConnection.HTTP_CREATED) {
                    final ItemDetails details = ResponseFactory.getInstance().buildEmptyPagedResponse(codeResult.getPrimaryValue());
                    // owner is filled from the user DTO in the response body, so subscribers get
                    // the server's copy of the user rather than the person that was sent.
                    details.owner = response.body().getUserDTO();
                    emitter.onNext(details);
                } else {
                    emitter.onNext(ResponseFactory.getInstance().buildErrorPagedResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue()));
                }
            }
            @Override
            public void onFailure(Call<UserResponse> call, Throwable throwable) {
                emitter.onError(throwable);
            }
        });
    }

    /**
     * Reads the signed-in user. Success here is 200, whereas the update calls in this class expect
     * 201. Any status other than 200 and 401 emits only the message text from the error body, not
     * the whole parsed error object.
     */
    private void fetchCurrentUser(EventCodeResult codeResult, ObservableEmitter<ItemDetails> emitter) {
        api.getCurrentUser().enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    final UserResponse body = response.body();
                    final ItemDetails details = ResponseFactory.getInstance().buildUserDtoResponse(body, codeResult.getPrimaryValue());
                    emitter.onNext(details);
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    // On 401 the repository's unauthorized handling runs and a generic error
                    // message is still emitted. Unlike several other workers, this gives the
                    // subscriber exactly one item before completion.
                    onUnauthorized();
                    final ItemDetails details = ResponseFactory.getInstance().buildPagedMessageResponse(GarveNexApplication.genericErrorMessage, codeResult.getSecondaryValue());
                    emitter.onNext(details);
                } else {
                    final ItemDetails details = ResponseFactory.getInstance().buildPagedMessageResponse(
                            parseEmptyResponse(response.errorBody()).getMessage(), codeResult.getSecondaryValue());
                    emitter.onNext(details);
                }
                emitter.onComplete();
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable throwable) {
                emitter.onError(throwable);
            }
        });
    }

    /**
     * Save/update profile to server storage.
     * @param person the user profile item
     */
    private void saveItem(Person person, EventCodeResult codeResult, ObservableEmitter<ItemDetails> emitter) {
        api.updateUserProfile(person).enqueue(new Callback<AuthResponse>() {
            @Override
            public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                if (response.code() == HttpURLConnection.HTTP_CREATED) {
                    final ItemDetails details = ResponseFactory.getInstance().buildEmptyPagedResponse(codeResult.getPrimaryValue());
                    // owner is the person that was sent, not data from the response. The emitted
                    // profile is therefore the caller's own object, whatever the server stored.
                    details.owner = person;
                    emitter.onNext(details);
                } else {
                    final ItemDetails details1 = ResponseFactory.getInstance().buildErrorPagedResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue());
                    emitter.onNext(details1);
                }
            }

            @Override
            public void onFailure(Call<AuthResponse> call, Throwable throwable) {
                emitter.onError(throwable);
            }
        });
    }

    /**
     * Lists a place's reviews by place id. On 200 the whole body is wrapped through
     * buildReviewResponse, the same builder updateReview uses for its 201 body. A 401 completes
     * without an item, and transport failures go to onError.
     */
    private void fetchReviews(Place3 place, EventCodeResult codeResult, ObservableEmitter<ItemDetails> emitter) {
        api.getPlaceReview(place.getId()).enqueue(new Callback<ReviewResponse>() {
            @Override
            public void onFailure(Call<ReviewResponse> call, Throwable throwable) {
                emitter.onError(throwable);
            }

            @Override
            public void onResponse(Call<ReviewResponse> call, Response<ReviewResponse> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    final ItemDetails details = ResponseFactory.getInstance().buildReviewResponse(response.body(), codeResult.getPrimaryValue());
                    emitter.onNext(details);

                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    onUnauthorized();
                } else {
                    emitter.onNext(ResponseFactory.getInstance().buildErrorPagedResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue()));
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * Before either request is made, the caller's registration DTO is mutated: its FCM token is
     * set to the session instance id and it is given the device info. Both fields only matter for
     * the path that sends the whole DTO. The verified flag chooses the endpoint.
     */
    private void verifyEmail(DeviceRegistrationDTO deviceRegistration, Boolean verified, ObservableEmitter<ItemDetails> emitter, EventCodeResult codeResult, InstanceDTO instanceDto) {
        deviceRegistration.setFcmToken(Session.INSTANCE.getFirebaseInstanceId());
        deviceRegistration.setInstanceDTO(instanceDto);
        // When verified is true, only the email object goes to verifyEmailFromProfile. When it is
        // false, the whole registration goes to sendEmailVerification. Because verified is a boxed
        // Boolean, unboxing it here throws if it is null.
        final Call<AuthResponse> call = verified? api.verifyEmailFromProfile(deviceRegistration.getEmail()) : api.sendEmailVerification(deviceRegistration);
        call.enqueue(new Callback<AuthResponse>() {
            @Override
            public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                if (response.code() == HttpURLConnection.HTTP_CREATED) {
                    // Only the full-registration path saves the user returned in the body. In both
                    // paths the registration's email object is then marked verified in place.
                    if (!verified) SessionUtils.saveUser(response.body());
                    deviceRegistration.getEmail().setVerified(true);
                    // The single verified email is wrapped in a one-element raw list because
                    // buildSuggestionsPagedResponse takes a list, the same one addEmails passes
                    // its email DTOs to.
                    final List emails = new ArrayList();
                    emails.add(deviceRegistration.getEmail());
                    final ItemDetails details = ResponseFactory.getInstance().buildSuggestionsPagedResponse(emails, codeResult.getPrimaryValue());
                    emitter.onNext(details);
                } else {
                    emitter.onNext(ResponseFactory.getInstance().buildErrorPagedResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue()));
                }
            }
            @Override
            public void onFailure(Call<AuthResponse> call, Throwable throwable) {
                emitter.onError(throwable);
            }
        });
    }

    private void verifyEmailAfterFcm(DeviceRegistrationDTO deviceRegistration, Boolean verified, EventCodeResult codeResult, ObservableEmitter<ItemDetails> emitter) {
        // Fetches the device info first and only then runs verifyEmail with it, so the email
        // request waits for that lookup. Subscribing and observing both happen on the io
        // scheduler, so verifyEmail and its enqueue start on an io thread. If the lookup fails,
        // the error is forwarded to the outer emitter through emitter::onError and no verification
        // request is sent.
        GarveNexUtils.getDeviceInfoObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(instanceDto -> {
                    verifyEmail(deviceRegistration, verified, emitter, codeResult, instanceDto);
                }, emitter::onError);
    }

    /**
     * Pages the getLikedByMe endpoint using the query's limit and page. A 200 emits the list built
     * from the body. A 401 runs the unauthorized handling and completes with no item.
     */
    private void fetchTrendingItems(QueryParams queryParams, EventCodeResult codeResult, ObservableEmitter<ApiResponse2> emitter) {
        api.getLikedByMe(queryParams.getLimit(), queryParams.getPage()).enqueue(new Callback<LikeResponse>() {
            @Override
            public void onFailure(Call<LikeResponse> call, Throwable throwable) {
                emitter.onError(throwable);
            }

            @Override
            public void onResponse(Call<LikeResponse> call, Response<LikeResponse> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    final ApiResponse2 apiResponse = ResponseFactory
                            .getInstance().buildLikeListResponse(response.body(), codeResult.getPrimaryValue());
                    emitter.onNext(apiResponse);
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    onUnauthorized();
                } else {
                    // Any other status is reported twice, both times with the secondary code: once
                    // through reportError as a message posted to base-repository listeners, and
                    // once as a text-list item emitted to this subscriber.
                    reportError(ApiRepository.this, parseEmptyResponse(response.errorBody()).getMessage(), codeResult.getSecondaryValue());
                    final ApiResponse2 errorResponse = ResponseFactory
                            .getInstance().buildTextListResponse(parseEmptyResponse(response.errorBody()).getMessage(), codeResult.getSecondaryValue());
                    emitter.onNext(errorResponse);
                }
                emitter.onComplete();

            }
        });
    }

    /**
     * Follows the same flow as fetchTrendingItems, including the double error report, but against
     * the getLikedMe endpoint with the same limit and page.
     */
    private void fetchPagedResults(QueryParams queryParams, EventCodeResult codeResult, ObservableEmitter<ApiResponse2> emitter) {
        api.getLikedMe(queryParams.getLimit(), queryParams.getPage()).enqueue(new Callback<LikeResponse>() {
            @Override
            public void onFailure(Call<LikeResponse> call, Throwable throwable) {
                emitter.onError(throwable);
            }

            @Override
            public void onResponse(Call<LikeResponse> call, Response<LikeResponse> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    final ApiResponse2 apiResponse = ResponseFactory
                            .getInstance().buildLikeListResponse(response.body(), codeResult.getPrimaryValue());
                    emitter.onNext(apiResponse);
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    onUnauthorized();
                } else {
                    reportError(ApiRepository.this, parseEmptyResponse(response.errorBody()).getMessage(), codeResult.getSecondaryValue());
                    final ApiResponse2 errorResponse = ResponseFactory
                            .getInstance().buildTextListResponse(parseEmptyResponse(response.errorBody()).getMessage(), codeResult.getSecondaryValue());
                    emitter.onNext(errorResponse);
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * Verifies the registration's phone. On 201 that phone object is marked verified in place and
     * emitted as a one-element list through buildPersonListPagedResponse, the same builder
     * fetchPhones uses for its phone list. A 401 completes without an item.
     */
    private void verifyPhone(DeviceRegistrationDTO deviceRegistration, EventCodeResult codeResult, ObservableEmitter<ItemDetails> emitter) {
        api.verifyPhone(deviceRegistration.getPhone()).enqueue(new Callback<AuthResponse>() {
            @Override
            public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                if (response.code() == HttpURLConnection.HTTP_CREATED){
                    deviceRegistration.getPhone().setVerified(true);
                    final List phones = new ArrayList();
                    phones.add(deviceRegistration.getPhone());
                    final ItemDetails details = ResponseFactory.getInstance()
                            .buildPersonListPagedResponse(phones, codeResult.getPrimaryValue());
                    emitter.onNext(details);
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    onUnauthorized();
                } else {
                    emitter.onNext(ResponseFactory.getInstance().buildErrorPagedResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue()));
                }
                emitter.onComplete();
            }
            @Override
            public void onFailure(Call<AuthResponse> call, Throwable throwable) {
                emitter.onError(throwable);
            }
        });
    }

    /**
     * Fetches the questions for the given poll id.
     *
     * @param pollId the poll id
     * @param codeResult response code object
     * @param emitter callback to handle response
     */
    private void fetchQuestions(String pollId, QueryParams queryParams, EventCodeResult codeResult, ObservableEmitter<ItemDetails> emitter) {
        api.getPollQuestions(pollId, queryParams.getLimit(), queryParams.getPage()).enqueue(new Callback<ApiResponse<QuestionsPage>>() {
            @Override
            public void onResponse(Call<ApiResponse<QuestionsPage>> call, Response<ApiResponse<QuestionsPage>> response) {
                final ItemDetails details = new ItemDetails();
                // The item is built directly. An OK status sets the primary code even when the
                // body or its entity is missing, in which case links is left as the new
                // ItemDetails has it.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    details.setCode(codeResult.getPrimaryValue());
                    if (response.body() != null && response.body().getEntity() != null) {
                        details.links = response.body().getEntity().getQuestions();
                    }
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    // A 401 is reported as the literal code 401 together with the parsed body, and
                    // the repository's onUnauthorized is not called. Subscribers therefore need to
                    // check for 401 themselves.
                    details.setCode(HttpURLConnection.HTTP_UNAUTHORIZED);
                    details.setBodyResponse(parseEmptyResponse(response.errorBody()));
                } else {
                    details.setCode(codeResult.getSecondaryValue());
                    details.setMessage(parseEmptyResponse(response.errorBody()).getMessage());
                }
                emitter.onNext(details);
                emitter.onComplete();
            }

            @Override
            public void onFailure(Call<ApiResponse<QuestionsPage>> call, Throwable throwable) {
                emitter.onError(throwable);
            }
        });
    }

    /**
     * Uses the same endpoint as loadPictures. Here the result is emitted to the subscriber, and a
     * failing status is also posted to base listeners through reportError, with the message parsed
     * once for each report.
     */
    private void fetchEntityItems(Person person, QueryParams queryParams, EventCodeResult codeResult, ObservableEmitter<ItemDetails> emitter) {
        api.getPictures(person.getId(), queryParams.getLimit(), queryParams.getPage()).enqueue(new Callback<PictureListResponse>() {
            @Override
            public void onFailure(Call<PictureListResponse> call, Throwable throwable) {
                emitter.onError(throwable);
            }
            @Override
            public void onResponse(Call<PictureListResponse> call, Response<PictureListResponse> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    final ItemDetails details = ResponseFactory.getInstance().buildPictureListResponse(response.body(), codeResult.getPrimaryValue());
                    emitter.onNext(details);
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    onUnauthorized();
                } else {
                    reportError(ApiRepository.this, parseEmptyResponse(response.errorBody()).getMessage(), codeResult.getSecondaryValue());
                    final ItemDetails details = ResponseFactory.getInstance()
                            .buildPagedMessageResponse(parseEmptyResponse(response.errorBody()).getMessage(), codeResult.getSecondaryValue());
                    emitter.onNext(details);
                }
                emitter.onComplete();
            }
        });
    }

    private void fetchContent(Person person, QueryParams queryParams, EventCodeResult codeResult, ObservableEmitter<ItemSelectionState> emitter) {
        api.getUserPictures(person.getId(), queryParams.getLimit(), queryParams.getPage()).enqueue(new Callback<ContentListDto>() {
            @Override
            public void onResponse(Call<ContentListDto> call, Response<ContentListDto> response) {
                // A single state object is filled according to the status. Every response, whether
                // success, 401 or error, is then both posted to base listeners and emitted, so
                // code listening both ways receives it twice.
                final ItemSelectionState details = new ItemSelectionState();
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    final ContentListDto listDto = response.body();
                    details.setCode(codeResult.getPrimaryValue());
                    // The body is dereferenced without a null check, so a 200 without a body would
                    // throw inside the callback before anything is posted.
                    details.setItems(listDto.getContentDTOS());
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    // On 401 a state with no code set is still published and emitted after
                    // onUnauthorized.
                    onUnauthorized();
                } else {
                    details.setCode(codeResult.getSecondaryValue());
                    details.setMessage(parseEmptyResponse(response.errorBody()).getMessage());
                }
                postEvent(details);
                emitter.onNext(details);
                emitter.onComplete();
            }
            @Override
            public void onFailure(Call<ContentListDto> call, Throwable throwable) {
                emitter.onError(throwable);
            }
        });
    }

    /**
     * Loads a public profile by user id. A transport failure emits a message item with the
     * secondary code instead of calling onError. A 401 carries only the code 401, with no body or
     * message. Other errors carry the parsed message and the secondary code.
     */
    private void fetchEntity(String userId, EventCodeResult codeResult, ObservableEmitter<ItemDetails> emiter) {
        api.getPublicProfile(userId).enqueue(new Callback<ApiResponse<Person>>() {
            @Override
            public void onFailure(Call<ApiResponse<Person>> call, Throwable throwable) {
               emiter.onNext(ResponseFactory.getInstance().buildPagedMessageResponse(getErrorMessage(throwable), codeResult.getSecondaryValue()));
               emiter.onComplete();

            }
            @Override
            public void onResponse(Call<ApiResponse<Person>> call, Response<ApiResponse<Person>> response) {
                final ItemDetails details = new ItemDetails();
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    // The person comes from the body's entity. The ItemDetails is built directly
                    // rather than through the factory, as fetchQuestions does.
                    details.owner = response.body().getEntity();
                    details.setCode(codeResult.getPrimaryValue());

                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    details.setCode(HttpURLConnection.HTTP_UNAUTHORIZED);
                } else {
                    details.setMessage(parseEmptyResponse(response.errorBody()).getMessage());
                    details.setCode(codeResult.getSecondaryValue());
                }
                emiter.onNext(details);
                emiter.onComplete();
            }
        });
    }

    /**
     * Removes a bookmark by place id, and only 204 counts as success. This mirrors bookmarkItem,
     * which sets the flag on 201.
     */
    private void deleteBookmark(Place3 item, EventCodeResult codeResult, ObservableEmitter<ItemDetails> emitter) {
        api.deleteSavedPlace(item.getId()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                    // The caller's item is unflagged in place before it is wrapped, so both the
                    // emitted item and any other holder of the same Place3 see it as not
                    // bookmarked.
                    item.setBookMark(false);
                    emitter.onNext(ResponseFactory.getInstance().buildUserPagedResponse(item, codeResult.getPrimaryValue()));
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    onUnauthorized();
                } else {
                    emitter.onNext(ResponseFactory.getInstance().buildErrorPagedResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue()));
                }
                emitter.onComplete();
            }

            @Override
            public void onFailure(Call<Object> call, Throwable throwable) {
                emitter.onError(throwable);
            }
        });
    }

    /**
     * The raw list is walked and each element is cast to ProfilePicture. Any other element type
     * throws ClassCastException before a request is made, and Observable.create delivers that to
     * the subscriber as onError. deletePictures' typed parameter ensures the cast succeeds.
     */
    private void updateIds(List pictures, EventCodeResult codeResult, ObservableEmitter<ItemDetails> emitter) {
        final List<String> ids = new ArrayList();
        for (Object item : pictures) {
            final ProfilePicture picture = (ProfilePicture) item;
            // Only the server ids are sent, in list order. For example, two pictures whose server
            // ids are p1 and p2 send the list [p1, p2].
            ids.add(picture.getServerId());
        }
        api.deletePictures(ids).enqueue(new Callback<Object>() {
            @Override
            public void onFailure(Call<Object> call, Throwable throwable) {
                emitter.onError(throwable);
            }

            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Both branches wrap the same original pictures list. Only the code tells 201
                // success from failure, so a subscriber has to branch on the code rather than on
                // the contents.
                if (response.code() == HttpURLConnection.HTTP_CREATED) {
                    final ItemDetails details = ResponseFactory.getInstance().buildCategoryPagedResponse(pictures, codeResult.getPrimaryValue());
                    emitter.onNext(details);
                } else {
                    final ItemDetails details = ResponseFactory.getInstance().buildCategoryPagedResponse(pictures, codeResult.getSecondaryValue());
                    emitter.onNext(details);
                }
            }
        });
    }

    /**
     * Searches tags by text and category, with paging. A 200 puts the body's tag list in the
     * container. A 401 sets the code 401 and the parsed body. Other statuses set only the
     * secondary code, with no message and no items.
     */
    private void fetchTags(String text, String category, QueryParams queryParams, EventCodeResult codeResult, ObservableEmitter<ResultListContainer> emitter) {
        api.searchTags(text, category, queryParams.getLimit(), queryParams.getPage()).enqueue(new Callback<TagListResponse>() {
            @Override
            public void onResponse(Call<TagListResponse> call, Response<TagListResponse> response) {
                final ResultListContainer container = new ResultListContainer();
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    container.setCode(codeResult.getPrimaryValue());
                    container.setItems(response.body().getTagDTOList());
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    container.setCode(HttpURLConnection.HTTP_UNAUTHORIZED);
                    container.setBodyResponse(parseEmptyResponse(response.errorBody()));
                } else {
                    container.setCode(codeResult.getSecondaryValue());
                }
                emitter.onNext(container);
                emitter.onComplete();
            }

            @Override
            public void onFailure(Call<TagListResponse> call, Throwable throwable) {
                emitter.onError(throwable);
            }
        });
    }

    /**
     * Pages the followed users. A 200 emits the list built through buildFollowersResponse. A 401
     * completes with no item. Other statuses are reported through reportError and also emitted as
     * a follow-message item, both with the secondary code.
     */
    private void fetchPagedList(QueryParams queryParams, EventCodeResult codeResult, ObservableEmitter<ItemsModel> emitter) {
        api.getFollowedUsers(queryParams.getLimit(), queryParams.getPage()).enqueue(new Callback<FollowListResponse>() {
            @Override
            public void onFailure(Call<FollowListResponse> call, Throwable throwable) {
                emitter.onError(throwable);
            }

            @Override
            public void onResponse(Call<FollowListResponse> call, Response<FollowListResponse> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    final ItemsModel apiResponse = ResponseFactory
                            .getInstance().buildFollowersResponse(response.body(), codeResult.getPrimaryValue());
                    emitter.onNext(apiResponse);
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    onUnauthorized();
                } else {
                    reportError(ApiRepository.this, parseEmptyResponse(response.errorBody()).getMessage(), codeResult.getSecondaryValue());
                    final ItemsModel errorResponse = ResponseFactory
                            .getInstance().buildFollowMessageResponse(parseEmptyResponse(response.errorBody()).getMessage(), codeResult.getSecondaryValue());
                    emitter.onNext(errorResponse);
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * Forwards to the given repository's emitError. The callbacks here pass ApiRepository.this, so
     * the message reaches that repository's base listeners, not an observable subscriber.
     */
    public static void reportError(ApiRepository repository, String message, int code) {
        repository.emitError(message, code);
    }

    /**
     * Uses the same flow and builders as fetchPagedList, including the double error report, but
     * pages the getFollowers endpoint.
     */
    private void fetchPagedFeed(QueryParams queryParams, EventCodeResult codeResult, ObservableEmitter<ItemsModel> emitter) {
        api.getFollowers(queryParams.getLimit(), queryParams.getPage()).enqueue(new Callback<FollowListResponse>() {
            @Override
            public void onFailure(Call<FollowListResponse> call, Throwable throwable) {
                emitter.onError(throwable);
            }

            @Override
            public void onResponse(Call<FollowListResponse> call, Response<FollowListResponse> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    final ItemsModel apiResponse = ResponseFactory
                            .getInstance().buildFollowersResponse(response.body(), codeResult.getPrimaryValue());
                    emitter.onNext(apiResponse);
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    onUnauthorized();
                } else {
                    reportError(ApiRepository.this, parseEmptyResponse(response.errorBody()).getMessage(), codeResult.getSecondaryValue());
                    final ItemsModel errorResponse = ResponseFactory
                            .getInstance().buildFollowMessageResponse(parseEmptyResponse(response.errorBody()).getMessage(), codeResult.getSecondaryValue());
                    emitter.onNext(errorResponse);
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * Reads the industry list without paging. On 200 the list is stored in items, whereas
     * fetchQuestions uses links. A 401 is passed on as code 401 with the parsed body. Other
     * statuses carry only the secondary code.
     */
    private void fetchIndustries(EventCodeResult codeResult, ObservableEmitter<ItemDetails> emitter) {
        api.getIndustries().enqueue(new Callback<IndustryListDto>() {
            @Override
            public void onResponse(Call<IndustryListDto> call, Response<IndustryListDto> response) {
                final ItemDetails details = new ItemDetails();
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    details.setCode(codeResult.getPrimaryValue());
                    details.items = response.body().getIndustryDTOS();
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    details.setCode(HttpURLConnection.HTTP_UNAUTHORIZED);
                    details.setBodyResponse(parseEmptyResponse(response.errorBody()));
                } else {
                    details.setCode(codeResult.getSecondaryValue());
                }
                emitter.onNext(details);
                emitter.onComplete();
            }

            @Override
            public void onFailure(Call<IndustryListDto> call, Throwable throwable) {
                emitter.onError(throwable);
            }
        });
    }

    /**
     * Pages another user's pictures by user id. Unlike fetchContent, nothing is posted to base
     * listeners, and a 401 is reported as the code 401 with the parsed body rather than by calling
     * onUnauthorized.
     */
    private void fetchContentList(String userId, QueryParams queryParams, EventCodeResult codeResult, ObservableEmitter<ItemSelectionState> emitter) {
        api.getOtherPictures(userId, queryParams.getLimit(), queryParams.getPage()).enqueue(new Callback<OtherPicturesResponse>() {
            @Override
            public void onResponse(Call<OtherPicturesResponse> call, Response<OtherPicturesResponse> response) {
                final ItemSelectionState contentModel = new ItemSelectionState();
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    contentModel.setCode(codeResult.getPrimaryValue());
                    final OtherPicturesResponse contentResponse = response.body();
                    contentModel.setItems(contentResponse.getContentDTOS());
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    contentModel.setCode(HttpURLConnection.HTTP_UNAUTHORIZED);
                    contentModel.setBodyResponse(parseEmptyResponse(response.errorBody()));
                } else {
                    contentModel.setCode(codeResult.getSecondaryValue());
                }
                emitter.onNext(contentModel);
                emitter.onComplete();
            }

            @Override
            public void onFailure(Call<OtherPicturesResponse> call, Throwable throwable) {
                emitter.onError(throwable);
            }
        });
    }

    /**
     * Requests an email code through sendEmailCode and emits the outcome; requestEmailCode is
     * built on it. Only 201 counts as success. Unlike the public sendEmailCode, a 401 is not
     * treated separately and yields the parsed error item like any other failure.
     */
    private void saveProfile(EmailDto email, EventCodeResult codeResult, ObservableEmitter<ItemDetails> emitter) {
        api.sendEmailCode(email).enqueue(new Callback<Object>() {
            @Override
            public void onFailure(Call<Object> call, Throwable throwable) {
                emitter.onError(throwable);
            }

            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.code() == HttpURLConnection.HTTP_CREATED) {
                    emitter.onNext(ResponseFactory.getInstance().buildEmptyPagedResponse(codeResult.getPrimaryValue()));
                } else {
                    final ItemDetails details = ResponseFactory.getInstance()
                            .buildErrorPagedResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue());
                    emitter.onNext(details);
                }
            }
        });
    }

    /**
     * Searches the server storage for items matching the given query.
     *
     * @param queryParams the query object
     * @param codeResult response code object
     * @param emitter callback to handle response
     */
    private void searchItems(QueryParams queryParams, EventCodeResult codeResult, ObservableEmitter<ItemDetails> emitter) {
        // The query text, limit and page are all taken from the same QueryParams, so the caller
        // sets paging and search text together.
        api.searchMatches(queryParams.getQuery(), queryParams.getLimit(), queryParams.getPage())
            .enqueue(new Callback<ApiResponse<List<Person>>>() {
            @Override
            public void onFailure(Call<ApiResponse<List<Person>>> call, Throwable throwable) {
                emitter.onError(throwable);
            }

            @Override
            public void onResponse(Call<ApiResponse<List<Person>>> call,
                                   Response<ApiResponse<List<Person>>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    // On 200 the body's entity is the list of matching persons. The body is
                    // dereferenced without a null check.
                    final List<Person> body = response.body().getEntity();
                    final ItemDetails details = ResponseFactory.getInstance()
                            .buildPagedListResponse(body, codeResult.getPrimaryValue());
                    emitter.onNext(details);
                } else {
                    final ItemDetails details = ResponseFactory.getInstance()
                            .buildErrorPagedResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue());
                    emitter.onNext(details);
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * Sends an invite request.
     * @param request the invite request
     * @param codeResult response code object
     * @param emitter callback to handle response
     */
    private void postItem(InviteRequest request, EventCodeResult codeResult, ObservableEmitter<ItemDetails> emitter) {
        // Sends an invite. On 201 the returned user body is wrapped through buildUserDtoResponse,
        // the same builder fetchCurrentUser uses on 200. Every other status emits the parsed
        // error, and both outcomes then complete.
        api.inviteUser(request).enqueue(new Callback<UserResponse>() {
            @Override
            public void onFailure(Call<UserResponse> call, Throwable throwable) {
                emitter.onError(throwable);
            }
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                if (response.code() == HttpURLConnection.HTTP_CREATED) {
                    ItemDetails details = ResponseFactory.getInstance().buildUserDtoResponse(response.body(), codeResult.getPrimaryValue());
                    emitter.onNext(details);
                } else {
                    ItemDetails details = ResponseFactory.getInstance().buildErrorPagedResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue());
                    emitter.onNext(details);
                }
                emitter.onComplete();
            }

        });

    }

    /**
     * Posts a multi matching request. On 200 the body's result DTO is stored as info. A 401 sets
     * the code 401 and the parsed body. Other statuses set only the secondary code. Transport
     * failures go to onError.
     */
    private void fetchResult(MatchingMultiRequest request, EventCodeResult codeResult, ObservableEmitter<ExtendedResponse> emitter) {
        api.updateMatchingMulti(request).enqueue(new Callback<MatchingResponse>() {
            @Override
            public void onResponse(Call<MatchingResponse> call, Response<MatchingResponse> response) {
                final ExtendedResponse container = new ExtendedResponse();
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    container.setCode(codeResult.getPrimaryValue());
                    container.setInfo(response.body().getResultDTO());
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    container.setCode(HttpURLConnection.HTTP_UNAUTHORIZED);
                    container.setBodyResponse(parseEmptyResponse(response.errorBody()));
                } else {
                    container.setCode(codeResult.getSecondaryValue());
                }
                emitter.onNext(container);
                emitter.onComplete();
            }

            @Override
            public void onFailure(Call<MatchingResponse> call, Throwable throwable) {
                emitter.onError(throwable);
            }
        });
    }

    private void updateLocation(GeoPointDto geoData, EventCodeResult codeResult, ObservableEmitter<ItemDetails> emitter) {

        // The coordinates are logged as latitude, a space, then longitude under the LOCATION_KEY
        // tag before the request is sent, so the log entry is written whether or not the call
        // succeeds.
        GarveNexUtils.logMessage("LOCATION_KEY", geoData.getLatitude() + " " + geoData.getLongitude());

        api.updateLocation(geoData).enqueue(new Callback<Object>() {
            @Override
            public void onFailure(Call<Object> call, Throwable throwable) {
                emitter.onError(throwable);
            }

            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Only 201 counts as success, and the emitted item is empty apart from the primary
                // code.
                if (response.code() == HttpURLConnection.HTTP_CREATED) {
                    emitter.onNext(ResponseFactory.getInstance().buildEmptyPagedResponse(codeResult.getPrimaryValue()));
                } else {
                    final ItemDetails details = ResponseFactory.getInstance()
                            .buildErrorPagedResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue());
                    emitter.onNext(details);
                }
                emitter.onComplete();
            }
        });
    }
    /**
     * Result goes through postEvent or reportError, not an observable, so only base-repository
     * listeners see it.
     */
    public void loadPictures(String id, QueryParams q, EventCodeResult c) {
        api.getPictures(id, q.getLimit(), q.getPage()).enqueue(new Callback<PictureListResponse>() {
            @Override
            public void onFailure(Call<PictureListResponse> call, Throwable throwable) {
                // A transport failure is posted as a message with the secondary code, so listeners
                // get a failure item rather than nothing.
                reportError(ApiRepository.this, getErrorMessage(throwable), c.getSecondaryValue());
            }
            @Override
            public void onResponse(Call<PictureListResponse> call, Response<PictureListResponse> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    final ItemDetails apiResponse = ResponseFactory.getInstance().buildPictureListResponse(response.body(), c.getPrimaryValue());
                    // Success is posted with the primary code. Like the 401 branch, nothing here
                    // touches an observable.
                    postEvent(apiResponse);
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    onUnauthorized();
                } else {
                    reportError(ApiRepository.this, parseEmptyResponse(response.errorBody()).getMessage(), c.getSecondaryValue());
                }
            }
        });
    }

    @Deprecated
    public Observable<ItemDetails> getPersonPictures(Person p, QueryParams q, EventCodeResult c) {
        // Observable.create runs the worker once on each subscribe, so subscribing twice sends two
        // requests. An exception thrown while the call is being built reaches the subscriber as
        // onError.
        return  Observable.create(emitter -> {
            fetchEntityItems(p, q, c, emitter);
        });
    }

    /**
     * The returned observable emits the same state that fetchContent also posts to base listeners.
     */
    public Observable<ItemSelectionState> getContent(Person p, QueryParams q, EventCodeResult c) {
        return  Observable.create(emitter -> {
            fetchContent(p, q, c, emitter);
        });
    }

    public Observable<ItemDetails> getPublicProfile(String id, EventCodeResult c) {
        return Observable.create(emitter -> fetchEntity(id, c, emitter));
    }

    /**
     * Builds a message item with the given code and hands it to postEvent. No observable
     * subscriber sees it.
     */
    public final void emitError(String message, int code) {
        postEvent(ResponseFactory.getInstance().buildPagedMessageResponse(message, code));
    }


    public Observable<ItemDetails> removeBookmark(Place3 item, EventCodeResult code) {
        return Observable.create(emitter -> {
            deleteBookmark(item, code, emitter);
        });
    }

    /**
     * The typed list guarantees that every element passes the ProfilePicture cast in updateIds.
     */
    public Observable<ItemDetails> deletePictures(List<ProfilePicture> items, EventCodeResult code) {
        return Observable.create(emitter -> updateIds(items, code, emitter));
    }

    public Observable<ResultListContainer> searchTags(QueryParams params, String query, String limit, EventCodeResult code) {
        return Observable.create(emitter -> fetchTags(query, limit, params, code, emitter));
    }

    public Observable<ItemsModel> getFollowedUsers(QueryParams params, EventCodeResult code) {
        return Observable.create(emitter -> fetchPagedList(params, code, emitter));
    }

    public Observable<ItemsModel> getFollowers(QueryParams params, EventCodeResult code) {
        return Observable.create(emitter -> fetchPagedFeed(params, code, emitter));
    }

    public Observable<ItemDetails> getIndustries(EventCodeResult c) {
        return Observable.create(emitter -> fetchIndustries(c, emitter));
    }

    public Observable<ItemSelectionState> getOtherPictures(String id, QueryParams p, EventCodeResult c) {
        return Observable.create(emitter -> fetchContentList(id, p, c, emitter));
    }

    /**
     * A callback-style counterpart of requestEmailCode against the same endpoint, taking raw
     * success and error integers instead of an EventCodeResult. Results are posted rather than
     * emitted. A 401 runs the unauthorized handling and posts nothing, and a transport failure
     * posts a message with the error code.
     */
    public void sendEmailCode(EmailDto email, Integer success, Integer error) {
        api.sendEmailCode(email).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.code() == HttpURLConnection.HTTP_CREATED) {
                    final ItemDetails details = ResponseFactory.getInstance().buildEmptyPagedResponse(success);
                    postEvent(details);
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    onUnauthorized();
                } else {
                    postEvent(ResponseFactory.getInstance().buildErrorPagedResponse(parseEmptyResponse(response.errorBody()), error));
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable throwable) {
                postEvent(ResponseFactory.getInstance().buildPagedMessageResponse(getErrorMessage(throwable), error));
            }
        });
    }

    public Observable<ItemDetails> requestEmailCode(EmailDto email, EventCodeResult c) {
        return Observable.create(emitter -> saveProfile(email, c, emitter));
    }

    /**
     * Sends a code to the phone. On 201 the phone that was sent is posted through
     * buildPersonPagedResponse with the primary code. A 401 posts nothing. Other statuses post the
     * parsed error, and transport failures post a message, both with the secondary code.
     */
    public void sendPhoneCode(PhoneDto phone, EventCodeResult code) {
        api.sendPhoneCode(phone).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.code() == HttpURLConnection.HTTP_CREATED) {
                    final ItemDetails details = ResponseFactory.getInstance().buildPersonPagedResponse(phone, code.getPrimaryValue());
                    postEvent(details);
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    onUnauthorized();
                } else {
                    postEvent(ResponseFactory.getInstance().buildErrorPagedResponse(parseEmptyResponse(response.errorBody()), code.getSecondaryValue()));
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable throwable) {
                postEvent(ResponseFactory.getInstance().buildPagedMessageResponse(getErrorMessage(throwable), code.getSecondaryValue()));
            }
        });
    }

    public Observable<ItemDetails> searchMatches(QueryParams queryParams, EventCodeResult code) {
        return Observable.create(emitter -> {
            searchItems(queryParams, code, emitter);
        });
    }

    public Observable<ItemDetails> inviteUser(InviteRequest request, EventCodeResult code) {
        return Observable.create(emitter -> {
            postItem(request, code, emitter);
        });
    }

    public Observable<ExtendedResponse> updateMatching(MatchingMultiRequest request, EventCodeResult code) {
        return Observable.create(emitter -> {
            fetchResult(request, code, emitter);
        });
    }

    public Observable<ItemDetails> sendLocation(GeoPointDto geoData, EventCodeResult code) {
        return Observable.create(emitter -> updateLocation(geoData, code, emitter));
    }

    public Observable<ItemDetails> changeEmail(EmailDto email, EventCodeResult code) {
        return Observable.create(emitter -> updateEmail(email, code, emitter));
    }

    public Observable<ItemDetails> saveEmails(EmailListResponse emails, EventCodeResult code) {
        return Observable.create(emitter -> {
            addEmails(emails, code, emitter);
        });
    }

    /**
     * Sends the picture id list to checkExistingPictures. Results go only to base listeners. On
     * success the item is empty apart from the primary code, and a transport failure posts a
     * message with the secondary code.
     */
    public void checkPictures(List<String> items, EventCodeResult code) {
        api.checkExistingPictures(items).enqueue(new Callback<Object>() {
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                postEvent(ResponseFactory.getInstance().buildPagedMessageResponse(getErrorMessage(t), code.getSecondaryValue()));
            }

            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // handleCreated decides the branch from the status; its unauthorized branch only
                // clears authorization and publishes nothing.
                handleCreated(response.code(), new ResponseCallback() {
                    @Override
                    public void onSuccess() {
                        final ItemDetails details = ResponseFactory.getInstance().buildEmptyPagedResponse(code.getPrimaryValue());
                        postEvent(details);
                    }

                    @Override
                    public void onUnauthorized() {
                        ApiRepository.this.onUnauthorized();
                    }

                    @Override
                    public void onError() {
                        postEvent(ResponseFactory.getInstance().buildErrorPagedResponse(parseEmptyResponse(response.errorBody()), code.getSecondaryValue()));
                    }
                });
            }
        });
    }

    public Observable<ItemDetails> updatePreferences(MyPreferencesDto preferences, EventCodeResult code) {
        return Observable.create(emitter -> savePreferences(preferences, code, emitter));
    }

    public Observable<ItemDetails> addBookmark(Place3 item, EventCodeResult code) {
        return Observable.create(emitter -> {
            bookmarkItem(item, code, emitter);
        });
    }

    public Observable<ItemDetails> updatePrivacySettings(PrivacySettings2 privacySettings, EventCodeResult code) {
        return Observable.create(emitter -> loadPrivacySettings(privacySettings, code, emitter));
    }

    /**
     * Creates the review held on the place through updatePlaceReviewById, using raw success and
     * error codes. Success is 201. A 401 posts nothing, and transport failures post a message with
     * the error code.
     */
    public void addReview(Place3 item, Integer success, Integer error) {
        api.updatePlaceReviewById(item.getId(), item.getMyReviewDTO()).enqueue(new Callback<ItemResponse>() {
            @Override
            public void onResponse(Call<ItemResponse> call, Response<ItemResponse> response) {
                if (response.code() == HttpURLConnection.HTTP_CREATED) {
                    final PlaceReview myReview = item.getMyReviewDTO();
                    // The server's id is written into the place's own review object, which gives
                    // it the id that removeReview and updateReview read from the same place.
                    myReview.setId(response.body().getId());
                    final ItemDetails details = ResponseFactory.getInstance().buildNotificationResponse(myReview, success);
                    postEvent(details);
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    onUnauthorized();
                } else {
                    postEvent(ResponseFactory.getInstance().buildErrorPagedResponse(parseEmptyResponse(response.errorBody()), error));
                }
            }

            @Override
            public void onFailure(Call<ItemResponse> call, Throwable throwable) {
                postEvent(ResponseFactory.getInstance().buildPagedMessageResponse(getErrorMessage(throwable), error));
            }
        });
    }

    /**
     * Changes the password under the session's instance id. On 201 the HTTP status message is published as
     * the success text.
     */
    public void changePassword(PasswordRequest passwordRequest, EventCodeResult code) {
        api.updatePassword(Session.INSTANCE.getFirebaseInstanceId(), passwordRequest).enqueue(new Callback<AuthResponse>() {
            @Override
            public void onFailure(Call<AuthResponse> call, Throwable throwable) {
                postEvent(ResponseFactory.getInstance().buildPagedMessageResponse(getErrorMessage(throwable), code.getSecondaryValue()));
            }

            @Override
            public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                if (response.code() == HttpURLConnection.HTTP_CREATED) {
                    final ItemDetails details = ResponseFactory.getInstance().buildPagedMessageResponse(response.message(), code.getPrimaryValue());
                    postEvent(details);
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    onUnauthorized();
                } else if (response.code() == HttpURLConnection.HTTP_PRECON_FAILED) {
                    postEvent(ResponseFactory.getInstance().buildErrorPagedResponse(parseResponse(response.code(), response.errorBody()), code.getSecondaryValue()));
                } else {
                    postEvent(ResponseFactory.getInstance().buildErrorPagedResponse(parseEmptyResponse(response.errorBody()), code.getSecondaryValue()));
                }
            }
        });
    }

    /**
     * Each subscription sends one email-check request for the token. The emitted item's active
     * flag carries the answer.
     */
    public Observable<ItemDetails> checkEmail(String token, EventCodeResult code) {

        return Observable.create(emitter -> {
            validateToken(token, code, emitter);
        });
    }

    public Observable<ItemDetails> updatePhones(UserInfoRequest phonesRequest, EventCodeResult code) {
        return Observable.create(emitter -> fetchPhones(phonesRequest, code, emitter));
    }

    /**
     * Each subscription registers again. On success the caller's register DTO receives the new
     * account id.
     */
    public Observable<ItemDetails> register(RegisterRequest registerRequest, EventCodeResult codeResult) {
        return Observable.create(emitter -> {
            registerUser(registerRequest, codeResult, emitter);
        });

    }

    /**
     * Requires the place's review to already have an id, such as the one addReview sets, because
     * both the place id and the review id are read before the request. On 201 the returned review
     * body is posted with the success code.
     */
    public void updateReview(Place3 item, Integer success, Integer error) {
        api.updatePlaceReview(item.getId(), item.getMyReviewDTO().getId(), item.getMyReviewDTO()).enqueue(new Callback<ReviewResponse>() {
            @Override
            public void onResponse(Call<ReviewResponse> call, Response<ReviewResponse> response) {
                if (response.code() == HttpURLConnection.HTTP_CREATED) {
                    final ItemDetails details = ResponseFactory.getInstance().buildReviewResponse(response.body(), success);
                    postEvent(details);
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    onUnauthorized();
                } else {
                    postEvent(ResponseFactory.getInstance().buildErrorPagedResponse(parseEmptyResponse(response.errorBody()), error));
                }
            }

            @Override
            public void onFailure(Call<ReviewResponse> call, Throwable throwable) {
                postEvent(ResponseFactory.getInstance().buildPagedMessageResponse(getErrorMessage(throwable), error));
            }
        });
    }

    /**
     * Removes a logged-in device by its instance id through addInstance, and only 204 counts as
     * success. On success the instance DTO is posted through buildInstanceResponse.
     */
    public void deleteInstance(EventCodeResult codeResult, InstanceDTO instanceDto) {
        api.addInstance(instanceDto.getInstanceId()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.code() == HttpURLConnection.HTTP_NO_CONTENT) {

                    final ItemDetails details = ResponseFactory.getInstance().buildInstanceResponse(instanceDto, codeResult.getPrimaryValue());
                    postEvent(details);
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    onUnauthorized();
                } else {
                    final ItemDetails details = ResponseFactory.getInstance().buildErrorPagedResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue());
                    // On a failing status the instance DTO is attached as primaryAttachment, so
                    // listeners can tell which device the error belongs to even when several
                    // removals are pending.
                    details.primaryAttachment = instanceDto;
                    postEvent(details);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable throwable) {
                postEvent(ResponseFactory.getInstance().buildPagedMessageResponse(getErrorMessage(throwable), codeResult.getSecondaryValue()));
            }
        });
    }

    public Observable<ItemDetails> updateUser(Person person, EventCodeResult codeResult) {
        return Observable.create(emitter -> {
            fetchUser(person, codeResult, emitter);
        });
    }

    public Observable<ItemDetails> removeReview(Place3 item, EventCodeResult code) {
        return Observable.create(emitter -> {
            deleteReview(item, code, emitter);
        });
    }

    public Observable<ItemDetails> updateProfile(Person entity, EventCodeResult code) {
        return Observable.create(emitter -> {
            saveItem(entity, code, emitter);
        });
    }

    /**
     * Lists logged-in devices. The token argument is sent as well as the session's instance id, and 201
     * counts as success.
     */
    public void getLoggedInDevices(EventCodeResult code, String token) {
        api.getAllInstances(Session.INSTANCE.getFirebaseInstanceId(), token).enqueue(new Callback<EntityListResponse>() {
            @Override
            public void onFailure(Call<EntityListResponse> call, Throwable throwable) {
                postEvent(ResponseFactory.getInstance().buildPagedMessageResponse(getErrorMessage(throwable), code.getSecondaryValue()));
                // The failure is also written to the Android log at error level, tagged with the
                // method name.
                Log.e("getLoggedInDevices", throwable.toString());
            }

            @Override
            public void onResponse(Call<EntityListResponse> call, Response<EntityListResponse> response) {
                if (response.code() == HttpURLConnection.HTTP_CREATED) {
                    final ItemDetails details = ResponseFactory.getInstance().buildInstancesResponse(response.body(), code.getPrimaryValue());
                    postEvent(details);
                } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    onUnauthorized();
                } else {
                    postEvent(ResponseFactory.getInstance().buildErrorPagedResponse(parseEmptyResponse(response.errorBody()), code.getSecondaryValue()));
                }
            }
        });
    }

    /**
     * The Boolean here is passed on as the verified flag and chooses between the profile-verify
     * endpoint and the full registration endpoint. The device info is fetched on each subscription
     * before either endpoint is called.
     */
    public Observable<ItemDetails> sendEmailVerification(DeviceRegistrationDTO registrationDTO, EventCodeResult codeResult, Boolean rate) {
        return Observable.create(emitter -> verifyEmailAfterFcm(registrationDTO, rate, codeResult, emitter));
    }

    /**
     * Each subscription fetches the current user again. A 401 still yields one error item after
     * the unauthorized handling.
     */
    public Observable<ItemDetails> getCurrentUser(EventCodeResult codeResult) {
        return Observable.create(emitter -> {
            fetchCurrentUser(codeResult, emitter);
        });
    }

    /**
     * On success the registration's phone is marked verified in place before it is emitted.
     */
    public Observable<ItemDetails> verifyPhoneNumber(DeviceRegistrationDTO registrationDTO, EventCodeResult codeResult) {
        return Observable.create(emitter -> verifyPhone(registrationDTO, codeResult, emitter));
    }

    /**
     * Reviews are fetched for the place's id on each subscription.
     */
    public Observable<ItemDetails> getReviews(Place3 item, EventCodeResult code) {
        return Observable.create(emitter -> {
            fetchReviews(item, code, emitter);
        });
    }

    /**
     * Each subscription pages the likes from the query's limit and page, and failures are also
     * posted to base listeners.
     */
    public Observable<ApiResponse2> getLikedByMe(QueryParams queryParams, EventCodeResult code) {
        return Observable.create(emitter -> {
            fetchTrendingItems(queryParams, code, emitter);
        });
    }

    public Observable<ApiResponse2> getLikedMe(QueryParams queryParams, EventCodeResult code) {
        return Observable.create(emitter -> {
            fetchPagedResults(queryParams, code, emitter);
        });
    }

    /**
     * Emits exactly one item for every HTTP response, including a 401, and completes. Transport
     * failures go to onError.
     */
    @Deprecated
    public Observable<ItemDetails> getPollQuestions(String pollId, QueryParams queryParams, EventCodeResult code) {
        return Observable.create(emitter -> {
            fetchQuestions(pollId, queryParams, code, emitter);
        });
    }


    /**
     * The signed-in user's e-mails as this device holds them (the contact info screen lists them);
     * empty when no user or no e-mail is known.
     */
    public List<EmailDto> getEmails() {
        Person me = ProfilePictureManager.INSTANCE.getCurrentUser();
        // When no user or no email list exists, a new list is returned that is not stored on the
        // user, so adding to it changes nothing on the device.
        return me != null && me.getEmails() != null ? me.getEmails() : new ArrayList<>();
    }

    /**
     * The signed-in user's phone numbers as this device holds them; empty when none are known.
     */
    public List<PhoneDto> getPhones() {
        Person me = ProfilePictureManager.INSTANCE.getCurrentUser();
        // Uses the same fallback as getEmails. The empty list is new on each call and is never
        // stored back.
        return me != null && me.getPhones() != null ? me.getPhones() : new ArrayList<>();
    }

    /**
     * Keeps an edited phone list on the signed-in user on this device, without a request (the
     * contact info screen's replaced number).
     */
    public void savePhoneList(UserInfoRequest request) {
        Person me = ProfilePictureManager.INSTANCE.getCurrentUser();
        // With no signed-in user the call does nothing. Otherwise the request's phone list
        // replaces the user's phones; nothing is merged and nothing is sent to the server.
        if (me != null) {
            me.setPhones(request.getPhoneDTOs());
        }
    }
}
