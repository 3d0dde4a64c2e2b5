package unnamed;

import android.util.Log;

import com.garvenex.v2.GarveNexApplication;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Repository that calls the user API and turns the responses into result objects,
 * either emitted through observables or published through the base repository.
 */
public class ApiRepository extends BaseRepository {

    /**
     * Retrofit-style interface every request goes through; it is set once in the constructor and
     * never replaced.
     */
    public final UserApi api;

    public ApiRepository(UserApi api) {
        this.api = api;
    }

    /**
     * Sends the new address and, on 201, saves it in the app preferences before emitting an empty
     * success item. Any other status emits a parsed error item, and a transport failure ends the
     * stream with onError.
     */
    private void updateEmail(EmailDto email, EventCodeResult codeResult, ObservableEmitter<ItemDetails> emitter) {
          api.updateEmail(email).enqueue(new RetrofitCallback<AuthResponse>() {
              @Override
              public void onResponse(ApiCall<AuthResponse> call, ApiResponse<AuthResponse> response) {
                  if (response.getCode() == 201) {
                      // The local copy is changed only after the server accepts it with 201, so a
                      // rejected change leaves the stored email as it was.
                      AppPreferences.instance.setUserEmail(email.getEmail());
                      ItemDetails details = ResponseFactory.getInstance().buildEmptyPagedResponse(codeResult.getSuccessCode());
                      emitter.onNext(details);
                  } else {
                      ItemDetails details = ResponseFactory.getInstance().buildErrorPagedResponse(parseError(response.getErrorBody()), codeResult.getErrorCode());
                      emitter.onNext(details);
                  }
              }

              @Override
              public void onFailure(ApiCall<AuthResponse> call, Throwable throwable) {
                  emitter.onError(throwable);
              }
          });
    }

    /**
     * Saves the invitation email list under the session token. On 201 the request's own email DTOs
     * are echoed back as the success payload, not data read from the response body.
     */
    private void addEmails(EmailsRequest emailsRequest, EventCodeResult codeResult, ObservableEmitter<ItemDetails> emitter) {
        api.updateInvitation(Session.instance.getToken(), emailsRequest).enqueue(new RetrofitCallback<AuthResponse>() {
            @Override
            public void onResponse(ApiCall<AuthResponse> call, ApiResponse<AuthResponse> response) {
                if (response.getCode() == 201) {
                    ItemDetails details = ResponseFactory.getInstance().buildSuggestionsPagedResponse(emailsRequest.getEmailDTOs(), codeResult.getSuccessCode());
                    emitter.onNext(details);
                } else if (response.getCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    handleUnauthorized();
                } else {
                    ItemDetails details = ResponseFactory.getInstance().buildErrorPagedResponse(parseError(response.getErrorBody()), codeResult.getErrorCode());
                    emitter.onNext(details);
                }
                // Every status path ends the stream here, so one subscription yields at most one
                // item.
                emitter.onComplete();
            }
            // A transport failure becomes an error item rather than onError, so subscribers of
            // this stream never receive an error signal from the network.
            @Override
            public void onFailure(ApiCall<AuthResponse> call, Throwable throwable) {
                ItemDetails details = ResponseFactory.getInstance().buildPagedMessageResponse(parseThrowable(throwable), codeResult.getErrorCode());
                emitter.onNext(details);
                emitter.onComplete();
            }
        });
    }

    /**
     * Bookmarks the place. On 201 the passed Place3 is changed in place, so every holder of that
     * object sees it as bookmarked.
     */
    private void bookmarkItem(Place3 place, EventCodeResult codeResult, ObservableEmitter<ItemDetails> emitter) {
        api.saveSavedPlace(place.getId()).enqueue(new RetrofitCallback<ItemResponse>() {
            @Override
            public void onResponse(ApiCall<ItemResponse> call, ApiResponse<ItemResponse> response) {
                if (response.getCode() == 201) {
                    place.setBookMark(true);
                    // The creation time comes from the device clock in epoch milliseconds, for
                    // example 1700000000000, not from the server response.
                    place.setCreation(System.currentTimeMillis());
                    ItemDetails details = ResponseFactory.getInstance().buildUserPagedResponse(place, codeResult.getSuccessCode());
                    emitter.onNext(details);
                } else if (response.getCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    handleUnauthorized();
                } else {
                    ItemDetails details = ResponseFactory.getInstance().buildErrorPagedResponse(parseError(response.getErrorBody()), codeResult.getErrorCode());
                    emitter.onNext(details);
                }
                emitter.onComplete();
            }

            @Override
            public void onFailure(ApiCall<ItemResponse> call, Throwable throwable) {
                emitter.onError(throwable);
            }
        });
    }

    /**
     * The request is built before the call so that its preferences DTO can be echoed back on
     * success without reading the response body.
     */
    private void savePreferences(MyPreferencesDto preferences, EventCodeResult codeResult, ObservableEmitter<ItemDetails> emitter) {
        final PreferencesRequest request = buildPreferencesRequest(preferences);
        api.updateUserAccount(Session.instance.getToken(), request).enqueue(new RetrofitCallback<AuthResponse>() {
            @Override
            public void onResponse(ApiCall<AuthResponse> call, ApiResponse<AuthResponse> response) {
                if (response.getCode() == 201) {
                    ItemDetails details = ResponseFactory.getInstance().buildStatusResponse(request.getMyPreferencesDTO(), codeResult.getSuccessCode());
                    emitter.onNext(details);
                } else if (response.getCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    handleUnauthorized();
                } else {
                    ItemDetails details = ResponseFactory.getInstance().buildErrorPagedResponse(parseError(response.getErrorBody()), codeResult.getErrorCode());
                    emitter.onNext(details);
                }
                emitter.onComplete();
            }

            @Override
            public void onFailure(ApiCall<AuthResponse> call, Throwable throwable) {
                // A transport failure becomes an error item followed by completion, the same shape
                // as an HTTP error.
                emitter.onNext(ResponseFactory.getInstance().buildPagedMessageResponse(parseThrowable(throwable), codeResult.getErrorCode()));
                emitter.onComplete();
            }
        });
    }

    /**
     * Asks the server whether the token is valid. The result is always a fresh ItemDetails whose
     * valid flag is the answer.
     */
    private void validateToken(String token, EventCodeResult codeResult, ObservableEmitter<ItemDetails> emitter) {
        api.checkEmail(new EmailCheckRequest(token)).enqueue(new RetrofitCallback<EmailCheckResponse>() {
            @Override
            public void onResponse(ApiCall<EmailCheckResponse> call, ApiResponse<EmailCheckResponse> response) {
                final ItemDetails details = new ItemDetails();
                if (response.getCode() == 201) {
                    // This assumes a 201 response always carries a body; a missing body would
                    // throw here inside the callback.
                    details.setValid(response.getBody().isValid());
                    details.setCode(codeResult.getSuccessCode());
                    emitter.onNext(details);
                } else {
                    details.setMessage(parseError(response.getErrorBody()).getMessage());
                    // Any non-201 status is reported as not valid, together with the server's
                    // error message.
                    details.setValid(false);
                    details.setCode(codeResult.getErrorCode());
                    emitter.onNext(details);
                }
                emitter.onComplete();
            }
            @Override
            public void onFailure(ApiCall<EmailCheckResponse> call, Throwable throwable) {
                emitter.onError(throwable);
            }
        });
    }

    /**
     * Sends the privacy settings under the session token. On 201 the DTO held by the built request
     * is echoed back, not the response body.
     */
    private void loadPrivacySettings(PrivacySettings2 privacySettings, EventCodeResult codeResult, ObservableEmitter<ItemDetails> emitter) {
        final PrivacyRequest request = buildPrivacyRequest(privacySettings);
        api.updateUserContact(Session.instance.getToken(), request).enqueue(new RetrofitCallback<AuthResponse>() {
            @Override
            public void onFailure(ApiCall<AuthResponse> call, Throwable throwable) {
                emitter.onError(throwable);
            }
            @Override
            public void onResponse(ApiCall<AuthResponse> call, ApiResponse<AuthResponse> response) {
                if (response.getCode() == 201) {
                    emitter.onNext(ResponseFactory.getInstance().buildSettingsResponse(request.getPrivacySettingsDTO(), codeResult.getSuccessCode()));
                } else if (response.getCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    handleUnauthorized();
                } else {
                    emitter.onNext(ResponseFactory.getInstance().buildErrorPagedResponse(parseError(response.getErrorBody()), codeResult.getErrorCode()));
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * The request id is the user token from GarveNexUtils, not the session token used in the call
     * headers; the two come from different sources.
     */
    public final PreferencesRequest buildPreferencesRequest(MyPreferencesDto preferences) {
        PreferencesRequest request = new PreferencesRequest();
        request.setId(GarveNexUtils.getUserToken());
        request.setMyPreferencesDTO(preferences);
        return request;
    }

    /**
     * The settings go in through the constructor and the id is set afterwards from the user token.
     */
    public final PrivacyRequest buildPrivacyRequest(PrivacySettings2 privacySettings) {
        final PrivacyRequest request = new PrivacyRequest(privacySettings);
        request.setId(GarveNexUtils.getUserToken());
        return request;
    }

    /**
     * On 201 the server-assigned account id is copied into the caller's register DTO and the
     * session is saved before success is emitted. Subscribers can therefore rely on a stored
     * session when the item arrives.
     */
    private void registerUser(RegisterRequest registerRequest, EventCodeResult codeResult, ObservableEmitter<ItemDetails> emitter) {
        api.updateUserDetails(registerRequest).enqueue(new RetrofitCallback<AuthResponse>() {
            @Override
            public void onResponse(ApiCall<AuthResponse> call, ApiResponse<AuthResponse> response) {
                if (response.getCode() == 201) {
                    // The caller's RegisterRequest is changed in place; it holds the new id after
                    // a successful registration.
                    registerRequest.getUserRegisterDTO().setId(response.getBody().getAccountDTO().getId());
                    SessionUtils.saveSession(response.getBody());
                    emitter.onNext(ResponseFactory.getInstance().buildEmptyPagedResponse(codeResult.getSuccessCode()));
                } else {
                    emitter.onNext(ResponseFactory.getInstance().buildErrorPagedResponse(parseError(response.getErrorBody()), codeResult.getErrorCode()));
                }
            }
            @Override
            public void onFailure(ApiCall<AuthResponse> call, Throwable throwable) {
                emitter.onError(throwable);
            }
        });
    }

    /**
     * Status codes are sorted by handleCodeResult into success, failure and error callbacks. Each
     * callback emits exactly one item and completes.
     */
    private void fetchPhones(PhonesRequest phonesRequest, EventCodeResult codeResult, ObservableEmitter<ItemDetails> emitter) {
        api.updateUserInfo(Session.instance.getToken(), phonesRequest).enqueue(new RetrofitCallback<AuthResponse>() {
            @Override
            public void onFailure(ApiCall<AuthResponse> call, Throwable throwable) {
                // A transport failure is tagged with the success code, not the error code.
                // Subscribers that tell outcomes apart by code will treat it as a success carrying
                // a message.
                final ItemDetails details = ResponseFactory.getInstance().buildPagedMessageResponse(parseThrowable(throwable), codeResult.getSuccessCode());
                emitter.onNext(details);
                emitter.onComplete();
            }

            @Override
            public void onResponse(ApiCall<AuthResponse> call, ApiResponse<AuthResponse> response) {
                handleCodeResult(response.getCode(), new ResponseCallback() {
                    @Override
                    public void onSuccess() {
                        // The phones sent in the request are echoed back as the payload.
                        emitter.onNext(ResponseFactory.getInstance().buildPersonListPagedResponse(phonesRequest.getPhoneDTOs(), codeResult.getSuccessCode()));
                        emitter.onComplete();
                    }
                    @Override
                    public void onFailure() {
                        emitter.onNext(ResponseFactory.getInstance().buildErrorPagedResponse(parseError(response.getErrorBody()), codeResult.getErrorCode()));
                        emitter.onComplete();
                    }
                    @Override
                    public void onError() {
                        emitter.onNext(ResponseFactory.getInstance().buildErrorPagedResponse(parseError(response.getErrorBody()), codeResult.getErrorCode()));
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    /**
     * Removes the caller's own review of the place and expects 204 No Content on success. The
     * review DTO must not be null, because its id goes into the call.
     */
    private void deleteReview(Place3 place, EventCodeResult codeResult, ObservableEmitter<ItemDetails> emitter) {
        api.addPlaceReview(place.getId(), place.getMyReviewDTO().getId(), Session.instance.getToken()).enqueue(new RetrofitCallback<Object>() {
            @Override
            public void onFailure(ApiCall<Object> call, Throwable throwable) {
                emitter.onError(throwable);
            }
            @Override
            public void onResponse(ApiCall<Object> call, ApiResponse<Object> response) {
                if (response.getCode() == 204) {
                    // The removed review DTO is sent back so the caller can tell which review went
                    // away.
                    final ItemDetails details = ResponseFactory.getInstance().buildNotificationResponse(place.getMyReviewDTO(), codeResult.getSuccessCode());
                    emitter.onNext(details);
                } else if (response.getCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    handleUnauthorized();
                } else {
                    emitter.onNext(ResponseFactory.getInstance().buildErrorPagedResponse(parseError(response.getErrorBody()), codeResult.getErrorCode()));
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * Sends the person under the session token. On 201 the user returned in the body is attached
     * to an empty success item.
     */
    private void fetchUser(Person person, EventCodeResult codeResult, ObservableEmitter<ItemDetails> emitter) {
        api.updateUser(Session.instance.getToken(), person).enqueue(new RetrofitCallback<UserResponse>() {
            @Override
            public void onResponse(ApiCall<UserResponse> call, ApiResponse<UserResponse> response) {
                if (response.getCode() == 201) {
                    final ItemDetails details = ResponseFactory.getInstance().buildEmptyPagedResponse(codeResult.getSuccessCode());
                    details.setUser(response.getBody().getUserDTO());
                    emitter.onNext(details);
                } else {
                    emitter.onNext(ResponseFactory.getInstance().buildErrorPagedResponse(parseError(response.getErrorBody()), codeResult.getErrorCode()));
                }
            }
            @Override
            public void onFailure(ApiCall<UserResponse> call, Throwable throwable) {
                emitter.onError(throwable);
            }
        });
    }

    /**
     * Reads the signed-in user and expects 200.
     */
    private void fetchCurrentUser(EventCodeResult codeResult, ObservableEmitter<ItemDetails> emitter) {
        api.getCurrentUser().enqueue(new RetrofitCallback<UserResponse>() {
            @Override
            public void onResponse(ApiCall<UserResponse> call, ApiResponse<UserResponse> response) {
                if (response.getCode() == 200) {
                    final UserResponse body = response.getBody();
                    final ItemDetails details = ResponseFactory.getInstance().buildUserDtoResponse(body, codeResult.getSuccessCode());
                    emitter.onNext(details);
                } else if (response.getCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    // This 401 branch also emits the application's generic error message, so
                    // subscribers get an item here, unlike most other 401 branches in this class.
                    handleUnauthorized();
                    final ItemDetails details = ResponseFactory.getInstance().buildPagedMessageResponse(GarveNexApplication.genericErrorMessage, codeResult.getErrorCode());
                    emitter.onNext(details);
                } else {
                    final ItemDetails details = ResponseFactory.getInstance().buildPagedMessageResponse(
                            parseError(response.getErrorBody()).getMessage(), codeResult.getErrorCode());
                    emitter.onNext(details);
                }
                emitter.onComplete();
            }

            @Override
            public void onFailure(ApiCall<UserResponse> call, Throwable throwable) {
                emitter.onError(throwable);
            }
        });
    }

    /**
     * Save/update profile to server storage.
     * @param person the user profile item
     */
    private void saveItem(Person person, EventCodeResult codeResult, ObservableEmitter<ItemDetails> emitter) {
        // On 201 the person that was sent, not the response body, is attached to the success item.
        api.updateUserProfile(person).enqueue(new RetrofitCallback<AuthResponse>() {
            @Override
            public void onResponse(ApiCall<AuthResponse> call, ApiResponse<AuthResponse> response) {
                if (response.getCode() == 201) {
                    final ItemDetails details = ResponseFactory.getInstance().buildEmptyPagedResponse(codeResult.getSuccessCode());
                    details.setUser(person);
                    emitter.onNext(details);
                } else {
                    final ItemDetails details1 = ResponseFactory.getInstance().buildErrorPagedResponse(parseError(response.getErrorBody()), codeResult.getErrorCode());
                    emitter.onNext(details1);
                }
            }

            @Override
            public void onFailure(ApiCall<AuthResponse> call, Throwable throwable) {
                emitter.onError(throwable);
            }
        });
    }

    /**
     * Loads the reviews of a place and expects 200; the whole body goes to buildReviewResponse.
     */
    private void fetchReviews(Place3 place, EventCodeResult codeResult, ObservableEmitter<ItemDetails> emitter) {
        api.getPlaceReview(place.getId()).enqueue(new RetrofitCallback<ReviewResponse>() {
            @Override
            public void onFailure(ApiCall<ReviewResponse> call, Throwable throwable) {
                emitter.onError(throwable);
            }

            @Override
            public void onResponse(ApiCall<ReviewResponse> call, ApiResponse<ReviewResponse> response) {
                if (response.getCode() == 200) {
                    final ItemDetails details = ResponseFactory.getInstance().buildReviewResponse(response.getBody(), codeResult.getSuccessCode());
                    emitter.onNext(details);

                } else if (response.getCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    handleUnauthorized();
                } else {
                    emitter.onNext(ResponseFactory.getInstance().buildErrorPagedResponse(parseError(response.getErrorBody()), codeResult.getErrorCode()));
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * The boolean picks the endpoint. When true, the email is verified from the profile and only
     * the email DTO is sent. When false, the full device registration is sent and the returned
     * user is saved.
     */
    private void verifyEmail(DeviceRegistrationDTO deviceRegistration, Boolean verified, ObservableEmitter<ItemDetails> emitter, EventCodeResult codeResult, InstanceDTO instanceDto) {
        // The FCM token and instance info are written into the DTO before either call, so they
        // travel with the device-registration request.
        deviceRegistration.setFcmToken(Session.instance.getFcmToken());
        deviceRegistration.setInstanceDTO(instanceDto);
        // Unboxing the Boolean throws a NullPointerException if null is passed.
        final ApiCall<AuthResponse> call = verified? api.verifyEmailFromProfile(deviceRegistration.getEmail()) : api.sendEmailVerification(deviceRegistration);
        call.enqueue(new RetrofitCallback<AuthResponse>() {
            @Override
            public void onResponse(ApiCall<AuthResponse> call, ApiResponse<AuthResponse> response) {
                if (response.getCode() == 201) {
                    // The user is saved only on the device-registration path, because only that
                    // path returns a new authenticated user.
                    if (!verified) SessionUtils.saveUser(response.getBody());
                    // The email DTO inside the request is marked verified in place; callers that
                    // hold it see the change.
                    deviceRegistration.getEmail().setVerified(true);
                    // The success payload is a one-item list holding just the verified email.
                    final List emails = new ArrayList();
                    emails.add(deviceRegistration.getEmail());
                    final ItemDetails details = ResponseFactory.getInstance().buildSuggestionsPagedResponse(emails, codeResult.getSuccessCode());
                    emitter.onNext(details);
                } else {
                    emitter.onNext(ResponseFactory.getInstance().buildErrorPagedResponse(parseError(response.getErrorBody()), codeResult.getErrorCode()));
                }
            }
            @Override
            public void onFailure(ApiCall<AuthResponse> call, Throwable throwable) {
                emitter.onError(throwable);
            }
        });
    }

    /**
     * Fetches device info first, on the IO scheduler, and only then starts the verification
     * request with it. Nothing is sent until the device-info observable emits.
     */
    private void verifyEmailAfterFcm(DeviceRegistrationDTO deviceRegistration, Boolean verified, EventCodeResult codeResult, ObservableEmitter<ItemDetails> emitter) {
        GarveNexUtils.getDeviceInfoObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(instanceDto -> {
                    verifyEmail(deviceRegistration, verified, emitter, codeResult, instanceDto);
                });
    }

    /**
     * Loads one page of items liked by the current user; limit and page come from the query params
     * unchanged.
     */
    private void fetchTrendingItems(QueryParams queryParams, EventCodeResult codeResult, ObservableEmitter<ApiResponse2> emitter) {
        api.getLikedByMe(queryParams.getLimit(), queryParams.getPage()).enqueue(new RetrofitCallback<LikeResponse>() {
            @Override
            public void onFailure(ApiCall<LikeResponse> call, Throwable throwable) {
                emitter.onError(throwable);
            }

            @Override
            public void onResponse(ApiCall<LikeResponse> call, ApiResponse<LikeResponse> response) {
                if (response.getCode() == 200) {
                    final ApiResponse2 apiResponse = ResponseFactory
                            .getInstance().buildLikeListResponse(response.getBody(), codeResult.getSuccessCode());
                    emitter.onNext(apiResponse);
                } else if (response.getCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    handleUnauthorized();
                } else {
                    // An error is published to base-repository listeners and also emitted on this
                    // stream, so it reaches both channels.
                    reportError(ApiRepository.this, parseError(response.getErrorBody()).getMessage(), codeResult.getErrorCode());
                    final ApiResponse2 errorResponse = ResponseFactory
                            .getInstance().buildTextListResponse(parseError(response.getErrorBody()).getMessage(), codeResult.getErrorCode());
                    emitter.onNext(errorResponse);
                }
                emitter.onComplete();

            }
        });
    }

    /**
     * Loads one page of users who liked the current user, with the same error reporting as the
     * liked-by-me list.
     */
    private void fetchPagedResults(QueryParams queryParams, EventCodeResult codeResult, ObservableEmitter<ApiResponse2> emitter) {
        api.getLikedMe(queryParams.getLimit(), queryParams.getPage()).enqueue(new RetrofitCallback<LikeResponse>() {
            @Override
            public void onFailure(ApiCall<LikeResponse> call, Throwable throwable) {
                emitter.onError(throwable);
            }

            @Override
            public void onResponse(ApiCall<LikeResponse> call, ApiResponse<LikeResponse> response) {
                if (response.getCode() == 200) {
                    final ApiResponse2 apiResponse = ResponseFactory
                            .getInstance().buildLikeListResponse(response.getBody(), codeResult.getSuccessCode());
                    emitter.onNext(apiResponse);
                } else if (response.getCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    handleUnauthorized();
                } else {
                    reportError(ApiRepository.this, parseError(response.getErrorBody()).getMessage(), codeResult.getErrorCode());
                    final ApiResponse2 errorResponse = ResponseFactory
                            .getInstance().buildTextListResponse(parseError(response.getErrorBody()).getMessage(), codeResult.getErrorCode());
                    emitter.onNext(errorResponse);
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * Verifies the phone held in the registration DTO and marks it verified in place on 201.
     */
    private void verifyPhone(DeviceRegistrationDTO deviceRegistration, EventCodeResult codeResult, ObservableEmitter<ItemDetails> emitter) {
        api.verifyPhone(deviceRegistration.getPhone()).enqueue(new RetrofitCallback<AuthResponse>() {
            @Override
            public void onResponse(ApiCall<AuthResponse> call, ApiResponse<AuthResponse> response) {
                if (response.getCode() == 201){
                    deviceRegistration.getPhone().setVerified(true);
                    // The success payload is a one-item list holding just the verified phone.
                    final List phones = new ArrayList();
                    phones.add(deviceRegistration.getPhone());
                    final ItemDetails details = ResponseFactory.getInstance()
                            .buildPersonListPagedResponse(phones, codeResult.getSuccessCode());
                    emitter.onNext(details);
                } else if (response.getCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    handleUnauthorized();
                } else {
                    emitter.onNext(ResponseFactory.getInstance().buildErrorPagedResponse(parseError(response.getErrorBody()), codeResult.getErrorCode()));
                }
                emitter.onComplete();
            }
            @Override
            public void onFailure(ApiCall<AuthResponse> call, Throwable throwable) {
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
        // Pages through the poll's questions. A 200 response with a null body or entity still
        // succeeds, with no questions set.
        api.getPollQuestions(pollId, queryParams.getLimit(), queryParams.getPage()).enqueue(new RetrofitCallback<GenericResponse<QuestionsPage>>() {
            @Override
            public void onResponse(ApiCall<GenericResponse<QuestionsPage>> call, ApiResponse<GenericResponse<QuestionsPage>> response) {
                final ItemDetails details = new ItemDetails();
                if (response.getCode() == 200) {
                    details.setCode(codeResult.getSuccessCode());
                    if (response.getBody() != null && response.getBody().getEntity() != null) {
                        details.setQuestions(response.getBody().getEntity().getQuestions());
                    }
                } else if (response.getCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    // On 401 the code is the literal HTTP status, not the caller's error code, and
                    // the parsed body is kept so callers can check the reason.
                    details.setCode(HttpURLConnection.HTTP_UNAUTHORIZED);
                    details.setBodyResponse(parseError(response.getErrorBody()));
                } else {
                    details.setCode(codeResult.getErrorCode());
                    details.setMessage(parseError(response.getErrorBody()).getMessage());
                }
                // Exactly one item is emitted on every HTTP outcome, including 401.
                emitter.onNext(details);
                emitter.onComplete();
            }

            @Override
            public void onFailure(ApiCall<GenericResponse<QuestionsPage>> call, Throwable throwable) {
                emitter.onError(throwable);
            }
        });
    }

    /**
     * Loads one page of pictures for the person's id and maps the body with
     * buildPictureListResponse.
     */
    private void fetchEntityItems(Person person, QueryParams queryParams, EventCodeResult codeResult, ObservableEmitter<ItemDetails> emitter) {
        api.getPictures(person.getId(), queryParams.getLimit(), queryParams.getPage()).enqueue(new RetrofitCallback<PictureListResponse>() {
            @Override
            public void onFailure(ApiCall<PictureListResponse> call, Throwable throwable) {
                emitter.onError(throwable);
            }
            @Override
            public void onResponse(ApiCall<PictureListResponse> call, ApiResponse<PictureListResponse> response) {
                if (response.getCode() == 200) {
                    final ItemDetails details = ResponseFactory.getInstance().buildPictureListResponse(response.getBody(), codeResult.getSuccessCode());
                    emitter.onNext(details);
                } else if (response.getCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    handleUnauthorized();
                } else {
                    // The error is reported to listeners and also emitted as a message item on
                    // this stream.
                    reportError(ApiRepository.this, parseError(response.getErrorBody()).getMessage(), codeResult.getErrorCode());
                    final ItemDetails details = ResponseFactory.getInstance()
                            .buildPagedMessageResponse(parseError(response.getErrorBody()).getMessage(), codeResult.getErrorCode());
                    emitter.onNext(details);
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * Loads one page of the person's content. The state object is both published to listeners and
     * emitted on the stream.
     */
    private void fetchContent(Person person, QueryParams queryParams, EventCodeResult codeResult, ObservableEmitter<ItemSelectionState> emitter) {
        api.getUserPictures(person.getId(), queryParams.getLimit(), queryParams.getPage()).enqueue(new RetrofitCallback<ContentListDto>() {
            @Override
            public void onResponse(ApiCall<ContentListDto> call, ApiResponse<ContentListDto> response) {
                final ItemSelectionState details = new ItemSelectionState();
                if (response.getCode() == 200) {
                    final ContentListDto listDto = response.getBody();
                    details.setCode(codeResult.getSuccessCode());
                    // This assumes a 200 response has a body; a null body would throw before
                    // anything is emitted.
                    details.setItems(listDto.getContentDTOS());
                } else if (response.getCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    // On 401 a state with no code set is still published and emitted after
                    // handleUnauthorized.
                    handleUnauthorized();
                } else {
                    details.setCode(codeResult.getErrorCode());
                    details.setMessage(parseError(response.getErrorBody()).getMessage());
                }
                publish(details);
                emitter.onNext(details);
                emitter.onComplete();
            }
            @Override
            public void onFailure(ApiCall<ContentListDto> call, Throwable throwable) {
                emitter.onError(throwable);
            }
        });
    }

    /**
     * Loads a public profile by user id. Every HTTP outcome, including 401, produces exactly one
     * item, and 401 carries the literal status code.
     */
    private void fetchEntity(String userId, EventCodeResult codeResult, ObservableEmitter<ItemDetails> emiter) {
        api.getPublicProfile(userId).enqueue(new RetrofitCallback<GenericResponse<Person>>() {
            @Override
            public void onFailure(ApiCall<GenericResponse<Person>> call, Throwable throwable) {
               ResponseFactory.getInstance().buildPagedMessageResponse(parseThrowable(throwable), codeResult.getErrorCode());

            }
            @Override
            public void onResponse(ApiCall<GenericResponse<Person>> call, ApiResponse<GenericResponse<Person>> response) {
                final ItemDetails details = new ItemDetails();
                if (response.getCode() == 200) {
                    details.setUser(response.getBody().getEntity());
                    details.setCode(codeResult.getSuccessCode());

                } else if (response.getCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    details.setCode(HttpURLConnection.HTTP_UNAUTHORIZED);
                } else {
                    details.setMessage(parseError(response.getErrorBody()).getMessage());
                    details.setCode(codeResult.getErrorCode());
                }
                emiter.onNext(details);
                emiter.onComplete();
            }
        });
    }

    /**
     * Removes the bookmark and expects 204. On success the passed Place3 is marked not bookmarked
     * in place.
     */
    private void deleteBookmark(Place3 item, EventCodeResult codeResult, ObservableEmitter<ItemDetails> emitter) {
        api.deleteSavedPlace(item.getId()).enqueue(new RetrofitCallback<Object>() {
            @Override
            public void onResponse(ApiCall<Object> call, ApiResponse<Object> response) {
                if (response.getCode() == 204) {
                    item.setBookMark(false);
                    emitter.onNext(ResponseFactory.getInstance().buildUserPagedResponse(item, codeResult.getSuccessCode()));
                } else if (response.getCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    handleUnauthorized();
                } else {
                    emitter.onNext(ResponseFactory.getInstance().buildErrorPagedResponse(parseError(response.getErrorBody()), codeResult.getErrorCode()));
                }
                emitter.onComplete();
            }

            @Override
            public void onFailure(ApiCall<Object> call, Throwable throwable) {
                emitter.onError(throwable);
            }
        });
    }

    /**
     * Collects picture ids for the delete call. Each list element must be a ProfilePicture, or the
     * cast throws ClassCastException before any request is sent.
     */
    private void updateIds(List pictures, EventCodeResult codeResult, ObservableEmitter<ItemDetails> emitter) {
        // An empty input list sends an empty id list.
        final List<String> ids = new ArrayList();
        for (Object item : pictures) {
            final ProfilePicture picture = (ProfilePicture) item;
            ids.add(picture.getId());
        }
        api.deletePictures(ids).enqueue(new RetrofitCallback<Object>() {
            @Override
            public void onFailure(ApiCall<Object> call, Throwable throwable) {
                emitter.onError(throwable);
            }

            @Override
            public void onResponse(ApiCall<Object> call, ApiResponse<Object> response) {
                if (response.getCode() == 201) {
                    // Success and failure both send back the original pictures and differ only in
                    // the code, so callers decide which pictures went away by code alone.
                    final ItemDetails details = ResponseFactory.getInstance().buildCategoryPagedResponse(pictures, codeResult.getSuccessCode());
                    emitter.onNext(details);
                } else {
                    final ItemDetails details = ResponseFactory.getInstance().buildCategoryPagedResponse(pictures, codeResult.getErrorCode());
                    emitter.onNext(details);
                }
            }
        });
    }

    /**
     * Searches tags by text and category, one page at a time. A 401 returns the literal status and
     * the parsed body.
     */
    private void fetchTags(String text, String category, QueryParams queryParams, EventCodeResult codeResult, ObservableEmitter<ResultListContainer> emitter) {
        api.searchTags(text, category, queryParams.getLimit(), queryParams.getPage()).enqueue(new RetrofitCallback<TagSearchResponse>() {
            @Override
            public void onResponse(ApiCall<TagSearchResponse> call, ApiResponse<TagSearchResponse> response) {
                final ResultListContainer container = new ResultListContainer();
                if (response.getCode() == 200) {
                    container.setCode(codeResult.getSuccessCode());
                    container.setItems(response.getBody().getTagDTOList());
                } else if (response.getCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    container.setCode(HttpURLConnection.HTTP_UNAUTHORIZED);
                    container.setBodyResponse(parseError(response.getErrorBody()));
                } else {
                    // Other errors carry only the error code and no message.
                    container.setCode(codeResult.getErrorCode());
                }
                emitter.onNext(container);
                emitter.onComplete();
            }

            @Override
            public void onFailure(ApiCall<TagSearchResponse> call, Throwable throwable) {
                emitter.onError(throwable);
            }
        });
    }

    /**
     * Loads one page of users the current user follows.
     */
    private void fetchPagedList(QueryParams queryParams, EventCodeResult codeResult, ObservableEmitter<ItemsModel> emitter) {
        api.getFollowedUsers(queryParams.getLimit(), queryParams.getPage()).enqueue(new RetrofitCallback<FollowListResponse>() {
            @Override
            public void onFailure(ApiCall<FollowListResponse> call, Throwable throwable) {
                emitter.onError(throwable);
            }

            @Override
            public void onResponse(ApiCall<FollowListResponse> call, ApiResponse<FollowListResponse> response) {
                if (response.getCode() == 200) {
                    final ItemsModel apiResponse = ResponseFactory
                            .getInstance().buildFollowersResponse(response.getBody(), codeResult.getSuccessCode());
                    emitter.onNext(apiResponse);
                } else if (response.getCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    handleUnauthorized();
                } else {
                    reportError(ApiRepository.this, parseError(response.getErrorBody()).getMessage(), codeResult.getErrorCode());
                    final ItemsModel errorResponse = ResponseFactory
                            .getInstance().buildFollowMessageResponse(parseError(response.getErrorBody()).getMessage(), codeResult.getErrorCode());
                    emitter.onNext(errorResponse);
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * Static entry point that publishes an error message item through the given repository's
     * emitError.
     */
    public static void reportError(ApiRepository repository, String message, int code) {
        repository.emitError(message, code);
    }

    /**
     * Loads one page of the current user's followers, with the same error handling as the followed
     * list.
     */
    private void fetchPagedFeed(QueryParams queryParams, EventCodeResult codeResult, ObservableEmitter<ItemsModel> emitter) {
        api.getFollowers(queryParams.getLimit(), queryParams.getPage()).enqueue(new RetrofitCallback<FollowListResponse>() {
            @Override
            public void onFailure(ApiCall<FollowListResponse> call, Throwable throwable) {
                emitter.onError(throwable);
            }

            @Override
            public void onResponse(ApiCall<FollowListResponse> call, ApiResponse<FollowListResponse> response) {
                if (response.getCode() == 200) {
                    final ItemsModel apiResponse = ResponseFactory
                            .getInstance().buildFollowersResponse(response.getBody(), codeResult.getSuccessCode());
                    emitter.onNext(apiResponse);
                } else if (response.getCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    handleUnauthorized();
                } else {
                    reportError(ApiRepository.this, parseError(response.getErrorBody()).getMessage(), codeResult.getErrorCode());
                    final ItemsModel errorResponse = ResponseFactory
                            .getInstance().buildFollowMessageResponse(parseError(response.getErrorBody()).getMessage(), codeResult.getErrorCode());
                    emitter.onNext(errorResponse);
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * Loads the industry list. A 401 returns the literal status with the parsed body, and other
     * failures return only the error code.
     */
    private void fetchIndustries(EventCodeResult codeResult, ObservableEmitter<ItemDetails> emitter) {
        api.getIndustries().enqueue(new RetrofitCallback<IndustryListDto>() {
            @Override
            public void onResponse(ApiCall<IndustryListDto> call, ApiResponse<IndustryListDto> response) {
                final ItemDetails details = new ItemDetails();
                if (response.getCode() == 200) {
                    details.setCode(codeResult.getSuccessCode());
                    details.setIndustries(response.getBody().getIndustryDTOS());
                } else if (response.getCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    details.setCode(HttpURLConnection.HTTP_UNAUTHORIZED);
                    details.setBodyResponse(parseError(response.getErrorBody()));
                } else {
                    details.setCode(codeResult.getErrorCode());
                }
                emitter.onNext(details);
                emitter.onComplete();
            }

            @Override
            public void onFailure(ApiCall<IndustryListDto> call, Throwable throwable) {
                emitter.onError(throwable);
            }
        });
    }

    /**
     * Loads one page of another user's content, returning a model that holds the items or a
     * status.
     */
    private void fetchContentList(String userId, QueryParams queryParams, EventCodeResult codeResult, ObservableEmitter<ContentListModel> emitter) {
        api.getOtherPictures(userId, queryParams.getLimit(), queryParams.getPage()).enqueue(new RetrofitCallback<ContentResponse>() {
            @Override
            public void onResponse(ApiCall<ContentResponse> call, ApiResponse<ContentResponse> response) {
                final ContentListModel contentModel = new ContentListModel();
                if (response.getCode() == 200) {
                    contentModel.setCode(codeResult.getSuccessCode());
                    final ContentResponse contentResponse = response.getBody();
                    contentModel.setItems(contentResponse.getContentDTOS());
                } else if (response.getCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    contentModel.setCode(HttpURLConnection.HTTP_UNAUTHORIZED);
                    contentModel.setBodyResponse(parseError(response.getErrorBody()));
                } else {
                    contentModel.setCode(codeResult.getErrorCode());
                }
                emitter.onNext(contentModel);
                emitter.onComplete();
            }

            @Override
            public void onFailure(ApiCall<ContentResponse> call, Throwable throwable) {
                emitter.onError(throwable);
            }
        });
    }

    /**
     * Asks the server to send a verification code to the email and expects 201; the success item
     * has no payload.
     */
    private void saveProfile(EmailDto email, EventCodeResult codeResult, ObservableEmitter<ItemDetails> emitter) {
        api.sendEmailCode(email).enqueue(new RetrofitCallback<Object>() {
            @Override
            public void onFailure(ApiCall<Object> call, Throwable throwable) {
                emitter.onError(throwable);
            }

            @Override
            public void onResponse(ApiCall<Object> call, ApiResponse<Object> response) {
                if (response.getCode() == 201) {
                    emitter.onNext(ResponseFactory.getInstance().buildEmptyPagedResponse(codeResult.getSuccessCode()));
                } else {
                    final ItemDetails details = ResponseFactory.getInstance()
                            .buildErrorPagedResponse(parseError(response.getErrorBody()), codeResult.getErrorCode());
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
        // Searches people matching the query text, one page at a time; on 200 the entity list is
        // wrapped as a paged list response.
        api.searchMatches(queryParams.getQuery(), queryParams.getLimit(), queryParams.getPage())
            .enqueue(new RetrofitCallback<GenericResponse<List<Person>>>() {
            @Override
            public void onFailure(ApiCall<GenericResponse<List<Person>>> call, Throwable throwable) {
                emitter.onError(throwable);
            }

            @Override
            public void onResponse(ApiCall<GenericResponse<List<Person>>> call,
                                   ApiResponse<GenericResponse<List<Person>>> response) {
                if (response.getCode() == 200) {
                    final List<Person> body = response.getBody().getEntity();
                    final ItemDetails details = ResponseFactory.getInstance()
                            .buildPagedListResponse(body, codeResult.getSuccessCode());
                    emitter.onNext(details);
                } else {
                    final ItemDetails details = ResponseFactory.getInstance()
                            .buildErrorPagedResponse(parseError(response.getErrorBody()), codeResult.getErrorCode());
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
        // Sends the invitation and, on 201, builds the result from the returned user.
        api.inviteUser(request).enqueue(new RetrofitCallback<UserResponse>() {
            @Override
            public void onFailure(ApiCall<UserResponse> call, Throwable throwable) {
                emitter.onError(throwable);
            }
            @Override
            public void onResponse(ApiCall<UserResponse> call, ApiResponse<UserResponse> response) {
                if (response.getCode() == 201) {
                    ItemDetails details = ResponseFactory.getInstance().buildUserDtoResponse(response.getBody(), codeResult.getSuccessCode());
                    emitter.onNext(details);
                } else {
                    ItemDetails details = ResponseFactory.getInstance().buildErrorPagedResponse(parseError(response.getErrorBody()), codeResult.getErrorCode());
                    emitter.onNext(details);
                }
                emitter.onComplete();
            }

        });

    }

    /**
     * Sends the matching request and expects 200. A 401 returns the literal status together with
     * the parsed body.
     */
    private void fetchResult(MatchingRequest request, EventCodeResult codeResult, ObservableEmitter<ResultContainer> emitter) {
        api.updateMatchingMulti(request).enqueue(new RetrofitCallback<MatchingResponse>() {
            @Override
            public void onResponse(ApiCall<MatchingResponse> call, ApiResponse<MatchingResponse> response) {
                final ResultContainer container = new ResultContainer();
                if (response.getCode() == 200) {
                    container.setCode(codeResult.getSuccessCode());
                    container.setResult(response.getBody().getResultDTO());
                } else if (response.getCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    container.setCode(HttpURLConnection.HTTP_UNAUTHORIZED);
                    container.setBodyResponse(parseError(response.getErrorBody()));
                } else {
                    container.setCode(codeResult.getErrorCode());
                }
                emitter.onNext(container);
                emitter.onComplete();
            }

            @Override
            public void onFailure(ApiCall<MatchingResponse> call, Throwable throwable) {
                emitter.onError(throwable);
            }
        });
    }

    private void updateLocation(GeoPointDto geoData, EventCodeResult codeResult, ObservableEmitter<ItemDetails> emitter) {

        // The coordinates are written to the log before the request is sent. Both must be
        // non-null, or toString throws.
        GarveNexUtils.logMessage("LOCATION_KEY", geoData.getLatitude().toString() + " " + geoData.getLongitude().toString());

        api.updateLocation(geoData).enqueue(new RetrofitCallback<Object>() {
            @Override
            public void onFailure(ApiCall<Object> call, Throwable throwable) {
                emitter.onError(throwable);
            }

            @Override
            public void onResponse(ApiCall<Object> call, ApiResponse<Object> response) {
                if (response.getCode() == 201) {
                    emitter.onNext(ResponseFactory.getInstance().buildEmptyPagedResponse(codeResult.getSuccessCode()));
                } else {
                    final ItemDetails details = ResponseFactory.getInstance()
                            .buildErrorPagedResponse(parseError(response.getErrorBody()), codeResult.getErrorCode());
                    emitter.onNext(details);
                }
                emitter.onComplete();
            }
        });
    }
    /**
     * Result goes through publish or reportError, not an observable, so only base-repository
     * listeners see it.
     */
    public void loadPictures(String id, QueryParams q, EventCodeResult c) {
        api.getPictures(id, q.getLimit(), q.getPage()).enqueue(new RetrofitCallback<PictureListResponse>() {
            @Override
            public void onFailure(ApiCall<PictureListResponse> call, Throwable throwable) {
                reportError(ApiRepository.this, parseThrowable(throwable), c.getErrorCode());
            }
            @Override
            public void onResponse(ApiCall<PictureListResponse> call, ApiResponse<PictureListResponse> response) {
                if (response.getCode() == 200) {
                    final ItemDetails apiResponse = ResponseFactory.getInstance().buildPictureListResponse(response.getBody(), c.getSuccessCode());
                    publish(apiResponse);
                } else if (response.getCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    handleUnauthorized();
                } else {
                    reportError(ApiRepository.this, parseError(response.getErrorBody()).getMessage(), c.getErrorCode());
                }
            }
        });
    }

    @Deprecated
    public Observable<ItemDetails> getPersonPictures(Person p, QueryParams q, EventCodeResult c) {
        // Observable.create delays the request until subscription, and each new subscription sends
        // its own request.
        return  Observable.create(emitter -> {
            fetchEntityItems(p, q, c, emitter);
        });
    }

    public Observable<ItemSelectionState> getContent(Person p, QueryParams q, EventCodeResult c) {
        return  Observable.create(emitter -> {
            fetchContent(p, q, c, emitter);
        });
    }

    public Observable<ItemDetails> getPublicProfile(String id, EventCodeResult c) {
        return Observable.create(emitter -> fetchEntity(id, c, emitter));
    }

    /**
     * Wraps a message and code as an item and publishes it to listeners.
     */
    public final void emitError(String message, int code) {
        publish(ResponseFactory.getInstance().buildPagedMessageResponse(message, code));
    }


    public Observable<ItemDetails> removeBookmark(Place3 item, EventCodeResult code) {
        return Observable.create(emitter -> {
            deleteBookmark(item, code, emitter);
        });
    }

    public Observable<ItemDetails> deletePictures(List<ProfilePicture> items, EventCodeResult code) {
        return Observable.create(emitter -> updateIds(items, code, emitter));
    }

    public Observable<ResultListContainer> searchTags(QueryParams params, String query, String limit, EventCodeResult code) {
        // The second and third arguments are passed on, in order, as the text and category of the
        // tag search.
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

    public Observable<ContentListModel> getOtherPictures(String id, QueryParams p, EventCodeResult c) {
        return Observable.create(emitter -> fetchContentList(id, p, c, emitter));
    }

    /**
     * Publish-based variant of the email-code request. The raw success and error codes are given
     * directly instead of through an EventCodeResult.
     */
    public void sendEmailCode(EmailDto email, Integer success, Integer error) {
        api.sendEmailCode(email).enqueue(new RetrofitCallback<Object>() {
            @Override
            public void onResponse(ApiCall<Object> call, ApiResponse<Object> response) {
                if (response.getCode() == 201) {
                    final ItemDetails details = ResponseFactory.getInstance().buildEmptyPagedResponse(success);
                    publish(details);
                } else if (response.getCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    handleUnauthorized();
                } else {
                    publish(ResponseFactory.getInstance().buildErrorPagedResponse(parseError(response.getErrorBody()), error));
                }
            }

            @Override
            public void onFailure(ApiCall<Object> call, Throwable throwable) {
                publish(ResponseFactory.getInstance().buildPagedMessageResponse(parseThrowable(throwable), error));
            }
        });
    }

    public Observable<ItemDetails> requestEmailCode(EmailDto email, EventCodeResult c) {
        return Observable.create(emitter -> saveProfile(email, c, emitter));
    }

    /**
     * On 201 the phone that was sent is published back as the payload.
     */
    public void sendPhoneCode(PhoneDto phone, EventCodeResult code) {
        api.sendPhoneCode(phone).enqueue(new RetrofitCallback<Object>() {
            @Override
            public void onResponse(ApiCall<Object> call, ApiResponse<Object> response) {
                if (response.getCode() == 201) {
                    final ItemDetails details = ResponseFactory.getInstance().buildPersonPagedResponse(phone, code.getSuccessCode());
                    publish(details);
                } else if (response.getCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    handleUnauthorized();
                } else {
                    publish(ResponseFactory.getInstance().buildErrorPagedResponse(parseError(response.getErrorBody()), code.getErrorCode()));
                }
            }

            @Override
            public void onFailure(ApiCall<Object> call, Throwable throwable) {
                publish(ResponseFactory.getInstance().buildPagedMessageResponse(parseThrowable(throwable), code.getErrorCode()));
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

    public Observable<ResultContainer> updateMatching(MatchingRequest request, EventCodeResult code) {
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

    public Observable<ItemDetails> saveEmails(EmailsRequest emails, EventCodeResult code) {
        return Observable.create(emitter -> {
            addEmails(emails, code, emitter);
        });
    }

    public void checkPictures(List<String> items, EventCodeResult code) {
        api.checkExistingPictures(items).enqueue(new RetrofitCallback<Object>() {
            @Override
            public void onFailure(ApiCall<Object> call, Throwable t) {
                publish(ResponseFactory.getInstance().buildPagedMessageResponse(parseThrowable(t), code.getErrorCode()));
            }

            @Override
            public void onResponse(ApiCall<Object> call, ApiResponse<Object> response) {
                // handleCode decides the branch from the status; its failure branch only clears
                // authorization and publishes nothing.
                handleCode(response.getCode(), new ResponseCallback() {
                    @Override
                    public void onSuccess() {
                        final ItemDetails details = ResponseFactory.getInstance().buildEmptyPagedResponse(code.getSuccessCode());
                        publish(details);
                    }

                    @Override
                    public void onFailure() {
                        handleUnauthorized();
                    }

                    @Override
                    public void onError() {
                        publish(ResponseFactory.getInstance().buildErrorPagedResponse(parseError(response.getErrorBody()), code.getErrorCode()));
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
     * Posts the place's own review. On 201 the server-assigned id is written into the review DTO
     * in place before it is published.
     */
    public void addReview(Place3 item, Integer success, Integer error) {
        api.updatePlaceReviewById(item.getId(), item.getMyReviewDTO()).enqueue(new RetrofitCallback<ItemResponse>() {
            @Override
            public void onResponse(ApiCall<ItemResponse> call, ApiResponse<ItemResponse> response) {
                if (response.getCode() == 201) {
                    final PlaceReview myReview = item.getMyReviewDTO();
                    myReview.setId(response.getBody().getId());
                    final ItemDetails details = ResponseFactory.getInstance().buildNotificationResponse(myReview, success);
                    publish(details);
                } else if (response.getCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    handleUnauthorized();
                } else {
                    publish(ResponseFactory.getInstance().buildErrorPagedResponse(parseError(response.getErrorBody()), error));
                }
            }

            @Override
            public void onFailure(ApiCall<ItemResponse> call, Throwable throwable) {
                publish(ResponseFactory.getInstance().buildPagedMessageResponse(parseThrowable(throwable), error));
            }
        });
    }

    /**
     * Changes the password under the session token. On 201 the HTTP status message is published as
     * the success text.
     */
    public void changePassword(PasswordRequest passwordRequest, EventCodeResult code) {
        api.updatePassword(Session.instance.getToken(), passwordRequest).enqueue(new RetrofitCallback<AuthResponse>() {
            @Override
            public void onFailure(ApiCall<AuthResponse> call, Throwable throwable) {
                publish(ResponseFactory.getInstance().buildPagedMessageResponse(parseThrowable(throwable), code.getErrorCode()));
            }

            @Override
            public void onResponse(ApiCall<AuthResponse> call, ApiResponse<AuthResponse> response) {
                if (response.getCode() == 201) {
                    final ItemDetails details = ResponseFactory.getInstance().buildPagedMessageResponse(response.getStatusMessage(), code.getSuccessCode());
                    publish(details);
                } else if (response.getCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    handleUnauthorized();
                } else if (response.getCode() == 412) {
                    publish(ResponseFactory.getInstance().buildErrorPagedResponse(parseErrorWithCode(response.getCode(), response.getErrorBody()), code.getErrorCode()));
                } else {
                    publish(ResponseFactory.getInstance().buildErrorPagedResponse(parseError(response.getErrorBody()), code.getErrorCode()));
                }
            }
        });
    }

    public Observable<ItemDetails> checkEmail(String token, EventCodeResult code) {

        return Observable.create(emitter -> {
            // Each subscription sends a new token check.
            validateToken(token, code, emitter);
        });
    }

    public Observable<ItemDetails> updatePhones(PhonesRequest phonesRequest, EventCodeResult code) {
        return Observable.create(emitter -> fetchPhones(phonesRequest, code, emitter));
    }

    public Observable<ItemDetails> register(RegisterRequest registerRequest, EventCodeResult codeResult) {
        return Observable.create(emitter -> {
            registerUser(registerRequest, codeResult, emitter);
        });

    }

    /**
     * Updates the caller's existing review. The review DTO and its id must both be set, because
     * both go into the request.
     */
    public void updateReview(Place3 item, Integer success, Integer error) {
        api.updatePlaceReview(item.getId(), item.getMyReviewDTO().getId(), item.getMyReviewDTO()).enqueue(new RetrofitCallback<ReviewResponse>() {
            @Override
            public void onResponse(ApiCall<ReviewResponse> call, ApiResponse<ReviewResponse> response) {
                if (response.getCode() == 201) {
                    final ItemDetails details = ResponseFactory.getInstance().buildReviewResponse(response.getBody(), success);
                    publish(details);
                } else if (response.getCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    handleUnauthorized();
                } else {
                    publish(ResponseFactory.getInstance().buildErrorPagedResponse(parseError(response.getErrorBody()), error));
                }
            }

            @Override
            public void onFailure(ApiCall<ReviewResponse> call, Throwable throwable) {
                publish(ResponseFactory.getInstance().buildPagedMessageResponse(parseThrowable(throwable), error));
            }
        });
    }

    /**
     * Removes a logged-in device instance and expects 204. The instance DTO is attached to the
     * result on both success and HTTP error, so the caller knows which device the result concerns.
     */
    public void deleteInstance(EventCodeResult codeResult, InstanceDTO instanceDto) {
        api.addInstance(instanceDto.getInstanceId()).enqueue(new RetrofitCallback<Object>() {
            @Override
            public void onResponse(ApiCall<Object> call, ApiResponse<Object> response) {
                if (response.getCode() == 204) {

                    final ItemDetails details = ResponseFactory.getInstance().buildInstanceDeleteResponse(instanceDto, codeResult.getSuccessCode());
                    publish(details);
                } else if (response.getCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    handleUnauthorized();
                } else {
                    final ItemDetails details = ResponseFactory.getInstance().buildErrorPagedResponse(parseError(response.getErrorBody()), codeResult.getErrorCode());
                    details.setInstance(instanceDto);
                    publish(details);
                }
            }

            @Override
            public void onFailure(ApiCall<Object> call, Throwable throwable) {
                publish(ResponseFactory.getInstance().buildPagedMessageResponse(parseThrowable(throwable), codeResult.getErrorCode()));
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
     * Lists logged-in devices. The token argument is sent as well as the session token, and 201
     * counts as success.
     */
    public void getLoggedInDevices(EventCodeResult code, String token) {
        api.getAllInstances(Session.instance.getToken(), token).enqueue(new RetrofitCallback<EntityListResponse>() {
            @Override
            public void onFailure(ApiCall<EntityListResponse> call, Throwable throwable) {
                publish(ResponseFactory.getInstance().buildPagedMessageResponse(parseThrowable(throwable), code.getErrorCode()));
                // Transport failures are also written to the Android error log under the method
                // name.
                Log.e("getLoggedInDevices", throwable.toString());
            }

            @Override
            public void onResponse(ApiCall<EntityListResponse> call, ApiResponse<EntityListResponse> response) {
                if (response.getCode() == 201) {
                    final ItemDetails details = ResponseFactory.getInstance().buildInstancesResponse(response.getBody(), code.getSuccessCode());
                    publish(details);
                } else if (response.getCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    handleUnauthorized();
                } else {
                    publish(ResponseFactory.getInstance().buildErrorPagedResponse(parseError(response.getErrorBody()), code.getErrorCode()));
                }
            }
        });
    }

    public Observable<ItemDetails> sendEmailVerification(DeviceRegistrationDTO registrationDTO, EventCodeResult codeResult, Boolean rate) {
        // The boolean is passed on as the verified flag that picks the email verification
        // endpoint.
        return Observable.create(emitter -> verifyEmailAfterFcm(registrationDTO, rate, codeResult, emitter));
    }

    public Observable<ItemDetails> getCurrentUser(EventCodeResult codeResult) {
        return Observable.create(emitter -> {
            fetchCurrentUser(codeResult, emitter);
        });
    }

    public Observable<ItemDetails> verifyPhoneNumber(DeviceRegistrationDTO registrationDTO, EventCodeResult codeResult) {
        return Observable.create(emitter -> verifyPhone(registrationDTO, codeResult, emitter));
    }

    public Observable<ItemDetails> getReviews(Place3 item, EventCodeResult code) {
        return Observable.create(emitter -> {
            fetchReviews(item, code, emitter);
        });
    }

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

    @Deprecated
    public Observable<ItemDetails> getPollQuestions(String pollId, QueryParams queryParams, EventCodeResult code) {
        return Observable.create(emitter -> {
            fetchQuestions(pollId, queryParams, code, emitter);
        });
    }

}
