/*
 * Wraps an elliptic-curve point checked against the given domain parameters; the constructor
 * throws if validation rejects it.
 */
package unnamed;

import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.math.ec.ECPoint;

public class ProcessedRequest extends ParameterizedConfig {
    public final ECPoint result;

    public ProcessedRequest(ECPoint query, ECDomainParameters parameters) {
        super(false, parameters);
        // Stores the point that validation returns, not the argument itself.
        this.result = parameters.validatePublicPoint(query);
    }

    public ECPoint getResult() {
        return this.result;
    }
}
