/*
 * Wraps a key-usage bit string as a Bouncy Castle ASN1Object that encodes to that same bit string,
 * and prints its bytes in hex.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;

public class KeyUsageExtension extends ASN1Object {
    public ASN1BitString usage;

    public KeyUsageExtension(ASN1BitString base) {
        this.usage = base;
    }

    /**
     * Returns the argument as-is if it already has this type, parses any other non-null object
     * through ASN1BitString.getInstance, and returns null for null.
     */
    public static KeyUsageExtension getInstance(Object obj) {
        if (obj instanceof KeyUsageExtension) {
            return (KeyUsageExtension) obj;
        }
        if (obj != null) {
            return new KeyUsageExtension(ASN1BitString.getInstance(obj));
        }
        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return this.usage;
    }

    @Override
    public String toString() {
        byte[] bytes = this.usage.getBytes();
        if (bytes.length == 1) {
            // With two or more bytes, only the first two are used and the second becomes the high
            // byte: bytes {0x80, 0x01} print as 0x180.
            return "KeyUsage: 0x" + Integer.toHexString(bytes[0] & 255);
        }
        return "KeyUsage: 0x" + Integer.toHexString(((bytes[1] & 255) << 8) | (bytes[0] & 255));
    }
}
