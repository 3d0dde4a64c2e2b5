/*
 * Builds AndroidParagraph objects either from ready-made intrinsics or from raw text, style, spans
 * and placeholders, and maps font style flags to a small class number. The text path creates a
 * FontResolver from the resource loader and wraps the inputs in AndroidParagraphIntrinsics. It
 * then lays the paragraph out with the given line limit, ellipsis flag and width.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Factory methods to support the construction of [Paragraph] objects.
 */
public final class ParagraphFactory {
    /**
     * Creates a [Paragraph] from already built paragraph intrinsics.
     */
    public static final Paragraph createParagraph(ParagraphIntrinsics paragraphIntrinsics, int maxLines, boolean ellipsis, float width) {
        Intrinsics.checkNotNullParameter(paragraphIntrinsics, "paragraphIntrinsics");
        // The cast requires Android intrinsics; any other ParagraphIntrinsics implementation fails
        // with ClassCastException.
        return new AndroidParagraph((AndroidParagraphIntrinsics)paragraphIntrinsics, maxLines, ellipsis, width);
    }

    /**
     * Creates a [Paragraph] from text, style, spans and placeholders.
     */
    public static final Paragraph createParagraphFromText(String text, TextStyle style, List<AnnotatedText.Range<SpanStyle>> spanStyles, List<AnnotatedText.Range<PlaceholderSpec>> placeholders, int maxLines, boolean ellipsis, float width, Density density, WeightedItem.WeightSelector resourceLoader) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(style, "style");
        Intrinsics.checkNotNullParameter(spanStyles, "spanStyles");
        Intrinsics.checkNotNullParameter(placeholders, "placeholders");
        Intrinsics.checkNotNullParameter(density, "density");
        Intrinsics.checkNotNullParameter(resourceLoader, "resourceLoader");
        // A new FontResolver is created on each call, so this method shares no resolver between
        // paragraphs.
        FontResolver fontResolver = new FontResolver(null, resourceLoader, 1, null);
        AndroidParagraphIntrinsics paragraphIntrinsics = new AndroidParagraphIntrinsics(text, style, spanStyles, placeholders, fontResolver, density);
        return new AndroidParagraph(paragraphIntrinsics, maxLines, ellipsis, width);
    }

    // Each set bit of mask replaces the matching argument with its default value
    public static Paragraph createParagraph$default(String text, TextStyle style, List spanStyles, List placeholders, int maxLines, boolean ellipsis, float width, Density density, WeightedItem.WeightSelector resourceLoader, int mask, Object marker) {
        // Bit 4 selects the default for spanStyles, 8 for placeholders, 16 for maxLines
        // (Integer.MAX_VALUE) and 32 for ellipsis (false). For example, mask 12 replaces both
        // lists with empty lists and keeps the caller's maxLines and ellipsis. text, style, width,
        // density and resourceLoader have no default here, and marker is never read.
        List spanStylesOrDefault = (mask & 4) != 0 ? CollectionsKt.emptyList() : spanStyles;
        List placeholdersOrDefault;
        if ((mask & 8) != 0) {
            placeholdersOrDefault = CollectionsKt.emptyList();
        } else {
            placeholdersOrDefault = placeholders;
        }
        if ((mask & 16) != 0) {
            maxLines = Integer.MAX_VALUE;
        }
        if ((mask & 32) != 0) {
            ellipsis = false;
        }
        return createParagraphFromText(text, style, spanStylesOrDefault, placeholdersOrDefault, maxLines, ellipsis, width, density, resourceLoader);
    }

    /**
     * Compares the flag value with each class flag in the order 3, 4, 2, 0, 1 and returns the
     * number of the first match. Null flags, or a value that matches none of them, give 0.
     * Example: a value equal only to the class 1 flag fails the 3, 4 and 2 checks, passes the
     * class 0 inequality and returns 1.
     */
    public static final int weightClassOf(FontStyleFlags flags) {
        FontStyleFlags.Companion companion = FontStyleFlags.Companion;
        int class3Flag = companion.getFlagForClass3();
        int result = 0;
        if (flags == null ? false : FontStyleFlags.valuesEqual(flags.getValue(), class3Flag)) {
            result = 3;
        } else {
            int class4Flag = companion.getFlagForClass4();
            if (flags == null ? false : FontStyleFlags.valuesEqual(flags.getValue(), class4Flag)) {
                result = 4;
            } else {
                int class2Flag = companion.getFlagForClass2();
                if (flags == null ? false : FontStyleFlags.valuesEqual(flags.getValue(), class2Flag)) {
                    result = 2;
                } else {
                    // This flag explicitly maps to 0 before the last one is checked.
                    int class0Flag = companion.getFlagForClass0();
                    // Null takes the true branch here but then fails the class 1 check, so null
                    // still ends with result 0.
                    if (flags == null ? true : !FontStyleFlags.valuesEqual(flags.getValue(), class0Flag)) {
                        int class1Flag = companion.getFlagForClass1();
                        if (flags == null ? false : FontStyleFlags.valuesEqual(flags.getValue(), class1Flag)) {
                            result = 1;
                        }
                    }
                }
            }
        }
        return result;
    }

    public static final int weightClass(FontStyleFlags flags) {
        // Passes the flags straight to weightClassOf without changing them.
        return weightClassOf(flags);
    }
}
