package unnamed;

/**
 * Adapts a block engine to the codec interface.
 */
public final class EngineAdapter implements BlockCodec {
   public BlockEngine core;

   @Override
   public void init(KeyParameters params) {
      // The params object passed to init must itself be the block engine.
      this.core = (BlockEngine) params;
   }

   @Override
   public void writeBlock(KeyParameters params, byte[] output, int offset) {
      this.core.processBlock((BlockKey) params, output, offset);
   }

   @Override
   public int blockSize() {
      // Fixed block size of 56 bytes.
      return 56;
   }
}
