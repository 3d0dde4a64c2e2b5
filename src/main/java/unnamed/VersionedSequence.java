package unnamed;

public class VersionedSequence extends jze {
   public final hze version;
   public final int number;
   public final e6f payload;

   public VersionedSequence(int number, e6f payload) {
      this.version = new hze(0L);
      this.number = number;
      this.payload = payload;
   }

   /**
    * Elements are read by position: 0 is the version, 1 the number, 2 the payload. d() writes them
    * back in this same order.
    */
   public VersionedSequence(qze sequence) {
      this.version = hze.s(sequence.u(0));
      this.number = hze.s(sequence.u(1)).B();
      this.payload = e6f.k(sequence.u(2));
   }

   /**
    * Returns null for null input and the same instance when it is already a VersionedSequence.
    */
   public static VersionedSequence fromObject(Object object) {
      if (object instanceof VersionedSequence) {
         return (VersionedSequence)object;
      } else {
         return object != null ? new VersionedSequence(qze.s(object)) : null;
      }
   }

   @Override
   public oze d() {
      cze v = new cze();
      v.a(this.version);
      v.a(new hze(this.number));
      v.a(this.payload);
      return new a1f(v);
   }

   public int getNumber() {
      return this.number;
   }

   public e6f getPayload() {
      return this.payload;
   }
}
