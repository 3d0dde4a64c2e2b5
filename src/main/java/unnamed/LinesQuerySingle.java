/*
 * Wraps one repository call, fetching a page of lines for given query parameters and priority, as
 * a Single. Each subscription builds a fresh ApiClientFactory2, calls getLinesByPriority on the
 * subscribing thread and passes the result to onSuccess; any Throwable is logged and passed to
 * onError.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class LinesQuerySingle extends Single<LinesPageDto> {
   public final LinesQueryParams linesQueryParams;
   public final PriorityDTO priorityDTO;

   public LinesQuerySingle(LinesQueryParams linesQueryParams, PriorityDTO priorityDTO) {
      super();
      Intrinsics.checkNotNullParameter(linesQueryParams, "linesQueryParams");
      Intrinsics.checkNotNullParameter(priorityDTO, "priorityDTO");
      this.linesQueryParams = linesQueryParams;
      this.priorityDTO = priorityDTO;
   }

   @Override
   public void subscribeActual(SingleObserver<? super LinesPageDto> observer) {
      Intrinsics.checkNotNullParameter(observer, "observer");

      try {
         observer.onSuccess(new ApiClientFactory2().getRepository().getLinesByPriority(this.linesQueryParams, this.priorityDTO));
      } catch (Throwable e) {
         Logger.logError(e.getMessage(), e, null, 4, null);
         observer.onError(e);
      }

   }
}
