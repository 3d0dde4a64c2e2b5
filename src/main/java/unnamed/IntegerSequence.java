/*
 * An ASN.1 SEQUENCE of two INTEGERs and an optional third. It is parsed from an ASN1Sequence or
 * built from numbers, and toASN1Primitive encodes it back as a DER sequence, leaving out the third
 * value when absent.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;

import java.math.BigInteger;
import java.util.Enumeration;

public class IntegerSequence extends ASN1Object {
    public ASN1Integer firstInt;
    public ASN1Integer secondInt;
    public ASN1Integer optionalInt;



    public IntegerSequence(ASN1Sequence instance) {
        Enumeration asnEncodables = instance.getObjects();
        // A sequence with fewer than two elements makes nextElement throw NoSuchElementException.
        // A non-integer element makes getInstance throw.
        firstInt = ASN1Integer.getInstance(asnEncodables.nextElement());
        secondInt = ASN1Integer.getInstance(asnEncodables.nextElement());
        // The third element is cast directly, so a non-ASN1Integer there throws
        // ClassCastException. Any elements after the third are ignored.
        optionalInt = asnEncodables.hasMoreElements() ? (ASN1Integer) asnEncodables.nextElement() : null;
    }

    public IntegerSequence(BigInteger first, BigInteger second, int optional) {
        this.firstInt = new ASN1Integer(first);
        this.secondInt = new ASN1Integer(second);
        // Zero means absent here. new IntegerSequence(a, b, 0) encodes as a two-element sequence,
        // so a literal third value of 0 cannot be expressed.
        this.optionalInt = optional != 0 ? new ASN1Integer(optional) : null;
    }

    public static IntegerSequence getInstance(Object object) {
        // Returns an existing instance as is, parses anything else non-null, and maps null to
        // null.
        if(object instanceof IntegerSequence) return (IntegerSequence)object;
        if(object != null) return new IntegerSequence(ASN1Sequence.getInstance(object));
        return null;
    }


    public BigInteger getFirstInt() {
        return firstInt.getValue();
    }

    public BigInteger getOptionalInt() {
        return (optionalInt == null) ? null : optionalInt.getValue();
    }


    public BigInteger getSecondInt() {
        return secondInt.getValue();
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector vectorEncodables = new ASN1EncodableVector(3);
        vectorEncodables.add(this.firstInt);
        vectorEncodables.add(this.secondInt);
        // The optional integer is appended only when present, so the DER output has two or three
        // elements.
        if(this.getOptionalInt() != null) vectorEncodables.add(this.optionalInt);
        return new DERSequence(vectorEncodables);
    }


//sequence
//{
//    intFirst ASN1Integer,
//    intSecond ASN1Integer,
//    optionalInt Integer OPTIONAL
//}
}
