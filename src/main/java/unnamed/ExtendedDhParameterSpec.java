package unnamed;

import java.math.BigInteger;

import javax.crypto.spec.DHParameterSpec;
import org.bouncycastle.crypto.params.DHParameters;
import org.bouncycastle.crypto.params.DHValidationParameters;

public class ExtendedDhParameterSpec
        extends DHParameterSpec
{
    public final BigInteger subgroupOrder;
    public final BigInteger seed;
    public final int privateValueBits;
    public DHValidationParameters validationParams;

    public ExtendedDhParameterSpec(DHParameters params)
    {
        this(params.getP(), params.getQ(), params.getG(), params.getJ(), params.getM(), params.getL());

        validationParams = params.getValidationParameters();
    }

    public ExtendedDhParameterSpec(BigInteger p, BigInteger q, BigInteger g, BigInteger seed, int l)
    {
        this(p, q, g, seed, 0, l);
    }

    public ExtendedDhParameterSpec(BigInteger p, BigInteger q, BigInteger g, BigInteger seed, int privateValueBits, int l)
    {
        // The superclass keeps only p, g and l, so q and the other values live in this class's own
        // fields.
        super(p, g, l);

        this.subgroupOrder = q;
        this.seed = seed;
        this.privateValueBits = privateValueBits;
    }

    public DHParameters toDomainParameters()
    {
        return new DHParameters(getP(), getG(), subgroupOrder, privateValueBits, getL(), seed, validationParams);
    }

    public BigInteger getSubgroupOrder()
    {
        return subgroupOrder;
    }
}
