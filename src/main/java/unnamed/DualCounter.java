package unnamed;

/**
 * Pairs two decoders with two counters. The counters start at zero and are only ever incremented
 * here.
 */
public class DualCounter {
   public final Decoder3 first;

   public long leftCount= 0;
   public final Decoder3 second;
   public long rightCount= 0;


   public void incrementLeft() {
      this.leftCount++;
   }

   public DualCounter(Decoder3 first, Decoder3 second) {
      this.first= first;
      this.second= second;
   }


   public void incrementRight() {
      this.rightCount++;
   }
}
