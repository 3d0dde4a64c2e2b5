package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class ReportCommentRequest extends Single<Unit> {
   public final String commentId;

   @Override
   public void subscribeActual(SingleObserver<? super Unit> observer) {
      Intrinsics.checkNotNullParameter(observer, "observer");
      try {
         // A fresh repository is obtained on every subscription, and the report call blocks the
         // subscribing thread.
         // The repository's deleteComment is the one that posts the comment report.
         EventRepository repository= new SyncRepositoryHolder().getRepository();
         repository.deleteComment(this.commentId);
         observer.onSuccess(Unit.INSTANCE);
      } catch (Throwable th) {
         // Any failure is logged and then delivered to onError. Success emits Unit.
         Logger.logError(th.getMessage(), th, null, 4, null);
         observer.onError(th);
      }
   }


   public ReportCommentRequest(String commentId) {
      Intrinsics.checkNotNullParameter(commentId, "commentId");
      this.commentId= commentId;
   }
}
