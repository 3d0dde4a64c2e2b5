/*
 * Saves a branch and then, when its place has a local picture, uploads that picture, reporting the
 * outcome to the inherited callback. saveBranch builds the request with toPlaceRequest and picks
 * one of three endpoints from the branch's id and status. Its success handler reads the branch
 * returned in the event's fare and either calls uploadPicture or reports success at once. Event
 * code -31 goes to notifyError, and a thrown error becomes an event carrying the generic message.
 * After an upload the callback receives the save event, not the upload event.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.garvenex.v2.GarveNexApplication;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public final class BranchSaveUseCase extends BaseUseCase<LegacyLineDetails> {

    public static final Companion Companion = new Companion(null);

    /** -17 reports success and -31 an error, as the result handlers below expect. */
    public final EventCodeResult mCodeResult = new EventCodeResult(-17, -31);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Handles a save result. Any code other than -17 or -31 reaches no callback at all.
     */
    public static final void saveBranch$lambda$1(BranchDTO branchDTO, BranchSaveUseCase branchSaveUseCase, LegacyLineDetails event) {
        CharSequence str = null;
        Intrinsics.checkNotNullParameter(branchDTO, "$branchDTO");
        Intrinsics.checkNotNullParameter(branchSaveUseCase, "this$0");
        int code = event.getCode();
        if (code == -17) {
            BranchDTO fare = event.getFare();
            Place3 placeDTO;
            String id2;
            if (fare != null && (placeDTO = fare.getPlaceDTO()) != null) {
                id2 = placeDTO.getId();
            } else {
                id2 = null;
            }
            // Ids from the server's returned branch win, and the caller's own values are the
            // fallback. For example, a newly created branch whose response has no id ends with
            // str3 null, so uploadPicture reports success without uploading.
            String str2 = id2 == null ? branchDTO.getPlaceDTO().getId() : id2;
            BranchDTO fare2 = event.getFare();
            String fareId = fare2 == null ? null : fare2.getId();
            String str3 = fareId == null ? branchDTO.getId() : fareId;
            // Only status "act" counts as active; uploadPicture uses this flag to choose between
            // the place and branch picture endpoints.
            boolean areEqual = Intrinsics.areEqual(branchDTO.getStatus(), "act");
            // A null content list or an empty first item leaves str null, which skips the upload.
            List<ContentItem> contentDTOS = branchDTO.getPlaceDTO().getContentDTOS();
            if (contentDTOS != null) {
                ContentItem first = CollectionsKt.firstOrNull(contentDTOS);
                if (first != null) {
                    str = first.getLocalPath();
                }
            }
            // Only upload a picture when the place has a first content item with a local file
            if (str != null && str.length() != 0) {
                List<ContentItem> contentDTOS1 = branchDTO.getPlaceDTO().getContentDTOS();
                Intrinsics.checkNotNullExpressionValue(contentDTOS1, "branchDTO.placeDTO.contentDTOS");
                String localPath = CollectionsKt.first(contentDTOS1).getLocalPath();
                Intrinsics.checkNotNullExpressionValue(event, "event");
                branchSaveUseCase.uploadPicture(str2, str3, localPath, areEqual, event);
                return;
            }
            // With no picture to send, the save result goes straight to the callback.
            ResultCallback2<LegacyLineDetails> a2 = branchSaveUseCase.callback;
            if (a2 != null) {
                a2.onSuccess(event);
            }
        } else if (code == -31) {
            Intrinsics.checkNotNullExpressionValue(event, "event");
            branchSaveUseCase.notifyError(event);
        }
    }

    /**
     * Any throwable from the save is turned into a fresh event with the generic message; its own
     * message is only logged.
     */
    public static final void saveBranch$lambda$2(BranchSaveUseCase branchSaveUseCase, Throwable th) {
        Intrinsics.checkNotNullParameter(branchSaveUseCase, "this$0");
        LegacyLineDetails errorEvent = new LegacyLineDetails();
        errorEvent.setMessage(GarveNexApplication.genericErrorMessage);
        GarveNexUtils.logError("SaveBPLocationUseCase", th.getMessage());
        th.printStackTrace();
        branchSaveUseCase.notifyError(errorEvent);
    }

    /**
     * Picks the endpoint: a null id creates a temporal branch, status "act" updates the branch,
     * and any other status updates a temporal branch. Each response mapper copies the body's
     * branch into the event's fare, which saveBranch$lambda$1 reads.
     */
    public final void saveBranch(BranchDTO branchDTO) {
        Observable<LegacyLineDetails> observable;
        Intrinsics.checkNotNullParameter(branchDTO, "branchDTO");
        // toPlaceRequest also clears the place type on the caller's own placeDTO, so the passed
        // branch is changed before any request is sent.
        AssociateBranchDto request = toPlaceRequest(branchDTO);
        if (branchDTO.getId() == null) {
            observable = LegacyLineCall.observe(LegacyLineCall.api().createTemporalBranch(request), this.mCodeResult,
                    (event, body) -> event.setFare(body.getBranchDTO()));
        } else if (Intrinsics.areEqual(branchDTO.getStatus(), "act")) {
            observable = LegacyLineCall.observe(LegacyLineCall.api().updateBranch(request), this.mCodeResult,
                    (event, body) -> event.setFare(body.getBranchDTO()));
        } else {
            observable = LegacyLineCall.observe(LegacyLineCall.api().updateTemporalBranch(request), this.mCodeResult,
                    (event, body) -> event.setFare(body.getBranchDTO()));
        }
        execute(observable, event -> saveBranch$lambda$1(branchDTO, this, event), th -> saveBranch$lambda$2(this, th));
    }

    /**
     * placeEvent is the save event. It goes to the callback for upload codes -17 and -31, and any
     * other code reaches no callback.
     */
    public static final void uploadPicture$lambda$3(BranchSaveUseCase branchSaveUseCase, LegacyLineDetails placeEvent, LegacyLineDetails event) {
        Intrinsics.checkNotNullParameter(branchSaveUseCase, "this$0");
        Intrinsics.checkNotNullParameter(placeEvent, "$placeEvent");
        int code = event.getCode();
        if (code == -17) {
            GarveNexUtils.logMessage("SaveBPLocationUseCase", "Place Picture Uploaded");
            ResultCallback2<LegacyLineDetails> a2 = branchSaveUseCase.callback;
            if (a2 != null) {
                a2.onSuccess(placeEvent);
            }
        } else if (code == -31) {
            // A failed picture upload still reports the saved place as a success
            GarveNexUtils.logError("SaveBPLocationUseCase", "Place Picture Upload Failed");
            ResultCallback2<LegacyLineDetails> a3 = branchSaveUseCase.callback;
            if (a3 != null) {
                a3.onSuccess(placeEvent);
            }
        }
    }

    /**
     * A throwable during the upload, unlike code -31, reaches the callback as an error.
     */
    public static final void uploadPicture$lambda$4(BranchSaveUseCase branchSaveUseCase, Throwable th) {
        Intrinsics.checkNotNullParameter(branchSaveUseCase, "this$0");
        LegacyLineDetails errorEvent = new LegacyLineDetails();
        errorEvent.setMessage(GarveNexApplication.genericErrorMessage);
        GarveNexUtils.logError("SaveBPLocationUseCase", th.getMessage());
        th.printStackTrace();
        branchSaveUseCase.notifyError(errorEvent);
    }

    /**
     * The place object itself is put into the request, and nickname and pin are copied out of it.
     * The id is set only when present, so a create request carries none.
     */
    public final AssociateBranchDto toPlaceRequest(BranchDTO branchDTO) {
        AssociateBranchDto associateBranchDto = new AssociateBranchDto();
        branchDTO.getPlaceDTO().setPlaceType(null);
        associateBranchDto.setPlaceDTO(branchDTO.getPlaceDTO());
        associateBranchDto.setNickname(branchDTO.getPlaceDTO().getNickName());
        associateBranchDto.setBusinessProfileId(branchDTO.getBusinessProfileId());
        associateBranchDto.setPin(branchDTO.getPlaceDTO().getPin());
        associateBranchDto.setManagerOperations(branchDTO.getManagerOperations());
        if (branchDTO.getId() != null) {
            associateBranchDto.setId(branchDTO.getId());
        }
        return associateBranchDto;
    }

    /**
     * Here str is the place id, str2 the branch id, str3 the local file path and z the active
     * flag. A missing path or branch id skips the upload and reports the save event as a success,
     * or does nothing when there is no callback.
     */
    public final void uploadPicture(String str, String str2, String str3, boolean z, LegacyLineDetails legacyLineDetails) {
        Observable<LegacyLineDetails> observable;
        if (str3 == null || str2 == null) {
            ResultCallback2<LegacyLineDetails> a2 = this.callback;
            if (a2 != null) {
                a2.onSuccess(legacyLineDetails);
                return;
            }
            return;
        }
        ContentItem contentItem = new ContentItem();
        contentItem.setLocalPath(str3);
        contentItem.setContentType("img");
        List<ContentItem> contentDTOList = new ArrayList<>();
        contentDTOList.add(contentItem);
        // The picture is the single part "file0"; the branch endpoint labels the form "description",
        // the place endpoint "pictures".
        List<MultipartBody.Part> parts = UploadBodyPartMapper.INSTANCE.toBodyParts(CollectionsKt.listOf(
                new UploadBodyPartMapper.UploadingImage(Uri.parse(str3), "file0", true)));
        // For example, an active branch with place id "p1" uploads to the place pictures endpoint
        // under "p1". A temporal branch, or one with no place id, uploads under the branch id
        // instead.
        if (!z || str == null) {
            observable = LegacyLineCall.observe(LegacyLineCall.api().uploadBranchPictures(str2,
                    RequestBody.create("description", MultipartBody.FORM), parts), this.mCodeResult, null);
        } else {
            observable = LegacyLineCall.observe(ClientProvider.getClient().getRetrofit().create(PictureApi.class)
                    .uploadPlacePictures(str, RequestBody.create("pictures", MultipartBody.FORM), parts), this.mCodeResult,
                    (event, body) -> event.setSegments(contentDTOList));
        }
        execute(observable, event -> uploadPicture$lambda$3(this, legacyLineDetails, event), th -> uploadPicture$lambda$4(this, th));
    }

    /**
     * Does nothing when no callback is set.
     */
    public final void notifyError(LegacyLineDetails legacyLineDetails) {
        ResultCallback2<LegacyLineDetails> a2 = this.callback;
        if (a2 != null) {
            a2.onError(legacyLineDetails);
        }
    }
}
