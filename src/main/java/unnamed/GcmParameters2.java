package unnamed;

public class GcmParameters2 extends Asn1Encodable {
    public byte[] nonce;
    public int macSize;

    /**
     * The nonce is expected first. The MAC size is read only when the sequence has exactly two
     * elements, otherwise it defaults to 12.
     */
    public GcmParameters2(AsnSequence seq) {
        nonce = Asn1OctetString.getInstance(seq.getObjectAt(0)).getOctets();

        if (seq.size() == 2) {
            macSize = IntegerValue.getInstance(seq.getObjectAt(1)).intValue();
        } else {
            macSize = 12;
        }
    }

    public GcmParameters2(byte[] nonce, int macSize) {
        this.nonce = ByteUtils.clone(nonce);
        this.macSize = macSize;
    }

    /**
     * Null gives null. Anything that is not already this type is parsed as a sequence.
     */
    public static GcmParameters2 getInstance(Object obj) {
        if (obj instanceof GcmParameters2) {
            return (GcmParameters2)obj;
        }
        if (obj != null) {
            return new GcmParameters2(AsnSequence.getInstance(obj));
        }

        return null;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        EncodableList v = new EncodableList(2);
        v.add(new DerOctetString(nonce));
        // 12 is the default and is left out of the encoding. Decoding a one-element sequence
        // restores it.
        if (macSize != 12) {
            v.add(new IntegerValue(macSize));
        }

        return new DerSequence2(v);
    }

    public int getMacSize() {
        return macSize;
    }

    public byte[] getNonce() {
        return ByteUtils.clone(nonce);
    }
}
