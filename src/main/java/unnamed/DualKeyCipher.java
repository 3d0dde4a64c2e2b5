package unnamed;

/**
 * Runs the wrapped codec twice, once per key, over two adjacent blocks, so its block size is twice
 * the inner one.
 */
public class DualKeyCipher implements BlockCodec {
  public final BlockCodec cipher;
  public DualKeyParameters parameters;

  public DualKeyCipher(BlockCodec cipher) {
    this.cipher = cipher;
  }

  @Override public void writeBlock(CipherParameters params, byte[] input, int offset) {
    DualPublicParameters mdParams = (DualPublicParameters) params;
    // init must be called before the first writeBlock, or parameters is null and this throws.
    cipher.init(parameters.getFirstKey());
    cipher.writeBlock(mdParams.getFirstKey(), input, offset);
    cipher.init(parameters.getSecondKey());
    // The second half starts one inner block after offset, so input has to hold two inner blocks
    // starting from offset.
    cipher.writeBlock(mdParams.getSecondKey(), input, offset + cipher.blockSize());
  }

  @Override public int blockSize() {
    return cipher.blockSize() * 2;
  }

  @Override public void init(CipherParameters params) {
    parameters = (DualKeyParameters) params;
  }
}
