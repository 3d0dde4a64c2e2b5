package unnamed;

import java.math.BigInteger;

/**
 * Joins two key agreements into one fixed-length shared secret.
 */
public class SharedSecretCalculator {
    public PrivateKeyParameters key;

    public byte[] calculateAgreement(KeyAgreementParameters kekKeyAgreementParameters) {
        final PublicKeyParameters partnerPublicKeyParams
            = (PublicKeyParameters) kekKeyAgreementParameters;

        AgreementEngine primaryEngine = new AgreementEngine();
        AgreementEngine secondaryEngine = new AgreementEngine();
        primaryEngine.init(key.getPrimaryKey());
        BigInteger primarySecret = primaryEngine.calculate(partnerPublicKeyParams.getPublicPoint());
        secondaryEngine.init(key.getSecondaryKey());
        BigInteger secondarySecret = secondaryEngine.calculate(partnerPublicKeyParams.getPublicValue());

        // Secondary secret first, then primary, each padded to the secret size
        int size = getSecretSize() ;
        byte[] encoding = new byte[size * 2];
        BigIntegerUtils.copyToFixedLength(
            secondarySecret, encoding, 0, size);
        BigIntegerUtils.copyToFixedLength(
            primarySecret, encoding, size, size);

        return encoding;
    }

    public int getSecretSize() {
        // Byte length of the group order, rounded up; for example 256 bits gives 32.
        return (key.getPrimaryKey().getParameters().getOrder().bitLength() + 7) / 8;
    }

    public void setKey(KeyAgreementParameters key) {
        this.key = (PrivateKeyParameters) key;
    }
}
