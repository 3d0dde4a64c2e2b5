/*
 * Round-trips a 32-byte ASCII text through CfbMode over AES with a 64-bit segment. It encrypts and
 * then decrypts segment by segment and expects the original bytes back.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;

import android.app.Application;

import java.nio.charset.StandardCharsets;

import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CfbModeTest {
    private static byte[] run(boolean encrypting, byte[] in) {
        CfbMode cfb = new CfbMode(AESEngine.newInstance(), 64);
        // Each run builds a fresh cipher with the same key and IV, so decryption starts from the
        // same feedback state that encryption began with.
        cfb.init(encrypting, new ParametersWithIV(new KeyParameter(new byte[16]), new byte[16]));
        byte[] out = new byte[in.length];
        // Steps by the cipher's block size and ignores what processBytes returns, so the input
        // length must be a whole number of blocks; with 8-byte blocks the offsets are 0, 8, 16 and
        // 24.
        for (int off = 0; off < in.length; off += cfb.getBlockSize()) {
            cfb.processBytes(in, off, out, off);
        }
        return out;
    }

    @Test
    public void decryptsEverySegmentOfWhatItEncrypted() {
        byte[] plain = "four segments of eight bytes!!!!".getBytes(StandardCharsets.US_ASCII);
        assertArrayEquals(plain, run(false, run(true, plain)));
    }
}
