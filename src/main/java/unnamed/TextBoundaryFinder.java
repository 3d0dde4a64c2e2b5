package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import androidx.compose.ui.text.android.selection.WordIterator;

public final class TextBoundaryFinder {

    public final WordIterator iterator;

    public TextBoundaryFinder(Locale locale, CharSequence text) {
        Intrinsics.checkNotNullParameter(locale, "locale");
        Intrinsics.checkNotNullParameter(text, "text");
        this.iterator = new WordIterator(text, 0, text.length(), locale);
    }

    /**
     * Returns the boundary found for {@code offset},
     * or {@code offset} itself when none is found.
     */
    public final int following(int offset) {
        int j;

        // Chooses between punctuation and word stepping by what lies at the nearest boundary
        // after offset.
        int i = iterator.nextBoundary(offset);
        if (iterator.isAfterPunctuation(i)) {
            j = iterator.getPunctuationEnd(offset);
        } else {
            j = iterator.getNextWordEndOnTwoWordBoundary(offset);
        }
        // A result of -1 means no boundary, so the caller gets offset back unchanged.
        return j != -1 ? j : offset;
    }

    /**
     * Returns the boundary found for {@code offset},
     * or {@code offset} itself when none is found.
     */
    public final int preceding(int offset) {
        int j;

        // Mirror of following: inspects the boundary before offset to choose punctuation or word
        // stepping.
        int i = iterator.prevBoundary(offset);
        if (iterator.isOnPunctuation(i)) {
            j = iterator.getPunctuationBeginning(offset);
        } else {
            j = iterator.getPrevWordBeginningOnTwoWordsBoundary(offset);
        }
        return j == -1 ? offset : j;
    }

}
