package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

public final class AddLineUserSingle4 extends Single<QueueLine> {
   public final String bpId;
   public final String applicationId;
   public final AddLineUserDTO addLineUserDTO;

   public AddLineUserSingle4(String bpId, String applicationId, AddLineUserDTO addLineUserDTO) {
      super();
      Intrinsics.checkNotNullParameter(bpId, "bpId");
      Intrinsics.checkNotNullParameter(applicationId, "applicationId");
      Intrinsics.checkNotNullParameter(addLineUserDTO, "addLineUserDTO");
      this.bpId = bpId;
      this.applicationId = applicationId;
      this.addLineUserDTO = addLineUserDTO;
   }

   /**
    * Runs the repository call synchronously on whichever thread subscribes, and emits exactly one
    * success or one error.
    */
   @Override
   public void subscribeActual(SingleObserver<? super QueueLine> observer) {
      Intrinsics.checkNotNullParameter(observer, "observer");
      observer.onSubscribe(Disposables.empty());

      // Catching Throwable sends every failure, Errors included, to logging and onError instead of
      // to the caller.
      try {
         QueueLine response = new ApiClientFactory2().getRepository().addLineUser(this.bpId, this.applicationId, this.addLineUserDTO);
         observer.onSuccess(response);
      } catch (Throwable e) {
         Logger.error(e.getMessage(), e, null, 4, null);
         observer.onError(e);
      }

   }
}
