package unnamed;

/**
 * Holder of an algorithm identifier, version, data bytes and tag; arrays are stored and returned
 * as given.
 */
public class EncryptedBlock2 implements f9f {

    public AlgorithmOid key;
    public int version;
    public byte[] data;
    public byte[] tag;

    public EncryptedBlock2(AlgorithmOid key, int version, byte[] data, byte[] tag) {
        this.key = key;
        this.version = version;
        this.data = data;
        this.tag = tag;
    }

    public AlgorithmOid getKey() {
        return key;
    }

    public byte[] getTag() {
        return tag;
    }

    public int getVersion() {
        return version;
    }

    public byte[] getData() {
        return data;
    }
}
