package unnamed;

/**
 * Helpers for the int keyboard type codes of ImeOptions (Compose's KeyboardType, whose inline-class helpers
 * Java cannot call): equality, hash, a readable name and the default code.
 */
public final class KeyboardTypeOptions {
    public static final Companion Companion = new Companion();

    private static final String[] NAMES = {"Unspecified", "Text", "Ascii", "Number", "Phone", "Uri", "Email", "Password", "NumberPassword", "Decimal"};

    private KeyboardTypeOptions() {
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
