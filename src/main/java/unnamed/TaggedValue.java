/*
 * Bouncy Castle asymmetric key parameter that also carries a mutable string tag; the boolean
 * passes straight to the superclass.
 */
package unnamed;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public class TaggedValue extends AsymmetricKeyParameter {
    public String tag;

    public TaggedValue(boolean packetStarted, String tag) {
        super(packetStarted);
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
