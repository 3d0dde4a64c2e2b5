package unnamed;

/**
 * The GF(256) exponent and logarithm tables Polynomial uses (QR codes' field, primitive polynomial
 * x^8 + x^4 + x^3 + x^2 + 1): only exp and log.
 */
public final class GfTables {
    public static final GfTables INSTANCE = new GfTables();

    private final int[] expTable = new int[256];
    private final int[] logTable = new int[256];

    private GfTables() {
        for (int i = 0; i < 8; i++) {
            expTable[i] = 1 << i;
        }
        for (int i = 8; i < 256; i++) {
            expTable[i] = expTable[i - 4] ^ expTable[i - 5] ^ expTable[i - 6] ^ expTable[i - 8];
        }
        for (int i = 0; i < 255; i++) {
            logTable[expTable[i]] = i;
        }
    }

    /** The logarithm of n (1 to 255); 0 has none. */
    public int log(int n) {
        if (n < 1) {
            throw new ArithmeticException("log(" + n + ")");
        }
        return logTable[n];
    }

    /** 2 to the power n, for any n (taken modulo 255). */
    public int exp(int n) {
        int m = n % 255;
        if (m < 0) {
            m += 255;
        }
        return expTable[m];
    }
}
