package unnamed;

import java.lang.reflect.Array;

/**
 * Class holding precomputation state for fixed point multiplication of an arbitrary element of the field.
 */
public class FixedPointMultiplier implements nhf {
    
    public long[][] precomputed;

    @Override
    public void a(final long[] x) {
        if(precomputed == null) {
            precomputed = (long[][]) Array.newInstance(long.class, 256, 2);
        } else if(ohf.c(x, precomputed[1])) {
            return;
        }
        ohf.b(x, precomputed[1]);
        // Even entries are built from half their index with ohf.d, and odd entries by adding entry
        // 1 with ohf.a.
        for(int i = 2; i < 256; i = i + 2) {
            ohf.d(precomputed[i >> 1], precomputed[i]);
            ohf.a(precomputed[i], precomputed[1], precomputed[i + 1]);
        }
    }

    @Override
    public void b(final long[] x) {
        final long[] z = new long[2];
        // Starts from the top byte of x[1] and works down through all 16 bytes, calling ohf.e
        // before each next byte is added.
        ohf.b(precomputed[((int) (x[1] >>> 56)) & 0xff], z);
        for(int i = 14; i >= 0; i--) {
            ohf.e(z, z);
            ohf.a(precomputed[((int) (x[i >>> 3] >>> ((i & 7) << 3))) & 0xff], z, z);
        }
        ohf.b(z, x);
    }
}
