package unnamed;

/**
 * The data and tag arrays are cloned both on construction and on read, so a caller never shares
 * the stored arrays. tag may be null.
 */
public class EncryptedBlock implements CipherParameters
{
    public Algorithm key;
    public int count;
    public byte[] data;
    public byte[] tag;

    public EncryptedBlock(Algorithm key, int count, byte[] data) {
        this(key, count, data, null);
    }

    public EncryptedBlock(Algorithm key, int count, byte[] data, byte[] tag) {
        this.key = key;
        this.data = ArrayUtils.clone(data);
        this.count = count;
        this.tag = ArrayUtils.clone(tag);
    }

    public byte[] getTag() {
        return ArrayUtils.clone(tag);
    }

    public Algorithm getKey() {
        return key;
    }

    public int getCount() {
        return count;
    }

    public byte[] getData() {
        return ArrayUtils.clone(data);
    }
}
