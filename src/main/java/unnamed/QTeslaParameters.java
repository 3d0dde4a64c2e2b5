/*
 * Maps a qTESLA security category code to a fixed public-key size, signature size and algorithm
 * name; only the codes 5 and 6 are accepted, and any other code throws IllegalArgumentException.
 */
package unnamed;

public class QTeslaParameters {
    public static int getPublicKeySize(int i) {
        if (i == 5) {
            return 14880;
        }
        if (i == 6) {
            return 38432;
        }
        throw new IllegalArgumentException("unknown security category: " + i);
    }

    public static int getSignatureSize(int i) {
        if (i == 5) {
            return 2592;
        }
        if (i == 6) {
            return 5664;
        }
        throw new IllegalArgumentException("unknown security category: " + i);
    }

    public static String getAlgorithmName(int i) {
        if (i == 5) {
            return "qTESLA-p-I";
        }
        if (i == 6) {
            return "qTESLA-p-III";
        }
        throw new IllegalArgumentException("unknown security category: " + i);
    }
}
