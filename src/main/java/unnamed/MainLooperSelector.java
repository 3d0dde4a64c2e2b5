/*
 * When invoked, picks DefaultChoreographerFrameClock if a main Looper exists and
 * SdkStubsFallbackFrameClock otherwise; INSTANCE is a shared selector with no state.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import android.os.Looper;

public final class MainLooperSelector extends Lambda<MonotonicFrameClock> implements Function0<MonotonicFrameClock> {
   public static final MainLooperSelector INSTANCE = new MainLooperSelector();

   @Override
   public final MonotonicFrameClock invoke() {
      return (MonotonicFrameClock)(Looper.getMainLooper() != null ? DefaultChoreographerFrameClock.INSTANCE : SdkStubsFallbackFrameClock.INSTANCE);
   }

   public MainLooperSelector() {
      // 0 is the lambda's arity, matching Function0.
      super(0);
   }
}
