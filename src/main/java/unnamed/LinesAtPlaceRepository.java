/*
 * Wraps each remote operation of a LineApi service in a blocking call that either returns the
 * mapped result or throws NetworkException. Each method builds one Retrofit Call from
 * linesAtPlaceService, runs it with execute(), checks the HTTP status and body, and passes the
 * body or Unit through a mapper from ApiResultFactory or ApiUnitResultFactory. Failures end as one
 * exception type: a non-2xx status becomes an ApiError read from the response, an
 * UnknownHostException an ApiError with the code 897, and any other throwable an ApiError built by
 * fromError. An outer catch hands anything that escapes to rethrow, so some methods throw
 * NetworkException without declaring it. The two-argument updateLine is the one method that skips
 * the mapper and checks isSuccessful instead.
 */
package unnamed;

import android.net.Uri;

import com.garvenex.v2.dtos.NetworkException;

import java.net.UnknownHostException;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Keeps no state besides the service reference; every method creates a fresh Call, since a
 * Retrofit Call can be executed only once, and execute() blocks the calling thread until a
 * response or a failure arrives.
 */
public final class LinesAtPlaceRepository {
    /**
     * Service used by every method below; it is set once by the constructor and, being final, is
     * never replaced.
     */
    public final LineApi linesAtPlaceService;

    /**
     * Stores the service without a null check; a null service shows up only when a method calls
     * it, as a NullPointerException that the inner catch turns into a NetworkException.
     */
    public LinesAtPlaceRepository(LineApi linesAtPlaceService) {
        this.linesAtPlaceService = linesAtPlaceService;
    }

    /**
     * Runs one bulk action on the applicants the filter selects, choosing the endpoint by
     * comparing path with the paths of four BulkFriendActionType values; success is signalled only
     * by returning without an exception.
     */
    public final void applyApplicantsBulkAction(String bpId, String branchId, LineApplicantsFilterDTO lineApplicantsFilterDTO, String path) throws NetworkException {
        try {
            // The mapper is fetched before the path is matched, but it is invoked only after a
            // request has run; its return value is never kept in this void method.
            Function1 resultFunction = ApiUnitResultFactory.INSTANCE.resultMapper();
            try {
                Call<Unit> call;
                // Intrinsics.areEqual tolerates null on either side, so a null path does not
                // throw; the checks run in this order and the first matching action decides the
                // endpoint.
                if (Intrinsics.areEqual(path, BulkFriendActionType.SERVE_ALL.getPath())) {
                    // The serve, no-show and remove actions send bpId, branchId and the filter;
                    // only the notify action below drops branchId.
                    call = this.linesAtPlaceService.serveAllApplicants(bpId, branchId, lineApplicantsFilterDTO);
                } else if (Intrinsics.areEqual(path, BulkFriendActionType.NO_SHOW_ALL.getPath())) {
                    call = this.linesAtPlaceService.markAllNoShow(bpId, branchId, lineApplicantsFilterDTO);
                } else if (Intrinsics.areEqual(path, BulkFriendActionType.REMOVE_ALL.getPath())) {
                    call = this.linesAtPlaceService.deleteAllApplicants(bpId, branchId, lineApplicantsFilterDTO);
                } else {
                    // A path that matches none of the four actions sends no request, invokes no
                    // mapper and simply returns.
                    if (!Intrinsics.areEqual(path, BulkFriendActionType.NOTIFY_ALL.getPath())) {
                        return;
                    }
                    // notifyNear takes only bpId and the filter, so the branchId argument of this
                    // method has no effect for this action.
                    call = this.linesAtPlaceService.notifyNear(bpId, lineApplicantsFilterDTO);
                }
                // execute() runs the request on the current thread; a transport failure is thrown
                // from here and handled by the inner catch.
                Response<Unit> response = call.execute();
                int code = response.code();
                // The class comparison has Unit on both sides and always holds, so any 204 feeds
                // Unit.INSTANCE to the mapper without reading a body.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    // Success is 200 to 299 inclusive. For example, 299 passes and 300 fails.
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    // A status outside 2xx, for example 404 or 500, is parsed by
                    // ApiError.Companion.fromResponse and thrown; the inner catch lets it through
                    // unchanged.
                    if (!success) {
                        ApiError.Companion companion = ApiError.Companion;
                        ApiError error = companion.fromResponse(response);
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    // Any 2xx other than 204 must carry a body; Retrofit gives a null body for a
                    // 205, so that status fails here.
                    if (body != null) {
                        resultFunction.invoke(body);
                    } else {
                        // This IllegalStateException does not reach the caller as such: the inner
                        // catch rewraps it through ApiError.Companion.fromError into a
                        // NetworkException.
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
                return;
            } catch (Throwable th) {
                // A NetworkException already built from the response is rethrown as is, so it is
                // not wrapped a second time.
                if (th instanceof NetworkException) {
                    throw th;
                }
                // A failed host lookup gets a fresh ApiError carrying only the code 897 instead of
                // one derived from the throwable; the original exception stays attached as the
                // cause.
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                // Everything else, such as an IOException from execute(), a runtime error or the
                // missing-body case, becomes a NetworkException around fromError with the
                // throwable as cause.
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
        } catch (Throwable undeclared) {
            // The outer catch also receives the NetworkExceptions thrown by the inner catch and
            // passes them unchanged to rethrow, which throws them without wrapping or declaring
            // them.
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends the filter for one line of a branch through sendBackApplicant and returns whatever the
     * mapper builds from the ApiResponse body, cast to QPFailAndSuccessResponseDTO.
     */
    public final QPFailAndSuccessResponseDTO getLineApplicants(String branchId, String lineId, LineApplicantsFilterDTO lineApplicantsFilterDTO) throws NetworkException {
        try {
            // ApiResultFactory's mapper receives the whole ApiResponse; its output, not the
            // wrapper, becomes the return value.
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                Response<ApiResponse<QPFailAndSuccessResponseDTO>> response = this.linesAtPlaceService.sendBackApplicant(branchId, lineId, lineApplicantsFilterDTO).execute();
                int code = response.code();
                // Here ApiResponse is compared with Unit, which is always false, so a 204 goes
                // on to the body check below. A 204 without a body ends as "Body is null", wrapped
                // into a NetworkException.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    // For example, a 409 reply is read by fromResponse and thrown; the catch below
                    // passes it on untouched.
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                // The 897 code is set by hand here and never comes from the server reply; the
                // ApiError's other fields keep whatever its no-argument constructor gives them.
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The cast sits after the inner try, so if the mapper returns some other type, the
            // ClassCastException leaves through rethrow unwrapped rather than as a
            // NetworkException.
            return (QPFailAndSuccessResponseDTO) obj;
        } catch (Throwable undeclared) {
            // rethrow is declared to return RuntimeException but never returns; writing throw in
            // front of the call lets the compiler see that this path ends.
            throw rethrow(undeclared);
        }
    }

    /**
     * Posts the filter for bpId and branchId to transferAllApplicants and returns the mapped
     * fail-and-success result.
     */
    public final QPFailAndSuccessResponseDTO getBpLineApplicants(String bpId, String branchId, LineApplicantsFilterDTO lineApplicantsFilterDTO) throws NetworkException {
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                // bpId comes before branchId in this call, the reverse of the counter methods
                // further down, which put branchId first.
                Response<ApiResponse<QPFailAndSuccessResponseDTO>> response = this.linesAtPlaceService.transferAllApplicants(bpId, branchId, lineApplicantsFilterDTO).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    // The 2xx test separates error from body handling: 201 goes on to read the
                    // body, while 401 is turned into an ApiError from the response.
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        // Reached when a 2xx reply has no body; the exception is converted into a
                        // NetworkException by the catch below.
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                // An unresolved host is reported with the fixed code 897 rather than through
                // fromError, so the cause is still available via the exception chain.
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The mapped value is cast outside the inner try; only failures inside that try are
            // converted to NetworkException.
            return (QPFailAndSuccessResponseDTO) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Deletes one application of a business partner through deleteApplication; nothing is
     * returned, so completing without an exception is the only sign of success.
     */
    public final void deleteApplication(String bpId, String applicationId) throws NetworkException {
        try {
            // The unit mapper's results are discarded here; it is invoked only for its own
            // handling of the Unit or the body.
            Function1 resultFunction = ApiUnitResultFactory.INSTANCE.resultMapper();
            try {
                Response<Unit> response = this.linesAtPlaceService.deleteApplication(bpId, applicationId).execute();
                int code = response.code();
                // A 204 No Content ends the call at once, because the Unit-to-Unit comparison
                // always holds and no body is read.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        // For instance a 403 becomes an ApiError read from the response and is
                        // thrown as a NetworkException.
                        ApiError error = ApiError.Companion.fromResponse(response);
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        resultFunction.invoke(body);
                    } else {
                        // A 2xx other than 204 without a body lands here and is later wrapped by
                        // fromError.
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
                return;
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                // Host resolution failure is the one cause mapped without fromError; its ApiError
                // holds the code 897 set below.
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
        } catch (Throwable undeclared) {
            // Also carries out the NetworkExceptions built just above, unchanged.
            throw rethrow(undeclared);
        }
    }

    /**
     * Reads branchId and lineId from the DTO and sends them with the coordinates, while the same
     * DTO goes as the request body; the DTO therefore has to carry its target branch and line.
     */
    public final ProceedAddUserToVipResponse proceedVipLine(double latitude, double longitude, VipLineProceedDTO vipLineProceedDTO) throws NetworkException {
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                // The getters run inside the inner try, so a null vipLineProceedDTO raises a
                // NullPointerException that the caller receives as a NetworkException built by
                // fromError.
                Response<ApiResponse<ProceedAddUserToVipResponse>> response = this.linesAtPlaceService.proceedVipForLine(vipLineProceedDTO.getBranchId(), vipLineProceedDTO.getLineId(), latitude, longitude, vipLineProceedDTO).execute();
                int code = response.code();
                // This ApiResponse call never takes the 204 shortcut; a 204 has no body in
                // Retrofit and ends in the null-body failure.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        // fromResponse builds the error from the failed reply, for example a 422,
                        // and the NetworkException is thrown at once.
                        ApiError error = ApiError.Companion.fromResponse(response);
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    // The UnknownHostException is kept as cause next to the ApiError carrying code
                    // 897.
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The mapped body is cast to ProceedAddUserToVipResponse outside the inner try.
            return (ProceedAddUserToVipResponse) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Unlike proceedVipLine, the ids come from the parameters: bpId and applicationId address the
     * application, and the DTO is only the request body for proceedVip.
     */
    public final ProceedAddUserToVipResponse proceedVipApplication(String bpId, String applicationId, VipLineProceedDTO vipLineProceedDTO) throws NetworkException {
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                // No coordinates are sent on this path, in contrast with proceedVipLine.
                Response<ApiResponse<ProceedAddUserToVipResponse>> response = this.linesAtPlaceService.proceedVip(bpId, applicationId, vipLineProceedDTO).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // A non-2xx reply, say 400, is thrown here and passes the first check of
                        // the catch unchanged.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        // A 2xx reply with no body, a 204 included, ends here and is wrapped into
                        // a NetworkException below.
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The result is whatever the mapper returned, cast to ProceedAddUserToVipResponse.
            return (ProceedAddUserToVipResponse) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Declares no throws clause, yet failures still leave as NetworkException thrown through
     * rethrow, so the compiler does not point callers at it.
     */
    public final void reconfirmVipPayment(String bpId, String applicationId, ReconfirmVipPaymentDto reconfirmVipPaymentDTO) {
        try {
            Function1 resultFunction = ApiUnitResultFactory.INSTANCE.resultMapper();
            try {
                // confirmVipPayment receives bpId, applicationId and the reconfirm DTO as body;
                // nothing is checked locally before sending.
                Response<Unit> response = this.linesAtPlaceService.confirmVipPayment(bpId, applicationId, reconfirmVipPaymentDTO).execute();
                int code = response.code();
                // A 204 completes the confirmation without touching the body.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // Any status from 300 upward, or below 200, is converted from the response
                        // into a NetworkException.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
                return;
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    // Only the host-lookup failure gets the preset code 897; every other throwable
                    // goes through fromError on the next line.
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends the user DTO to cancelApplicantByLocation; latitude and longitude are boxed Double
     * values and are passed on as given, null included.
     */
    public final void updateLineUser(String branchId, String lineId, UserFromLine userFromLineDTO, Double latitude, Double longitude) throws NetworkException {
        try {
            Function1 resultFunction = ApiUnitResultFactory.INSTANCE.resultMapper();
            try {
                // Here the coordinates come before the DTO, while removeUserFromLine's
                // cancelApplicant call takes the DTO first.
                Response<Unit> response = this.linesAtPlaceService.cancelApplicantByLocation(branchId, lineId, latitude, longitude, userFromLineDTO).execute();
                int code = response.code();
                // For this Unit call a 204 needs no body and counts as success.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // A rejected request, for example 404, is reported with the ApiError
                        // parsed from the response.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
                return;
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    // 897 marks the unknown-host case; the cause is the original exception.
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Calls deleteLine with bpId and lineId and returns nothing; cancelQueue further down sends
     * the same request with the same arguments.
     */
    public final void clearLine(String bpId, String lineId) throws NetworkException {
        try {
            Function1 resultFunction = ApiUnitResultFactory.INSTANCE.resultMapper();
            try {
                Response<Unit> response = this.linesAtPlaceService.deleteLine(bpId, lineId).execute();
                int code = response.code();
                // A 204 from deleteLine finishes the call without a body.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // Errors such as 409 are parsed from the response and thrown.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
                return;
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    // The unresolved-host case gets code 897 instead of an ApiError from
                    // fromError.
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Calls updateSnooze and returns the resulting QueueLine. It has no throws clause, but it
     * still throws NetworkException.
     */
    public final QueueLine addLineUserByBp(String bpId, String applicationId, AddLineUserDTO addLineUserDTO) {
        // bpId, applicationId and an AddLineUserDTO form the same argument set that
        // addApplicationUser and addLineUser send, each to a different endpoint.
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                Response<ApiResponse<QueueLine>> response = this.linesAtPlaceService.updateSnooze(bpId, applicationId, addLineUserDTO).execute();
                // Only the status code decides the path; headers are not examined.
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // A non-2xx status throws straight away, before any body is read.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        // A reply of 2xx without a body, 204 included, is rejected here and
                        // wrapped below.
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    // The host-lookup failure is reported with code 897 and keeps its cause.
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The mapper's output is cast to QueueLine outside the inner try.
            return (QueueLine) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Passes userId and paymentMethodId to the endpoint of the same name and returns nothing.
     */
    public final void setDefaultPaymentMethod(String userId, String paymentMethodId) throws NetworkException {
        try {
            Function1 resultFunction = ApiUnitResultFactory.INSTANCE.resultMapper();
            try {
                Response<Unit> response = this.linesAtPlaceService.setDefaultPaymentMethod(userId, paymentMethodId).execute();
                int code = response.code();
                // A 204 counts as success with Unit.INSTANCE passed to the mapper.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // Non-2xx statuses such as 402 become an ApiError read from the response.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
                return;
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    // Failed host resolution gets code 897, any other throwable goes through
                    // fromError.
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Calls cancelApplicant with the DTO placed before the primitive coordinates and returns the
     * QueueLine the mapper builds from the reply.
     */
    public final QueueLine removeUserFromLine(String branchId, String lineId, UserFromLine removeUserFromLineDTO, double latitude, double longitude) throws NetworkException {
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                // The coordinates are primitive doubles here, so they cannot be null, unlike the
                // boxed pair in updateLineUser.
                Response<ApiResponse<QueueLine>> response = this.linesAtPlaceService.cancelApplicant(branchId, lineId, removeUserFromLineDTO, latitude, longitude).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // For example a 404 reply ends as a NetworkException carrying the parsed
                        // ApiError.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        // A body-less 2xx reply ends here and reaches the caller wrapped by
                        // fromError.
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The mapped value is cast to QueueLine after the inner try.
            return (QueueLine) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends a guest join through joinLineAsGuestWithLocation; the ids and coordinates are separate
     * parameters, unlike addLineGuest, which reads the ids from its DTO.
     */
    public final BranchLineResultDto addGuestToBranchLine(String branchId, String lineId, double latitude, double longitude, AddGuestToBranchLineDto addGuestToBranchLineDTO) throws NetworkException {
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                // Argument order is branchId, lineId, latitude, longitude, then the DTO as body.
                Response<ApiResponse<BranchLineResultDto>> response = this.linesAtPlaceService.joinLineAsGuestWithLocation(branchId, lineId, latitude, longitude, addGuestToBranchLineDTO).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // A refused join, say 409, throws the ApiError built from the response.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        // A missing body on a 2xx reply is turned into a NetworkException by the
                        // catch below.
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The mapped body is cast to BranchLineResultDto.
            return (BranchLineResultDto) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Same shape as addGuestToBranchLine, but calls joinLineWithLocation with an
     * AddUserToBranchLineDTO body.
     */
    public final BranchLineResultDto addUserToBranchLine(String branchId, String lineId, double latitude, double longitude, AddUserToBranchLineDTO addUserToBranchLineDTO) throws NetworkException {
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                // The coordinates sit between the ids and the DTO, as in the guest variant.
                Response<ApiResponse<BranchLineResultDto>> response = this.linesAtPlaceService.joinLineWithLocation(branchId, lineId, latitude, longitude, addUserToBranchLineDTO).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // Non-2xx statuses are reported with the ApiError read from the response.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    // Host-lookup failure gets code 897 and keeps the cause.
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The cast to BranchLineResultDto happens outside the inner try.
            return (BranchLineResultDto) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Calls getBranchActivation. A null page from params fails at intValue, and that
     * failure is reported as a NetworkException.
     */
    public final BusinessPartnerPage getLineUsersPage(String bpId, String lineId, QueryParams params) throws NetworkException {
        // Paging values are read inside the inner try, so a null params object also ends as a
        // NetworkException.
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                // getPage returns a boxed value, as getCalledQueues shows by storing it in an
                // Integer; intValue unboxes it here.
                int limit = params.getLimit();
                Number page = params.getPage();
                // getBranchActivation is called with bpId, lineId, limit and page in that order.
                Response<ApiResponse<BusinessPartnerPage>> response = this.linesAtPlaceService.getBranchActivation(bpId, lineId, limit, page.intValue()).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // A non-2xx page request, say 400, throws the ApiError parsed from the
                        // response.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The mapped body is cast to BusinessPartnerPage.
            return (BusinessPartnerPage) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Calls getBranchSelection. The paging arguments are read the same way as in
     * getLineUsersPage.
     */
    public final BusinessPartnerPage getLinePage(String bpId, String lineId, QueryParams params) throws NetworkException {
        // The try body matches getLineUsersPage except for the endpoint.
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                int limit = params.getLimit();
                Number page = params.getPage();
                // getBranchSelection receives bpId, lineId, limit and the unboxed page in that
                // order.
                Response<ApiResponse<BusinessPartnerPage>> response = this.linesAtPlaceService.getBranchSelection(bpId, lineId, limit, page.intValue()).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // Errors such as 403 are parsed from the response and thrown.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The result is the mapper's output cast to BusinessPartnerPage.
            return (BusinessPartnerPage) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Result handling uses the unit result factory, and whatever it returns is cast to
     * ApiResponse.
     */
    public final ApiResponse<QueueLine> getLinesNearby(String bpId, String lineId, double latitude, double longitude) throws NetworkException {
        // ApiUnitResultFactory's mapper is applied to an ApiResponse here, unlike the other
        // getters, which use ApiResultFactory.
        try {
            Function1 resultFunction = ApiUnitResultFactory.INSTANCE.resultMapper();
            Object obj;
            try {
                // getLine receives bpId, lineId and the two coordinates.
                Response<ApiResponse<QueueLine>> response = this.linesAtPlaceService.getLine(bpId, lineId, latitude, longitude).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // A non-2xx status throws with the ApiError built from the response.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        // A 2xx reply without a body, a 204 included, fails here.
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The cast is outside the inner try: if the unit mapper returns a value that is not an
            // ApiResponse, the ClassCastException leaves through rethrow, not as a
            // NetworkException.
            return (ApiResponse) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Fetches one line of a branch with the caller's coordinates and returns the mapped QueueLine;
     * getLinesNearby calls getLine with bpId instead and keeps the ApiResponse.
     */
    public final QueueLine getLineByBranch(String branchId, String lineId, double latitude, double longitude) throws NetworkException {
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                // The service method bears the same name as this method and receives branchId,
                // lineId, latitude and longitude.
                Response<ApiResponse<QueueLine>> response = this.linesAtPlaceService.getLineByBranch(branchId, lineId, latitude, longitude).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // A failed lookup, for example 404, throws with the parsed ApiError.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The mapped body is cast to QueueLine.
            return (QueueLine) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Asks getTransferEligibleApplicant for the applicants of one line that the filter selects and
     * returns the mapped list.
     */
    public final List<QueueDetailsDTO> getLineApplicantsList(String branchId, String lineId, LineApplicantsFilterDTO lineApplicantsFilterDTO) throws NetworkException {
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                // branchId and lineId address the line; the filter travels as body.
                Response<ApiResponse<List<QueueDetailsDTO>>> response = this.linesAtPlaceService.getTransferEligibleApplicant(branchId, lineId, lineApplicantsFilterDTO).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // Non-2xx replies throw the ApiError read from the response.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The raw List cast does not check element types; an element that is not a
            // QueueDetailsDTO fails only when a caller reads it as one.
            return (List) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Branch-wide counterpart of getLineApplicantsList: getTransferEligible takes bpId and
     * branchId instead of branchId and lineId.
     */
    public final List<QueueDetailsDTO> getBranchApplicantsList(String bpId, String branchId, LineApplicantsFilterDTO lineApplicantsFilterDTO) throws NetworkException {
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                // The filter DTO is the request body.
                Response<ApiResponse<List<QueueDetailsDTO>>> response = this.linesAtPlaceService.getTransferEligible(bpId, branchId, lineApplicantsFilterDTO).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // For example a 400 reply throws the parsed ApiError.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // As in getLineApplicantsList, the list's element type is not checked at this cast.
            return (List) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Calls getLineStats and returns the stored preferences.
     */
    public final UserLinePreferencesDto updateLinePreferences(String branchId, String lineId, UserLinePreferencesSelectionDto userLinePreferencesSelectionDTO) throws NetworkException {
        // The selection DTO is sent unchanged; nothing here merges it with earlier preferences.
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                // branchId and lineId go first, then the selection DTO as body.
                Response<ApiResponse<UserLinePreferencesDto>> response = this.linesAtPlaceService.getLineStats(branchId, lineId, userLinePreferencesSelectionDTO).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // A refused update, say 422, throws with the parsed ApiError.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The mapper's output is cast to UserLinePreferencesDto.
            return (UserLinePreferencesDto) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Pulls placeId, limit and page from BranchesQueryParams, adds the coordinates and returns the
     * mapped LinesAtPlaceDTO from searchLinesForPlace.
     */
    public final LinesAtPlaceDTO getPlacesNearby(BranchesQueryParams params, double latitude, double longitude) throws NetworkException {
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                // All getters run inside the inner try, so a null params object is reported as a
                // NetworkException.
                Response<ApiResponse<LinesAtPlaceDTO>> response = this.linesAtPlaceService.searchLinesForPlace(params.getPlaceId(), params.getLimit(), params.getPage(), latitude, longitude).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // A non-2xx search, for example 500, throws with the parsed ApiError.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The mapped body is cast to LinesAtPlaceDTO.
            return (LinesAtPlaceDTO) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Pages with getStart rather than a page number and sends bpId, limit, start and the
     * coordinates to getAllLines.
     */
    public final LinesPageDto getBpLines(LinesQueryParams params, double latitude, double longitude) throws NetworkException {
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                // Any null among the boxed values from params is passed on as is, since none is
                // unboxed here.
                Response<ApiResponse<LinesPageDto>> response = this.linesAtPlaceService.getAllLines(params.getBpId(), params.getLimit(), params.getStart(), latitude, longitude).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // Failed requests throw the ApiError built from the response.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The result is cast to LinesPageDto outside the inner try.
            return (LinesPageDto) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Adds branchId after bpId and otherwise pages the same way as getBpLines, through
     * getBranchAll.
     */
    public final LinesPageDto getBranchLines(LinesQueryParams params, double latitude, double longitude) throws NetworkException {
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                // Argument order is bpId, branchId, limit, start, latitude, longitude.
                Response<ApiResponse<LinesPageDto>> response = this.linesAtPlaceService.getBranchAll(params.getBpId(), params.getBranchId(), params.getLimit(), params.getStart(), latitude, longitude).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // A non-2xx status, say 404, throws the parsed ApiError.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The mapped body is cast to LinesPageDto.
            return (LinesPageDto) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends the primitive limit and page, in that order, to getUserInputs; getBpQueues further
     * down issues the identical request.
     */
    public final BPUserInputsDTO getUserInputs(String bpId, int limit, int page) throws NetworkException {
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                // No body is sent from this side; only bpId and the paging values.
                Response<ApiResponse<BPUserInputsDTO>> response = this.linesAtPlaceService.getUserInputs(bpId, limit, page).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // Errors are parsed from the response and thrown as NetworkException.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The mapper's output is cast to BPUserInputsDTO.
            return (BPUserInputsDTO) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Calls getOptionGroups for one page of the profile's option groups (page before limit, as
     * LineQueueApiImpl.getLineStatistics passes them).
     */
    public final QueueOptionsDto getBpLinesPage(String bpId, int page, int limit) throws NetworkException {
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                // The endpoint takes limit before page, so the two swap places here:
                // getBpLinesPage(bpId, 2, 20) asks getOptionGroups for limit 20 and page 2.
                Response<ApiResponse<QueueOptionsDto>> response = this.linesAtPlaceService.getOptionGroups(bpId, limit, page).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // A non-2xx reply throws with the parsed ApiError.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The result is cast to QueueOptionsDto.
            return (QueueOptionsDto) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends a report for placeId with the ReportLineDTO as the body and returns nothing.
     */
    public final void reportPlace(String placeId, ReportLineDTO reason) throws NetworkException {
        try {
            Function1 resultFunction = ApiUnitResultFactory.INSTANCE.resultMapper();
            try {
                Response<Unit> response = this.linesAtPlaceService.reportPlace(placeId, reason).execute();
                int code = response.code();
                // A 204 completes the report without reading a body.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // A refused report, say 429, throws the parsed ApiError.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
                return;
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    // The unknown-host case keeps its cause and carries the code 897.
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends the SelectOperationsDto for one line to the endpoint of the same name; a 204, or any
     * 2xx with a body, counts as done.
     */
    public final void updateLineBranchActivation(String bpId, String lineId, SelectOperationsDto selectOperationsDTO) throws NetworkException {
        try {
            Function1 resultFunction = ApiUnitResultFactory.INSTANCE.resultMapper();
            try {
                // bpId and lineId come first, the DTO is the body.
                Response<Unit> response = this.linesAtPlaceService.updateLineBranchActivation(bpId, lineId, selectOperationsDTO).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // Non-2xx statuses throw the ApiError read from the response.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
                return;
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    // Host-lookup failure is reported with the code 897.
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Calls getUserInputValues and returns the unwrapped details.
     */
    public final UserInputValuesResponse getLineDetails(String bpId, String lineId) throws NetworkException {
        // Only bpId and lineId are sent; nothing else shapes the request.
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                // The response type is ApiResponse of UserInputValuesResponse, so the 204 shortcut
                // never applies.
                Response<ApiResponse<UserInputValuesResponse>> response = this.linesAtPlaceService.getUserInputValues(bpId, lineId).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // For example a 404 throws with the parsed ApiError.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The mapped body is cast to UserInputValuesResponse.
            return (UserInputValuesResponse) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Creates a counter session; both the parameters and the call put branchId before bpId, so
     * that order has to be kept by callers.
     */
    public final CounterDTO createCounter(String branchId, String bpId, CounterDTO counterDTO) throws NetworkException {
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                // The counter DTO is the body; the returned CounterDTO is a separate object
                // produced by the mapper.
                Response<ApiResponse<CounterDTO>> response = this.linesAtPlaceService.createCounterSession(branchId, bpId, counterDTO).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // A refused creation, say 409, throws the parsed ApiError.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The mapper's output is cast to CounterDTO outside the inner try.
            return (CounterDTO) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Calls getUserInputs with the given limit and page (the profile's user inputs, as getUserInputs).
     */
    public final BPUserInputsDTO getBpQueues(String bpId, int limit, int page) throws NetworkException {
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                // limit precedes page here, while getBpLinesPage takes page first in its own
                // signature.
                Response<ApiResponse<BPUserInputsDTO>> response = this.linesAtPlaceService.getUserInputs(bpId, limit, page).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // Non-2xx replies throw with the ApiError read from the response.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The result is cast to BPUserInputsDTO.
            return (BPUserInputsDTO) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Reads branchId and lineId from the guest DTO, then sends them with the coordinates and the
     * DTO itself to joinLineAsGuest.
     */
    public final AddLineUserResult addLineGuest(AddLineGuestDTO addLineGuestDTO, double latitude, double longitude) throws NetworkException {
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                // The DTO getters run inside the inner try, so a null DTO ends as a
                // NetworkException built by fromError.
                Response<ApiResponse<AddLineUserResult>> response = this.linesAtPlaceService.joinLineAsGuest(addLineGuestDTO.getBranchId(), addLineGuestDTO.getLineId(), latitude, longitude, addLineGuestDTO).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // A refused join throws the ApiError parsed from the response.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The mapped body is cast to AddLineUserResult.
            return (AddLineUserResult) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the list of QueueLine that the mapper builds from getUpgradeEligible's reply for
     * bpId, applicationId and the selection DTO.
     */
    public final List<QueueLine> getVipQueues(String bpId, String applicationId, VipQueuesForSelectionDto vipQueuesForSelectionDTO) throws NetworkException {
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                // The selection DTO is the body; the ids address the application.
                Response<ApiResponse<List<QueueLine>>> response = this.linesAtPlaceService.getUpgradeEligible(bpId, applicationId, vipQueuesForSelectionDTO).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // For example a 403 throws with the parsed ApiError.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The raw List cast does not check that elements are QueueLine.
            return (List) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Creates a line as a multipart request made of an optional image part from the DTO's picture
     * and the whole DTO serialized to JSON.
     */
    public final AddLineDTO createLine(String bpId, AddLineDTO lineDTO) throws NetworkException {
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                ContentDTO picture = lineDTO.getPicture();
                MultipartBody.Part part;
                // Without a picture the part stays null and createLine receives null for it.
                if (picture == null) {
                    part = null;
                } else {
                    UploadBodyPartMapper imageProcessor = UploadBodyPartMapper.INSTANCE;
                    String localPath = picture.getLocalPath();
                    // The picture's local path is parsed into a Uri and wrapped as an
                    // UploadingImage named "file" with the flag true before toBodyPart builds the
                    // part; any error there is wrapped by the catch below.
                    Uri uri = Uri.parse(localPath);
                    part = imageProcessor.toBodyPart(new UploadBodyPartMapper.UploadingImage(uri, "file", true));
                }
                // A new Gson2 is created on every call; getCreate() supplies the serializer that
                // turns lineDTO into JSON.
                String json = new Gson2().getCreate().toJson(lineDTO);
                // MultipartBody.FORM is the multipart/form-data media type, so the JSON text is
                // sent with that content type.
                RequestBody create = RequestBody.Companion.create(json, MultipartBody.FORM);
                // The image is processed before this call, so an image failure stops the method
                // before any request is sent.
                Response<ApiResponse<AddLineDTO>> response = this.linesAtPlaceService.createLine(bpId, create, part).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // A refused creation throws with the ApiError read from the response.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The mapper's output is cast to AddLineDTO.
            return (AddLineDTO) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends a custom message DTO for bpId through notifyCustom; no result comes back.
     */
    public final void sendQpCustomMessage(String bpId, CustomMessageDto qpCustomMessageDTO) throws NetworkException {
        try {
            Function1 resultFunction = ApiUnitResultFactory.INSTANCE.resultMapper();
            try {
                Response<Unit> response = this.linesAtPlaceService.notifyCustom(bpId, qpCustomMessageDTO).execute();
                int code = response.code();
                // A 204 completes the send without a body.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // A non-2xx reply, say 400, throws the parsed ApiError.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
                return;
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    // The unknown-host case carries code 897 and the original exception as cause.
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Calls notifyCalling: the applicant of the application is told again that it is called; no value.
     */
    public final void notifyCalling(String bpId, String applicationId) throws NetworkException {
        // Only the two ids are passed; a 204, or any 2xx with a body, completes the call.
        try {
            Function1 resultFunction = ApiUnitResultFactory.INSTANCE.resultMapper();
            try {
                Response<Unit> response = this.linesAtPlaceService.notifyCalling(bpId, applicationId).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // Errors from the server are parsed from the response and thrown.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
                return;
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    // Host-lookup failure gets code 897.
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Posts the option DTO with bpId through searchOptionGroups and returns the mapped
     * QueueOptionDTO.
     */
    public final QueueOptionDTO createQueueOption(String bpId, QueueOptionDTO queueOptionDTO) throws NetworkException {
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                // The DTO is the body; bpId is the only id sent.
                Response<ApiResponse<QueueOptionDTO>> response = this.linesAtPlaceService.searchOptionGroups(bpId, queueOptionDTO).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // A refused request, for example 422, throws with the parsed ApiError.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The result is cast to QueueOptionDTO outside the inner try.
            return (QueueOptionDTO) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Removes a payment method for a user; like setDefaultPaymentMethod it takes userId, then
     * paymentMethodId.
     */
    public final void deletePaymentMethod(String userId, String paymentMethodId) throws NetworkException {
        try {
            Function1 resultFunction = ApiUnitResultFactory.INSTANCE.resultMapper();
            try {
                Response<Unit> response = this.linesAtPlaceService.deletePaymentMethod(userId, paymentMethodId).execute();
                int code = response.code();
                // A 204 needs no body and ends the call.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // Non-2xx statuses throw the ApiError built from the response.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
                return;
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    // The unknown-host case carries code 897.
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a multipart request like createLine, but from a QueueDetailsDTO whose picture is a
     * ContentItem, and sends it to addLineView.
     */
    public final QueueDetailsDTO createQueueDetails(String bpId, QueueDetailsDTO queueDetailsDTO) throws NetworkException {
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                ContentItem picture = queueDetailsDTO.getPicture();
                MultipartBody.Part part;
                // With no picture the part is null and addLineView receives null for it.
                if (picture == null) {
                    part = null;
                } else {
                    UploadBodyPartMapper imageProcessor = UploadBodyPartMapper.INSTANCE;
                    String localPath = picture.getLocalPath();
                    // The local path becomes a Uri; the image part is built under the name "file"
                    // with the flag true, and any failure is wrapped by the catch below.
                    Uri uri = Uri.parse(localPath);
                    part = imageProcessor.toBodyPart(new UploadBodyPartMapper.UploadingImage(uri, "file", true));
                }
                // A fresh Gson2 serializes the whole queueDetailsDTO to JSON.
                String json = new Gson2().getCreate().toJson(queueDetailsDTO);
                // The JSON is sent as a form-data part, as in createLine.
                RequestBody create = RequestBody.Companion.create(json, MultipartBody.FORM);
                Response<ApiResponse<QueueDetailsDTO>> response = this.linesAtPlaceService.addLineView(bpId, create, part).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // A refused creation throws with the parsed ApiError.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The mapped body is cast to QueueDetailsDTO.
            return (QueueDetailsDTO) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Calls sendBackAllApplicants and returns the fail/success result.
     */
    public final QPFailAndSuccessResponseDTO getBranchApplicants(String bpId, String branchId, LineApplicantsFilterDTO lineApplicantsFilterDTO) throws NetworkException {
        // bpId and branchId address the branch and the filter is the body.
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                // Argument order is bpId, branchId, filter.
                Response<ApiResponse<QPFailAndSuccessResponseDTO>> response = this.linesAtPlaceService.sendBackAllApplicants(bpId, branchId, lineApplicantsFilterDTO).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // For example a 400 throws the ApiError read from the response.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The result is the mapper's output cast to QPFailAndSuccessResponseDTO.
            return (QPFailAndSuccessResponseDTO) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Has no throws clause, but a failed snoozeApplicant call still reaches the caller as
     * NetworkException through rethrow.
     */
    public final QueueLine addApplicationUser(String bpId, String applicationId, AddLineUserDTO addLineUserDTO) {
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                // bpId and applicationId address the application; the AddLineUserDTO is the body.
                Response<ApiResponse<QueueLine>> response = this.linesAtPlaceService.snoozeApplicant(bpId, applicationId, addLineUserDTO).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // Non-2xx replies throw with the parsed ApiError.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The mapped body is cast to QueueLine.
            return (QueueLine) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends the transfer DTO for one line of a branch to transferApplicant and returns the mapped
     * fail-and-success result.
     */
    public final QPFailAndSuccessResponseDTO transferQueueParticipant(String branchId, String lineId, TransferQueueParticipantDto transferQueueParticipantDTO) throws NetworkException {
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                // branchId, lineId, then the transfer DTO as body.
                Response<ApiResponse<QPFailAndSuccessResponseDTO>> response = this.linesAtPlaceService.transferApplicant(branchId, lineId, transferQueueParticipantDTO).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // A refused transfer, say 409, throws the parsed ApiError.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The result is cast to QPFailAndSuccessResponseDTO.
            return (QPFailAndSuccessResponseDTO) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Takes the business partner id from the DTO, so userInputDTO.getBpId() must be set;
     * createUserInput receives it followed by the DTO as body.
     */
    public final UserInputDTO submitUserInput(UserInputDTO userInputDTO) throws NetworkException {
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                // The getter runs inside the inner try, so a null DTO is reported as a
                // NetworkException.
                Response<ApiResponse<UserInputDTO>> response = this.linesAtPlaceService.createUserInput(userInputDTO.getBpId(), userInputDTO).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // A rejected input throws with the ApiError parsed from the response.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The mapped body is cast to UserInputDTO.
            return (UserInputDTO) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Updates the counter session; like createCounter and getCounter it passes branchId before
     * bpId.
     */
    public final CounterDTO updateCounter(String branchId, String bpId, CounterDTO counterDTO) throws NetworkException {
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                // The counter DTO is the body of the update.
                Response<ApiResponse<CounterDTO>> response = this.linesAtPlaceService.updateCounterSession(branchId, bpId, counterDTO).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // Non-2xx replies throw the parsed ApiError.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The result is cast to CounterDTO.
            return (CounterDTO) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The parameters come as DTO then userId, but createPaymentMethod receives userId first.
     */
    public final void addPaymentMethod(AddPaymentMethodDto addPaymentMethodDTO, String userId) throws NetworkException {
        try {
            Function1 resultFunction = ApiUnitResultFactory.INSTANCE.resultMapper();
            try {
                Response<Unit> response = this.linesAtPlaceService.createPaymentMethod(userId, addPaymentMethodDTO).execute();
                int code = response.code();
                // A 204 completes the call without reading a body.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // A refused payment method, for example 402, throws with the parsed
                        // ApiError.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
                return;
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    // Host-lookup failure carries code 897.
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Updates a line with the same multipart body as createLine, adds lineId to the request and
     * returns nothing; the two-argument updateLine further down is a different request.
     */
    public final void updateLine(String bpId, String lineId, AddLineDTO lineDTO) throws NetworkException {
        try {
            Function1 resultFunction = ApiUnitResultFactory.INSTANCE.resultMapper();
            try {
                ContentDTO picture = lineDTO.getPicture();
                MultipartBody.Part part;
                // A null picture leaves the image part null, so updateLine receives only the JSON
                // part.
                if (picture == null) {
                    part = null;
                } else {
                    UploadBodyPartMapper imageProcessor = UploadBodyPartMapper.INSTANCE;
                    String localPath = picture.getLocalPath();
                    // The picture path is parsed and turned into a body part named "file"; a
                    // failure there is wrapped into a NetworkException.
                    Uri uri = Uri.parse(localPath);
                    part = imageProcessor.toBodyPart(new UploadBodyPartMapper.UploadingImage(uri, "file", true));
                }
                // The JSON comes from a new Gson2 built for this call.
                String json = new Gson2().getCreate().toJson(lineDTO);
                RequestBody create = RequestBody.Companion.create(json, MultipartBody.FORM);
                // Argument order is bpId, lineId, JSON part, image part.
                Response<Unit> response = this.linesAtPlaceService.updateLine(bpId, lineId, create, part).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // A non-2xx reply throws the ApiError read from the response.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
                return;
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    // The unknown-host case carries code 897.
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Chooses between two join endpoints from the user's priority and returns the mapped
     * AddLineUserResult; both endpoints get the same ids, coordinates and DTO.
     */
    public final AddLineUserResult addLineUserWithPriority(AddLineUserDTO addLineUserDTO, double latitude, double longitude) throws NetworkException {
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                // StringsKt.equals with ignoreCase true ignores letter case, and a null on only
                // one side counts as different, which selects the VIP call.
                String priority = Priority.REGULAR.getPriority();
                // The priority is read inside the inner try, so a null DTO ends as a
                // NetworkException.
                String userPriority = addLineUserDTO.getPriority();
                // Regular priority joins the plain line, anything else the VIP line
                Response<ApiResponse<AddLineUserResult>> response = (StringsKt.equals(priority, userPriority, true)
                        ? this.linesAtPlaceService.joinLineUser(addLineUserDTO.getBranchId(), addLineUserDTO.getLineId(), latitude, longitude, addLineUserDTO)
                        : this.linesAtPlaceService.joinLineAsVip(addLineUserDTO.getBranchId(), addLineUserDTO.getLineId(), latitude, longitude, addLineUserDTO))
                        .execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // A refused join throws with the parsed ApiError.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The mapped body is cast to AddLineUserResult.
            return (AddLineUserResult) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Updates the option group identified by id for bpId through updateOptionGroup and returns the
     * mapped QueueOptionDTO.
     */
    public final QueueOptionDTO updateQueueOptionById(String bpId, String id, QueueOptionDTO queueOptionDTO) throws NetworkException {
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                // Argument order is bpId, id, DTO as body.
                Response<ApiResponse<QueueOptionDTO>> response = this.linesAtPlaceService.updateOptionGroup(bpId, id, queueOptionDTO).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // Non-2xx replies throw the ApiError built from the response.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The result is cast to QueueOptionDTO.
            return (QueueOptionDTO) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends the filter for bpId and branchId to callAllApplicants and returns the mapped
     * fail-and-success result.
     */
    public final QPFailAndSuccessResponseDTO getQueueApplicants(String bpId, String branchId, LineApplicantsFilterDTO lineApplicantsFilterDTO) throws NetworkException {
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                // The filter is the body; bpId comes before branchId.
                Response<ApiResponse<QPFailAndSuccessResponseDTO>> response = this.linesAtPlaceService.callAllApplicants(bpId, branchId, lineApplicantsFilterDTO).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // A refused call, say 409, throws with the parsed ApiError.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The result is cast to QPFailAndSuccessResponseDTO.
            return (QPFailAndSuccessResponseDTO) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Calls updateGuestApplication and returns the application result.
     */
    public final QueueApplicant addApplicationGuest(String bpId, String applicationId, AddLineGuestDTO addLineGuestDTO) throws NetworkException {
        // bpId and applicationId address the application and the guest DTO is the body.
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                // The response type is ApiResponse of QueueApplicant.
                Response<ApiResponse<QueueApplicant>> response = this.linesAtPlaceService.updateGuestApplication(bpId, applicationId, addLineGuestDTO).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // A non-2xx reply throws the parsed ApiError.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The mapped body is cast to QueueApplicant.
            return (QueueApplicant) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The status string travels between lineId and the DTO; nothing here checks its value before
     * sending.
     */
    public final void updateCallParticipantsStatus(String branchId, String lineId, String status, CallParticipantsDto callParticipantsDTO) throws NetworkException {
        try {
            Function1 resultFunction = ApiUnitResultFactory.INSTANCE.resultMapper();
            try {
                // updateApplicantStatus receives branchId, lineId, status and the participants DTO
                // in that order.
                Response<Unit> response = this.linesAtPlaceService.updateApplicantStatus(branchId, lineId, status, callParticipantsDTO).execute();
                int code = response.code();
                // A 204 completes the status change without a body.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // Non-2xx replies, for example 400 for a status the server rejects, throw
                        // the parsed ApiError.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
                return;
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    // Host-lookup failure carries code 897.
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Calls updateUserApplication and returns the application result.
     */
    public final QueueApplicant addApplicationLineUser(String bpId, String applicationId, AddLineUserDTO addLineUserDTO) throws NetworkException {
        // bpId and applicationId address the application and the AddLineUserDTO is the body.
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                // The reply is an ApiResponse of QueueApplicant.
                Response<ApiResponse<QueueApplicant>> response = this.linesAtPlaceService.updateUserApplication(bpId, applicationId, addLineUserDTO).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // A refused update throws with the parsed ApiError.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The result is cast to QueueApplicant.
            return (QueueApplicant) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Deletes the option group identified by id for bpId and returns nothing.
     */
    public final void deleteOptionGroup(String bpId, String id) throws NetworkException {
        try {
            Function1 resultFunction = ApiUnitResultFactory.INSTANCE.resultMapper();
            try {
                Response<Unit> response = this.linesAtPlaceService.deleteOptionGroup(bpId, id).execute();
                int code = response.code();
                // A 204 ends the deletion without a body.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // Errors such as 404 are parsed from the response and thrown.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
                return;
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    // The unknown-host case carries code 897.
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Calls upgradeToVip and returns the join result.
     */
    public final AddLineUserResult joinApplicationLine(String bpId, String applicationId, AddLineUserDTO addLineUserDTO) throws NetworkException {
        // bpId and applicationId address the application and the DTO is the body.
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                // The response type is ApiResponse of AddLineUserResult.
                Response<ApiResponse<AddLineUserResult>> response = this.linesAtPlaceService.upgradeToVip(bpId, applicationId, addLineUserDTO).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // A refused upgrade throws with the parsed ApiError.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The mapped body is cast to AddLineUserResult.
            return (AddLineUserResult) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Calls deleteLine and returns no value.
     */
    public final void cancelQueue(String bpId, String id) throws NetworkException {
        // Both ids go to deleteLine exactly as in clearLine.
        try {
            Function1 resultFunction = ApiUnitResultFactory.INSTANCE.resultMapper();
            try {
                Response<Unit> response = this.linesAtPlaceService.deleteLine(bpId, id).execute();
                int code = response.code();
                // A 204 finishes without a body.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // A non-2xx reply throws the parsed ApiError.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
                return;
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    // Host-lookup failure carries code 897.
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /** Submits a saved line (LineApi.updateBpLine); a refused or failed call is a NetworkException. */
    public final void updateLine(String bpId, String lineId) throws NetworkException {
        // Declared outside the try so the status check after it can read the response; only
        // execute() sits inside the catch.
        Response<Unit> response;
        try {
            // Sends updateBpLine with just the two ids; this overload builds no body and uses no
            // mapper.
            response = this.linesAtPlaceService.updateBpLine(bpId, lineId).execute();
        } catch (Throwable th) {
            // Transport failures are mapped as in the other methods, 897 for an unknown host and
            // fromError otherwise; no NetworkException can arise inside this try.
            if (th instanceof UnknownHostException) {
                ApiError networkError = new ApiError();
                networkError.setCode(897);
                throw new NetworkException(networkError, th);
            }
            throw new NetworkException(ApiError.Companion.fromError(th), th);
        }
        // isSuccessful holds for codes 200 to 299, so a 204 or a 200 with an empty body both pass;
        // the body is never read.
        if (!response.isSuccessful()) {
            // Thrown outside any catch, so it reaches the caller directly, without going through
            // rethrow.
            throw new NetworkException(ApiError.Companion.fromResponse(response));
        }
    }

    /**
     * Updates queue details with the same multipart body as createQueueDetails, adds queueId and
     * returns nothing.
     */
    public final void updateQueueDetails(String bpId, String queueId, QueueDetailsDTO queueDetailsDTO) throws NetworkException {
        try {
            Function1 resultFunction = ApiUnitResultFactory.INSTANCE.resultMapper();
            try {
                ContentItem picture = queueDetailsDTO.getPicture();
                MultipartBody.Part part;
                // No picture means a null image part.
                if (picture == null) {
                    part = null;
                } else {
                    UploadBodyPartMapper imageProcessor = UploadBodyPartMapper.INSTANCE;
                    String localPath = picture.getLocalPath();
                    // The picture's path is parsed into a Uri and turned into a part named "file";
                    // a failure is wrapped into a NetworkException.
                    Uri uri = Uri.parse(localPath);
                    part = imageProcessor.toBodyPart(new UploadBodyPartMapper.UploadingImage(uri, "file", true));
                }
                // A fresh Gson2 serializes the whole DTO.
                String json = new Gson2().getCreate().toJson(queueDetailsDTO);
                RequestBody create = RequestBody.Companion.create(json, MultipartBody.FORM);
                // Argument order is bpId, queueId, JSON part, image part.
                Response<Unit> response = this.linesAtPlaceService.updateLineView(bpId, queueId, create, part).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // A refused update throws with the parsed ApiError.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
                return;
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    // The unknown-host case carries code 897.
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Has no throws clause, yet failures leave as NetworkException through rethrow.
     */
    public final LineAvailableDatesDto getLineAvailableDates(LineAvailableDatesQueryParams lineAvailableDates) {
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                // The query object supplies branchId, lineId, partySize, limit and page in that
                // order; its getters run inside the inner try.
                Response<ApiResponse<LineAvailableDatesDto>> response = this.linesAtPlaceService.getAvailableDates(lineAvailableDates.getBranchId(), lineAvailableDates.getLineId(),
                        lineAvailableDates.getPartySize(), lineAvailableDates.getLimit(),
                        lineAvailableDates.getPage()).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // A non-2xx reply throws the ApiError read from the response.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The result is cast to LineAvailableDatesDto.
            return (LineAvailableDatesDto) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends bpId, applicationId and the DTO to cancelSnooze and returns the mapped QueueLine; no
     * throws clause is declared, but NetworkException still escapes through rethrow.
     */
    public final QueueLine addLineUser(String bpId, String applicationId, AddLineUserDTO addLineUserDTO) {
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                // The argument set matches addApplicationUser and addLineUserByBp; only the
                // endpoint differs.
                Response<ApiResponse<QueueLine>> response = this.linesAtPlaceService.cancelSnooze(bpId, applicationId, addLineUserDTO).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // A refused request throws with the parsed ApiError.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The mapped body is cast to QueueLine.
            return (QueueLine) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Reads branchId and lineId from the nested intervals DTO and paging from the query object,
     * and sends that nested DTO as the body of getSlotIntervals.
     */
    public final AvailableIntervalsResponse getLineAvailableIntervals(LineAvailableIntervalsQueryParams lineAvailableIntervalsQueryParams) {
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                // getLineAvailableIntervalsDTO() is called three times; a null result already
                // fails here, inside the inner try.
                String branchId = lineAvailableIntervalsQueryParams.getLineAvailableIntervalsDTO().getBranchId();
                String lineId = lineAvailableIntervalsQueryParams.getLineAvailableIntervalsDTO().getLineId();
                int limit = lineAvailableIntervalsQueryParams.getLimit();
                // page.intValue() throws on a null page, and the NullPointerException is rewrapped
                // as NetworkException by the catch below.
                Number page = lineAvailableIntervalsQueryParams.getPage();
                // Argument order is branchId, lineId, limit, page, then the DTO.
                Response<ApiResponse<AvailableIntervalsResponse>> response = this.linesAtPlaceService.getSlotIntervals(branchId, lineId, limit, page.intValue(),
                        lineAvailableIntervalsQueryParams.getLineAvailableIntervalsDTO()).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // A non-2xx reply throws the parsed ApiError.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The result is cast to AvailableIntervalsResponse.
            return (AvailableIntervalsResponse) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The id parameter goes second while bpId is taken from the DTO; the order sent is bpId, id,
     * DTO.
     */
    public final void updateUserInput(String id, UserInputDTO userInputDTO) throws NetworkException {
        try {
            Function1 resultFunction = ApiUnitResultFactory.INSTANCE.resultMapper();
            try {
                // The DTO getter runs inside the inner try, so a null DTO is reported as a
                // NetworkException.
                Response<Unit> response = this.linesAtPlaceService.updateUserInput(userInputDTO.getBpId(), id, userInputDTO).execute();
                int code = response.code();
                // A 204 completes the update without a body.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // Non-2xx replies throw the parsed ApiError.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
                return;
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    // Host-lookup failure carries code 897.
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Deletes the business partner's user input with the given id.
     */
    public final void deleteUserInput(String bpId, String id) throws NetworkException {
        // bpId and id are the only values sent.
        try {
            Function1 resultFunction = ApiUnitResultFactory.INSTANCE.resultMapper();
            try {
                Response<Unit> response = this.linesAtPlaceService.deleteUserInput(bpId, id).execute();
                int code = response.code();
                // A 204 ends the deletion.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // A non-2xx reply, for example 404, throws with the parsed ApiError.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
                return;
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    // The unknown-host case carries code 897.
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Lists called applicants for bpId with paging from queryParams and the branch DTO as body.
     */
    public final CalledQueueApplicantsResponse getCalledQueues(String bpId, QueryParams queryParams, CalledQueueBranchDto calledQueueBranchDTO) throws NetworkException {
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                // page stays a boxed Integer and is passed as is, so a null page is sent on
                // instead of failing here, unlike getLineUsersPage.
                Integer page = queryParams.getPage();
                int limit = queryParams.getLimit();
                // listCallingApplicants receives bpId, limit, page, then the DTO.
                Response<ApiResponse<CalledQueueApplicantsResponse>> response = this.linesAtPlaceService.listCallingApplicants(bpId, limit, page, calledQueueBranchDTO).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // A non-2xx reply throws the parsed ApiError.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The mapped body is cast to CalledQueueApplicantsResponse.
            return (CalledQueueApplicantsResponse) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Calls updateVip and returns the join result.
     */
    public final AddLineUserResult moveApplicationLine(String bpId, String applicationId, AddLineUserDTO addLineUserDTO) {
        // No throws clause is declared; failures still leave as NetworkException through rethrow.
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                // bpId and applicationId address the application and the DTO is the body.
                Response<ApiResponse<AddLineUserResult>> response = this.linesAtPlaceService.updateVip(bpId, applicationId, addLineUserDTO).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // A refused move throws with the parsed ApiError.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The result is cast to AddLineUserResult.
            return (AddLineUserResult) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Calls getCarouselCounter with an empty filter body (the omitted argument), so every carousel counts.
     * Note that branchId comes before bpId.
     */
    public final BranchLineSummaryDto getBranchQueueSettings(String bpId, String branchId) throws NetworkException {
        // Only the two ids come from the caller; the third argument is created here on every call.
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                // A fresh new Object() is passed as the third argument, after branchId and bpId.
                Response<ApiResponse<BranchLineSummaryDto>> response = this.linesAtPlaceService.getCarouselCounter(branchId, bpId, new Object()).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // A non-2xx reply throws the ApiError read from the response.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The mapped body is cast to BranchLineSummaryDto.
            return (BranchLineSummaryDto) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Reads the counter session for branchId and bpId, in that order, and returns the mapped
     * CounterDTO.
     */
    public final CounterDTO getCounter(String branchId, String bpId) throws NetworkException {
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                // No body is sent; only the two ids.
                Response<ApiResponse<CounterDTO>> response = this.linesAtPlaceService.getCounterSession(branchId, bpId).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // A missing session reported as, say, 404 throws with the parsed ApiError.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The result is cast to CounterDTO.
            return (CounterDTO) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Has no throws clause; failures still reach the caller as NetworkException through rethrow.
     */
    public final AttendeesPage getLineAttendees(LineAttendeesQuery lineAttendeesQueryParams) {
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                // getLineUsers takes page before limit, so the query's page is the third argument
                // and its limit the fourth.
                Response<ApiResponse<AttendeesPage>> response = this.linesAtPlaceService.getLineUsers(lineAttendeesQueryParams.getBranchId(), lineAttendeesQueryParams.getLineId(),
                        lineAttendeesQueryParams.getPage(), lineAttendeesQueryParams.getLimit()).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // A non-2xx reply throws the parsed ApiError.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The mapped body is cast to AttendeesPage.
            return (AttendeesPage) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Calls getPriceRange and returns the unwrapped info.
     */
    public final PriceRangeDTO getBranchLinesInfo(String bpId, String branchId) throws NetworkException {
        // bpId and branchId are the only values sent.
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                // getPriceRange receives bpId first, then branchId.
                Response<ApiResponse<PriceRangeDTO>> response = this.linesAtPlaceService.getPriceRange(bpId, branchId).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // A non-2xx reply throws with the parsed ApiError.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The result is cast to PriceRangeDTO.
            return (PriceRangeDTO) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Reads one option group by id for bpId through getOptionGroup.
     */
    public final QueueOptionDTO getQueueOption(String bpId, String id) throws NetworkException {
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                // No body is sent; only the two ids.
                Response<ApiResponse<QueueOptionDTO>> response = this.linesAtPlaceService.getOptionGroup(bpId, id).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // A missing option group, for example 404, throws with the parsed
                        // ApiError.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The result is cast to QueueOptionDTO.
            return (QueueOptionDTO) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Calls listAllCarouselApplicants. A boxed page, which may be null, is passed through.
     */
    public final QueueApplicantsCarouselsDTO getFilteredApplicants(String bpId, QueryParams queryParams, LineApplicantsFilterDTO lineApplicantsFilterDTO) throws NetworkException {
        // The filter is the body; paging comes from queryParams.
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                Integer page = queryParams.getPage();
                int limit = queryParams.getLimit();
                // Argument order is bpId, limit, page, filter.
                Response<ApiResponse<QueueApplicantsCarouselsDTO>> response = this.linesAtPlaceService.listAllCarouselApplicants(bpId, limit, page, lineApplicantsFilterDTO).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // A non-2xx reply throws the ApiError read from the response.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The mapped body is cast to QueueApplicantsCarouselsDTO.
            return (QueueApplicantsCarouselsDTO) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the mapped LinesPageDto from getCarouselBranch for the given branch, page and
     * priority DTO.
     */
    public final LinesPageDto getBranchLinesByPriority(String bpId, String branchId, int limit, int page, PriorityDTO priorityDTO) throws NetworkException {
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                // The call puts branchId before bpId, sends the fixed 20 as its third argument,
                // then the page and priorityDTO as body.
                Response<ApiResponse<LinesPageDto>> response = this.linesAtPlaceService.getCarouselBranch(branchId, bpId, 20, page, priorityDTO).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // A non-2xx reply throws with the parsed ApiError.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The result is cast to LinesPageDto.
            return (LinesPageDto) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public final LinesPageDto getLinesForPriority(LinesQueryParams linesQueryParams, PriorityDTO priorityDTO) throws NetworkException {
        // The request is built entirely from linesQueryParams (bpId, branchId, start) and sends
        // the fixed 20 in the size position of either endpoint.
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            // For example a branchId of "" or "   " is blank and leads to getCarousel(bpId, 20,
            // start) without priorityDTO, while "b1" leads to getCarouselBranch("b1", bpId, 20,
            // start, priorityDTO).
            try {
                // Without a branch the lines of the whole business partner are requested
                Response<ApiResponse<LinesPageDto>> response = (StringsKt.isBlank(linesQueryParams.getBranchId())
                        ? this.linesAtPlaceService.getCarousel(linesQueryParams.getBpId(), 20, linesQueryParams.getStart())
                        : this.linesAtPlaceService.getCarouselBranch(linesQueryParams.getBranchId(), linesQueryParams.getBpId(), 20,
                        linesQueryParams.getStart(), priorityDTO)).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // A non-2xx reply throws the parsed ApiError.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The mapped body is cast to LinesPageDto.
            return (LinesPageDto) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Calls listCarouselApplicants with the filter as the body and returns the page.
     */
    public final QueueCarouselsDTO getApplicantsPage(String bpId, int limit, int page, LineApplicantsFilterDTO lineApplicantsFilterDTO) throws NetworkException {
        // Paging values and the filter come straight from the parameters.
        try {
            Function1 resultFunction = ApiResultFactory.resultMapper();
            Object obj;
            try {
                // listCarouselApplicants receives page before limit, so getApplicantsPage(bpId,
                // 20, 2, filter) sends 2 and then 20.
                Response<ApiResponse<QueueCarouselsDTO>> response = this.linesAtPlaceService.listCarouselApplicants(bpId, page, limit, lineApplicantsFilterDTO).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    obj = resultFunction.invoke(Unit.INSTANCE);
                } else {
                    boolean success = false;
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    if (!success) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        // A non-2xx reply throws with the parsed ApiError.
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body != null) {
                        obj = resultFunction.invoke(body);
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                }
                if (th instanceof UnknownHostException) {
                    ApiError networkError = new ApiError();
                    networkError.setCode(897);
                    throw new NetworkException(networkError, th);
                }
                throw new NetworkException(ApiError.Companion.fromError(th), th);
            }
            // The result is cast to QueueCarouselsDTO.
            return (QueueCarouselsDTO) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged; at
        // each call site T is inferred as RuntimeException, which is why the callers need no
        // throws clause for it.
        throw (T) thrown;
    }
}
