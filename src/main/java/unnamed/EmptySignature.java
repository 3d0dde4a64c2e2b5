package unnamed;

import java.security.MessageDigest;
import com.bumptech.glide.load.Key;

/**
 * A signature that adds no data to the digest.
 */
public final class EmptySignature implements Key {
  /**
   * Shared instance returned by c(). It leaves the digest unchanged and adds nothing to a cache
   * key.
   */
  public static final EmptySignature b = new EmptySignature();

  public static EmptySignature c() {
    return b;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Do nothing
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
