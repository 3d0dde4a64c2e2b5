package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.garvenex.v2.dtos.NetworkException;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import java.net.UnknownHostException;

/**
 * Repository over BusinessProfileApi. Each blocking fetch/remove method runs its call
 * synchronously on the calling thread and turns every failure into a NetworkException, so callers
 * need only one catch type.
 */
public final class BpRepository extends BaseRepository {

    public final BusinessProfileApi api;

    /**
     * Fetches one page of branch selection for a business partner. Page and limit come from
     * queryParams, and page must be non-null because it is unboxed below.
     */
    public final BusinessPartnerPage fetchBranchPage(String bpId, QueryParams queryParams) throws NetworkException {
        try {
            Intrinsics.checkNotNullParameter(bpId, "bpId");
            Intrinsics.checkNotNullParameter(queryParams, "params");
            Function1 mapper = ApiResultFactory.Companion.create();
            try {
                BusinessProfileApi businessProfileApi = this.api;
                Number page = queryParams.getPage();
                // getPage() returns a boxed Number. This check fails fast with a named message
                // before intValue() would throw a bare NPE.
                Intrinsics.checkNotNullExpressionValue(page, "params.page");
                Response<GenericResponse<BusinessPartnerPage>> execute = businessProfileApi.getBranchSelection(bpId, page.intValue(), queryParams.getLimit()).execute();
                int code = execute.b();
                // The 204 shortcut fires only when the declared body type is Unit. Here the body
                // type is GenericResponse, so the comparison is always false and a 204 falls
                // through to the 2xx branch. There its empty body throws "Body is null", which the
                // catch below wraps as a NetworkException.
                if (!(code == 204 && Intrinsics.areEqual(Reflection.b(GenericResponse.class), Reflection.b(Unit.class)))) {
                    // Any code from 200 through 300 inclusive counts as success, so a 300 response
                    // is also read as a body. Everything else, including 301 and above, goes to
                    // ApiError.fromResponse.
                    if (200 <= code && code < 301) {
                        Object body = execute.a();
                        if (body != null) {
                            return (BusinessPartnerPage) mapper.invoke(body);
                        }
                        // A 2xx with no body is an error rather than an empty page. The
                        // IllegalStateException is caught below and rewrapped through
                        // ApiError.fromError.
                        throw new IllegalStateException("Body is null".toString());
                    }
                    ApiError.Companion companion = ApiError.Companion;
                    Intrinsics.checkNotNullExpressionValue(execute, "response");
                    // This exception is thrown inside the inner try. It relies on the first catch
                    // branch rethrowing NetworkException unchanged, so the server-derived ApiError
                    // is not replaced by a generic fromError one.
                    throw new NetworkException(companion.fromResponse(execute));
                }
                // This line is reachable only if the declared type is Unit, which it is not here.
                // It is kept so every method shares the same shape.
                return (BusinessPartnerPage) mapper.invoke((GenericResponse) (Object) Unit.INSTANCE);
            } catch (Throwable e) {
                // Order matters here. The NetworkException check must come first, or errors built
                // from the HTTP response would be rewrapped and lose their server details.
                if (e instanceof NetworkException) {
                    throw e;
                } else if (!(e instanceof UnknownHostException)) {
                    ApiError apiError = ApiError.Companion.fromError(e);
                    throw new NetworkException(apiError, e);
                } else {
                    // DNS failure (UnknownHostException) gets its own ApiError with code 897
                    // instead of fromError. This lets callers tell "host unreachable" apart from
                    // other errors by that code alone.
                    ApiError error = new ApiError();
                    error.setCode(897);
                    throw new NetworkException(error, e);
                }
            }
        } catch (Throwable undeclared) {
            // The outer catch lets checked exceptions escape methods that do not declare them.
            // rethrow$ is thrown as-is, so the original exception type reaches the caller.
            throw rethrow$(undeclared);
        }
    }

    /**
     * Deletes a tax id from a business partner. The response body is passed to the mapper only for
     * its checks, and nothing is returned.
     */
    public final void removeTaxId(String bpId, String taxId) {
        try {
            String bpId2 = bpId;
            Intrinsics.checkNotNullParameter(bpId2, "bpId");
            Intrinsics.checkNotNullParameter(taxId, "taxId");
            // This uses the Unit result mapper rather than CallbackProvider like the other remove
            // methods. Both paths expect a Unit body.
            Function1 mapper = ApiUnitResultFactory.Companion.create();
            try {
                Response<Unit> execute = this.api.deleteTax(bpId2, taxId).execute();
                int code = execute.b();
                // Here both sides are Unit, so a 204 is treated as success without reading a body.
                // This is the only way a bodiless delete can succeed, because the 2xx branch below
                // rejects a null body.
                if (!(code == 204 && Intrinsics.areEqual(Reflection.b(Unit.class), Reflection.b(Unit.class)))) {
                    if (200 <= code && code < 301) {
                        Object body = execute.a();
                        if (body != null) {
                            mapper.invoke(body);
                            return;
                        }
                        throw new IllegalStateException("Body is null".toString());
                    }
                    ApiError.Companion companion = ApiError.Companion;
                    Intrinsics.checkNotNullExpressionValue(execute, "response");
                    throw new NetworkException(companion.fromResponse(execute));
                }
                // The 204 path: the mapper is fed Unit.INSTANCE, so success looks the same whether
                // or not the server sent a body.
                mapper.invoke(Unit.INSTANCE);
            } catch (Throwable e) {
                if (e instanceof NetworkException) {
                    throw e;
                } else if (!(e instanceof UnknownHostException)) {
                    ApiError apiError = ApiError.Companion.fromError(e);
                    throw new NetworkException(apiError, e);
                } else {
                    ApiError error = new ApiError();
                    error.setCode(897);
                    throw new NetworkException(error, e);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Tax-scoped branch selection. Unlike fetchBranchPage, page is passed boxed with no null
     * check, and limit comes before page in the argument order.
     */
    public final BusinessPartnerPage fetchTaxPage(String bpId, String taxId, QueryParams queryParams) throws NetworkException {
        try {
            Intrinsics.checkNotNullParameter(bpId, "bpId");
            Intrinsics.checkNotNullParameter(taxId, "taxId");
            Intrinsics.checkNotNullParameter(queryParams, "params");
            Function1 mapper = ApiResultFactory.Companion.create();
            try {
                Response<GenericResponse<BusinessPartnerPage>> execute = this.api.getTaxBranchSelection(bpId, taxId, queryParams.getLimit(), queryParams.getPage()).execute();
                int code = execute.b();
                if (!(code == 204 && Intrinsics.areEqual(Reflection.b(GenericResponse.class), Reflection.b(Unit.class)))) {
                    if (200 <= code && code < 301) {
                        Object body = execute.a();
                        if (body != null) {
                            return (BusinessPartnerPage) mapper.invoke(body);
                        }
                        throw new IllegalStateException("Body is null".toString());
                    }
                    ApiError.Companion companion = ApiError.Companion;
                    Intrinsics.checkNotNullExpressionValue(execute, "response");
                    throw new NetworkException(companion.fromResponse(execute));
                }
                return (BusinessPartnerPage) mapper.invoke((GenericResponse) (Object) Unit.INSTANCE);
            } catch (Throwable e) {
                if (e instanceof NetworkException) {
                    throw e;
                } else if (!(e instanceof UnknownHostException)) {
                    ApiError apiError = ApiError.Companion.fromError(e);
                    throw new NetworkException(apiError, e);
                } else {
                    ApiError error = new ApiError();
                    error.setCode(897);
                    throw new NetworkException(error, e);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Deletes a business profile by id. It succeeds on 204, or on another 2xx with a non-null
     * body.
     */
    public final void removeItem(String id) throws NetworkException {
        try {
            Intrinsics.checkNotNullParameter(id, "id");
            Function1<Object, Unit> mapper = CallbackProvider.provide();
            try {
                Response<Unit> execute = this.api.deleteBusinessProfile(id).execute();
                int code = execute.b();
                if (!(code == 204 && Intrinsics.areEqual(Reflection.b(Unit.class), Reflection.b(Unit.class)))) {
                    if (200 <= code && code < 301) {
                        Object body = execute.a();
                        if (body != null) {
                            mapper.invoke(body);
                            return;
                        }
                        throw new IllegalStateException("Body is null".toString());
                    }
                    ApiError.Companion companion = ApiError.Companion;
                    Intrinsics.checkNotNullExpressionValue(execute, "response");
                    throw new NetworkException(companion.fromResponse(execute));
                }
                mapper.invoke(Unit.INSTANCE);
            } catch (Throwable e) {
                if (e instanceof NetworkException) {
                    throw e;
                } else if (!(e instanceof UnknownHostException)) {
                    ApiError apiError = ApiError.Companion.fromError(e);
                    throw new NetworkException(apiError, e);
                } else {
                    ApiError error = new ApiError();
                    error.setCode(897);
                    throw new NetworkException(error, e);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Same flow as fetchBranchPage, but it calls getPageForBp. Page must be non-null.
     */
    public final BusinessPartnerPage fetchPageForBp(String bpId, QueryParams queryParams) throws NetworkException {
        try {
            Intrinsics.checkNotNullParameter(bpId, "bpId");
            Intrinsics.checkNotNullParameter(queryParams, "params");
            Function1 mapper = ApiResultFactory.Companion.create();
            try {
                BusinessProfileApi businessProfileApi = this.api;
                Number page = queryParams.getPage();
                Intrinsics.checkNotNullExpressionValue(page, "params.page");
                Response<GenericResponse<BusinessPartnerPage>> execute = businessProfileApi.getPageForBp(bpId, page.intValue(), queryParams.getLimit()).execute();
                int code = execute.b();
                if (!(code == 204 && Intrinsics.areEqual(Reflection.b(GenericResponse.class), Reflection.b(Unit.class)))) {
                    if (200 <= code && code < 301) {
                        Object body = execute.a();
                        if (body != null) {
                            return (BusinessPartnerPage) mapper.invoke(body);
                        }
                        throw new IllegalStateException("Body is null".toString());
                    }
                    ApiError.Companion companion = ApiError.Companion;
                    Intrinsics.checkNotNullExpressionValue(execute, "response");
                    throw new NetworkException(companion.fromResponse(execute));
                }
                return (BusinessPartnerPage) mapper.invoke((GenericResponse) (Object) Unit.INSTANCE);
            } catch (Throwable e) {
                if (e instanceof NetworkException) {
                    throw e;
                } else if (!(e instanceof UnknownHostException)) {
                    ApiError apiError = ApiError.Companion.fromError(e);
                    throw new NetworkException(apiError, e);
                } else {
                    ApiError error = new ApiError();
                    error.setCode(897);
                    throw new NetworkException(error, e);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Deletes one promotion belonging to the profile with the given id.
     */
    public final void removePromo(String id, String promoId) throws NetworkException {
        try {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(promoId, "promoId");
            Function1<Object, Unit> mapper = CallbackProvider.provide();
            try {
                Response<Unit> execute = this.api.deletePromotion(id, promoId).execute();
                int code = execute.b();
                if (!(code == 204 && Intrinsics.areEqual(Reflection.b(Unit.class), Reflection.b(Unit.class)))) {
                    if (200 <= code && code < 301) {
                        Object body = execute.a();
                        if (body != null) {
                            mapper.invoke(body);
                            return;
                        }
                        throw new IllegalStateException("Body is null".toString());
                    }
                    ApiError.Companion companion = ApiError.Companion;
                    Intrinsics.checkNotNullExpressionValue(execute, "response");
                    throw new NetworkException(companion.fromResponse(execute));
                }
                mapper.invoke(Unit.INSTANCE);
            } catch (Throwable e) {
                if (e instanceof NetworkException) {
                    throw e;
                } else if (!(e instanceof UnknownHostException)) {
                    ApiError apiError = ApiError.Companion.fromError(e);
                    throw new NetworkException(apiError, e);
                } else {
                    ApiError error = new ApiError();
                    error.setCode(897);
                    throw new NetworkException(error, e);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Returns the raw SingleProfileResponse instead of unwrapping a GenericResponse, which is why
     * it uses the Unit result mapper rather than ApiResultFactory.
     */
    public final SingleProfileResponse<BusinessProfile> fetchCustomer(String id) throws NetworkException {
        try {
            Intrinsics.checkNotNullParameter(id, "id");
            Function1 mapper = ApiUnitResultFactory.Companion.create();
            try {
                Response<SingleProfileResponse<BusinessProfile>> execute = this.api.getSingleBusinessProfile(id).execute();
                int code = execute.b();
                // The declared type is SingleProfileResponse, not Unit, so a 204 here also ends as
                // the "Body is null" failure.
                if (!(code == 204 && Intrinsics.areEqual(Reflection.b(SingleProfileResponse.class), Reflection.b(Unit.class)))) {
                    if (200 <= code && code < 301) {
                        Object body = execute.a();
                        if (body != null) {
                            return (SingleProfileResponse) mapper.invoke(body);
                        }
                        throw new IllegalStateException("Body is null".toString());
                    }
                    ApiError.Companion companion = ApiError.Companion;
                    Intrinsics.checkNotNullExpressionValue(execute, "response");
                    throw new NetworkException(companion.fromResponse(execute));
                }
                return (SingleProfileResponse) mapper.invoke((SingleProfileResponse) (Object) Unit.INSTANCE);
            } catch (Throwable e) {
                if (e instanceof NetworkException) {
                    throw e;
                } else if (!(e instanceof UnknownHostException)) {
                    ApiError apiError = ApiError.Companion.fromError(e);
                    throw new NetworkException(apiError, e);
                } else {
                    ApiError error = new ApiError();
                    error.setCode(897);
                    throw new NetworkException(error, e);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Calls deleteSingleBranchV2, while disableBranch calls deleteSingleBranch. The two methods
     * differ only in that endpoint.
     */
    public final void removeBranch(String branchId) throws NetworkException {
        try {
            Intrinsics.checkNotNullParameter(branchId, "branchId");
            Function1<Object, Unit> mapper = CallbackProvider.provide();
            try {
                Response<Unit> execute = this.api.deleteSingleBranchV2(branchId).execute();
                int code = execute.b();
                if (!(code == 204 && Intrinsics.areEqual(Reflection.b(Unit.class), Reflection.b(Unit.class)))) {
                    if (200 <= code && code < 301) {
                        Object body = execute.a();
                        if (body != null) {
                            mapper.invoke(body);
                            return;
                        }
                        throw new IllegalStateException("Body is null".toString());
                    }
                    ApiError.Companion companion = ApiError.Companion;
                    Intrinsics.checkNotNullExpressionValue(execute, "response");
                    throw new NetworkException(companion.fromResponse(execute));
                }
                mapper.invoke(Unit.INSTANCE);
            } catch (Throwable e) {
                if (e instanceof NetworkException) {
                    throw e;
                } else if (!(e instanceof UnknownHostException)) {
                    ApiError apiError = ApiError.Companion.fromError(e);
                    throw new NetworkException(apiError, e);
                } else {
                    ApiError error = new ApiError();
                    error.setCode(897);
                    throw new NetworkException(error, e);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Fetches the missing-feature chips for a business partner, unwrapped from GenericResponse by
     * the mapper.
     */
    public final BPMissingFeaturesChipsDTO fetchSummary(String bpId) throws NetworkException {
        try {
            Intrinsics.checkNotNullParameter(bpId, "bpId");
            Function1 mapper = ApiResultFactory.Companion.create();
            try {
                Response<GenericResponse<BPMissingFeaturesChipsDTO>> execute = this.api.getMissingChips(bpId).execute();
                int code = execute.b();
                if (!(code == 204 && Intrinsics.areEqual(Reflection.b(GenericResponse.class), Reflection.b(Unit.class)))) {
                    if (200 <= code && code < 301) {
                        Object body = execute.a();
                        if (body != null) {
                            return (BPMissingFeaturesChipsDTO) mapper.invoke(body);
                        }
                        throw new IllegalStateException("Body is null".toString());
                    }
                    ApiError.Companion companion = ApiError.Companion;
                    Intrinsics.checkNotNullExpressionValue(execute, "response");
                    throw new NetworkException(companion.fromResponse(execute));
                }
                return (BPMissingFeaturesChipsDTO) mapper.invoke((GenericResponse) (Object) Unit.INSTANCE);
            } catch (Throwable e) {
                if (e instanceof NetworkException) {
                    throw e;
                } else if (!(e instanceof UnknownHostException)) {
                    ApiError apiError = ApiError.Companion.fromError(e);
                    throw new NetworkException(apiError, e);
                } else {
                    ApiError error = new ApiError();
                    error.setCode(897);
                    throw new NetworkException(error, e);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Same request flow as removeBranch, but it goes through the deleteSingleBranch endpoint.
     */
    public final void disableBranch(String branchId) throws NetworkException {
        try {
            Intrinsics.checkNotNullParameter(branchId, "branchId");
            Function1<Object, Unit> mapper = CallbackProvider.provide();
            try {
                Response<Unit> execute = this.api.deleteSingleBranch(branchId).execute();
                int code = execute.b();
                if (!(code == 204 && Intrinsics.areEqual(Reflection.b(Unit.class), Reflection.b(Unit.class)))) {
                    if (200 <= code && code < 301) {
                        Object body = execute.a();
                        if (body != null) {
                            mapper.invoke(body);
                            return;
                        }
                        throw new IllegalStateException("Body is null".toString());
                    }
                    ApiError.Companion companion = ApiError.Companion;
                    Intrinsics.checkNotNullExpressionValue(execute, "response");
                    throw new NetworkException(companion.fromResponse(execute));
                }
                mapper.invoke(Unit.INSTANCE);
            } catch (Throwable e) {
                if (e instanceof NetworkException) {
                    throw e;
                } else if (!(e instanceof UnknownHostException)) {
                    ApiError apiError = ApiError.Companion.fromError(e);
                    throw new NetworkException(apiError, e);
                } else {
                    ApiError error = new ApiError();
                    error.setCode(897);
                    throw new NetworkException(error, e);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Returns a cold Observable. Nothing is sent until it is subscribed, and each subscription
     * runs emitBpCodes again with its own emitter.
     */
    public final Observable<LegacyLineDetails> observeBpCodes(String bpId, QueryParams params, EventCodeResult codeResult) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(codeResult, "codeResult");
        BpRepository repository = this;
        // The repository is captured explicitly so the lambda hands it to emitBpCodes along with
        // the emitter.
        Observable create = Observable.create(emitter -> emitBpCodes(repository, bpId, params, codeResult, emitter));
        Intrinsics.checkNotNullExpressionValue(create, "create { emitter ->\n    \u2026\n            })\n        }");
        return create;
    }

    /**
     * Calls disconnectPaypal for the given bpId. It succeeds on 204, or on another 2xx with a
     * body.
     */
    public final void removeBp(String bpId) throws NetworkException {
        try {
            Intrinsics.checkNotNullParameter(bpId, "bpId");
            Function1<Object, Unit> mapper = CallbackProvider.provide();
            try {
                Response<Unit> execute = this.api.disconnectPaypal(bpId).execute();
                int code = execute.b();
                if (!(code == 204 && Intrinsics.areEqual(Reflection.b(Unit.class), Reflection.b(Unit.class)))) {
                    if (200 <= code && code < 301) {
                        Object body = execute.a();
                        if (body != null) {
                            mapper.invoke(body);
                            return;
                        }
                        throw new IllegalStateException("Body is null".toString());
                    }
                    ApiError.Companion companion = ApiError.Companion;
                    Intrinsics.checkNotNullExpressionValue(execute, "response");
                    throw new NetworkException(companion.fromResponse(execute));
                }
                mapper.invoke(Unit.INSTANCE);
            } catch (Throwable e) {
                if (e instanceof NetworkException) {
                    throw e;
                } else if (!(e instanceof UnknownHostException)) {
                    ApiError apiError = ApiError.Companion.fromError(e);
                    throw new NetworkException(apiError, e);
                } else {
                    ApiError error = new ApiError();
                    error.setCode(897);
                    throw new NetworkException(error, e);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Asynchronous counterpart to the blocking methods. The call is queued, and BranchCallback
     * reports to the emitter and to eventCodeResult, so this method returns before any result
     * arrives.
     */
    public final void bindEmitter(EventCodeResult eventCodeResult, ObservableEmitter<LegacyLineDetails> observableEmitter, Call<BranchResponse> apiCall) {
        apiCall.enqueue(new BranchCallback(eventCodeResult, this, observableEmitter));
    }

    /**
     * Fetches legal info for a country by its short code, unwrapped from GenericResponse.
     */
    public final CountryDTO fetchCountry(String countryShortCode) throws NetworkException {
        try {
            Intrinsics.checkNotNullParameter(countryShortCode, "countryShortCode");
            Function1 mapper = ApiResultFactory.Companion.create();
            try {
                Response<GenericResponse<CountryDTO>> execute = this.api.getLegalInfo(countryShortCode).execute();
                int code = execute.b();
                if (!(code == 204 && Intrinsics.areEqual(Reflection.b(GenericResponse.class), Reflection.b(Unit.class)))) {
                    if (200 <= code && code < 301) {
                        Object body = execute.a();
                        if (body != null) {
                            return (CountryDTO) mapper.invoke(body);
                        }
                        throw new IllegalStateException("Body is null".toString());
                    }
                    ApiError.Companion companion = ApiError.Companion;
                    Intrinsics.checkNotNullExpressionValue(execute, "response");
                    throw new NetworkException(companion.fromResponse(execute));
                }
                return (CountryDTO) mapper.invoke((GenericResponse) (Object) Unit.INSTANCE);
            } catch (Throwable e) {
                if (e instanceof NetworkException) {
                    throw e;
                } else if (!(e instanceof UnknownHostException)) {
                    ApiError apiError = ApiError.Companion.fromError(e);
                    throw new NetworkException(apiError, e);
                } else {
                    ApiError error = new ApiError();
                    error.setCode(897);
                    throw new NetworkException(error, e);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Cold Observable like observeBpCodes. Each subscriber triggers its own emitBranchCodes run
     * for the given branch.
     */
    public final Observable<LegacyLineDetails> observeBranchCodes(String branchId, EventCodeResult codeResult) {
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Intrinsics.checkNotNullParameter(codeResult, "codeResult");
        BpRepository repository = this;
        Observable create = Observable.create(emitter -> emitBranchCodes(repository, branchId, codeResult, emitter));
        Intrinsics.checkNotNullExpressionValue(create, "create { emitter ->\n    \u2026\n            })\n        }");
        return create;
    }

    /**
     * Fetches branch managers for a business partner. Page is passed as returned by getPage(),
     * with no unboxing or null check here.
     */
    public final GetBPManagersResponse fetchBpPage2(String bpId, QueryParams queryParams) throws NetworkException {
        try {
            Intrinsics.checkNotNullParameter(bpId, "bpId");
            Intrinsics.checkNotNullParameter(queryParams, "params");
            Function1 mapper = ApiResultFactory.Companion.create();
            try {
                Response<GenericResponse<GetBPManagersResponse>> execute = this.api.getBranchManagers(bpId, queryParams.getPage(), queryParams.getLimit()).execute();
                int code = execute.b();
                if (!(code == 204 && Intrinsics.areEqual(Reflection.b(GenericResponse.class), Reflection.b(Unit.class)))) {
                    if (200 <= code && code < 301) {
                        Object body = execute.a();
                        if (body != null) {
                            return (GetBPManagersResponse) mapper.invoke(body);
                        }
                        throw new IllegalStateException("Body is null".toString());
                    }
                    ApiError.Companion companion = ApiError.Companion;
                    Intrinsics.checkNotNullExpressionValue(execute, "response");
                    throw new NetworkException(companion.fromResponse(execute));
                }
                return (GetBPManagersResponse) mapper.invoke((GenericResponse) (Object) Unit.INSTANCE);
            } catch (Throwable e) {
                if (e instanceof NetworkException) {
                    throw e;
                } else if (!(e instanceof UnknownHostException)) {
                    ApiError apiError = ApiError.Companion.fromError(e);
                    throw new NetworkException(apiError, e);
                } else {
                    ApiError error = new ApiError();
                    error.setCode(897);
                    throw new NetworkException(error, e);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Fetches the contents for an id and returns them mapped to a PromoResult.
     */
    public final PromoResult fetchById(String id) throws NetworkException {
        try {
            Intrinsics.checkNotNullParameter(id, "id");
            Function1 mapper = ApiResultFactory.Companion.create();
            try {
                Response<GenericResponse<PromoResult>> execute = this.api.getContents(id).execute();
                int code = execute.b();
                if (!(code == 204 && Intrinsics.areEqual(Reflection.b(GenericResponse.class), Reflection.b(Unit.class)))) {
                    if (200 <= code && code < 301) {
                        Object body = execute.a();
                        if (body != null) {
                            return (PromoResult) mapper.invoke(body);
                        }
                        throw new IllegalStateException("Body is null".toString());
                    }
                    ApiError.Companion companion = ApiError.Companion;
                    Intrinsics.checkNotNullExpressionValue(execute, "response");
                    throw new NetworkException(companion.fromResponse(execute));
                }
                return (PromoResult) mapper.invoke((GenericResponse) (Object) Unit.INSTANCE);
            } catch (Throwable e) {
                if (e instanceof NetworkException) {
                    throw e;
                } else if (!(e instanceof UnknownHostException)) {
                    ApiError apiError = ApiError.Companion.fromError(e);
                    throw new NetworkException(apiError, e);
                } else {
                    ApiError error = new ApiError();
                    error.setCode(897);
                    throw new NetworkException(error, e);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Serialises the DTO with a fresh Gson instance and tags the body with the JSON media type,
     * for use as a request payload.
     */
    public final RequestBody toRequestBody(BpCreationDto bpCreationDto) {
        String json = new Gson2().create().toJson(bpCreationDto);
        RequestBody.Companion companion = RequestBody.Companion;
        Intrinsics.checkNotNullExpressionValue(json, "json");
        return companion.create(json, MediaTypes.JSON);
    }
}
