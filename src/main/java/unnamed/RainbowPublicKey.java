/*
 * Wraps a Rainbow signature public key as a java.security.PublicKey: a vinegar count plus
 * quadratic, linear and scalar coefficient arrays. It can be built from raw arrays or from
 * RainbowPublicKeyParameters. It compares and hashes by array contents through RainbowUtil.equals
 * and Arrays.hashCode. It encodes itself by building the Bouncy Castle ASN.1 key structure under
 * the Rainbow algorithm identifier.
 */
package unnamed;

import java.security.PublicKey;

import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;
import org.bouncycastle.pqc.legacy.crypto.rainbow.RainbowPublicKeyParameters;
import org.bouncycastle.pqc.legacy.crypto.rainbow.util.RainbowUtil;
import org.bouncycastle.util.Arrays;

public class RainbowPublicKey
        implements PublicKey {
    private static final long serialVersionUID = 1L;
    public short[] scalarCoefficients;
    public short[][] linearCoefficients;
    public short[][] quadraticCoefficients;
    public int vinegarCount;

    /**
     * Stores the given arrays as passed; nothing is copied here.
     */
    public RainbowPublicKey(int vinegarCount, short[][] quadraticCoefficients, short[][] linearCoefficients, short[] scalarCoefficients) {
        this.vinegarCount = vinegarCount;
        this.quadraticCoefficients = quadraticCoefficients;
        this.linearCoefficients = linearCoefficients;
        this.scalarCoefficients = scalarCoefficients;
    }

    public RainbowPublicKey(RainbowPublicKeyParameters parameters) {
        // Takes the four values from the parameters object in the order the other constructor
        // expects.
        this(parameters.getDocLength(), parameters.getCoeffQuadratic(), parameters.getCoeffSingular(), parameters.getCoeffScalar());
    }

    public short[][] getQuadraticCoefficients() {
        return quadraticCoefficients;
    }

    public short[] getScalarCoefficients() {
        // Returns a copy, so callers cannot change the key's scalar coefficients.
        return Arrays.clone(scalarCoefficients);
    }

    public short[][] getLinearCoefficients() {
        // Copies each row separately, because cloning only the outer array would still share the
        // rows.
        short[][] copy = new short[linearCoefficients.length][];
        int i = 0;
        while (i != linearCoefficients.length) {
            copy[i] = Arrays.clone(linearCoefficients[i]);
            ++i;
        }
        return copy;
    }

    public int getVinegarCount() {
        return vinegarCount;
    }

    public boolean equals(Object object) {
        boolean result = false;
        // Keys are equal when the vinegar counts match and all three arrays match element by
        // element; anything else, including null, is unequal.
        if (object != null && object instanceof RainbowPublicKey) {
            RainbowPublicKey rainbowPublicKey = (RainbowPublicKey) object;
            if (vinegarCount == rainbowPublicKey.getVinegarCount() && RainbowUtil.equals(quadraticCoefficients, rainbowPublicKey.getQuadraticCoefficients()) && RainbowUtil.equals(linearCoefficients, rainbowPublicKey.getLinearCoefficients()) && RainbowUtil.equals(scalarCoefficients, rainbowPublicKey.getScalarCoefficients())) {
                result = true;
            }
            return result;
        }
        return false;
    }

    @Override
    public final String getAlgorithm() {
        return "Rainbow";
    }

    @Override
    public byte[] getEncoded() {
        org.bouncycastle.pqc.asn1.RainbowPublicKey keyStructure = new org.bouncycastle.pqc.asn1.RainbowPublicKey(vinegarCount, quadraticCoefficients, linearCoefficients, scalarCoefficients);
        // The algorithm identifier carries the Rainbow object identifier with ASN.1 NULL
        // parameters. DerEncodingUtil.encodeToDer combines it with the key structure into the
        // returned bytes.
        AlgorithmIdentifier algorithmIdentifier = new AlgorithmIdentifier(PQCObjectIdentifiers.rainbow, DERNull.INSTANCE);
        return DerEncodingUtil.encodeToDer(algorithmIdentifier, keyStructure);
    }

    @Override
    public String getFormat() {
        // Names the format of the bytes returned by getEncoded.
        return "X.509";
    }

    public int hashCode() {
        // Folds the vinegar count and the three array hashes with multiplier 37. For example,
        // count 2 with every array hash 0 gives ((2*37+0)*37+0)*37+0 = 101306.
        int hash = vinegarCount;
        return ((hash * 37 + Arrays.hashCode(quadraticCoefficients)) * 37 + Arrays.hashCode(linearCoefficients)) * 37 + Arrays.hashCode(scalarCoefficients);
    }
}
