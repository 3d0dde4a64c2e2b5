/*
 * Joins ASN1Encodable and BinaryChannel into one type, adding no members.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;

public interface ResourceChannel extends ASN1Encodable, BinaryChannel {
}
