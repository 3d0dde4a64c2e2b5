package unnamed;

import org.bouncycastle.crypto.modes.gcm.GCMUtil;

import java.lang.reflect.Array;

/**
 * Class holding precomputation state for fixed point multiplication of an arbitrary element of the field.
 */
public class FixedPointMultiplier implements ScalarMultiplier {
    
    public long[][] precomputed;

    @Override
    public void precompute(final long[] x) {
        if(precomputed == null) {
            precomputed = (long[][]) Array.newInstance(long.class, 256, 2);
        } else if(0 != GCMUtil.areEqual(x, precomputed[1])) {
            return;
        }
        GCMUtil.copy(x, precomputed[1]);
        // Even entries are built from half their index with GCMUtil.divideP, and odd entries by adding entry
        // 1 with GCMUtil.xor.
        for(int i = 2; i < 256; i = i + 2) {
            GCMUtil.divideP(precomputed[i >> 1], precomputed[i]);
            GCMUtil.xor(precomputed[i], precomputed[1], precomputed[i + 1]);
        }
    }

    @Override
    public void scalarMultiply(final long[] x) {
        final long[] z = new long[2];
        // Starts from the top byte of x[1] and works down through all 16 bytes, calling multiplyP8
        // before each next byte is added.
        GCMUtil.copy(precomputed[((int) (x[1] >>> 56)) & 0xff], z);
        for(int i = 14; i >= 0; i--) {
            GCMUtil.multiplyP8(z, z);
            GCMUtil.xor(precomputed[((int) (x[i >>> 3] >>> ((i & 7) << 3))) & 0xff], z, z);
        }
        GCMUtil.copy(z, x);
    }
}
