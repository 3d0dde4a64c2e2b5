/*
 * Abstract base set to serialize with JsonElementSerializer. It adds no state of its own, and its
 * Companion holds nothing but constructors.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.json.JsonElementSerializer;

@Serializable(
   with = JsonElementSerializer.class
)
public abstract class SerialWrapper {
   /**
    * The Companion is created once during static initialisation.
    */
   public static final Companion Companion = new Companion(null);

   public SerialWrapper() {
   }

   /**
    * The DefaultConstructorMarker argument is never read; this only forwards to the no-argument constructor.
    */
   public SerialWrapper(DefaultConstructorMarker marker) {
      this();
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
