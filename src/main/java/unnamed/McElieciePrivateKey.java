package unnamed;

import java.io.IOException;
import java.security.PrivateKey;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.pqc.asn1.McEliecePrivateKey;
import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;
import org.bouncycastle.pqc.legacy.math.linearalgebra.GF2Matrix;
import org.bouncycastle.pqc.legacy.math.linearalgebra.GF2mField;
import org.bouncycastle.pqc.legacy.math.linearalgebra.Permutation;
import org.bouncycastle.pqc.legacy.math.linearalgebra.PolynomialGF2mSmallM;

/**
 * Wraps keyParams by reference. Every accessor reads through it, so changes to that object show up
 * in this key.
 */
public class McElieciePrivateKey
    implements CipherParameters, PrivateKey
{
    private static final long serialVersionUID = 1L;
    public Layout keyParams;

    /**
     * @param keyParams the key parameters
     */
    public McElieciePrivateKey(Layout keyParams)
    {
        this.keyParams = keyParams;
    }

    /**
     * return the field polynomial
     *
     * @return return the field polynomial
     */
    public GF2mField getField()
    {
        return keyParams.getShape();
    }

    /**
     * return the irreducible Goppa polynomial
     *
     * @return return the Goppa polynomial
     */
    public PolynomialGF2mSmallM getGoppaPoly()
    {
        return keyParams.getFill();
    }

    /**
     * return the n value
     *
     * @return return the n value
     */
    public int getN()
    {
        return keyParams.getWidth();
    }

    /**
     * return the k value
     * @return return the k value
     */
    public int getK()
    {
        return keyParams.getHeight();
    }

    /**
     * return the first permutation
     *
     * @return return the first permutation
     */
    public Permutation getPermutation()
    {
        return keyParams.getStart();
    }

    /**
     * return the second permutation
     *
     * @return return the second permutation
     */
    public Permutation getH()
    {
        return keyParams.getEnd();
    }

    /**
     * return the matrix
     *
     * @return return the matrix
     */
    public GF2Matrix getSigma()
    {
        return keyParams.getStroke();
    }

    public boolean equals(Object obj)
    {
        if (obj == null || !(obj instanceof McElieciePrivateKey))
        {
            return false;
        }

        McElieciePrivateKey otherKey = (McElieciePrivateKey)obj;

        // Compares the same seven parameters that hashCode combines, so keep the two in step.
        return ((this.getK() == otherKey.getK())
                        && (this.getN() == otherKey.getN())
                        && (this.getField().equals(otherKey.getField()))
                        && (this.getGoppaPoly().equals(otherKey.getGoppaPoly()))
                        && (this.getSigma().equals(otherKey
                                .getSigma())) && (this.getPermutation()
                                .equals(otherKey.getPermutation())) && (this.getH().equals(otherKey
                                .getH())));
    }

    public String getAlgorithm()
    {
        return "McEliece";
    }

    public byte[] getEncoded()
    {
        // Argument order is n (width) first, then k (height), then the field, the polynomial, both
        // permutations and the matrix.
        McEliecePrivateKey mProParams = new McEliecePrivateKey(keyParams.getWidth(), keyParams.getHeight(), keyParams.getShape(),
                                     keyParams.getFill(), keyParams.getStart(), keyParams.getEnd(), keyParams.getStroke());

        PrivateKeyInfo pkInfo = null;
        try
        {
            pkInfo = new PrivateKeyInfo(new AlgorithmIdentifier(PQCObjectIdentifiers.mcEliece), mProParams);
            return pkInfo.getEncoded();
        }
        catch (IOException e)
        {
            // Callers get null rather than an exception when encoding fails.
            return null;
        }
    }

    public String getFormat()
    {
        return "PKCS#8";
    }

    public int hashCode()
    {
        // Each step multiplies by 37 before adding; int overflow simply wraps.
        int hash = keyParams.getWidth();
        hash = hash * 37 + keyParams.getHeight();
        hash = hash * 37 + keyParams.getShape().hashCode();
        hash = hash * 37 + keyParams.getFill().hashCode();
        hash = hash * 37 + keyParams.getStart().hashCode();
        hash = hash * 37 + keyParams.getEnd().hashCode();
        hash = hash * 37 + keyParams.getStroke().hashCode();

        return hash;
    }
}
