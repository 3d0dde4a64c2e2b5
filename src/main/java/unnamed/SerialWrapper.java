package unnamed;

@q5e(
   with = n9e.class
)
public abstract class SerialWrapper {
   public static final Companion Companion = new Companion(null);

   public SerialWrapper() {
   }

   /**
    * The tqd argument is never read; this only forwards to the no-argument constructor.
    */
   public SerialWrapper(tqd marker) {
      this();
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(tqd marker) {
         this();
      }
   }
}
