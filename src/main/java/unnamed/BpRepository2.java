/*
 * Sends business profile requests through the sales profile service in two styles. The Observable
 * methods wrap a static emit helper in Observable.create, so each subscription enqueues one
 * Retrofit call. The callback turns the HTTP status into a LegacyLineDetails: the caller's primary
 * code on success, or the secondary code plus a parsed error message otherwise. It then emits that
 * event and completes, while transport failures go to onError. The blocking fetch and delete
 * methods execute the call on the calling thread and map 2xx bodies. They turn other statuses and
 * errors raised during the call into NetworkException, which sneakyThrow rethrows even where the
 * signature declares nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.net.Uri;

import com.google.gson.GsonBuilder;
import com.garvenex.v2.dtos.NetworkException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * Remote data source for BP records. Asynchronous calls are wrapped as Observables of LegacyLineDetails,
 * and blocking calls either return a value or throw NetworkException.
 */
public final class BpRepository2 extends BaseRepository {

    /**
     * Service whose methods return the Retrofit calls used by every request in this class;
     * assigned once by the constructor.
     */
    public final SalesProfileService spService;

    /**
     * Rejects a null service at construction instead of at the first request.
     */
    public BpRepository2(SalesProfileService spService) {
        Intrinsics.checkNotNullParameter(spService, "spService");
        this.spService = spService;
    }

    /**
     * Subscribe-time body of sendReminder; $this is the repository instance, passed in so this
     * static helper can reach the service and the inherited error parser.
     */
    public static final void emitReminderRequest(
            ReminderDTO $reminderDTO,
            BpRepository2 $this,
            EventCodeResult $codeResult,
            ObservableEmitter emitter
    ) {
        Intrinsics.checkNotNullParameter($reminderDTO, "$reminderDTO");
        Intrinsics.checkNotNullParameter($this, "this$0");
        Intrinsics.checkNotNullParameter($codeResult, "$codeResult");
        Intrinsics.checkNotNullParameter(emitter, "emitter");

        final Call<Unit> remote;
        String str = $reminderDTO.getBpId();
        // With no BP id no request is made, and subscribers get one event with the error code.
        if (str != null) {
            remote = $this.spService.sendReminder(str, $reminderDTO);
        } else {
            remote = null;
            final LegacyLineDetails evt = new LegacyLineDetails();
            evt.setCode($codeResult.getSecondaryValue());
            emitter.onNext(evt);
            emitter.onComplete();
        }
        // remote is null only in the missing-id branch, which has already emitted and completed,
        // so no request is enqueued then.
        if (remote != null) {
            // enqueue returns at once; the emitter is finished later from one of the two
            // callbacks, not from this method.
            remote.enqueue(new Callback<Unit>() {

                @Override
                public void onResponse(Call<Unit> call, Response<Unit> response) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    final LegacyLineDetails evt = new LegacyLineDetails();
                    // Only exactly 201 counts as success here, so a 200 or 204 reply is reported
                    // with the secondary code.
                    if (response.code() == 201) {
                        evt.setCode($codeResult.getPrimaryValue());
                    } else {
                        evt.setCode($codeResult.getSecondaryValue());
                        // The error body goes through the inherited parseEmptyResponse, and only
                        // its message is kept on the event.
                        evt.setMessage($this.parseEmptyResponse(response.errorBody()).getMessage());
                    }
                    // The response path emits exactly one event and then completes; the failure
                    // path below ends the stream with onError and no event.
                    emitter.onNext(evt);
                    emitter.onComplete();
                }

                @Override
                public void onFailure(Call<Unit> call, Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    // Transport failures, such as no connection, arrive here rather than as a
                    // status code, and reach the subscriber unchanged.
                    emitter.onError(t);
                }
            });
        }
    }

    /**
     * Subscribe-time body of sendRepresentative; unlike the reminder path there is no id check
     * before the call, and success is again exactly HTTP 201.
     */
    public static final void emitRepresentativeRequest(
            LinkBranchRequest $representativeDTO,
            BpRepository2 $this,
            EventCodeResult $codeResult,
            ObservableEmitter emitter
    ) {
        Intrinsics.checkNotNullParameter($representativeDTO, "$representativeDTO");
        Intrinsics.checkNotNullParameter($this, "this$0");
        Intrinsics.checkNotNullParameter($codeResult, "$codeResult");
        Intrinsics.checkNotNullParameter(emitter, "emitter");

        String str = $representativeDTO.getBpId();
        Call<Unit> remote = $this.spService.sendRepresentative(str, $representativeDTO);
        remote.enqueue(new Callback<Unit>() {

            @Override
            public void onResponse(Call<Unit> call, Response<Unit> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                final LegacyLineDetails evt = new LegacyLineDetails();
                if (response.code() == 201) {
                    evt.setCode($codeResult.getPrimaryValue());
                } else {
                    evt.setCode($codeResult.getSecondaryValue());
                    evt.setMessage($this.parseEmptyResponse(response.errorBody()).getMessage());
                }
                emitter.onNext(evt);
                emitter.onComplete();
            }

            @Override
            public void onFailure(Call<Unit> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                emitter.onError(t);
            }
        });
    }

    /**
     * Builds a multipart update: supporting documents as parts named by position, an optional logo
     * part, and the DTO's JSON. It sends them with the DTO id and reports 201 as success.
     */
    public static final void emitBpUpdateRequest(
            BpCreationDto $bpCreationDTO,
            BpRepository2 $this,
            EventCodeResult $codeResult,
            ObservableEmitter emitter
    ) {
        Intrinsics.checkNotNullParameter($bpCreationDTO, "$bpCreationDTO");
        Intrinsics.checkNotNullParameter($this, "this$0");
        Intrinsics.checkNotNullParameter($codeResult, "$codeResult");
        Intrinsics.checkNotNullParameter(emitter, "emitter");

        UploadBodyPartMapper imageProcessor = UploadBodyPartMapper.INSTANCE;
        List<ContentDTO> suppDocs = $bpCreationDTO.getSupportingDocs();
        List uploadingImages;
        if (suppDocs == null) {
            uploadingImages = null;
        } else {
            // Supporting documents are only uploaded when every one of them has a local file
            boolean allLocal = true;
            for (ContentDTO doc : suppDocs) {
                String docPath = doc.getLocalPath();
                if (docPath == null || docPath.length() == 0) {
                    allLocal = false;
                    break;
                }
            }
            // Example: documents with paths "/a.jpg" and "" leave allLocal false, so neither is
            // sent; two non-empty paths give parts named suppdoc0 and suppdoc1.
            if (allLocal) {
                // Presizes the list to the number of documents.
                List images = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(suppDocs, 10));
                int index = 0;
                for (ContentDTO doc : suppDocs) {
                    Uri uri = Uri.parse(doc.getLocalPath());
                    String imageName = "suppdoc" + index;
                    // Only a content type exactly equal to "img" marks the part as an image;
                    // areEqual is null-safe, so a missing type counts as not an image.
                    boolean isImage = Intrinsics.areEqual(doc.getContentType(), "img");
                    images.add(new UploadBodyPartMapper.UploadingImage(
                            uri,
                            imageName,
                            isImage,
                            null,
                            0,
                            0,
                            null,
                            120,
                            null
                    ));
                    index++;
                }
                uploadingImages = images;
            } else {
                uploadingImages = new ArrayList<>();
            }
        }
        // A null document list becomes an empty list, so the mapper always receives a list and no
        // document parts are produced.
        List bodyParts = imageProcessor.toBodyParts(
                uploadingImages != null ? uploadingImages : CollectionsKt.emptyList()
        );
        // Copied into a mutable list so the logo part can be appended after the documents.
        List body = CollectionsKt.toMutableList(bodyParts);
        ContentItem logo = $bpCreationDTO.getLogo();
        String localPath = logo != null ? logo.getLocalPath() : null;
        // Unlike create, the logo part is added only when the logo has a non-null local path; a
        // logo without one is left out of the request.
        if (localPath != null) {
            UploadBodyPartMapper imgPrc = UploadBodyPartMapper.INSTANCE;
            Uri uri = Uri.parse(logo.getLocalPath());

            boolean isImage = Intrinsics.areEqual(logo.getContentType(), "img");
            Object part = imgPrc.toBodyPart(new UploadBodyPartMapper.UploadingImage(
                    uri,
                    "logo",
                    isImage,
                    null,
                    0,
                    0,
                    null,
                    120,
                    null
            ));
            body.add(part);
        }
        GsonBuilder gsonBilder = new GsonBuilder();
        // Only fields annotated with @Expose are written to the JSON, and Gson leaves out null
        // fields by default.
        gsonBilder.excludeFieldsWithoutExposeAnnotation();
        String json = gsonBilder.create().toJson($bpCreationDTO);
        // The JSON goes as its own application/json body next to the file parts.
        RequestBody requestBody = RequestBody.Companion.create(json, MediaType.get("application/json"));
        String bodyId = $bpCreationDTO.getId();
        // The DTO id is sent with the update, and the success event reuses that same id.
        Call<EntityWrapper> remote = $this.spService.updateBp(requestBody, body, bodyId);
        remote.enqueue(new Callback<EntityWrapper>() {

            @Override
            public void onResponse(Call<EntityWrapper> call, Response<EntityWrapper> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                final LegacyLineDetails evt = new LegacyLineDetails();
                // On 201 the event's profile is built locally from the DTO id and marked as
                // edited, rather than read from the response body.
                if (response.code() == 201) {
                    evt.setTimetable(new BusinessProfile());
                    evt.getTimetable().setId($bpCreationDTO.getId());
                    evt.getTimetable().setEdit(true);
                    evt.setCode($codeResult.getPrimaryValue());
                } else {
                    evt.setMessage($this.parseEmptyResponse(response.errorBody()).getMessage());
                    evt.setCode($codeResult.getSecondaryValue());
                }
                emitter.onNext(evt);
                emitter.onComplete();
            }

            @Override
            public void onFailure(Call<EntityWrapper> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                emitter.onError(t);
            }
        });
    }

    /**
     * Builds the same multipart shape as the update without an id. It uploads every supporting
     * document with no local-path check and adds the logo whenever one is set.
     */
    public static final void emitBpCreateRequest(
            BpCreationDto $bpCreationDTO,
            BpRepository2 $this,
            EventCodeResult $codeResult,
            ObservableEmitter emitter
    ) {
        Intrinsics.checkNotNullParameter($bpCreationDTO, "$bpCreationDTO");
        Intrinsics.checkNotNullParameter($this, "this$0");
        Intrinsics.checkNotNullParameter($codeResult, "$codeResult");
        Intrinsics.checkNotNullParameter(emitter, "emitter");

        // Clears the representative on the caller's own DTO at subscribe time, so the JSON leaves
        // it out and the caller's object stays changed afterwards.
        $bpCreationDTO.setRepresentativeDTO(null);
        UploadBodyPartMapper imageProcessor = UploadBodyPartMapper.INSTANCE;
        List<ContentDTO> supportingDocs = $bpCreationDTO.getSupportingDocs();
        List uploadingImages = null;
        if (supportingDocs != null) {
            uploadingImages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(supportingDocs, 10));
            int index = 0;
            for (ContentDTO content : supportingDocs) {
                Uri uri = Uri.parse(content.getLocalPath());
                // Part names follow list position, so the first document is suppdoc0, the second
                // suppdoc1.
                String imgName = "suppdoc" + index;
                boolean isImage = Intrinsics.areEqual(content.getContentType(), "img");
                uploadingImages.add(new UploadBodyPartMapper.UploadingImage(
                        uri,
                        imgName,
                        isImage,
                        null,
                        0,
                        0,
                        null,
                        120,
                        null
                ));
                index++;
            }
        }
        List bodyParts = imageProcessor.toBodyParts(
                uploadingImages != null ? uploadingImages : CollectionsKt.emptyList()
        );
        List multipartBody = CollectionsKt.toMutableList(bodyParts);
        if ($bpCreationDTO.getLogo() != null) {
            UploadBodyPartMapper imgPrc = UploadBodyPartMapper.INSTANCE;
            Uri uri = Uri.parse($bpCreationDTO.getLogo().getLocalPath());
            boolean isImage = Intrinsics.areEqual(
                    $bpCreationDTO.getLogo().getContentType(),
                    "img"
            );
            Object part = imgPrc.toBodyPart(new UploadBodyPartMapper.UploadingImage(
                    uri,
                    "logo",
                    isImage,
                    null,
                    0,
                    0,
                    null,
                    120,
                    null
            ));
            multipartBody.add(part);
        }

        GsonBuilder gsonBilder = new GsonBuilder();
        gsonBilder.excludeFieldsWithoutExposeAnnotation();
        String json = gsonBilder.create().toJson($bpCreationDTO);
        RequestBody requestBody = RequestBody.Companion.create(json, MediaType.get("application/json"));
        // Unlike updateBp, no id is passed to the service call.
        Call<EntityWrapper> remote = $this.spService.createBp(requestBody, multipartBody);
        remote.enqueue(new Callback<EntityWrapper>() {

            @Override
            public void onResponse(Call<EntityWrapper> call, Response<EntityWrapper> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");

                final LegacyLineDetails evt = new LegacyLineDetails();
                // On 201 the created profile is taken from the response body; a missing body
                // leaves the event's profile null but still reports the primary code.
                if (response.code() == 201) {
                    EntityWrapper body = response.body();
                    evt.setTimetable(body == null ? null : body.getBPDTO());
                    evt.setCode($codeResult.getPrimaryValue());
                } else {
                    evt.setCode($codeResult.getSecondaryValue());
                    evt.setMessage($this.parseEmptyResponse(response.errorBody()).getMessage());
                }
                emitter.onNext(evt);
                emitter.onComplete();
            }

            @Override
            public void onFailure(Call<EntityWrapper> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                emitter.onError(t);
            }
        });
    }

    /**
     * Body of the deleteBpById Observable; unlike the other calls, any 2xx counts as success.
     */
    public static final void emitBpDeletion(
            BpRepository2 $this,
            String $id,
            EventCodeResult $codeResult,
            ObservableEmitter emitter
    ) {
        Intrinsics.checkNotNullParameter($this, "this$0");
        Intrinsics.checkNotNullParameter($id, "$id");
        Intrinsics.checkNotNullParameter($codeResult, "$codeResult");
        Intrinsics.checkNotNullParameter(emitter, "emitter");

        // Same service call that deleteBpSync executes synchronously.
        Call<Unit> remote = $this.spService.deleteSalesProfile($id);
        remote.enqueue(new Callback<Unit>() {

            @Override
            public void onResponse(Call<Unit> call, Response<Unit> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");

                final LegacyLineDetails evt = new LegacyLineDetails();

                // Example: a 204 reply counts as success here, while the create, update, reminder
                // and representative helpers would report it with the secondary code.
                if (response.isSuccessful()) {
                    evt.setCode($codeResult.getPrimaryValue());
                } else {
                    evt.setCode($codeResult.getSecondaryValue());
                    evt.setMessage($this.parseEmptyResponse(response.errorBody()).getMessage());
                }

                emitter.onNext(evt);
                emitter.onComplete();
            }

            @Override
            public void onFailure(Call<Unit> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                emitter.onError(t);
            }
        });
    }

    /**
     * Subscribe-time body of fetchClientsProfiles. It requests one page of client profiles
     * filtered by name, transfer status and profile status, and on success copies the list, next
     * page and no-more-data flag onto the event.
     */
    public static final void emitClientsProfilesRequest(
            BpRepository2 $this,
            String $id,
            SalesProfileParams $params,
            EventCodeResult $codeResult,
            ObservableEmitter emitter
    ) {
        Intrinsics.checkNotNullParameter($this, "this$0");
        Intrinsics.checkNotNullParameter($id, "$id");
        Intrinsics.checkNotNullParameter($params, "$params");
        Intrinsics.checkNotNullParameter($codeResult, "$codeResult");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        String name = $params.getSpClientsProfileFilter() == null ?
                null : $params.getSpClientsProfileFilter().getName();
        // All three filter values are required; a missing filter or any null field throws inside
        // Observable.create, which hands the exception to the subscriber as onError before any
        // request is sent.
        Intrinsics.checkNotNull(name);
        String transferStatus = $params.getSpClientsProfileFilter() == null ?
                null : $params.getSpClientsProfileFilter().getTransferStatus();
        Intrinsics.checkNotNull(transferStatus);
        String profileStatus = $params.getSpClientsProfileFilter() == null ?
                null : $params.getSpClientsProfileFilter().getProfileStatus();
        Intrinsics.checkNotNull(profileStatus);
        // The page is unboxed with intValue, so a null page fails the same way as a missing
        // filter.
        Call<ApiResponse<ClientsProfilesEntity>> remote = $this.spService.getClientsProfiles(
                $id,
                $params.getLimit(),
                $params.getPage().intValue(),
                name,
                transferStatus,
                profileStatus
        );
        remote.enqueue(new Callback<ApiResponse<ClientsProfilesEntity>>() {
            @Override
            public void onResponse(Call<ApiResponse<ClientsProfilesEntity>> call, Response<ApiResponse<ClientsProfilesEntity>> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                LegacyLineDetails evt = new LegacyLineDetails();
                // Success here is exactly 200, unlike the 201 that the write requests expect.
                if (response.code() == 200) {
                    evt.setCode($codeResult.getPrimaryValue());
                    // Each copied field is null when the body or its entity is missing, while the
                    // code still reports success.
                    evt.setAttachments(response.body() != null && response.body().getEntity() != null ?
                            response.body().getEntity().getClientsProfiles() : null);
                    evt.setNextPage(response.body() != null && response.body().getEntity() != null ?
                            response.body().getEntity().getNextPage() : null);
                    evt.setNoMoreData(response.body() != null && response.body().getEntity() != null ?
                            response.body().getEntity().getNoMoreData() : null);
                } else {
                    evt.setCode($codeResult.getSecondaryValue());
                    evt.setMessage($this.parseEmptyResponse(response.errorBody()).getMessage());
                }
                emitter.onNext(evt);
                emitter.onComplete();
            }

            @Override
            public void onFailure(Call<ApiResponse<ClientsProfilesEntity>> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                emitter.onError(t);
            }
        });
    }

    /**
     * Returns a cold Observable: nothing is sent until subscription, and each subscription sends
     * its own reminder request.
     */
    public final Observable<LegacyLineDetails> sendReminder(
            ReminderDTO reminderDTO,
            EventCodeResult codeResult
    ) {
        Intrinsics.checkNotNullParameter(reminderDTO, "reminderDTO");
        Intrinsics.checkNotNullParameter(codeResult, "codeResult");
        BpRepository2 $this = this;
        Observable<LegacyLineDetails> observable = Observable.create((ObservableEmitter<LegacyLineDetails> source) ->
                emitReminderRequest(reminderDTO, $this, codeResult, source));
        Intrinsics.checkNotNullExpressionValue(observable, "create { emitter ->\n    …\n            })\n        }");
        return observable;
    }

    /**
     * Cold Observable around emitRepresentativeRequest; each subscription makes one request and
     * yields one event or one error.
     */
    public final Observable<LegacyLineDetails> sendRepresentative(
            LinkBranchRequest representativeDTO,
            EventCodeResult codeResult
    ) {
        Intrinsics.checkNotNullParameter(representativeDTO, "representativeDTO");
        Intrinsics.checkNotNullParameter(codeResult, "codeResult");
        BpRepository2 $this = this;
        Observable<LegacyLineDetails> observable = Observable.create((ObservableEmitter<LegacyLineDetails> source) ->
                emitRepresentativeRequest(representativeDTO, $this, codeResult, source));
        Intrinsics.checkNotNullExpressionValue(observable, "create { emitter ->\n    …\n            })\n        }");
        return observable;
    }

    /**
     * Cold Observable; the DTO is read when a subscriber arrives, so changes made to it between
     * this call and subscription are what get sent.
     */
    public final Observable<LegacyLineDetails> updateBp(
            BpCreationDto bpCreationDTO,
            EventCodeResult codeResult
    ) {
        Intrinsics.checkNotNullParameter(bpCreationDTO, "bpCreationDTO");
        Intrinsics.checkNotNullParameter(codeResult, "codeResult");
        BpRepository2 $this = this;
        Observable<LegacyLineDetails> observable = Observable.create((ObservableEmitter<LegacyLineDetails> emitter) ->
                emitBpUpdateRequest(bpCreationDTO, $this, codeResult, emitter));
        Intrinsics.checkNotNullExpressionValue(observable, "create { emitter ->\n\n   …\n            })\n        }");
        return observable;
    }

    /**
     * Cold Observable; the representative is cleared from the DTO only when someone subscribes,
     * not when this method is called.
     */
    public final Observable<LegacyLineDetails> createBp(
            BpCreationDto bpCreationDTO,
            EventCodeResult codeResult
    ) {
        Intrinsics.checkNotNullParameter(bpCreationDTO, "bpCreationDTO");
        Intrinsics.checkNotNullParameter(codeResult, "codeResult");
        BpRepository2 $this = this;
        Observable<LegacyLineDetails> observable = Observable.create((ObservableEmitter<LegacyLineDetails> emitter) ->
                emitBpCreateRequest(bpCreationDTO, $this, codeResult, emitter));
        Intrinsics.checkNotNullExpressionValue(observable, "create { emitter ->\n\n   …\n            })\n        }");
        return observable;
    }

    /**
     * Blocking delete. It returns normally on 204, or on any 200 to 299 response that has a body,
     * and otherwise throws NetworkException.
     */
    public final void deleteBpSync(String id) throws NetworkException {
        try {
            Response<Unit> response;
            Intrinsics.checkNotNullParameter(id, "id");
            try {
                Call<Unit> call = this.spService.deleteSalesProfile(id);
                // Blocks the calling thread until the response arrives or the call fails.
                response = call.execute();
                int code = response.code();
                if (code == 204 && (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class)))) {
                    Unit emptySuccess = Unit.INSTANCE;
                } else {
                    // The success range covers 200 through 299 inclusive.
                    boolean isSuccessful = 200 <= code && code < 300;
                    if (isSuccessful) {
                        Object body = response.body();
                        if (body != null) {
                            Unit bodySuccess = (Unit) body;
                        } else {
                            // A 2xx reply without a body throws here, and the catch below wraps it
                            // into a NetworkException.
                            throw new IllegalStateException("Body is null".toString());
                        }
                    } else {
                        // For a non-2xx status, such as 404 or 500, the error is built from the
                        // response itself.
                        ApiError error = ApiError.Companion.fromResponse(response);
                        throw new NetworkException(error);
                    }
                }
            } catch (Throwable th) {
                // A NetworkException raised above is passed through unchanged so it is not wrapped
                // a second time.
                if (th instanceof NetworkException) {
                    throw th;
                } else {
                    ApiError error;
                    // A failed host lookup gets a fixed code of 897 instead of the fromError
                    // mapping; in both cases the original throwable is kept as the cause.
                    if (th instanceof UnknownHostException) {
                        error = new ApiError();
                        error.setCode(897);
                    } else {
                        error = ApiError.Companion.fromError(th);
                    }
                    throw new NetworkException(error, th);
                }
            }
        } catch (Throwable undeclared) {
            // Only rethrows through sneakyThrow, so whatever the inner code threw reaches the
            // caller as the same object.
            throw sneakyThrow(undeclared);
        }
    }

    public final Observable<LegacyLineDetails> deleteBpById(
            String id,
            EventCodeResult codeResult
    ) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(codeResult, "codeResult");
        BpRepository2 $this = this;
        Observable<LegacyLineDetails> observable = Observable.create((ObservableEmitter<LegacyLineDetails> emitter) ->
                emitBpDeletion($this, id, codeResult, emitter));
        Intrinsics.checkNotNullExpressionValue(observable, "create { emitter ->\n    …\n            })\n        }");
        return observable;
    }

    /**
     * Blocking fetch of the current profile. Any 2xx body is passed through the mapper from
     * ApiUnitResultFactory and its result returned, and a 2xx with no body or any other status
     * ends in NetworkException.
     */
    public final ApiResponse<BusinessProfile> fetchBp() throws NetworkException {
        try {
            Response<ApiResponse<BusinessProfile>> response;
            Function1 mapRequired = ApiUnitResultFactory.INSTANCE.resultMapper();
            try {
                Call<ApiResponse<BusinessProfile>> call = this.spService.getSalesProfile();
                response = call.execute();
                int code = response.code();
                if (code == 204 && (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class)))) {
                    Unit emptySuccess = Unit.INSTANCE;
                    ApiResponse body = (ApiResponse) mapRequired.invoke((ApiResponse<BusinessProfile>) (Object) emptySuccess);
                    return body;
                }
                boolean isSuccessful = 200 <= code && code < 300;
                // Example: 200 with a body returns the mapped value; 200 with no body throws
                // IllegalStateException, which the catch wraps; 500 throws NetworkException built
                // from the response.
                if (isSuccessful) {
                    Object body = response.body();
                    if (body != null) {
                        ApiResponse bodySuccess = (ApiResponse) body;
                        body = mapRequired.invoke(bodySuccess);
                        return (ApiResponse<BusinessProfile>) body;
                    }
                    throw new IllegalStateException("Body is null".toString());
                }
                ApiError error = ApiError.Companion.fromResponse(response);
                throw new NetworkException(error);
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                } else {
                    ApiError error;
                    if (th instanceof UnknownHostException) {
                        error = new ApiError();
                        error.setCode(897);
                    } else {
                        error = ApiError.Companion.fromError(th);
                    }
                    throw new NetworkException(error, th);
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Blocking fetch of analytics for one sales profile and filter; a success body without
     * analytics yields a new empty BpAnalyticsDTO instead of null. Failures reach callers as
     * NetworkException through sneakyThrow even though the signature declares no exception.
     */
    public final BpAnalyticsDTO fetchBpAnalytics(
            String spId,
            AnalyticsFilter bpAnalyticsFilter
    ) {
        try {
            Response<BpAnalyticsResponse> response;
            Intrinsics.checkNotNullParameter(spId, "spId");
            Intrinsics.checkNotNullParameter(bpAnalyticsFilter, "bpAnalyticsFilter");
            try {
                BpAnalyticsResponse invoke;
                Call<BpAnalyticsResponse> call = this.spService.getSalesAnalytics(spId, bpAnalyticsFilter);
                response = call.execute();
                int code = response.code();
                if (code == 204 && (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(BpAnalyticsResponse.class), Reflection.getOrCreateKotlinClass(Unit.class)))) {
                    Unit emptySuccess = Unit.INSTANCE;
                    BpAnalyticsDTO analytics = ((BpAnalyticsResponse) (Object) emptySuccess).getBpAnalyticsDTO();
                    return analytics != null ? analytics : new BpAnalyticsDTO();
                }
                // The success range is 200 through 299 inclusive.
                boolean isSuccessful = 200 <= code && code < 300;
                if (isSuccessful) {
                    Object body = response.body();
                    if (body != null) {
                        BpAnalyticsResponse bodySuccess = (BpAnalyticsResponse) body;
                        invoke = bodySuccess;
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                } else {
                    ApiError error = ApiError.Companion.fromResponse(response);
                    throw new NetworkException(error);
                }
                // Reached only after the 2xx branch has set invoke, since every other branch has
                // already thrown.
                BpAnalyticsDTO analytics = invoke.getBpAnalyticsDTO();
                return analytics != null ? analytics : new BpAnalyticsDTO();
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                } else {
                    ApiError error;
                    if (th instanceof UnknownHostException) {
                        error = new ApiError();
                        error.setCode(897);
                    } else {
                        error = ApiError.Companion.fromError(th);
                    }
                    throw new NetworkException(error, th);
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Cold Observable for one page of client profiles; params are read at subscription, so missing
     * filter values fail there rather than in this method.
     */
    public final Observable<LegacyLineDetails> fetchClientsProfiles(
            String id,
            SalesProfileParams params,
            EventCodeResult codeResult
    ) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(codeResult, "codeResult");
        BpRepository2 $this = this;

        Observable<LegacyLineDetails> observable = Observable.create((ObservableEmitter<LegacyLineDetails> source) ->
                emitClientsProfilesRequest($this, id, params, codeResult, source));
        Intrinsics.checkNotNullExpressionValue(observable, "create { emitter ->\n    …\n            })\n        }");
        return observable;
    }

    /**
     * Blocking fetch of the current steps. The ApiResponse body goes through the mapper from
     * ApiResultFactory, whose result is cast to BpStepsResponse, so the mapper has to unwrap the
     * response. Like fetchBpAnalytics it throws a NetworkException its signature does not declare.
     */
    public final BpStepsResponse fetchProfile() {
        try {
            Response<ApiResponse<BpStepsResponse>> response;
            Function1 mapRequired = ApiResultFactory.Companion.create();
            try {
                Call<ApiResponse<BpStepsResponse>> call = spService.getCurrentSteps();
                response = call.execute();
                int code = response.code();
                if (code == 204 && (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class)))) {
                    Unit emptySuccess = Unit.INSTANCE;
                    BpStepsResponse body = (BpStepsResponse) mapRequired.invoke((ApiResponse<BpStepsResponse>) (Object) emptySuccess);
                    return body;
                }
                boolean isSuccessful = 200 <= code && code < 300;
                if (isSuccessful) {
                    Object body = response.body();
                    if (body != null) {
                        ApiResponse bodySuccess = (ApiResponse) body;
                        body = mapRequired.invoke(bodySuccess);
                        // A mapper result of another type throws ClassCastException here, which
                        // the catch turns into a NetworkException.
                        return (BpStepsResponse) body;
                    } else {
                        throw new IllegalStateException("Body is null".toString());
                    }
                }
                ApiError error = ApiError.Companion.fromResponse(response);
                throw new NetworkException(error);
            } catch (Throwable th) {
                if (th instanceof NetworkException) {
                    throw th;
                } else {
                    ApiError error;
                    if (th instanceof UnknownHostException) {
                        error = new ApiError();
                        error.setCode(897);
                    } else {
                        error = ApiError.Companion.fromError(th);
                    }
                    throw new NetworkException(error, th);
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure leaves this cast unchecked at runtime, so the original throwable is
        // thrown as is and the declared RuntimeException is never returned.
        throw (T) thrown;
    }

}
