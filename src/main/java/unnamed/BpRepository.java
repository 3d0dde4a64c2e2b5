package unnamed;

import android.net.Uri;

import com.google.gson.Gson;
import com.garvenex.v2.dtos.NetworkException;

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

public final class BpRepository extends BaseRepository {

    public final BusinessProfileApi api;
    public final SalesProfileService planApi;
    public final PictureApi fileService;

    public BpRepository(BusinessProfileApi bpService, SalesProfileService spService, PictureApi fileService) {
        this.api = bpService;
        this.planApi = spService;
        this.fileService = fileService;
    }

    /**
     * Each item becomes a part named file0, file1 and so on in list order, and is treated as an
     * image only when its content type is exactly "img".
     */
    public static final void uploadPlacePictures(final List<? extends ContentItem> contentDTOS, final BpRepository repo, final String placeId, final EventCodeResult codeResult, final ObservableEmitter<LegacyLineDetails> emitter) {
        ImageProcessor imageProcessor = ImageProcessor.INSTANCE;

        List<ImageProcessor.UploadingImage> uploadingImages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(contentDTOS, 10));
        Iterator iterator = contentDTOS.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = index + 1;
            // The index can go negative only after more than Integer.MAX_VALUE items, and the
            // check throws before a wrapped tag is used.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ContentItem content = (ContentItem) item;
            String localPath = content.getLocalPath();
            Uri uri = Uri.parse(localPath);
            String tag = "file" + index;
            boolean isImage = Intrinsics.areEqual(content.getContentType(), "img");
            uploadingImages.add(new ImageProcessor.UploadingImage(uri, tag, isImage, null, 0, 0, null, 120, null));
            index = nextIndex;
        }
        List<MultipartBody.Part> multiPartFiles = imageProcessor.toBodyParts(uploadingImages);
        MediaType mediaName = MultipartBody.FORM;
        // The text "pictures" is sent as the form body next to the file parts.
        RequestBody requestBody = RequestBody.Companion.create("pictures", mediaName);
        ApiCall<PictureUploadResponse> apiCall = repo.fileService.uploadPlacePictures(placeId, requestBody, multiPartFiles);
        apiCall.enqueue(new RetrofitCallback<PictureUploadResponse>() {
            @Override
            public void onResponse(ApiCall<PictureUploadResponse> call, ApiResponse<PictureUploadResponse> response) {
                LegacyLineDetails lineDetails = new LegacyLineDetails();
                // Only 201 is success; on success the original content list is handed back, since
                // the response body is never read.
                if (response.code() == 201) {
                    lineDetails.setCode(codeResult.getSuccessCode());
                    lineDetails.setSegments(contentDTOS);
                } else {
                    lineDetails.setCode(codeResult.getErrorCode());
                    ApiError error = repo.parseError(response.code(), response.errorBody());
                    Intrinsics.checkNotNull(error);
                    lineDetails.setMessage(error.getMessage());
                }
                emitter.onNext(lineDetails);
                emitter.onComplete();
            }

            @Override
            public void onFailure(ApiCall<PictureUploadResponse> call, Throwable t) {
                emitter.onError(t);
            }
        });
    }

    public static final void createBusinessProfile(final BpCreationDto bpCreationDTO, final BpRepository repo, boolean isUpdate, final EventCodeResult codeResult, final ObservableEmitter<LegacyLineDetails> emitter) {
        ImageProcessor imageProcessor = ImageProcessor.INSTANCE;
        List<ContentItem> supportingDocs = bpCreationDTO.getSupportingDocs();

        List<ImageProcessor.UploadingImage> uploadingImages;
        if (supportingDocs == null) {
            uploadingImages = null;
        } else {
            // Supporting docs are only sent when every one of them has a local path
            boolean flag = true;
            for (ContentItem contentItem : supportingDocs) {
                if (contentItem.getLocalPath() == null || contentItem.getLocalPath().length() == 0) {
                    flag = false;
                    break;
                }
            }

            // If any document lacks a path, none of the documents are sent, not just the ones
            // without a path.
            if (flag) {
                uploadingImages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(supportingDocs, 10));
                int index = 0;
                for (Object item : supportingDocs) {
                    // Part names are numbered from zero in list order, so three documents go out
                    // as suppdoc0, suppdoc1 and suppdoc2.
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    ContentItem contentItem = (ContentItem) item;
                    String path = contentItem.getLocalPath();
                    Uri uri = Uri.parse(path);
                    String tag = "suppdoc" + index;
                    boolean isImage = Intrinsics.areEqual(contentItem.getContentType(), "img");
                    uploadingImages.add(new ImageProcessor.UploadingImage(uri, tag, isImage, null, 0, 0, null, 120, null));
                    index = nextIndex;
                }
            } else {
                uploadingImages = new ArrayList<>();
            }
        }

        // The list is copied into a mutable one so the logo part can be appended after the
        // documents.
        List<MultipartBody.Part> multipartFiles = CollectionsKt.toMutableList(imageProcessor.toBodyParts(
                uploadingImages == null ? CollectionsKt.<ImageProcessor.UploadingImage>emptyList() : uploadingImages));

        ContentItem contentItem1 = bpCreationDTO.getLogo();
        // An empty path passes this check, unlike the document check above, which rejects empty
        // paths too.
        if (null != contentItem1 && contentItem1.getLocalPath() != null) {
            String localPath = contentItem1.getLocalPath();
            Uri uri = Uri.parse(localPath);
            boolean isImage = Intrinsics.areEqual(contentItem1.getContentType(), "img");
            MultipartBody.Part temp2 = imageProcessor.toBodyPart(new ImageProcessor.UploadingImage(uri, "logo", isImage, null, 0, 0, null, 120, null));
            multipartFiles.add(temp2);
        }

        RequestBody requestBody = repo.toRequestBody(bpCreationDTO);
        ApiCall<EntityWrapper> apiCall;
        // Four endpoints are possible: update or create, each sent either to the sales profile
        // service or to the business profile API, chosen by isBpFromSalesProf.
        if (isUpdate) {
            if (bpCreationDTO.isBpFromSalesProf()) {
                // The trailing null and 8 are passed unchanged to
                // SalesProfileHelper.updateBusinessProfile.
                apiCall = SalesProfileHelper.updateBusinessProfile(repo.planApi, requestBody, bpCreationDTO.getId(), multipartFiles, null, 8, null);
            } else {
                apiCall = repo.api.updateBusinessProfile(requestBody, multipartFiles, bpCreationDTO.getId());
            }
        } else {
            if (bpCreationDTO.isBpFromSalesProf()) {
                apiCall = repo.planApi.createBusinessProfile(requestBody, multipartFiles);
            } else {
                apiCall = repo.api.createBusinessProfile(requestBody, multipartFiles);
            }
        }
        apiCall.enqueue(new RetrofitCallback<EntityWrapper>() {
            @Override
            public void onResponse(ApiCall<EntityWrapper> call, ApiResponse<EntityWrapper> apiResponse) {
                LegacyLineDetails apiDTO = new LegacyLineDetails();
                // Only 201 counts as success here; any other code, 200 included, is handled as an
                // error.
                if (apiResponse.code() == 201) {
                    EntityWrapper entity = apiResponse.body();
                    BusinessProfile entityEntity = entity == null ? null : entity.getBPDTO();
                    // When the body has no profile, an empty BusinessProfile is returned so the
                    // result is never null.
                    BusinessProfile businessProfile = entityEntity != null ? entityEntity : new BusinessProfile();
                    // A non-empty id from the request overrides the id sent back by the server,
                    // which keeps an update tied to the profile that was edited.
                    if (bpCreationDTO.getId().length() > 0) {
                        businessProfile.setId(bpCreationDTO.getId());
                    }
                    apiDTO.setTimetable(businessProfile);
                    apiDTO.setCode(codeResult.getSuccessCode());
                } else {
                    apiDTO.setCode(codeResult.getErrorCode());
                    ApiError apiError = repo.parseError(apiResponse.code(), apiResponse.errorBody());
                    // This check throws if parseError returns null; the exception is raised inside
                    // the callback, so onNext is never called and the emitter does not complete.
                    Intrinsics.checkNotNull(apiError);
                    apiDTO.setMessage(apiError.getMessage());
                }
                emitter.onNext(apiDTO);
                emitter.onComplete();
            }

            @Override
            public void onFailure(ApiCall<EntityWrapper> call, Throwable t) {
                emitter.onError(t);
            }
        });
    }

    public static final void associateBranch(BpRepository repo, AssociateBranchDto associateBranchDTO, EventCodeResult codeResult, ObservableEmitter<LegacyLineDetails> emitter) {
        ApiCall<BranchResponse> apiCall = repo.api.createTemporalBranch(associateBranchDTO);
        repo.bindEmitter(codeResult, emitter, apiCall);
    }

    public static final void fetchBpCards(final BpRepository repo, String bpId, QueryParams queryParams, final EventCodeResult codeResult, final ObservableEmitter<LegacyLineDetails> emitter) {
        ApiCall<GenericResponse<CardsEntity>> apiCall = repo.api.getStripeCards(bpId, queryParams.getPage(), queryParams.getLimit());
        apiCall.enqueue(new RetrofitCallback<GenericResponse<CardsEntity>>() {
            @Override
            public void onResponse(ApiCall<GenericResponse<CardsEntity>> call, ApiResponse<GenericResponse<CardsEntity>> response) {
                LegacyLineDetails lineDetails = new LegacyLineDetails();
                // Here 200 is success; a missing body or entity gives a null card list, not an
                // error.
                if (response.code() == 200) {
                    GenericResponse<CardsEntity> genericResponse = response.body();
                    List<PaymentCard> cards = null;
                    if (genericResponse != null) {
                        CardsEntity entity = genericResponse.getEntity();
                        if (entity != null) {
                            cards = entity.getCards();
                        }
                    }
                    lineDetails.setStops(cards);
                    lineDetails.setCode(codeResult.getSuccessCode());
                } else {
                    lineDetails.setCode(codeResult.getErrorCode());
                    ApiError error = repo.parseError(response.code(), response.errorBody());
                    Intrinsics.checkNotNull(error);
                    lineDetails.setMessage(error.getMessage());
                }
                emitter.onNext(lineDetails);
                emitter.onComplete();
            }

            @Override
            public void onFailure(ApiCall<GenericResponse<CardsEntity>> call, Throwable t) {
                emitter.onError(t);
            }
        });
    }

    public static final void fetchBranch(final BpRepository repo, String branchId, final EventCodeResult codeResult, final ObservableEmitter<LegacyLineDetails> emitter) {
        ApiCall<GenericResponse<TabOptions>> apiCall = repo.api.getAdvancedOptions(branchId);

        apiCall.enqueue(new RetrofitCallback<GenericResponse<TabOptions>>() {
            @Override
            public void onResponse(ApiCall<GenericResponse<TabOptions>> call, ApiResponse<GenericResponse<TabOptions>> response) {
                LegacyLineDetails lineDetails = new LegacyLineDetails();
                if (response.code() == 200) {
                    GenericResponse genericResponse = response.body();

                    // A null body gives null info, while the result is still marked as a success.
                    lineDetails.setInfo(genericResponse != null ? (TabOptions) genericResponse.getEntity() : null);
                    lineDetails.setCode(codeResult.getSuccessCode());
                } else {
                    lineDetails.setCode(codeResult.getErrorCode());
                    ApiError error = repo.parseError(response.code(), response.errorBody());
                    Intrinsics.checkNotNull(error);
                    lineDetails.setMessage(error.getMessage());
                }
                emitter.onNext(lineDetails);
                emitter.onComplete();
            }

            @Override
            public void onFailure(ApiCall<GenericResponse<TabOptions>> call, Throwable t) {
                emitter.onError(t);
            }
        });
    }

    public static final void disassociateBranch(BpRepository repo, AssociateBranchDto associateBranchDTO, EventCodeResult codeResult, ObservableEmitter<LegacyLineDetails> emitter) {
        ApiCall<BranchResponse> apiCall = repo.api.updateBranch(associateBranchDTO);
        repo.bindEmitter(codeResult, emitter, apiCall);
    }

    public static final void associateBranchWithPlace(BpRepository repo, AssociateBranchDto associateBranchDTO, EventCodeResult codeResult, ObservableEmitter<LegacyLineDetails> emitter) {
        ApiCall call = repo.api.updateTemporalBranch(associateBranchDTO);
        repo.bindEmitter(codeResult, emitter, call);
    }

    public static final void createBpPromotion(PromoCreationDto creationDTO, final BpRepository repo, final EventCodeResult codeResult, final ObservableEmitter<LegacyLineDetails> emitter) {
        ImageProcessor imageProcessor = ImageProcessor.INSTANCE;
        String path = creationDTO.getContentDTO().getLocalPath();
        Uri uri = Uri.parse(path);
        boolean isImage = Intrinsics.areEqual(creationDTO.getContentDTO().getContentType(), "img");
        // The content item must not be null here, unlike in updateBpPromotion, where a missing
        // item or empty path leaves out the file part.
        MultipartBody.Part filePart = imageProcessor.toBodyPart(new ImageProcessor.UploadingImage(uri, "file", isImage, null, 0, 0, null, 120, null));
        Gson2 gson = new Gson2();
        Gson gsonInstance = gson.getGson();
        String json = gsonInstance.toJson(creationDTO.getBPPromoRemoteDTO());
        RequestBody.Companion bodyCompanion = RequestBody.Companion;
        RequestBody requestBody = bodyCompanion.create(json, MultipartBody.FORM);
        ApiCall<GenericResponse<BPPromoRemoteDTO>> apiCall = repo.api.createCustomPromotion(creationDTO.getBPId(), requestBody, filePart);
        apiCall.enqueue(new RetrofitCallback<GenericResponse<BPPromoRemoteDTO>>() {
            @Override
            public void onResponse(ApiCall<GenericResponse<BPPromoRemoteDTO>> call, ApiResponse<GenericResponse<BPPromoRemoteDTO>> response) {
                LegacyLineDetails apiDTO = new LegacyLineDetails();
                if (response.code() == 201) {
                    GenericResponse genericResponse = response.body();

                    apiDTO.setRules(genericResponse != null ? (BPPromoRemoteDTO) genericResponse.getEntity() : null);
                    apiDTO.setCode(codeResult.getSuccessCode());
                } else {
                    apiDTO.setCode(codeResult.getErrorCode());
                    ApiError error = repo.parseError(response.code(), response.errorBody());
                    Intrinsics.checkNotNull(error);
                    apiDTO.setMessage(error.getMessage());
                    // The full parsed error is attached besides its message, so callers can read
                    // any field-level detail.
                    apiDTO.setBodyResponse(error);
                }
                emitter.onNext(apiDTO);
                emitter.onComplete();
            }

            @Override
            public void onFailure(ApiCall<GenericResponse<BPPromoRemoteDTO>> call, Throwable t) {
                emitter.onError(t);
            }
        });
    }

    public static final void uploadSupportingDocs(final List<? extends ContentItem> contents, boolean isUpdate, final BpRepository repo, final String id, final EventCodeResult codeResult, final ObservableEmitter<LegacyLineDetails> emitter) {
        ImageProcessor imageProcessor = ImageProcessor.INSTANCE;
        List<ImageProcessor.UploadingImage> uploadingImages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(contents, 10));
        int index = 0;
        final Iterator iterator = contents.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int index2 = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ContentItem content = (ContentItem) item;
            String localPath = content.getLocalPath();
            Uri uri = Uri.parse(localPath);
            String tag = "suppdoc" + index;
            boolean isImage = Intrinsics.areEqual(content.getContentType(), "img");
            uploadingImages.add(new ImageProcessor.UploadingImage(uri, tag, isImage, null, 0, 0, null, 120, null));
            index = index2;
        }
        List<MultipartBody.Part> multiPartFiles = imageProcessor.toBodyParts(uploadingImages);
        MediaType mediaName = MultipartBody.FORM;
        RequestBody requestBody = RequestBody.Companion.create("suppdoc", mediaName);

        // With isUpdate set, the documents go to the sales profile service; otherwise they go to
        // the business profile API.
        ApiCall<Unit> apiCall = isUpdate ? repo.planApi.uploadSuppDocs(id, multiPartFiles, requestBody) : repo.api.uploadSuppDocs(id, multiPartFiles, requestBody);
        apiCall.enqueue(new RetrofitCallback<Unit>() {
            @Override
            public void onResponse(ApiCall<Unit> call, ApiResponse<Unit> response) {
                LegacyLineDetails lineDetails = new LegacyLineDetails();
                if (response.code() == 201) {
                    lineDetails.setCode(codeResult.getSuccessCode());
                    lineDetails.setSegments(contents);
                } else {
                    lineDetails.setCode(codeResult.getErrorCode());
                    ApiError error = repo.parseError(response.code(), response.errorBody());
                    Intrinsics.checkNotNull(error);
                    lineDetails.setMessage(error.getMessage());
                }
                emitter.onNext(lineDetails);
                emitter.onComplete();
            }

            @Override
            public void onFailure(ApiCall<Unit> call, Throwable t) {
                emitter.onError(t);
            }
        });
    }

    /**
     * A null filePart is passed on as it is, so a promotion can be updated without sending a new
     * file.
     */
    public static final void updateBpPromotion(PromoCreationDto creationDTO, final BpRepository repo, final EventCodeResult codeResult, final ObservableEmitter emitter) {
        MultipartBody.Part filePart;
        if (creationDTO.getContentDTO() != null) {
            String localPath = creationDTO.getContentDTO().getLocalPath();
            boolean pathEmpty = localPath == null || localPath.length() == 0;
            if (!pathEmpty) {
                ImageProcessor imageProcessor = ImageProcessor.INSTANCE;
                String path = creationDTO.getContentDTO().getLocalPath();
                Uri uri = Uri.parse(path);
                boolean isImage = Intrinsics.areEqual(creationDTO.getContentDTO().getContentType(), "img");
                filePart = imageProcessor.toBodyPart(new ImageProcessor.UploadingImage(uri, "file", isImage, null, 0, 0, null, 120, null));
            } else {
                filePart = null;
            }
        } else {
            filePart = null;
        }

        Gson gson = new Gson();
        String json = gson.toJson(creationDTO.getBPPromoRemoteDTO());
        RequestBody.Companion bodyCompanion = RequestBody.Companion;
        RequestBody requestBody = bodyCompanion.create(json, MultipartBody.FORM);
        ApiCall<Unit> apiCall = repo.api.updatePromotion(creationDTO.getBPId(), requestBody, filePart);
        apiCall.enqueue(new RetrofitCallback<Unit>() {
            @Override
            public void onResponse(ApiCall<Unit> call, ApiResponse<Unit> response) {
                BaseResponse2 apiDTO = new LegacyLineDetails();
                if (response.code() == 201) {
                    apiDTO.setCode(codeResult.getSuccessCode());
                } else {
                    apiDTO.setCode(codeResult.getErrorCode());
                    ApiError apiError = repo.parseError(response.code(), response.errorBody());
                    Intrinsics.checkNotNull(apiError);
                    apiDTO.setMessage(apiError.getMessage());
                    apiDTO.setBodyResponse(apiError);
                }
                emitter.onNext(apiDTO);
                emitter.onComplete();
            }

            @Override
            public void onFailure(ApiCall<Unit> call, Throwable t) {
                emitter.onError(t);
            }
        });
    }

    public static final void updateBpDescription(final List<? extends ContentItem> contentDTOS, final BpRepository repo, final String id, final EventCodeResult codeResult, final ObservableEmitter<LegacyLineDetails> emitter) {
        ImageProcessor imageProcessor = ImageProcessor.INSTANCE;
        List<ImageProcessor.UploadingImage> uploadingImages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(contentDTOS, 10));
        int index = 0;
        final Iterator iterator = contentDTOS.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int index2 = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ContentItem content = (ContentItem) item;
            String localPath = content.getLocalPath();
            Uri uri = Uri.parse(localPath);
            String tag = "file" + index;
            boolean isImage = Intrinsics.areEqual(content.getContentType(), "img");
            uploadingImages.add(new ImageProcessor.UploadingImage(uri, tag, isImage, null, 0, 0, null, 120, null));
            index = index2;
        }
        List<MultipartBody.Part> multiParts = imageProcessor.toBodyParts(uploadingImages);
        // The files are posted under the "description" label to the branch pictures endpoint, and
        // part names follow the same file0, file1 scheme.
        RequestBody requestBody = RequestBody.Companion.create("description", MultipartBody.FORM);
        ApiCall<PictureUploadResponse> apiCall = repo.api.uploadBranchPictures(id, requestBody, multiParts);
        apiCall.enqueue(new RetrofitCallback<PictureUploadResponse>() {
            @Override
            public void onResponse(ApiCall<PictureUploadResponse> call, ApiResponse<PictureUploadResponse> response) {
                LegacyLineDetails lineDetails = new LegacyLineDetails();
                if (response.code() == 201) {
                    lineDetails.setCode(codeResult.getSuccessCode());
                } else {
                    ApiError error = repo.parseError(response.code(), response.errorBody());
                    Intrinsics.checkNotNull(error);
                    lineDetails.setMessage(error.getMessage());
                    lineDetails.setCode(codeResult.getErrorCode());
                }
                emitter.onNext(lineDetails);
                emitter.onComplete();
            }

            @Override
            public void onFailure(ApiCall<PictureUploadResponse> call, Throwable t) {
                emitter.onError(t);
            }
        });
    }

    public final PromoResult updatePromotions(String bpId, PromoResult promotionsDTO) throws NetworkException {
        try {
            Function1 mapper = ApiResultFactory.Companion.entityMapper();
            Object result;
            try {
                ApiResponse<GenericResponse<PromoResult>> response = api.updatePromotions(promotionsDTO, bpId).execute();
                int code = response.code();
                // The first branch runs only if the response type compares equal to Unit; here
                // that is GenericResponse against Unit, so it never matches and every response,
                // 204 included, takes the range check below.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(GenericResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    result = mapper.invoke((GenericResponse) (Object) Unit.INSTANCE);
                } else {
                    // Any code from 200 to 300 inclusive counts as success; for example 204 passes
                    // this check and then fails on a null body, while 301 goes to the error path.
                    if (!(200 <= code && code < 301)) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    // A success code with no body is turned into an IllegalStateException, which
                    // the catch below wraps in a NetworkException built by fromError.
                    if (body == null) {
                        throw new IllegalStateException("Body is null");
                    }
                    result = mapper.invoke(body);
                }
            } catch (Throwable t) {
                // A NetworkException thrown above for a non-success code is passed on unchanged,
                // so its ApiError from the response is not wrapped a second time.
                if (t instanceof NetworkException) {
                    throw t;
                }
                // A host that cannot be resolved is reported with error code 897 instead of an
                // error built from the exception.
                if (t instanceof UnknownHostException) {
                    ApiError error = new ApiError();
                    error.setCode(897);
                    throw new NetworkException(error, t);
                }
                ApiError error = ApiError.Companion.fromError(t);
                throw new NetworkException(error, t);
            }
            return (PromoResult) result;
        } catch (Throwable thrown) {
            // sneakyThrow lets a checked Throwable leave the method without being declared; in
            // practice only NetworkException reaches this point.
            throw sneakyThrow(thrown);
        }
    }

    public final BusinessPartnerForm getMatrixDemand(MatrixDemandRequest matrixDemandRequest) throws NetworkException {
        try {
            try {
                ApiResponse<GenericResponse<MatrixDemandResponse>> response = api.requestMatrixDemand(matrixDemandRequest).execute();
                int code = response.code();
                BusinessPartnerForm fields;
                // As in updatePromotions, this class comparison is never true, so all responses go
                // through the range check.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(GenericResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    fields = ((MatrixDemandResponse) ((GenericResponse) (Object) Unit.INSTANCE).getEntity()).getFields();
                    if (fields == null) {
                        fields = new BusinessPartnerForm();
                    }
                } else {
                    if (!(200 <= code && code < 301)) {
                        ApiError error = ApiError.Companion.fromResponse(response);
                        throw new NetworkException(error);
                    }
                    Object body = response.body();
                    if (body == null) {
                        throw new IllegalStateException("Body is null");
                    }
                    // A missing fields object yields an empty BusinessPartnerForm, so callers
                    // never get null back; a null entity throws here and surfaces as a
                    // NetworkException.
                    fields = ((MatrixDemandResponse) ((GenericResponse) body).getEntity()).getFields();
                    if (fields == null) {
                        fields = new BusinessPartnerForm();
                    }
                }
                return fields;
            } catch (Throwable t) {
                if (t instanceof NetworkException) {
                    throw t;
                }
                // Same mapping as in updatePromotions: a DNS failure becomes error code 897.
                if (t instanceof UnknownHostException) {
                    ApiError error = new ApiError();
                    error.setCode(897);
                    throw new NetworkException(error, t);
                }
                ApiError error = ApiError.Companion.fromError(t);
                throw new NetworkException(error, t);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final Observable<LegacyLineDetails> uploadPlacePicturesAsync(String placeId, List<? extends ContentItem> contentDTOS, EventCodeResult codeResult) {
        // The upload starts only when the Observable is subscribed, and starts again for each new
        // subscriber.
        return Observable.create(emitter -> uploadPlacePictures(contentDTOS, this, placeId, codeResult, emitter));
    }

    public final Observable<LegacyLineDetails> createBusinessProfileAsync(BpCreationDto bpCreationDTO, EventCodeResult codeResult, boolean isUpdate) {
        // Each subscription sends a new create or update request; callers that subscribe twice
        // will send it twice.
        return Observable.create(emitter -> createBusinessProfile(bpCreationDTO, this, isUpdate, codeResult, emitter));
    }
}
