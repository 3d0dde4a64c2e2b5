/*
 * Wraps EC domain parameters under a named curve identifier and carries two more object
 * identifiers alongside. The constructor hands curve and params to the superclass, then rejects
 * params already named for a different curve.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECNamedDomainParameters;

public class KeyParamsWithDomain extends ECNamedDomainParameters {
  public final ASN1ObjectIdentifier curve;
  public final ASN1ObjectIdentifier seedValue;
  public final ASN1ObjectIdentifier cofactor;

  public KeyParamsWithDomain(
      ECDomainParameters params,
      ASN1ObjectIdentifier curve,
      ASN1ObjectIdentifier seedValue,
      ASN1ObjectIdentifier cofactor
  ) {
    super(curve, params);

    // Unnamed parameters are accepted for any curve; only named ones must carry an identifier
    // equal to curve.
    if (params instanceof ECNamedDomainParameters &&
        !curve.equals(((ECNamedDomainParameters) params).getName())
    ) {
      throw new IllegalArgumentException("named parameters do not match publicKeyParamSet value");
    }
    this.curve = curve;
    this.seedValue = seedValue;
    this.cofactor = cofactor;
  }

  public ASN1ObjectIdentifier getSeedValue() {
    return seedValue;
  }

  public ASN1ObjectIdentifier getCofactor() {
    return cofactor;
  }

  /**
   * Returns the curve identifier under the publicKeyParamSet name used in the constructor's error
   * message.
   */
  public ASN1ObjectIdentifier getPublicKeyParamSet() {
    return curve;
  }
}
