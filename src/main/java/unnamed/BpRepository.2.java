package unnamed;
import com.garvenex.v2.dtos.NetworkException;

import io.reactivex.Observable;

import java.net.UnknownHostException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import retrofit2.Response;

/**
 * Repository over BusinessProfileApi. Every blocking call runs the request synchronously on the
 * calling thread and turns any failure into a NetworkException, so callers handle one exception
 * type.
 */
public final class BpRepository extends BaseRepository {

    public final BusinessProfileApi api;

    public final BpStepsResponse fetchBusinessProfile() throws NetworkException {
        try {
            Function1 mapper = ApiResultFactory.INSTANCE.create();
            Object result;
            try {
                Response<GenericResponse<BpStepsResponse>> response = api.getCurrentSteps().execute();
                int code = response.code();
                // An empty 204 body only counts as a result when the expected type is Unit
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(GenericResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    result = mapper.invoke((GenericResponse) (Object) Unit.INSTANCE);
                } else {
                    // Success is any code from 200 to 300 inclusive. 300 itself is accepted, while
                    // 301 and above, and anything below 200, are turned into an ApiError built
                    // from the response.
                    if (!(200 <= code && code < 301)) {
                        ApiError.Companion errors = ApiError.Companion;
                        ApiError apiError = errors.fromResponse(response);
                        // Thrown inside the inner try, so the catch below must let
                        // NetworkException pass unchanged; without that first check it would be
                        // wrapped a second time through fromError.
                        throw new NetworkException(apiError);
                    }
                    Object body = response.body();
                    // A successful response with no body is an error, not an empty result, and it
                    // leaves the method as a NetworkException built by fromError.
                    if (body == null) {
                        throw new IllegalStateException("Body is null");
                    }
                    result = mapper.invoke(body);
                }
            } catch (Throwable error) {
                // Order matters: an already mapped NetworkException is rethrown first, then an
                // unreachable host, then everything else, so each failure is mapped exactly once.
                if (error instanceof NetworkException) {
                    throw error;
                }
                // An unreachable host is reported with its own error code
                if (error instanceof UnknownHostException) {
                    ApiError apiError = new ApiError();
                    apiError.setCode(897);
                    // The original exception is kept as the cause so the underlying host lookup
                    // failure is not lost.
                    throw new NetworkException(apiError, error);
                }
                // Any other failure, such as an IO error, a failing mapper or a bad cast, is
                // converted with fromError and kept as the cause.
                ApiError apiError = ApiError.Companion.fromError(error);
                throw new NetworkException(apiError, error);
            }
            // The mapper's result is cast to the expected type. A mapper returning another type
            // fails here, outside the inner catch, and goes straight to rethrow.
            return (BpStepsResponse) result;
        } catch (Throwable undeclared) {
            // The outer catch sends anything that escapes, including the checked NetworkException,
            // through rethrow, so the declared throws clause is not the only way a failure can
            // leave.
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the branch held in the response body. The result is whatever getBranchDTO returns;
     * no default is supplied here, unlike fetchPromo and fetchPayPal.
     */
    public final BranchDTO fetchBranch(String id) throws NetworkException {
        try {
            BranchDTO branchDTO;
            try {
                Response<BranchApiResponse> response = api.getBranch(id).execute();
                int code = response.code();
                BranchApiResponse body;
                // Both classes are fixed, so this branch never runs and a 204 must carry a body to
                // succeed.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(BranchApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    body = (BranchApiResponse) (Object) Unit.INSTANCE;
                } else {
                    if (!(200 <= code && code < 301)) {
                        ApiError.Companion errors = ApiError.Companion;
                        ApiError apiError = errors.fromResponse(response);
                        throw new NetworkException(apiError);
                    }
                    Object rawBody = response.body();
                    if (rawBody == null) {
                        throw new IllegalStateException("Body is null");
                    }
                    body = (BranchApiResponse) rawBody;
                }
                // Runs inside the inner try, so a failure while reading the branch is also mapped
                // to a NetworkException.
                branchDTO = body.getBranchDTO();
            } catch (Throwable error) {
                if (error instanceof NetworkException) {
                    throw error;
                }
                if (error instanceof UnknownHostException) {
                    ApiError apiError = new ApiError();
                    apiError.setCode(897);
                    throw new NetworkException(apiError, error);
                }
                ApiError apiError = ApiError.Companion.fromError(error);
                throw new NetworkException(apiError, error);
            }
            return branchDTO;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Has no throws clause, yet it still fails with NetworkException through rethrow. An absent
     * promo becomes a default object instead of null, so callers never get null.
     */
    public final BPPromoRemoteDTO fetchPromo(String couponId) {
        try {
            try {
                Response<GenericResponse<VerifyCouponApiResponse>> response = api.getPromo(couponId).execute();
                int code = response.code();
                BPPromoRemoteDTO promo;
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(GenericResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    promo = ((VerifyCouponApiResponse) ((GenericResponse) (Object) Unit.INSTANCE).getEntity()).getPromo();
                    if (promo == null) {
                        // The default promo has every reference field null, the numeric fields set
                        // to 0 or -1, and both flags false. The 127 and trailing null are passed
                        // to the constructor unchanged.
                        promo = new BPPromoRemoteDTO(null, null, null, null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null, 0, null, null, 0, 0, null,
                                null, null, null, null, false, false, null, null, null, null, -1, 127, null);
                    }
                } else {
                    if (!(200 <= code && code < 301)) {
                        ApiError.Companion errors = ApiError.Companion;
                        ApiError apiError = errors.fromResponse(response);
                        throw new NetworkException(apiError);
                    }
                    Object body = response.body();
                    if (body == null) {
                        throw new IllegalStateException("Body is null");
                    }
                    // Only the entity's promo is kept and the rest of the wrapper is dropped. A
                    // null entity fails on this line and is reported through fromError.
                    promo = ((VerifyCouponApiResponse) ((GenericResponse) body).getEntity()).getPromo();
                    if (promo == null) {
                        promo = new BPPromoRemoteDTO(null, null, null, null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null, 0, null, null, 0, 0, null,
                                null, null, null, null, false, false, null, null, null, null, -1, 127, null);
                    }
                }
                return promo;
            } catch (Throwable error) {
                if (error instanceof NetworkException) {
                    throw error;
                }
                if (error instanceof UnknownHostException) {
                    ApiError apiError = new ApiError();
                    apiError.setCode(897);
                    throw new NetworkException(apiError, error);
                }
                ApiError apiError = ApiError.Companion.fromError(error);
                throw new NetworkException(apiError, error);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The request has no meaningful body. Success only means a code between 200 and 300 with a non
     * null body, which ApiUnitResultFactory's mapper then receives.
     */
    public final void addPaymentMethod(String bpId, AddPaymentMethodResponse addBPPaymentMethodResponse) throws NetworkException {
        try {
            Function1 mapper = ApiUnitResultFactory.INSTANCE.create();
            try {
                Response<Unit> response = api.getAddPaymentMethods(bpId, addBPPaymentMethodResponse).execute();
                int code = response.code();
                // Both sides name Unit, so this is always true and a 204 succeeds without reading
                // the body; other 2xx codes still need one.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    mapper.invoke(Unit.INSTANCE);
                } else {
                    if (!(200 <= code && code < 301)) {
                        ApiError.Companion errors = ApiError.Companion;
                        ApiError apiError = errors.fromResponse(response);
                        throw new NetworkException(apiError);
                    }
                    Object body = response.body();
                    if (body == null) {
                        throw new IllegalStateException("Body is null");
                    }
                    mapper.invoke(body);
                }
                // An explicit return keeps the catch block's throws as the only other exits.
                return;
            } catch (Throwable error) {
                if (error instanceof NetworkException) {
                    throw error;
                }
                if (error instanceof UnknownHostException) {
                    ApiError apiError = new ApiError();
                    apiError.setCode(897);
                    throw new NetworkException(apiError, error);
                }
                ApiError apiError = ApiError.Companion.fromError(error);
                throw new NetworkException(apiError, error);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The page number is read as a Number and narrowed to int, so a fractional or out of range
     * value is truncated before the request is sent.
     */
    public final BusinessPartnerPage fetchBpPage(String bpId, QueryParams params) throws NetworkException {
        try {
            Function1 mapper = ApiResultFactory.INSTANCE.create();
            Object result;
            try {
                BusinessProfileApi service = api;
                Number page = params.getPage();
                // The argument order for this endpoint is page, then limit.
                Response<GenericResponse<BusinessPartnerPage>> response = service.getBpPage(bpId, page.intValue(), params.getLimit()).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(GenericResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    result = mapper.invoke((GenericResponse) (Object) Unit.INSTANCE);
                } else {
                    if (!(200 <= code && code < 301)) {
                        ApiError.Companion errors = ApiError.Companion;
                        ApiError apiError = errors.fromResponse(response);
                        throw new NetworkException(apiError);
                    }
                    Object body = response.body();
                    if (body == null) {
                        throw new IllegalStateException("Body is null");
                    }
                    result = mapper.invoke(body);
                }
            } catch (Throwable error) {
                if (error instanceof NetworkException) {
                    throw error;
                }
                if (error instanceof UnknownHostException) {
                    ApiError apiError = new ApiError();
                    apiError.setCode(897);
                    throw new NetworkException(apiError, error);
                }
                ApiError apiError = ApiError.Companion.fromError(error);
                throw new NetworkException(apiError, error);
            }
            return (BusinessPartnerPage) result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Like addPaymentMethod, a 204 counts as success with no body, while any other success code
     * still needs a body.
     */
    public final void deleteBp(String bpId) throws NetworkException {
        try {
            Function1 mapper = ApiUnitResultFactory.INSTANCE.create();
            try {
                Response<Unit> response = api.getDeleteBp(bpId).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    mapper.invoke(Unit.INSTANCE);
                } else {
                    if (!(200 <= code && code < 301)) {
                        ApiError.Companion errors = ApiError.Companion;
                        ApiError apiError = errors.fromResponse(response);
                        throw new NetworkException(apiError);
                    }
                    Object body = response.body();
                    if (body == null) {
                        throw new IllegalStateException("Body is null");
                    }
                    mapper.invoke(body);
                }
                return;
            } catch (Throwable error) {
                if (error instanceof NetworkException) {
                    throw error;
                }
                if (error instanceof UnknownHostException) {
                    ApiError apiError = new ApiError();
                    apiError.setCode(897);
                    throw new NetworkException(apiError, error);
                }
                ApiError apiError = ApiError.Companion.fromError(error);
                throw new NetworkException(apiError, error);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * A missing paypal section becomes an empty PayPalDto with all three fields null, so callers
     * never receive null.
     */
    public final PayPalDto fetchPayPal(String bpId, PayPalAuthDto payPalAuthDTO) throws NetworkException {
        try {
            try {
                Response<PayPalApiResponse> response = api.getPayPal(bpId, payPalAuthDTO).execute();
                int code = response.code();
                PayPalDto paypal;
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(PayPalApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    // Both classes are fixed, so this branch never runs and a 204 fails on the
                    // null body check.
                    paypal = ((PayPalApiResponse) (Object) Unit.INSTANCE).getPaypal();
                    if (paypal == null) {
                        paypal = new PayPalDto(null, null, null);
                    }
                } else {
                    if (!(200 <= code && code < 301)) {
                        ApiError.Companion errors = ApiError.Companion;
                        ApiError apiError = errors.fromResponse(response);
                        throw new NetworkException(apiError);
                    }
                    Object body = response.body();
                    if (body == null) {
                        throw new IllegalStateException("Body is null");
                    }
                    paypal = ((PayPalApiResponse) body).getPaypal();
                    if (paypal == null) {
                        paypal = new PayPalDto(null, null, null);
                    }
                }
                return paypal;
            } catch (Throwable error) {
                if (error instanceof NetworkException) {
                    throw error;
                }
                if (error instanceof UnknownHostException) {
                    ApiError apiError = new ApiError();
                    apiError.setCode(897);
                    throw new NetworkException(apiError, error);
                }
                ApiError apiError = ApiError.Companion.fromError(error);
                throw new NetworkException(apiError, error);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Same contract as fetchBpPage but calls getBpPageAlternate. A page and limit are required,
     * and params must not be null because getPage is read directly.
     */
    public final BusinessPartnerPage fetchBpPageAlternate(String bpId, QueryParams params) throws NetworkException {
        try {
            Function1 mapper = ApiResultFactory.INSTANCE.create();
            Object result;
            try {
                BusinessProfileApi service = api;
                Number page = params.getPage();
                Response<GenericResponse<BusinessPartnerPage>> response = service.getBpPageAlternate(bpId, page.intValue(), params.getLimit()).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(GenericResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    result = mapper.invoke((GenericResponse) (Object) Unit.INSTANCE);
                } else {
                    if (!(200 <= code && code < 301)) {
                        ApiError.Companion errors = ApiError.Companion;
                        ApiError apiError = errors.fromResponse(response);
                        throw new NetworkException(apiError);
                    }
                    Object body = response.body();
                    if (body == null) {
                        throw new IllegalStateException("Body is null");
                    }
                    result = mapper.invoke(body);
                }
            } catch (Throwable error) {
                if (error instanceof NetworkException) {
                    throw error;
                }
                if (error instanceof UnknownHostException) {
                    ApiError apiError = new ApiError();
                    apiError.setCode(897);
                    throw new NetworkException(apiError, error);
                }
                ApiError apiError = ApiError.Companion.fromError(error);
                throw new NetworkException(apiError, error);
            }
            return (BusinessPartnerPage) result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Delegates with the third argument set to false. The DTO is passed on unchanged, unlike
     * createBusinessProfileSimple.
     */
    public final Observable<BranchEvent> createBusinessProfile(BpCreationDto bpCreationDTO, EventCodeResult codeResult) {
        return createBusinessProfileAsync(bpCreationDTO, codeResult, false);
    }

    /**
     * A promo page query: bpId and promoId are sent with page before limit.
     */
    public final BusinessPartnerPage fetchPromoBpPage(String bpId, String promoId, QueryParams params) throws NetworkException {
        try {
            Function1 mapper = ApiResultFactory.INSTANCE.create();
            Object result;
            try {
                BusinessProfileApi service = api;
                Number page = params.getPage();
                Response<GenericResponse<BusinessPartnerPage>> response = service.getPromoBpPage(bpId, promoId, page.intValue(), params.getLimit()).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(GenericResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    result = mapper.invoke((GenericResponse) (Object) Unit.INSTANCE);
                } else {
                    if (!(200 <= code && code < 301)) {
                        ApiError.Companion errors = ApiError.Companion;
                        ApiError apiError = errors.fromResponse(response);
                        throw new NetworkException(apiError);
                    }
                    Object body = response.body();
                    if (body == null) {
                        throw new IllegalStateException("Body is null");
                    }
                    result = mapper.invoke(body);
                }
            } catch (Throwable error) {
                if (error instanceof NetworkException) {
                    throw error;
                }
                if (error instanceof UnknownHostException) {
                    ApiError apiError = new ApiError();
                    apiError.setCode(897);
                    throw new NetworkException(apiError, error);
                }
                ApiError apiError = ApiError.Companion.fromError(error);
                throw new NetworkException(apiError, error);
            }
            return (BusinessPartnerPage) result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Cold Observable: nothing is sent until it is subscribed, and each subscription runs
     * subscribeAssociateBranch again with its own emitter.
     */
    public final Observable<BranchEvent> associateBranch(AssociateBranchDto associateBranchDTO, EventCodeResult codeResult) {
        // The repository reference is captured so the lambda reaches subscribeAssociateBranch at
        // subscription time.
        BpRepository repository = this;
        Observable<BranchEvent> observable = Observable.create(emitter -> subscribeAssociateBranch(repository, associateBranchDTO, codeResult, emitter));
        return observable;
    }

    /**
     * planId and selectOperationsDTO follow the paging arguments in the call to
     * getSearchPartnersPage.
     */
    public final BusinessPartnerPage fetchSelectedBpPage(String bpId, QueryParams params, String planId, SelectOperationsDto selectOperationsDTO) throws NetworkException {
        try {
            Function1 mapper = ApiResultFactory.INSTANCE.create();
            Object result;
            try {
                BusinessProfileApi service = api;
                Number page = params.getPage();
                Response<GenericResponse<BusinessPartnerPage>> response = service.getSearchPartnersPage(bpId, page.intValue(), params.getLimit(), planId, selectOperationsDTO).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(GenericResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    result = mapper.invoke((GenericResponse) (Object) Unit.INSTANCE);
                } else {
                    if (!(200 <= code && code < 301)) {
                        ApiError.Companion errors = ApiError.Companion;
                        ApiError apiError = errors.fromResponse(response);
                        throw new NetworkException(apiError);
                    }
                    Object body = response.body();
                    if (body == null) {
                        throw new IllegalStateException("Body is null");
                    }
                    result = mapper.invoke(body);
                }
            } catch (Throwable error) {
                if (error instanceof NetworkException) {
                    throw error;
                }
                if (error instanceof UnknownHostException) {
                    ApiError apiError = new ApiError();
                    apiError.setCode(897);
                    throw new NetworkException(apiError, error);
                }
                ApiError apiError = ApiError.Companion.fromError(error);
                throw new NetworkException(apiError, error);
            }
            return (BusinessPartnerPage) result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * This endpoint takes limit before page, the reverse of the other paging calls, so the two
     * local variables must stay in this order.
     */
    public final BusinessPartnerPage fetchPlanBpPage(String bpId, String planId, QueryParams params) throws NetworkException {
        try {
            Function1 mapper = ApiResultFactory.INSTANCE.create();
            Object result;
            try {
                BusinessProfileApi service = api;
                int limit = params.getLimit();
                Number page = params.getPage();
                // Limit goes third and page fourth. Swapping them would silently ask for the wrong
                // page.
                Response<GenericResponse<BusinessPartnerPage>> response = service.getPlanBpPage(bpId, planId, limit, page.intValue()).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(GenericResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    result = mapper.invoke((GenericResponse) (Object) Unit.INSTANCE);
                } else {
                    if (!(200 <= code && code < 301)) {
                        ApiError.Companion errors = ApiError.Companion;
                        ApiError apiError = errors.fromResponse(response);
                        throw new NetworkException(apiError);
                    }
                    Object body = response.body();
                    if (body == null) {
                        throw new IllegalStateException("Body is null");
                    }
                    result = mapper.invoke(body);
                }
            } catch (Throwable error) {
                if (error instanceof NetworkException) {
                    throw error;
                }
                if (error instanceof UnknownHostException) {
                    ApiError apiError = new ApiError();
                    apiError.setCode(897);
                    throw new NetworkException(apiError, error);
                }
                ApiError apiError = ApiError.Companion.fromError(error);
                throw new NetworkException(apiError, error);
            }
            return (BusinessPartnerPage) result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Changes the caller's DTO in place, clearing the representative and sub type before sending,
     * so the caller sees the nulls afterwards.
     */
    public final Observable<BranchEvent> createBusinessProfileSimple(BpCreationDto bpCreationDTO, EventCodeResult codeResult) {
        bpCreationDTO.setRepresentativeDTO(null);
        bpCreationDTO.setSubType(null);
        return createBusinessProfileAsync(bpCreationDTO, codeResult, false);
    }

    /**
     * Same contract as fetchPromoBpPage but calls getPromoBpPageDirect, with page before limit.
     */
    public final BusinessPartnerPage fetchPromoBpPageDirect(String bpId, String promoId, QueryParams params) throws NetworkException {
        try {
            Function1 mapper = ApiResultFactory.INSTANCE.create();
            Object result;
            try {
                BusinessProfileApi service = api;
                Number page = params.getPage();
                Response<GenericResponse<BusinessPartnerPage>> response = service.getPromoBpPageDirect(bpId, promoId, page.intValue(), params.getLimit()).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(GenericResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    result = mapper.invoke((GenericResponse) (Object) Unit.INSTANCE);
                } else {
                    if (!(200 <= code && code < 301)) {
                        ApiError.Companion errors = ApiError.Companion;
                        ApiError apiError = errors.fromResponse(response);
                        throw new NetworkException(apiError);
                    }
                    Object body = response.body();
                    if (body == null) {
                        throw new IllegalStateException("Body is null");
                    }
                    result = mapper.invoke(body);
                }
            } catch (Throwable error) {
                if (error instanceof NetworkException) {
                    throw error;
                }
                if (error instanceof UnknownHostException) {
                    ApiError apiError = new ApiError();
                    apiError.setCode(897);
                    throw new NetworkException(apiError, error);
                }
                ApiError apiError = ApiError.Companion.fromError(error);
                throw new NetworkException(apiError, error);
            }
            return (BusinessPartnerPage) result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Uses IgnoringResultFactory, so any body content is discarded. A success other than 204 still
     * fails if the body is null.
     */
    public final void removeBpUser(String bpId, String userId) throws NetworkException {
        try {
            Function1<Object, Unit> mapper = IgnoringResultFactory.create();
            try {
                Response<Unit> response = api.getRemoveUser(bpId, userId).execute();
                int code = response.code();
                // Always true because both sides name Unit, so a 204 completes without a body.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    mapper.invoke(Unit.INSTANCE);
                } else {
                    if (!(200 <= code && code < 301)) {
                        ApiError.Companion errors = ApiError.Companion;
                        ApiError apiError = errors.fromResponse(response);
                        throw new NetworkException(apiError);
                    }
                    Object body = response.body();
                    if (body == null) {
                        throw new IllegalStateException("Body is null");
                    }
                    mapper.invoke(body);
                }
                return;
            } catch (Throwable error) {
                if (error instanceof NetworkException) {
                    throw error;
                }
                if (error instanceof UnknownHostException) {
                    ApiError apiError = new ApiError();
                    apiError.setCode(897);
                    throw new NetworkException(apiError, error);
                }
                ApiError apiError = ApiError.Companion.fromError(error);
                throw new NetworkException(apiError, error);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
}
