/*
 * Wraps the coupon backend in three styles: a live Firebase listener on one coupon state of a
 * branch, Rx observables that enqueue a single Retrofit call and fold its status into a
 * DetailsViewModel, and blocking calls that return a payload or throw NetworkException. Each Rx
 * method emits one DetailsViewModel carrying the caller's EventCodeResult primary value on
 * success, 401 on a 401, and the secondary value with a parsed server message otherwise; transport
 * failures go to onError. The blocking methods share one shape: execute, accept 200 to 299,
 * require a body, map or unwrap it, and turn failures inside the call into NetworkException. The
 * only mutable state is listenerRemovals, which loadBranchCoupons, stream disposal and clear()
 * share under its own lock.
 */
package unnamed;

import com.garvenex.v2.dtos.NetworkException;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CouponRepository extends BaseRepository {
    /**
     * Every network method goes through this one CouponApi. Being final, it is fixed by the
     * constructor and read without locking by all later calls, from any thread.
     */
    public final CouponApi couponService;

    /**
     * The Kotlin null check rejects a null service at construction, so no method below needs to
     * test couponService before using it.
     */
    public CouponRepository(@NotNull CouponApi mCouponService) {
        Intrinsics.checkNotNullParameter(mCouponService, "mCouponService");

        this.couponService = mCouponService;
    }

    /** Detaches each listener loadBranchCoupons attached and its stream has not yet released. */
    private final List<Runnable> listenerRemovals = new ArrayList<>();

    /** CouponBranchManager's form: over the app's CouponApi, as CouponRepositoryHolder builds it. */
    public CouponRepository() {
        // Builds the CouponApi from the Retrofit instance of ClientProvider.getClient() and hands
        // it to the main constructor. The listenerRemovals initializer still runs before the body,
        // whatever its place in the source.
        this(ClientProvider.getClient().getRetrofit().create(CouponApi.class));
    }

    /**
     * Follows one coupon state of a branch in the Firebase store, branches/{id}/coupons/{childCouponKey}
     * (the states Coupons names: declined, pendingValidation, validated), emitting its CouponEvent2 on
     * every change, until the stream is disposed or clear() detaches its listener. The reference and
     * listener are also kept on the DTO, which holds them for whoever attached them.
     */
    public final Observable<CouponEvent2> loadBranchCoupons(@NotNull final BranchCouponsDTO branchCouponsDTO, @NotNull final String childCouponKey) {
        // The lambda runs once per subscription, so every subscriber gets its own reference,
        // listener and removal entry; two subscribers to one returned Observable attach two
        // separate listeners.
        return Observable.create(emitter -> {
            // The path is the reference ChatDatabaseManager gives for the branch id, then coupons,
            // then the key; a key of validated watches the validated child of that branch's
            // coupons.
            DatabaseReference reference = ChatDatabaseManager.getInstance().getBranchesReference(branchCouponsDTO.getId())
                    .child("coupons").child(childCouponKey);
            // Firebase calls onDataChange once with the current value after attaching and again on
            // each change, so a subscriber first sees the present state and then every update.
            ValueEventListener listener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    // An absent state has no event to emit.
                    if (snapshot.exists()) emitter.onNext(toCouponEvent(snapshot));
                }

                // A cancelled read ends the stream with the converted exception. RxJava's emitter
                // then disposes itself, which runs the cancellable and detaches this listener.
                @Override
                public void onCancelled(DatabaseError error) {
                    emitter.onError(error.toException());
                }
            };
            // The DTO receives this subscription's pair; detaching still goes through the removal
            // entry below, not through what the DTO holds.
            branchCouponsDTO.setDatabaseReference(reference);
            branchCouponsDTO.setValueEventListener(listener);
            // The closure captures this exact reference and listener, so whether clear() or
            // disposal runs it, the same registration is removed.
            Runnable removal = () -> reference.removeEventListener(listener);
            // The list is only touched under its own monitor, because disposal can run on a
            // different thread from clear() and from other subscriptions.
            synchronized (listenerRemovals) {
                listenerRemovals.add(removal);
            }
            // The listener is attached only after its removal is on the list, so a clear() that
            // runs after this point finds an entry for it.
            reference.addValueEventListener(listener);
            // Disposing the stream detaches the listener and drops the entry, so a later clear()
            // does not act on it again.
            emitter.setCancellable(() -> {
                removal.run();
                synchronized (listenerRemovals) {
                    listenerRemovals.remove(removal);
                }
            });
        });
    }

    /**
     * Reads the instanceId, timestamp and userId children by key; any other child is ignored and
     * any missing one stays null. A snapshot with only timestamp 42 and userId u1 gives
     * CouponEvent2(null, 42L, u1).
     */
    private static CouponEvent2 toCouponEvent(DataSnapshot snapshot) {
        String instanceId = null;
        Long timestamp = null;
        String userId = null;
        // The order of children does not matter, since each key fills its own variable; a key seen
        // once sets its value once.
        for (DataSnapshot field : snapshot.getChildren()) {
            if ("instanceId".equals(field.getKey())) instanceId = field.getValue(String.class);
            else if ("timestamp".equals(field.getKey())) timestamp = field.getValue(Long.class);
            else if ("userId".equals(field.getKey())) userId = field.getValue(String.class);
        }
        return new CouponEvent2(instanceId, timestamp, userId);
    }

    /** Detaches every listener loadBranchCoupons attached. */
    public final void clear() {
        // Runs every removal and empties the list, but completes or disposes no stream:
        // subscribers stay subscribed and just stop getting changes. Disposing one afterwards runs
        // its removal a second time, and its list remove finds nothing.
        synchronized (listenerRemovals) {
            for (Runnable removal : listenerRemovals) {
                removal.run();
            }
            // Emptying the list inside the lock means a removal already run here is not run again
            // by a later clear().
            listenerRemovals.clear();
        }
    }

    /**
     * Gives one DetailsViewModel and then completes, or signals onError when Retrofit reports a
     * transport failure; nothing is sent until someone subscribes.
     */
    public final Observable<DetailsViewModel> observePromotion(final String promotionId, final EventCodeResult eventCodeResult) {
        Intrinsics.checkNotNullParameter(promotionId, "promotionId");
        Intrinsics.checkNotNullParameter(eventCodeResult, "eventCodeResult");

        // Each subscription enqueues a fresh getPromotion call, and the reply arrives on whatever
        // thread Retrofit delivers callbacks to, so downstream code runs there unless the
        // subscriber switches threads.
        Observable<DetailsViewModel> observable = Observable.create((ObservableOnSubscribe<DetailsViewModel>)(e -> {
            this.couponService.getPromotion(promotionId).enqueue(new Callback<MessageResponse>() {
                @Override
                public void onResponse(@NotNull Call<MessageResponse> call, @NotNull Response<MessageResponse> response) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    DetailsViewModel details = new DetailsViewModel();

                    TextContent content;

                    // Only 200 counts as success here, so a 201 or 204 goes down the error path.
                    // For example, 404 gives the secondary value and the message parsed from the
                    // error body, while 401 gives code 401 and no message.
                    int code = response.code();
                    if (code != 200) {
                        if (code != 401) {
                            details.setCode(eventCodeResult.getSecondaryValue());

                            // parseEmptyResponse is inherited from BaseRepository; the non-null
                            // check requires it to return an ApiError for every reply that is
                            // neither 200 nor 401.
                            ApiError error = parseEmptyResponse(response.errorBody());
                            Intrinsics.checkNotNull(error);
                            details.setMessage(error.getMessage());

                        } else {
                            // A 401 skips error parsing entirely, so the details carry only the
                            // code and a null message for callers to act on.
                            details.setCode(401);
                        }
                    } else {
                        // The primary value marks success; the body's text is wrapped in a
                        // TextContent and stored as the details' location.
                        details.setCode(eventCodeResult.getPrimaryValue());

                        content = new TextContent();
                        MessageResponse body = response.body();

                        // A 200 with no body still reports success, with the TextContent holding
                        // null content.
                        content.setContent(body != null ? body.getResponse() : null);

                        details.setLocation(content);
                    }

                    // Completing right after the single onNext makes the stream finite, so
                    // subscribers can treat it like a one-value request.
                    e.onNext(details);
                    e.onComplete();
                }

                @Override
                public void onFailure(@NotNull Call<MessageResponse> call, @NotNull Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    // Transport failures such as a refused connection or timeout reach the
                    // subscriber as the raw Throwable, not wrapped in NetworkException as in the
                    // blocking methods.
                    e.onError(t);
                }
            });
        }));

        // Observable.create never returns null, so this check always passes.
        Intrinsics.checkNotNullExpressionValue(observable, "create { e ->\n          \u2026\n            })\n        }");

        return observable;
    }

    /**
     * Assigns the coupon to the listed users and reports the outcome as one DetailsViewModel; the
     * three parameters must be non-null or the method throws before any Observable exists.
     */
    public final Observable<DetailsViewModel> observeCouponAssignment(final CouponDto couponDTO, final UserIdsRequest usersListDTO, final EventCodeResult eventCodeResult) {
        Intrinsics.checkNotNullParameter(couponDTO, "couponDTO");
        Intrinsics.checkNotNullParameter(usersListDTO, "usersListDTO");
        Intrinsics.checkNotNullParameter(eventCodeResult, "eventCodeResult");

        Observable<DetailsViewModel> observable = Observable.create((ObservableOnSubscribe<DetailsViewModel>)(e -> {
            // The ids are read at subscribe time, not when the method is called. A null promotion
            // id, or a null promotion DTO, throws inside the create body, which RxJava delivers to
            // the subscriber as onError.
            String id = couponDTO.getId();
            String promotionId = couponDTO.getPromotionDTO().getId();
            Intrinsics.checkNotNull(promotionId);
            // The coupon id, its promotion id and the user list are sent together; each
            // subscription sends the request again.
            couponService.assignCoupon(id, promotionId, usersListDTO).enqueue(new Callback<CouponResponse>() {
                @Override
                public void onResponse(@NotNull Call<CouponResponse> call, @NotNull Response<CouponResponse> response) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    DetailsViewModel details = new DetailsViewModel();

                    // 201 is success here. A 412 parses its error body with parseResponse, which
                    // also receives the status code; every other code, 200 included, uses
                    // parseEmptyResponse, so a 500 yields the secondary value with that message.
                    switch(response.code()) {
                        case 201: {
                            details.setCode(eventCodeResult.getPrimaryValue());

                            CouponResponse body = response.body();
                            // The coupon returned by the server goes into the photo slot of the
                            // details; a 201 with no body leaves it null but keeps the success
                            // code.
                            details.setPhoto(body != null ? body.getCouponDTO() : null);
                            break;
                        }
                        case 401: {
                            details.setCode(401);
                            break;
                        }
                        case 412: {
                            details.setCode(eventCodeResult.getSecondaryValue());

                            // The status passed in is always 412 at this point, so parseResponse
                            // sees the same code the switch matched.
                            ApiError error = parseResponse(response.code(), response.errorBody());
                            Intrinsics.checkNotNull(error);
                            details.setMessage(error.getMessage());
                            break;
                        }
                        default: {
                            details.setCode(eventCodeResult.getSecondaryValue());

                            ApiError error = parseEmptyResponse(response.errorBody());
                            Intrinsics.checkNotNull(error);
                            details.setMessage(error.getMessage());
                        }
                    }

                    // Every branch of the switch falls through to this one emission, so each reply
                    // yields exactly one value before completion.
                    e.onNext(details);
                    e.onComplete();
                }

                @Override
                public void onFailure(@NotNull Call<CouponResponse> call, @NotNull Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    e.onError(t);
                }
            });
        }));

        Intrinsics.checkNotNullExpressionValue(observable, "create { e ->\n          \u2026\n            })\n        }");

        return observable;
    }

    /**
     * Same shape as observeCouponAssignment minus the 412 case, so a 412 here is parsed with
     * parseEmptyResponse like any other failure.
     */
    public final Observable<DetailsViewModel> observeCouponAcceptance(final String couponId, final EventCodeResult eventCodeResult) {
        Intrinsics.checkNotNullParameter(couponId, "couponId");
        Intrinsics.checkNotNullParameter(eventCodeResult, "eventCodeResult");

        Observable<DetailsViewModel> observable = Observable.create((ObservableOnSubscribe<DetailsViewModel>)(e -> {
            // Only the coupon id is sent, and the call is enqueued anew for every subscription.
            couponService.acceptCoupon(couponId).enqueue(new Callback<CouponResponse>() {
                @Override
                public void onResponse(@NotNull Call<CouponResponse> call, @NotNull Response<CouponResponse> response) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    DetailsViewModel details = new DetailsViewModel();

                    switch(response.code()) {
                        case 201: {
                            details.setCode(eventCodeResult.getPrimaryValue());

                            CouponResponse body = response.body();
                            // As in the other coupon methods, the accepted coupon lands in the
                            // photo slot, or null when the body is missing.
                            details.setPhoto(body != null ? body.getCouponDTO() : null);

                            break;
                        }
                        case 401: {
                            details.setCode(401);

                            break;
                        }
                        default: {
                            details.setCode(eventCodeResult.getSecondaryValue());

                            // Any code other than 201 and 401, including 200, is treated as a
                            // failure and its error body is parsed for the message.
                            ApiError error = parseEmptyResponse(response.errorBody());
                            Intrinsics.checkNotNull(error);
                            details.setMessage(error.getMessage());
                        }
                    }

                    e.onNext(details);
                    e.onComplete();
                }

                @Override
                public void onFailure(@NotNull Call<CouponResponse> call, @NotNull Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    e.onError(t);
                }
            });
        }));

        Intrinsics.checkNotNullExpressionValue(observable, "create { e ->\n          \u2026\n            })\n        }");

        return observable;
    }

    @NotNull
    public final Observable<DetailsViewModel> observeCouponIssue(@NotNull final CouponDto couponDTO, @Nullable final String userId, @NotNull final EventCodeResult eventCodeResult) {
        Intrinsics.checkNotNullParameter(couponDTO, "couponDTO");
        Intrinsics.checkNotNullParameter(eventCodeResult, "eventCodeResult");

        Observable<DetailsViewModel> observable = Observable.create((ObservableOnSubscribe<DetailsViewModel>)(e -> {
            String id = couponDTO.getId();
            String promotionId = couponDTO.getPromotionDTO().getId();
            // A null promotion id stops the subscription with onError before any request leaves
            // the device.
            Intrinsics.checkNotNull(promotionId);
            Call<CouponResponse> call = couponService.issueCoupon(id, promotionId, userId, couponDTO);
            call.enqueue(new Callback<CouponResponse>() {
                @Override
                public void onResponse(@NotNull Call<CouponResponse> call, @NotNull Response<CouponResponse> response) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    DetailsViewModel details = new DetailsViewModel();

                    // Status handling matches observeCouponAssignment: 201 success with the coupon
                    // in the photo slot, 401 bare, 412 via parseResponse, anything else via
                    // parseEmptyResponse.
                    switch(response.code()) {
                        case 201: {
                            details.setCode(eventCodeResult.getPrimaryValue());

                            CouponResponse body = response.body();
                            details.setPhoto(body != null ? body.getCouponDTO() : null);

                            break;
                        }
                        case 401: {
                            details.setCode(401);

                           break;
                        }
                        case 412: {
                            details.setCode(eventCodeResult.getSecondaryValue());

                            ApiError error = parseResponse(response.code(), response.errorBody());
                            Intrinsics.checkNotNull(error);
                            details.setMessage(error.getMessage());

                            break;
                        }
                        default: {
                            details.setCode(eventCodeResult.getSecondaryValue());

                            ApiError error = parseEmptyResponse(response.errorBody());
                            Intrinsics.checkNotNull(error);
                            details.setMessage(error.getMessage());

                        }
                    }

                    e.onNext(details);
                    e.onComplete();
                }

                @Override
                public void onFailure(@NotNull Call<CouponResponse> call, @NotNull Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    e.onError(t);
                }
            });
        }));

        Intrinsics.checkNotNullExpressionValue(observable, "create { e ->\n          \u2026\n            })\n        }");

        return observable;
    }

    @NotNull
    public final Observable<DetailsViewModel> observeCouponUsers(@NotNull final CouponDto couponDTO, @NotNull final QueryParams params, @NotNull final EventCodeResult eventCodeResult) {
        Intrinsics.checkNotNullParameter(couponDTO, "couponDTO");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(eventCodeResult, "eventCodeResult");

        Observable<DetailsViewModel> observable = Observable.create((ObservableOnSubscribe<DetailsViewModel>)(e -> {
            Call<CouponsListResponse> call = couponService.getCouponUsers(couponDTO.getId(), params.getLimit(), params.getPage(), params.getFilter());
            call.enqueue(new Callback<CouponsListResponse>() {
                @Override
                public void onResponse(@NotNull Call<CouponsListResponse> call, @NotNull Response<CouponsListResponse> response) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    DetailsViewModel details = new DetailsViewModel();

                    // Success is 200 here, not 201; the list from the body goes into the event
                    // slot of the details.
                    switch(response.code()) {
                        case 200: {
                            details.setCode(eventCodeResult.getPrimaryValue());

                            CouponsListResponse body = response.body();
                            details.setEvent(body != null ? body.getResponse() : null);

                            break;
                        }
                        case 401: {
                            details.setCode(401);

                            break;
                        }
                        default: {
                            details.setCode(eventCodeResult.getSecondaryValue());

                            // A 201, like any code other than 200 and 401, is parsed as an error
                            // with the secondary value.
                            ApiError error = parseEmptyResponse(response.errorBody());
                            Intrinsics.checkNotNull(error);
                            details.setMessage(error.getMessage());

                        }
                    }

                    e.onNext(details);
                    e.onComplete();
                }

                @Override
                public void onFailure(@NotNull Call<CouponsListResponse> call, @NotNull Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    e.onError(t);
                }
            });
        }));

        Intrinsics.checkNotNullExpressionValue(observable, "create { e ->\n          \u2026\n            })\n        }");

        return observable;
    }

    @NotNull
    public final Observable<DetailsViewModel> observeNearbyPlaceCoupons(@NotNull final Place3 placeDTO, @NotNull final GeoPointDto locationDTO, @NotNull final QueryParams params, @NotNull final EventCodeResult eventCodeResult) {
        Intrinsics.checkNotNullParameter(placeDTO, "placeDTO");
        Intrinsics.checkNotNullParameter(locationDTO, "locationDTO");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(eventCodeResult, "eventCodeResult");

        Observable<DetailsViewModel> observable = Observable.create((ObservableOnSubscribe<DetailsViewModel>)(e -> {
            couponService.getPlacesNearbyCoupons(placeDTO.getId(), locationDTO.getLatitude(), locationDTO.getLongitude(), params.getPage(), params.getLimit()).enqueue(new Callback<PlacesResponse>() {
                @Override
                public void onResponse(@NotNull Call<PlacesResponse> call, @NotNull Response<PlacesResponse> response) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    DetailsViewModel details = new DetailsViewModel();

                    // A 200 puts the body's response into the user slot; 401 and other codes
                    // follow the same rules as the other observers.
                    switch(response.code()) {
                        case 200: {
                            details.setCode(eventCodeResult.getPrimaryValue());

                            PlacesResponse body = response.body();
                            details.setUser(body != null ? body.getResponse() : null);

                            break;
                        }
                        case 401: {
                            details.setCode(401);

                            break;
                        }
                        default: {
                            details.setCode(eventCodeResult.getSecondaryValue());

                            ApiError error = parseEmptyResponse(response.errorBody());
                            Intrinsics.checkNotNull(error);
                            details.setMessage(error.getMessage());

                        }
                    }

                    // One emission and completion per reply, as in every observer here; a new
                    // subscription issues a new request.
                    e.onNext(details);
                    e.onComplete();
                }

                @Override
                public void onFailure(@NotNull Call<PlacesResponse> call, @NotNull Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    e.onError(t);
                }
            });
        }));

        Intrinsics.checkNotNullExpressionValue(observable, "create { e ->\n          \u2026\n            })\n        }");

        return observable;
    }

    /**
     * Blocks the calling thread on execute() until the reply arrives, then returns the mapped
     * payload; failures inside the try surface as NetworkException.
     */
    public final PromotionResponse getPlacesNearby(@NotNull NearbyPlacesParams params) throws NetworkException {
        Intrinsics.checkNotNullParameter(params, "params");

        // The shared mapper turns the ApiResponse wrapper into its payload. The result is cast
        // to the declared type at the end.
        Function1 mapper = ApiResultFactory.INSTANCE.getMapper();
        Object result;
        try {
            // Arguments go in place id, latitude, longitude, page, limit order.
            Response<ApiResponse<PromotionResponse>> response = couponService.getPlaces(params.getPlaceId(), params.getLatitude(), params.getLongitude(), params.getPage(), params.getLimit()).execute();
            // The status code alone decides the path; headers are not consulted.
            int code = response.code();
            // an empty reply is only accepted when no body is expected
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                result = mapper.invoke((ApiResponse) (Object) Unit.INSTANCE);
            } else {
                // Codes 200 through 299 inclusive count as success. For example, 299 passes and
                // 300 throws with the server's error parsed from the response.
                if (!(200 <= code && code < 300)) {
                    Intrinsics.checkNotNullExpressionValue(response, "response");
                    // fromResponse builds the ApiError from the failed response; this throw is
                    // caught below and passed on unchanged by the first instanceof test.
                    throw new NetworkException(ApiError.Companion.fromResponse(response));
                }
                Object body = response.body();
                // A 2xx with no body throws IllegalStateException, which the catch below wraps
                // through fromError, so callers see a NetworkException in either case.
                if (body == null) {
                    throw new IllegalStateException("Body is null");
                }
                result = mapper.invoke(body);
            }
        } catch (Throwable t) {
            // The order of these tests matters: NetworkException passes through unchanged,
            // UnknownHostException gets a fresh ApiError with code 897 and the cause kept, and
            // anything else, mapper exceptions included, goes through fromError.
            if (t instanceof NetworkException) {
                throw (NetworkException) t;
            }
            if (t instanceof UnknownHostException) {
                ApiError error = new ApiError();
                error.setCode(897);
                throw new NetworkException(error, t);
            }
            throw new NetworkException(ApiError.Companion.fromError(t), t);
        }
        // The cast sits outside the try, so a mapper result of another type raises
        // ClassCastException rather than NetworkException.
        return (PromotionResponse) result;
    }

    /**
     * Reads the same endpoint as observePromotion but accepts any 2xx, returns the text in a new
     * TextContent, and reports failures by throwing NetworkException instead of an error code.
     */
    public final TextContent getPromotionContent(@NotNull String promotionId) throws NetworkException {
        Intrinsics.checkNotNullParameter(promotionId, "promotionId");

        try {
            Response<MessageResponse> response = couponService.getPromotion(promotionId).execute();
            int code = response.code();
            TextContent textContent;
            String content;
            // an empty reply is only accepted when no body is expected
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(MessageResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                MessageResponse empty = (MessageResponse) (Object) Unit.INSTANCE;
                textContent = new TextContent();
                content = empty.getResponse();
            } else {
                // Here 201 through 299 succeed as well as 200, unlike observePromotion, which
                // accepts only 200.
                if (!(200 <= code && code < 300)) {
                    Intrinsics.checkNotNullExpressionValue(response, "response");
                    throw new NetworkException(ApiError.Companion.fromResponse(response));
                }
                Object body = response.body();
                if (body == null) {
                    throw new IllegalStateException("Body is null");
                }
                // No mapper is involved; the response string of the MessageResponse is copied
                // straight into the TextContent.
                MessageResponse message = (MessageResponse) body;
                textContent = new TextContent();
                content = message.getResponse();
            }
            textContent.setContent(content);
            return textContent;
        } catch (Throwable t) {
            if (t instanceof NetworkException) {
                throw (NetworkException) t;
            }
            if (t instanceof UnknownHostException) {
                ApiError error = new ApiError();
                error.setCode(897);
                throw new NetworkException(error, t);
            }
            throw new NetworkException(ApiError.Companion.fromError(t), t);
        }
    }

    /**
     * Sends latitude, longitude, page, limit, then the initialRequest and filterDistance values
     * from params in that order, and returns the mapped PromotionAtPlacesDTO.
     */
    public final PromotionAtPlacesDTO getNearbyPlaces(@NotNull PromotionsAtPlacesQueryParams params) throws NetworkException {
        Intrinsics.checkNotNullParameter(params, "params");

        Function1 mapper = ApiResultFactory.INSTANCE.getMapper();
        Object result;
        try {
            Response<ApiResponse<PromotionAtPlacesDTO>> response = couponService.getPromotionsNearby(params.getLatitude(), params.getLongitude(), params.getPage(), params.getLimit(), params.getInitialRequest(), params.getFilterDistance()).execute();
            int code = response.code();
            // an empty reply is only accepted when no body is expected
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                result = mapper.invoke((ApiResponse) (Object) Unit.INSTANCE);
            } else {
                // Any status outside 200 to 299, for example 304, throws with the server's parsed
                // error.
                if (!(200 <= code && code < 300)) {
                    Intrinsics.checkNotNullExpressionValue(response, "response");
                    throw new NetworkException(ApiError.Companion.fromResponse(response));
                }
                Object body = response.body();
                if (body == null) {
                    throw new IllegalStateException("Body is null");
                }
                result = mapper.invoke(body);
            }
        } catch (Throwable t) {
            if (t instanceof NetworkException) {
                throw (NetworkException) t;
            }
            if (t instanceof UnknownHostException) {
                ApiError error = new ApiError();
                error.setCode(897);
                throw new NetworkException(error, t);
            }
            throw new NetworkException(ApiError.Companion.fromError(t), t);
        }
        return (PromotionAtPlacesDTO) result;
    }

    /**
     * Declares no checked exception, yet the outer catch passes every throwable, NetworkException
     * included, to sneakyThrow, so callers cannot rely on the signature to learn that
     * NetworkException may arrive.
     */
    public final BranchCouponsResponse getBranchCoupons(@NotNull BranchDTO branch, @NotNull QueryParams params) {
        try {
            // These parameter checks sit in the outer try only, so their exception reaches the
            // caller unchanged through sneakyThrow.
            Intrinsics.checkNotNullParameter(branch, "branch");
            Intrinsics.checkNotNullParameter(params, "params");

            Function1 mapper = ApiResultFactory.INSTANCE.getMapper();
            Object result;
            try {
                CouponApi service = couponService;
                String businessProfileId = branch.getBusinessProfileId();
                // These null checks sit inside the inner try, so a branch without a business
                // profile id or id, or params without a page, ends as a NetworkException built by
                // fromError.
                Intrinsics.checkNotNullExpressionValue(businessProfileId, "branch.businessProfileId");
                String id = branch.getId();
                Intrinsics.checkNotNullExpressionValue(id, "branch.id");
                Number page = params.getPage();
                Intrinsics.checkNotNullExpressionValue(page, "params.page");
                // The page arrives as a Number and is narrowed with intValue, so a page of 2.7
                // would be sent as 2.
                int intValue = page.intValue();
                Response<ApiResponse<BranchCouponsResponse>> response = service.getBranchCoupons(businessProfileId, id, intValue, params.getLimit()).execute();
                int code = response.code();
                // an empty reply is only accepted when no body is expected
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    result = mapper.invoke((ApiResponse) (Object) Unit.INSTANCE);
                } else {
                    if (!(200 <= code && code < 300)) {
                        Intrinsics.checkNotNullExpressionValue(response, "response");
                        throw new NetworkException(ApiError.Companion.fromResponse(response));
                    }
                    Object body = response.body();
                    if (body == null) {
                        throw new IllegalStateException("Body is null");
                    }
                    result = mapper.invoke(body);
                }
            } catch (Throwable t) {
                if (t instanceof NetworkException) {
                    throw (NetworkException) t;
                }
                if (t instanceof UnknownHostException) {
                    ApiError error = new ApiError();
                    error.setCode(897);
                    throw new NetworkException(error, t);
                }
                throw new NetworkException(ApiError.Companion.fromError(t), t);
            }
            return (BranchCouponsResponse) result;
        } catch (Throwable undeclared) {
            // throw makes the compiler see the method ending here; sneakyThrow itself always
            // throws the original throwable.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Fetches one page of a business partner's branches, passing page and limit as given; the
     * server decides what zero or negative values mean.
     */
    @NotNull
    public final BusinessPartnerPage getBranches(@NotNull String bpId, int page, int limit) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");

        Function1 mapper = ApiResultFactory.INSTANCE.getMapper();
        Object result;
        try {
            Response<ApiResponse<BusinessPartnerPage>> response = couponService.getBranches(bpId, page, limit).execute();
            int code = response.code();
            // an empty reply is only accepted when no body is expected
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                result = mapper.invoke((ApiResponse) (Object) Unit.INSTANCE);
            } else {
                if (!(200 <= code && code < 300)) {
                    Intrinsics.checkNotNullExpressionValue(response, "response");
                    throw new NetworkException(ApiError.Companion.fromResponse(response));
                }
                Object body = response.body();
                if (body == null) {
                    throw new IllegalStateException("Body is null");
                }
                result = mapper.invoke(body);
            }
        } catch (Throwable t) {
            if (t instanceof NetworkException) {
                throw (NetworkException) t;
            }
            if (t instanceof UnknownHostException) {
                ApiError error = new ApiError();
                error.setCode(897);
                throw new NetworkException(error, t);
            }
            throw new NetworkException(ApiError.Companion.fromError(t), t);
        }
        return (BusinessPartnerPage) result;
    }

    /**
     * Unwraps the coupon from CouponResponse directly rather than through a mapper; like
     * getBranchCoupons it declares no checked exception and rethrows through sneakyThrow.
     */
    public final CouponDto getCouponByPlaceAndPromotion(@NotNull String placeId, @NotNull String promotionId) {
        try {
            Intrinsics.checkNotNullParameter(placeId, "placeId");
            Intrinsics.checkNotNullParameter(promotionId, "promotionId");
            CouponDto invoke;
            try {
                Response<CouponResponse> response = couponService.getCouponByPlaceAndPromotion(placeId, promotionId).execute();
                int code = response.code();
                CouponResponse couponResponse;
                // an empty reply is only accepted when no body is expected
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(CouponResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    couponResponse = (CouponResponse) (Object) Unit.INSTANCE;
                } else {
                    if (!(200 <= code && code < 300)) {
                        Intrinsics.checkNotNullExpressionValue(response, "response");
                        throw new NetworkException(ApiError.Companion.fromResponse(response));
                    }
                    Object body = response.body();
                    if (body == null) {
                        throw new IllegalStateException("Body is null");
                    }
                    couponResponse = (CouponResponse) body;
                }
                // A body that carries no coupon yields null here; the check after the inner try
                // then throws outside the inner catch, so that case is not wrapped in
                // NetworkException.
                invoke = couponResponse.getCouponDTO();
            } catch (Throwable t) {
                if (t instanceof NetworkException) {
                    throw (NetworkException) t;
                }
                if (t instanceof UnknownHostException) {
                    ApiError error = new ApiError();
                    error.setCode(897);
                    throw new NetworkException(error, t);
                }
                throw new NetworkException(ApiError.Companion.fromError(t), t);
            }
            Intrinsics.checkNotNullExpressionValue(invoke, "callOrNetworkException({\u2026 couponDTO\n            })");

            return invoke;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns nothing on success; the caller learns of failure only through NetworkException.
     */
    public final void deleteCoupon(@NotNull String couponId) throws NetworkException {
        Intrinsics.checkNotNullParameter(couponId, "couponId");

        Function1 mapper = ApiUnitResultFactory.INSTANCE.resultMapper();
        try {
            Response<Unit> response = couponService.deleteCoupon(couponId).execute();
            int code = response.code();
            // an empty reply is only accepted when no body is expected
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                // Both sides of the class check are Unit, so every 204 takes this branch and the
                // mapper receives Unit.INSTANCE without a body being read.
                mapper.invoke(Unit.INSTANCE);
            } else {
                if (!(200 <= code && code < 300)) {
                    Intrinsics.checkNotNullExpressionValue(response, "response");
                    throw new NetworkException(ApiError.Companion.fromResponse(response));
                }
                // Any other code from 200 through 299 still needs a body, or it throws.
                Object body = response.body();
                if (body == null) {
                    throw new IllegalStateException("Body is null");
                }
                mapper.invoke(body);
            }
        } catch (Throwable t) {
            if (t instanceof NetworkException) {
                throw (NetworkException) t;
            }
            if (t instanceof UnknownHostException) {
                ApiError error = new ApiError();
                error.setCode(897);
                throw new NetworkException(error, t);
            }
            throw new NetworkException(ApiError.Companion.fromError(t), t);
        }
    }

    /**
     * Sends only the coupon's id with the decline reason; the 204 and 2xx handling is the same as
     * in deleteCoupon, and nothing is returned.
     */
    public final void declineCoupon(@NotNull Coupon couponDTO, @NotNull CouponDeclineDto declineReason) throws NetworkException {
        Intrinsics.checkNotNullParameter(couponDTO, "couponDTO");
        Intrinsics.checkNotNullParameter(declineReason, "declineReason");

        Function1 mapper = ApiUnitResultFactory.INSTANCE.resultMapper();
        try {
            Response<Unit> response = couponService.declineCoupon(couponDTO.getId(), declineReason).execute();
            int code = response.code();
            // an empty reply is only accepted when no body is expected
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                mapper.invoke(Unit.INSTANCE);
            } else {
                if (!(200 <= code && code < 300)) {
                    Intrinsics.checkNotNullExpressionValue(response, "response");
                    throw new NetworkException(ApiError.Companion.fromResponse(response));
                }
                Object body = response.body();
                if (body == null) {
                    throw new IllegalStateException("Body is null");
                }
                mapper.invoke(body);
            }
        } catch (Throwable t) {
            if (t instanceof NetworkException) {
                throw (NetworkException) t;
            }
            if (t instanceof UnknownHostException) {
                ApiError error = new ApiError();
                error.setCode(897);
                throw new NetworkException(error, t);
            }
            throw new NetworkException(ApiError.Companion.fromError(t), t);
        }
    }

    /**
     * Sends the filter for the business partner and returns normally on a 204, or on any other 2xx
     * that has a body; every other outcome throws NetworkException.
     */
    public final void validateCouponFilters(@NotNull String bpId, @NotNull CouponFilter validateCouponFilterDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(validateCouponFilterDTO, "validateCouponFilterDTO");

        Function1 mapper = ApiUnitResultFactory.INSTANCE.resultMapper();
        try {
            Response<Unit> response = couponService.validateCouponFilters(bpId, validateCouponFilterDTO).execute();
            int code = response.code();
            // an empty reply is only accepted when no body is expected
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                mapper.invoke(Unit.INSTANCE);
            } else {
                if (!(200 <= code && code < 300)) {
                    Intrinsics.checkNotNullExpressionValue(response, "response");
                    throw new NetworkException(ApiError.Companion.fromResponse(response));
                }
                Object body = response.body();
                if (body == null) {
                    throw new IllegalStateException("Body is null");
                }
                mapper.invoke(body);
            }
        } catch (Throwable t) {
            if (t instanceof NetworkException) {
                throw (NetworkException) t;
            }
            if (t instanceof UnknownHostException) {
                ApiError error = new ApiError();
                error.setCode(897);
                throw new NetworkException(error, t);
            }
            throw new NetworkException(ApiError.Companion.fromError(t), t);
        }
    }

    /**
     * Unlike the other payload methods it takes its mapper from ApiUnitResultFactory; the mapped
     * value is cast to CouponResponse only after the try.
     */
    public final CouponResponse validateCouponUsage(@NotNull String couponId, @NotNull ValidateCouponRequest2 validateCouponDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(couponId, "couponId");
        Intrinsics.checkNotNullParameter(validateCouponDTO, "validateCouponDTO");

        Function1 mapper = ApiUnitResultFactory.INSTANCE.resultMapper();
        Object result;
        try {
            // The coupon id goes in the path position of validateCouponUsage and the request
            // object is sent alongside it.
            Response<CouponResponse> response = couponService.validateCouponUsage(couponId, validateCouponDTO).execute();
            int code = response.code();
            // an empty reply is only accepted when no body is expected
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(CouponResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                result = mapper.invoke((CouponResponse) (Object) Unit.INSTANCE);
            } else {
                if (!(200 <= code && code < 300)) {
                    Intrinsics.checkNotNullExpressionValue(response, "response");
                    throw new NetworkException(ApiError.Companion.fromResponse(response));
                }
                Object body = response.body();
                if (body == null) {
                    throw new IllegalStateException("Body is null");
                }
                result = mapper.invoke(body);
            }
        } catch (Throwable t) {
            if (t instanceof NetworkException) {
                throw (NetworkException) t;
            }
            if (t instanceof UnknownHostException) {
                ApiError error = new ApiError();
                error.setCode(897);
                throw new NetworkException(error, t);
            }
            throw new NetworkException(ApiError.Companion.fromError(t), t);
        }
        return (CouponResponse) result;
    }

    /**
     * Only the id of the given Coupon is sent; no other field of the object is read.
     */
    public final ValidateCouponResponse validateCoupon(@NotNull Coupon validateCouponDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(validateCouponDTO, "validateCouponDTO");

        Function1 mapper = ApiResultFactory.INSTANCE.getMapper();
        Object result;
        try {
            // The ApiResponse wrapper is unwrapped by the shared mapper.
            Response<ApiResponse<ValidateCouponResponse>> response = couponService.validateCoupon(validateCouponDTO.getId()).execute();
            int code = response.code();
            // an empty reply is only accepted when no body is expected
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                result = mapper.invoke((ApiResponse) (Object) Unit.INSTANCE);
            } else {
                if (!(200 <= code && code < 300)) {
                    Intrinsics.checkNotNullExpressionValue(response, "response");
                    throw new NetworkException(ApiError.Companion.fromResponse(response));
                }
                Object body = response.body();
                if (body == null) {
                    throw new IllegalStateException("Body is null");
                }
                result = mapper.invoke(body);
            }
        } catch (Throwable t) {
            if (t instanceof NetworkException) {
                throw (NetworkException) t;
            }
            if (t instanceof UnknownHostException) {
                ApiError error = new ApiError();
                error.setCode(897);
                throw new NetworkException(error, t);
            }
            throw new NetworkException(ApiError.Companion.fromError(t), t);
        }
        return (ValidateCouponResponse) result;
    }

    /**
     * Sends the filter with page and limit for the business partner and returns the mapped
     * ValidateCouponsAllDTO.
     */
    public final ValidateCouponsAllDTO getValidatedCoupons(@NotNull String bpId, @NotNull CouponFilter validateCouponFilterDTO, int page, int limit) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(validateCouponFilterDTO, "validateCouponFilterDTO");

        Function1 mapper = ApiResultFactory.INSTANCE.getMapper();
        Object result;
        try {
            Response<ApiResponse<ValidateCouponsAllDTO>> response = couponService.getValidatedCoupons(bpId, validateCouponFilterDTO, page, limit).execute();
            int code = response.code();
            // an empty reply is only accepted when no body is expected
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                result = mapper.invoke((ApiResponse) (Object) Unit.INSTANCE);
            } else {
                if (!(200 <= code && code < 300)) {
                    Intrinsics.checkNotNullExpressionValue(response, "response");
                    throw new NetworkException(ApiError.Companion.fromResponse(response));
                }
                Object body = response.body();
                if (body == null) {
                    throw new IllegalStateException("Body is null");
                }
                result = mapper.invoke(body);
            }
        } catch (Throwable t) {
            if (t instanceof NetworkException) {
                throw (NetworkException) t;
            }
            if (t instanceof UnknownHostException) {
                ApiError error = new ApiError();
                error.setCode(897);
                throw new NetworkException(error, t);
            }
            throw new NetworkException(ApiError.Companion.fromError(t), t);
        }
        // As in getPlacesNearby, the cast runs after the try, so a wrong result type is not turned
        // into NetworkException.
        return (ValidateCouponsAllDTO) result;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...) and is never
        // actually produced.
        throw (T) thrown;
    }
}
