/*
 * A stateless, Java-callable entry point that builds Compose ParagraphIntrinsics, the intrinsic
 * width measurements of text laid out with the given style, span styles, placeholders, density and
 * font loader.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.ParagraphIntrinsics;
import androidx.compose.ui.text.ParagraphIntrinsicsKt;
import androidx.compose.ui.text.Placeholder;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ParagraphIntrinsicsFactory {
  /**
   * Every argument goes through Intrinsics.checkNotNullParameter with its name. Then all are
   * forwarded unchanged to ParagraphIntrinsicsKt.ParagraphIntrinsics.
   */
  @NotNull
  public static final ParagraphIntrinsics create(@NotNull String text, @NotNull TextStyle style, @NotNull List<AnnotatedString.Range<SpanStyle>> spanStyles, @NotNull List<AnnotatedString.Range<Placeholder>> placeholders, @NotNull Density density, @NotNull Font.ResourceLoader resourceLoader) {
    // Checks run in parameter order, so when several arguments are null the exception names the
    // first one, text before style and so on; nothing is built until all checks pass.
    Intrinsics.checkNotNullParameter(text,"text");
    Intrinsics.checkNotNullParameter(style,"style");
    Intrinsics.checkNotNullParameter(spanStyles,"spanStyles");
    Intrinsics.checkNotNullParameter(placeholders,"placeholders");
    Intrinsics.checkNotNullParameter(density,"density");
    Intrinsics.checkNotNullParameter(resourceLoader,"resourceLoader");
    return ParagraphIntrinsicsKt.ParagraphIntrinsics(text, style, spanStyles, placeholders, density, resourceLoader);
  }
}
