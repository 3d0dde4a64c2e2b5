/*
 * Exposes the job, applicant, notes and selection endpoints of JobAtPlaceService as blocking
 * methods that either return a mapped value or throw NetworkException. Each method first checks
 * its non-null arguments and takes a mapper from ApiResultFactory or ApiUnitResultFactory. It then
 * builds a Call through the service, runs execute() on the calling thread and sorts the Response
 * by status code. The only state the methods share is the final service reference, and none of
 * them keeps anything between calls, so they need no call order. postBpJob and putBpJob first turn
 * a BpJobDetailsDto into a JSON part and an optional picture part.
 */
package unnamed;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import com.garvenex.v2.dtos.NetworkException;

import java.net.UnknownHostException;

/**
 * Wraps JobAtPlaceService. Every method runs its call synchronously and uses one shared scheme. A
 * 2xx (up to 299) with a body is mapped to the result. Any other status becomes a NetworkException
 * from ApiError.fromResponse. An unknown host becomes a NetworkException with a fixed code. Every
 * other Throwable becomes a NetworkException from ApiError.fromError.
 */
public final class JobAtPlaceRepository {
    /**
     * Builds every Call made by this class. It is set once in the constructor and only read
     * afterwards, so all methods go through the same instance.
     */
    public final JobAtPlaceService jobAtPlaceService;

    /**
     * Stores the given service as it is. A null argument fails the check below before the field is
     * set.
     */
    public JobAtPlaceRepository(JobAtPlaceService jobAtPlaceService) {
        Intrinsics.checkNotNullParameter(jobAtPlaceService, "jobAtPlaceService");
        this.jobAtPlaceService = jobAtPlaceService;
    }

    /**
     * Returns the ApiResponse wrapper instead of an unwrapped DTO, and takes its mapper from
     * ApiUnitResultFactory.INSTANCE rather than ApiResultFactory. The value returned is whatever
     * that mapper yields for the body, cast to ApiResponse.
     */
    public final ApiResponse<JobDetailsDTO> getBpJob(String bpId, String jobId) throws NetworkException {
        // The argument checks run before the try. A null bpId or jobId therefore leaves as the
        // Kotlin null-check exception and is not turned into a NetworkException.
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(jobId, "jobId");
        // The mapper is fetched outside the try as well, so a failure while obtaining it is not
        // wrapped either. It is applied to the body of a 2xx response further down.
        Function1 resultMapper = ApiUnitResultFactory.INSTANCE.resultMapper();
        try {
            // execute() blocks the calling thread until a response arrives or the call fails. A
            // failure such as UnknownHostException jumps straight to the catch below.
            Response<ApiResponse<JobDetailsDTO>> response = this.jobAtPlaceService.getBpJob(bpId, jobId).execute();
            int code = response.code();
            // The second condition compares the declared body class with Unit. ApiResponse is a
            // different class from Unit, so the condition is false, and a 204 falls through to the
            // range check below. There it is treated like any other 2xx and needs a non-null body.
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                return (ApiResponse) resultMapper.invoke(Unit.INSTANCE);
            }
            // The success range is 200 to 299 inclusive. For example, 201 and 299 both count as
            // success, while 300 and 404 go to the error path.
            if (200 <= code && code < 300) {
                // Retrofit gives a null body for a 204 or 205 reply, so even inside the success
                // range the body has to be tested before mapping.
                ApiResponse<JobDetailsDTO> body = response.body();
                if (body != null) {
                    return (ApiResponse) resultMapper.invoke(body);
                }
                // This is thrown inside the try, so the catch sees it. It is neither a
                // NetworkException nor an UnknownHostException, so it ends up wrapped through
                // ApiError.fromError. For example, a 204 here becomes
                // NetworkException(fromError(ise), ise).
                throw new IllegalStateException("Body is null");
            }
            // Reached only for codes outside 200..299. The error is built from the whole response,
            // and the NetworkException thrown here has no cause.
            ApiError.Companion errorDTOCompaniobn = ApiError.Companion;
            // fromResponse takes a non-null Response, so this asserts the value first. A null
            // would fail here and be wrapped by the catch.
            Intrinsics.checkNotNullExpressionValue(response, "response");
            ApiError apiErrorFromResponse = errorDTOCompaniobn.fromResponse(response);
            // This exception is thrown from within the try, so the catch receives it first. The
            // instanceof check below is what lets it leave unchanged.
            throw new NetworkException(apiErrorFromResponse);
        } catch (Throwable error) {
            // This check must stay first. Without it, an HTTP error such as 404 that was just
            // turned into a NetworkException would be caught again and passed to fromError, and
            // the ApiError built from the response would be lost.
            if (error instanceof NetworkException) {
                throw (NetworkException) error;
            }
            // A host-name lookup failure from execute() gets a fresh ApiError that carries only
            // code 897, not one built by fromError.
            if (error instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                // The lookup exception is kept as the cause, unlike on the HTTP-error path, which
                // throws without one.
                throw new NetworkException(apiError, error);
            }
            // Every other throwable lands here: other IO failures, the Body is null
            // IllegalStateException, a ClassCastException from the result cast, or a runtime error
            // from the service. fromError builds the ApiError, and the throwable is kept as the
            // cause.
            ApiError apiErrorFromError = ApiError.Companion.fromError(error);
            throw new NetworkException(apiErrorFromError, error);
        }
    }

    /**
     * Fetches the jobs list for bpId page by page. limit and page reach the service unchanged,
     * with no range check here, so zero or negative values are sent as given.
     */
    public final JobsListDto getBpJobs(String bpId, int limit, int page) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        // Here and in most later methods, the mapper comes from the static
        // ApiResultFactory.resultMapper(). Its output is cast to JobsListDto inside the try, so a
        // mapper result of another type fails with ClassCastException and is wrapped by the catch.
        Function1 resultMapper = ApiResultFactory.resultMapper();
        try {
            // The Call is created and executed at once and is not kept, so each call to this
            // method sends one new request.
            Response<ApiResponse<JobsListDto>> response = this.jobAtPlaceService.getBpJobs(bpId, limit, page).execute();
            int code = response.code();
            // As in getBpJob, ApiResponse is compared with Unit here, which is false, so a 204 is
            // handled by the range check that follows.
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                return (JobsListDto) resultMapper.invoke(Unit.INSTANCE);
            }
            if (200 <= code && code < 300) {
                ApiResponse<JobsListDto> body = response.body();
                if (body != null) {
                    // The whole ApiResponse wrapper goes to the mapper, and the cast shows the
                    // mapper hands back the JobsListDto inside it. The unwrapping happens in the
                    // mapper, not in this class.
                    return (JobsListDto) resultMapper.invoke(body);
                }
                throw new IllegalStateException("Body is null");
            }
            ApiError.Companion errorDTOCompaniobn = ApiError.Companion;
            Intrinsics.checkNotNullExpressionValue(response, "response");
            ApiError apiErrorFromResponse = errorDTOCompaniobn.fromResponse(response);
            // A 500 reply, for instance, reaches this line. fromResponse reads the error from the
            // response, and the exception passes through the catch unchanged.
            throw new NetworkException(apiErrorFromResponse);
        } catch (Throwable error) {
            if (error instanceof NetworkException) {
                throw (NetworkException) error;
            }
            // Same fixed-code path for host lookup failures as in the other methods, with the
            // cause kept.
            if (error instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, error);
            }
            ApiError apiErrorFromError = ApiError.Companion.fromError(error);
            throw new NetworkException(apiErrorFromError, error);
        }
    }

    /**
     * Same flow as getBpJobs, mapped to BpJobsCarouselDto. limit and page are passed unchanged.
     */
    public final BpJobsCarouselDto getBpJobsCarousel(String bpId, int limit, int page) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Function1 resultMapper = ApiResultFactory.resultMapper();
        try {
            // Sends the same bpId, limit and page as getBpJobs, but to the carousel service
            // method, with the body typed as BpJobsCarouselDto.
            Response<ApiResponse<BpJobsCarouselDto>> response = this.jobAtPlaceService.getBpJobsCarousel(bpId, limit, page).execute();
            int code = response.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                return (BpJobsCarouselDto) resultMapper.invoke(Unit.INSTANCE);
            }
            if (200 <= code && code < 300) {
                ApiResponse<BpJobsCarouselDto> body = response.body();
                if (body != null) {
                    // A missing body is not returned as null. It takes the IllegalStateException
                    // path on the next line and reaches the caller as a NetworkException.
                    return (BpJobsCarouselDto) resultMapper.invoke(body);
                }
                throw new IllegalStateException("Body is null");
            }
            ApiError.Companion errorDTOCompaniobn = ApiError.Companion;
            Intrinsics.checkNotNullExpressionValue(response, "response");
            ApiError apiErrorFromResponse = errorDTOCompaniobn.fromResponse(response);
            // Non-2xx codes such as 301 or 403 end here, since the range check above accepts only
            // 200 to 299.
            throw new NetworkException(apiErrorFromResponse);
        } catch (Throwable error) {
            if (error instanceof NetworkException) {
                throw (NetworkException) error;
            }
            if (error instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, error);
            }
            ApiError apiErrorFromError = ApiError.Companion.fromError(error);
            // fromError receives the throwable as it was caught, and it is also passed on as the
            // cause, so callers can inspect both.
            throw new NetworkException(apiErrorFromError, error);
        }
    }

    /**
     * Returns a single JobDetailsDTO for the branchId and jobId pair, using the standard flow with
     * ApiResultFactory's mapper.
     */
    public final JobDetailsDTO getBranchJobs(String branchId, String jobId) throws NetworkException {
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Intrinsics.checkNotNullParameter(jobId, "jobId");
        Function1 resultMapper = ApiResultFactory.resultMapper();
        try {
            // branchId comes first and jobId second in the service call, matching the order of
            // this method's parameters.
            Response<ApiResponse<JobDetailsDTO>> response = this.jobAtPlaceService.getBranchJobs(branchId, jobId).execute();
            int code = response.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                return (JobDetailsDTO) resultMapper.invoke(Unit.INSTANCE);
            }
            if (200 <= code && code < 300) {
                ApiResponse<JobDetailsDTO> body = response.body();
                if (body != null) {
                    // The mapper unwraps the ApiResponse, and the cast fixes the result type to
                    // JobDetailsDTO.
                    return (JobDetailsDTO) resultMapper.invoke(body);
                }
                throw new IllegalStateException("Body is null");
            }
            ApiError.Companion errorDTOCompaniobn = ApiError.Companion;
            Intrinsics.checkNotNullExpressionValue(response, "response");
            ApiError apiErrorFromResponse = errorDTOCompaniobn.fromResponse(response);
            // Thrown without a cause, so the only error detail is what fromResponse put into the
            // ApiError.
            throw new NetworkException(apiErrorFromResponse);
        } catch (Throwable error) {
            if (error instanceof NetworkException) {
                throw (NetworkException) error;
            }
            // DNS failures are separated from other IO errors so that they carry code 897 instead
            // of an error built by fromError.
            if (error instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, error);
            }
            ApiError apiErrorFromError = ApiError.Companion.fromError(error);
            throw new NetworkException(apiErrorFromError, error);
        }
    }

    /**
     * Both ids are required and are checked before the try. limit and page are plain ints and are
     * sent unchanged.
     */
    public final JobsListDto getBranchJobsList(String bpId, String branchId, int limit, int page) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Function1 resultMapper = ApiResultFactory.resultMapper();
        try {
            // The service parameters are bpId, branchId, limit, page in that order. The compiler
            // cannot tell two Strings or two ints apart, so a swapped order would still compile.
            Response<ApiResponse<JobsListDto>> response = this.jobAtPlaceService.getBranchJobsList(bpId, branchId, limit, page).execute();
            int code = response.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                return (JobsListDto) resultMapper.invoke(Unit.INSTANCE);
            }
            if (200 <= code && code < 300) {
                ApiResponse<JobsListDto> body = response.body();
                if (body != null) {
                    return (JobsListDto) resultMapper.invoke(body);
                }
                // For example, a 200 reply whose body converts to null leaves the method as a
                // NetworkException with this IllegalStateException as its cause.
                throw new IllegalStateException("Body is null");
            }
            ApiError.Companion errorDTOCompaniobn = ApiError.Companion;
            Intrinsics.checkNotNullExpressionValue(response, "response");
            ApiError apiErrorFromResponse = errorDTOCompaniobn.fromResponse(response);
            // The 2xx check above has already returned or thrown, so only codes below 200 or from
            // 300 up reach this branch.
            throw new NetworkException(apiErrorFromResponse);
        } catch (Throwable error) {
            if (error instanceof NetworkException) {
                throw (NetworkException) error;
            }
            if (error instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, error);
            }
            ApiError apiErrorFromError = ApiError.Companion.fromError(error);
            throw new NetworkException(apiErrorFromError, error);
        }
    }

    /**
     * page comes from QueryParams as a boxed Integer. A null page fails the check below before
     * any request is sent, and the catch then wraps that failure in a NetworkException.
     */
    public final BPJobApplicantsDTO getApplicants(String bpId, QueryParams queryParams, ApplicantsFilterDto jobApplicantsFilterDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(queryParams, "queryParams");
        Intrinsics.checkNotNullParameter(jobApplicantsFilterDTO, "jobApplicantsFilterDTO");
        Function1 resultMapper = ApiResultFactory.resultMapper();
        try {
            // The service field is copied to a local before the page and limit are read. All of
            // these reads sit inside the try, so a failing getter is wrapped by the catch too.
            JobAtPlaceService jobAtPlaceService = this.jobAtPlaceService;
            Integer page = queryParams.getPage();
            int limit = queryParams.getLimit();
            Intrinsics.checkNotNullExpressionValue(page, "page");
            // The filter object is handed to the service unchanged as the fourth argument, after
            // bpId, limit and page.
            Response<ApiResponse<BPJobApplicantsDTO>> response = jobAtPlaceService.getApplicants(bpId, limit, page, jobApplicantsFilterDTO).execute();
            int code = response.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                return (BPJobApplicantsDTO) resultMapper.invoke(Unit.INSTANCE);
            }
            if (200 <= code && code < 300) {
                ApiResponse<BPJobApplicantsDTO> body = response.body();
                if (body != null) {
                    // The mapper output is cast to BPJobApplicantsDTO, and a cast failure here is
                    // wrapped through fromError.
                    return (BPJobApplicantsDTO) resultMapper.invoke(body);
                }
                throw new IllegalStateException("Body is null");
            }
            ApiError.Companion errorDTOCompaniobn = ApiError.Companion;
            Intrinsics.checkNotNullExpressionValue(response, "response");
            ApiError apiErrorFromResponse = errorDTOCompaniobn.fromResponse(response);
            // An error status leaves as a NetworkException built from the response and is rethrown
            // unchanged by the first catch check.
            throw new NetworkException(apiErrorFromResponse);
        } catch (Throwable error) {
            if (error instanceof NetworkException) {
                throw (NetworkException) error;
            }
            if (error instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, error);
            }
            ApiError apiErrorFromError = ApiError.Companion.fromError(error);
            throw new NetworkException(apiErrorFromError, error);
        }
    }

    /**
     * Builds a multipart request from the DTO, consisting of an optional picture part and a JSON
     * part, and posts it for bpId.
     */
    public final JobDetailsDTO postBpJob(String bpId, BpJobDetailsDto bpJobDetailsDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(bpJobDetailsDTO, "bpJobDetailsDTO");
        Function1 resultMapper = ApiResultFactory.resultMapper();
        try {
            // The picture is read once into a local, so the null test and the path lookup on the
            // next line use the same value.
            ContentItem picture = bpJobDetailsDTO.getPicture();
            // With a null picture, null is passed to the service and no file part is sent.
            // Otherwise the picture's local path is parsed into a Uri, and UploadBodyPartMapper
            // builds a part named "file" from it, with the other constructor arguments passed as
            // written. Any failure while building the part is thrown inside the try and ends in
            // the fromError branch.
            MultipartBody.Part bodyPart = picture == null ? null : UploadBodyPartMapper.INSTANCE.toBodyPart(new UploadBodyPartMapper.UploadingImage(Uri.parse(picture.getLocalPath()), "file", true, null, 0, 0, null, 120, null));
            RequestBody.Companion companion = RequestBody.Companion;
            // A new Gson instance is built from Gson2 on every call, and the whole DTO, picture
            // field included, is serialized into the text of the JSON part.
            String json = new Gson2().build().toJson(bpJobDetailsDTO);
            Intrinsics.checkNotNullExpressionValue(json, "json");
            // The JSON part uses the media type held in MultipartBody.FORM.
            RequestBody bodyCreate = companion.create(json, MultipartBody.FORM);
            // The service receives bpId, the JSON part and the possibly null picture part, in that
            // order.
            Response<ApiResponse<JobDetailsDTO>> response = this.jobAtPlaceService.postBpJob(bpId, bodyCreate, bodyPart).execute();
            int code = response.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                return (JobDetailsDTO) resultMapper.invoke(Unit.INSTANCE);
            }
            if (200 <= code && code < 300) {
                ApiResponse<JobDetailsDTO> body = response.body();
                if (body != null) {
                    // A 2xx reply with a body returns the JobDetailsDTO produced by the mapper.
                    return (JobDetailsDTO) resultMapper.invoke(body);
                }
                throw new IllegalStateException("Body is null");
            }
            ApiError.Companion errorDTOCompaniobn = ApiError.Companion;
            Intrinsics.checkNotNullExpressionValue(response, "response");
            ApiError apiErrorFromResponse = errorDTOCompaniobn.fromResponse(response);
            // For example, a 400 reply to the post leaves here as a NetworkException built from
            // that response.
            throw new NetworkException(apiErrorFromResponse);
        } catch (Throwable error) {
            if (error instanceof NetworkException) {
                throw (NetworkException) error;
            }
            if (error instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, error);
            }
            ApiError apiErrorFromError = ApiError.Companion.fromError(error);
            // Serialization or upload-preparation errors from the lines above end here with their
            // original throwable as the cause.
            throw new NetworkException(apiErrorFromError, error);
        }
    }

    /**
     * Builds the same kind of multipart body as postBpJob but sends it through the service's
     * putBpJob method.
     */
    public final JobDetailsDTO putBpJob(String bpId, BpJobDetailsDto bpJobDetailsDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(bpJobDetailsDTO, "bpJobDetailsDTO");
        Function1 resultMapper = ApiResultFactory.resultMapper();
        try {
            // A null picture means no file part. Otherwise the same "file" part is built from the
            // picture's local path, with the getter called a second time for that path.
            MultipartBody.Part bodyPart = bpJobDetailsDTO.getPicture() == null ? null : UploadBodyPartMapper.INSTANCE.toBodyPart(new UploadBodyPartMapper.UploadingImage(Uri.parse(bpJobDetailsDTO.getPicture().getLocalPath()), "file", true, null, 0, 0, null, 120, null));
            RequestBody.Companion companion = RequestBody.Companion;
            // The JSON text comes from a fresh Gson built by Gson2, as in postBpJob, so both
            // methods encode the DTO the same way.
            String json = new Gson2().build().toJson(bpJobDetailsDTO);
            Intrinsics.checkNotNullExpressionValue(json, "json");
            RequestBody bodyCreate = companion.create(json, MultipartBody.FORM);
            // The argument order bpId, JSON part, picture part is the same as in postBpJob.
            Response<ApiResponse<JobDetailsDTO>> response = this.jobAtPlaceService.putBpJob(bpId, bodyCreate, bodyPart).execute();
            int code = response.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                return (JobDetailsDTO) resultMapper.invoke(Unit.INSTANCE);
            }
            if (200 <= code && code < 300) {
                ApiResponse<JobDetailsDTO> body = response.body();
                if (body != null) {
                    return (JobDetailsDTO) resultMapper.invoke(body);
                }
                // A successful reply without a body becomes this exception and is then wrapped by
                // the catch.
                throw new IllegalStateException("Body is null");
            }
            ApiError.Companion errorDTOCompaniobn = ApiError.Companion;
            Intrinsics.checkNotNullExpressionValue(response, "response");
            ApiError apiErrorFromResponse = errorDTOCompaniobn.fromResponse(response);
            // Error statuses keep the ApiError from fromResponse, because the catch rethrows
            // NetworkException unchanged.
            throw new NetworkException(apiErrorFromResponse);
        } catch (Throwable error) {
            if (error instanceof NetworkException) {
                throw (NetworkException) error;
            }
            if (error instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, error);
            }
            ApiError apiErrorFromError = ApiError.Companion.fromError(error);
            // The catch-all branch keeps the caught throwable as the cause.
            throw new NetworkException(apiErrorFromError, error);
        }
    }

    /**
     * Deletion returns no value. The mapper from ApiUnitResultFactory is invoked for its effect,
     * and its result is dropped.
     */
    public final void deleteBpJob(String bpId, String jobId) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(jobId, "jobId");
        Function1 emptyMapper = ApiUnitResultFactory.INSTANCE.resultMapper();
        try {
            // The Call is typed Response<Unit>, so this endpoint has no ApiResponse wrapper.
            Response<Unit> response = this.jobAtPlaceService.deleteBpJob(bpId, jobId).execute();
            int code = response.code();
            // Here the declared body class is Unit itself, so the comparison is true. A 204
            // returns right after invoking the mapper with Unit.INSTANCE, without reading the
            // body. For example, a 204 returns here, while a 200 goes on to the body check below.
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                emptyMapper.invoke(Unit.INSTANCE);
                return;
            }
            if (200 <= code && code < 300) {
                Unit unitBody = response.body();
                // Any 2xx other than 204, such as 200, must still deliver a Unit body. Otherwise
                // the Body is null exception is raised and wrapped.
                if (unitBody != null) {
                    emptyMapper.invoke(unitBody);
                    return;
                }
                throw new IllegalStateException("Body is null");
            }
            ApiError.Companion errorDTOCompaniobn = ApiError.Companion;
            Intrinsics.checkNotNullExpressionValue(response, "response");
            ApiError apiErrorFromResponse = errorDTOCompaniobn.fromResponse(response);
            // The delete counts as failed for any code outside 200 to 299, and the response-built
            // error is thrown.
            throw new NetworkException(apiErrorFromResponse);
        } catch (Throwable error) {
            if (error instanceof NetworkException) {
                throw (NetworkException) error;
            }
            if (error instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, error);
            }
            ApiError apiErrorFromError = ApiError.Companion.fromError(error);
            // A failure outside the HTTP layer is wrapped here with its cause, like in every other
            // method.
            throw new NetworkException(apiErrorFromError, error);
        }
    }

    /**
     * Sends a ReportJob for placeId. Like deleteBpJob, it returns nothing and accepts a bodiless
     * 204.
     */
    public final void reportJob(String placeId, ReportJob reportJob) throws NetworkException {
        Intrinsics.checkNotNullParameter(placeId, "placeId");
        Intrinsics.checkNotNullParameter(reportJob, "reportJob");
        Function1 emptyMapper = ApiUnitResultFactory.INSTANCE.resultMapper();
        try {
            // The report object goes to the service unchanged as the request argument after
            // placeId.
            Response<Unit> response = this.jobAtPlaceService.reportJob(placeId, reportJob).execute();
            int code = response.code();
            // Unit is compared with Unit, which is true, so a 204 counts as success without a
            // body.
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                emptyMapper.invoke(Unit.INSTANCE);
                return;
            }
            if (200 <= code && code < 300) {
                Unit unitBody = response.body();
                if (unitBody != null) {
                    emptyMapper.invoke(unitBody);
                    return;
                }
                // For example, a 200 whose body converts to null ends here and leaves the method
                // as a NetworkException from fromError with this exception as the cause.
                throw new IllegalStateException("Body is null");
            }
            ApiError.Companion errorDTOCompaniobn = ApiError.Companion;
            Intrinsics.checkNotNullExpressionValue(response, "response");
            ApiError apiErrorFromResponse = errorDTOCompaniobn.fromResponse(response);
            // Thrown without a cause, and the first catch check lets it through unchanged.
            throw new NetworkException(apiErrorFromResponse);
        } catch (Throwable error) {
            if (error instanceof NetworkException) {
                throw (NetworkException) error;
            }
            if (error instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, error);
            }
            ApiError apiErrorFromError = ApiError.Companion.fromError(error);
            throw new NetworkException(apiErrorFromError, error);
        }
    }

    /**
     * Reads the application id from the DTO itself instead of taking it as a separate argument,
     * unlike saveApplicationNotes.
     */
    public final JobApplicationNotesDto saveNotes(JobApplicationNotesDto jobApplicationNotesDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(jobApplicationNotesDTO, "jobApplicationNotesDTO");
        Function1 resultMapper = ApiResultFactory.resultMapper();
        try {
            JobAtPlaceService jobAtPlaceService = this.jobAtPlaceService;
            String id = jobApplicationNotesDTO.getApplicationId();
            // A null id is replaced by an empty string so the service call gets a non-null String,
            // and the request is still sent.
            if (id == null) {
                id = "";
            }
            // The same DTO is also sent as the request body, including its applicationId field.
            Response<ApiResponse<JobApplicationNotesDto>> response = jobAtPlaceService.saveNotes(id, jobApplicationNotesDTO).execute();
            int code = response.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                return (JobApplicationNotesDto) resultMapper.invoke(Unit.INSTANCE);
            }
            if (200 <= code && code < 300) {
                ApiResponse<JobApplicationNotesDto> body = response.body();
                if (body != null) {
                    // The mapper unwraps the reply, and the result is cast to
                    // JobApplicationNotesDto.
                    return (JobApplicationNotesDto) resultMapper.invoke(body);
                }
                throw new IllegalStateException("Body is null");
            }
            ApiError.Companion errorDTOCompaniobn = ApiError.Companion;
            Intrinsics.checkNotNullExpressionValue(response, "response");
            ApiError apiErrorFromResponse = errorDTOCompaniobn.fromResponse(response);
            // An error status from the save is thrown here with the ApiError from fromResponse.
            throw new NetworkException(apiErrorFromResponse);
        } catch (Throwable error) {
            if (error instanceof NetworkException) {
                throw (NetworkException) error;
            }
            if (error instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, error);
            }
            ApiError apiErrorFromError = ApiError.Companion.fromError(error);
            throw new NetworkException(apiErrorFromError, error);
        }
    }

    /**
     * Sends the notes through the service's updateNotes method, with the id given explicitly
     * rather than read from the DTO.
     */
    public final JobApplicationNotesDto saveApplicationNotes(String applicationId, JobApplicationNotesDto jobApplicationNotesDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(applicationId, "applicationId");
        Intrinsics.checkNotNullParameter(jobApplicationNotesDTO, "jobApplicationNotesDTO");
        Function1 resultMapper = ApiResultFactory.resultMapper();
        try {
            // applicationId is passed as given and is not compared with any id inside the DTO.
            Response<ApiResponse<JobApplicationNotesDto>> response = this.jobAtPlaceService.updateNotes(applicationId, jobApplicationNotesDTO).execute();
            int code = response.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                return (JobApplicationNotesDto) resultMapper.invoke(Unit.INSTANCE);
            }
            if (200 <= code && code < 300) {
                ApiResponse<JobApplicationNotesDto> body = response.body();
                if (body != null) {
                    // A 2xx reply with a body returns the mapped notes, and a missing body is
                    // raised on the line after.
                    return (JobApplicationNotesDto) resultMapper.invoke(body);
                }
                throw new IllegalStateException("Body is null");
            }
            ApiError.Companion errorDTOCompaniobn = ApiError.Companion;
            Intrinsics.checkNotNullExpressionValue(response, "response");
            ApiError apiErrorFromResponse = errorDTOCompaniobn.fromResponse(response);
            // The response-built error leaves without a cause.
            throw new NetworkException(apiErrorFromResponse);
        } catch (Throwable error) {
            if (error instanceof NetworkException) {
                throw (NetworkException) error;
            }
            if (error instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, error);
            }
            ApiError apiErrorFromError = ApiError.Companion.fromError(error);
            // All remaining failures are wrapped here with their throwable as the cause.
            throw new NetworkException(apiErrorFromError, error);
        }
    }

    /**
     * Deletes notes using only the application id taken from the DTO. The rest of the DTO is not
     * sent.
     */
    public final void deleteApplicationNotes(JobApplicationNotesDto jobApplicationNotesDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(jobApplicationNotesDTO, "jobApplicationNotesDTO");
        Function1 emptyMapper = ApiUnitResultFactory.INSTANCE.resultMapper();
        try {
            JobAtPlaceService jobAtPlaceService = this.jobAtPlaceService;
            String applicationId = jobApplicationNotesDTO.getApplicationId();
            // A null id becomes an empty string, as in saveNotes, so deleteNotes still receives a
            // non-null argument.
            if (applicationId == null) {
                applicationId = "";
            }
            Response<Unit> response = jobAtPlaceService.deleteNotes(applicationId).execute();
            int code = response.code();
            // The body class is Unit, so a 204 returns here after the mapper runs.
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                emptyMapper.invoke(Unit.INSTANCE);
                return;
            }
            if (200 <= code && code < 300) {
                Unit unitBody = response.body();
                if (unitBody != null) {
                    emptyMapper.invoke(unitBody);
                    return;
                }
                // A 2xx other than 204 with a null Unit body is raised here and then wrapped.
                throw new IllegalStateException("Body is null");
            }
            ApiError.Companion errorDTOCompaniobn = ApiError.Companion;
            Intrinsics.checkNotNullExpressionValue(response, "response");
            ApiError apiErrorFromResponse = errorDTOCompaniobn.fromResponse(response);
            // Codes outside 200 to 299 throw this response-built error.
            throw new NetworkException(apiErrorFromResponse);
        } catch (Throwable error) {
            if (error instanceof NetworkException) {
                throw (NetworkException) error;
            }
            if (error instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, error);
            }
            ApiError apiErrorFromError = ApiError.Companion.fromError(error);
            throw new NetworkException(apiErrorFromError, error);
        }
    }

    /**
     * Sends bpId, jobId, limit and page through the service's getJobBranchSelection method and
     * maps the reply to a BusinessPartnerPage.
     */
    public final BusinessPartnerPage getJobApplicantsPage(String bpId, String jobId, QueryParams params) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(jobId, "jobId");
        Intrinsics.checkNotNullParameter(params, "params");
        Function1 resultMapper = ApiResultFactory.resultMapper();
        try {
            JobAtPlaceService jobAtPlaceService = this.jobAtPlaceService;
            int limit = params.getLimit();
            // page is read as a Number. A null page fails the check on the next line inside the
            // try, is wrapped into a NetworkException by the catch, and no request is sent.
            Number page = params.getPage();
            Intrinsics.checkNotNullExpressionValue(page, "params.page");
            // intValue() converts the page to the int the service call takes.
            Response<ApiResponse<BusinessPartnerPage>> response = jobAtPlaceService.getJobBranchSelection(bpId, jobId, limit, page.intValue()).execute();
            int code = response.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                return (BusinessPartnerPage) resultMapper.invoke(Unit.INSTANCE);
            }
            if (200 <= code && code < 300) {
                ApiResponse<BusinessPartnerPage> body = response.body();
                if (body != null) {
                    return (BusinessPartnerPage) resultMapper.invoke(body);
                }
                // A successful reply without a body does not return null. It is raised here
                // instead.
                throw new IllegalStateException("Body is null");
            }
            ApiError.Companion errorDTOCompaniobn = ApiError.Companion;
            Intrinsics.checkNotNullExpressionValue(response, "response");
            ApiError apiErrorFromResponse = errorDTOCompaniobn.fromResponse(response);
            // For example, a 404 for an unknown job leaves as this response-built
            // NetworkException.
            throw new NetworkException(apiErrorFromResponse);
        } catch (Throwable error) {
            if (error instanceof NetworkException) {
                throw (NetworkException) error;
            }
            if (error instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, error);
            }
            ApiError apiErrorFromError = ApiError.Companion.fromError(error);
            throw new NetworkException(apiErrorFromError, error);
        }
    }

    /**
     * Passes four values straight through, applicantId, bpId, limit and page, in that order, with
     * no range check.
     */
    public final ApplicantDetailsDto getApplicant(String applicantId, String bpId, int limit, int page) throws NetworkException {
        Intrinsics.checkNotNullParameter(applicantId, "applicantId");
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Function1 resultMapper = ApiResultFactory.resultMapper();
        try {
            // The service call's parameter order matches this method's, so a change to either
            // order has to be made in both.
            Response<ApiResponse<ApplicantDetailsDto>> response = this.jobAtPlaceService.getApplicant(applicantId, bpId, limit, page).execute();
            int code = response.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                return (ApplicantDetailsDto) resultMapper.invoke(Unit.INSTANCE);
            }
            if (200 <= code && code < 300) {
                ApiResponse<ApplicantDetailsDto> body = response.body();
                if (body != null) {
                    // The mapper's output is cast to ApplicantDetailsDto.
                    return (ApplicantDetailsDto) resultMapper.invoke(body);
                }
                throw new IllegalStateException("Body is null");
            }
            ApiError.Companion errorDTOCompaniobn = ApiError.Companion;
            Intrinsics.checkNotNullExpressionValue(response, "response");
            ApiError apiErrorFromResponse = errorDTOCompaniobn.fromResponse(response);
            throw new NetworkException(apiErrorFromResponse);
        } catch (Throwable error) {
            if (error instanceof NetworkException) {
                throw (NetworkException) error;
            }
            if (error instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, error);
            }
            ApiError apiErrorFromError = ApiError.Companion.fromError(error);
            // Catch-all wrapping with the original throwable as the cause.
            throw new NetworkException(apiErrorFromError, error);
        }
    }

    /**
     * The three request values come from the PlaceJobsQueryParams getters at call time. Nothing is
     * checked or defaulted here beyond params itself.
     */
    public final JobsAtPlaceDTO getPlaceJobs(PlaceJobsQueryParams params) throws NetworkException {
        Intrinsics.checkNotNullParameter(params, "params");
        Function1 resultMapper = ApiResultFactory.resultMapper();
        try {
            // The page value comes from getPageNumber, and the getters run inside the try, so a
            // failing getter is wrapped too.
            Response<ApiResponse<JobsAtPlaceDTO>> response = this.jobAtPlaceService.getPlaceJobs(params.getPlaceId(), params.getLimit(), params.getPageNumber()).execute();
            int code = response.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                return (JobsAtPlaceDTO) resultMapper.invoke(Unit.INSTANCE);
            }
            if (200 <= code && code < 300) {
                ApiResponse<JobsAtPlaceDTO> body = response.body();
                if (body != null) {
                    // A 2xx body is mapped and cast to JobsAtPlaceDTO.
                    return (JobsAtPlaceDTO) resultMapper.invoke(body);
                }
                throw new IllegalStateException("Body is null");
            }
            ApiError.Companion errorDTOCompaniobn = ApiError.Companion;
            Intrinsics.checkNotNullExpressionValue(response, "response");
            ApiError apiErrorFromResponse = errorDTOCompaniobn.fromResponse(response);
            // An error status leaves here unchanged through the catch.
            throw new NetworkException(apiErrorFromResponse);
        } catch (Throwable error) {
            if (error instanceof NetworkException) {
                throw (NetworkException) error;
            }
            if (error instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, error);
            }
            ApiError apiErrorFromError = ApiError.Companion.fromError(error);
            throw new NetworkException(apiErrorFromError, error);
        }
    }

    /**
     * Only the params object is checked. Its individual values are not checked here.
     */
    public final JobsAtPlacesDTO searchJobsAtPlaces(JobsAtPlacesQueryParams jobsAtPlacesQueryParams) throws NetworkException {
        Intrinsics.checkNotNullParameter(jobsAtPlacesQueryParams, "jobsAtPlacesQueryParams");
        Function1 resultMapper = ApiResultFactory.resultMapper();
        try {
            // Six values are read from the params in the order limit, page, getInitialRequest,
            // getDistanceFilterStr, latitude, longitude. The service declaration has to use the
            // same order.
            Response<ApiResponse<JobsAtPlacesDTO>> response = this.jobAtPlaceService.searchJobsAtPlaces(jobsAtPlacesQueryParams.getLimit(), jobsAtPlacesQueryParams.getPage(), jobsAtPlacesQueryParams.getInitialRequest(), jobsAtPlacesQueryParams.getDistanceFilterStr(), jobsAtPlacesQueryParams.getLatitude(), jobsAtPlacesQueryParams.getLongitude()).execute();
            int code = response.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                return (JobsAtPlacesDTO) resultMapper.invoke(Unit.INSTANCE);
            }
            if (200 <= code && code < 300) {
                ApiResponse<JobsAtPlacesDTO> body = response.body();
                if (body != null) {
                    // The mapper's output is cast to JobsAtPlacesDTO.
                    return (JobsAtPlacesDTO) resultMapper.invoke(body);
                }
                throw new IllegalStateException("Body is null");
            }
            ApiError.Companion errorDTOCompaniobn = ApiError.Companion;
            Intrinsics.checkNotNullExpressionValue(response, "response");
            ApiError apiErrorFromResponse = errorDTOCompaniobn.fromResponse(response);
            // Error statuses are thrown as response-built NetworkExceptions.
            throw new NetworkException(apiErrorFromResponse);
        } catch (Throwable error) {
            if (error instanceof NetworkException) {
                throw (NetworkException) error;
            }
            if (error instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, error);
            }
            ApiError apiErrorFromError = ApiError.Companion.fromError(error);
            // Other failures are wrapped with fromError and keep their cause.
            throw new NetworkException(apiErrorFromError, error);
        }
    }

    /**
     * Fetches one JobApplicant for applicationId through the service's getJobApplicantDetails
     * method.
     */
    public final JobApplicant getJobApplicantDetails(String applicationId) throws NetworkException {
        Intrinsics.checkNotNullParameter(applicationId, "applicationId");
        Function1 resultMapper = ApiResultFactory.resultMapper();
        try {
            // A single path value is sent, with no paging.
            Response<ApiResponse<JobApplicant>> response = this.jobAtPlaceService.getJobApplicantDetails(applicationId).execute();
            int code = response.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                return (JobApplicant) resultMapper.invoke(Unit.INSTANCE);
            }
            if (200 <= code && code < 300) {
                ApiResponse<JobApplicant> body = response.body();
                if (body != null) {
                    // The mapper unwraps the reply, and the result is cast to JobApplicant.
                    return (JobApplicant) resultMapper.invoke(body);
                }
                throw new IllegalStateException("Body is null");
            }
            ApiError.Companion errorDTOCompaniobn = ApiError.Companion;
            Intrinsics.checkNotNullExpressionValue(response, "response");
            ApiError apiErrorFromResponse = errorDTOCompaniobn.fromResponse(response);
            // For example, a 401 reply ends here.
            throw new NetworkException(apiErrorFromResponse);
        } catch (Throwable error) {
            if (error instanceof NetworkException) {
                throw (NetworkException) error;
            }
            if (error instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, error);
            }
            ApiError apiErrorFromError = ApiError.Companion.fromError(error);
            throw new NetworkException(apiErrorFromError, error);
        }
    }

    /**
     * Same flow as getJobApplicantsPage, including the page null check inside the try, but calls
     * the service's getJobApplicantsPageAlt method.
     */
    public final BusinessPartnerPage getJobApplicantsPageAlt(String bpId, String jobId, QueryParams params) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(jobId, "jobId");
        Intrinsics.checkNotNullParameter(params, "params");
        Function1 resultMapper = ApiResultFactory.resultMapper();
        try {
            JobAtPlaceService jobAtPlaceService = this.jobAtPlaceService;
            int limit = params.getLimit();
            Number page = params.getPage();
            // A null page fails this check and is wrapped by the catch before any request is made.
            Intrinsics.checkNotNullExpressionValue(page, "params.page");
            // The page is converted with intValue() and passed after limit.
            Response<ApiResponse<BusinessPartnerPage>> response = jobAtPlaceService.getJobApplicantsPageAlt(bpId, jobId, limit, page.intValue()).execute();
            int code = response.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                return (BusinessPartnerPage) resultMapper.invoke(Unit.INSTANCE);
            }
            if (200 <= code && code < 300) {
                ApiResponse<BusinessPartnerPage> body = response.body();
                if (body != null) {
                    return (BusinessPartnerPage) resultMapper.invoke(body);
                }
                throw new IllegalStateException("Body is null");
            }
            ApiError.Companion errorDTOCompaniobn = ApiError.Companion;
            Intrinsics.checkNotNullExpressionValue(response, "response");
            ApiError apiErrorFromResponse = errorDTOCompaniobn.fromResponse(response);
            // Codes outside the success range produce this response-built error.
            throw new NetworkException(apiErrorFromResponse);
        } catch (Throwable error) {
            if (error instanceof NetworkException) {
                throw (NetworkException) error;
            }
            if (error instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, error);
            }
            ApiError apiErrorFromError = ApiError.Companion.fromError(error);
            throw new NetworkException(apiErrorFromError, error);
        }
    }

    /**
     * Same shape as getJobApplicantDetails but calls the service's getJobApplicant method. Both
     * return JobApplicant.
     */
    public final JobApplicant getJobApplicant(String applicationId) throws NetworkException {
        Intrinsics.checkNotNullParameter(applicationId, "applicationId");
        Function1 resultMapper = ApiResultFactory.resultMapper();
        try {
            Response<ApiResponse<JobApplicant>> response = this.jobAtPlaceService.getJobApplicant(applicationId).execute();
            int code = response.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                return (JobApplicant) resultMapper.invoke(Unit.INSTANCE);
            }
            if (200 <= code && code < 300) {
                ApiResponse<JobApplicant> body = response.body();
                if (body != null) {
                    // A present body is mapped and cast, and an absent one raises on the next
                    // line.
                    return (JobApplicant) resultMapper.invoke(body);
                }
                throw new IllegalStateException("Body is null");
            }
            ApiError.Companion errorDTOCompaniobn = ApiError.Companion;
            Intrinsics.checkNotNullExpressionValue(response, "response");
            ApiError apiErrorFromResponse = errorDTOCompaniobn.fromResponse(response);
            // Thrown without a cause and rethrown unchanged by the catch.
            throw new NetworkException(apiErrorFromResponse);
        } catch (Throwable error) {
            if (error instanceof NetworkException) {
                throw (NetworkException) error;
            }
            if (error instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, error);
            }
            ApiError apiErrorFromError = ApiError.Companion.fromError(error);
            throw new NetworkException(apiErrorFromError, error);
        }
    }

    /**
     * Returns the Person for applicationId, with the mapper's output cast to Person.
     */
    public final Person getApplicationUser(String applicationId) throws NetworkException {
        Intrinsics.checkNotNullParameter(applicationId, "applicationId");
        Function1 resultMapper = ApiResultFactory.resultMapper();
        try {
            Response<ApiResponse<Person>> response = this.jobAtPlaceService.getApplicationUser(applicationId).execute();
            int code = response.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                return (Person) resultMapper.invoke(Unit.INSTANCE);
            }
            if (200 <= code && code < 300) {
                ApiResponse<Person> body = response.body();
                if (body != null) {
                    // The unwrapped Person from the mapper is returned directly.
                    return (Person) resultMapper.invoke(body);
                }
                throw new IllegalStateException("Body is null");
            }
            ApiError.Companion errorDTOCompaniobn = ApiError.Companion;
            Intrinsics.checkNotNullExpressionValue(response, "response");
            ApiError apiErrorFromResponse = errorDTOCompaniobn.fromResponse(response);
            // Error statuses leave here with the ApiError read from the response.
            throw new NetworkException(apiErrorFromResponse);
        } catch (Throwable error) {
            if (error instanceof NetworkException) {
                throw (NetworkException) error;
            }
            if (error instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, error);
            }
            ApiError apiErrorFromError = ApiError.Companion.fromError(error);
            // Catch-all wrapping, as in the other methods.
            throw new NetworkException(apiErrorFromError, error);
        }
    }

    /**
     * Sends the SelectOperationsDto for bpId and jobId and returns nothing. All three arguments
     * are checked before the try.
     */
    public final void updateSelection(String bpId, String jobId, SelectOperationsDto selectionDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(jobId, "jobId");
        Intrinsics.checkNotNullParameter(selectionDTO, "selectionDTO");
        Function1 emptyMapper = ApiUnitResultFactory.INSTANCE.resultMapper();
        try {
            // The selection object goes unchanged as the third argument, after the two ids.
            Response<Unit> response = this.jobAtPlaceService.updateSelection(bpId, jobId, selectionDTO).execute();
            int code = response.code();
            // The body class is Unit, so a 204 returns at once after the mapper runs.
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                emptyMapper.invoke(Unit.INSTANCE);
                return;
            }
            if (200 <= code && code < 300) {
                Unit unitBody = response.body();
                if (unitBody != null) {
                    emptyMapper.invoke(unitBody);
                    return;
                }
                // A 200 with a null Unit body is raised here and wrapped by the catch.
                throw new IllegalStateException("Body is null");
            }
            ApiError.Companion errorDTOCompaniobn = ApiError.Companion;
            Intrinsics.checkNotNullExpressionValue(response, "response");
            ApiError apiErrorFromResponse = errorDTOCompaniobn.fromResponse(response);
            // Codes outside 200 to 299 throw this error built from the response.
            throw new NetworkException(apiErrorFromResponse);
        } catch (Throwable error) {
            if (error instanceof NetworkException) {
                throw (NetworkException) error;
            }
            if (error instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, error);
            }
            ApiError apiErrorFromError = ApiError.Companion.fromError(error);
            throw new NetworkException(apiErrorFromError, error);
        }
    }

    /**
     * Takes no arguments, so nothing is checked before the try. The service returns UserJobsDto
     * directly, not wrapped in ApiResponse, and the mapper comes from ApiUnitResultFactory.
     */
    public final UserJobsDto getUserJobs() throws NetworkException {
        Function1 emptyMapper = ApiUnitResultFactory.INSTANCE.resultMapper();
        try {
            Response<UserJobsDto> response = this.jobAtPlaceService.getUserJobs().execute();
            int code = response.code();
            // UserJobsDto is compared with Unit. The classes differ, so a 204 goes on to the range
            // check and must carry a body.
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(UserJobsDto.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                return (UserJobsDto) emptyMapper.invoke(Unit.INSTANCE);
            }
            if (200 <= code && code < 300) {
                UserJobsDto body = response.body();
                if (body != null) {
                    // The raw UserJobsDto goes to the mapper, and its output is cast back to
                    // UserJobsDto.
                    return (UserJobsDto) emptyMapper.invoke(body);
                }
                throw new IllegalStateException("Body is null");
            }
            ApiError.Companion errorDTOCompaniobn = ApiError.Companion;
            Intrinsics.checkNotNullExpressionValue(response, "response");
            ApiError apiErrorFromResponse = errorDTOCompaniobn.fromResponse(response);
            // Error statuses are thrown with the ApiError from fromResponse.
            throw new NetworkException(apiErrorFromResponse);
        } catch (Throwable error) {
            if (error instanceof NetworkException) {
                throw (NetworkException) error;
            }
            if (error instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, error);
            }
            ApiError apiErrorFromError = ApiError.Companion.fromError(error);
            // Remaining failures are wrapped with fromError and keep their cause.
            throw new NetworkException(apiErrorFromError, error);
        }
    }

    /**
     * Returns the JobDetailsDTO for branchId and jobId through the service's getBranchJobDetails
     * method. It takes the same arguments and returns the same type as getBranchJobs but calls a
     * different service method.
     */
    public final JobDetailsDTO getBranchJobDetails(String branchId, String jobId) throws NetworkException {
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Intrinsics.checkNotNullParameter(jobId, "jobId");
        Function1 resultMapper = ApiResultFactory.resultMapper();
        try {
            // branchId and jobId are passed in the same order as in getBranchJobs.
            Response<ApiResponse<JobDetailsDTO>> response = this.jobAtPlaceService.getBranchJobDetails(branchId, jobId).execute();
            int code = response.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                return (JobDetailsDTO) resultMapper.invoke(Unit.INSTANCE);
            }
            if (200 <= code && code < 300) {
                ApiResponse<JobDetailsDTO> body = response.body();
                if (body != null) {
                    // The mapper output is cast to JobDetailsDTO, and a 2xx without a body raises
                    // on the next line.
                    return (JobDetailsDTO) resultMapper.invoke(body);
                }
                throw new IllegalStateException("Body is null");
            }
            ApiError.Companion errorDTOCompaniobn = ApiError.Companion;
            Intrinsics.checkNotNullExpressionValue(response, "response");
            ApiError apiErrorFromResponse = errorDTOCompaniobn.fromResponse(response);
            // For example, a 404 leaves here as a NetworkException with no cause.
            throw new NetworkException(apiErrorFromResponse);
        } catch (Throwable error) {
            if (error instanceof NetworkException) {
                throw (NetworkException) error;
            }
            if (error instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, error);
            }
            ApiError apiErrorFromError = ApiError.Companion.fromError(error);
            // Other throwables are wrapped here with the original throwable kept as the cause.
            throw new NetworkException(apiErrorFromError, error);
        }
    }
}
