/*
 * Reads the platform tap timeout once, when the class initialises, and exposes it as a long.
 */
package unnamed;

import android.view.ViewConfiguration;

public final class ViewConfigurationKt {
   public static final long tapTimeout;

   public static final long getTapTimeout() {
      return tapTimeout;
   }

   static {
      tapTimeout = (long)ViewConfiguration.getTapTimeout();
   }
}
