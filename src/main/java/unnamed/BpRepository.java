/*
 * Wraps the business-profile, sales-profile and picture Retrofit services behind one repository
 * for profile, branch, promotion, tax, payment, subscription and analytics requests. Requests come
 * in two styles. Static helpers take an ObservableEmitter, build multipart parts from local
 * content paths, enqueue the call, and emit one LegacyLineDetails holding EventCodeResult's
 * primary or secondary value, or pass a transport failure to onError; thin instance methods wrap
 * them in Observable.create. The other instance methods block on execute(), accept codes 200 to
 * 299, pass the body through a mapper from ApiResultFactory, ApiUnitResultFactory or
 * CallbackProvider, and turn failures inside the request block into NetworkException, giving an
 * unresolved host code 897.
 */
package unnamed;

import android.net.Uri;
import com.garvenex.v2.dtos.NetworkException;
import com.google.gson.Gson;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no mutable state beyond the three services, so one instance can serve many requests.
 * parseResponse, used by the static helpers to build an ApiError from a failed response, is not
 * declared here, so it comes from BaseRepository or a parent of it. The static helpers reach the
 * services through their repo argument rather than through this.
 */
public final class BpRepository extends BaseRepository {

    /**
     * The default service: every request here uses it except those routed to planApi or
     * fileService.
     */
    public final BusinessProfileApi api;
    /**
     * Used instead of api when a BpCreationDto has isBpFromSalesProf set, when a request DTO
     * reports isSalesProfile, when uploadSupportingDocs gets isUpdate true, and by
     * enableProfitSharing and submitProfitSharing.
     */
    public final SalesProfileService planApi;
    /**
     * Only uploadPlacePictures sends through this service.
     */
    public final PictureApi fileService;

    /**
     * Stores the three services as given. Nothing is checked here, so a null service is only
     * noticed when a method that uses it is called.
     */
    public BpRepository(BusinessProfileApi bpService, SalesProfileService spService, PictureApi fileService) {
        this.api = bpService;
        this.planApi = spService;
        this.fileService = fileService;
    }

    /**
     * Uploads one multipart part per content item, tagged file0, file1 and so on in list order,
     * with a form body reading pictures, to fileService for placeId. For example, two items become
     * parts tagged file0 and file1. A 201 emits the primary code and the same list in segments;
     * any other status emits the secondary code and the parsed error message. A transport failure
     * goes to onError instead.
     */
    public static final void uploadPlacePictures(final List<? extends ContentItem> contentDTOS, final BpRepository repo, final String placeId, final EventCodeResult codeResult, final ObservableEmitter<LegacyLineDetails> emitter) {
        UploadBodyPartMapper imageProcessor = UploadBodyPartMapper.INSTANCE;

        // The capacity is the list's size when it is a Collection and 10 otherwise; it only sizes
        // the ArrayList and does not limit how many items are added.
        List<UploadBodyPartMapper.UploadingImage> uploadingImages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(contentDTOS, 10));
        Iterator iterator = contentDTOS.iterator();
        // index runs from 0 and drives the tag suffix, so reordering the input list changes which
        // item is file0.
        int index = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = index + 1;
            // index can only be negative after int overflow. Throwing at that point stops the loop
            // before a tag is built from a wrapped negative number.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ContentItem content = (ContentItem) item;
            String localPath = content.getLocalPath();
            // The local path is parsed as it is. Nothing here checks that a file exists at that
            // path.
            Uri uri = Uri.parse(localPath);
            String tag = "file" + index;
            // Only the exact content type img marks a part as an image. Any other value, null
            // included, gives false, because areEqual compares nulls without throwing.
            boolean isImage = Intrinsics.areEqual(content.getContentType(), "img");
            // Every call site in this class passes the same trailing constructor arguments; only
            // the uri, the tag and the image flag differ.
            uploadingImages.add(new UploadBodyPartMapper.UploadingImage(uri, tag, isImage, null, 0, 0, null, 120, null));
            index = nextIndex;
        }
        // The whole list is converted in one call. Each part keeps the tag that was set on its
        // UploadingImage above.
        List<MultipartBody.Part> multiPartFiles = imageProcessor.toBodyParts(uploadingImages);
        MediaType mediaName = MultipartBody.FORM;
        // A plain form field with the text pictures is sent beside the files; the service method
        // receives it before the parts.
        RequestBody requestBody = RequestBody.Companion.create("pictures", mediaName);
        // The call is only enqueued, so this method returns before any response arrives and the
        // emitter is completed later from the callback.
        Call<PictureUploadResponse> apiCall = repo.fileService.uploadPlacePictures(placeId, requestBody, multiPartFiles);
        apiCall.enqueue(new Callback<PictureUploadResponse>() {
            @Override
            public void onResponse(Call<PictureUploadResponse> call, Response<PictureUploadResponse> response) {
                LegacyLineDetails lineDetails = new LegacyLineDetails();
                // Only 201 counts as success. Any other code, 200 included, takes the error branch
                // and is reported with the secondary value.
                if (response.code() == 201) {
                    lineDetails.setCode(codeResult.getPrimaryValue());
                    // The list the caller passed in is stored as segments unchanged; the upload
                    // response body is not read.
                    lineDetails.setSegments((List<ContentItem>) contentDTOS);
                } else {
                    lineDetails.setCode(codeResult.getSecondaryValue());
                    // parseResponse builds the ApiError from the status code and the raw error
                    // body. checkNotNull throws if it returns null, and in that case nothing is
                    // emitted and the stream never completes.
                    ApiError error = repo.parseResponse(response.code(), response.errorBody());
                    Intrinsics.checkNotNull(error);
                    lineDetails.setMessage(error.getMessage());
                }
                // onNext is followed at once by onComplete, so on this path a subscriber sees one
                // item and then completion.
                emitter.onNext(lineDetails);
                emitter.onComplete();
            }

            @Override
            public void onFailure(Call<PictureUploadResponse> call, Throwable t) {
                // A transport failure never produces a LegacyLineDetails; the throwable ends the
                // stream as an error.
                emitter.onError(t);
            }
        });
    }

    /**
     * Creates or updates a business profile as one multipart request. Supporting documents are
     * attached only when every one has a non-empty local path, the logo is attached when it has a
     * path, and the whole DTO goes as JSON from toRequestBody. isUpdate and isBpFromSalesProf pick
     * one of four endpoints. On 201 the returned profile is emitted in the timetable field with
     * the primary code; otherwise the secondary code and error message are emitted.
     */
    public static final void createBusinessProfile(final BpCreationDto bpCreationDTO, final BpRepository repo, boolean isUpdate, final EventCodeResult codeResult, final ObservableEmitter<LegacyLineDetails> emitter) {
        UploadBodyPartMapper imageProcessor = UploadBodyPartMapper.INSTANCE;
        List<ContentDTO> supportingDocs = bpCreationDTO.getSupportingDocs();

        List<UploadBodyPartMapper.UploadingImage> uploadingImages;
        // A null document list leaves uploadingImages null; the mapping call below turns that into
        // an empty list, so no document parts are sent.
        if (supportingDocs == null) {
            uploadingImages = null;
        } else {
            // Supporting docs are only sent when every one of them has a local path
            boolean flag = true;
            for (ContentDTO contentItem : supportingDocs) {
                // A single null or empty path drops all supporting documents, not just that one.
                // For example, the paths a, an empty string and c send no documents at all.
                if (contentItem.getLocalPath() == null || contentItem.getLocalPath().length() == 0) {
                    flag = false;
                    break;
                }
            }

            if (flag) {
                // Capacity comes from the document list's size, as in uploadPlacePictures.
                uploadingImages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(supportingDocs, 10));
                int index = 0;
                for (Object item : supportingDocs) {
                    int nextIndex = index + 1;
                    // index is only negative after int overflow; the throw stops the loop before a
                    // negative suffix is used.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    ContentDTO contentItem = (ContentDTO) item;
                    String path = contentItem.getLocalPath();
                    Uri uri = Uri.parse(path);
                    // Documents are tagged suppdoc0, suppdoc1 and so on in list order, the same
                    // scheme uploadSupportingDocs uses.
                    String tag = "suppdoc" + index;
                    boolean isImage = Intrinsics.areEqual(contentItem.getContentType(), "img");
                    uploadingImages.add(new UploadBodyPartMapper.UploadingImage(uri, tag, isImage, null, 0, 0, null, 120, null));
                    index = nextIndex;
                }
            } else {
                // Same outcome as a null list: an empty list, so no document parts.
                uploadingImages = new ArrayList<>();
            }
        }

        // toMutableList gives a list the logo part can be appended to; the mapper receives an
        // empty list rather than null when there are no documents.
        List<MultipartBody.Part> multipartFiles = CollectionsKt.toMutableList(imageProcessor.toBodyParts(
                uploadingImages == null ? CollectionsKt.<UploadBodyPartMapper.UploadingImage>emptyList() : uploadingImages));

        ContentItem contentItem1 = bpCreationDTO.getLogo();
        // The logo is skipped only when the logo or its path is null. It is always tagged logo and
        // appended after any documents.
        if (null != contentItem1 && contentItem1.getLocalPath() != null) {
            String localPath = contentItem1.getLocalPath();
            Uri uri = Uri.parse(localPath);
            boolean isImage = Intrinsics.areEqual(contentItem1.getContentType(), "img");
            MultipartBody.Part temp2 = imageProcessor.toBodyPart(new UploadBodyPartMapper.UploadingImage(uri, "logo", isImage, null, 0, 0, null, 120, null));
            multipartFiles.add(temp2);
        }

        // The DTO is turned into JSON here, before the call is built, so changes made to it after
        // this line are not sent.
        RequestBody requestBody = repo.toRequestBody(bpCreationDTO);
        Call<EntityWrapper> apiCall;
        // isUpdate chooses update over create, then isBpFromSalesProf chooses planApi over api.
        // Both update calls also pass the DTO id; the create calls do not. For example, isUpdate
        // true with isBpFromSalesProf false calls api.updateBusinessProfile.
        if (isUpdate) {
            if (bpCreationDTO.isBpFromSalesProf()) {
                apiCall = repo.planApi.updateBp(requestBody, multipartFiles, bpCreationDTO.getId());
            } else {
                apiCall = repo.api.updateBusinessProfile(requestBody, multipartFiles, bpCreationDTO.getId());
            }
        } else {
            if (bpCreationDTO.isBpFromSalesProf()) {
                apiCall = repo.planApi.createBp(requestBody, multipartFiles);
            } else {
                apiCall = repo.api.createBusinessProfile(requestBody, multipartFiles);
            }
        }
        apiCall.enqueue(new Callback<EntityWrapper>() {
            @Override
            public void onResponse(Call<EntityWrapper> call, Response<EntityWrapper> apiResponse) {
                LegacyLineDetails apiDTO = new LegacyLineDetails();
                // Success here means exactly 201, for updates as well as creates.
                if (apiResponse.code() == 201) {
                    EntityWrapper entity = apiResponse.body();
                    BusinessProfile entityEntity = entity == null ? null : entity.getBPDTO();
                    // A missing body or missing profile is replaced by a new empty
                    // BusinessProfile, so a successful response always emits a profile object.
                    BusinessProfile businessProfile = entityEntity != null ? entityEntity : new BusinessProfile();
                    // A non-empty DTO id overwrites the id in the returned profile; with an empty
                    // id the server's id is kept. getId must not return null here, or length
                    // throws inside the callback and nothing is emitted.
                    if (bpCreationDTO.getId().length() > 0) {
                        businessProfile.setId(bpCreationDTO.getId());
                    }
                    // The profile travels in the timetable field of LegacyLineDetails.
                    apiDTO.setTimetable(businessProfile);
                    apiDTO.setCode(codeResult.getPrimaryValue());
                } else {
                    apiDTO.setCode(codeResult.getSecondaryValue());
                    // parseResponse turns the status code and error body into an ApiError;
                    // checkNotNull throws if it returns null, and then the emitter is never
                    // called.
                    ApiError apiError = repo.parseResponse(apiResponse.code(), apiResponse.errorBody());
                    Intrinsics.checkNotNull(apiError);
                    apiDTO.setMessage(apiError.getMessage());
                }
                emitter.onNext(apiDTO);
                emitter.onComplete();
            }

            @Override
            public void onFailure(Call<EntityWrapper> call, Throwable t) {
                // Transport failures end the stream with the throwable and no LegacyLineDetails.
                emitter.onError(t);
            }
        });
    }

    /**
     * Sends the DTO to createTemporalBranch and hands the call to bindEmitter, which enqueues it
     * with a CreateBranchCallback; that callback decides what reaches the emitter.
     */
    public static final void associateBranch(BpRepository repo, AssociateBranchDto associateBranchDTO, EventCodeResult codeResult, ObservableEmitter<LegacyLineDetails> emitter) {
        Call<BranchResponse> apiCall = repo.api.createTemporalBranch(associateBranchDTO);
        repo.bindEmitter(codeResult, emitter, apiCall);
    }

    /**
     * Requests one page of cards for bpId with the page and limit from queryParams. On 200 the
     * cards go into the stops field with the primary code; any other status sends the secondary
     * code and the parsed message.
     */
    public static final void fetchBpCards(final BpRepository repo, String bpId, QueryParams queryParams, final EventCodeResult codeResult, final ObservableEmitter<LegacyLineDetails> emitter) {
        Call<ApiResponse<CardsEntity>> apiCall = repo.api.getStripeCards(bpId, queryParams.getPage(), queryParams.getLimit());
        apiCall.enqueue(new Callback<ApiResponse<CardsEntity>>() {
            @Override
            public void onResponse(Call<ApiResponse<CardsEntity>> call, Response<ApiResponse<CardsEntity>> response) {
                LegacyLineDetails lineDetails = new LegacyLineDetails();
                // This endpoint treats 200 as success, unlike the uploads in this class, which
                // need 201.
                if (response.code() == 200) {
                    ApiResponse<CardsEntity> genericResponse = response.body();
                    List<PaymentCard> cards = null;
                    // Body, entity and card list are each checked, so any of them missing gives
                    // null cards rather than an exception.
                    if (genericResponse != null) {
                        CardsEntity entity = genericResponse.getEntity();
                        if (entity != null) {
                            cards = entity.getCards();
                        }
                    }
                    // cards can be null here while the primary code is still set, so a subscriber
                    // can receive success with null stops.
                    lineDetails.setStops(cards);
                    lineDetails.setCode(codeResult.getPrimaryValue());
                } else {
                    lineDetails.setCode(codeResult.getSecondaryValue());
                    // checkNotNull throws if parseResponse returns null, and then nothing is
                    // emitted.
                    ApiError error = repo.parseResponse(response.code(), response.errorBody());
                    Intrinsics.checkNotNull(error);
                    lineDetails.setMessage(error.getMessage());
                }
                emitter.onNext(lineDetails);
                emitter.onComplete();
            }

            @Override
            public void onFailure(Call<ApiResponse<CardsEntity>> call, Throwable t) {
                emitter.onError(t);
            }
        });
    }

    /**
     * Loads the advanced options for branchId. On 200 the entity, cast to TabOptions, goes into
     * the info field with the primary code; other statuses send the secondary code and the parsed
     * message.
     */
    public static final void fetchBranch(final BpRepository repo, String branchId, final EventCodeResult codeResult, final ObservableEmitter<LegacyLineDetails> emitter) {
        Call<ApiResponse<TabOptions>> apiCall = repo.api.getAdvancedOptions(branchId);

        apiCall.enqueue(new Callback<ApiResponse<TabOptions>>() {
            @Override
            public void onResponse(Call<ApiResponse<TabOptions>> call, Response<ApiResponse<TabOptions>> response) {
                LegacyLineDetails lineDetails = new LegacyLineDetails();
                if (response.code() == 200) {
                    ApiResponse genericResponse = response.body();

                    // A null body gives null info with the primary code still set. The entity is
                    // cast to TabOptions without a type check.
                    lineDetails.setInfo(genericResponse != null ? (TabOptions) genericResponse.getEntity() : null);
                    lineDetails.setCode(codeResult.getPrimaryValue());
                } else {
                    lineDetails.setCode(codeResult.getSecondaryValue());
                    // parseResponse builds the ApiError from the code and error body; a null
                    // result makes checkNotNull throw before anything is emitted.
                    ApiError error = repo.parseResponse(response.code(), response.errorBody());
                    Intrinsics.checkNotNull(error);
                    lineDetails.setMessage(error.getMessage());
                }
                emitter.onNext(lineDetails);
                emitter.onComplete();
            }

            @Override
            public void onFailure(Call<ApiResponse<TabOptions>> call, Throwable t) {
                emitter.onError(t);
            }
        });
    }

    /**
     * Sends the DTO to updateBranch. The outcome is delivered through bindEmitter and
     * CreateBranchCallback, as in associateBranch.
     */
    public static final void disassociateBranch(BpRepository repo, AssociateBranchDto associateBranchDTO, EventCodeResult codeResult, ObservableEmitter<LegacyLineDetails> emitter) {
        Call<BranchResponse> apiCall = repo.api.updateBranch(associateBranchDTO);
        repo.bindEmitter(codeResult, emitter, apiCall);
    }

    /**
     * Sends the DTO to updateTemporalBranch. The raw Call is passed where bindEmitter expects a
     * Call<BranchResponse>, which compiles as an unchecked conversion.
     */
    public static final void associateBranchWithPlace(BpRepository repo, AssociateBranchDto associateBranchDTO, EventCodeResult codeResult, ObservableEmitter<LegacyLineDetails> emitter) {
        Call call = repo.api.updateTemporalBranch(associateBranchDTO);
        repo.bindEmitter(codeResult, emitter, call);
    }

    /**
     * Uploads one file tagged file together with the promotion serialised to JSON, to
     * api.createCustomPromotion for the DTO's bpId. The content DTO is dereferenced with no null
     * check, so it must be present. On 201 the created promotion is emitted in the rules field;
     * otherwise the secondary code, the message and the whole ApiError are emitted.
     */
    public static final void createBpPromotion(BpPromoData creationDTO, final BpRepository repo, final EventCodeResult codeResult, final ObservableEmitter<LegacyLineDetails> emitter) {
        UploadBodyPartMapper imageProcessor = UploadBodyPartMapper.INSTANCE;
        String path = creationDTO.getContentDTO().getLocalPath();
        Uri uri = Uri.parse(path);
        // Only the exact content type img marks the part as an image.
        boolean isImage = Intrinsics.areEqual(creationDTO.getContentDTO().getContentType(), "img");
        // Only one file is sent, so the tag is the fixed word file rather than an indexed one.
        MultipartBody.Part filePart = imageProcessor.toBodyPart(new UploadBodyPartMapper.UploadingImage(uri, "file", isImage, null, 0, 0, null, 120, null));
        // The Gson from Gson2 serialises the promotion here; updateBpPromotion builds a plain new
        // Gson instead.
        Gson2 gson = new Gson2();
        Gson gsonInstance = gson.getGson();
        String json = gsonInstance.toJson(creationDTO.getBPPromoRemoteDTO());
        // The JSON is labelled with the multipart form media type, not application/json as in
        // toRequestBody.
        RequestBody requestBody = RequestBody.Companion.create(json, MultipartBody.FORM);
        Call<ApiResponse<BPPromoRemoteDTO>> apiCall = repo.api.createCustomPromotion(creationDTO.getBPId(), requestBody, filePart);
        apiCall.enqueue(new Callback<ApiResponse<BPPromoRemoteDTO>>() {
            @Override
            public void onResponse(Call<ApiResponse<BPPromoRemoteDTO>> call, Response<ApiResponse<BPPromoRemoteDTO>> response) {
                LegacyLineDetails apiDTO = new LegacyLineDetails();
                // Only 201 counts as a created promotion.
                if (response.code() == 201) {
                    ApiResponse genericResponse = response.body();

                    // A null body gives null rules with the primary code. The entity is cast to
                    // BPPromoRemoteDTO without a check.
                    apiDTO.setRules(genericResponse != null ? (BPPromoRemoteDTO) genericResponse.getEntity() : null);
                    apiDTO.setCode(codeResult.getPrimaryValue());
                } else {
                    apiDTO.setCode(codeResult.getSecondaryValue());
                    ApiError error = repo.parseResponse(response.code(), response.errorBody());
                    Intrinsics.checkNotNull(error);
                    apiDTO.setMessage(error.getMessage());
                    // The full ApiError is kept in bodyResponse as well as its message, so a
                    // subscriber can read more than the text.
                    apiDTO.setBodyResponse(error);
                }
                emitter.onNext(apiDTO);
                emitter.onComplete();
            }

            @Override
            public void onFailure(Call<ApiResponse<BPPromoRemoteDTO>> call, Throwable t) {
                emitter.onError(t);
            }
        });
    }

    /**
     * Uploads every item as a suppdoc-tagged part with a form body reading suppdoc. isUpdate sends
     * it to planApi, otherwise to api, both with the same id. Unlike createBusinessProfile, items
     * with empty paths are not filtered out. A 201 returns the input list in segments; other
     * statuses send the secondary code and the parsed message.
     */
    public static final void uploadSupportingDocs(final List<? extends ContentItem> contents, boolean isUpdate, final BpRepository repo, final String id, final EventCodeResult codeResult, final ObservableEmitter<LegacyLineDetails> emitter) {
        UploadBodyPartMapper imageProcessor = UploadBodyPartMapper.INSTANCE;
        // Capacity is the list's size for a Collection, else 10; it does not limit the item count.
        List<UploadBodyPartMapper.UploadingImage> uploadingImages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(contents, 10));
        int index = 0;
        final Iterator iterator = contents.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int index2 = index + 1;
            // A negative index only occurs after int overflow; throwing stops tags being built
            // from it.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ContentItem content = (ContentItem) item;
            String localPath = content.getLocalPath();
            Uri uri = Uri.parse(localPath);
            // Tags run suppdoc0, suppdoc1 and so on, so the first item is always suppdoc0.
            String tag = "suppdoc" + index;
            boolean isImage = Intrinsics.areEqual(content.getContentType(), "img");
            uploadingImages.add(new UploadBodyPartMapper.UploadingImage(uri, tag, isImage, null, 0, 0, null, 120, null));
            index = index2;
        }
        List<MultipartBody.Part> multiPartFiles = imageProcessor.toBodyParts(uploadingImages);
        MediaType mediaName = MultipartBody.FORM;
        // The form field text here is suppdoc; the picture uploads send pictures or description
        // instead.
        RequestBody requestBody = RequestBody.Companion.create("suppdoc", mediaName);

        // isUpdate picks which service is called, not a different request shape: both calls take
        // id, the file parts and the form body in that order.
        Call<Unit> apiCall = isUpdate ? repo.planApi.uploadSuppDocs(id, multiPartFiles, requestBody) : repo.api.uploadSuppDocs(id, multiPartFiles, requestBody);
        apiCall.enqueue(new Callback<Unit>() {
            @Override
            public void onResponse(Call<Unit> call, Response<Unit> response) {
                LegacyLineDetails lineDetails = new LegacyLineDetails();
                // Only 201 is success; the input list is then returned as segments.
                if (response.code() == 201) {
                    lineDetails.setCode(codeResult.getPrimaryValue());
                    lineDetails.setSegments((List<ContentItem>) contents);
                } else {
                    lineDetails.setCode(codeResult.getSecondaryValue());
                    // checkNotNull throws if parseResponse returns null, before anything is
                    // emitted.
                    ApiError error = repo.parseResponse(response.code(), response.errorBody());
                    Intrinsics.checkNotNull(error);
                    lineDetails.setMessage(error.getMessage());
                }
                emitter.onNext(lineDetails);
                emitter.onComplete();
            }

            @Override
            public void onFailure(Call<Unit> call, Throwable t) {
                emitter.onError(t);
            }
        });
    }

    /**
     * Updates a promotion for the DTO's bpId. The file part is optional: it is null when the
     * content DTO is missing or its path is null or empty. The emitter is a raw type. A 201 emits
     * only the primary code with no entity; other statuses carry the secondary code, the message
     * and the full ApiError.
     */
    public static final void updateBpPromotion(BpPromoData creationDTO, final BpRepository repo, final EventCodeResult codeResult, final ObservableEmitter emitter) {
        MultipartBody.Part filePart;
        // A missing content DTO skips the file; createBpPromotion has no such check.
        if (creationDTO.getContentDTO() != null) {
            String localPath = creationDTO.getContentDTO().getLocalPath();
            // Null and empty paths are treated alike; for example, an empty string gives no file
            // part.
            boolean pathEmpty = localPath == null || localPath.length() == 0;
            if (!pathEmpty) {
                UploadBodyPartMapper imageProcessor = UploadBodyPartMapper.INSTANCE;
                String path = creationDTO.getContentDTO().getLocalPath();
                Uri uri = Uri.parse(path);
                // Only the exact content type img marks the part as an image.
                boolean isImage = Intrinsics.areEqual(creationDTO.getContentDTO().getContentType(), "img");
                filePart = imageProcessor.toBodyPart(new UploadBodyPartMapper.UploadingImage(uri, "file", isImage, null, 0, 0, null, 120, null));
            } else {
                filePart = null;
            }
        } else {
            filePart = null;
        }

        // A plain Gson serialises the promotion here, not the Gson2 instance that
        // createBpPromotion uses.
        Gson gson = new Gson();
        String json = gson.toJson(creationDTO.getBPPromoRemoteDTO());
        RequestBody requestBody = RequestBody.Companion.create(json, MultipartBody.FORM);
        // filePart may be null and is handed to updatePromotion as it is.
        Call<Unit> apiCall = repo.api.updatePromotion(creationDTO.getBPId(), requestBody, filePart);
        apiCall.enqueue(new Callback<Unit>() {
            @Override
            public void onResponse(Call<Unit> call, Response<Unit> response) {
                LegacyLineDetails apiDTO = new LegacyLineDetails();
                // 201 is the only success code; no entity is read from the body.
                if (response.code() == 201) {
                    apiDTO.setCode(codeResult.getPrimaryValue());
                } else {
                    apiDTO.setCode(codeResult.getSecondaryValue());
                    ApiError apiError = repo.parseResponse(response.code(), response.errorBody());
                    Intrinsics.checkNotNull(apiError);
                    apiDTO.setMessage(apiError.getMessage());
                    // As in createBpPromotion, the whole ApiError is stored alongside its message.
                    apiDTO.setBodyResponse(apiError);
                }
                emitter.onNext(apiDTO);
                emitter.onComplete();
            }

            @Override
            public void onFailure(Call<Unit> call, Throwable t) {
                emitter.onError(t);
            }
        });
    }

    /**
     * Uploads the given items as parts tagged file0, file1 and so on, with a form body reading
     * description, to api.uploadBranchPictures for id. A 201 emits only the primary code; unlike
     * uploadPlacePictures, the item list is not put in segments.
     */
    public static final void updateBpDescription(final List<? extends ContentItem> contentDTOS, final BpRepository repo, final String id, final EventCodeResult codeResult, final ObservableEmitter<LegacyLineDetails> emitter) {
        UploadBodyPartMapper imageProcessor = UploadBodyPartMapper.INSTANCE;
        // Capacity only; a non-Collection input starts at 10.
        List<UploadBodyPartMapper.UploadingImage> uploadingImages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(contentDTOS, 10));
        int index = 0;
        final Iterator iterator = contentDTOS.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int index2 = index + 1;
            // Negative only after int overflow; the throw prevents tags built from a wrapped
            // index.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ContentItem content = (ContentItem) item;
            String localPath = content.getLocalPath();
            Uri uri = Uri.parse(localPath);
            // Same file-prefixed tags as uploadPlacePictures, numbered from file0.
            String tag = "file" + index;
            boolean isImage = Intrinsics.areEqual(content.getContentType(), "img");
            uploadingImages.add(new UploadBodyPartMapper.UploadingImage(uri, tag, isImage, null, 0, 0, null, 120, null));
            index = index2;
        }
        List<MultipartBody.Part> multiParts = imageProcessor.toBodyParts(uploadingImages);
        // The form field text is the word description; the files follow it in the call.
        RequestBody requestBody = RequestBody.Companion.create("description", MultipartBody.FORM);
        Call<PictureUploadResponse> apiCall = repo.api.uploadBranchPictures(id, requestBody, multiParts);
        apiCall.enqueue(new Callback<PictureUploadResponse>() {
            @Override
            public void onResponse(Call<PictureUploadResponse> call, Response<PictureUploadResponse> response) {
                LegacyLineDetails lineDetails = new LegacyLineDetails();
                if (response.code() == 201) {
                    lineDetails.setCode(codeResult.getPrimaryValue());
                } else {
                    // The message is set before the code here; the order has no effect because
                    // both go into the same new object.
                    ApiError error = repo.parseResponse(response.code(), response.errorBody());
                    Intrinsics.checkNotNull(error);
                    lineDetails.setMessage(error.getMessage());
                    lineDetails.setCode(codeResult.getSecondaryValue());
                }
                emitter.onNext(lineDetails);
                emitter.onComplete();
            }

            @Override
            public void onFailure(Call<PictureUploadResponse> call, Throwable t) {
                // A transport failure ends the stream with the throwable.
                emitter.onError(t);
            }
        });
    }

    /**
     * Sends promotionsDTO for bpId to updateGarvenexNoContents and returns the mapped entity as
     * PromoResult. The shape is shared by the synchronous methods below: execute, check the code,
     * require a body, map it, and turn any failure inside the block into NetworkException.
     * updatePromotions2 sends the same request with null checks first.
     */
    public final PromoResult updatePromotions(String bpId, PromoResult promotionsDTO) throws NetworkException {
        try {
            // ApiResultFactory's mapper takes the ApiResponse body and returns the value that is
            // later cast to the method's result type.
            Function1 mapper = ApiResultFactory.Companion.create();
            Object result;
            try {
                // execute blocks the calling thread until the response arrives or fails.
                Response<ApiResponse<PromoResult>> response = api.updateGarvenexNoContents(promotionsDTO, bpId).execute();
                int code = response.code();
                // The first branch runs only if the response type compares equal to Unit; here
                // that is ApiResponse against Unit, so it never matches and every response,
                // 204 included, takes the range check below.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    result = mapper.invoke((ApiResponse) (Object) Unit.INSTANCE);
                } else {
                    // Any code from 200 to 299 inclusive counts as success; for example 204 passes
                    // this check and then fails on a null body, while 300 goes to the error path.
                    if (!(200 <= code && code < 300)) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        throw new NetworkException(error);
                    }
                    // A 2xx response with a body goes on to the mapper; an empty one stops at the
                    // check below.
                    Object body = response.body();
                    if (body == null) {
                        throw new IllegalStateException("Body is null");
                    }
                    result = mapper.invoke(body);
                }
            } catch (Throwable t) {
                // A NetworkException from the code check is rethrown unchanged, so its
                // response-based ApiError is not replaced by a generic one.
                if (t instanceof NetworkException) {
                    throw t;
                }
                // An unresolved host gets a fresh ApiError whose only set field is code 897, and
                // the original exception is kept as the cause.
                if (t instanceof UnknownHostException) {
                    ApiError error = new ApiError();
                    error.setCode(897);
                    throw new NetworkException(error, t);
                }
                // Everything else, including the Body is null state error and mapper failures,
                // becomes an ApiError built by fromError, wrapped with the cause.
                ApiError error = ApiError.Companion.fromError(t);
                throw new NetworkException(error, t);
            }
            // This cast sits outside the inner catch, so a mapper result of the wrong type would
            // surface as ClassCastException through the outer catch, not as NetworkException.
            return (PromoResult) result;
        } catch (Throwable thrown) {
            // The outer catch also receives the NetworkException thrown by the inner catch and
            // rethrows the same object, so callers see it unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * Posts the request to upgradeSupportedMatrixDemand and returns the fields from the response
     * entity. No mapper is used: the envelope is unwrapped here, and null fields become an empty
     * BusinessPartnerForm. fetchMatrixDemandFields does the same against
     * createSupportedMatrixDemand.
     */
    public final BusinessPartnerForm getMatrixDemand(MatrixDemandRequest matrixDemandRequest) throws NetworkException {
        try {
            try {
                Response<ApiResponse<MatrixDemandResponse>> response = api.upgradeSupportedMatrixDemand(matrixDemandRequest).execute();
                int code = response.code();
                BusinessPartnerForm fields;
                // ApiResponse never equals Unit, so this branch does not run; a 204 goes to the
                // range check and then fails on the missing body.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    fields = ((MatrixDemandResponse) ((ApiResponse) (Object) Unit.INSTANCE).getEntity()).getFields();
                    if (fields == null) {
                        fields = new BusinessPartnerForm();
                    }
                } else {
                    // Codes 200 through 299 pass; for example 201 is read as a normal body, while
                    // 400 becomes an ApiError built from the response.
                    if (!(200 <= code && code < 300)) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body == null) {
                        throw new IllegalStateException("Body is null");
                    }
                    // The body is cast to ApiResponse and its entity to MatrixDemandResponse. A
                    // null entity throws NullPointerException, which the catch wraps with
                    // fromError.
                    fields = ((MatrixDemandResponse) ((ApiResponse) body).getEntity()).getFields();
                    if (fields == null) {
                        fields = new BusinessPartnerForm();
                    }
                }
                // The value is returned inside the inner try, so a failure while reading it is
                // still converted to NetworkException.
                return fields;
            } catch (Throwable t) {
                if (t instanceof NetworkException) {
                    throw t;
                }
                if (t instanceof UnknownHostException) {
                    // Unresolved hosts get code 897, the same as every other synchronous method
                    // here.
                    ApiError error = new ApiError();
                    error.setCode(897);
                    throw new NetworkException(error, t);
                }
                ApiError error = ApiError.Companion.fromError(t);
                throw new NetworkException(error, t);
            }
        } catch (Throwable thrown) {
            // The same throwable leaves through rethrow, unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * Observable.create is lazy: nothing is sent until something subscribes, and each subscription
     * builds the parts and enqueues a new upload.
     */
    public final Observable<LegacyLineDetails> uploadPlacePicturesAsync(String placeId, List<? extends ContentItem> contentDTOS, EventCodeResult codeResult) {
        return Observable.create(emitter -> uploadPlacePictures(contentDTOS, this, placeId, codeResult, emitter));
    }

    /**
     * Each subscription calls createBusinessProfile with this repository; isUpdate picks the
     * update endpoints. The other create wrappers below all go through this method.
     */
    public final Observable<LegacyLineDetails> createBusinessProfileAsync(BpCreationDto bpCreationDTO, EventCodeResult codeResult, boolean isUpdate) {
        return Observable.create(emitter -> createBusinessProfile(bpCreationDTO, this, isUpdate, codeResult, emitter));
    }

    /**
     * Fetches the current steps through getCurrentSteps and returns the mapped entity as
     * BpStepsResponse, with the same success and error rules as updatePromotions.
     */
    public final BpStepsResponse fetchBusinessProfile() throws NetworkException {
        try {
            // The mapper unwraps the ApiResponse envelope; its result is cast to BpStepsResponse
            // at the end.
            Function1 mapper = ApiResultFactory.Companion.create();
            Object result;
            try {
                Response<ApiResponse<BpStepsResponse>> response = api.getCurrentSteps().execute();
                int code = response.code();
                // An empty 204 body only counts as a result when the expected type is Unit
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    result = mapper.invoke((ApiResponse) (Object) Unit.INSTANCE);
                } else {
                    // Success is any code from 200 to 299 inclusive. 300 and above, and anything
                    // below 200, are turned into an ApiError built from the response.
                    if (!(200 <= code && code < 300)) {
                        ApiError apiError = ApiError.Companion.fromResponse(response);
                        throw new NetworkException(apiError);
                    }
                    // For a 2xx code the body must be non-null; an empty 200 fails with Body is
                    // null.
                    Object body = response.body();
                    if (body == null) {
                        throw new IllegalStateException("Body is null");
                    }
                    result = mapper.invoke(body);
                }
            } catch (Throwable error) {
                // NetworkException from the range check leaves unchanged.
                if (error instanceof NetworkException) {
                    throw error;
                }
                // An unreachable host is reported with its own error code
                if (error instanceof UnknownHostException) {
                    ApiError apiError = new ApiError();
                    apiError.setCode(897);
                    throw new NetworkException(apiError, error);
                }
                // Any other failure, such as an IOException from execute, becomes an ApiError
                // built by fromError.
                ApiError apiError = ApiError.Companion.fromError(error);
                throw new NetworkException(apiError, error);
            }
            // The cast is outside the inner catch, so a wrong type would pass through as
            // ClassCastException.
            return (BpStepsResponse) result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Loads a branch through getSingleBranch. The body is a BranchResponse with no ApiResponse
     * envelope, so no mapper is used and getBranchDTO is read directly; it may return null, and
     * null is then returned.
     */
    public final BranchDTO fetchBranch(String id) throws NetworkException {
        try {
            BranchDTO branchDTO;
            try {
                Response<BranchResponse> response = api.getSingleBranch(id).execute();
                int code = response.code();
                BranchResponse body;
                // BranchResponse is not Unit, so a 204 reaches the range check and then the Body
                // is null failure.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(BranchResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    body = (BranchResponse) (Object) Unit.INSTANCE;
                } else {
                    // Outside 200 through 299 the response is turned into an ApiError; for example
                    // a 404 throws NetworkException before the body is read.
                    if (!(200 <= code && code < 300)) {
                        ApiError apiError = ApiError.Companion.fromResponse(response);
                        throw new NetworkException(apiError);
                    }
                    Object rawBody = response.body();
                    if (rawBody == null) {
                        throw new IllegalStateException("Body is null");
                    }
                    body = (BranchResponse) rawBody;
                }
                // Reading the DTO happens inside the inner try, so a failure here is still wrapped
                // as NetworkException.
                branchDTO = body.getBranchDTO();
            } catch (Throwable error) {
                if (error instanceof NetworkException) {
                    throw error;
                }
                // An unresolved host gets the fixed code 897 and keeps the original exception as
                // its cause.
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
     * Validates couponId through validateCouponStats and returns the promo from the entity, or a
     * new empty BPPromoRemoteDTO when the promo is null. No NetworkException is declared, yet one
     * can still leave the method, since the outer catch rethrows it as it is.
     */
    public final BPPromoRemoteDTO fetchPromo(String couponId) {
        try {
            try {
                Response<ApiResponse<VerifyCouponResponse>> response = api.validateCouponStats(couponId).execute();
                int code = response.code();
                BPPromoRemoteDTO promo;
                // ApiResponse is not Unit, so a 204 never takes this branch.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    promo = ((VerifyCouponResponse) ((ApiResponse) (Object) Unit.INSTANCE).getEntity()).getPromo();
                    if (promo == null) {
                        promo = new BPPromoRemoteDTO();
                    }
                } else {
                    if (!(200 <= code && code < 300)) {
                        ApiError apiError = ApiError.Companion.fromResponse(response);
                        throw new NetworkException(apiError);
                    }
                    Object body = response.body();
                    if (body == null) {
                        throw new IllegalStateException("Body is null");
                    }
                    // A null entity makes getPromo throw NullPointerException, which the catch
                    // below turns into NetworkException through fromError.
                    promo = ((VerifyCouponResponse) ((ApiResponse) body).getEntity()).getPromo();
                    if (promo == null) {
                        promo = new BPPromoRemoteDTO();
                    }
                }
                return promo;
            } catch (Throwable error) {
                // NetworkException from the range check passes through.
                if (error instanceof NetworkException) {
                    throw error;
                }
                if (error instanceof UnknownHostException) {
                    ApiError apiError = new ApiError();
                    apiError.setCode(897);
                    throw new NetworkException(apiError, error);
                }
                // Other failures are wrapped with an ApiError from fromError and keep the original
                // as the cause.
                ApiError apiError = ApiError.Companion.fromError(error);
                throw new NetworkException(apiError, error);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The request has no meaningful body. Success only means a code between 200 and 299 with a non
     * null body, which ApiUnitResultFactory's mapper then receives.
     */
    public final void addPaymentMethod(String bpId, AddPaymentMethodResponse addBPPaymentMethodResponse) throws NetworkException {
        // confirmStripeSetupIntent receives bpId and the response DTO as given; nothing is
        // returned, so completing without an exception is the only sign of success.
        try {
            // ApiUnitResultFactory supplies the mapper; its result is ignored here.
            Function1 mapper = ApiUnitResultFactory.INSTANCE.resultMapper();
            try {
                Response<Unit> response = api.confirmStripeSetupIntent(bpId, addBPPaymentMethodResponse).execute();
                int code = response.code();
                // Both sides are Unit, so this test holds for every 204: the mapper receives
                // Unit.INSTANCE and no body is read.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    mapper.invoke(Unit.INSTANCE);
                } else {
                    // For any other code, 200 through 299 still need a non-null body; for example
                    // a 200 with no body throws Body is null.
                    if (!(200 <= code && code < 300)) {
                        ApiError apiError = ApiError.Companion.fromResponse(response);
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
                // Unresolved hosts give code 897; every other failure below goes through
                // fromError.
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
     * Pages branches for bpId through getSimpleBranches and returns the mapped
     * BusinessPartnerPage. getPage returns a Number and is narrowed with intValue, so a fractional
     * page such as 2.7 is sent as 2.
     */
    public final BusinessPartnerPage fetchBpPage(String bpId, QueryParams params) throws NetworkException {
        try {
            // The mapper unwraps the envelope; its result is cast to BusinessPartnerPage at the
            // end.
            Function1 mapper = ApiResultFactory.Companion.create();
            Object result;
            try {
                BusinessProfileApi service = api;
                Number page = params.getPage();
                Response<ApiResponse<BusinessPartnerPage>> response = service.getSimpleBranches(bpId, page.intValue(), params.getLimit()).execute();
                int code = response.code();
                // Never true for ApiResponse, so a 204 ends at the Body is null check.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    result = mapper.invoke((ApiResponse) (Object) Unit.INSTANCE);
                } else {
                    // Codes 200 through 299 are accepted; for example 300 goes to
                    // ApiError.fromResponse.
                    if (!(200 <= code && code < 300)) {
                        ApiError apiError = ApiError.Companion.fromResponse(response);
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
            // The cast is outside the inner catch; a wrong type would pass through as
            // ClassCastException.
            return (BusinessPartnerPage) result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Deletes the profile bpId through deleteBusinessProfile and returns nothing. removeItem sends
     * the same call but takes its mapper from CallbackProvider.
     */
    public final void deleteBp(String bpId) throws NetworkException {
        try {
            Function1 mapper = ApiUnitResultFactory.INSTANCE.resultMapper();
            try {
                Response<Unit> response = api.deleteBusinessProfile(bpId).execute();
                int code = response.code();
                // Unit equals Unit, so every 204 counts as success without a body.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    mapper.invoke(Unit.INSTANCE);
                } else {
                    // Other codes must be 200 through 299 and come with a non-null body; for
                    // example a 200 with no body fails as Body is null.
                    if (!(200 <= code && code < 300)) {
                        ApiError apiError = ApiError.Companion.fromResponse(response);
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
                // An unresolved host gets code 897; other failures go through fromError.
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
     * A missing paypal section becomes an empty PayPalDTO with all three fields null, so callers
     * never receive null.
     */
    public final PayPalDTO fetchPayPal(String bpId, PayPalAuthDTO payPalAuthDTO) throws NetworkException {
        // Calls connectPaypal with bpId and the auth DTO. PayPalResponse has no ApiResponse
        // envelope, so getPaypal is read straight from the body and no mapper is used.
        try {
            try {
                Response<PayPalResponse> response = api.connectPaypal(bpId, payPalAuthDTO).execute();
                int code = response.code();
                PayPalDTO paypal;
                // PayPalResponse is not Unit, so a 204 is not taken as success here.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(PayPalResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    paypal = ((PayPalResponse) (Object) Unit.INSTANCE).getPaypal();
                    if (paypal == null) {
                        paypal = new PayPalDTO(null, null, null);
                    }
                } else {
                    // 200 through 299 pass; anything else becomes NetworkException from the
                    // response.
                    if (!(200 <= code && code < 300)) {
                        ApiError apiError = ApiError.Companion.fromResponse(response);
                        throw new NetworkException(apiError);
                    }
                    Object body = response.body();
                    if (body == null) {
                        throw new IllegalStateException("Body is null");
                    }
                    // A 2xx body without a paypal section falls back to the empty DTO below.
                    paypal = ((PayPalResponse) body).getPaypal();
                    if (paypal == null) {
                        paypal = new PayPalDTO(null, null, null);
                    }
                }
                return paypal;
            } catch (Throwable error) {
                if (error instanceof NetworkException) {
                    throw error;
                }
                // Unresolved hosts give code 897, other failures an ApiError from fromError.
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
     * Same flow as fetchBpPage, but against getAllBranches; the page is narrowed with intValue and
     * sent before the limit.
     */
    public final BusinessPartnerPage fetchBpPageAlternate(String bpId, QueryParams params) throws NetworkException {
        try {
            Function1 mapper = ApiResultFactory.Companion.create();
            Object result;
            try {
                BusinessProfileApi service = api;
                Number page = params.getPage();
                Response<ApiResponse<BusinessPartnerPage>> response = service.getAllBranches(bpId, page.intValue(), params.getLimit()).execute();
                int code = response.code();
                // Never true for ApiResponse; a 204 fails at the body check.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    result = mapper.invoke((ApiResponse) (Object) Unit.INSTANCE);
                } else {
                    if (!(200 <= code && code < 300)) {
                        ApiError apiError = ApiError.Companion.fromResponse(response);
                        throw new NetworkException(apiError);
                    }
                    Object body = response.body();
                    if (body == null) {
                        throw new IllegalStateException("Body is null");
                    }
                    // The mapper unwraps the envelope before the final cast.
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
            // The cast is outside the inner catch, so a wrong type passes through as
            // ClassCastException.
            return (BusinessPartnerPage) result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * A create-only shortcut: isUpdate is fixed to false, so planApi.createBp or
     * api.createBusinessProfile is chosen by isBpFromSalesProf. Each subscription sends a new
     * request.
     */
    public final Observable<LegacyLineDetails> createBusinessProfile(BpCreationDto bpCreationDTO, EventCodeResult codeResult) {
        return createBusinessProfileAsync(bpCreationDTO, codeResult, false);
    }

    /**
     * Pages the branches for promoId under bpId through getPromotionActivationBranches, sending
     * the page narrowed with intValue before the limit.
     */
    public final BusinessPartnerPage fetchPromoBpPage(String bpId, String promoId, QueryParams params) throws NetworkException {
        try {
            Function1 mapper = ApiResultFactory.Companion.create();
            Object result;
            try {
                BusinessProfileApi service = api;
                Number page = params.getPage();
                Response<ApiResponse<BusinessPartnerPage>> response = service.getPromotionActivationBranches(bpId, promoId, page.intValue(), params.getLimit()).execute();
                int code = response.code();
                // ApiResponse does not equal Unit, so a 204 ends at Body is null.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    result = mapper.invoke((ApiResponse) (Object) Unit.INSTANCE);
                } else {
                    // Codes 200 through 299 pass; for example 500 becomes an ApiError from the
                    // response.
                    if (!(200 <= code && code < 300)) {
                        ApiError apiError = ApiError.Companion.fromResponse(response);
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
                // An unresolved host gives code 897.
                if (error instanceof UnknownHostException) {
                    ApiError apiError = new ApiError();
                    apiError.setCode(897);
                    throw new NetworkException(apiError, error);
                }
                ApiError apiError = ApiError.Companion.fromError(error);
                throw new NetworkException(apiError, error);
            }
            // The cast happens after the inner catch, so it is not converted to NetworkException.
            return (BusinessPartnerPage) result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Each subscription calls the static associateBranch, posting to createTemporalBranch, and the
     * result arrives through CreateBranchCallback.
     */
    public final Observable<LegacyLineDetails> associateBranch(AssociateBranchDto associateBranchDTO, EventCodeResult codeResult) {
        BpRepository repository = this;
        return Observable.create(emitter -> associateBranch(repository, associateBranchDTO, codeResult, emitter));
    }

    /**
     * Pages the branches for planId through getTaxLineBranches, sending page, limit, planId and
     * selectOperationsDTO in that order.
     */
    public final BusinessPartnerPage fetchSelectedBpPage(String bpId, QueryParams params, String planId, SelectOperationsDto selectOperationsDTO) throws NetworkException {
        try {
            Function1 mapper = ApiResultFactory.Companion.create();
            Object result;
            try {
                BusinessProfileApi service = api;
                Number page = params.getPage();
                Response<ApiResponse<BusinessPartnerPage>> response = service.getTaxLineBranches(bpId, page.intValue(), params.getLimit(), planId, selectOperationsDTO).execute();
                int code = response.code();
                // Never true for ApiResponse; a 204 fails at Body is null.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    result = mapper.invoke((ApiResponse) (Object) Unit.INSTANCE);
                } else {
                    // 200 through 299 is success; anything else is thrown as NetworkException
                    // built from the response.
                    if (!(200 <= code && code < 300)) {
                        ApiError apiError = ApiError.Companion.fromResponse(response);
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
                // Code 897 marks an unresolved host; other failures go through fromError.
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
     * Pages branches for bpId and planId through getPlanBranchSelection. That call receives limit
     * before page, the reverse of fetchBpPage; the page is narrowed with intValue.
     */
    public final BusinessPartnerPage fetchPlanBpPage(String bpId, String planId, QueryParams params) throws NetworkException {
        try {
            Function1 mapper = ApiResultFactory.Companion.create();
            Object result;
            try {
                BusinessProfileApi service = api;
                int limit = params.getLimit();
                Number page = params.getPage();
                Response<ApiResponse<BusinessPartnerPage>> response = service.getPlanBranchSelection(bpId, planId, limit, page.intValue()).execute();
                int code = response.code();
                // Never true for ApiResponse, so a 204 reaches the body check and fails.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    result = mapper.invoke((ApiResponse) (Object) Unit.INSTANCE);
                } else {
                    // Only 200 through 299 continue to the body.
                    if (!(200 <= code && code < 300)) {
                        ApiError apiError = ApiError.Companion.fromResponse(response);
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
                // An unresolved host gives code 897.
                if (error instanceof UnknownHostException) {
                    ApiError apiError = new ApiError();
                    apiError.setCode(897);
                    throw new NetworkException(apiError, error);
                }
                ApiError apiError = ApiError.Companion.fromError(error);
                throw new NetworkException(apiError, error);
            }
            // The mapped value is cast to BusinessPartnerPage outside the inner catch.
            return (BusinessPartnerPage) result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Clears the representative and sub type on the caller's DTO before sending, so the object
     * passed in is changed even if nobody subscribes. Then it creates with isUpdate false.
     */
    public final Observable<LegacyLineDetails> createBusinessProfileSimple(BpCreationDto bpCreationDTO, EventCodeResult codeResult) {
        bpCreationDTO.setRepresentativeDTO(null);
        bpCreationDTO.setSubType(null);
        return createBusinessProfileAsync(bpCreationDTO, codeResult, false);
    }

    /**
     * Same as fetchPromoBpPage, but through getPromotionBranchSelection; page before limit.
     */
    public final BusinessPartnerPage fetchPromoBpPageDirect(String bpId, String promoId, QueryParams params) throws NetworkException {
        try {
            Function1 mapper = ApiResultFactory.Companion.create();
            Object result;
            try {
                BusinessProfileApi service = api;
                Number page = params.getPage();
                Response<ApiResponse<BusinessPartnerPage>> response = service.getPromotionBranchSelection(bpId, promoId, page.intValue(), params.getLimit()).execute();
                int code = response.code();
                // Never true for ApiResponse; a 204 fails at Body is null.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    result = mapper.invoke((ApiResponse) (Object) Unit.INSTANCE);
                } else {
                    // Codes 200 through 299 pass; for example 403 becomes NetworkException from
                    // the response.
                    if (!(200 <= code && code < 300)) {
                        ApiError apiError = ApiError.Companion.fromResponse(response);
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
                // Code 897 for an unresolved host.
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
     * Removes admin userId from bpId through removeBusinessProfileAdmin. CallbackProvider supplies
     * the mapper, whose result is discarded.
     */
    public final void removeBpUser(String bpId, String userId) throws NetworkException {
        try {
            Function1<Object, Unit> mapper = CallbackProvider.getCallback();
            try {
                Response<Unit> response = api.removeBusinessProfileAdmin(bpId, userId).execute();
                int code = response.code();
                // Unit against Unit is always equal, so a 204 completes without reading a body.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    mapper.invoke(Unit.INSTANCE);
                } else {
                    // Other codes need 200 through 299 and a non-null body.
                    if (!(200 <= code && code < 300)) {
                        ApiError apiError = ApiError.Companion.fromResponse(response);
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
                // An unresolved host gives code 897; every other non-network failure goes through
                // fromError.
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
     * Pages branches for bpId through getBranchSelection. The checkNotNullParameter calls sit
     * outside the inner try, so a null argument fails before any request and is rethrown as it is,
     * not as NetworkException.
     */
    public final BusinessPartnerPage fetchBranchPage(String bpId, QueryParams queryParams) throws NetworkException {
        try {
            Intrinsics.checkNotNullParameter(bpId, "bpId");
            Intrinsics.checkNotNullParameter(queryParams, "params");
            Function1 mapper = ApiResultFactory.Companion.create();
            try {
                BusinessProfileApi businessProfileApi = this.api;
                Number page = queryParams.getPage();
                // A null page fails here with the message params.page instead of a bare exception
                // on intValue; this is inside the inner try, so it becomes NetworkException.
                Intrinsics.checkNotNullExpressionValue(page, "params.page");
                Response<ApiResponse<BusinessPartnerPage>> execute = businessProfileApi.getBranchSelection(bpId, page.intValue(), queryParams.getLimit()).execute();
                int code = execute.code();
                // The 204 shortcut fires only when the declared body type is Unit. Here the body
                // type is ApiResponse, so the comparison is always false and a 204 falls
                // through to the 2xx branch. There its empty body throws "Body is null", which the
                // catch below wraps as a NetworkException.
                if (!(code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class)))) {
                    // Any code from 200 through 299 inclusive counts as success. Everything else,
                    // including 300 and above, goes to ApiError.fromResponse.
                    if (200 <= code && code < 300) {
                        Object body = execute.body();
                        if (body != null) {
                            // The mapper unwraps the ApiResponse; its result is cast to
                            // BusinessPartnerPage and returned.
                            return (BusinessPartnerPage) mapper.invoke(body);
                        }
                        throw new IllegalStateException("Body is null".toString());
                    }
                    ApiError.Companion companion = ApiError.Companion;
                    Intrinsics.checkNotNullExpressionValue(execute, "response");
                    throw new NetworkException(companion.fromResponse(execute));
                }
                // Reached only when the 204 test passes, which it does not for ApiResponse.
                return (BusinessPartnerPage) mapper.invoke((ApiResponse) (Object) Unit.INSTANCE);
            } catch (Throwable e) {
                // The handler checks the same three cases as the other methods in a different
                // order, with the same outcome: NetworkException passes, an unresolved host gets
                // code 897, anything else goes through fromError.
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
            throw rethrow(undeclared);
        }
    }

    /**
     * Deletes taxId from bpId through deleteTax and returns nothing. bpId2 refers to the same
     * string as bpId.
     */
    public final void removeTaxId(String bpId, String taxId) {
        try {
            String bpId2 = bpId;
            Intrinsics.checkNotNullParameter(bpId2, "bpId");
            Intrinsics.checkNotNullParameter(taxId, "taxId");
            Function1 mapper = ApiUnitResultFactory.INSTANCE.resultMapper();
            try {
                Response<Unit> execute = this.api.deleteTax(bpId2, taxId).execute();
                int code = execute.code();
                // Unit equals Unit, so every 204 skips to the mapper call after this block.
                if (!(code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class)))) {
                    // Other codes need 200 through 299 and a non-null body; for example a 202 with
                    // a body returns normally.
                    if (200 <= code && code < 300) {
                        Object body = execute.body();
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
                // The 204 path hands Unit.INSTANCE to the mapper and ends normally.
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
            throw rethrow(undeclared);
        }
    }

    /**
     * Pages branches tied to taxId through getTaxBranchSelection. That call receives limit first
     * and the Number from getPage without intValue.
     */
    public final BusinessPartnerPage fetchTaxPage(String bpId, String taxId, QueryParams queryParams) throws NetworkException {
        try {
            Intrinsics.checkNotNullParameter(bpId, "bpId");
            Intrinsics.checkNotNullParameter(taxId, "taxId");
            Intrinsics.checkNotNullParameter(queryParams, "params");
            Function1 mapper = ApiResultFactory.Companion.create();
            try {
                // The null checks above run before this call, outside the inner try.
                Response<ApiResponse<BusinessPartnerPage>> execute = this.api.getTaxBranchSelection(bpId, taxId, queryParams.getLimit(), queryParams.getPage()).execute();
                int code = execute.code();
                // Never true for ApiResponse, so a 204 reaches the body check and fails.
                if (!(code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class)))) {
                    if (200 <= code && code < 300) {
                        Object body = execute.body();
                        if (body != null) {
                            // The mapper unwraps the envelope and the value is cast on return.
                            return (BusinessPartnerPage) mapper.invoke(body);
                        }
                        throw new IllegalStateException("Body is null".toString());
                    }
                    ApiError.Companion companion = ApiError.Companion;
                    Intrinsics.checkNotNullExpressionValue(execute, "response");
                    throw new NetworkException(companion.fromResponse(execute));
                }
                return (BusinessPartnerPage) mapper.invoke((ApiResponse) (Object) Unit.INSTANCE);
            } catch (Throwable e) {
                if (e instanceof NetworkException) {
                    throw e;
                } else if (!(e instanceof UnknownHostException)) {
                    ApiError apiError = ApiError.Companion.fromError(e);
                    throw new NetworkException(apiError, e);
                } else {
                    // An unresolved host gives code 897.
                    ApiError error = new ApiError();
                    error.setCode(897);
                    throw new NetworkException(error, e);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Deletes id through deleteBusinessProfile, the same endpoint as deleteBp, with the mapper
     * from CallbackProvider.
     */
    public final void removeItem(String id) throws NetworkException {
        try {
            Intrinsics.checkNotNullParameter(id, "id");
            Function1<Object, Unit> mapper = CallbackProvider.getCallback();
            try {
                Response<Unit> execute = this.api.deleteBusinessProfile(id).execute();
                int code = execute.code();
                // Unit against Unit always holds, so a 204 is success with no body.
                if (!(code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class)))) {
                    // Any other code must be 200 through 299 and carry a body.
                    if (200 <= code && code < 300) {
                        Object body = execute.body();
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
                    // Code 897 for an unresolved host; other failures go through fromError.
                    ApiError error = new ApiError();
                    error.setCode(897);
                    throw new NetworkException(error, e);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Pages active branches for bpId through getActiveBranchesSimple; the page is null-checked and
     * narrowed with intValue, then sent before the limit.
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
                Response<ApiResponse<BusinessPartnerPage>> execute = businessProfileApi.getActiveBranchesSimple(bpId, page.intValue(), queryParams.getLimit()).execute();
                int code = execute.code();
                // Never true for ApiResponse; a 204 ends at Body is null.
                if (!(code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class)))) {
                    if (200 <= code && code < 300) {
                        Object body = execute.body();
                        if (body != null) {
                            // The mapper result is cast to BusinessPartnerPage and returned.
                            return (BusinessPartnerPage) mapper.invoke(body);
                        }
                        throw new IllegalStateException("Body is null".toString());
                    }
                    ApiError.Companion companion = ApiError.Companion;
                    Intrinsics.checkNotNullExpressionValue(execute, "response");
                    throw new NetworkException(companion.fromResponse(execute));
                }
                return (BusinessPartnerPage) mapper.invoke((ApiResponse) (Object) Unit.INSTANCE);
            } catch (Throwable e) {
                if (e instanceof NetworkException) {
                    throw e;
                } else if (!(e instanceof UnknownHostException)) {
                    ApiError apiError = ApiError.Companion.fromError(e);
                    throw new NetworkException(apiError, e);
                } else {
                    // An unresolved host gives code 897.
                    ApiError error = new ApiError();
                    error.setCode(897);
                    throw new NetworkException(error, e);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Deletes promotion promoId under id through deletePromotion. It returns normally on a 204, or
     * on another 2xx with a body.
     */
    public final void removePromo(String id, String promoId) throws NetworkException {
        try {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(promoId, "promoId");
            Function1<Object, Unit> mapper = CallbackProvider.getCallback();
            try {
                Response<Unit> execute = this.api.deletePromotion(id, promoId).execute();
                int code = execute.code();
                // Unit equals Unit, so every 204 succeeds without a body.
                if (!(code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class)))) {
                    // Non-204 codes need 200 through 299 and a non-null body.
                    if (200 <= code && code < 300) {
                        Object body = execute.body();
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
                    // Code 897 marks an unresolved host.
                    ApiError error = new ApiError();
                    error.setCode(897);
                    throw new NetworkException(error, e);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the raw ApiResponse instead of unwrapping a ApiResponse, which is why
     * it uses the Unit result mapper rather than ApiResultFactory.
     */
    public final ApiResponse<BusinessProfile> fetchCustomer(String id) throws NetworkException {
        try {
            // id is checked outside the inner try, so a null id fails before the request and is
            // not wrapped.
            Intrinsics.checkNotNullParameter(id, "id");
            Function1 mapper = ApiUnitResultFactory.INSTANCE.resultMapper();
            try {
                // getSingleBusinessProfile returns the profile inside ApiResponse; the whole
                // envelope is what the caller gets back.
                Response<ApiResponse<BusinessProfile>> execute = this.api.getSingleBusinessProfile(id).execute();
                int code = execute.code();
                // The declared type is ApiResponse, not Unit, so a 204 here also ends as
                // the "Body is null" failure.
                if (!(code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class)))) {
                    if (200 <= code && code < 300) {
                        Object body = execute.body();
                        if (body != null) {
                            // The mapper's result is cast to ApiResponse and returned.
                            return (ApiResponse) mapper.invoke(body);
                        }
                        throw new IllegalStateException("Body is null".toString());
                    }
                    ApiError.Companion companion = ApiError.Companion;
                    Intrinsics.checkNotNullExpressionValue(execute, "response");
                    throw new NetworkException(companion.fromResponse(execute));
                }
                return (ApiResponse) mapper.invoke((ApiResponse) (Object) Unit.INSTANCE);
            } catch (Throwable e) {
                if (e instanceof NetworkException) {
                    throw e;
                } else if (!(e instanceof UnknownHostException)) {
                    ApiError apiError = ApiError.Companion.fromError(e);
                    throw new NetworkException(apiError, e);
                } else {
                    // An unresolved host gives code 897.
                    ApiError error = new ApiError();
                    error.setCode(897);
                    throw new NetworkException(error, e);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Calls deleteSingleBranchV2 for branchId and returns nothing; disableBranch calls
     * deleteSingleBranch with the same handling.
     */
    public final void removeBranch(String branchId) throws NetworkException {
        try {
            Intrinsics.checkNotNullParameter(branchId, "branchId");
            Function1<Object, Unit> mapper = CallbackProvider.getCallback();
            try {
                Response<Unit> execute = this.api.deleteSingleBranchV2(branchId).execute();
                int code = execute.code();
                // Unit against Unit always holds, so a 204 is success with no body.
                if (!(code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class)))) {
                    // Otherwise 200 through 299 with a body is required; for example 200 with an
                    // empty body throws Body is null.
                    if (200 <= code && code < 300) {
                        Object body = execute.body();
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
                    // Code 897 for an unresolved host.
                    ApiError error = new ApiError();
                    error.setCode(897);
                    throw new NetworkException(error, e);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Fetches the missing-feature chips for a business partner, unwrapped from ApiResponse by
     * the mapper.
     */
    public final BPMissingFeaturesChipsDTO fetchSummary(String bpId) throws NetworkException {
        try {
            Intrinsics.checkNotNullParameter(bpId, "bpId");
            Function1 mapper = ApiResultFactory.Companion.create();
            try {
                // getMissingChips takes only bpId.
                Response<ApiResponse<BPMissingFeaturesChipsDTO>> execute = this.api.getMissingChips(bpId).execute();
                int code = execute.code();
                // Never true for ApiResponse; a 204 fails at the body check.
                if (!(code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class)))) {
                    if (200 <= code && code < 300) {
                        Object body = execute.body();
                        if (body != null) {
                            // The mapper result is cast to BPMissingFeaturesChipsDTO on return.
                            return (BPMissingFeaturesChipsDTO) mapper.invoke(body);
                        }
                        throw new IllegalStateException("Body is null".toString());
                    }
                    ApiError.Companion companion = ApiError.Companion;
                    Intrinsics.checkNotNullExpressionValue(execute, "response");
                    throw new NetworkException(companion.fromResponse(execute));
                }
                return (BPMissingFeaturesChipsDTO) mapper.invoke((ApiResponse) (Object) Unit.INSTANCE);
            } catch (Throwable e) {
                if (e instanceof NetworkException) {
                    throw e;
                } else if (!(e instanceof UnknownHostException)) {
                    ApiError apiError = ApiError.Companion.fromError(e);
                    throw new NetworkException(apiError, e);
                } else {
                    // An unresolved host gives code 897.
                    ApiError error = new ApiError();
                    error.setCode(897);
                    throw new NetworkException(error, e);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Calls deleteSingleBranch for branchId and returns nothing.
     */
    public final void disableBranch(String branchId) throws NetworkException {
        try {
            Intrinsics.checkNotNullParameter(branchId, "branchId");
            Function1<Object, Unit> mapper = CallbackProvider.getCallback();
            try {
                Response<Unit> execute = this.api.deleteSingleBranch(branchId).execute();
                int code = execute.code();
                // Unit equals Unit, so a 204 returns without reading a body.
                if (!(code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class)))) {
                    // Other codes need 200 through 299 and a body.
                    if (200 <= code && code < 300) {
                        Object body = execute.body();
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
                    // Code 897 for an unresolved host.
                    ApiError error = new ApiError();
                    error.setCode(897);
                    throw new NetworkException(error, e);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Wraps fetchBpCards. The null checks run when this method is called; the request runs only on
     * subscribe, once per subscription.
     */
    public final Observable<LegacyLineDetails> observeBpCodes(String bpId, QueryParams params, EventCodeResult codeResult) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(codeResult, "codeResult");
        BpRepository repository = this;
        Observable create = Observable.<LegacyLineDetails>create(emitter -> fetchBpCards(repository, bpId, params, codeResult, emitter));
        // This check throws only if create returned null; the message text has no other role.
        Intrinsics.checkNotNullExpressionValue(create, "create { emitter ->\n    \u2026\n            })\n        }");
        return create;
    }

    /**
     * Calls disconnectPaypal for bpId and returns nothing.
     */
    public final void removeBp(String bpId) throws NetworkException {
        try {
            Intrinsics.checkNotNullParameter(bpId, "bpId");
            Function1<Object, Unit> mapper = CallbackProvider.getCallback();
            try {
                Response<Unit> execute = this.api.disconnectPaypal(bpId).execute();
                int code = execute.code();
                // Unit against Unit is always equal, so a 204 succeeds with no body.
                if (!(code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class)))) {
                    // Other codes must be 200 through 299 and carry a body.
                    if (200 <= code && code < 300) {
                        Object body = execute.body();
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
                    // An unresolved host gives code 897.
                    ApiError error = new ApiError();
                    error.setCode(897);
                    throw new NetworkException(error, e);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Enqueues apiCall with a CreateBranchCallback built from the code pair, this repository and
     * the emitter; that callback decides what is emitted and when the stream ends.
     */
    public final void bindEmitter(EventCodeResult eventCodeResult, ObservableEmitter<LegacyLineDetails> observableEmitter, Call<BranchResponse> apiCall) {
        apiCall.enqueue(new CreateBranchCallback(eventCodeResult, this, observableEmitter));
    }

    /**
     * Fetches legal info for a country by its short code, unwrapped from ApiResponse.
     */
    public final LegalInfoDTO fetchCountry(String countryShortCode) throws NetworkException {
        try {
            // A null code fails before any request and is rethrown as it is.
            Intrinsics.checkNotNullParameter(countryShortCode, "countryShortCode");
            Function1 mapper = ApiResultFactory.Companion.create();
            try {
                // getLegalInfo takes only the country short code.
                Response<ApiResponse<LegalInfoDTO>> execute = this.api.getLegalInfo(countryShortCode).execute();
                int code = execute.code();
                // Never true for ApiResponse; a 204 reaches Body is null.
                if (!(code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class)))) {
                    if (200 <= code && code < 300) {
                        Object body = execute.body();
                        if (body != null) {
                            return (LegalInfoDTO) mapper.invoke(body);
                        }
                        throw new IllegalStateException("Body is null".toString());
                    }
                    ApiError.Companion companion = ApiError.Companion;
                    Intrinsics.checkNotNullExpressionValue(execute, "response");
                    throw new NetworkException(companion.fromResponse(execute));
                }
                return (LegalInfoDTO) mapper.invoke((ApiResponse) (Object) Unit.INSTANCE);
            } catch (Throwable e) {
                if (e instanceof NetworkException) {
                    throw e;
                } else if (!(e instanceof UnknownHostException)) {
                    ApiError apiError = ApiError.Companion.fromError(e);
                    throw new NetworkException(apiError, e);
                } else {
                    // Code 897 for an unresolved host.
                    ApiError error = new ApiError();
                    error.setCode(897);
                    throw new NetworkException(error, e);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Wraps the static fetchBranch, which emits TabOptions in info, not the synchronous
     * fetchBranch(String) that returns a BranchDTO.
     */
    public final Observable<LegacyLineDetails> observeBranchCodes(String branchId, EventCodeResult codeResult) {
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Intrinsics.checkNotNullParameter(codeResult, "codeResult");
        BpRepository repository = this;
        Observable create = Observable.<LegacyLineDetails>create(emitter -> fetchBranch(repository, branchId, codeResult, emitter));
        // Throws only if create returned null; the message is otherwise unused.
        Intrinsics.checkNotNullExpressionValue(create, "create { emitter ->\n    \u2026\n            })\n        }");
        return create;
    }

    /**
     * Lists managers for bpId through getBranchManagers, passing getPage's Number without
     * conversion, and returns the mapped GetBPManagersResponse.
     */
    public final GetBPManagersResponse fetchBpPage2(String bpId, QueryParams queryParams) throws NetworkException {
        try {
            Intrinsics.checkNotNullParameter(bpId, "bpId");
            Intrinsics.checkNotNullParameter(queryParams, "params");
            Function1 mapper = ApiResultFactory.Companion.create();
            try {
                Response<ApiResponse<GetBPManagersResponse>> execute = this.api.getBranchManagers(bpId, queryParams.getPage(), queryParams.getLimit()).execute();
                int code = execute.code();
                // Never true for ApiResponse; a 204 ends at Body is null.
                if (!(code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class)))) {
                    if (200 <= code && code < 300) {
                        Object body = execute.body();
                        if (body != null) {
                            // The mapper unwraps the envelope and the result is cast on return.
                            return (GetBPManagersResponse) mapper.invoke(body);
                        }
                        throw new IllegalStateException("Body is null".toString());
                    }
                    ApiError.Companion companion = ApiError.Companion;
                    Intrinsics.checkNotNullExpressionValue(execute, "response");
                    throw new NetworkException(companion.fromResponse(execute));
                }
                return (GetBPManagersResponse) mapper.invoke((ApiResponse) (Object) Unit.INSTANCE);
            } catch (Throwable e) {
                if (e instanceof NetworkException) {
                    throw e;
                } else if (!(e instanceof UnknownHostException)) {
                    ApiError apiError = ApiError.Companion.fromError(e);
                    throw new NetworkException(apiError, e);
                } else {
                    // An unresolved host gives code 897.
                    ApiError error = new ApiError();
                    error.setCode(897);
                    throw new NetworkException(error, e);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Gets the contents for id through getGarvenexContents; getDetail calls getGarvenexTemplates
     * with the same handling.
     */
    public final PromoResult fetchById(String id) throws NetworkException {
        try {
            Intrinsics.checkNotNullParameter(id, "id");
            Function1 mapper = ApiResultFactory.Companion.create();
            try {
                Response<ApiResponse<PromoResult>> execute = this.api.getGarvenexContents(id).execute();
                int code = execute.code();
                // Never true for ApiResponse; a 204 fails at the body check.
                if (!(code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class)))) {
                    if (200 <= code && code < 300) {
                        Object body = execute.body();
                        if (body != null) {
                            // The mapped value is cast to PromoResult and returned.
                            return (PromoResult) mapper.invoke(body);
                        }
                        throw new IllegalStateException("Body is null".toString());
                    }
                    ApiError.Companion companion = ApiError.Companion;
                    Intrinsics.checkNotNullExpressionValue(execute, "response");
                    throw new NetworkException(companion.fromResponse(execute));
                }
                return (PromoResult) mapper.invoke((ApiResponse) (Object) Unit.INSTANCE);
            } catch (Throwable e) {
                if (e instanceof NetworkException) {
                    throw e;
                } else if (!(e instanceof UnknownHostException)) {
                    ApiError apiError = ApiError.Companion.fromError(e);
                    throw new NetworkException(apiError, e);
                } else {
                    // Code 897 for an unresolved host.
                    ApiError error = new ApiError();
                    error.setCode(897);
                    throw new NetworkException(error, e);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Serialises the whole DTO with the Gson from Gson2.getCreate and labels it application/json.
     * The JSON is fixed when this runs, so later changes to the DTO are not sent.
     */
    public final RequestBody toRequestBody(BpCreationDto bpCreationDto) {
        String json = new Gson2().getCreate().toJson(bpCreationDto);
        RequestBody.Companion companion = RequestBody.Companion;
        Intrinsics.checkNotNullExpressionValue(json, "json");
        return companion.create(json, MediaType.get("application/json"));
    }

    /**
     * Finds branches near the location in params within the measure box and distance box, and
     * returns the place list, or a new empty ArrayList when the list is null. No mapper is used;
     * the envelope is unwrapped here.
     */
    public final List<Place3> searchPlaces(PlaceSearchQuery params) throws NetworkException {
        try {
            Intrinsics.checkNotNullParameter(params, "params");
            try {
                BusinessProfileApi businessApi = api;
                // The location is read inside the inner try; a null location throws and is wrapped
                // as NetworkException.
                double latitude = params.getLocation().getLatitude();
                double longitude = params.getLocation().getLongitude();
                String measureBox = params.getMeasureBox();
                // A null measure box fails here, also inside the inner try, and is wrapped the
                // same way.
                Intrinsics.checkNotNullExpressionValue(measureBox, "params.measureBox");
                Response<ApiResponse<PlacesResponse2>> response = businessApi.getNearbyBranches(latitude, longitude, measureBox, params.getDistanceBox()).execute();
                int code = response.code();
                List<Place3> places;
                // The 204 branch runs only when the declared body type equals Unit's class. For
                // ApiResponse that comparison is false, so a 204 falls through to the else
                // branch. A 204 has no body, so in practice it ends at the "Body is null" check.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    places = ((PlacesResponse2) ((ApiResponse) (Object) Unit.INSTANCE).getEntity()).getPlaces();
                    if (places == null) {
                        places = new ArrayList<>();
                    }
                } else {
                    // Success is 200 through 299 inclusive. Any other code is turned into an ApiError
                    // built from the response and thrown as a NetworkException.
                    if ((200 <= code && code < 300 ? 1 : 0) == 0) {
                        ApiError.Companion companion = ApiError.Companion;
                        Intrinsics.checkNotNullExpressionValue(response, "response");
                        ApiError apiError = companion.fromResponse(response);
                        throw new NetworkException(apiError);
                    }
                    Object body = response.body();
                    if (body == null) {
                        String message = "Body is null".toString();
                        throw new IllegalStateException(message);
                    }
                    // The body is cast straight to ApiResponse and then to
                    // PlacesResponse2. If the entity is null, getPlaces fails with a
                    // NullPointerException, which is also wrapped by the catch below.
                    places = ((PlacesResponse2) ((ApiResponse) body).getEntity()).getPlaces();
                    if (places == null) {
                        places = new ArrayList<>();
                    }
                }
                // The list is returned as the body holds it, or the new empty list above.
                return places;
            } catch (Throwable error) {
                if (error instanceof NetworkException) {
                    throw error;
                }
                // An unresolved host gives code 897.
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
     * Fetches the active branch counter for a business partner. The mapper from ApiResultFactory
     * turns the ApiResponse envelope into the result, which is then cast to
     * BranchLineSummaryDto.
     */
    public final BranchLineSummaryDto getBusinessPartner(String bpId) throws NetworkException {
        try {
            Intrinsics.checkNotNullParameter(bpId, "bpId");
            Function1 mapper = ApiResultFactory.Companion.create();
            Object result;
            try {
                // getActiveBranchCounter takes only bpId.
                Response<ApiResponse<BranchLineSummaryDto>> response = api.getActiveBranchCounter(bpId).execute();
                int code = response.code();
                // Never true for ApiResponse; a 204 fails at Body is null.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    result = mapper.invoke((ApiResponse) (Object) Unit.INSTANCE);
                } else {
                    // Codes 200 through 299 pass; for example 401 becomes NetworkException from
                    // the response.
                    if ((200 <= code && code < 300 ? 1 : 0) == 0) {
                        ApiError.Companion companion = ApiError.Companion;
                        Intrinsics.checkNotNullExpressionValue(response, "response");
                        ApiError apiError = companion.fromResponse(response);
                        throw new NetworkException(apiError);
                    }
                    Object body = response.body();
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
            // The cast sits outside the inner catch.
            return (BranchLineSummaryDto) result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * This endpoint returns NetworkListResponse without a ApiResponse envelope, so the body
     * is read directly. A null network list becomes CollectionsKt.emptyList().
     */
    public final List<WifiNetwork> getBranchNetworks(String branchId) throws NetworkException {
        try {
            Intrinsics.checkNotNullParameter(branchId, "branchId");
            try {
                Response<NetworkListResponse> response = api.getBranchNetworks(branchId).execute();
                int code = response.code();
                List<WifiNetwork> networkDTOList;
                // NetworkListResponse is not Unit, so a 204 takes the range check and then the
                // body check.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(NetworkListResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    networkDTOList = ((NetworkListResponse) (Object) Unit.INSTANCE).getNetworkDTOList();
                    if (networkDTOList != null) {
                        return networkDTOList;
                    }
                } else {
                    if ((200 <= code && code < 300 ? 1 : 0) == 0) {
                        ApiError.Companion companion = ApiError.Companion;
                        Intrinsics.checkNotNullExpressionValue(response, "response");
                        ApiError apiError = companion.fromResponse(response);
                        throw new NetworkException(apiError);
                    }
                    Object body = response.body();
                    if (body == null) {
                        String message = "Body is null".toString();
                        throw new IllegalStateException(message);
                    }
                    // The list is read straight from the body, with no mapper.
                    networkDTOList = ((NetworkListResponse) body).getNetworkDTOList();
                    if (networkDTOList != null) {
                        return networkDTOList;
                    }
                }
                // Reached only when the list read above was null; the result is an immutable empty
                // list, unlike the mutable ArrayList that searchPlaces returns.
                networkDTOList = CollectionsKt.emptyList();
                return networkDTOList;
            } catch (Throwable error) {
                if (error instanceof NetworkException) {
                    throw error;
                }
                // An unresolved host gives code 897.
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
     * Lists financials by page, limit and filter through listFinancials; no profile id is passed.
     * Returns the mapped FinancialsDto.
     */
    public final FinancialsDto getBpFinancials(QueryParams params, BpFinancialsFilter bpFinancialsFilter) throws NetworkException {
        try {
            Intrinsics.checkNotNullParameter(params, "params");
            Intrinsics.checkNotNullParameter(bpFinancialsFilter, "bpFinancialsFilter");
            Function1 mapper = ApiResultFactory.Companion.create();
            Object result;
            try {
                Response<ApiResponse<FinancialsDto>> response = api.listFinancials(params.getPage(), params.getLimit(), bpFinancialsFilter).execute();
                int code = response.code();
                // Never true for ApiResponse, so a 204 ends at the body check.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    result = mapper.invoke((ApiResponse) (Object) Unit.INSTANCE);
                } else {
                    // 200 through 299 pass; anything else becomes NetworkException from the
                    // response.
                    if ((200 <= code && code < 300 ? 1 : 0) == 0) {
                        ApiError.Companion companion = ApiError.Companion;
                        Intrinsics.checkNotNullExpressionValue(response, "response");
                        ApiError apiError = companion.fromResponse(response);
                        throw new NetworkException(apiError);
                    }
                    Object body = response.body();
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
                // An unresolved host gives code 897.
                if (error instanceof UnknownHostException) {
                    ApiError apiError = new ApiError();
                    apiError.setCode(897);
                    throw new NetworkException(apiError, error);
                }
                ApiError apiError = ApiError.Companion.fromError(error);
                throw new NetworkException(apiError, error);
            }
            // The cast is outside the inner catch.
            return (FinancialsDto) result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sends the subscription request to reviewSubscriptionOrder and returns the mapped BPOrderDTO.
     */
    public final BPOrderDTO subscribeBpPlan(PlanSubscriptionRequestDto bpPlanSubscriptionRequestDTO) throws NetworkException {
        try {
            Intrinsics.checkNotNullParameter(bpPlanSubscriptionRequestDTO, "bpPlanSubscriptionRequestDTO");
            Function1 mapper = ApiResultFactory.Companion.create();
            Object result;
            try {
                Response<ApiResponse<BPOrderDTO>> response = api.reviewSubscriptionOrder(bpPlanSubscriptionRequestDTO).execute();
                int code = response.code();
                // Never true for ApiResponse; a 204 fails at Body is null.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    result = mapper.invoke((ApiResponse) (Object) Unit.INSTANCE);
                } else {
                    // Only 200 through 299 reach the body.
                    if ((200 <= code && code < 300 ? 1 : 0) == 0) {
                        ApiError.Companion companion = ApiError.Companion;
                        Intrinsics.checkNotNullExpressionValue(response, "response");
                        ApiError apiError = companion.fromResponse(response);
                        throw new NetworkException(apiError);
                    }
                    Object body = response.body();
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
                // Code 897 for an unresolved host.
                if (error instanceof UnknownHostException) {
                    ApiError apiError = new ApiError();
                    apiError.setCode(897);
                    throw new NetworkException(apiError, error);
                }
                ApiError apiError = ApiError.Companion.fromError(error);
                throw new NetworkException(apiError, error);
            }
            return (BPOrderDTO) result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Lists items or queues of the given type for bpId through listTaxesByType. search is not
     * null-checked and is sent as given, and limit goes before page.
     */
    public final FeaturesPageResponse getBpItemsOrQueuesForTax(String bpId, String type, String search, int page, int limit, BPItemOrQueueForTaxDTO bpItemOrQueueForTaxDTO)
            throws NetworkException {
        try {
            Intrinsics.checkNotNullParameter(bpId, "bpId");
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(bpItemOrQueueForTaxDTO, "bpItemOrQueueForTaxDTO");
            Function1 mapper = ApiResultFactory.Companion.create();
            Object result;
            try {
                Response<ApiResponse<FeaturesPageResponse>> response = api.listTaxesByType(bpId, type, search, limit, page, bpItemOrQueueForTaxDTO).execute();
                int code = response.code();
                // Never true for ApiResponse; a 204 fails at the body check.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    result = mapper.invoke((ApiResponse) (Object) Unit.INSTANCE);
                } else {
                    // 200 through 299 pass; for example 422 is thrown as NetworkException built
                    // from the response.
                    if ((200 <= code && code < 300 ? 1 : 0) == 0) {
                        ApiError.Companion companion = ApiError.Companion;
                        Intrinsics.checkNotNullExpressionValue(response, "response");
                        ApiError apiError = companion.fromResponse(response);
                        throw new NetworkException(apiError);
                    }
                    Object body = response.body();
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
                // An unresolved host gives code 897.
                if (error instanceof UnknownHostException) {
                    ApiError apiError = new ApiError();
                    apiError.setCode(897);
                    throw new NetworkException(apiError, error);
                }
                ApiError apiError = ApiError.Companion.fromError(error);
                throw new NetworkException(apiError, error);
            }
            return (FeaturesPageResponse) result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Posts to createPlanPaymentWithSubscriptions and returns the mapped RequestResultDto;
     * requestInnerResponse uses createProfitSharing instead.
     */
    public final RequestResultDto postBpRequest(PlanSubscriptionRequestDto requestDTO) throws NetworkException {
        try {
            Intrinsics.checkNotNullParameter(requestDTO, "requestDTO");
            Function1 mapper = ApiResultFactory.Companion.create();
            Object result;
            try {
                Response<ApiResponse<RequestResultDto>> response = api.createPlanPaymentWithSubscriptions(requestDTO).execute();
                int code = response.code();
                // Never true for ApiResponse; a 204 reaches Body is null.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    result = mapper.invoke((ApiResponse) (Object) Unit.INSTANCE);
                } else {
                    // 200 through 299 continue; other codes throw NetworkException from the
                    // response.
                    if ((200 <= code && code < 300 ? 1 : 0) == 0) {
                        ApiError.Companion companion = ApiError.Companion;
                        Intrinsics.checkNotNullExpressionValue(response, "response");
                        ApiError apiError = companion.fromResponse(response);
                        throw new NetworkException(apiError);
                    }
                    Object body = response.body();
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
                // Code 897 for an unresolved host.
                if (error instanceof UnknownHostException) {
                    ApiError apiError = new ApiError();
                    apiError.setCode(897);
                    throw new NetworkException(apiError, error);
                }
                ApiError apiError = ApiError.Companion.fromError(error);
                throw new NetworkException(apiError, error);
            }
            return (RequestResultDto) result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sends materializeDTO for id to updateBusinessProfileReviewOrder and returns the entity
     * without a mapper. A null entity is returned as null. No NetworkException is declared, but
     * one still leaves through rethrow.
     */
    public final MaterializeResponse materialize(String id, MaterializeRequestDto materializeDTO) {
        try {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(materializeDTO, "materializeDTO");
            try {
                Response<ApiResponse<MaterializeResponse>> response = api.updateBusinessProfileReviewOrder(id, materializeDTO).execute();
                int code = response.code();
                Object entity;
                // Never true for ApiResponse; a 204 fails at the body check.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    entity = ((ApiResponse) (Object) Unit.INSTANCE).getEntity();
                } else {
                    if ((200 <= code && code < 300 ? 1 : 0) == 0) {
                        ApiError.Companion companion = ApiError.Companion;
                        Intrinsics.checkNotNullExpressionValue(response, "response");
                        ApiError apiError = companion.fromResponse(response);
                        throw new NetworkException(apiError);
                    }
                    Object body = response.body();
                    if (body == null) {
                        String message = "Body is null".toString();
                        throw new IllegalStateException(message);
                    }
                    // The entity is taken from the envelope directly and cast on return, inside
                    // the inner try.
                    entity = ((ApiResponse) body).getEntity();
                }
                return (MaterializeResponse) entity;
            } catch (Throwable error) {
                if (error instanceof NetworkException) {
                    throw error;
                }
                // An unresolved host gives code 897.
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
     * Reads the payout sources for bpId through getPayoutSources and returns the mapped
     * PayoutSourcesDTO.
     */
    public final PayoutSourcesDTO getBpDetail(String bpId) throws NetworkException {
        try {
            Intrinsics.checkNotNullParameter(bpId, "bpId");
            Function1 mapper = ApiResultFactory.Companion.create();
            Object result;
            try {
                Response<ApiResponse<PayoutSourcesDTO>> response = api.getPayoutSources(bpId).execute();
                int code = response.code();
                // Never true for ApiResponse; a 204 ends at Body is null.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    result = mapper.invoke((ApiResponse) (Object) Unit.INSTANCE);
                } else {
                    // Only 200 through 299 reach the body.
                    if ((200 <= code && code < 300 ? 1 : 0) == 0) {
                        ApiError.Companion companion = ApiError.Companion;
                        Intrinsics.checkNotNullExpressionValue(response, "response");
                        ApiError apiError = companion.fromResponse(response);
                        throw new NetworkException(apiError);
                    }
                    Object body = response.body();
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
                // Code 897 for an unresolved host.
                if (error instanceof UnknownHostException) {
                    ApiError apiError = new ApiError();
                    apiError.setCode(897);
                    throw new NetworkException(apiError, error);
                }
                ApiError apiError = ApiError.Companion.fromError(error);
                throw new NetworkException(apiError, error);
            }
            return (PayoutSourcesDTO) result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reads the started profile for id through getStartedBusinessProfile and returns the mapped
     * MaterializeResponse.
     */
    public final MaterializeResponse getMaterializedItem(String id) throws NetworkException {
        try {
            Intrinsics.checkNotNullParameter(id, "id");
            Function1 mapper = ApiResultFactory.Companion.create();
            Object result;
            try {
                Response<ApiResponse<MaterializeResponse>> response = api.getStartedBusinessProfile(id).execute();
                int code = response.code();
                // Never true for ApiResponse; a 204 fails at the body check.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    result = mapper.invoke((ApiResponse) (Object) Unit.INSTANCE);
                } else {
                    // 200 through 299 pass; other codes become NetworkException from the response.
                    if ((200 <= code && code < 300 ? 1 : 0) == 0) {
                        ApiError.Companion companion = ApiError.Companion;
                        Intrinsics.checkNotNullExpressionValue(response, "response");
                        ApiError apiError = companion.fromResponse(response);
                        throw new NetworkException(apiError);
                    }
                    Object body = response.body();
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
                // An unresolved host gives code 897.
                if (error instanceof UnknownHostException) {
                    ApiError apiError = new ApiError();
                    apiError.setCode(897);
                    throw new NetworkException(apiError, error);
                }
                ApiError apiError = ApiError.Companion.fromError(error);
                throw new NetworkException(apiError, error);
            }
            return (MaterializeResponse) result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Pages people at branchId, sending page, limit and the name filter from the query params, and
     * returns the mapped PeopleAtPlacesPage.
     */
    public final PeopleAtPlacesPage getPeopleAtBranch(String branchId, PeopleAtBranchQueryParams peopleAtBranchQueryParams) throws NetworkException {
        try {
            Intrinsics.checkNotNullParameter(branchId, "branchId");
            Intrinsics.checkNotNullParameter(peopleAtBranchQueryParams, "peopleAtBranchQueryParams");
            Function1 mapper = ApiResultFactory.Companion.create();
            Object result;
            try {
                Response<ApiResponse<PeopleAtPlacesPage>> response = api.getBranchPeople(branchId, peopleAtBranchQueryParams.getPage(),
                        peopleAtBranchQueryParams.getLimit(), peopleAtBranchQueryParams.getNameFilter()).execute();
                int code = response.code();
                // Never true for ApiResponse; a 204 fails at Body is null.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    result = mapper.invoke((ApiResponse) (Object) Unit.INSTANCE);
                } else {
                    // 200 through 299 pass; anything else is thrown as NetworkException.
                    if ((200 <= code && code < 300 ? 1 : 0) == 0) {
                        ApiError.Companion companion = ApiError.Companion;
                        Intrinsics.checkNotNullExpressionValue(response, "response");
                        ApiError apiError = companion.fromResponse(response);
                        throw new NetworkException(apiError);
                    }
                    Object body = response.body();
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
                // Code 897 for an unresolved host.
                if (error instanceof UnknownHostException) {
                    ApiError apiError = new ApiError();
                    apiError.setCode(897);
                    throw new NetworkException(apiError, error);
                }
                ApiError apiError = ApiError.Companion.fromError(error);
                throw new NetworkException(apiError, error);
            }
            return (PeopleAtPlacesPage) result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Calls connectStripe for bpId and returns the mapped entity as BpSummaryDto.
     */
    public final BpSummaryDto getBpSummary(String bpId) throws NetworkException {
        try {
            Intrinsics.checkNotNullParameter(bpId, "bpId");
            Function1 mapper = ApiResultFactory.Companion.create();
            Object result;
            try {
                Response<ApiResponse<BpSummaryDto>> response = api.connectStripe(bpId).execute();
                int code = response.code();
                // Never true for ApiResponse; a 204 ends at the body check.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    result = mapper.invoke((ApiResponse) (Object) Unit.INSTANCE);
                } else {
                    // Only 200 through 299 reach the body.
                    if ((200 <= code && code < 300 ? 1 : 0) == 0) {
                        ApiError.Companion companion = ApiError.Companion;
                        Intrinsics.checkNotNullExpressionValue(response, "response");
                        ApiError apiError = companion.fromResponse(response);
                        throw new NetworkException(apiError);
                    }
                    Object body = response.body();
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
                // An unresolved host gives code 897.
                if (error instanceof UnknownHostException) {
                    ApiError apiError = new ApiError();
                    apiError.setCode(897);
                    throw new NetworkException(apiError, error);
                }
                ApiError apiError = ApiError.Companion.fromError(error);
                throw new NetworkException(apiError, error);
            }
            return (BpSummaryDto) result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The response type is Unit, and the mapper comes from RawResultFactory. The 204 check compares
     * Unit to itself, so it always holds, and a 204 is treated as success without needing a body.
     * The mapped value is thrown away.
     */
    public final void sendPostPayVerifyCode(SetupRequestData postPayVerifyCode) throws NetworkException {
        try {
            Intrinsics.checkNotNullParameter(postPayVerifyCode, "postPayVerifyCode");
            Function1 mapper = ApiUnitResultFactory.INSTANCE.resultMapper();
            try {
                // approvePostpay receives the request data; verifyPostPayCode2 posts to
                // approveAutopay with the same handling.
                Response<Unit> response = api.approvePostpay(postPayVerifyCode).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    mapper.invoke(Unit.INSTANCE);
                } else {
                    // Non-204 codes need 200 through 299 and a non-null body.
                    if ((200 <= code && code < 300 ? 1 : 0) == 0) {
                        ApiError.Companion companion = ApiError.Companion;
                        Intrinsics.checkNotNullExpressionValue(response, "response");
                        ApiError apiError = companion.fromResponse(response);
                        throw new NetworkException(apiError);
                    }
                    Object body = response.body();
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
                // Code 897 for an unresolved host.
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
     * RawResultFactory is used here, so the caller receives the whole ApiResponse envelope,
     * not just its entity.
     */
    public final ApiResponse<BPTaxDetailsResponse> getBpTax(String bpId, String taxId) {
        try {
            Intrinsics.checkNotNullParameter(bpId, "bpId");
            Intrinsics.checkNotNullParameter(taxId, "taxId");
            Function1 mapper = ApiUnitResultFactory.INSTANCE.resultMapper();
            Object result;
            try {
                // getTax takes bpId then taxId.
                Response<ApiResponse<BPTaxDetailsResponse>> response = api.getTax(bpId, taxId).execute();
                int code = response.code();
                // Never true for ApiResponse; a 204 fails at Body is null.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    result = mapper.invoke((ApiResponse) (Object) Unit.INSTANCE);
                } else {
                    if ((200 <= code && code < 300 ? 1 : 0) == 0) {
                        ApiError.Companion companion = ApiError.Companion;
                        Intrinsics.checkNotNullExpressionValue(response, "response");
                        ApiError apiError = companion.fromResponse(response);
                        throw new NetworkException(apiError);
                    }
                    Object body = response.body();
                    if (body == null) {
                        String message = "Body is null".toString();
                        throw new IllegalStateException(message);
                    }
                    // The mapper's result is cast to ApiResponse on return.
                    result = mapper.invoke(body);
                }
            } catch (Throwable error) {
                if (error instanceof NetworkException) {
                    throw error;
                }
                // An unresolved host gives code 897.
                if (error instanceof UnknownHostException) {
                    ApiError apiError = new ApiError();
                    apiError.setCode(897);
                    throw new NetworkException(apiError, error);
                }
                ApiError apiError = ApiError.Companion.fromError(error);
                throw new NetworkException(apiError, error);
            }
            return (ApiResponse) result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Posts to verifyAdmin and returns the mapped Boolean.
     */
    public final boolean verifyPostPayCode(SetupRequestData postPayVerifyCode) throws NetworkException {
        try {
            Intrinsics.checkNotNullParameter(postPayVerifyCode, "postPayVerifyCode");
            Function1 mapper = ApiResultFactory.Companion.create();
            Object result;
            try {
                Response<ApiResponse<Boolean>> response = api.verifyAdmin(postPayVerifyCode).execute();
                int code = response.code();
                // Never true for ApiResponse; a 204 fails at the body check.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    result = mapper.invoke((ApiResponse) (Object) Unit.INSTANCE);
                } else {
                    if ((200 <= code && code < 300 ? 1 : 0) == 0) {
                        ApiError.Companion companion = ApiError.Companion;
                        Intrinsics.checkNotNullExpressionValue(response, "response");
                        ApiError apiError = companion.fromResponse(response);
                        throw new NetworkException(apiError);
                    }
                    Object body = response.body();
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
                // Code 897 for an unresolved host.
                if (error instanceof UnknownHostException) {
                    ApiError apiError = new ApiError();
                    apiError.setCode(897);
                    throw new NetworkException(apiError, error);
                }
                ApiError apiError = ApiError.Companion.fromError(error);
                throw new NetworkException(apiError, error);
            }
            // The mapped value is unboxed on return; a null would throw NullPointerException past
            // the inner catch, not NetworkException.
            return (Boolean) result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


   /**
    * isSalesProfile routes the request to planApi.createProfitSharing, otherwise to
    * api.createProfitSharing. The entity is read from the envelope with no mapper and may be null.
    */
   public final RequestResultDto requestInnerResponse(PlanSubscriptionRequestDto requestDTO) throws NetworkException {
      try {
         RequestResultDto innerResponse;
         try {
            Response<ApiResponse<RequestResultDto>> response = (requestDTO.isSalesProfile() ? this.planApi.createProfitSharing(requestDTO) : this.api.createProfitSharing(requestDTO)).execute();
            int code = response.code();
            ApiResponse<RequestResultDto> result;
            // Never true for ApiResponse; a 204 reaches the body check and fails.
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
               result = (ApiResponse<RequestResultDto>) (Object) Unit.INSTANCE;
            } else {
               // Any code from 200 through 299 counts as success.
               // Everything else becomes a NetworkException built from the error response.
               if (!(200 <= code && code < 300)) {
                  throw new NetworkException(ApiError.Companion.fromResponse(response));
               }
               Object body = response.body();
               if (body == null) {
                  String msg = "Body is null".toString();
                  throw new IllegalStateException(msg);
               }
               result = (ApiResponse<RequestResultDto>) body;
            }
            // Read inside the inner try, so a failure here is still wrapped.
            innerResponse = result.getEntity();
         } catch (Throwable e) {
            if (e instanceof NetworkException) {
               throw e;
            }
            // an unresolved host gets its own error code
            if (e instanceof UnknownHostException) {
               ApiError error = new ApiError();
               error.setCode(897);
               throw new NetworkException(error, e);
            }
            ApiError error = ApiError.Companion.fromError(e);
            throw new NetworkException(error, e);
         }
         return innerResponse;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Same as fetchBranch(String), but through getTemporalSingleBranch; the BranchDTO is read
    * directly and may be null.
    */
   public final BranchDTO getBranch(String id) throws NetworkException {
      try {
         BranchDTO branchDTO;
         try {
            Response<BranchResponse> response = this.api.getTemporalSingleBranch(id).execute();
            int code = response.code();
            BranchResponse result;
            // BranchResponse is not Unit, so a 204 is treated as a missing body and becomes an
            // error.
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(BranchResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
               result = (BranchResponse) (Object) Unit.INSTANCE;
            } else {
               // 200 through 299 pass; for example 404 is thrown as NetworkException from the
               // response.
               if (!(200 <= code && code < 300)) {
                  throw new NetworkException(ApiError.Companion.fromResponse(response));
               }
               Object body = response.body();
               if (body == null) {
                  String msg = "Body is null".toString();
                  throw new IllegalStateException(msg);
               }
               result = (BranchResponse) body;
            }
            // Read inside the inner try.
            branchDTO = result.getBranchDTO();
         } catch (Throwable e) {
            if (e instanceof NetworkException) {
               throw e;
            }
            // an unresolved host gets its own error code
            if (e instanceof UnknownHostException) {
               ApiError error = new ApiError();
               error.setCode(897);
               throw new NetworkException(error, e);
            }
            ApiError error = ApiError.Companion.fromError(e);
            throw new NetworkException(error, e);
         }
         return branchDTO;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Accepts the terms through acceptTos and returns the TosResponse body itself, with no envelope
    * or mapper.
    */
   public final TosResponse getTosDTO(TermsDto tosRequestDTO) throws NetworkException {
      try {
         TosResponse tosdto;
         try {
            Response<TosResponse> response = this.api.acceptTos(tosRequestDTO).execute();
            int code = response.code();
            TosResponse result;
            // TosResponse is not Unit, so a 204 falls through to the body check.
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(TosResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
               result = (TosResponse) (Object) Unit.INSTANCE;
            } else {
               // Only 200 through 299 reach the body.
               if (!(200 <= code && code < 300)) {
                  throw new NetworkException(ApiError.Companion.fromResponse(response));
               }
               Object body = response.body();
               if (body == null) {
                  String msg = "Body is null".toString();
                  throw new IllegalStateException(msg);
               }
               result = (TosResponse) body;
            }
            tosdto = result;
         } catch (Throwable e) {
            if (e instanceof NetworkException) {
               throw e;
            }
            // an unresolved host gets its own error code
            if (e instanceof UnknownHostException) {
               ApiError error = new ApiError();
               error.setCode(897);
               throw new NetworkException(error, e);
            }
            ApiError error = ApiError.Companion.fromError(e);
            throw new NetworkException(error, e);
         }
         return tosdto;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Sends accept or reject for acceptDTO's bpId to updateRepresentative and returns bpDTO as
    * passed in; nothing from the response is copied into it.
    */
   public final BusinessProfile acceptOrReject(LinkBranchRequest acceptDTO, boolean accepted, BusinessProfile bpDTO) throws NetworkException {
      try {
         try {
            Response<Unit> response = this.api.updateRepresentative(acceptDTO.getBpId(), accepted ? "accept" : "reject").execute();
            int code = response.code();
            // Unit equals Unit, so a 204 succeeds with no body.
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
               Unit result = Unit.INSTANCE;
            } else {
               // Other codes must be 200 through 299.
               if (!(200 <= code && code < 300)) {
                  throw new NetworkException(ApiError.Companion.fromResponse(response));
               }
               // A 200 through 299 response with an empty body still fails here, even though the
               // body itself is never used.
               Object body = response.body();
               if (body == null) {
                  String msg = "Body is null".toString();
                  throw new IllegalStateException(msg);
               }
               Unit result = (Unit) body;
            }
            return bpDTO;
         } catch (Throwable e) {
            if (e instanceof NetworkException) {
               throw e;
            }
            // an unresolved host gets its own error code
            if (e instanceof UnknownHostException) {
               ApiError error = new ApiError();
               error.setCode(897);
               throw new NetworkException(error, e);
            }
            ApiError error = ApiError.Companion.fromError(e);
            throw new NetworkException(error, e);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Pages pending branches for bpId through getPendingBranches, page narrowed with intValue
    * before the limit, and returns the mapped BusinessPartnerPage.
    */
   public final BusinessPartnerPage listPromos(String bpId, QueryParams params) throws NetworkException {
      try {
         Function1 extractor = ApiResultFactory.Companion.create();
         Object result;
         try {
            Number page = params.getPage();
            Response<ApiResponse<BusinessPartnerPage>> response = this.api.getPendingBranches(bpId, page.intValue(), params.getLimit()).execute();
            int code = response.code();
            // Never true for ApiResponse; a 204 fails at the body check.
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
               result = extractor.invoke((ApiResponse) (Object) Unit.INSTANCE);
            } else {
               // 200 through 299 pass; anything else becomes NetworkException.
               if (!(200 <= code && code < 300)) {
                  throw new NetworkException(ApiError.Companion.fromResponse(response));
               }
               Object body = response.body();
               if (body == null) {
                  String msg = "Body is null".toString();
                  throw new IllegalStateException(msg);
               }
               result = extractor.invoke(body);
            }
         } catch (Throwable e) {
            if (e instanceof NetworkException) {
               throw e;
            }
            // an unresolved host gets its own error code
            if (e instanceof UnknownHostException) {
               ApiError error = new ApiError();
               error.setCode(897);
               throw new NetworkException(error, e);
            }
            ApiError error = ApiError.Companion.fromError(e);
            throw new NetworkException(error, e);
         }
         return (BusinessPartnerPage) result;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Calls updateStripeCard with bpId and cardId and returns nothing; removeCard2 calls
    * deleteStripePaymentMethod instead.
    */
   public final void removeCard(String bpId, String cardId) throws NetworkException {
      try {
         Function1<Object, Unit> extractor = CallbackProvider.getCallback();
         try {
            Response<Unit> response = this.api.updateStripeCard(bpId, cardId).execute();
            int code = response.code();
            // Unit against Unit always holds, so a 204 is success without a body.
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
               extractor.invoke(Unit.INSTANCE);
            } else {
               // Other codes need 200 through 299 and a body.
               if (!(200 <= code && code < 300)) {
                  throw new NetworkException(ApiError.Companion.fromResponse(response));
               }
               Object body = response.body();
               if (body == null) {
                  String msg = "Body is null".toString();
                  throw new IllegalStateException(msg);
               }
               extractor.invoke(body);
            }
            return;
         } catch (Throwable e) {
            if (e instanceof NetworkException) {
               throw e;
            }
            // an unresolved host gets its own error code
            if (e instanceof UnknownHostException) {
               ApiError error = new ApiError();
               error.setCode(897);
               throw new NetworkException(error, e);
            }
            ApiError error = ApiError.Companion.fromError(e);
            throw new NetworkException(error, e);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Lists taxes for bpId with the filter; limit goes before page in the call. Returns the mapped
    * BPTaxesResponse.
    */
   public final BPTaxesResponse getBpTaxes(String bpId, BPTaxFiltersDTO bpTaxFiltersDTO, int page, int limit) throws NetworkException {
      try {
         Function1 extractor = ApiResultFactory.Companion.create();
         Object result;
         try {
            Response<ApiResponse<BPTaxesResponse>> response = this.api.listTaxes(bpId, bpTaxFiltersDTO, limit, page).execute();
            int code = response.code();
            // Never true for ApiResponse; a 204 fails at Body is null.
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
               result = extractor.invoke((ApiResponse) (Object) Unit.INSTANCE);
            } else {
               // Only 200 through 299 reach the body.
               if (!(200 <= code && code < 300)) {
                  throw new NetworkException(ApiError.Companion.fromResponse(response));
               }
               Object body = response.body();
               if (body == null) {
                  String msg = "Body is null".toString();
                  throw new IllegalStateException(msg);
               }
               result = extractor.invoke(body);
            }
         } catch (Throwable e) {
            if (e instanceof NetworkException) {
               throw e;
            }
            // an unresolved host gets its own error code
            if (e instanceof UnknownHostException) {
               ApiError error = new ApiError();
               error.setCode(897);
               throw new NetworkException(error, e);
            }
            ApiError error = ApiError.Companion.fromError(e);
            throw new NetworkException(error, e);
         }
         return (BPTaxesResponse) result;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Calls toggleDefaultBusinessProfile for id and returns nothing.
    */
   public final void removeItem2(String id) throws NetworkException {
      try {
         Function1<Object, Unit> extractor = CallbackProvider.getCallback();
         try {
            Response<Unit> response = this.api.toggleDefaultBusinessProfile(id).execute();
            int code = response.code();
            // Unit against Unit always holds; a 204 succeeds with no body.
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
               extractor.invoke(Unit.INSTANCE);
            } else {
               // Non-204 codes must be 200 through 299 with a body.
               if (!(200 <= code && code < 300)) {
                  throw new NetworkException(ApiError.Companion.fromResponse(response));
               }
               Object body = response.body();
               if (body == null) {
                  String msg = "Body is null".toString();
                  throw new IllegalStateException(msg);
               }
               extractor.invoke(body);
            }
            return;
         } catch (Throwable e) {
            if (e instanceof NetworkException) {
               throw e;
            }
            // an unresolved host gets its own error code
            if (e instanceof UnknownHostException) {
               ApiError error = new ApiError();
               error.setCode(897);
               throw new NetworkException(error, e);
            }
            ApiError error = ApiError.Companion.fromError(e);
            throw new NetworkException(error, e);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Writes bpId into materializeDTO, so the caller's object is changed. A non-null subscriptionId
    * selects chargeSubscriptionInvoice, otherwise chargeSubscription. Returns the mapped
    * MaterializeResult.
    */
   public final MaterializeResult materialize(String bpId, BPMaterializeForProductDTO materializeDTO, String subscriptionId) throws NetworkException {
      try {
         Function1 extractor = ApiResultFactory.Companion.create();
         Object result;
         try {
            // setBpId runs before the request, so the DTO keeps the new id even if the request
            // then fails.
            materializeDTO.setBpId(bpId);
            Response<ApiResponse<MaterializeResult>> response = (subscriptionId != null ? this.api.chargeSubscriptionInvoice(subscriptionId, materializeDTO) : this.api.chargeSubscription(materializeDTO)).execute();
            int code = response.code();
            // Never true for ApiResponse; a 204 fails at the body check.
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
               result = extractor.invoke((ApiResponse) (Object) Unit.INSTANCE);
            } else {
               // 200 through 299 pass; other codes throw NetworkException from the response.
               if (!(200 <= code && code < 300)) {
                  throw new NetworkException(ApiError.Companion.fromResponse(response));
               }
               Object body = response.body();
               if (body == null) {
                  String msg = "Body is null".toString();
                  throw new IllegalStateException(msg);
               }
               result = extractor.invoke(body);
            }
         } catch (Throwable e) {
            if (e instanceof NetworkException) {
               throw e;
            }
            // an unresolved host gets its own error code
            if (e instanceof UnknownHostException) {
               ApiError error = new ApiError();
               error.setCode(897);
               throw new NetworkException(error, e);
            }
            ApiError error = ApiError.Companion.fromError(e);
            throw new NetworkException(error, e);
         }
         return (MaterializeResult) result;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Sends accept or reject plus the whole DTO to updateTosAcceptance under acceptDTO's id, and
    * returns nothing.
    */
   public final void acceptOrRejectRequest(AcceptTosRequest acceptDTO, boolean accepted) throws NetworkException {
      try {
         Function1<Object, Unit> extractor = CallbackProvider.getCallback();
         try {
            String id = acceptDTO.getId();
            Response<Unit> response = this.api.updateTosAcceptance(id, accepted ? "accept" : "reject", acceptDTO).execute();
            int code = response.code();
            // Unit equals Unit, so every 204 is success.
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
               extractor.invoke(Unit.INSTANCE);
            } else {
               // Other codes need 200 through 299 and a non-null body.
               if (!(200 <= code && code < 300)) {
                  throw new NetworkException(ApiError.Companion.fromResponse(response));
               }
               Object body = response.body();
               if (body == null) {
                  String msg = "Body is null".toString();
                  throw new IllegalStateException(msg);
               }
               extractor.invoke(body);
            }
            return;
         } catch (Throwable e) {
            if (e instanceof NetworkException) {
               throw e;
            }
            // an unresolved host gets its own error code
            if (e instanceof UnknownHostException) {
               ApiError error = new ApiError();
               error.setCode(897);
               throw new NetworkException(error, e);
            }
            ApiError error = ApiError.Companion.fromError(e);
            throw new NetworkException(error, e);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Fetches the supported specifications; there are no arguments.
    */
   public final SupportingSpecs getConfig() throws NetworkException {
      try {
         Function1 extractor = ApiResultFactory.Companion.create();
         Object result;
         try {
            Response<ApiResponse<SupportingSpecs>> response = this.api.getSupportedSpecifications().execute();
            int code = response.code();
            // Never true for ApiResponse; a 204 ends at Body is null.
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
               result = extractor.invoke((ApiResponse) (Object) Unit.INSTANCE);
            } else {
               // Only 200 through 299 reach the body.
               if (!(200 <= code && code < 300)) {
                  throw new NetworkException(ApiError.Companion.fromResponse(response));
               }
               Object body = response.body();
               if (body == null) {
                  throw new IllegalStateException("Body is null".toString());
               }
               result = extractor.invoke(body);
            }
         } catch (Throwable e) {
            if (e instanceof NetworkException) {
               throw e;
            }
            // an unresolved host gets its own error code
            if (e instanceof UnknownHostException) {
               ApiError error = new ApiError();
               error.setCode(897);
               throw new NetworkException(error, e);
            }
            ApiError error = ApiError.Companion.fromError(e);
            throw new NetworkException(error, e);
         }
         return (SupportingSpecs) result;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Activates the selected branches for promoId under bpId through activatePromotionBranches, and
    * returns nothing.
    */
   public final void selectOperations(String bpId, String promoId, SelectOperationsDto selectOperationsDTO) throws NetworkException {
      try {
         Function1<Object, Unit> extractor = CallbackProvider.getCallback();
         try {
            Response<Unit> response = this.api.activatePromotionBranches(bpId, promoId, selectOperationsDTO).execute();
            int code = response.code();
            // Unit against Unit always holds, so a 204 needs no body.
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
               extractor.invoke(Unit.INSTANCE);
            } else {
               // Otherwise 200 through 299 and a body are required.
               if (!(200 <= code && code < 300)) {
                  throw new NetworkException(ApiError.Companion.fromResponse(response));
               }
               Object body = response.body();
               if (body == null) {
                  String msg = "Body is null".toString();
                  throw new IllegalStateException(msg);
               }
               extractor.invoke(body);
            }
            return;
         } catch (Throwable e) {
            if (e instanceof NetworkException) {
               throw e;
            }
            // an unresolved host gets its own error code
            if (e instanceof UnknownHostException) {
               ApiError error = new ApiError();
               error.setCode(897);
               throw new NetworkException(error, e);
            }
            ApiError error = ApiError.Companion.fromError(e);
            throw new NetworkException(error, e);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Fetches templates for id through getGarvenexTemplates as a PromoResult.
    */
   public final PromoResult getDetail(String id) throws NetworkException {
      try {
         Function1 extractor = ApiResultFactory.Companion.create();
         Object result;
         try {
            Response<ApiResponse<PromoResult>> response = this.api.getGarvenexTemplates(id).execute();
            int code = response.code();
            // Never true for ApiResponse; a 204 fails at the body check.
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
               result = extractor.invoke((ApiResponse) (Object) Unit.INSTANCE);
            } else {
               // 200 through 299 pass; other codes become NetworkException.
               if (!(200 <= code && code < 300)) {
                  throw new NetworkException(ApiError.Companion.fromResponse(response));
               }
               Object body = response.body();
               if (body == null) {
                  String msg = "Body is null".toString();
                  throw new IllegalStateException(msg);
               }
               result = extractor.invoke(body);
            }
         } catch (Throwable e) {
            if (e instanceof NetworkException) {
               throw e;
            }
            // an unresolved host gets its own error code
            if (e instanceof UnknownHostException) {
               ApiError error = new ApiError();
               error.setCode(897);
               throw new NetworkException(error, e);
            }
            ApiError error = ApiError.Companion.fromError(e);
            throw new NetworkException(error, e);
         }
         return (PromoResult) result;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Pages all promotions for id, page before limit, and returns the mapped PromoListResponse.
    */
   public final PromoListResponse listItems(String id, QueryParams queryParams) throws NetworkException {
      try {
         Function1 extractor = ApiResultFactory.Companion.create();
         Object result;
         try {
            Response<ApiResponse<PromoListResponse>> response = this.api.getAllPromotions(id, queryParams.getPage(), queryParams.getLimit()).execute();
            int code = response.code();
            // Never true for ApiResponse; a 204 reaches Body is null.
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
               result = extractor.invoke((ApiResponse) (Object) Unit.INSTANCE);
            } else {
               // Only 200 through 299 continue.
               if (!(200 <= code && code < 300)) {
                  throw new NetworkException(ApiError.Companion.fromResponse(response));
               }
               Object body = response.body();
               if (body == null) {
                  String msg = "Body is null".toString();
                  throw new IllegalStateException(msg);
               }
               result = extractor.invoke(body);
            }
         } catch (Throwable e) {
            if (e instanceof NetworkException) {
               throw e;
            }
            // an unresolved host gets its own error code
            if (e instanceof UnknownHostException) {
               ApiError error = new ApiError();
               error.setCode(897);
               throw new NetworkException(error, e);
            }
            ApiError error = ApiError.Companion.fromError(e);
            throw new NetworkException(error, e);
         }
         return (PromoListResponse) result;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Returns the whole envelope from getPromo through the ApiUnitResultFactory mapper, cast to
    * ApiResponse.
    */
   public final ApiResponse<BPPromoRemoteDTO> getPromo2(String bpId, String promoId) throws NetworkException {
      try {
         Function1 extractor = ApiUnitResultFactory.INSTANCE.resultMapper();
         Object result;
         try {
            Response<ApiResponse<BPPromoRemoteDTO>> response = this.api.getPromo(bpId, promoId).execute();
            int code = response.code();
            // Never true for ApiResponse; a 204 fails at the body check.
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
               result = extractor.invoke((ApiResponse) (Object) Unit.INSTANCE);
            } else {
               // 200 through 299 pass; anything else throws NetworkException.
               if (!(200 <= code && code < 300)) {
                  throw new NetworkException(ApiError.Companion.fromResponse(response));
               }
               Object body = response.body();
               if (body == null) {
                  String msg = "Body is null".toString();
                  throw new IllegalStateException(msg);
               }
               result = extractor.invoke(body);
            }
         } catch (Throwable e) {
            if (e instanceof NetworkException) {
               throw e;
            }
            // an unresolved host gets its own error code
            if (e instanceof UnknownHostException) {
               ApiError error = new ApiError();
               error.setCode(897);
               throw new NetworkException(error, e);
            }
            ApiError error = ApiError.Companion.fromError(e);
            throw new NetworkException(error, e);
         }
         return (ApiResponse) result;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }


    /**
     * Transfers the representative of bpId through transferRepresentative. There is no outer
     * rethrow wrapper: the null checks run before the try, and the catch rethrows NetworkException
     * directly and wraps everything else, so from the request block only NetworkException escapes.
     */
    public final void updateRepresentative(String bpId, LinkBranchRequest representativeDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(representativeDTO, "representativeDTO");

        final Function1 callback = CallbackProvider.getCallback();

        try {
            // The raw Response type leaves the body as Object; it is handed to the mapper without
            // a cast.
            retrofit2.Response response = api.transferRepresentative(bpId, representativeDTO).execute();
            Object myResponse;

            int statusCode = response.code();
            // Unit against Unit always holds, so a 204 calls the mapper with Unit.INSTANCE.
            if (statusCode == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                callback.invoke(Unit.INSTANCE);
            } else {
                // Any code from 200 to 299 inclusive counts as success, so 299 reaches the body
                // check but 300 does not.
                if (!(statusCode >= 200 && statusCode < 300)) {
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
     * Sends userId wrapped in a new SendUserIdDTO to addBusinessProfileAdmin for bpId, and returns
     * nothing.
     */
    public final void removeUser(String bpId, String userId) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(userId, "userId");

        final Function1 callback = CallbackProvider.getCallback();

        try {
            retrofit2.Response response = api.addBusinessProfileAdmin(bpId, new SendUserIdDTO(userId)).execute();
            Object myResponse;

            int statusCode = response.code();
            // Unit against Unit always holds; a 204 needs no body.
            if (statusCode == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                callback.invoke(Unit.INSTANCE);
            } else {
                // Other codes need 200 through 299 and a body; for example 200 with no body throws
                // Body is null, which is then wrapped.
                if (!(statusCode >= 200 && statusCode < 300)) {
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
     * A non-null invoiceDTO selects materializePendingBranchInvoice, otherwise
     * materializeTemporalPendingBranch. The final cast is inside the try, so a result of the wrong
     * type would come back as NetworkException through fromError.
     */
    public final MaterializeResult materialize(String bpId, MaterializeRequestDto materializeDTO, String invoiceDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(materializeDTO, "materializeDTO");

        final Function1 callback = ApiResultFactory.Companion.create();

        try {
            retrofit2.Response response;
            Object mapper;

            if (invoiceDTO != null) {
                response = api.materializePendingBranchInvoice(bpId, invoiceDTO, materializeDTO).execute();
            } else {
                response = api.materializeTemporalPendingBranch(bpId, materializeDTO).execute();
            }
            // The same code handling applies whichever endpoint was called.
            int statusCode = response.code();
            // The class comparison is ApiResponse against Unit, so it is always false. A 204
            // falls through to the success-range check and then to the body null check.
            if (statusCode == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                mapper = callback.invoke((ApiResponse<Object>) (Object) Unit.INSTANCE);
            } else {
                // 200 through 299 pass; other codes throw NetworkException from the response.
                if (!(statusCode >= 200 && statusCode < 300)) {
                    ApiError error = ApiError.Companion.fromResponse(response);
                    throw new NetworkException(error);
                }
                mapper = response.body();
                if (mapper == null) {
                    throw new IllegalStateException("Body is null".toString());
                } else mapper = callback.invoke((ApiResponse<Object>) mapper);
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
     * isUpdate is fixed to true, so the DTO id goes to an update endpoint on planApi or api.
     */
    public final Observable<LegacyLineDetails> createBusinessPartner(BpCreationDto bpCreationDTO, EventCodeResult codeResult) {
        Intrinsics.checkNotNullParameter(bpCreationDTO, "bpCreationDTO");
        Intrinsics.checkNotNullParameter(codeResult, "codeResult");

        return this.createBusinessProfileAsync(bpCreationDTO, codeResult, true);
    }

    /**
     * Creates a customer with the payment method for the DTO's bpId through
     * createStripeCustomerWithPaymentMethod and returns the mapped AddPaymentMethodResponse.
     */
    public final AddPaymentMethodResponse updatePaymentMethod(SetupIntentParams bpPaymentMethodDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpPaymentMethodDTO, "bpPaymentMethodDTO");

        final Function1 callback = ApiResultFactory.Companion.create();

        try {
            retrofit2.Response response = api.createStripeCustomerWithPaymentMethod(bpPaymentMethodDTO.getBpId(), bpPaymentMethodDTO).execute();
            Object mapper;

            int statusCode = response.code();
            // Never true for ApiResponse; a 204 fails at the body check.
            if (statusCode == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                mapper = callback.invoke((ApiResponse<Object>) (Object) Unit.INSTANCE);
            } else {
                // Only 200 through 299 reach the body.
                if (!(statusCode >= 200 && statusCode < 300)) {
                    ApiError error = ApiError.Companion.fromResponse(response);
                    throw new NetworkException(error);
                }
                mapper = response.body();
                if (mapper == null) {
                    throw new IllegalStateException("Body is null".toString());
                } else mapper = callback.invoke((ApiResponse<Object>) mapper);
            }

            // The cast is inside the try, so a wrong type becomes NetworkException.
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
     * A non-null invoiceId picks materializeInvoicePendingBranch, otherwise
     * materializePendingBranch; the rest matches materialize with an invoice string.
     */
    public final MaterializeResult materializeSecondary(String bpId, MaterializeRequestDto materializeDTO, String invoiceId) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(materializeDTO, "materializeDTO");

        final Function1 callback = ApiResultFactory.Companion.create();

        try {
            retrofit2.Response response;
            Object mapper;

            if (invoiceId != null) {
                response = api.materializeInvoicePendingBranch(bpId, invoiceId, materializeDTO).execute();
            } else {
                response = api.materializePendingBranch(bpId, materializeDTO).execute();
            }
            int statusCode = response.code();
            // Never true for ApiResponse; a 204 ends at Body is null.
            if (statusCode == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                mapper = callback.invoke((ApiResponse<Object>) (Object) Unit.INSTANCE);
            } else {
                // 200 through 299 pass; other codes throw NetworkException.
                if (!(statusCode >= 200 && statusCode < 300)) {
                    ApiError error = ApiError.Companion.fromResponse(response);
                    throw new NetworkException(error);
                }
                mapper = response.body();
                if (mapper == null) {
                    throw new IllegalStateException("Body is null".toString());
                } else mapper = callback.invoke((ApiResponse<Object>) mapper);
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
     * Each subscription calls the static disassociateBranch, which sends the DTO to updateBranch.
     */
    public final Observable<LegacyLineDetails> associateBranch2(AssociateBranchDto associateBranchDTO, EventCodeResult codeResult) {
        Intrinsics.checkNotNullParameter(associateBranchDTO, "associateBranchDTO");
        Intrinsics.checkNotNullParameter(codeResult, "codeResult");

        Observable observable = Observable.<LegacyLineDetails>create(emitter -> {
            BpRepository.disassociateBranch(BpRepository.this, associateBranchDTO, codeResult, emitter);
        });

        // Throws only if create returned null; the message has no other role.
        Intrinsics.checkNotNullExpressionValue(observable, "create { emitter ->\n    … emitter, call)\n        }");
        return observable;
    }

    /**
     * Adds a payment method for the DTO's bpId through createStripePaymentMethod and returns the
     * mapped AddPaymentMethodResponse.
     */
    public final AddPaymentMethodResponse createPaymentMethod(SetupIntentParams bpPaymentMethodDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpPaymentMethodDTO, "bpPaymentMethodDTO");

        final Function1 callback = ApiResultFactory.Companion.create();

        try {
            retrofit2.Response response = api.createStripePaymentMethod(bpPaymentMethodDTO.getBpId(), bpPaymentMethodDTO).execute();
            Object mapper;

            int statusCode = response.code();
            // Never true for ApiResponse; a 204 fails at the body check.
            if (statusCode == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                mapper = callback.invoke((ApiResponse<Object>) (Object) Unit.INSTANCE);
            } else {
                // Only 200 through 299 reach the body.
                if (!(statusCode >= 200 && statusCode < 300)) {
                    ApiError error = ApiError.Companion.fromResponse(response);
                    throw new NetworkException(error);
                }
                mapper = response.body();
                if (mapper == null) {
                    throw new IllegalStateException("Body is null".toString());
                } else mapper = callback.invoke((ApiResponse<Object>) mapper);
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
     * Calls deleteStripePaymentMethod with bpId and cardId and returns nothing.
     */
    public final void removeCard2(String bpId, String cardId) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(cardId, "cardId");

        final Function1 callback = CallbackProvider.getCallback();

        try {
            retrofit2.Response response = api.deleteStripePaymentMethod(bpId, cardId).execute();
            Object myResponse;

            int statusCode = response.code();
            // Unit against Unit always holds; a 204 succeeds without a body.
            if (statusCode == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                callback.invoke(Unit.INSTANCE);
            } else {
                // Other codes need 200 through 299 and a body.
                if (!(statusCode >= 200 && statusCode < 300)) {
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
     * Creates a plan subscription of kind payment through api and returns the DTO passed in. The
     * response body is only checked for presence, never read.
     */
    public final PlanSubscriptionRequestDto activatePayment(PlanSubscriptionRequestDto planSubscriptionDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(planSubscriptionDTO, "planSubscriptionDTO");

        try {
            retrofit2.Response response = api.createPlanSubscription(planSubscriptionDTO, "payment").execute();

            int statusCode = response.code();
            // Unit equals Unit, so a 204 goes straight to the return.
            if (statusCode == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                // No content, nothing to read
            } else {
                // 200 through 299 pass; for example 409 is thrown as NetworkException built from
                // the response.
                if (!(statusCode >= 200 && statusCode < 300)) {
                    ApiError error = ApiError.Companion.fromResponse(response);
                    throw new NetworkException(error);
                }
                Object body = response.body();
                if (body == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
            }
            // The caller gets back its own DTO, not anything from the server.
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
     * Pages admins for bpId through getBusinessProfileAdmins, limit before page, with the page
     * narrowed by intValue. Returns the mapped AdminsResponse.
     */
    public final AdminsResponse listBranches(String bpId, QueryParams params) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(params, "params");

        final Function1 callback = ApiResultFactory.Companion.create();

        try {
            retrofit2.Response response = api.getBusinessProfileAdmins(bpId, params.getLimit(), params.getPage().intValue()).execute();
            Object mapper;

            int statusCode = response.code();
            // Never true for ApiResponse; a 204 fails at Body is null.
            if (statusCode == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                mapper = callback.invoke((ApiResponse<Object>) (Object) Unit.INSTANCE);
            } else {
                // Only 200 through 299 reach the body.
                if (!(statusCode >= 200 && statusCode < 300)) {
                    ApiError error = ApiError.Companion.fromResponse(response);
                    throw new NetworkException(error);
                }
                mapper = response.body();
                if (mapper == null) {
                    throw new IllegalStateException("Body is null".toString());
                } else mapper = callback.invoke((ApiResponse<Object>) mapper);
            }

            return (AdminsResponse) mapper;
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
     * Each subscription calls associateBranchWithPlace, which sends the DTO to
     * updateTemporalBranch.
     */
    public final Observable<LegacyLineDetails> associateBranchWithCallback(AssociateBranchDto associateBranchDTO, EventCodeResult codeResult) {
        Intrinsics.checkNotNullParameter(associateBranchDTO, "associateBranchDTO");
        Intrinsics.checkNotNullParameter(codeResult, "codeResult");

        Observable observable = Observable.<LegacyLineDetails>create(emitter -> {
            BpRepository.associateBranchWithPlace(BpRepository.this, associateBranchDTO, codeResult, emitter);
        });

        // Throws only if create returned null.
        Intrinsics.checkNotNullExpressionValue(observable, "create { emitter ->\n    … emitter, call)\n        }");
        return observable;
    }

    /**
     * Same as activatePayment with kind profitsharing; submitPlanProfitSharing sends the same
     * request through api.
     */
    public final PlanSubscriptionRequestDto activateProfitSharing(PlanSubscriptionRequestDto planSubscriptionDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(planSubscriptionDTO, "planSubscriptionDTO");

        try {
            retrofit2.Response response = api.createPlanSubscription(planSubscriptionDTO, "profitsharing").execute();
            int statusCode = response.code();
            // Unit equals Unit, so every 204 returns the DTO.
            if (statusCode == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                // No content, nothing to read
            } else {
                // Other codes need 200 through 299 and a body.
                if (!(statusCode >= 200 && statusCode < 300)) {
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
     * Pages check-in stats for bpId filtered by bpAnalyticsFilter, page narrowed with intValue
     * before the limit, and returns the mapped AnalyticsCheckInsResponse.
     */
    public final AnalyticsCheckInsResponse listTransactions(String bpId, AnalyticsFilter bpAnalyticsFilter, QueryParams params) {
        try {
            Intrinsics.checkNotNullParameter(bpId, "bpId");
            Intrinsics.checkNotNullParameter(bpAnalyticsFilter, "bpAnalyticsFilter");
            Intrinsics.checkNotNullParameter(params, "params");

            final Function1 callback = ApiResultFactory.Companion.create();

            try {
                retrofit2.Response response = api.getStatsCheckins(bpId, bpAnalyticsFilter, params.getPage().intValue(), params.getLimit()).execute();
                Object myResponse;

                int statusCode = response.code();
                // Never true for ApiResponse; a 204 ends at the body check.
                if (statusCode == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    myResponse = callback.invoke((ApiResponse<Object>) (Object) Unit.INSTANCE);
                } else {
                    // 200 through 299 pass; other codes become NetworkException.
                    if (!(statusCode >= 200 && statusCode < 300)) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        throw new NetworkException(error);
                    }
                    myResponse = response.body();

                    if (myResponse == null) {
                        throw new IllegalStateException("Body is null".toString());
                    } else myResponse = callback.invoke((ApiResponse<Object>) myResponse);
                }

                return (AnalyticsCheckInsResponse) myResponse;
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
            throw rethrow(undeclared);
        }
    }

    /**
     * Updates the profitsharing subscription through planApi rather than api, and returns the DTO
     * passed in.
     */
    public final PlanSubscriptionRequestDto enableProfitSharing(PlanSubscriptionRequestDto planSubscriptionDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(planSubscriptionDTO, "planSubscriptionDTO");

        try {
            retrofit2.Response response = planApi.updatePlanSubscription(planSubscriptionDTO, "profitsharing").execute();
            int statusCode = response.code();
            // Unit equals Unit, so a 204 returns at once.
            if (statusCode == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                // No content, nothing to read
            } else {
                // Other codes must be 200 through 299 with a body.
                if (!(statusCode >= 200 && statusCode < 300)) {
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
     * BranchCouponsResponse.
     */
    public final BranchCouponsResponse listAnalyticsSummaries(String bpId, AnalyticsFilter bpAnalyticsFilter, QueryParams params) {
        try {
            Intrinsics.checkNotNullParameter(bpId, "bpId");
            Intrinsics.checkNotNullParameter(bpAnalyticsFilter, "bpAnalyticsFilter");
            Intrinsics.checkNotNullParameter(params, "params");

            final Function1 callback = ApiResultFactory.Companion.create();

            try {
                // The page is narrowed with intValue and sent before the limit, as in
                // listTransactions.
                retrofit2.Response response = api.getCouponStats(bpId, bpAnalyticsFilter, params.getPage().intValue(), params.getLimit()).execute();
                Object myResponse;

                int statusCode = response.code();
                // Never true for ApiResponse; a 204 fails at Body is null.
                if (statusCode == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    myResponse = callback.invoke((ApiResponse<Object>) (Object) Unit.INSTANCE);
                } else {
                    if (!(statusCode >= 200 && statusCode < 300)) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        throw new NetworkException(error);
                    }
                    myResponse = response.body();
                    if (myResponse == null) {
                        throw new IllegalStateException("Body is null".toString());
                    } else myResponse = callback.invoke((ApiResponse<Object>) myResponse);
                }

                return (BranchCouponsResponse) myResponse;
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
            throw rethrow(undeclared);
        }
    }

    /**
     * Updates the payment subscription through api and returns the DTO passed in;
     * enableProfitSharing does the profitsharing update through planApi.
     */
    public final PlanSubscriptionRequestDto activatePaymentSubscription(PlanSubscriptionRequestDto planSubscriptionDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(planSubscriptionDTO, "planSubscriptionDTO");

        try {
            retrofit2.Response response = api.updatePlanSubscription(planSubscriptionDTO, "payment").execute();
            int statusCode = response.code();
            // Unit equals Unit, so a 204 needs no body.
            if (statusCode == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                // No content, nothing to read
            } else {
                // Other codes need 200 through 299 and a body.
                if (!(statusCode >= 200 && statusCode < 300)) {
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
     * Each subscription runs createBpPromotion with this DTO, which uploads its file and the
     * promotion JSON.
     */
    public final Observable<LegacyLineDetails> createBranch(BpPromoData creationDTO, EventCodeResult codeResult) {
        Intrinsics.checkNotNullParameter(creationDTO, "creationDTO");
        Intrinsics.checkNotNullParameter(codeResult, "codeResult");

        Observable observable = Observable.<LegacyLineDetails>create(emitter -> {
            BpRepository.createBpPromotion(creationDTO, BpRepository.this, codeResult, emitter);
        });

        // Throws only if create returned null.
        Intrinsics.checkNotNullExpressionValue(observable, "create { emitter ->\n\n   …\n            })\n        }");
        return observable;
    }


	/**
	 * Pages poll stats for bpId. The filter argument may be null and is sent as given.
	 */
	public final AnalyticsPollsResponse fetchBpPage(String bpId, AnalyticsFilter bpAnalyticsFilter, QueryParams params, String filter) {
		try {
			Intrinsics.checkNotNullParameter(bpId, "bpId");
			Intrinsics.checkNotNullParameter(bpAnalyticsFilter, "bpAnalyticsFilter");
			Intrinsics.checkNotNullParameter(params, "params");
			Function1 mapper = ApiResultFactory.Companion.create();
			Object result;
			try {
				BusinessProfileApi api = this.api;
				Number page = params.getPage();
				// A null page fails here with a named message; inside the inner try, it becomes
				// NetworkException.
				Intrinsics.checkNotNullExpressionValue(page, "params.page");
				Response<ApiResponse<AnalyticsPollsResponse>> response = api.getStatsPolls(bpId, bpAnalyticsFilter, page.intValue(), params.getLimit(), filter).execute();
				int code = response.code();
				// The 204 shortcut applies only when the declared body type is Unit. Here the type
				// is ApiResponse, so a 204 reaches the body check and fails as "Body is null".
				if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
					result = mapper.invoke((ApiResponse) (Object) Unit.INSTANCE);
				} else {
					// Codes 200 through 299 inclusive count as success. For example, 200 and 299
					// both pass, while 300 and 404 become an ApiError built from the response.
					if ((200 <= code && code < 300 ? 1 : 0) == 0) {
						ApiError.Companion companion = ApiError.Companion;
						Intrinsics.checkNotNullExpressionValue(response, "response");
						ApiError error = companion.fromResponse(response);
						throw new NetworkException(error);
					}
					Object body = response.body();
					if (body == null) {
						String message = "Body is null".toString();
						throw new IllegalStateException(message);
					}
					result = mapper.invoke(body);
				}
			} catch (Throwable e) {
				if (e instanceof NetworkException) {
					throw e;
				}
				if (e instanceof UnknownHostException) {
					ApiError error = new ApiError();
					error.setCode(897);
					throw new NetworkException(error, e);
				}
				ApiError error = ApiError.Companion.fromError(e);
				throw new NetworkException(error, e);
			}
			// The cast sits outside the inner catch.
			return (AnalyticsPollsResponse) result;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Sends the same createPlanSubscription profitsharing call as activateProfitSharing, through
	 * api, and returns the DTO passed in.
	 */
	public final PlanSubscriptionRequestDto submitPlanProfitSharing(PlanSubscriptionRequestDto planSubscriptionDTO) throws NetworkException {
		try {
			Intrinsics.checkNotNullParameter(planSubscriptionDTO, "planSubscriptionDTO");
			try {
				Response<Unit> response = api.createPlanSubscription(planSubscriptionDTO, "profitsharing").execute();
				int code = response.code();
				// Unit equals Unit, so a 204 succeeds with no body.
				if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
					Unit unit = Unit.INSTANCE;
				} else {
					// Other codes need 200 through 299 and a body.
					if ((200 <= code && code < 300 ? 1 : 0) == 0) {
						ApiError.Companion companion = ApiError.Companion;
						Intrinsics.checkNotNullExpressionValue(response, "response");
						ApiError error = companion.fromResponse(response);
						throw new NetworkException(error);
					}
					Object body = response.body();
					if (body == null) {
						String message = "Body is null".toString();
						throw new IllegalStateException(message);
					}
					Unit unit = (Unit) body;
				}
				return planSubscriptionDTO;
			} catch (Throwable e) {
				if (e instanceof NetworkException) {
					throw e;
				}
				if (e instanceof UnknownHostException) {
					ApiError error = new ApiError();
					error.setCode(897);
					throw new NetworkException(error, e);
				}
				ApiError error = ApiError.Companion.fromError(e);
				throw new NetworkException(error, e);
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Pages poll participants for bpId; the filter string comes from bpAnalyticsFilter itself
	 * rather than from a separate argument.
	 */
	public final AnalyticsPollParticipantsResponse fetchBpAnalytics(String bpId, AnalyticsFilter bpAnalyticsFilter, QueryParams params) {
		try {
			Intrinsics.checkNotNullParameter(bpId, "bpId");
			Intrinsics.checkNotNullParameter(bpAnalyticsFilter, "bpAnalyticsFilter");
			Intrinsics.checkNotNullParameter(params, "params");
			Function1 mapper = ApiResultFactory.Companion.create();
			Object result;
			try {
				BusinessProfileApi api = this.api;
				Number page = params.getPage();
				Intrinsics.checkNotNullExpressionValue(page, "params.page");
				Response<ApiResponse<AnalyticsPollParticipantsResponse>> response = api.getPollParticipants(bpId, bpAnalyticsFilter, page.intValue(), params.getLimit(),
						bpAnalyticsFilter.getFilter()).execute();
				int code = response.code();
				// Never true for ApiResponse; a 204 fails at the body check.
				if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
					result = mapper.invoke((ApiResponse) (Object) Unit.INSTANCE);
				} else {
					// 200 through 299 pass; anything else becomes NetworkException.
					if ((200 <= code && code < 300 ? 1 : 0) == 0) {
						ApiError.Companion companion = ApiError.Companion;
						Intrinsics.checkNotNullExpressionValue(response, "response");
						ApiError error = companion.fromResponse(response);
						throw new NetworkException(error);
					}
					Object body = response.body();
					if (body == null) {
						String message = "Body is null".toString();
						throw new IllegalStateException(message);
					}
					result = mapper.invoke(body);
				}
			} catch (Throwable e) {
				if (e instanceof NetworkException) {
					throw e;
				}
				if (e instanceof UnknownHostException) {
					ApiError error = new ApiError();
					error.setCode(897);
					throw new NetworkException(error, e);
				}
				ApiError error = ApiError.Companion.fromError(e);
				throw new NetworkException(error, e);
			}
			return (AnalyticsPollParticipantsResponse) result;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Same as createBusinessPartner: isUpdate is fixed to true.
	 */
	public final Observable<LegacyLineDetails> createBpObservable(BpCreationDto bpCreationDTO, EventCodeResult codeResult) {
		Intrinsics.checkNotNullParameter(bpCreationDTO, "bpCreationDTO");
		Intrinsics.checkNotNullParameter(codeResult, "codeResult");
		return createBusinessProfileAsync(bpCreationDTO, codeResult, true);
	}

	/**
	 * Each subscription uploads the contents through uploadSupportingDocs; isUpdate picks planApi
	 * over api.
	 */
	public final Observable<LegacyLineDetails> createBpContents(String id, List<? extends ContentItem> contents, boolean isUpdate, EventCodeResult codeResult) {
		Intrinsics.checkNotNullParameter(id, "id");
		Intrinsics.checkNotNullParameter(contents, "contents");
		Intrinsics.checkNotNullParameter(codeResult, "codeResult");
		BpRepository repository = this;
		Observable observable = Observable.<LegacyLineDetails>create(emitter -> uploadSupportingDocs(contents, isUpdate, repository, id, codeResult, emitter));
		// Throws only if create returned null.
		Intrinsics.checkNotNullExpressionValue(observable, "create { emitter ->\n    \u2026\n            })\n        }");
		return observable;
	}

	/**
	 * Posts the request data to approveAutopay and returns nothing.
	 */
	public final void verifyPostPayCode2(SetupRequestData postPayVerifyCode) throws NetworkException {
		try {
			Intrinsics.checkNotNullParameter(postPayVerifyCode, "postPayVerifyCode");
			Function1 mapper = ApiUnitResultFactory.INSTANCE.resultMapper();
			try {
				Response<Unit> response = api.approveAutopay(postPayVerifyCode).execute();
				int code = response.code();
				// Unit equals Unit, so a 204 needs no body.
				if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
					mapper.invoke(Unit.INSTANCE);
				} else {
					// Other codes need 200 through 299 and a body.
					if ((200 <= code && code < 300 ? 1 : 0) == 0) {
						ApiError.Companion companion = ApiError.Companion;
						Intrinsics.checkNotNullExpressionValue(response, "response");
						ApiError error = companion.fromResponse(response);
						throw new NetworkException(error);
					}
					Object body = response.body();
					if (body == null) {
						String message = "Body is null".toString();
						throw new IllegalStateException(message);
					}
					mapper.invoke(body);
				}
				return;
			} catch (Throwable e) {
				if (e instanceof NetworkException) {
					throw e;
				}
				if (e instanceof UnknownHostException) {
					ApiError error = new ApiError();
					error.setCode(897);
					throw new NetworkException(error, e);
				}
				ApiError error = ApiError.Companion.fromError(e);
				throw new NetworkException(error, e);
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Creates the profitsharing subscription through planApi and returns the DTO passed in.
	 */
	public final PlanSubscriptionRequestDto submitProfitSharing(PlanSubscriptionRequestDto planSubscriptionDTO) throws NetworkException {
		try {
			Intrinsics.checkNotNullParameter(planSubscriptionDTO, "planSubscriptionDTO");
			try {
				Response<Unit> response = planApi.createPlanSubscription(planSubscriptionDTO, "profitsharing").execute();
				int code = response.code();
				// Unit equals Unit; a 204 succeeds at once.
				if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
					Unit unit = Unit.INSTANCE;
				} else {
					// Otherwise 200 through 299 with a body is required.
					if ((200 <= code && code < 300 ? 1 : 0) == 0) {
						ApiError.Companion companion = ApiError.Companion;
						Intrinsics.checkNotNullExpressionValue(response, "response");
						ApiError error = companion.fromResponse(response);
						throw new NetworkException(error);
					}
					Object body = response.body();
					if (body == null) {
						String message = "Body is null".toString();
						throw new IllegalStateException(message);
					}
					Unit unit = (Unit) body;
				}
				return planSubscriptionDTO;
			} catch (Throwable e) {
				if (e instanceof NetworkException) {
					throw e;
				}
				if (e instanceof UnknownHostException) {
					ApiError error = new ApiError();
					error.setCode(897);
					throw new NetworkException(error, e);
				}
				ApiError error = ApiError.Companion.fromError(e);
				throw new NetworkException(error, e);
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Fetches promotion branches. The argument order differs from the QueryParams getters: limit
	 * is passed before page.
	 */
	public final PromoListResponse fetchBranchResults(String bpId, String branchId, QueryParams queryParams) throws NetworkException {
		try {
			Intrinsics.checkNotNullParameter(bpId, "bpId");
			Intrinsics.checkNotNullParameter(branchId, "branchId");
			Intrinsics.checkNotNullParameter(queryParams, "queryParams");
			Function1 mapper = ApiResultFactory.Companion.create();
			Object result;
			try {
				BusinessProfileApi api = this.api;
				int limit = queryParams.getLimit();
				Number page = queryParams.getPage();
				Intrinsics.checkNotNullExpressionValue(page, "queryParams.page");
				// The page is null-checked and narrowed before the call; limit is the third
				// argument.
				Response<ApiResponse<PromoListResponse>> response = api.getPromotionBranches(bpId, branchId, limit, page.intValue()).execute();
				int code = response.code();
				// Never true for ApiResponse; a 204 ends at Body is null.
				if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
					result = mapper.invoke((ApiResponse) (Object) Unit.INSTANCE);
				} else {
					if ((200 <= code && code < 300 ? 1 : 0) == 0) {
						ApiError.Companion companion = ApiError.Companion;
						Intrinsics.checkNotNullExpressionValue(response, "response");
						ApiError error = companion.fromResponse(response);
						throw new NetworkException(error);
					}
					Object body = response.body();
					if (body == null) {
						String message = "Body is null".toString();
						throw new IllegalStateException(message);
					}
					result = mapper.invoke(body);
				}
			} catch (Throwable e) {
				if (e instanceof NetworkException) {
					throw e;
				}
				if (e instanceof UnknownHostException) {
					ApiError error = new ApiError();
					error.setCode(897);
					throw new NetworkException(error, e);
				}
				ApiError error = ApiError.Companion.fromError(e);
				throw new NetworkException(error, e);
			}
			// The cast sits outside the inner catch.
			return (PromoListResponse) result;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Each subscription runs updateBpPromotion, where the file part is optional.
	 */
	public final Observable<LegacyLineDetails> createBpFromDto(BpPromoData creationDTO, EventCodeResult codeResult) {
		Intrinsics.checkNotNullParameter(creationDTO, "creationDTO");
		Intrinsics.checkNotNullParameter(codeResult, "codeResult");
		BpRepository repository = this;
		Observable observable = Observable.<LegacyLineDetails>create(emitter -> updateBpPromotion(creationDTO, repository, codeResult, emitter));
		// Throws only if create returned null.
		Intrinsics.checkNotNullExpressionValue(observable, "create { emitter ->\n\n   \u2026\n            })\n        }");
		return observable;
	}

	/**
	 * Creates a tax for bpId through createTax and returns the mapped AddTaxResponse;
	 * updateBpTaxForm sends the same form to updateTax.
	 */
	public final AddTaxResponse submitBpTaxForm(String bpId, BPTaxFormDTO bpTaxFormDTO) throws NetworkException {
		try {
			Intrinsics.checkNotNullParameter(bpId, "bpId");
			Intrinsics.checkNotNullParameter(bpTaxFormDTO, "bpTaxFormDTO");
			Function1 mapper = ApiResultFactory.Companion.create();
			Object result;
			try {
				Response<ApiResponse<AddTaxResponse>> response = api.createTax(bpId, bpTaxFormDTO).execute();
				int code = response.code();
				// Never true for ApiResponse; a 204 fails at the body check.
				if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
					result = mapper.invoke((ApiResponse) (Object) Unit.INSTANCE);
				} else {
					// 200 through 299 pass; other codes throw NetworkException.
					if ((200 <= code && code < 300 ? 1 : 0) == 0) {
						ApiError.Companion companion = ApiError.Companion;
						Intrinsics.checkNotNullExpressionValue(response, "response");
						ApiError error = companion.fromResponse(response);
						throw new NetworkException(error);
					}
					Object body = response.body();
					if (body == null) {
						String message = "Body is null".toString();
						throw new IllegalStateException(message);
					}
					result = mapper.invoke(body);
				}
			} catch (Throwable e) {
				if (e instanceof NetworkException) {
					throw e;
				}
				if (e instanceof UnknownHostException) {
					ApiError error = new ApiError();
					error.setCode(897);
					throw new NetworkException(error, e);
				}
				ApiError error = ApiError.Companion.fromError(e);
				throw new NetworkException(error, e);
			}
			return (AddTaxResponse) result;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Pages getBusinessProfilesByUser with page and limit only, and returns the envelope from the
	 * ApiUnitResultFactory mapper.
	 */
	public final ApiResponse<ResponseEntity> fetchPagedResults(QueryParams params) throws NetworkException {
		try {
			Intrinsics.checkNotNullParameter(params, "params");
			Function1 mapper = ApiUnitResultFactory.INSTANCE.resultMapper();
			Object result;
			try {
				Response<ApiResponse<ResponseEntity>> response = api.getBusinessProfilesByUser(params.getPage(), params.getLimit()).execute();
				int code = response.code();
				// Never true for ApiResponse; a 204 ends at Body is null.
				if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
					result = mapper.invoke((ApiResponse) (Object) Unit.INSTANCE);
				} else {
					if ((200 <= code && code < 300 ? 1 : 0) == 0) {
						ApiError.Companion companion = ApiError.Companion;
						Intrinsics.checkNotNullExpressionValue(response, "response");
						ApiError error = companion.fromResponse(response);
						throw new NetworkException(error);
					}
					Object body = response.body();
					if (body == null) {
						String message = "Body is null".toString();
						throw new IllegalStateException(message);
					}
					result = mapper.invoke(body);
				}
			} catch (Throwable e) {
				if (e instanceof NetworkException) {
					throw e;
				}
				if (e instanceof UnknownHostException) {
					ApiError error = new ApiError();
					error.setCode(897);
					throw new NetworkException(error, e);
				}
				ApiError error = ApiError.Companion.fromError(e);
				throw new NetworkException(error, e);
			}
			// Returns the mapped value cast back to ApiResponse.
			return (ApiResponse) result;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Each subscription runs updateBpDescription, which posts to uploadBranchPictures.
	 */
	public final Observable<LegacyLineDetails> createContentsFromDtos(String id, List<? extends ContentItem> contentDTOS, EventCodeResult codeResult) {
		Intrinsics.checkNotNullParameter(id, "id");
		Intrinsics.checkNotNullParameter(contentDTOS, "contentDTOS");
		Intrinsics.checkNotNullParameter(codeResult, "codeResult");
		BpRepository repository = this;
		Observable observable = Observable.<LegacyLineDetails>create(emitter -> updateBpDescription(contentDTOS, repository, id, codeResult, emitter));
		// Throws only if create returned null.
		Intrinsics.checkNotNullExpressionValue(observable, "create { emitter ->\n\n   \u2026\n            })\n        }");
		return observable;
	}

	/**
	 * getStatsInfo returns a BpAnalyticsResponse with no envelope, so the DTO is read directly,
	 * and a null DTO becomes a new BpAnalyticsDTO.
	 */
	public final BpAnalyticsDTO fetchBpAnalyticsDto(String bpId, AnalyticsFilter bpAnalyticsFilter) throws NetworkException {
		try {
			Intrinsics.checkNotNullParameter(bpId, "bpId");
			Intrinsics.checkNotNullParameter(bpAnalyticsFilter, "bpAnalyticsFilter");
			try {
				Response<BpAnalyticsResponse> response = api.getStatsInfo(bpId, bpAnalyticsFilter).execute();
				int code = response.code();
				BpAnalyticsDTO bpAnalyticsDTO;
				// BpAnalyticsResponse is not Unit, so a 204 reaches the body check and fails.
				if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(BpAnalyticsResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
					bpAnalyticsDTO = ((BpAnalyticsResponse) (Object) Unit.INSTANCE).getBpAnalyticsDTO();
					if (bpAnalyticsDTO == null) {
						bpAnalyticsDTO = new BpAnalyticsDTO();
					}
				} else {
					// 200 through 299 pass; other codes become NetworkException.
					if ((200 <= code && code < 300 ? 1 : 0) == 0) {
						ApiError.Companion companion = ApiError.Companion;
						Intrinsics.checkNotNullExpressionValue(response, "response");
						ApiError error = companion.fromResponse(response);
						throw new NetworkException(error);
					}
					Object body = response.body();
					if (body == null) {
						String message = "Body is null".toString();
						throw new IllegalStateException(message);
					}
					bpAnalyticsDTO = ((BpAnalyticsResponse) body).getBpAnalyticsDTO();
					if (bpAnalyticsDTO == null) {
						bpAnalyticsDTO = new BpAnalyticsDTO();
					}
				}
				return bpAnalyticsDTO;
			} catch (Throwable e) {
				if (e instanceof NetworkException) {
					throw e;
				}
				if (e instanceof UnknownHostException) {
					ApiError error = new ApiError();
					error.setCode(897);
					throw new NetworkException(error, e);
				}
				ApiError error = ApiError.Companion.fromError(e);
				throw new NetworkException(error, e);
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Sends the tax form for bpId to updateTax and returns the mapped AddTaxResponse. No
	 * NetworkException is declared, though one can leave through rethrow.
	 */
	public final AddTaxResponse updateBpTaxForm(String bpId, BPTaxFormDTO bpTaxFormDTO) {
		try {
			Intrinsics.checkNotNullParameter(bpId, "bpId");
			Intrinsics.checkNotNullParameter(bpTaxFormDTO, "bpTaxFormDTO");
			Function1 mapper = ApiResultFactory.Companion.create();
			Object result;
			try {
				Response<ApiResponse<AddTaxResponse>> response = api.updateTax(bpId, bpTaxFormDTO).execute();
				int code = response.code();
				// Never true for ApiResponse; a 204 fails at Body is null.
				if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
					result = mapper.invoke((ApiResponse) (Object) Unit.INSTANCE);
				} else {
					if ((200 <= code && code < 300 ? 1 : 0) == 0) {
						ApiError.Companion companion = ApiError.Companion;
						Intrinsics.checkNotNullExpressionValue(response, "response");
						ApiError error = companion.fromResponse(response);
						throw new NetworkException(error);
					}
					Object body = response.body();
					if (body == null) {
						String message = "Body is null".toString();
						throw new IllegalStateException(message);
					}
					result = mapper.invoke(body);
				}
			} catch (Throwable e) {
				if (e instanceof NetworkException) {
					throw e;
				}
				if (e instanceof UnknownHostException) {
					ApiError error = new ApiError();
					error.setCode(897);
					throw new NetworkException(error, e);
				}
				ApiError error = ApiError.Companion.fromError(e);
				throw new NetworkException(error, e);
			}
			return (AddTaxResponse) result;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Same as getMatrixDemand, but posts to createSupportedMatrixDemand; null fields become an
	 * empty BusinessPartnerForm.
	 */
	public final BusinessPartnerForm fetchMatrixDemandFields(MatrixDemandRequest matrixDemandRequest) throws NetworkException {
		try {
			Intrinsics.checkNotNullParameter(matrixDemandRequest, "matrixDemandRequest");
			try {
				Response<ApiResponse<MatrixDemandResponse>> response = api.createSupportedMatrixDemand(matrixDemandRequest).execute();
				int code = response.code();
				BusinessPartnerForm fields;
				if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
					fields = ((MatrixDemandResponse) ((ApiResponse) (Object) Unit.INSTANCE).getEntity()).getFields();
					if (fields == null) {
						fields = new BusinessPartnerForm();
					}
				} else {
					if ((200 <= code && code < 300 ? 1 : 0) == 0) {
						ApiError.Companion companion = ApiError.Companion;
						Intrinsics.checkNotNullExpressionValue(response, "response");
						ApiError error = companion.fromResponse(response);
						throw new NetworkException(error);
					}
					Object body = response.body();
					if (body == null) {
						String message = "Body is null".toString();
						throw new IllegalStateException(message);
					}
					// A null entity throws on getFields and is wrapped through fromError.
					fields = ((MatrixDemandResponse) ((ApiResponse) body).getEntity()).getFields();
					if (fields == null) {
						fields = new BusinessPartnerForm();
					}
				}
				return fields;
			} catch (Throwable e) {
				if (e instanceof NetworkException) {
					throw e;
				}
				if (e instanceof UnknownHostException) {
					ApiError error = new ApiError();
					error.setCode(897);
					throw new NetworkException(error, e);
				}
				ApiError error = ApiError.Companion.fromError(e);
				throw new NetworkException(error, e);
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Sends the same updateGarvenexNoContents request as updatePromotions, but checks bpId and
	 * promotionsDTO for null first, outside the inner try.
	 */
	public final PromoResult updatePromotions2(String bpId, PromoResult promotionsDTO) throws NetworkException {
		try {
			Intrinsics.checkNotNullParameter(bpId, "bpId");
			Intrinsics.checkNotNullParameter(promotionsDTO, "promotionsDTO");
			Function1 mapper = ApiResultFactory.Companion.create();
			Object result;
			try {
				Response<ApiResponse<PromoResult>> response = api.updateGarvenexNoContents(promotionsDTO, bpId).execute();
				int code = response.code();
				// Never true for ApiResponse; a 204 fails at the body check.
				if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
					result = mapper.invoke((ApiResponse) (Object) Unit.INSTANCE);
				} else {
					if ((200 <= code && code < 300 ? 1 : 0) == 0) {
						ApiError.Companion companion = ApiError.Companion;
						Intrinsics.checkNotNullExpressionValue(response, "response");
						ApiError error = companion.fromResponse(response);
						throw new NetworkException(error);
					}
					Object body = response.body();
					if (body == null) {
						String message = "Body is null".toString();
						throw new IllegalStateException(message);
					}
					result = mapper.invoke(body);
				}
			} catch (Throwable e) {
				if (e instanceof NetworkException) {
					throw e;
				}
				if (e instanceof UnknownHostException) {
					ApiError error = new ApiError();
					error.setCode(897);
					throw new NetworkException(error, e);
				}
				ApiError error = ApiError.Companion.fromError(e);
				throw new NetworkException(error, e);
			}
			return (PromoResult) result;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	// Rethrows any throwable without declaring it as checked.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original throwable propagates unchanged. The
		// declared RuntimeException return type only lets callers write throw rethrow(...).
		throw (T) thrown;
	}
}
