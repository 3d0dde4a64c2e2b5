package unnamed;

import android.util.Patterns;

import java.util.regex.Matcher;

import org.joda.time.DateTime;
import org.joda.time.Seconds;

/**
 * Helpers for the names and times of the app's files.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * Whole minutes from the first time to the second (milliseconds).
     */
    public static long getDifference(Long from, long to) {
        return java.util.concurrent.TimeUnit.MILLISECONDS.toMinutes(to - from);
    }

    /**
     * The media title of a file: its name without the extension.
     */
    public static String toTitle(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }

    /**
     * Whole seconds from one time to a later one.
     */
    public static int timeBetween(DateTime from, DateTime to) {
        return Seconds.secondsBetween(from, to).getSeconds();
    }

    /**
     * A price typed with the locale's separators as the whole number of minor units the server
     * takes: every separator is dropped, so "12.50" and "1,250" both give 1250; no digits give 0.
     */
    public static long parseAmount(String price) {
        long amount = 0;
        boolean negative = false;
        if (price != null) {
            for (int i = 0; i < price.length(); i++) {
                char c = price.charAt(i);
                int digit = Character.digit(c, 10);
                if (digit >= 0) {
                    amount = amount * 10 + digit;
                } else if (c == '-' && amount == 0) {
                    negative = true;
                }
            }
        }
        return negative ? -amount : amount;
    }

    /**
     * The first web address in a chat message's text (the link a dynamic-link message carries),
     * or null when the text has none.
     */
    public static String extractUrl(String text) {
        if (text == null) {
            return null;
        }
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        return matcher.find() ? matcher.group() : null;
    }

    /**
     * A file name made from a text (a downloaded content's caption): the characters that file
     * systems refuse are replaced by '_'.
     */
    public static String sanitizeName(String text) {
        return text.trim().replaceAll("[\\\\/:*?\"<>|\\p{Cntrl}]", "_");
    }
}
