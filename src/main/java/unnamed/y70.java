package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class y70 {
  /**
   * Every argument goes through brd.h with its name. Then all are forwarded unchanged to fc0.a.
   */
  @NotNull
  public static final x70 a(@NotNull String text, @NotNull n80 style, @NotNull List<n70.b<f80>> spanStyles, @NotNull List<n70.b<c80>> placeholders, @NotNull ld0 density, @NotNull x90.a resourceLoader) {
    brd.h(text,"text");
    brd.h(style,"style");
    brd.h(spanStyles,"spanStyles");
    brd.h(placeholders,"placeholders");
    brd.h(density,"density");
    brd.h(resourceLoader,"resourceLoader");
    return fc0.a(text, style, spanStyles, placeholders, density, resourceLoader);
  }
}
