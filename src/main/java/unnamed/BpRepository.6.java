package unnamed;
import com.garvenex.v2.dtos.NetworkException;

import io.reactivex.Observable;

import java.net.UnknownHostException;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Wraps the business-profile and sales-profile endpoints in blocking calls. Every failure surfaces
 * as a NetworkException, and a null body counts as a failure.
 */
public final class BpRepository extends BaseRepository {
   
    public final BusinessProfileApi api;
    public final SalesProfileService planApi;

    /**
     * Blocks the calling thread until the HTTP call completes. A 204 passes Unit to the callback;
     * any other success status passes the body.
     */
    public final void updateRepresentative(String bpId, LinkBranchRequest representativeDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(representativeDTO, "representativeDTO");

        final UnaryFunction callback = CallbackProvider.callback();

        try {
            retrofit2.Response response = api.transferRepresentative(bpId, representativeDTO).execute();
            Object myResponse;

            int statusCode = response.code();
            // Both sides of the class comparison name Unit, so this branch runs for every 204
            // response.
            if (statusCode == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                callback.invoke(Unit.INSTANCE);
            } else {
                // Any code from 200 to 300 inclusive counts as success, so 300 reaches the body
                // check but 301 does not.
                if (!(statusCode >= 200 && statusCode < 301)) {
                    ApiError error = ApiError.Companion.fromResponse(response);
                    throw new NetworkException(error);
                }
                myResponse = response.body();
                if (myResponse == null) {
                    // This IllegalStateException is caught below and wrapped through
                    // ApiError.fromError. Callers never see it bare.
                    throw new IllegalStateException("Body is null".toString());
                } else callback.invoke(myResponse);
            }

        } catch (Throwable err) {
            // This test must stay first. Otherwise the NetworkException thrown for a non-success
            // status would be wrapped a second time and lose its response-built error.
            if (err instanceof NetworkException) {
                throw (NetworkException) err;
            } else if (err instanceof UnknownHostException) {
                ApiError error;
                error = new ApiError();
                error.setCode(897);
                throw new NetworkException(error, err);
            } else {
                ApiError error = ApiError.Companion.fromError(err);
                throw new NetworkException(error, err);
            }
        }
    }

    /**
     * Sends the user id wrapped in a SendUserIdDTO. The status and error handling match
     * updateRepresentative.
     */
    public final void removeUser(String bpId, String userId) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(userId, "userId");

        final UnaryFunction callback = CallbackProvider.callback();

        try {
            retrofit2.Response response = api.addBusinessProfileAdmin(bpId, new SendUserIdDTO(userId)).execute();
            Object myResponse;

            int statusCode = response.code();
            if (statusCode == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                callback.invoke(Unit.INSTANCE);
            } else {
                if (!(statusCode >= 200 && statusCode < 301)) {
                    ApiError error = ApiError.Companion.fromResponse(response);
                    throw new NetworkException(error);
                }
                myResponse = response.body();
                if (myResponse == null) {
                    throw new IllegalStateException("Body is null".toString());
                } else callback.invoke(myResponse);
            }

        } catch (Throwable err) {
            if (err instanceof NetworkException) {
                throw (NetworkException) err;
            } else if (err instanceof UnknownHostException) {
                ApiError error;
                error = new ApiError();
                error.setCode(897);
                throw new NetworkException(error, err);
            } else {
                ApiError error = ApiError.Companion.fromError(err);
                throw new NetworkException(error, err);
            }
        }
    }


    /**
     * Picks the endpoint by invoiceDTO: non-null selects the invoice-specific call, and null
     * selects the temporal one. The body goes through the shared response mapper and is cast to
     * MaterializeResult.
     */
    public final MaterializeResult materialize(String bpId, MaterializeRequestDto materializeDTO, String invoiceDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(materializeDTO, "materializeDTO");

        final UnaryFunction callback = ApiResultFactory.responseMapper.mapper();

        try {
            retrofit2.Response response;
            Object mapper;

            if (invoiceDTO != null) {
                response = api.materializePendingBranchInvoice(bpId, invoiceDTO, materializeDTO).execute();
            } else {
                response = api.materializeTemporalPendingBranch(bpId, materializeDTO).execute();
            }
            int statusCode = response.code();
            // The class comparison is GenericResponse against Unit, so it is always false. A 204
            // falls through to the success-range check and then to the body null check.
            if (statusCode == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(GenericResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                mapper = callback.invoke((GenericResponse<Object>) (Object) Unit.INSTANCE);
            } else {
                if (!(statusCode >= 200 && statusCode < 301)) {
                    ApiError error = ApiError.Companion.fromResponse(response);
                    throw new NetworkException(error);
                }
                mapper = response.body();
                if (mapper == null) {
                    throw new IllegalStateException("Body is null".toString());
                } else mapper = callback.invoke((GenericResponse<Object>) mapper);
            }

            // The cast assumes the mapper returns a MaterializeResult. Any other type throws
            // ClassCastException, which the catch turns into a NetworkException.
            return (MaterializeResult) mapper;
        } catch (Throwable err) {
            if (err instanceof NetworkException) {
                throw (NetworkException) err;
            } else if (err instanceof UnknownHostException) {
                ApiError error;
                error = new ApiError();
                error.setCode(897);
                throw new NetworkException(error, err);
            } else {
                ApiError error = ApiError.Companion.fromError(err);
                throw new NetworkException(error, err);
            }
        }
    }


    /**
     * Delegates to createBusinessProfileAsync with the flag fixed to true.
     */
    public final Observable<BranchEvent> createBusinessPartner(BpCreationDto bpCreationDTO, EventCodeResult codeResult) {
        Intrinsics.checkNotNullParameter(bpCreationDTO, "bpCreationDTO");
        Intrinsics.checkNotNullParameter(codeResult, "codeResult");

        return this.createBusinessProfileAsync(bpCreationDTO, codeResult, true);
    }

    /**
     * The bpId in the URL is read from the same params object that is sent as the body.
     */
    public final AddPaymentMethodResponse updatePaymentMethod(SetupIntentParams bpPaymentMethodDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpPaymentMethodDTO, "bpPaymentMethodDTO");

        final UnaryFunction callback = ApiResultFactory.responseMapper.mapper();

        try {
            retrofit2.Response response = api.createStripeCustomerWithPaymentMethod(bpPaymentMethodDTO.getBpId(), bpPaymentMethodDTO).execute();
            Object mapper;

            int statusCode = response.code();
            if (statusCode == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(GenericResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                mapper = callback.invoke((GenericResponse<Object>) (Object) Unit.INSTANCE);
            } else {
                if (!(statusCode >= 200 && statusCode < 301)) {
                    ApiError error = ApiError.Companion.fromResponse(response);
                    throw new NetworkException(error);
                }
                mapper = response.body();
                if (mapper == null) {
                    throw new IllegalStateException("Body is null".toString());
                } else mapper = callback.invoke((GenericResponse<Object>) mapper);
            }

            return (AddPaymentMethodResponse) mapper;
        } catch (Throwable err) {
            if (err instanceof NetworkException) {
                throw (NetworkException) err;
            } else if (err instanceof UnknownHostException) {
                ApiError error;
                error = new ApiError();
                error.setCode(897);
                throw new NetworkException(error, err);
            } else {
                ApiError error = ApiError.Companion.fromError(err);
                throw new NetworkException(error, err);
            }
        }
    }

    /**
     * Mirrors materialize with a different pair of endpoints. A non-null invoiceId selects the
     * invoice variant.
     */
    public final MaterializeResult materializeSecondary(String bpId, MaterializeRequestDto materializeDTO, String invoiceId) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(materializeDTO, "materializeDTO");

        final UnaryFunction callback = ApiResultFactory.responseMapper.mapper();

        try {
            retrofit2.Response response;
            Object mapper;

            if (invoiceId != null) {
                response = api.materializeInvoicePendingBranch(bpId, invoiceId, materializeDTO).execute();
            } else {
                response = api.materializePendingBranch(bpId, materializeDTO).execute();
            }
            int statusCode = response.code();
            if (statusCode == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(GenericResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                mapper = callback.invoke((GenericResponse<Object>) (Object) Unit.INSTANCE);
            } else {
                if (!(statusCode >= 200 && statusCode < 301)) {
                    ApiError error = ApiError.Companion.fromResponse(response);
                    throw new NetworkException(error);
                }
                mapper = response.body();
                if (mapper == null) {
                    throw new IllegalStateException("Body is null".toString());
                } else mapper = callback.invoke((GenericResponse<Object>) mapper);
            }

            return (MaterializeResult) mapper;
        } catch (Throwable err) {
            if (err instanceof NetworkException) {
                throw (NetworkException) err;
            } else if (err instanceof UnknownHostException) {
                ApiError error;
                error = new ApiError();
                error.setCode(897);
                throw new NetworkException(error, err);
            } else {
                ApiError error = ApiError.Companion.fromError(err);
                throw new NetworkException(error, err);
            }
        }
    }


    /**
     * Nothing runs until the Observable is subscribed, and each subscription repeats the work.
     */
    public final Observable<BranchEvent> associateBranch2(AssociateBranchDto associateBranchDTO, EventCodeResult codeResult) {
        Intrinsics.checkNotNullParameter(associateBranchDTO, "associateBranchDTO");
        Intrinsics.checkNotNullParameter(codeResult, "codeResult");

        Observable observable = Observable.create(emitter -> {
            BpRepository.disassociateBranch(BpRepository.this, associateBranchDTO, codeResult, emitter);
        });

        // Kotlin null-check on the created Observable. The message text only labels the expression
        // in the failure.
        Intrinsics.checkNotNullExpressionValue(observable, "create { emitter ->\n    … emitter, call)\n        }");
        return observable;
    }

    /**
     * Same flow as updatePaymentMethod, against the endpoint that creates only the payment method.
     */
    public final AddPaymentMethodResponse createPaymentMethod(SetupIntentParams bpPaymentMethodDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpPaymentMethodDTO, "bpPaymentMethodDTO");

        final UnaryFunction callback = ApiResultFactory.responseMapper.mapper();

        try {
            retrofit2.Response response = api.createStripePaymentMethod(bpPaymentMethodDTO.getBpId(), bpPaymentMethodDTO).execute();
            Object mapper;

            int statusCode = response.code();
            if (statusCode == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(GenericResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                mapper = callback.invoke((GenericResponse<Object>) (Object) Unit.INSTANCE);
            } else {
                if (!(statusCode >= 200 && statusCode < 301)) {
                    ApiError error = ApiError.Companion.fromResponse(response);
                    throw new NetworkException(error);
                }
                mapper = response.body();
                if (mapper == null) {
                    throw new IllegalStateException("Body is null".toString());
                } else mapper = callback.invoke((GenericResponse<Object>) mapper);
            }

            return (AddPaymentMethodResponse) mapper;
        } catch (Throwable err) {
            if (err instanceof NetworkException) {
                throw (NetworkException) err;
            } else if (err instanceof UnknownHostException) {
                ApiError error;
                error = new ApiError();
                error.setCode(897);
                throw new NetworkException(error, err);
            } else {
                ApiError error = ApiError.Companion.fromError(err);
                throw new NetworkException(error, err);
            }
        }
    }

    /**
     * Void call. A 204 invokes the callback with Unit, while any other success status requires a
     * non-null body.
     */
    public final void removeCard2(String bpId, String cardId) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(cardId, "cardId");

        final UnaryFunction callback = CallbackProvider.callback();

        try {
            retrofit2.Response response = api.deleteStripePaymentMethod(bpId, cardId).execute();
            Object myResponse;

            int statusCode = response.code();
            if (statusCode == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                callback.invoke(Unit.INSTANCE);
            } else {
                if (!(statusCode >= 200 && statusCode < 301)) {
                    ApiError error = ApiError.Companion.fromResponse(response);
                    throw new NetworkException(error);
                }
                myResponse = response.body();
                if (myResponse == null) {
                    throw new IllegalStateException("Body is null".toString());
                } else callback.invoke(myResponse);
            }

        } catch (Throwable err) {
            if (err instanceof NetworkException) {
                throw (NetworkException) err;
            } else if (err instanceof UnknownHostException) {
                ApiError error;
                error = new ApiError();
                error.setCode(897);
                throw new NetworkException(error, err);
            } else {
                ApiError error = ApiError.Companion.fromError(err);
                throw new NetworkException(error, err);
            }
        }
    }

    /**
     * Returns the request object unchanged. The response body is only checked for null and is
     * never read.
     */
    public final PlanSubscriptionRequestDto activatePayment(PlanSubscriptionRequestDto planSubscriptionDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(planSubscriptionDTO, "planSubscriptionDTO");

        try {
            // The second argument selects the subscription kind, here "payment".
            retrofit2.Response response = api.createPlanSubscription(planSubscriptionDTO, "payment").execute();

            int statusCode = response.code();
            // A 204 skips the body check entirely, so an empty success still returns the input.
            if (statusCode == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                // No content, nothing to read
            } else {
                if (!(statusCode >= 200 && statusCode < 301)) {
                    ApiError error = ApiError.Companion.fromResponse(response);
                    throw new NetworkException(error);
                }
                Object body = response.body();
                if (body == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
            }
            return planSubscriptionDTO;
        } catch (Throwable err) {
            if (err instanceof NetworkException) {
                throw (NetworkException) err;
            } else if (err instanceof UnknownHostException) {
                ApiError error;
                error = new ApiError();
                error.setCode(897);
                throw new NetworkException(error, err);
            } else {
                ApiError error = ApiError.Companion.fromError(err);
                throw new NetworkException(error, err);
            }
        }
    }

    /**
     * The page must be non-null because it is unboxed with intValue. A null page throws
     * NullPointerException, which is then wrapped as a NetworkException.
     */
    public final ListBranchesResponse listBranches(String bpId, QueryParams params) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(params, "params");

        final UnaryFunction callback = ApiResultFactory.responseMapper.mapper();

        try {
            // Argument order here is limit then page, which differs from the analytics calls
            // below.
            retrofit2.Response response = api.getBusinessProfileAdmins(bpId, params.getLimit(), params.getPage().intValue()).execute();
            Object mapper;

            int statusCode = response.code();
            if (statusCode == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(GenericResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                mapper = callback.invoke((GenericResponse<Object>) (Object) Unit.INSTANCE);
            } else {
                if (!(statusCode >= 200 && statusCode < 301)) {
                    ApiError error = ApiError.Companion.fromResponse(response);
                    throw new NetworkException(error);
                }
                mapper = response.body();
                if (mapper == null) {
                    throw new IllegalStateException("Body is null".toString());
                } else mapper = callback.invoke((GenericResponse<Object>) mapper);
            }

            return (ListBranchesResponse) mapper;
        } catch (Throwable err) {
            if (err instanceof NetworkException) {
                throw (NetworkException) err;
            } else if (err instanceof UnknownHostException) {
                ApiError error;
                error = new ApiError();
                error.setCode(897);
                throw new NetworkException(error, err);
            } else {
                ApiError error = ApiError.Companion.fromError(err);
                throw new NetworkException(error, err);
            }
        }

    }

    /**
     * Deferred like associateBranch2. The emitter is handed on to associateBranchWithPlace on each
     * subscription.
     */
    public final Observable<BranchEvent> associateBranchWithCallback(AssociateBranchDto associateBranchDTO, EventCodeResult codeResult) {
        Intrinsics.checkNotNullParameter(associateBranchDTO, "associateBranchDTO");
        Intrinsics.checkNotNullParameter(codeResult, "codeResult");

        Observable observable = Observable.create(emitter -> {
            BpRepository.associateBranchWithPlace(BpRepository.this, associateBranchDTO, codeResult, emitter);
        });

        Intrinsics.checkNotNullExpressionValue(observable, "create { emitter ->\n    … emitter, call)\n        }");
        return observable;
    }

    /**
     * Same as activatePayment but with the "profitsharing" kind.
     */
    public final PlanSubscriptionRequestDto activateProfitSharing(PlanSubscriptionRequestDto planSubscriptionDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(planSubscriptionDTO, "planSubscriptionDTO");

        try {
            retrofit2.Response response = api.createPlanSubscription(planSubscriptionDTO, "profitsharing").execute();
            int statusCode = response.code();
            if (statusCode == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                // No content, nothing to read
            } else {
                if (!(statusCode >= 200 && statusCode < 301)) {
                    ApiError error = ApiError.Companion.fromResponse(response);
                    throw new NetworkException(error);
                }
                Object body = response.body();
                if (body == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
            }
            return planSubscriptionDTO;
        } catch (Throwable err) {
            if (err instanceof NetworkException) {
                throw (NetworkException) err;
            } else if (err instanceof UnknownHostException) {
                ApiError error = new ApiError();
                error.setCode(897);
                throw new NetworkException(error, err);
            } else {
                ApiError error = ApiError.Companion.fromError(err);
                throw new NetworkException(error, err);
            }
        }
    }

    /**
     * Declares no checked exceptions, so the NetworkException thrown inside escapes through the
     * outer rethrow.
     */
    public final BpRequestResult listTransactions(String bpId, AnalyticsFilter bpAnalyticsFilter, QueryParams params) {
        try {
            Intrinsics.checkNotNullParameter(bpId, "bpId");
            Intrinsics.checkNotNullParameter(bpAnalyticsFilter, "bpAnalyticsFilter");
            Intrinsics.checkNotNullParameter(params, "params");

            final UnaryFunction callback = ApiResultFactory.responseMapper.mapper();

            try {
                // Page is passed before limit for this endpoint, and a null page fails on
                // unboxing.
                retrofit2.Response response = api.getStatsCheckins(bpId, bpAnalyticsFilter, params.getPage().intValue(), params.getLimit()).execute();
                Object myResponse;

                int statusCode = response.code();
                if (statusCode == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(GenericResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    myResponse = callback.invoke((GenericResponse<Object>) (Object) Unit.INSTANCE);
                } else {
                    if (!(statusCode >= 200 && statusCode < 301)) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        throw new NetworkException(error);
                    }
                    myResponse = response.body();

                    if (myResponse == null) {
                        throw new IllegalStateException("Body is null".toString());
                    } else myResponse = callback.invoke((GenericResponse<Object>) myResponse);
                }

                return (BpRequestResult) myResponse;
            } catch (Throwable err) {
                if (err instanceof NetworkException) {
                    throw (NetworkException) err;
                } else if (err instanceof UnknownHostException) {
                    ApiError error;
                    error = new ApiError();
                    error.setCode(897);
                    throw new NetworkException(error, err);
                } else {
                    ApiError error = ApiError.Companion.fromError(err);
                    throw new NetworkException(error, err);
                }
            }
        } catch (Throwable undeclared) {
            // The signature declares no checked exceptions, so they are rethrown unchecked
            throw rethrow$(undeclared);
        }
    }

    /**
     * Goes through planApi rather than api. The request object is returned unchanged once the
     * status and body checks pass.
     */
    public final PlanSubscriptionRequestDto enableProfitSharing(PlanSubscriptionRequestDto planSubscriptionDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(planSubscriptionDTO, "planSubscriptionDTO");

        try {
            retrofit2.Response response = planApi.activatePlanProfitSharing(planSubscriptionDTO, "profitsharing").execute();
            int statusCode = response.code();
            if (statusCode == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                // No content, nothing to read
            } else {
                if (!(statusCode >= 200 && statusCode < 301)) {
                    ApiError error = ApiError.Companion.fromResponse(response);
                    throw new NetworkException(error);
                }

                Object body = response.body();
                if (body == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
            }

            return planSubscriptionDTO;
        } catch (Throwable err) {
            if (err instanceof NetworkException) {
                throw (NetworkException) err;
            } else if (err instanceof UnknownHostException) {
                ApiError error = new ApiError();
                error.setCode(897);
                throw new NetworkException(error, err);
            } else {
                ApiError error = ApiError.Companion.fromError(err);
                throw new NetworkException(error, err);
            }
        }
    }

    /**
     * Same shape as listTransactions against the coupon-stats endpoint, cast to
     * AnalyticsSummaryResponse.
     */
    public final AnalyticsSummaryResponse listAnalyticsSummaries(String bpId, AnalyticsFilter bpAnalyticsFilter, QueryParams params) {
        try {
            Intrinsics.checkNotNullParameter(bpId, "bpId");
            Intrinsics.checkNotNullParameter(bpAnalyticsFilter, "bpAnalyticsFilter");
            Intrinsics.checkNotNullParameter(params, "params");

            final UnaryFunction callback = ApiResultFactory.responseMapper.mapper();

            try {
                retrofit2.Response response = api.getCouponStats(bpId, bpAnalyticsFilter, params.getPage().intValue(), params.getLimit()).execute();
                Object myResponse;

                int statusCode = response.code();
                if (statusCode == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(GenericResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    myResponse = callback.invoke((GenericResponse<Object>) (Object) Unit.INSTANCE);
                } else {
                    if (!(statusCode >= 200 && statusCode < 301)) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        throw new NetworkException(error);
                    }
                    myResponse = response.body();
                    if (myResponse == null) {
                        throw new IllegalStateException("Body is null".toString());
                    } else myResponse = callback.invoke((GenericResponse<Object>) myResponse);
                }

                return (AnalyticsSummaryResponse) myResponse;
            } catch (Throwable err) {
                if (err instanceof NetworkException) {
                    throw (NetworkException) err;
                } else if (err instanceof UnknownHostException) {
                    ApiError error = new ApiError();
                    error.setCode(897);
                    throw new NetworkException(error, err);
                } else {
                    ApiError error = ApiError.Companion.fromError(err);
                    throw new NetworkException(error, err);
                }
            }
        } catch (Throwable undeclared) {
            // The signature declares no checked exceptions, so they are rethrown unchecked
            throw rethrow$(undeclared);
        }
    }

    /**
     * Uses the update endpoint with the "payment" kind and returns the input object.
     */
    public final PlanSubscriptionRequestDto activatePaymentSubscription(PlanSubscriptionRequestDto planSubscriptionDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(planSubscriptionDTO, "planSubscriptionDTO");

        try {
            retrofit2.Response response = api.updatePlanSubscription(planSubscriptionDTO, "payment").execute();
            int statusCode = response.code();
            if (statusCode == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                // No content, nothing to read
            } else {
                if (!(statusCode >= 200 && statusCode < 301)) {
                    ApiError error = ApiError.Companion.fromResponse(response);
                    throw new NetworkException(error);
                }
                Object body = response.body();
                if (body == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
            }

            return planSubscriptionDTO;
        } catch (Throwable err) {
            if (err instanceof NetworkException) {
                throw (NetworkException) err;
            } else if (err instanceof UnknownHostException) {
                ApiError error = new ApiError();
                error.setCode(897);
                throw new NetworkException(error, err);
            } else {
                ApiError error = ApiError.Companion.fromError(err);
                throw new NetworkException(error, err);
            }
        }
    }

    /**
     * Deferred creation. The argument order passed to createBpPromotion differs from the other
     * Observable builders, with the DTO before the repository.
     */
    public final Observable<BranchEvent> createBranch(BpPromotionDto creationDTO, EventCodeResult codeResult) {
        Intrinsics.checkNotNullParameter(creationDTO, "creationDTO");
        Intrinsics.checkNotNullParameter(codeResult, "codeResult");

        Observable observable = Observable.create(emitter -> {
            BpRepository.createBpPromotion(creationDTO, BpRepository.this, codeResult, emitter);
        });

        Intrinsics.checkNotNullExpressionValue(observable, "create { emitter ->\n\n   …\n            })\n        }");
        return observable;
    }
}
