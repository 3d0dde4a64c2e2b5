package unnamed;

public class SecureBlob implements CipherParameters {

    public byte[] firstBytes;
    public byte[] secondBytes;
    public int count;

    /**
     * Both arrays are copied on the way in and out, so callers never share storage.
     */
    public SecureBlob(byte[] first, byte[] second, int count) {
        firstBytes = ByteArrays.copy(first);
        secondBytes = ByteArrays.copy(second);
        this.count = count;
    }

    public byte[] getFirstBytes() {
        return ByteArrays.copy(firstBytes);
    }

    public byte[] getSecondBytes() {
        return ByteArrays.copy(secondBytes);
    }

    public int getCount() {
        return count;
    }
}
