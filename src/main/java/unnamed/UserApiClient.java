/*
 * Turns UserApi endpoints into blocking calls: each method runs one Retrofit call with execute()
 * on the calling thread and sorts the outcome in the same way. A 204 on a call typed to Unit, or
 * any other 2xx with a non-null body, is passed to a callback from CallbackProvider,
 * ApiResultFactory or AlbumCallbackFactory, and value-returning methods return that callback's
 * result cast to their type. Every other status, a null body, or anything thrown during the call
 * ends as a NetworkException, and an UnknownHostException gets an ApiError whose code is 897.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.garvenex.android.R;
import com.garvenex.v2.dtos.NetworkException;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.List;

import retrofit2.Response;

public final class UserApiClient {
    /**
     * Retrofit service used by every method; it is set once in the constructor and never replaced.
     */
    public final UserApi api;

    public UserApiClient(UserApi service) {
        Intrinsics.checkNotNullParameter(service, "service");
        this.api = service;
    }

    /**
     * Sends a request carrying only the email through api.changePassword, then filters the
     * failures in the outer catch below.
     */
    public final void updateEmail(String email) throws NetworkException, IOException {
        Intrinsics.checkNotNullParameter(email, "email");
        try {
            // Taken inside the outer try but outside the inner one, so an Exception thrown here
            // skips the NetworkException wrapping and is rethrown unchanged by the outer catch.
            Function1<Object, Unit> ok = CallbackProvider.getCallback();
            try {
                AuthRequestDTO request = new AuthRequestDTO();
                request.setEmail(email);
                Response<Unit> response = this.api.changePassword(request).execute();
                int code = response.code();
                // Both class literals here are Unit, so this test reduces to code == 204, and a
                // 204 calls back with Unit.INSTANCE without reading the body.
                if (code == 204 && Intrinsics.areEqual((Object) Reflection.getOrCreateKotlinClass(Unit.class), (Object) Reflection.getOrCreateKotlinClass(Unit.class))) {
                    ok.invoke(Unit.INSTANCE);
                } else if (200 <= code && code < 300) {
                    Unit body = response.body();
                    if (body != null) {
                        ok.invoke(body);
                    } else {
                        // The handler below catches this exception, and because it is neither of
                        // the kinds that handler checks for, it becomes a NetworkException built
                        // by ApiError.fromError with this exception as cause.
                        String str = "Body is null".toString();
                        throw new IllegalStateException(str);
                    }
                } else {
                    // Thrown inside the try, so the handler below sees it first and rethrows it
                    // unchanged.
                    throw new NetworkException(ApiError.Companion.fromResponse(response));
                }
            } catch (Throwable th) {
                // Rethrowing a NetworkException as is keeps the ApiError built from the response,
                // instead of wrapping it a second time through fromError.
                boolean isNetworkError = th instanceof NetworkException;
                if (isNetworkError) {
                    throw th;
                }
                // The host name could not be resolved: the failure is reported with a new ApiError
                // holding code 897, and the original exception is kept as cause.
                if (th instanceof UnknownHostException) {
                    ApiError error = new ApiError();
                    error.setCode(897);
                    throw new NetworkException(error, th);
                }
                // Anything else, for example an IOException from execute or the body check above,
                // is converted by ApiError.fromError.
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
        } catch (Exception e) {
            // Only a NetworkException whose response code is 401 is dropped here, and the method
            // then returns as if the call had succeeded. Example: a 401 from the endpoint goes
            // through fromResponse, is rethrown by the inner handler and is swallowed here, while
            // a 403 is rethrown to the caller.
            if (!(e instanceof NetworkException) || ((NetworkException) e).getResponseCode() != 401) {
                throw e;
            }
        }
    }

    /**
     * Posts the user id in a FriendRequestBody to api.likeUser. It uses the same status and error
     * mapping as updateEmail but has no 401 filter, so every failure reaches the caller.
     */
    public final void deactivateUser(String userId) throws NetworkException, IOException {
        // A null argument throws from this check before any request is made, and it is not turned
        // into a NetworkException because it sits outside the try.
        Intrinsics.checkNotNullParameter(userId, "userId");
        Function1<Object, Unit> ok = CallbackProvider.getCallback();
        try {
            // execute is synchronous: it blocks the calling thread until a response arrives or an
            // IOException is thrown.
            Response<Unit> response = this.api.likeUser(new FriendRequestBody(userId)).execute();
            int code = response.code();
            if (code == 204 && Intrinsics.areEqual((Object) Reflection.getOrCreateKotlinClass(Unit.class), (Object) Reflection.getOrCreateKotlinClass(Unit.class))) {
                ok.invoke(Unit.INSTANCE);
            } else if (200 <= code && code < 300) {
                Unit body = response.body();
                if (body != null) {
                    ok.invoke(body);
                } else {
                    String str = "Body is null".toString();
                    throw new IllegalStateException(str);
                }
            } else {
                throw new NetworkException(ApiError.Companion.fromResponse(response));
            }
        } catch (Throwable th) {
            boolean isNetworkError = th instanceof NetworkException;
            if (isNetworkError) {
                throw th;
            }
            if (th instanceof UnknownHostException) {
                ApiError error = new ApiError();
                error.setCode(897);
                throw new NetworkException(error, th);
            }
            throw new NetworkException(ApiError.Companion.fromError(th), th);
        }
    }

    /**
     * Calls api.generatePassword with the Firebase instance id held by Session and the password
     * wrapped in an AutoGenPassDto.
     */
    public final void changePassword(String password) throws NetworkException, IOException {
        Intrinsics.checkNotNullParameter(password, "password");
        Function1<Object, Unit> ok = CallbackProvider.getCallback();
        try {
            // The instance id is read inside the try, so a failure while reading it also ends as a
            // NetworkException.
            Response<Unit> response = this.api.generatePassword(Session.INSTANCE.getFirebaseInstanceId(), new AutoGenPassDto(password)).execute();
            int code = response.code();
            if (code == 204 && Intrinsics.areEqual((Object) Reflection.getOrCreateKotlinClass(Unit.class), (Object) Reflection.getOrCreateKotlinClass(Unit.class))) {
                ok.invoke(Unit.INSTANCE);
            } else if (200 <= code && code < 300) {
                Unit body = response.body();
                if (body != null) {
                    ok.invoke(body);
                } else {
                    String str = "Body is null".toString();
                    throw new IllegalStateException(str);
                }
            } else {
                throw new NetworkException(ApiError.Companion.fromResponse(response));
            }
        } catch (Throwable th) {
            boolean isNetworkError = th instanceof NetworkException;
            if (isNetworkError) {
                throw th;
            }
            if (th instanceof UnknownHostException) {
                ApiError error = new ApiError();
                error.setCode(897);
                throw new NetworkException(error, th);
            }
            throw new NetworkException(ApiError.Companion.fromError(th), th);
        }
    }

    /**
     * Sends the whole list to api.unlinkAccounts; the cast only adjusts the wildcard type to match
     * the service signature and does not copy the list.
     */
    public final void unlinkSocialNetworks(List<? extends SocialSource> socialNetwork) throws NetworkException, IOException {
        Intrinsics.checkNotNullParameter(socialNetwork, "socialNetwork");
        Function1<Object, Unit> ok = CallbackProvider.getCallback();
        try {
            Response<Unit> response = this.api.unlinkAccounts((List<SocialSource>) socialNetwork).execute();
            int code = response.code();
            if (code == 204 && Intrinsics.areEqual((Object) Reflection.getOrCreateKotlinClass(Unit.class), (Object) Reflection.getOrCreateKotlinClass(Unit.class))) {
                ok.invoke(Unit.INSTANCE);
            } else if (200 <= code && code < 300) {
                Unit body = response.body();
                if (body != null) {
                    ok.invoke(body);
                } else {
                    String str = "Body is null".toString();
                    throw new IllegalStateException(str);
                }
            } else {
                throw new NetworkException(ApiError.Companion.fromResponse(response));
            }
        } catch (Throwable th) {
            boolean isNetworkError = th instanceof NetworkException;
            if (isNetworkError) {
                throw th;
            }
            if (th instanceof UnknownHostException) {
                ApiError error = new ApiError();
                error.setCode(897);
                throw new NetworkException(error, th);
            }
            throw new NetworkException(ApiError.Companion.fromError(th), th);
        }
    }

    /**
     * Calls api.unlinkLinkedin with no arguments and reports the outcome through the
     * CallbackProvider callback, using the shared status and error mapping.
     */
    public final void refreshSession() throws NetworkException, IOException {
        Function1<Object, Unit> ok = CallbackProvider.getCallback();
        try {
            Response<Unit> response = this.api.unlinkLinkedin().execute();
            int code = response.code();
            if (code == 204 && Intrinsics.areEqual((Object) Reflection.getOrCreateKotlinClass(Unit.class), (Object) Reflection.getOrCreateKotlinClass(Unit.class))) {
                ok.invoke(Unit.INSTANCE);
            } else if (200 <= code && code < 300) {
                Unit body = response.body();
                if (body != null) {
                    ok.invoke(body);
                } else {
                    String str = "Body is null".toString();
                    throw new IllegalStateException(str);
                }
            } else {
                throw new NetworkException(ApiError.Companion.fromResponse(response));
            }
        } catch (Throwable th) {
            boolean isNetworkError = th instanceof NetworkException;
            if (isNetworkError) {
                throw th;
            }
            if (th instanceof UnknownHostException) {
                ApiError error = new ApiError();
                error.setCode(897);
                throw new NetworkException(error, th);
            }
            throw new NetworkException(ApiError.Companion.fromError(th), th);
        }
    }

    /**
     * Posts the user id in a FriendRequestBody to api.unlikeUser.
     */
    public final void blockUser(String userId) throws NetworkException, IOException {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Function1<Object, Unit> ok = CallbackProvider.getCallback();
        try {
            Response<Unit> response = this.api.unlikeUser(new FriendRequestBody(userId)).execute();
            int code = response.code();
            // The response type here is Unit, so this check is true. A 204 therefore passes Unit
            // to the callback instead of reaching the range branch.
            if (code == 204 && Intrinsics.areEqual((Object) Reflection.getOrCreateKotlinClass(Unit.class), (Object) Reflection.getOrCreateKotlinClass(Unit.class))) {
                ok.invoke(Unit.INSTANCE);
            } else if (200 <= code && code < 300) {
                // The body is typed Object here rather than Unit, and a non-null value is passed
                // to the callback as is.
                Object body = response.body();
                if (body != null) {
                    ok.invoke(body);
                } else {
                    String str = "Body is null".toString();
                    throw new IllegalStateException(str);
                }
            } else {
                throw new NetworkException(ApiError.Companion.fromResponse(response));
            }
        } catch (Throwable th) {
            boolean isNetworkError = th instanceof NetworkException;
            if (isNetworkError) {
                throw th;
            }
            if (th instanceof UnknownHostException) {
                ApiError error = new ApiError();
                error.setCode(897);
                throw new NetworkException(error, th);
            }
            throw new NetworkException(ApiError.Companion.fromError(th), th);
        }
    }

    /**
     * Passes the given ChatNotificationRequest unchanged to api.updateChatNotification.
     */
    public final void markNotificationViewed(ChatNotificationRequest notificationViewDTO) throws NetworkException, IOException {
        Intrinsics.checkNotNullParameter(notificationViewDTO, "notificationViewDTO");
        Function1<Object, Unit> ok = CallbackProvider.getCallback();
        try {
            Response<Unit> response = this.api.updateChatNotification(notificationViewDTO).execute();
            int code = response.code();
            if (code == 204 && Intrinsics.areEqual((Object) Reflection.getOrCreateKotlinClass(Unit.class), (Object) Reflection.getOrCreateKotlinClass(Unit.class))) {
                ok.invoke(Unit.INSTANCE);
            } else if (200 <= code && code < 300) {
                Unit body = response.body();
                if (body != null) {
                    ok.invoke(body);
                } else {
                    String str = "Body is null".toString();
                    throw new IllegalStateException(str);
                }
            } else {
                throw new NetworkException(ApiError.Companion.fromResponse(response));
            }
        } catch (Throwable th) {
            boolean isNetworkError = th instanceof NetworkException;
            if (isNetworkError) {
                throw th;
            }
            if (th instanceof UnknownHostException) {
                ApiError error = new ApiError();
                error.setCode(897);
                throw new NetworkException(error, th);
            }
            throw new NetworkException(ApiError.Companion.fromError(th), th);
        }
    }

    /**
     * Calls api.createUser with the Session's Firebase instance id and the raw password string as
     * a separate argument, not wrapped in a DTO.
     */
    public final void confirmPassword(String password) throws NetworkException, IOException {
        Intrinsics.checkNotNullParameter(password, "password");
        Function1<Object, Unit> ok = CallbackProvider.getCallback();
        try {
            Response<Unit> response = this.api.createUser(Session.INSTANCE.getFirebaseInstanceId(), password).execute();
            int code = response.code();
            if (code == 204 && Intrinsics.areEqual((Object) Reflection.getOrCreateKotlinClass(Unit.class), (Object) Reflection.getOrCreateKotlinClass(Unit.class))) {
                ok.invoke(Unit.INSTANCE);
            } else if (200 <= code && code < 300) {
                Unit body = response.body();
                if (body != null) {
                    ok.invoke(body);
                } else {
                    String str = "Body is null".toString();
                    throw new IllegalStateException(str);
                }
            } else {
                throw new NetworkException(ApiError.Companion.fromResponse(response));
            }
        } catch (Throwable th) {
            boolean isNetworkError = th instanceof NetworkException;
            if (isNetworkError) {
                throw th;
            }
            if (th instanceof UnknownHostException) {
                ApiError error = new ApiError();
                error.setCode(897);
                throw new NetworkException(error, th);
            }
            throw new NetworkException(ApiError.Companion.fromError(th), th);
        }
    }

    /**
     * Wraps the code in a ReferralRequest for api.submitReferral. The outer catch passes every
     * Throwable through sneakyThrow, so callers get exactly the exception the inner code threw.
     */
    public final void applyReferralCode(String referredByCode) throws NetworkException {
        // IOException from the call is rethrown unchecked, as it is not declared here
        try {
            // Unlike in the other methods, this check sits inside the try, yet a null code still
            // escapes unchanged because sneakyThrow rethrows the same object.
            Intrinsics.checkNotNullParameter(referredByCode, "referredByCode");
            Function1<Object, Unit> ok = CallbackProvider.getCallback();
            try {
                Response<Unit> response = this.api.submitReferral(new ReferralRequest(referredByCode)).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual((Object) Reflection.getOrCreateKotlinClass(Unit.class), (Object) Reflection.getOrCreateKotlinClass(Unit.class))) {
                    ok.invoke(Unit.INSTANCE);
                } else if (200 <= code && code < 300) {
                    Unit body = response.body();
                    if (body != null) {
                        ok.invoke(body);
                    } else {
                        String str = "Body is null".toString();
                        throw new IllegalStateException(str);
                    }
                } else {
                    throw new NetworkException(ApiError.Companion.fromResponse(response));
                }
            } catch (Throwable th) {
                boolean isNetworkError = th instanceof NetworkException;
                if (isNetworkError) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError error = new ApiError();
                    error.setCode(897);
                    throw new NetworkException(error, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public final void confirmUser(String userId) throws NetworkException, IOException {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Function1<Object, Unit> ok = CallbackProvider.getCallback();
        try {
            // The response here is typed Object, so a 2xx body of any type goes to the callback,
            // while a 204 still calls back with Unit.INSTANCE.
            Response<Object> response = this.api.unfollowUser(new FriendRequestBody(userId)).execute();
            int code = response.code();
            if (code == 204 && Intrinsics.areEqual((Object) Reflection.getOrCreateKotlinClass(Unit.class), (Object) Reflection.getOrCreateKotlinClass(Unit.class))) {
                ok.invoke(Unit.INSTANCE);
            } else if (200 <= code && code < 300) {
                Object body = response.body();
                if (body != null) {
                    ok.invoke(body);
                } else {
                    String str = "Body is null".toString();
                    throw new IllegalStateException(str);
                }
            } else {
                throw new NetworkException(ApiError.Companion.fromResponse(response));
            }
        } catch (Throwable th) {
            boolean isNetworkError = th instanceof NetworkException;
            if (isNetworkError) {
                throw th;
            }
            if (th instanceof UnknownHostException) {
                ApiError error = new ApiError();
                error.setCode(897);
                throw new NetworkException(error, th);
            }
            throw new NetworkException(ApiError.Companion.fromError(th), th);
        }
    }

    /**
     * Returns whatever the ApiResultFactory callback produces for the ApiResponse, cast to
     * QuestionParticipantsResponse.
     */
    public final QuestionParticipantsResponse getPlaceResults(String placeId, QueryParams params) throws NetworkException, IOException {
        Intrinsics.checkNotNullParameter(placeId, "placeId");
        Intrinsics.checkNotNullParameter(params, "params");
        // Unlike the Unit callbacks, ApiResultFactory's callback returns a value, and that value
        // becomes this method's result.
        Function1 ok = ApiResultFactory.INSTANCE.getCallback();
        Object result;
        try {
            // After the place id, the query arguments are taken from params in the order limit,
            // filter, page.
            Response<ApiResponse<QuestionParticipantsResponse>> response = this.api.getPollParticipants(placeId, params.getLimit(), params.getFilter(), params.getPage()).execute();
            int code = response.code();
            // ApiResponse never equals Unit, so a 204 goes to the body branch. A null body
            // there ends as a NetworkException wrapping "Body is null".
            if (code == 204 && Intrinsics.areEqual((Object) Reflection.getOrCreateKotlinClass(ApiResponse.class), (Object) Reflection.getOrCreateKotlinClass(Unit.class))) {
                result = ok.invoke(Unit.INSTANCE);
            } else if (200 <= code && code < 300) {
                ApiResponse body = response.body();
                if (body != null) {
                    result = ok.invoke(body);
                } else {
                    String str = "Body is null".toString();
                    throw new IllegalStateException(str);
                }
            } else {
                // For example, a 500 becomes a NetworkException from ApiError.fromResponse, which
                // the handler rethrows unchanged.
                throw new NetworkException(ApiError.Companion.fromResponse(response));
            }
        } catch (Throwable th) {
            boolean isNetworkError = th instanceof NetworkException;
            if (isNetworkError) {
                throw th;
            }
            if (th instanceof UnknownHostException) {
                ApiError error = new ApiError();
                error.setCode(897);
                throw new NetworkException(error, th);
            }
            throw new NetworkException(ApiError.Companion.fromError(th), th);
        }
        // This line is reached only after the callback has produced a result; the cast sits
        // outside the try, so a result of another type throws ClassCastException without being
        // wrapped.
        return (QuestionParticipantsResponse) result;
    }

    /**
     * Fetches a public profile through api.getPublicProfile and returns whatever the
     * ApiResultFactory callback makes of the ApiResponse, cast to Person.
     */
    public final Person getProfile(String userId) throws NetworkException, IOException {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Function1 ok = ApiResultFactory.INSTANCE.getCallback();
        Object result;
        try {
            Response<ApiResponse<Person>> response = this.api.getPublicProfile(userId).execute();
            int code = response.code();
            // The ApiResponse class literal never equals Unit's, so a 204 needs a body just like
            // any other 2xx.
            if (code == 204 && Intrinsics.areEqual((Object) Reflection.getOrCreateKotlinClass(ApiResponse.class), (Object) Reflection.getOrCreateKotlinClass(Unit.class))) {
                result = ok.invoke(Unit.INSTANCE);
            } else if (200 <= code && code < 300) {
                ApiResponse body = response.body();
                if (body != null) {
                    result = ok.invoke(body);
                } else {
                    String str = "Body is null".toString();
                    throw new IllegalStateException(str);
                }
            } else {
                throw new NetworkException(ApiError.Companion.fromResponse(response));
            }
        } catch (Throwable th) {
            boolean isNetworkError = th instanceof NetworkException;
            if (isNetworkError) {
                throw th;
            }
            if (th instanceof UnknownHostException) {
                ApiError error = new ApiError();
                error.setCode(897);
                throw new NetworkException(error, th);
            }
            throw new NetworkException(ApiError.Companion.fromError(th), th);
        }
        return (Person) result;
    }

    /**
     * Builds a UserDto from the LinkedIn data in socialLink and sends it with api.linkLinkedin.
     * The result is whatever the callback made by AlbumCallbackFactory.constant from socialLink
     * returns, cast to NetworkUser. The about-me text and the tags are filled in only where the
     * current user has none yet.
     */
    public final NetworkUser syncLinkedIn(NetworkUser socialLink) throws NetworkException, IOException {
        Intrinsics.checkNotNullParameter(socialLink, "socialLink");
        Function1 ok = AlbumCallbackFactory.INSTANCE.constant(socialLink);
        Object result;
        try {
            // All DTO building happens inside the try, so an exception while reading the LinkedIn
            // data or the current user also ends as a NetworkException.
            UserApi userApi = this.api;
            UserDto userDTO = new UserDto();
            userDTO.setLinkedInId(socialLink.getNetworkId());
            String publicProfileUrl = socialLink.getLinkedInResponse().getPublicProfileUrl();
            if (publicProfileUrl != null) {
                userDTO.setLinkedInProfileUrl(publicProfileUrl);
            }
            String summary = socialLink.getLinkedInResponse().getSummary();
            if (summary != null) {
                userDTO.setLinkedInProfileUrl(socialLink.getLinkedInResponse().getPublicProfileUrl());
                // An empty summary adds nothing more, and a non-empty one becomes the about-me
                // text only if the current user's about-me is null or empty.
                if (!(summary.length() == 0)) {
                    CharSequence aboutMe = ProfilePictureManager.INSTANCE.getCurrentUser().getAboutMe();
                    if (aboutMe == null || aboutMe.length() == 0) {
                        int linkedInSummaryLength = ResourceUtils.getInteger(R.integer.about_me_max_length);
                        // Truncates to limit minus 4 characters plus three dots, one character
                        // under the limit: with a limit of 10, a 15-character summary becomes its
                        // first 6 characters and "...", 9 characters in all.
                        if (summary.length() > linkedInSummaryLength) {
                            summary = Intrinsics.stringPlus(summary.substring(0, linkedInSummaryLength - 4), "...");
                        }
                        userDTO.setAboutMe(summary);
                    }
                }
            }
            LinkedInPositions linkedInPositions = socialLink.getLinkedInResponse().getPositions();
            if (linkedInPositions != null) {
                List<LinkedInPositionValueDto> list = linkedInPositions.getValues();
                if (list != null) {
                    // Only the first listed position is used, and a missing or empty list leaves
                    // the workplace tag unset.
                    LinkedInPositionValueDto firstPosition = CollectionsKt.firstOrNull(list);
                    if (firstPosition != null) {
                        LinkedInCompanyDTO company = firstPosition.getLinkedInCompany();
                        if (company != null) {
                            String workplace = company.getName();
                            // Added only when the company name is non-empty and the current user
                            // has no workplace tags, as a one-element list pairing the name with
                            // "wor" and the user token.
                            if (!(workplace == null || workplace.length() == 0) && ProfilePictureManager.INSTANCE.getCurrentUser().getWorkplaceTags().isEmpty()) {
                                userDTO.setWorkplaceTags(CollectionsKt.listOf(new Tag(new Tag2(workplace, "wor"), GarveNexUtils.getUserToken())));
                            }
                        }
                    }
                }
            }
            // Reads the positions again to get the title; the same first position supplies it
            // under the same null and empty rules as the workplace.
            LinkedInPositions linkedInPositions2 = socialLink.getLinkedInResponse().getPositions();
            if (linkedInPositions2 != null) {
                List<LinkedInPositionValueDto> list2 = linkedInPositions2.getValues();
                if (list2 != null) {
                    LinkedInPositionValueDto firstPosition2 = CollectionsKt.firstOrNull(list2);
                    if (firstPosition2 != null) {
                        String title = firstPosition2.getTitle();
                        // Set only for a non-empty title when the current user has no position
                        // tags yet.
                        if (title != null && !(title.length() == 0) && ProfilePictureManager.INSTANCE.getCurrentUser().getPositionTags().isEmpty()) {
                            userDTO.setPositionTags(CollectionsKt.listOf(new Tag(new Tag2(title, "pos"), GarveNexUtils.getUserToken())));
                        }
                    }
                }
            }
            // The request goes out only after every optional field has been decided, and nothing
            // is sent if building the DTO throws.
            Response<Unit> response = userApi.linkLinkedin(userDTO).execute();
            int code = response.code();
            // linkLinkedin is typed Unit, so a 204 hands Unit.INSTANCE to the constant callback.
            if (code == 204 && Intrinsics.areEqual((Object) Reflection.getOrCreateKotlinClass(Unit.class), (Object) Reflection.getOrCreateKotlinClass(Unit.class))) {
                result = ok.invoke(Unit.INSTANCE);
            } else if (200 <= code && code < 300) {
                Unit body = response.body();
                if (body != null) {
                    result = ok.invoke(body);
                } else {
                    String str = "Body is null".toString();
                    throw new IllegalStateException(str);
                }
            } else {
                throw new NetworkException(ApiError.Companion.fromResponse(response));
            }
        } catch (Throwable th) {
            boolean isNetworkError = th instanceof NetworkException;
            if (isNetworkError) {
                throw th;
            }
            if (th instanceof UnknownHostException) {
                ApiError error = new ApiError();
                error.setCode(897);
                throw new NetworkException(error, th);
            }
            throw new NetworkException(ApiError.Companion.fromError(th), th);
        }
        // Cast outside the try, so a callback result of another type throws ClassCastException
        // without being wrapped.
        return (NetworkUser) result;
    }

    /**
     * Sends the list of NetworkUser entries to api.linkAccounts and reports the outcome through
     * the CallbackProvider callback.
     */
    public final void removeSocialLinks(List<? extends NetworkUser> socialLink) throws NetworkException, IOException {
        Intrinsics.checkNotNullParameter(socialLink, "socialLink");
        Function1<Object, Unit> ok = CallbackProvider.getCallback();
        try {
            Response<Unit> response = this.api.linkAccounts((List<NetworkUser>) socialLink).execute();
            int code = response.code();
            if (code == 204 && Intrinsics.areEqual((Object) Reflection.getOrCreateKotlinClass(Unit.class), (Object) Reflection.getOrCreateKotlinClass(Unit.class))) {
                ok.invoke(Unit.INSTANCE);
            } else if (200 <= code && code < 300) {
                Unit body = response.body();
                if (body != null) {
                    ok.invoke(body);
                } else {
                    String str = "Body is null".toString();
                    throw new IllegalStateException(str);
                }
            } else {
                throw new NetworkException(ApiError.Companion.fromResponse(response));
            }
        } catch (Throwable th) {
            boolean isNetworkError = th instanceof NetworkException;
            if (isNetworkError) {
                throw th;
            }
            if (th instanceof UnknownHostException) {
                ApiError error = new ApiError();
                error.setCode(897);
                throw new NetworkException(error, th);
            }
            throw new NetworkException(ApiError.Companion.fromError(th), th);
        }
    }

    /**
     * Rethrows any Throwable without the compiler requiring it to be declared: T is inferred as
     * RuntimeException at the call site, and the erased cast does no check at run time. It never
     * returns; the RuntimeException return type lets callers write throw sneakyThrow(x), so the
     * compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
