package unnamed;

import java.security.MessageDigest;
import com.bumptech.glide.load.Key;

/**
 * A signature that adds no data to the digest.
 */
public final class EmptySignature implements Key {
  /**
   * Shared instance returned by obtain(). It leaves the digest unchanged and adds nothing to a cache
   * key.
   */
  public static final EmptySignature EMPTY_KEY = new EmptySignature();

  public static EmptySignature obtain() {
    return EMPTY_KEY;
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
