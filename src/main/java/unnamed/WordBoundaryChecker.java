/*
 * Finds and checks query words in text, using the character sets in config: prefix characters,
 * separator characters, a run length, a word depth and a line separator. findSearchStart and
 * findSearchEnd clip searches from a cursor at the nearest MentionSpan and line separator.
 * findPrevValid, findNextValid and findPrefixChar then work inside those limits, while
 * isRangeAllowed judges a selected range.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import com.linkedin.android.spyglass.mentions.MentionSpan;

public class WordBoundaryChecker implements InputSanitizer {
    public final TextFormatter config;

    public WordBoundaryChecker(TextFormatter config) {
        this.config = config;
    }

    @Override
    public boolean isRangeAllowed(Spanned text, int start, int end) {
        CharSequence subText = text.subSequence(start, end);
        boolean empty = TextUtils.isEmpty(subText);
        boolean allowed = false;
        if (empty) {
            return false;
        }
        int maxDeletedChars = config.indentSize;
        boolean containsSuffix = containsSuffixChar(subText);
        boolean containsPrefix = containsPrefixChar(subText);
        // prefix without any separator in the selection
        if (!containsSuffix && containsPrefix) {
            if (!isAllowedChar(subText.charAt(0))) {
                return false;
            }
            if (!isAtWordStart(text, end)) {
                return false;
            }
            // A lone prefix is accepted, so a query can begin as soon as the prefix is typed.
            // Otherwise the character after it must be a letter or digit.
            if (subText.length() == 1) {
                return true;
            }
            return Character.isLetterOrDigit(subText.charAt(1));
        }
        if (subText.length() >= maxDeletedChars) {
            if (!containsSuffix) {
                return isAlphanumericRun(subText, maxDeletedChars, 0);
            }
            if (containsPrefix) {
                return isAtWordStart(text, end) && isAllowedChar(subText.charAt(0))
                        && Character.isLetterOrDigit(subText.charAt(1)) ? true : allowed;
            }
            // separators but no prefix: the selection has to start or end with an alphanumeric run
            boolean startsWithRun = isAlphanumericRun(subText, maxDeletedChars, 0);
            // The trailing check starts at the length minus the run length, which cannot be
            // negative because the length is at least the run length here.
            boolean endsWithRun = isAlphanumericRun(subText, maxDeletedChars, subText.length() - maxDeletedChars);
            if (startsWithRun || endsWithRun) {
                allowed = true;
            }
        }
        return allowed;
    }

    /**
     * Tests membership in config.prefix; an empty prefix string matches no character.
     */
    @Override
    public boolean isAllowedChar(char ch) {
        String prefixes = config.prefix;
        for (int i = 0; i < prefixes.length(); i++) {
            if (ch == prefixes.charAt(i)) {
                return true;
            }
        }
        return false;
    }

    /** Returns the index of the first separator from [startPoint] up to the search end, or the search end itself. */
    @Override
    public int findNextValid(Spanned text, int startPoint) {
        // The limit stops the scan at a mention span or the line separator. A startPoint at or
        // past the limit, or a negative one, is returned unchanged.
        int searchLimit = findSearchEnd(text, startPoint);
        int nextPos = startPoint;
        while (nextPos >= 0 && nextPos < searchLimit) {
            if (isSeparatorChar(text.charAt(nextPos))) {
                return nextPos;
            }
            nextPos++;
        }
        return nextPos;
    }

    /** Finds where a word before [startPoint] starts; returns -1 if a prefixed word has no valid start. */
    @Override
    public int findPrevValid(Spanned text, int startPoint) {
        int searchLimit = findSearchStart(text, startPoint);
        // When a valid prefix lies before startPoint, the result is the nearest prefix that starts
        // the text or follows a separator, no lower than the search limit.
        if (hasPrefixAt(text, startPoint)) {
            for (int i = startPoint - 1; i >= searchLimit; i--) {
                if (isAllowedChar(text.charAt(i)) && (i == 0 || isSeparatorChar(text.charAt(i - 1)))) {
                    return i;
                }
            }
            return -1;
        }
        // With depth 2, text 'see you' and startPoint 7, the first loop stops at 4. The for loop
        // then steps over the space to 3 and back to 0, and since 's' is neither a separator nor a
        // prefix, the result is 0.
        int depth = config.depth;
        int i = startPoint;
        // go back to the start of the current word
        while (i > searchLimit && !isSeparatorChar(text.charAt(i - 1))) {
            i--;
        }
        // step back over up to depth - 1 more words
        for (int j = 0; j < depth - 1; j++) {
            if (i > searchLimit && isSeparatorChar(text.charAt(i - 1))) {
                i--;
            }
            // Two separators in a row end the walk. For 'ab  cd' from 6 the result is 4, which
            // leaves the earlier word out.
            if (i > searchLimit && isSeparatorChar(text.charAt(i - 1))) {
                break;
            }
            while (i > searchLimit && !isSeparatorChar(text.charAt(i - 1))) {
                i--;
            }
        }
        // skip leading separators and prefixes
        while (i < startPoint && (isSeparatorChar(text.charAt(i)) || isAllowedChar(text.charAt(i)))) {
            i++;
        }
        return i;
    }

    /**
     * Tests membership in config.suffix, which holds the separator characters; an empty string
     * makes no character a separator.
     */
    @Override
    public boolean isSeparatorChar(char ch) {
        String separators = config.suffix;
        for (int i = 0; i < separators.length(); i++) {
            if (ch == separators.charAt(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * This method and containsSuffixChar scan the whole block; a null or empty block contains
     * neither kind of character.
     */
    public boolean containsPrefixChar(CharSequence block) {
        if (!TextUtils.isEmpty(block)) {
            for (int j = 0; j < block.length(); j++) {
                if (isAllowedChar(block.charAt(j))) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean containsSuffixChar(CharSequence block) {
        if (!TextUtils.isEmpty(block)) {
            for (int j = 0; j < block.length(); j++) {
                if (isSeparatorChar(block.charAt(j))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the prefix char of the word before [cursor] if it starts the text or follows a separator,
     * otherwise '\0'. The search stops after [config.depth] separators.
     */
    public char findPrefixChar(CharSequence text, int cursor) {
        if (cursor >= 0 && cursor <= text.length()) {
            // Wrapping text in a SpannableStringBuilder gives findSearchStart the Spanned it
            // needs, so spans in text still limit the search.
            int searchStart = findSearchStart(new SpannableStringBuilder(text), cursor);
            int separatorCount = 0;
            for (int i = cursor - 1; i >= searchStart; i--) {
                char current = text.charAt(i);
                if (isAllowedChar(current)) {
                    // At index 0 a prefix starts the text and counts as valid; elsewhere the
                    // character before it must be a separator. So 'hi @jo' with cursor 6 returns
                    // '@'.
                    if (i != 0) {
                        i--;
                        if (!isSeparatorChar(text.charAt(i))) {
                            return '\0';
                        }
                    }
                    return current;
                }
                if (isSeparatorChar(current)) {
                    separatorCount++;
                    // Counting separators limits how far back the search looks: with depth 1, the
                    // first separator met before any prefix ends the search.
                    if (separatorCount == config.depth) {
                        return '\0';
                    }
                }
            }
        }
        return '\0';
    }

    /** Returns the index where searching forward from [from] has to stop: a hidden span or a line separator. */
    public int findSearchEnd(Spanned text, int from) {
        if (from < 0 || from > text.length()) {
            from = 0;
        }
        MentionSpan[] notSearchable = text.getSpans(0, text.length(), MentionSpan.class);
        int searchableEnd = text.length();
        for (MentionSpan notSearch : notSearchable) {
            int notSearchStart = text.getSpanStart(notSearch);
            // An out-of-range from was treated as 0 above. Only spans starting at or after from
            // count here, and the one that starts nearest wins.
            if (notSearchStart < searchableEnd && notSearchStart >= from) {
                searchableEnd = notSearchStart;
            }
        }
        String str = text.toString().substring(from, text.length());
        int length = text.length();
        // indexOf works on the substring, so from is added back: with from 3 and a separator two
        // characters later the result is 5, unless a span starts sooner.
        return Math.min(searchableEnd,
                str.contains(config.lineSeparator) ? str.indexOf(config.lineSeparator) + from : length);
    }

    /** Returns the index where searching backward from [from] has to stop: a hidden span or a line separator. */
    public int findSearchStart(Spanned text, int from) {
        int start = 0;
        if (from < 0 || from > text.length()) {
            from = 0;
        }
        MentionSpan[] notSearchable = text.getSpans(0, text.length(), MentionSpan.class);
        int searchableStart = 0;
        for (MentionSpan notSearch : notSearchable) {
            int notSearchEnd = text.getSpanEnd(notSearch);
            if (notSearchEnd > searchableStart && notSearchEnd <= from) {
                searchableStart = notSearchEnd;
            }
        }
        String str = text.toString().substring(0, from);
        // Only spans ending at or before from were counted. lastIndexOf plus one gives the index
        // right after where the last line separator begins, so a separator at 4 gives 5.
        return Math.max(searchableStart,
                str.contains(config.lineSeparator) ? str.lastIndexOf(config.lineSeparator) + 1 : start);
    }

    /** Returns whether the last prefix before [index] starts the text or follows a separator. */
    public boolean isAtWordStart(Spanned text, int index) {
        boolean atStart = false;
        // Unlike the cursor searches, this scan ignores mention spans and line separators and
        // looks back only to the nearest prefix. If no prefix is found, the result is false.
        CharSequence subText = text.subSequence(0, index);
        for (int i = index - 1; i >= 0 && i < subText.length(); i--) {
            if (isAllowedChar(subText.charAt(i))) {
                return i == 0 || isSeparatorChar(subText.charAt(i - 1)) ? true : atStart;
            }
        }
        return false;
    }

    /**
     * True when findPrefixChar finds a valid prefix before position, so this method inherits that
     * method's depth and search limits.
     */
    public boolean hasPrefixAt(CharSequence block, int position) {
        return findPrefixChar(block, position) != '\0';
    }

    /**
     * Checks that the maxContiguousAlphaNum characters from startSearch are all letters or digits.
     * Running past the end, or an out-of-range start, gives false, and a count of 0 gives true.
     * With 'ab1 c' and count 3, start 0 is true, while start 2 fails at the space.
     */
    public boolean isAlphanumericRun(CharSequence text, int maxContiguousAlphaNum, int startSearch) {
        if (startSearch >= 0 && startSearch <= text.length()) {
            for (int i = 0; i < maxContiguousAlphaNum; i++) {
                int index = startSearch + i;
                if (index >= text.length()) {
                    return false;
                }
                if (!Character.isLetterOrDigit(text.charAt(index))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
