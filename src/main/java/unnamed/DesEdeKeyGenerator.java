package unnamed;

public class DesEdeKeyGenerator
    extends SecretKeyGenerator
{
    @Override
    public byte[] generateKey()
    {
        int length = this.keyLength;
        byte[] key = new byte[length];
        int attempts = 0;

        do
        {
            random.nextBytes(key);
            DesParams.setOddParity(key);
        }
        // Makes at most 20 draws. Parity is set before the checks so they test the final key.
        while (++attempts < 20
            && (DesEdeParams.isWeakKey(key, 0, length) || !DesEdeParams.isRealEdeKey(key, 0)));

        if (DesEdeParams.isWeakKey(key, 0, length) || !DesEdeParams.isRealEdeKey(key, 0))
        {
            throw new IllegalStateException("Unable to generate DES-EDE key");
        }

        return key;
    }

    @Override
    public void init(
        KeyGenSettings param)
    {
        this.random = param.getRandom();
        // Bits are rounded up to bytes: 168 → 21 → 24, 112 → 14 → 16. Strength 0 defaults to 24.
        this.keyLength = (param.getStrength() + 7) / 8;

        if (keyLength == 0 || keyLength == (168 / 8) || keyLength == 24)
        {
            this.keyLength = 24;
        }
        else if (keyLength == (112 / 8))
        {
            this.keyLength = 16;
        }
        else if (keyLength != (128 / 8) && keyLength != (192 / 8))
        {
            // 128 and 192 bits pass through unchanged as 16 and 24 bytes.
            throw new IllegalArgumentException("DESede key must be 192 or 128 bits long.");
        }
    }
}
