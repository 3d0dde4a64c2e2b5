/*
 * Wraps an int that identifies a kind of UI element, with six predefined values exposed as static
 * constants and again through Companion. Most operations work on the raw int through static
 * helpers, and a Descriptor object exists only after box or the constructor; equals, hashCode and
 * toString of such an object delegate to those same int helpers, so two boxes with the same int
 * are equal and hash alike.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Descriptor {
    public static final Companion Companion = new Companion(null);
    /**
     * fromInt returns its argument unchanged, so these constants are just 0 to 5.
     */
    public static final int button = fromInt(0);
    public static final int checkbox = fromInt(1);
    public static final int switchType = fromInt(2);
    public static final int radioButton = fromInt(3);
    public static final int tab = fromInt(4);
    public static final int image = fromInt(5);
    public final int value;

    public Descriptor(int value) {
        this.value = value;
    }

    public static final int getButton() {
        return button;
    }

    public static final int getCheckbox() {
        return checkbox;
    }

    public static final int getImage() {
        return image;
    }

    public static final int getRadioButton() {
        return radioButton;
    }

    public static final int getSwitch() {
        return switchType;
    }

    public static final int getTab() {
        return tab;
    }

    public static String nameOf(int i) {
        // Compares against each constant in turn and falls back to "Unknown" for anything outside
        // 0 to 5; for example nameOf(3) gives "RadioButton" and nameOf(9) gives "Unknown".
        return isSame(i, button) ? "Button" : isSame(i, checkbox) ? "Checkbox" : isSame(i, switchType) ? "Switch" : isSame(i, radioButton) ? "RadioButton" : isSame(i, tab) ? "Tab" : isSame(i, image) ? "Image" : "Unknown";
    }

    @Override
    public String toString() {
        return nameOf(getValue());
    }

    public static final Descriptor box(int i) {
        return new Descriptor(i);
    }

    public static int fromInt(int i) {
        return i;
    }

    /**
     * Returns false for null or any non-Descriptor, including a boxed Integer holding the same
     * number.
     */
    public static boolean valueEquals(int i, Object o) {
        if (!(o instanceof Descriptor)) {
            return false;
        }
        return i == ((Descriptor) o).getValue();
    }

    public static final boolean isSame(int i, int other) {
        return i == other;
    }

    /**
     * The hash is the value itself, e.g. 4 for tab.
     */
    public static int hashCodeOf(int i) {
        return i;
    }

    @Override
    public boolean equals(Object o) {
        return valueEquals(getValue(), o);
    }

    @Override
    public int hashCode() {
        return hashCodeOf(getValue());
    }

    public final int getValue() {
        return this.value;
    }

    /**
     * Forwards each getter to the static one on Descriptor, giving the same constants through
     * Descriptor.Companion.
     */
    public static final class Companion {

        public Companion() {
        }

        public final int getButton() {
            return Descriptor.getButton();
        }

        public final int getCheckbox() {
            return Descriptor.getCheckbox();
        }

        public final int getImage() {
            return Descriptor.getImage();
        }

        public final int getRadioButton() {
            return Descriptor.getRadioButton();
        }

        public final int getSwitch() {
            return Descriptor.getSwitch();
        }

        public final int getTab() {
            return Descriptor.getTab();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
