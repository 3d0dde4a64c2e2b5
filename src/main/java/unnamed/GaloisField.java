/*
 * Builds exponent and logarithm tables for a 256-element Galois field in the static initializer
 * and shares lookups through INSTANCE. Exponent entries start as powers of two and continue by an
 * XOR recurrence over earlier entries.
 */
package unnamed;

public final class GaloisField {

    public final static GaloisField INSTANCE = new GaloisField();

    public static final int[] expTable = new int[256];
    public static final int[] logTable = new int[256];

    public final int exp(int n) {
        // Reduces n modulo 255, the multiplicative group's order, so -1 becomes 254 and 300
        // becomes 45.
        while (n < 0) {
            n += 255;
        }
        while (n >= 256) {
            n -= 255;
        }

        return expTable[n];
    }

    public final int log(int n) {
        return logTable[n];
    }

    static {
        for (int i = 0; i < 8; ++i) {
            expTable[i] = (1 << i);
        }

        for (int i = 8; i < 256; ++i) {
            expTable[i] = expTable[i - 4]
                    ^ expTable[i - 5]
                    ^ expTable[i - 6]
                    ^ expTable[i - 8];
        }

        // Inverts only exponents 0 to 254, so each nonzero element maps back to a single exponent.
        for (int i = 0; i < 255; ++i) {
            logTable[expTable[i]] = i;
        }
    }

}
