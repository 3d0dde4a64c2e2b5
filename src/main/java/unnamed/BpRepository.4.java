package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.garvenex.v2.dtos.NetworkException;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * Repository over BusinessProfileApi. Every call runs synchronously through execute(), so callers
 * must stay off the main thread. Each method shares one shape: validate the arguments, run the
 * call, treat 204 or a 2xx body as success, and turn every other failure into a NetworkException.
 */
public final class BpRepository extends BaseRepository {
    public final BusinessProfileApi api;

    /**
     * Searches places near the query's location. The result is never null: an entity with no place
     * list comes back as a new empty ArrayList, which the caller may modify.
     */
    public final List<Place> searchPlaces(PlaceSearchQuery params) throws NetworkException {
        try {
            // Fails fast on a null query before any network work begins. This check sits outside
            // the inner catch, so the error goes through rethrow rather than being wrapped as a
            // NetworkException.
            Intrinsics.checkNotNullParameter(params, "params");
            try {
                BusinessProfileApi businessApi = api;
                double latitude = params.getLocation().getLatitude();
                double longitude = params.getLocation().getLongitude();
                String measureBox = params.getMeasureBox();
                // measureBox must not be null. It is checked here, before the request is built, so
                // a missing value fails locally instead of being sent to the server.
                Intrinsics.checkNotNullExpressionValue(measureBox, "params.measureBox");
                c6g<GenericResponse<PlaceListWrapperDTO>> response = businessApi.getNearbyBranches(latitude, longitude, measureBox, params.getDistanceBox()).execute();
                int code = response.b();
                List<Place> places;
                // The 204 branch runs only when the declared body type equals jld's class. For
                // GenericResponse that comparison is false, so a 204 falls through to the else
                // branch. A 204 has no body, so in practice it ends at the "Body is null" check.
                if (code == 204 && Intrinsics.areEqual(urd.b(GenericResponse.class), urd.b(jld.class))) {
                    places = ((PlaceListWrapperDTO) ((GenericResponse) (Object) jld.a).getEntity()).getPlaces();
                    if (places == null) {
                        places = new ArrayList<>();
                    }
                } else {
                    // Success is 200 through 300 inclusive, so a 300 response is read as a body,
                    // not as an error. Any other code is turned into an ApiError built from the
                    // response and thrown as a NetworkException.
                    if ((200 <= code && code < 301 ? 1 : 0) == 0) {
                        ApiError.Companion companion = ApiError.Companion;
                        Intrinsics.checkNotNullExpressionValue(response, "response");
                        ApiError apiError = companion.fromResponse(response);
                        throw new NetworkException(apiError);
                    }
                    // A success code with no body is a protocol error. It throws
                    // IllegalStateException, and the catch below wraps that as a NetworkException
                    // through ApiError.fromError.
                    Object body = response.a();
                    if (body == null) {
                        String message = "Body is null".toString();
                        throw new IllegalStateException(message);
                    }
                    // The body is cast straight to GenericResponse and then to
                    // PlaceListWrapperDTO. If the entity is null, getPlaces fails with a
                    // NullPointerException, which is also wrapped by the catch below.
                    places = ((PlaceListWrapperDTO) ((GenericResponse) body).getEntity()).getPlaces();
                    if (places == null) {
                        places = new ArrayList<>();
                    }
                }
                return places;
            } catch (Throwable error) {
                // NetworkExceptions already built above are passed through unchanged. Without this
                // check they would be wrapped a second time by fromError and lose their
                // response-derived ApiError.
                if (error instanceof NetworkException) {
                    throw error;
                }
                // A DNS lookup failure gets a fixed ApiError code, 897, instead of one from
                // fromError. Callers that test for that code depend on this branch staying ahead
                // of the generic one.
                if (error instanceof UnknownHostException) {
                    ApiError apiError = new ApiError();
                    apiError.setCode(897);
                    throw new NetworkException(apiError, error);
                }
                // Any other failure, such as an IO error, a parse error or the null-body
                // IllegalStateException, is wrapped with its cause kept.
                ApiError apiError = ApiError.Companion.fromError(error);
                throw new NetworkException(apiError, error);
            }
        } catch (Throwable thrown) {
            // The outer catch covers the argument checks as well as the NetworkExceptions thrown
            // above. rethrow lets any Throwable leave a method that declares only
            // NetworkException.
            throw rethrow(thrown);
        }
    }

    /**
     * Fetches the active branch counter for a business partner. The mapper from ApiResultFactory
     * turns the GenericResponse envelope into the result, which is then cast to
     * BranchLineSummaryDto.
     */
    public final BranchLineSummaryDto getBusinessPartner(String bpId) throws NetworkException {
        try {
            Intrinsics.checkNotNullParameter(bpId, "bpId");
            // The mapper is created before the call, and a new one is made on every invocation.
            ppd mapper = ApiResultFactory.INSTANCE.create();
            Object result;
            try {
                c6g<GenericResponse<BranchLineSummaryDto>> response = api.getActiveBranchCounter(bpId).execute();
                int code = response.b();
                if (code == 204 && Intrinsics.areEqual(urd.b(GenericResponse.class), urd.b(jld.class))) {
                    result = mapper.invoke((GenericResponse) (Object) jld.a);
                } else {
                    if ((200 <= code && code < 301 ? 1 : 0) == 0) {
                        ApiError.Companion companion = ApiError.Companion;
                        Intrinsics.checkNotNullExpressionValue(response, "response");
                        ApiError apiError = companion.fromResponse(response);
                        throw new NetworkException(apiError);
                    }
                    Object body = response.a();
                    if (body == null) {
                        String message = "Body is null".toString();
                        throw new IllegalStateException(message);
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
            // The unchecked cast sits outside the inner try. A ClassCastException here skips the
            // NetworkException wrapping and goes straight to rethrow.
            return (BranchLineSummaryDto) result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * This endpoint returns NetworkListWrapperDTO without a GenericResponse envelope, so the body
     * is read directly. A null network list becomes imd.i().
     */
    public final List<WifiNetwork> getBranchNetworks(String branchId) throws NetworkException {
        try {
            Intrinsics.checkNotNullParameter(branchId, "branchId");
            try {
                c6g<NetworkListWrapperDTO> response = api.getBranchNetworks(branchId).execute();
                int code = response.b();
                List<WifiNetwork> networkDTOList;
                if (code == 204 && Intrinsics.areEqual(urd.b(NetworkListWrapperDTO.class), urd.b(jld.class))) {
                    networkDTOList = ((NetworkListWrapperDTO) (Object) jld.a).getNetworkDTOList();
                    // Returns early when the list is present. Only a null list falls through to
                    // the default below.
                    if (networkDTOList != null) {
                        return networkDTOList;
                    }
                } else {
                    if ((200 <= code && code < 301 ? 1 : 0) == 0) {
                        ApiError.Companion companion = ApiError.Companion;
                        Intrinsics.checkNotNullExpressionValue(response, "response");
                        ApiError apiError = companion.fromResponse(response);
                        throw new NetworkException(apiError);
                    }
                    Object body = response.a();
                    if (body == null) {
                        String message = "Body is null".toString();
                        throw new IllegalStateException(message);
                    }
                    networkDTOList = ((NetworkListWrapperDTO) body).getNetworkDTOList();
                    if (networkDTOList != null) {
                        return networkDTOList;
                    }
                }
                // This line is reached only when the server's list was null, in either branch.
                networkDTOList = imd.i();
                return networkDTOList;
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
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Fetches one page of financials. Page and limit come from params, and the filter is passed to
     * the API as given.
     */
    public final FinancialsDto getBpFinancials(QueryParams params, BpFinancialsFilter bpFinancialsFilter) throws NetworkException {
        try {
            Intrinsics.checkNotNullParameter(params, "params");
            Intrinsics.checkNotNullParameter(bpFinancialsFilter, "bpFinancialsFilter");
            ppd mapper = ApiResultFactory.INSTANCE.create();
            Object result;
            try {
                c6g<GenericResponse<FinancialsDto>> response = api.listFinancials(params.getPage(), params.getLimit(), bpFinancialsFilter).execute();
                int code = response.b();
                if (code == 204 && Intrinsics.areEqual(urd.b(GenericResponse.class), urd.b(jld.class))) {
                    result = mapper.invoke((GenericResponse) (Object) jld.a);
                } else {
                    if ((200 <= code && code < 301 ? 1 : 0) == 0) {
                        ApiError.Companion companion = ApiError.Companion;
                        Intrinsics.checkNotNullExpressionValue(response, "response");
                        ApiError apiError = companion.fromResponse(response);
                        throw new NetworkException(apiError);
                    }
                    Object body = response.a();
                    if (body == null) {
                        String message = "Body is null".toString();
                        throw new IllegalStateException(message);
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
            // As elsewhere, the cast runs outside the inner try, so a mismatch is not turned into
            // a NetworkException.
            return (FinancialsDto) result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sends a plan subscription request, which is not idempotent. A NetworkException from a
     * timeout or similar does not show whether the server applied the request.
     */
    public final BpPlanSubscriptionResponseDTO subscribeBpPlan(BpPlanSubscriptionRequestDTO bpPlanSubscriptionRequestDTO) throws NetworkException {
        try {
            Intrinsics.checkNotNullParameter(bpPlanSubscriptionRequestDTO, "bpPlanSubscriptionRequestDTO");
            ppd mapper = ApiResultFactory.INSTANCE.create();
            Object result;
            try {
                c6g<GenericResponse<BpPlanSubscriptionResponseDTO>> response = api.subscribeBpPlan(bpPlanSubscriptionRequestDTO).execute();
                int code = response.b();
                if (code == 204 && Intrinsics.areEqual(urd.b(GenericResponse.class), urd.b(jld.class))) {
                    result = mapper.invoke((GenericResponse) (Object) jld.a);
                } else {
                    if ((200 <= code && code < 301 ? 1 : 0) == 0) {
                        ApiError.Companion companion = ApiError.Companion;
                        Intrinsics.checkNotNullExpressionValue(response, "response");
                        ApiError apiError = companion.fromResponse(response);
                        throw new NetworkException(apiError);
                    }
                    Object body = response.a();
                    if (body == null) {
                        String message = "Body is null".toString();
                        throw new IllegalStateException(message);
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
            return (BpPlanSubscriptionResponseDTO) result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * search is the only reference argument that is not null-checked, so it may be null and is
     * passed through to the API as given.
     */
    public final BpTaxItemListDTO getBpItemsOrQueuesForTax(String bpId, String type, String search, int page, int limit, BpItemOrQueueForTaxDTO bpItemOrQueueForTaxDTO)
            throws NetworkException {
        try {
            Intrinsics.checkNotNullParameter(bpId, "bpId");
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(bpItemOrQueueForTaxDTO, "bpItemOrQueueForTaxDTO");
            ppd mapper = ApiResultFactory.INSTANCE.create();
            Object result;
            try {
                c6g<GenericResponse<BpTaxItemListDTO>> response = api.getBpItemsOrQueuesForTax(bpId, type, search, page, limit, bpItemOrQueueForTaxDTO).execute();
                int code = response.b();
                if (code == 204 && Intrinsics.areEqual(urd.b(GenericResponse.class), urd.b(jld.class))) {
                    result = mapper.invoke((GenericResponse) (Object) jld.a);
                } else {
                    if ((200 <= code && code < 301 ? 1 : 0) == 0) {
                        ApiError.Companion companion = ApiError.Companion;
                        Intrinsics.checkNotNullExpressionValue(response, "response");
                        ApiError apiError = companion.fromResponse(response);
                        throw new NetworkException(apiError);
                    }
                    Object body = response.a();
                    if (body == null) {
                        String message = "Body is null".toString();
                        throw new IllegalStateException(message);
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
            return (BpTaxItemListDTO) result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Posts a request, and the mapped envelope result is returned. A failure after sending leaves
     * the server-side outcome unknown, as with subscribeBpPlan.
     */
    public final BpRequestResponseDTO postBpRequest(BpRequestDTO requestDTO) throws NetworkException {
        try {
            Intrinsics.checkNotNullParameter(requestDTO, "requestDTO");
            ppd mapper = ApiResultFactory.INSTANCE.create();
            Object result;
            try {
                c6g<GenericResponse<BpRequestResponseDTO>> response = api.postBpRequest(requestDTO).execute();
                int code = response.b();
                if (code == 204 && Intrinsics.areEqual(urd.b(GenericResponse.class), urd.b(jld.class))) {
                    result = mapper.invoke((GenericResponse) (Object) jld.a);
                } else {
                    if ((200 <= code && code < 301 ? 1 : 0) == 0) {
                        ApiError.Companion companion = ApiError.Companion;
                        Intrinsics.checkNotNullExpressionValue(response, "response");
                        ApiError apiError = companion.fromResponse(response);
                        throw new NetworkException(apiError);
                    }
                    Object body = response.a();
                    if (body == null) {
                        String message = "Body is null".toString();
                        throw new IllegalStateException(message);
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
            return (BpRequestResponseDTO) result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Unlike its siblings, this method reads getEntity() directly instead of using the
     * ApiResultFactory mapper. Envelope handling done by that mapper does not happen here.
     */
    public final MaterializedItemDTO materialize(String id, MaterializeDTO materializeDTO) {
        try {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(materializeDTO, "materializeDTO");
            try {
                c6g<GenericResponse<MaterializedItemDTO>> response = api.materialize(id, materializeDTO).execute();
                int code = response.b();
                Object entity;
                if (code == 204 && Intrinsics.areEqual(urd.b(GenericResponse.class), urd.b(jld.class))) {
                    entity = ((GenericResponse) (Object) jld.a).getEntity();
                } else {
                    if ((200 <= code && code < 301 ? 1 : 0) == 0) {
                        ApiError.Companion companion = ApiError.Companion;
                        Intrinsics.checkNotNullExpressionValue(response, "response");
                        ApiError apiError = companion.fromResponse(response);
                        throw new NetworkException(apiError);
                    }
                    Object body = response.a();
                    if (body == null) {
                        String message = "Body is null".toString();
                        throw new IllegalStateException(message);
                    }
                    entity = ((GenericResponse) body).getEntity();
                }
                // This cast is inside the inner try. A ClassCastException is therefore wrapped as
                // a NetworkException, unlike in the mapper-based methods.
                return (MaterializedItemDTO) entity;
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
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final BpDetailDTO getBpDetail(String bpId) throws NetworkException {
        try {
            Intrinsics.checkNotNullParameter(bpId, "bpId");
            ppd mapper = ApiResultFactory.INSTANCE.create();
            Object result;
            try {
                c6g<GenericResponse<BpDetailDTO>> response = api.getBpDetail(bpId).execute();
                int code = response.b();
                if (code == 204 && Intrinsics.areEqual(urd.b(GenericResponse.class), urd.b(jld.class))) {
                    result = mapper.invoke((GenericResponse) (Object) jld.a);
                } else {
                    if ((200 <= code && code < 301 ? 1 : 0) == 0) {
                        ApiError.Companion companion = ApiError.Companion;
                        Intrinsics.checkNotNullExpressionValue(response, "response");
                        ApiError apiError = companion.fromResponse(response);
                        throw new NetworkException(apiError);
                    }
                    Object body = response.a();
                    if (body == null) {
                        String message = "Body is null".toString();
                        throw new IllegalStateException(message);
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
            return (BpDetailDTO) result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final MaterializedItemDTO getMaterializedItem(String id) throws NetworkException {
        try {
            Intrinsics.checkNotNullParameter(id, "id");
            ppd mapper = ApiResultFactory.INSTANCE.create();
            Object result;
            try {
                c6g<GenericResponse<MaterializedItemDTO>> response = api.getMaterializedItem(id).execute();
                int code = response.b();
                if (code == 204 && Intrinsics.areEqual(urd.b(GenericResponse.class), urd.b(jld.class))) {
                    result = mapper.invoke((GenericResponse) (Object) jld.a);
                } else {
                    if ((200 <= code && code < 301 ? 1 : 0) == 0) {
                        ApiError.Companion companion = ApiError.Companion;
                        Intrinsics.checkNotNullExpressionValue(response, "response");
                        ApiError apiError = companion.fromResponse(response);
                        throw new NetworkException(apiError);
                    }
                    Object body = response.a();
                    if (body == null) {
                        String message = "Body is null".toString();
                        throw new IllegalStateException(message);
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
            return (MaterializedItemDTO) result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Paging and the name filter come from peopleAtBranchQueryParams, and only that object itself
     * is null-checked.
     */
    public final PeopleAtBranchDTO getPeopleAtBranch(String branchId, PeopleAtBranchQueryParams peopleAtBranchQueryParams) throws NetworkException {
        try {
            Intrinsics.checkNotNullParameter(branchId, "branchId");
            Intrinsics.checkNotNullParameter(peopleAtBranchQueryParams, "peopleAtBranchQueryParams");
            ppd mapper = ApiResultFactory.INSTANCE.create();
            Object result;
            try {
                c6g<GenericResponse<PeopleAtBranchDTO>> response = api.getPeopleAtBranch(branchId, peopleAtBranchQueryParams.getPageNumber(),
                        peopleAtBranchQueryParams.getLimit(), peopleAtBranchQueryParams.getNameFilter()).execute();
                int code = response.b();
                if (code == 204 && Intrinsics.areEqual(urd.b(GenericResponse.class), urd.b(jld.class))) {
                    result = mapper.invoke((GenericResponse) (Object) jld.a);
                } else {
                    if ((200 <= code && code < 301 ? 1 : 0) == 0) {
                        ApiError.Companion companion = ApiError.Companion;
                        Intrinsics.checkNotNullExpressionValue(response, "response");
                        ApiError apiError = companion.fromResponse(response);
                        throw new NetworkException(apiError);
                    }
                    Object body = response.a();
                    if (body == null) {
                        String message = "Body is null".toString();
                        throw new IllegalStateException(message);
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
            return (PeopleAtBranchDTO) result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final BpSummaryDTO getBpSummary(String bpId) throws NetworkException {
        try {
            Intrinsics.checkNotNullParameter(bpId, "bpId");
            ppd mapper = ApiResultFactory.INSTANCE.create();
            Object result;
            try {
                c6g<GenericResponse<BpSummaryDTO>> response = api.getBpSummary(bpId).execute();
                int code = response.b();
                if (code == 204 && Intrinsics.areEqual(urd.b(GenericResponse.class), urd.b(jld.class))) {
                    result = mapper.invoke((GenericResponse) (Object) jld.a);
                } else {
                    if ((200 <= code && code < 301 ? 1 : 0) == 0) {
                        ApiError.Companion companion = ApiError.Companion;
                        Intrinsics.checkNotNullExpressionValue(response, "response");
                        ApiError apiError = companion.fromResponse(response);
                        throw new NetworkException(apiError);
                    }
                    Object body = response.a();
                    if (body == null) {
                        String message = "Body is null".toString();
                        throw new IllegalStateException(message);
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
            return (BpSummaryDTO) result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The response type is jld, and the mapper comes from RawResultFactory. The 204 check compares
     * jld to itself, so it always holds, and a 204 is treated as success without needing a body.
     * The mapped value is thrown away.
     */
    public final void sendPostPayVerifyCode(PostPayVerifyCode postPayVerifyCode) throws NetworkException {
        try {
            Intrinsics.checkNotNullParameter(postPayVerifyCode, "postPayVerifyCode");
            ppd mapper = RawResultFactory.INSTANCE.create();
            try {
                c6g<jld> response = api.sendPostPayVerifyCode(postPayVerifyCode).execute();
                int code = response.b();
                // This condition is always true for this method, so a 204 never reaches the
                // null-body check below.
                if (code == 204 && Intrinsics.areEqual(urd.b(jld.class), urd.b(jld.class))) {
                    mapper.invoke(jld.a);
                } else {
                    if ((200 <= code && code < 301 ? 1 : 0) == 0) {
                        ApiError.Companion companion = ApiError.Companion;
                        Intrinsics.checkNotNullExpressionValue(response, "response");
                        ApiError apiError = companion.fromResponse(response);
                        throw new NetworkException(apiError);
                    }
                    Object body = response.a();
                    if (body == null) {
                        String message = "Body is null".toString();
                        throw new IllegalStateException(message);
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
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * RawResultFactory is used here, so the caller receives the whole GenericResponse envelope,
     * not just its entity.
     */
    public final GenericResponse<BpTaxDTO> getBpTax(String bpId, String taxId) {
        try {
            Intrinsics.checkNotNullParameter(bpId, "bpId");
            Intrinsics.checkNotNullParameter(taxId, "taxId");
            ppd mapper = RawResultFactory.INSTANCE.create();
            Object result;
            try {
                c6g<GenericResponse<BpTaxDTO>> response = api.getBpTax(bpId, taxId).execute();
                int code = response.b();
                if (code == 204 && Intrinsics.areEqual(urd.b(GenericResponse.class), urd.b(jld.class))) {
                    result = mapper.invoke((GenericResponse) (Object) jld.a);
                } else {
                    if ((200 <= code && code < 301 ? 1 : 0) == 0) {
                        ApiError.Companion companion = ApiError.Companion;
                        Intrinsics.checkNotNullExpressionValue(response, "response");
                        ApiError apiError = companion.fromResponse(response);
                        throw new NetworkException(apiError);
                    }
                    Object body = response.a();
                    if (body == null) {
                        String message = "Body is null".toString();
                        throw new IllegalStateException(message);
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
            return (GenericResponse) result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The mapped value is cast to Boolean and then auto-unboxed to boolean. A null result throws
     * NullPointerException outside the inner catch, so it reaches rethrow unwrapped.
     */
    public final boolean verifyPostPayCode(PostPayVerifyCode postPayVerifyCode) throws NetworkException {
        try {
            Intrinsics.checkNotNullParameter(postPayVerifyCode, "postPayVerifyCode");
            ppd mapper = ApiResultFactory.INSTANCE.create();
            Object result;
            try {
                c6g<GenericResponse<Boolean>> response = api.verifyPostPayCode(postPayVerifyCode).execute();
                int code = response.b();
                if (code == 204 && Intrinsics.areEqual(urd.b(GenericResponse.class), urd.b(jld.class))) {
                    result = mapper.invoke((GenericResponse) (Object) jld.a);
                } else {
                    if ((200 <= code && code < 301 ? 1 : 0) == 0) {
                        ApiError.Companion companion = ApiError.Companion;
                        Intrinsics.checkNotNullExpressionValue(response, "response");
                        ApiError apiError = companion.fromResponse(response);
                        throw new NetworkException(apiError);
                    }
                    Object body = response.a();
                    if (body == null) {
                        String message = "Body is null".toString();
                        throw new IllegalStateException(message);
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
            return (Boolean) result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
