package unnamed;

import java.util.List;

/**
 * Thin entry points that forward paragraph creation to AndroidParagraphs unchanged.
 */
public final class ParagraphFactory {
    public static final Paragraph createParagraphFromIntrinsics(ParagraphIntrinsics paragraphIntrinsics, int maxLines, boolean ellipsis, float width) {
        return AndroidParagraphs.createFromIntrinsics(paragraphIntrinsics, maxLines, ellipsis, width);
    }

    public static final Paragraph createParagraph(String text, TextStyle style, List<AnnotatedString.Range<SpanStyle>> spanStyles, List<AnnotatedString.Range<Placeholder>> placeholders, int maxLines, boolean ellipsis, float width, Density density, Font.ResourceLoader resourceLoader) {
        return AndroidParagraphs.create(text, style, spanStyles, placeholders, maxLines, ellipsis, width, density, resourceLoader);
    }

    // Each set bit of mask replaces the matching argument with its default value
    public static Paragraph createParagraph$default(String text, TextStyle style, List spanStyles, List placeholders, int maxLines, boolean ellipsis, float width, Density density, Font.ResourceLoader resourceLoader, int mask, Object marker) {
        // Bit 4 defaults span styles to an empty list, bit 8 does the same for placeholders.
        List spanStylesOrDefault = (mask & 4) != 0 ? CollectionsKt.emptyList() : spanStyles;
        List placeholdersOrDefault;
        if ((mask & 8) != 0) {
            placeholdersOrDefault = CollectionsKt.emptyList();
        } else {
            placeholdersOrDefault = placeholders;
        }
        // Bit 16 removes the line limit by using Integer.MAX_VALUE, and bit 32 turns ellipsis off.
        if ((mask & 16) != 0) {
            maxLines = Integer.MAX_VALUE;
        }
        if ((mask & 32) != 0) {
            ellipsis = false;
        }
        return createParagraph(text, style, spanStylesOrDefault, placeholdersOrDefault, maxLines, ellipsis, width, density, resourceLoader);
    }
}
