/*
 * Holds a tag length, an IV and an enabled flag as an AlgorithmParameterSpec. The IV getter hands
 * out a copy, so changing the returned array leaves the stored one as it was.
 */
package unnamed;

import org.bouncycastle.util.Arrays;
import java.security.spec.AlgorithmParameterSpec;

public class CipherParams implements AlgorithmParameterSpec {
    public int tagLength;
    public byte[] iv;
    public boolean enabled;

    public int getTagLength() {
        return this.tagLength;
    }

    public byte[] getIv() {
        return Arrays.clone(this.iv);
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
