/*
 * Wraps one blocking delete request to JobAtPlaceService in an RxJava Single, run on whatever
 * thread subscribes. A non-success HTTP status becomes a NetworkException built from the response.
 * That exception is logged and passed to onError along with every other failure.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

import com.garvenex.v2.dtos.NetworkException;

import retrofit2.Response;

/**
 * Single that deletes one job of a bp synchronously on subscribe and emits Unit when the call
 * returns.
 */
public final class BpJobSingle extends Single<Unit> {
   public final String bpId;
   public final String jobId;

   public BpJobSingle(String bpId, String jobId) {
      super();
      Intrinsics.checkNotNullParameter(bpId, "bpId");
      Intrinsics.checkNotNullParameter(jobId, "jobId");
      this.bpId = bpId;
      this.jobId = jobId;
   }

   @Override
   public void subscribeActual(SingleObserver<? super Unit> observer) {
      Intrinsics.checkNotNullParameter(observer, "observer");
      // An empty disposable is handed to the observer, so disposing the subscription does not
      // cancel a request already started.
      observer.onSubscribe(Disposables.empty());
      try {
         Response<Unit> response = ClientProvider.getClient().getRetrofit().create(JobAtPlaceService.class)
                 .deleteBpJob(this.bpId, this.jobId).execute();
         if (!response.isSuccessful()) {
            // Throwing here sends a non-success response through the same catch block as I/O
            // errors, so it is logged and reported in the same way.
            throw new NetworkException(ApiError.fromResponse(response));
         }
         observer.onSuccess(Unit.INSTANCE);
      } catch (Throwable e) {
         Logger.logError(e.getMessage(), e, null, 4, null);
         observer.onError(e);
      }

   }
}
