package unnamed;

public final class FlagUtils {

  // Bit 0 holds the first flag, bit 1 the second.
  public static final int toFlags(boolean paramBoolean1,
                                  boolean paramBoolean2) {
    // For example, true and true give 3 before it is passed on.
    return FlagHelper.resolve(
        (paramBoolean1 ? 1 : 0) | (paramBoolean2 ? 2 : 0));
  }
}
