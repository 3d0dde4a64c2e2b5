package unnamed;

/**
 * Helpers for the int IME action codes of ImeOptions (Compose's ImeAction, whose inline-class helpers
 * Java cannot call): equality, hash, a readable name and the default code.
 */
public final class ImeActionOptions {
    public static final Companion Companion = new Companion();

    private static final String[] NAMES = {"Unspecified", "None", "Default", "Go", "Search", "Send", "Previous", "Next", "Done"};

    private ImeActionOptions() {
    }

    public static boolean isEqual(int value, int other) {
        return value == other;
    }

    public static int hash(int value) {
        return Integer.hashCode(value);
    }

    public static String toText(int value) {
        return value >= -1 && value < NAMES.length - 1 ? NAMES[value + 1] : "Invalid";
    }

    public static final class Companion {
        public int getDefault() {
            return 1;
        }
    }
}
