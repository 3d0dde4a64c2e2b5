package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class y70 {
  /**
   * Every argument goes through brd.h with its name. Then all are forwarded unchanged to fc0.a.
   */
  @NotNull
  public static final x70 a(@NotNull String text, @NotNull n80 style, @NotNull List<n70.b<f80>> spanStyles, @NotNull List<n70.b<c80>> placeholders, @NotNull ld0 density, @NotNull x90.a resourceLoader) {
    Intrinsics.checkNotNullParameter(text,"text");
    Intrinsics.checkNotNullParameter(style,"style");
    Intrinsics.checkNotNullParameter(spanStyles,"spanStyles");
    Intrinsics.checkNotNullParameter(placeholders,"placeholders");
    Intrinsics.checkNotNullParameter(density,"density");
    Intrinsics.checkNotNullParameter(resourceLoader,"resourceLoader");
    return fc0.a(text, style, spanStyles, placeholders, density, resourceLoader);
  }
}
