/*
 * Immutable generic pair with null-safe equality via ObjectsCompat.equals and a hash that XORs the
 * two element hashes, with null counting as 0.
 */
package unnamed;

import androidx.core.util.ObjectsCompat;

public class Pair4<F, S> {
    public final F first;

    public final S second;

    public Pair4(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> Pair4<A, B> of(A a, B b) {
        return new Pair4<A, B>(a, b);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair4)) {
            return false;
        }
        Pair4<?, ?> p = (Pair4<?, ?>) o;
        return ObjectsCompat.equals(p.first, first) && ObjectsCompat.equals(p.second, second);
    }

    @Override
    public int hashCode() {
        // XOR ignores order: of(a, b) and of(b, a) hash alike, and of(x, x) hashes to 0.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
