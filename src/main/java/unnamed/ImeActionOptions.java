package unnamed;

/**
 * Helpers for the int IME action codes of ImeOptions (Compose's ImeAction, whose inline-class helpers
 * Java cannot call): equality, hash, a readable name and the default code.
 */
public final class ImeActionOptions {
    public static final Companion Companion = new Companion();

    private static final String[] NAMES = {"Unspecified", "Default", "None", "Go", "Search", "Send", "Previous", "Next", "Done"};

    private ImeActionOptions() {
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
            return 1;
        }
    }
}
