/*
 * Bridges a sign-in screen into an RxJava Single. subscribeActual stores the observer, gets a
 * sign-in intent from the client held by intentFactory, and starts it on the held activity with
 * request code 589. onActivityResult reacts only to that request code. A cancelled result (0)
 * fails the observer with OperationCanceledException. An OK result (-1) passes the data to the
 * client's handleSignInResult, with callbacks that forward to the observer's onSuccess or onError.
 * Any other result code fails with a plain Throwable. The observer field is the shared state, so a
 * subscription must exist before the result arrives.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.OperationCanceledException;

import io.reactivex.SingleObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultSource extends ActivityObservable {
   public final SyncTask intentFactory;
   public final boolean showChooser;
   /**
    * Set by subscribeActual and read on every result. If it is still unset when a result comes in,
    * the Intrinsics check throws instead of reporting to anyone.
    */
   public SingleObserver<? super SocialSignInTokenDTO> observer;

   public ActivityResultSource(Activity activity, boolean showChooser) {
        super(activity);
        this.showChooser = showChooser;
        this.intentFactory = new SyncTask();
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Results for any other request code fall through untouched, so other results delivered to
      // the same activity are ignored here.
      if (requestCode == 589) {
         Throwable error;
         SocialSignInClient client;
         switch(resultCode) {
         case 0:
            SingleObserver current = this.observer;
            if (current == null) {
               Intrinsics.throwUninitializedPropertyAccessException("observer");
            }

            current.onError((Throwable)(new OperationCanceledException()));
            return;
         case -1:
            client = this.intentFactory.getSignInClient();
            boolean chooser = this.showChooser;
            SingleObserver successObserver = this.observer;
            if (successObserver == null) {
               Intrinsics.throwUninitializedPropertyAccessException("observer");
               successObserver = null;
            }

            // The observer is wrapped twice so the client can report either outcome through Kotlin
            // function objects instead of knowing about SingleObserver.
            ActivityResultSource.SuccessCallback onSuccess = new ActivityResultSource.SuccessCallback(successObserver);
            SingleObserver errorObserver = this.observer;
            if (errorObserver == null) {
               Intrinsics.throwUninitializedPropertyAccessException("observer");
               errorObserver = null;
            }

            client.handleSignInResult(chooser, data, onSuccess, new ActivityResultSource.ErrorCallback(errorObserver));
            break;
         default:
            // Any result code other than cancel or OK ends up here, for example a custom code from
            // the sign-in screen. It yields a Throwable with no message.
            error = new Throwable();
            current = this.observer;
            if (current == null) {
               Intrinsics.throwUninitializedPropertyAccessException("observer");
            }

            current.onError(error);
         }
      }
   }

   @Override
   public void subscribeActual(SingleObserver<? super SocialSignInTokenDTO> observer) {
      Intrinsics.checkNotNullParameter(observer, "observer");
        this.observer = observer;

      try {
         // Any exception thrown while building the intent or starting the activity is caught below
         // and sent to onError, so the Single still terminates.
         Intent intent = this.intentFactory.getSignInClient().getSignInIntent();
         // The activity is held by reference; if it is gone, no intent starts and the observer
         // receives an error.
         Activity activity = this.getActivityReference().get();
         if (activity != null) {
               activity.startActivityForResult(intent, 589);
         } else {
               observer.onError(new IllegalStateException("Activity is no longer available"));
         }
      } catch (Exception e) {
            observer.onError(e);
      }

   }

   /**
    * Function reference bound to a SingleObserver's onError. The generic invoke casts its argument
    * to Throwable and returns Unit, as Kotlin callers expect.
    */
   public static final class ErrorCallback extends FunctionReferenceImpl implements Function1 {
      public ErrorCallback(Object receiver) {
         super(1, receiver, SingleObserver.class, "onError", "onError(Ljava/lang/Throwable;)V", 0);
      }

        @Override
        public Object invoke(Object p1) {
         this.invoke((Throwable)p1);
         return Unit.INSTANCE;
      }

      public final void invoke(Throwable p1) {
            Intrinsics.checkNotNullParameter(p1, "p1");
            ((SingleObserver)this.receiver).onError(p1);
      }
   }

   /**
    * Function reference bound to a SingleObserver's onSuccess. It casts the argument to
    * SocialSignInTokenDTO, so the client must pass that type or the cast throws.
    */
   public static final class SuccessCallback extends FunctionReferenceImpl implements Function1 {
      public SuccessCallback(Object receiver) {
         super(1, receiver, SingleObserver.class, "onSuccess", "onSuccess(Ljava/lang/Object;)V", 0);
      }

        @Override
        public Object invoke(Object p1) {
         this.invoke((SocialSignInTokenDTO)p1);
         return Unit.INSTANCE;
      }

      public final void invoke(SocialSignInTokenDTO p1) {
            Intrinsics.checkNotNullParameter(p1, "p1");
            ((SingleObserver)this.receiver).onSuccess(p1);
      }
   }
}
