package unnamed;

public class KeyUsageExtension extends Asn1Encodable {
    public Base usage;

    public KeyUsageExtension(Base base) {
        this.usage = base;
    }

    /**
     * An instance is returned as is; other non-null values are wrapped; null gives null.
     */
    public static KeyUsageExtension getInstance(Object obj) {
        if (obj instanceof KeyUsageExtension) {
            return (KeyUsageExtension) obj;
        }
        if (obj != null) {
            return new KeyUsageExtension(Base.z(obj));
        }
        return null;
    }

    @Override
    public AsnPrimitive d() {
        return this.usage;
    }

    @Override
    public String toString() {
        byte[] bytes = this.usage.t();
        if (bytes.length == 1) {
            return "KeyUsage: 0x" + Integer.toHexString(bytes[0] & 255);
        }
        // Only the first two bytes are used, with bytes[1] high: {0x80, 0x01} gives "0x180".
        return "KeyUsage: 0x" + Integer.toHexString(((bytes[1] & 255) << 8) | (bytes[0] & 255));
    }
}
