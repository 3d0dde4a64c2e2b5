package unnamed;

import org.bouncycastle.pqc.legacy.crypto.mceliece.McElieceKeyParameters;
import org.bouncycastle.pqc.legacy.math.linearalgebra.GF2Matrix;

public class ParameterBlock extends McElieceKeyParameters {
   public int offset;
   public int length;
   public GF2Matrix params;

   public ParameterBlock(int offset, int length, GF2Matrix params) {
      super(false, null);
      this.offset = offset;
      this.length = length;
      // Keeps a new GF2Matrix built from the argument rather than the passed instance itself.
      this.params = new GF2Matrix(params);
   }

   public GF2Matrix getParams() {
      return this.params;
   }

   public int getOffset() {
      return this.offset;
   }

   public int getLength() {
      return this.length;
   }
}
