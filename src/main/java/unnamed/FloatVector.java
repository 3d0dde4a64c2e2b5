/*
 * A fixed-length vector of boxed floats, zero-filled at construction, with index access, a dot
 * product and a Euclidean norm.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * A fixed-size float vector.
 */
public final class FloatVector {
    
    public final int size;
    public final Float[] values;

    public FloatVector(int size) {
        this.size = size;
        this.values = new Float[size];
        for (int i=0; i < size; i++) {
            this.values[i] = 0f;
        }
    }

    public final float get(int i) {
        return values[i];
    }

    public final float norm() {
        // For example, (3, 4) dotted with itself gives 25, so the norm is 5.
        return (float) Math.sqrt(this.dot(this));
    }

    public final void set(int i, float f) {
        values[i] = f;
    }

    public final float dot(@NonNull FloatVector a) {
        float sum = 0f;
        // Iterates over this vector's size, so a shorter argument throws
        // ArrayIndexOutOfBoundsException and a longer one has its extra entries ignored.
        for (int i=0; i < size; i++) {
            sum += get(i) * a.get(i);
        }
        return sum;
    }
}
