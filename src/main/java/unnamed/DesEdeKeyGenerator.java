/*
 * Generates two-key or three-key DES-EDE keys from random bytes with DES odd parity. init turns
 * the requested bit strength into a key length in bytes. generateKey needs init first for its
 * random source, and retries until the key passes the DESedeParameters checks.
 */
package unnamed;

import org.bouncycastle.crypto.CipherKeyGenerator;
import org.bouncycastle.crypto.KeyGenerationParameters;
import org.bouncycastle.crypto.params.DESParameters;
import org.bouncycastle.crypto.params.DESedeParameters;

public class DesEdeKeyGenerator
    extends CipherKeyGenerator
{
    @Override
    public byte[] generateKey()
    {
        int length = this.strength;
        byte[] key = new byte[length];
        int attempts = 0;

        do
        {
            random.nextBytes(key);
            DESParameters.setOddParity(key);
        }
        // Gives up after 20 attempts; the check below then throws if the last key still fails.
        while (++attempts < 20
            && (DESedeParameters.isWeakKey(key, 0, length) || !DESedeParameters.isRealEDEKey(key, 0)));

        if (DESedeParameters.isWeakKey(key, 0, length) || !DESedeParameters.isRealEDEKey(key, 0))
        {
            throw new IllegalStateException("Unable to generate DES-EDE key");
        }

        return key;
    }

    @Override
    public void init(
        KeyGenerationParameters param)
    {
        this.random = param.getRandom();
        // Bits are rounded up to bytes: 168 bits or 0 gives 24, and 112 bits gives 16. 128 and 192
        // bits stay at 16 and 24, and any other length throws.
        this.strength = (param.getStrength() + 7) / 8;

        if (strength == 0 || strength == (168 / 8) || strength == 24)
        {
            this.strength = 24;
        }
        else if (strength == (112 / 8))
        {
            this.strength = 16;
        }
        else if (strength != (128 / 8) && strength != (192 / 8))
        {
            throw new IllegalArgumentException("DESede key must be 192 or 128 bits long.");
        }
    }
}
