/*
 * Contract for judging Spanned text: per-character allow and separator tests, valid-position
 * searches in both directions, and range checks.
 */
package unnamed;

import android.text.Spanned;

public interface InputSanitizer {
    boolean isAllowedChar(char ch);
    boolean isSeparatorChar(char ch);
    int findNextValid(Spanned source, int position);
    int findPrevValid(Spanned source, int position);
    boolean isRangeAllowed(Spanned source, int start, int end);
}
