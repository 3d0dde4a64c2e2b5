package unnamed;

public abstract class PrimitiveArrayBuilder<Array> {
   /**
    * A non-null marker marks a super call with default arguments, which is unsupported and throws.
    */
   public static void ensureCapacity$default(PrimitiveArrayBuilder builder, int capacity, int mask, Object marker) {
      if (marker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: ensureCapacity");
      }
      // Without an explicit capacity, room for one more element is requested
      builder.ensureCapacity((mask & 1) != 0 ? builder.d() + 1 : capacity);
   }

   public abstract int d();

   public abstract Array a();

   public abstract void ensureCapacity(int capacity);

}
