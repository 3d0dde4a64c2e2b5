package unnamed;

/**
 * Helpers for the int capitalization codes of ImeOptions (Compose's KeyboardCapitalization, whose inline-class helpers
 * Java cannot call): equality, hash, a readable name and the default code.
 */
public final class CapitalizationOptions {
    public static final Companion Companion = new Companion();

    private static final String[] NAMES = {"None", "Characters", "Words", "Sentences"};

    private CapitalizationOptions() {
    }

    public static boolean isEqual(int value, int other) {
        return value == other;
    }

    public static int hash(int value) {
        return Integer.hashCode(value);
    }

    public static String toText(int value) {
        return value >= 0 && value < NAMES.length ? NAMES[value] : "Invalid";
    }

    public static final class Companion {
        public int getDefault() {
            return 0;
        }
    }
}
