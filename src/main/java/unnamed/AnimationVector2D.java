/*
 * Holds a mutable pair of floats behind the index-based accessors of c8: index 0 maps to v1, index
 * 1 maps to v2, and b reports the fixed size of 2. d zeroes the pair in place, while c returns a
 * separate zero vector.
 */
package unnamed;

public final class AnimationVector2D extends c8 {
    public float v1;
    public float v2;
    public final int size = 2;

    @Override
    public int b() {
        return this.size;
    }

    public final float getV1() {
        return this.v1;
    }

    public final float getV2() {
        return this.v2;
    }

    public AnimationVector2D(float v1, float v2) {
        super(null);
        this.v1 = v1;
        this.v2 = v2;
    }

    /**
     * Any index other than 0 or 1 reads as 0 rather than throwing.
     */
    @Override
    public float a(int index) {
        if (index == 0) {
            return this.v1;
        }
        if (index != 1) {
            return 0.0f;
        }
        return this.v2;
    }

    /**
     * Writes to any index other than 0 or 1 are silently ignored.
     */
    @Override
    public void e(int index, float value) {
        if (index == 0) {
            this.v1 = value;
        } else if (index == 1) {
            this.v2 = value;
        }
    }

    @Override
    public void d() {
        this.v1 = 0.0f;
        this.v2 = 0.0f;
    }

    @Override
    public AnimationVector2D c() {
        return new AnimationVector2D(0.0f, 0.0f);
    }

    /**
     * Compares both components with float ==, so a NaN component never matches, even against
     * itself.
     */
    public boolean equals(Object other) {
        return (other instanceof AnimationVector2D) && ((AnimationVector2D) other).v1 == this.v1 && ((AnimationVector2D) other).v2 == this.v2;
    }

    public int hashCode() {
        return (Float.floatToIntBits(this.v1) * 31) + Float.floatToIntBits(this.v2);
    }

    public String toString() {
        return "AnimationVector2D: v1 = " + this.v1 + ", v2 = " + this.v2;
    }
}
