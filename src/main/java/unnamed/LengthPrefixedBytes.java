/*
 * Byte data with a separately stored length that nothing checks against the array's size.
 */
package unnamed;

public class LengthPrefixedBytes
        extends ByteArrayData {
    public int length;
    
    public LengthPrefixedBytes(byte[] bytes, int length) {
        super(bytes);
        this.length = length;
    }
    
    public int getLength() {
        return this.length;
    }
}
