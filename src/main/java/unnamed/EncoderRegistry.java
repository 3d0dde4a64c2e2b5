/*
 * Keeps encoders in insertion order and returns the first one whose registered class covers the
 * requested one. Both methods lock the registry, so a lookup never runs during an add.
 */
package unnamed;

import com.bumptech.glide.load.ResourceEncoder;

import java.util.ArrayList;
import java.util.List;

public class EncoderRegistry {
   public final List<EncoderRegistry.Entry2<?>> entries = new ArrayList();

   public synchronized <Z> void add(Class<Z> dataClass, ResourceEncoder<Z> encoder) {
      this.entries.add(new EncoderRegistry.Entry2(dataClass, encoder));
   }

   /**
    * Example: after add(Object.class, a) and then add(String.class, b), getEncoder(String.class)
    * returns a, since Object is assignable from String. A null result means no entry matched.
    */
   public synchronized <Z> ResourceEncoder<Z> getEncoder(Class<Z> dataClass) {
      int size = this.entries.size();

      for(int index = 0; index < size; ++index) {
         EncoderRegistry.Entry2 entry = (EncoderRegistry.Entry2)this.entries.get(index);
         if (entry.handles(dataClass)) {
            return entry.encoder;
         }
      }

      return null;
   }

   public static final class Entry2<T> {
      public final Class<T> dataClass;
      public final ResourceEncoder<T> encoder;

      public Entry2(Class<T> dataClass, ResourceEncoder<T> encoder) {
         this.dataClass = dataClass;
         this.encoder = encoder;
      }

      public boolean handles(Class<?> otherClass) {
         return this.dataClass.isAssignableFrom(otherClass);
      }
   }
}
