/*
 * Checks that a CurveParameterSpec built from Bouncy Castle's secp256r1 domain parameters can
 * initialise an EC KeyPairGenerator. It also checks that the generated public key carries the same
 * group order n as those parameters.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.interfaces.ECPublicKey;

import org.bouncycastle.crypto.ec.CustomNamedCurves;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CurveParameterSpecTest {
    @Test
    public void specFromDomainParametersGeneratesKeysOnThatCurve() throws Exception {
        ECDomainParameters domain = new ECDomainParameters(CustomNamedCurves.getByName("secp256r1"));
        CurveParameterSpec spec = new CurveParameterSpec(domain) { };
        // The provider instance is passed directly, so it need not be registered with Security
        // first.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC", new BouncyCastleProvider());
        generator.initialize(spec, new SecureRandom());
        ECPublicKey key = (ECPublicKey) generator.generateKeyPair().getPublic();
        assertEquals(domain.getN(), key.getParams().getOrder());
    }
}
