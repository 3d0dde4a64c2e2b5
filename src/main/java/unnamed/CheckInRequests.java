/*
 * Builds the check-in upload chain: the current place id and address from SessionManager, plus the
 * camera contents and their server response, feed a CameraContentsSingle2 whose result is
 * flat-mapped into a PostSyncSingle for the temporary posts. The combined Single is handed to
 * UseCaseExecutor. The static checkIn entry delegates to the shared Companion instance.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.List;

public final class CheckInRequests {
   public static final Companion companion = new Companion(null);

   public static final Single<WallPostsResult> checkIn(List<? extends CameraContent> cameraContents, List<? extends Post> tempPost, ApiResponse<CameraContentsResult> response) {
      return companion.fetchCheckIn(cameraContents, tempPost, response);
   }

   public static final class Companion {
      public Companion() {
      }

      /**
       * Called from fetchCheckIn's flatMap with the two lists it holds and the first step's
       * SyncResult.
       */
      public static final SingleSource buildPostsSingle(List $tempPost, List $cameraContents, SyncResult it) {
         Intrinsics.checkNotNullParameter($tempPost, "$tempPost");
         Intrinsics.checkNotNullParameter($cameraContents, "$cameraContents");
         Intrinsics.checkNotNullParameter(it, "it");
         return new PostSyncSingle($tempPost, it, $cameraContents);
      }

      public final Single<WallPostsResult> fetchCheckIn(List<? extends CameraContent> cameraContents, List<? extends Post> tempPost, ApiResponse<CameraContentsResult> response) {
         Intrinsics.checkNotNullParameter(cameraContents, "cameraContents");
         Intrinsics.checkNotNullParameter(tempPost, "tempPost");
         Intrinsics.checkNotNullParameter(response, "response");
         Place3 place = SessionManager.getInstance().getCurrentPlace();
         // A missing current place gives a null place id rather than failing, and that null is
         // still passed on.
         String checkInPlaceId = place != null ? place.getId() : null;
         AddressDTO address = SessionManager.getInstance().getAddress();
         Single base = new CameraContentsSingle2(checkInPlaceId, address, cameraContents, response).flatMap(parsed -> buildPostsSingle(tempPost, cameraContents, parsed));
         Intrinsics.checkNotNullExpressionValue(base, "ParseResponse(checkInPla…st, it, cameraContents) }");
         // The chain is only built here; how it runs is left to UseCaseExecutor.execute.
         return UseCaseExecutor.execute(base);
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
