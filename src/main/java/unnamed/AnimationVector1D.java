/*
 * Holds a single animated float as a one-slot vector, where index 0 is the only real component.
 */
package unnamed;

public final class AnimationVector1D extends AnimationVector {
    /**
     * The value of this [AnimationVector1D]
     */
    public final float getValue() {
        return value;
    }

    public float value;
    public final int size = 1;

    public AnimationVector1D(float v1) {
        super(null);
        this.value = v1;
    }

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public float get(int index) {
        // Any index other than 0 reads as 0f instead of throwing, and set ignores such indexes the
        // same way.
        return (index == 0) ? value : 0f;
    }

    @Override
    public void set(int index, float value) {
        if (index == 0) this.value = value;
    }

    @Override
    public void reset() {
        value = 0f;
    }

    @Override
    public AnimationVector1D copy() {
        return new AnimationVector1D(0f);
    }

    @Override
    public boolean equals(Object other) {
        // Two vectors are equal when their values compare equal with ==.
        return (other instanceof AnimationVector1D) && ((AnimationVector1D) other).value == value;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(value);
    }

    @Override
    public String toString() {
        return "AnimationVector1D: value = " + value;
    }
}
