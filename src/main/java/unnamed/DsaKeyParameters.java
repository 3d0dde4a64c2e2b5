package unnamed;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

/**
 * A public or private key value's shared part: the group parameters it belongs to. Two keys are
 * equal only with equal parameters.
 */
public class DsaKeyParameters extends AsymmetricKeyParameter {
    private final IntegerPairWithIndex params;

    protected DsaKeyParameters(boolean isPrivate, IntegerPairWithIndex params) {
        super(isPrivate);
        this.params = params;
    }

    public IntegerPairWithIndex getParameters() {
        return params;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DsaKeyParameters)) {
            return false;
        }
        DsaKeyParameters other = (DsaKeyParameters) obj;
        return params == null ? other.getParameters() == null : params.equals(other.getParameters());
    }

    @Override
    public int hashCode() {
        return params == null ? 0 : params.hashCode();
    }
}
