/*
 * Helpers for reading an object's runtime class and for building a "Name@hex" identity string.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;

public final class ObjectUtilsKt {

  /**
   * Returns the receiver's Class typed as Object and throws when the receiver is null.
   */
  public static final Object getJavaClass(final Object receiver) {
    Intrinsics.checkNotNullParameter(receiver, "<this>");
    return (receiver.getClass());
  }

  public static final String identityToString(final Object obj, String ownerClassName) {
    Intrinsics.checkNotNullParameter(obj, "obj");
    // Anonymous classes have an empty simple name, so their full binary name is used instead.
    if (ownerClassName == null) {
      ownerClassName = obj.getClass().isAnonymousClass() ? obj.getClass().getName() : obj.getClass().getSimpleName();
    }

    StringCompanionObject formatter = StringCompanionObject.INSTANCE;
    // Formats the identity hash as lowercase hex zero-padded to at least seven digits; for
    // example, a hash of 255 gives "00000ff", so the result is "Owner@00000ff".
    String identityHashCodeHex = String.format("%07x", Arrays.copyOf(new Object[]{System.identityHashCode(obj)}, 1));
    Intrinsics.checkNotNullExpressionValue(identityHashCodeHex, "java.lang.String.format(format, *args)");
    return ownerClassName + '@' + identityHashCodeHex;
  }
}
