/*
 * Extends the library's extended PKIX parameters with a maximum path length and a constraint set,
 * and keeps both when copying. clone builds a new instance from the same trust anchors and target
 * constraints. setParams then copies the remaining settings, including these two fields.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.PKIXParameters;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.bouncycastle.util.Selector;
import org.bouncycastle.x509.ExtendedPKIXParameters;

public class PolicyPkixParameters
    extends ExtendedPKIXParameters
{
    /**
     * Default path length limit of 5, used until setParams overrides it.
     */
    public int maxPathLength = 5;
    /**
     * Starts as the shared empty set; setParams replaces it with its own HashSet.
     */
    public Set  constraintSet = Collections.EMPTY_SET;

    public PolicyPkixParameters(Set trustAnchors, Selector targetConstraints) throws InvalidAlgorithmParameterException
    {
        // PKIXParameters rejects an empty trust anchor set with
        // InvalidAlgorithmParameterException, which this constructor passes on to its caller.
        super(trustAnchors);

        this.setTargetConstraints(targetConstraints);
    }

    @Override
    public Object clone() {
        PolicyPkixParameters cp;
        try {
            cp = new PolicyPkixParameters(
                    this.getTrustAnchors(), this.getTargetConstraints());
        } catch (Exception e) {
            // Checked failures become a RuntimeException that carries only the message.
            throw new RuntimeException(e.getMessage());
        }
        cp.setParams(this);
        return cp;
    }

    @Override
    public void setParams(PKIXParameters params) {
        super.setParams(params);
        if (params instanceof PolicyPkixParameters) {
            PolicyPkixParameters _params = (PolicyPkixParameters)params;
            this.maxPathLength = _params.maxPathLength;
            // The set is copied into a new HashSet, so the copy and its source do not share it.
            this.constraintSet = new HashSet(_params.constraintSet);
        }
        // This check runs after the copy above, so a builder's path length takes precedence.
        if (params instanceof PKIXBuilderParameters) {
            this.maxPathLength = ((PKIXBuilderParameters)params).getMaxPathLength();
        }
    }

    public Set getConstraintSet() {
        // Returns a read-only view of the current set, so callers cannot change it through the
        // result.
        return Collections.unmodifiableSet(this.constraintSet);
    }

    public int getMaxPathLength2() {
        return this.maxPathLength;
    }
}
