package unnamed;

/**
 * An ASN.1 value that Asn1OutputStream writes through its primitive form.
 */
public interface AlgorithmParameters {
    AsnPrimitive toAsnPrimitive();
}
