/*
 * Immutable value holding keyboard settings for a text input: single-line mode, capitalization,
 * auto-correct, keyboard type and IME action. The three int fields are codes that are compared,
 * hashed and printed through CapitalizationOptions, KeyboardTypeOptions and ImeActionOptions
 * rather than directly. A shared DEFAULT instance is built through the mask constructor and is
 * reachable both from the static getter and from Companion.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ImeOptions {
    public static final Companion Companion = new Companion(null);

    /**
     * Mask 31 sets all five bits, so every argument is replaced: singleLine becomes false,
     * autoCorrect true, and the three codes take their options' defaults.
     */
    public static final ImeOptions DEFAULT = new ImeOptions(false, 0, false, 0, 0, 31, null);


    public final boolean autoCorrect;

    public final int capitalization;

    public final int imeAction;

    public final int keyboardType;

    public final boolean singleLine;

    public ImeOptions(boolean singleLine2, int capitalization2, boolean autoCorrect2, int keyboardType2, int imeAction2) {
        this.singleLine = singleLine2;
        this.capitalization = capitalization2;
        this.autoCorrect = autoCorrect2;
        this.keyboardType = keyboardType2;
        this.imeAction = imeAction2;
    }

    public static final ImeOptions getDefault() {
        return DEFAULT;
    }

    public final boolean getAutoCorrect() {
        return this.autoCorrect;
    }

    public final int getCapitalization() {
        return this.capitalization;
    }

    public final int getImeAction() {
        return this.imeAction;
    }

    public final int getKeyboardType() {
        return this.keyboardType;
    }

    public final boolean getSingleLine() {
        return this.singleLine;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ImeOptions) {
                ImeOptions imeOptions = (ImeOptions) obj;
                // Booleans compare directly, while the three int codes go through their options'
                // isEqual helpers.
                if (this.singleLine == imeOptions.singleLine && CapitalizationOptions.isEqual(getCapitalization(), imeOptions.getCapitalization()) && this.autoCorrect == imeOptions.autoCorrect && KeyboardTypeOptions.isEqual(getKeyboardType(), imeOptions.getKeyboardType()) && ImeActionOptions.isEqual(getImeAction(), imeOptions.getImeAction())) {

                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = Boolean.hashCode(this.singleLine);
        // Combines the five fields with the usual 31 multiplier, using the options' hash helpers
        // for the codes so that hashing agrees with equals.
        return (((((((result * 31) + CapitalizationOptions.hash(getCapitalization())) * 31) + Boolean.hashCode(this.autoCorrect)) * 31) + KeyboardTypeOptions.hash(getKeyboardType())) * 31) + ImeActionOptions.hash(getImeAction());
    }

    public String toString() {
        return "ImeOptions(singleLine=" + this.singleLine + ", capitalization=" + ((Object) CapitalizationOptions.toText(getCapitalization())) + ", autoCorrect=" + this.autoCorrect + ", keyboardType=" + ((Object) KeyboardTypeOptions.toText(getKeyboardType())) + ", imeAction=" + ((Object) ImeActionOptions.toText(getImeAction())) + ')';
    }

    /**
     * Each bit of i marks an argument to replace with its default: 1 singleLine (false), 2
     * capitalization, 4 autoCorrect (true), 8 keyboard type, 16 IME action. Example: mask 4 keeps
     * every given value except autoCorrect, which is forced to true.
     */
    public ImeOptions(boolean singleLine2, int capitalization2, boolean autoCorrect2, int keyboardType2, int imeAction2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(
                (i & 1) != 0 ? false : singleLine2,
                (i & 2) != 0 ? CapitalizationOptions.Companion.getDefault() : capitalization2,
                (i & 4) != 0 ? true : autoCorrect2,
                (i & 8) != 0 ? KeyboardTypeOptions.Companion.getDefault() : keyboardType2,
                (i & 16) != 0 ? ImeActionOptions.Companion.getDefault() : imeAction2,
                null);
    }

    /**
     * The marker parameter only distinguishes this signature; it delegates straight to the
     * five-argument constructor.
     */
    public ImeOptions(boolean singleLine2, int capitalization2, boolean autoCorrect2, int keyboardType2, int imeAction2, DefaultConstructorMarker defaultConstructorMarker) {
        this(singleLine2, capitalization2, autoCorrect2, keyboardType2, imeAction2);
    }

    public static final class Companion {
        public Companion() {
        }

        public final ImeOptions getDefault() {
            return ImeOptions.getDefault();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
