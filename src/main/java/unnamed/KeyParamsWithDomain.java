package unnamed;

/**
 * Key parameters that also carry curve, seed and cofactor OIDs.
 */
public class KeyParamsWithDomain extends PrivateKeyParams {
  public final AlgorithmOid curve;
  public final AlgorithmOid seedValue;
  public final AlgorithmOid cofactor;

  public KeyParamsWithDomain(
      RequestParameters params,
      AlgorithmOid curve,
      AlgorithmOid seedValue,
      AlgorithmOid cofactor
  ) {
    super(curve, params);

    // The super constructor has already run. When params are themselves PrivateKeyParams, their
    // key must match curve or construction fails.
    if (params instanceof PrivateKeyParams &&
        !curve.matches(((PrivateKeyParams) params).getKey())
    ) {
      throw new IllegalArgumentException("named parameters do not match publicKeyParamSet value");
    }
    this.curve = curve;
    this.seedValue = seedValue;
    this.cofactor = cofactor;
  }

  public AlgorithmOid getSeedValue() {
    return seedValue;
  }

  public AlgorithmOid getCofactor() {
    return cofactor;
  }

  public AlgorithmOid getCurve() {
    return curve;
  }
}
