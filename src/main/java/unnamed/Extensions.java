package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.Extension;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Entries of type Extension keyed by their identifier, kept with their read order. Encoding follows
 * that order, not Hashtable order.
 */
public class Extensions extends ASN1Object {
    // Entries keyed by their identifier
    public Hashtable a = new Hashtable();
    // Identifiers in the order they were read
    public Vector b = new Vector();

    /**
     * Returns obj itself if it is already an Extensions, and null for null. Anything else is parsed as a
     * ASN1Sequence.
     */
    public static Extensions getInstance(Object obj) {
        if (obj instanceof Extensions) {
            return (Extensions)obj;
        } else {
            return obj != null ? new Extensions(ASN1Sequence.getInstance(obj)) : null;
        }
    }

    public static Extensions getInstance(ASN1TaggedObject taggedObject, boolean explicit) {
        return getInstance(ASN1Sequence.getInstance(taggedObject, explicit));
    }

    public Extensions(ASN1Sequence sequence) {
        Enumeration elements = sequence.getObjects();

        while(elements.hasMoreElements()) {
            Extension entry = Extension.getInstance(elements.nextElement());
            // A repeated key aborts construction, so a and b always hold the same keys and b has
            // no repeats.
            if (this.a.containsKey(entry.getExtnId())) {
                throw new IllegalArgumentException("repeated extension found: " + entry.getExtnId());
            }

            this.a.put(entry.getExtnId(), entry);
            this.b.addElement(entry.getExtnId());
        }

    }

    /**
     * Returns null for an absent key.
     */
    public Extension getExtension(ASN1ObjectIdentifier key) {
        return (Extension)this.a.get(key);
    }

    public Enumeration oids() {
        return this.b.elements();
    }

    /**
     * Rebuilds the sequence in read order, so decoding and re-encoding keeps entry order.
     */
    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector vector = new ASN1EncodableVector(this.b.size());
        Enumeration keys = this.b.elements();

        while(keys.hasMoreElements()) {
            ASN1ObjectIdentifier key = (ASN1ObjectIdentifier)keys.nextElement();
            vector.add((Extension)this.a.get(key));
        }

        return new DERSequence(vector);
    }
}
