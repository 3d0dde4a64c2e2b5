/*
 * Adapts a CountdownListener to the callback form of a suspending gesture tracker: each method
 * builds four function objects that forward tick, stop, cancel and finish events to the listener
 * and passes them with the continuation to GestureTracking. The two methods match except that the
 * second calls trackGesturesAlt. The result follows the Kotlin coroutine convention: the suspended
 * marker while suspended, otherwise Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressFlowKt {
  public static final Object trackPlayback(GestureScope lifecycle, CountdownListener uiListener, Continuation<? super Unit> continuation) {
    // Arity 1: the argument arrives boxed as OffsetKt and is unboxed to a long progress value
    // before onTick.
    final class TickAction extends Lambda implements UnaryFunction {
      public final void invokeTick(long progress) {
        uiListener.onTick(progress);
      }

      @Override
      public Object invoke(Object obj) {
        invokeTick(((OffsetKt) obj).unbox());
        return Unit.INSTANCE;
      }

      public TickAction() {
        super(1);
      }
    }

    // Zero-argument adapter forwarding to onStop; invoke returns Unit as Kotlin function types
    // require.
    final class StopAction extends Lambda implements Function0 {

      @Override
      public Object invoke() {
        invokeStop();
        return Unit.INSTANCE;
      }

      public final void invokeStop() {
        uiListener.onStop();
      }

      public StopAction() {
        super(0);
      }
    }

    final class CancelAction extends Lambda implements Function0 {

      @Override
      public Object invoke() {
        invokeCancel();
        return Unit.INSTANCE;
      }

      public final void invokeCancel() {
        uiListener.onCancel();
      }

      public CancelAction() {
        super(0);
      }
    }

    // Arity 2: the first argument must be a non-null GestureChange, checked by
    // checkNotNullParameter before onFinish; only the unboxed long position reaches the listener.
    final class FinishAction extends Lambda implements Function2 {
      public final void invokeFinish(GestureChange ctx, long lastPosition) {
        Intrinsics.checkNotNullParameter(ctx, "$noName_0");
        uiListener.onFinish(lastPosition);
      }

      @Override
      public Object invoke(Object obj, Object obj2) {
        invokeFinish((GestureChange) obj, ((OffsetKt) obj2).unbox());
        return Unit.INSTANCE;
      }

      public FinishAction() {
        super(2);
      }
    }
    Object result = GestureTracking.trackGestures(lifecycle, new TickAction(), new StopAction(), new CancelAction(), new FinishAction(), continuation);
    // Any result other than the suspended marker is replaced by Unit, so callers never see the
    // tracker's own value.
    return result == CoroutineSingletons.getCoroutineSuspended() ? result : Unit.INSTANCE;
  }


  /**
   * Same listener wiring as trackPlayback, differing only in the tracker entry point it calls.
   */
  public static final Object trackPlaybackAlt(GestureScope lifecycle, CountdownListener uiListener, Continuation<? super Unit> continuation) {
    // These local classes mirror those in trackPlayback and capture this call's uiListener.
    final class TickAction extends Lambda implements UnaryFunction {
      public final void invokeTick(long progress) {
        uiListener.onTick(progress);
      }

      @Override
      public Object invoke(Object obj) {
        invokeTick(((OffsetKt) obj).unbox());
        return Unit.INSTANCE;
      }

      public TickAction() {
        super(1);
      }
    }

    final class StopAction extends Lambda implements Function0 {

      @Override
      public Object invoke() {
        invokeStop();
        return Unit.INSTANCE;
      }

      public final void invokeStop() {
        uiListener.onStop();
      }

      public StopAction() {
        super(0);
      }
    }

    final class CancelAction extends Lambda implements Function0 {

      @Override
      public Object invoke() {
        invokeCancel();
        return Unit.INSTANCE;
      }

      public final void invokeCancel() {
        uiListener.onCancel();
      }

      public CancelAction() {
        super(0);
      }
    }

    final class FinishAction extends Lambda implements Function2 {
      public final void invokeFinish(GestureChange ctx, long lastPosition) {
        Intrinsics.checkNotNullParameter(ctx, "$noName_0");
        uiListener.onFinish(lastPosition);
      }

      @Override
      public Object invoke(Object obj, Object obj2) {
        invokeFinish((GestureChange) obj, ((OffsetKt) obj2).unbox());
        return Unit.INSTANCE;
      }

      public FinishAction() {
        super(2);
      }
    }
    Object result = GestureTracking.trackGesturesAlt(lifecycle, new TickAction(), new StopAction(), new CancelAction(), new FinishAction(), continuation);
    return result == CoroutineSingletons.getCoroutineSuspended() ? result : Unit.INSTANCE;
  }
}
