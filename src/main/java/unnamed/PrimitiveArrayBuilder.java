/*
 * Abstract growable buffer for a primitive array type, exposing its element count, its backing
 * array and a way to reserve room.
 */
package unnamed;

public abstract class PrimitiveArrayBuilder<Array> {
   /**
    * A non-null marker throws; with size 4 and mask 1 this requests capacity 5, and otherwise
    * capacity is used as given.
    */
   public static void ensureCapacityWithDefaults$default(PrimitiveArrayBuilder builder, int capacity, int mask, Object marker) {
      if (marker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: ensureCapacity");
      }
      // Without an explicit capacity, room for one more element is requested
      builder.ensureCapacity((mask & 1) != 0 ? builder.getSize() + 1 : capacity);
   }

   public abstract int getSize();

   public abstract Array getBuffer();

   public abstract void ensureCapacity(int capacity);

}
