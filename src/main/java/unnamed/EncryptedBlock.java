/*
 * Bundles a key, a count, data and an optional tag as Bouncy Castle cipher parameters; the
 * constructors and the data and tag getters copy the arrays, while the public fields still give
 * direct access.
 */
package unnamed;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.Arrays;

public class EncryptedBlock implements CipherParameters
{
    public KeyParameter key;
    public int count;
    public byte[] data;
    public byte[] tag;

    public EncryptedBlock(KeyParameter key, int count, byte[] data) {
        this(key, count, data, null);
    }

    public EncryptedBlock(KeyParameter key, int count, byte[] data, byte[] tag) {
        this.key = key;
        this.data = Arrays.clone(data);
        this.count = count;
        this.tag = Arrays.clone(tag);
    }

    public byte[] getTag() {
        return Arrays.clone(tag);
    }

    public KeyParameter getKey() {
        return key;
    }

    public int getCount() {
        return count;
    }

    public byte[] getData() {
        return Arrays.clone(data);
    }
}
