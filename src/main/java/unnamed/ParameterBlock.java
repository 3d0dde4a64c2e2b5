package unnamed;

public class ParameterBlock extends byf {
   public int offset;
   public int length;
   public c1g params;

   public ParameterBlock(int offset, int length, c1g params) {
      super(false, null);
      this.offset = offset;
      this.length = length;
      // Keeps a new c1g built from the argument rather than the passed instance itself.
      this.params = new c1g(params);
   }

   public c1g getParams() {
      return this.params;
   }

   public int getOffset() {
      return this.offset;
   }

   public int getLength() {
      return this.length;
   }
}
