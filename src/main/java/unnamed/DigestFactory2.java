/*
 * Static factories that each return a new Bouncy Castle Digest for one hash algorithm, so no two
 * callers share digest state. A static map is filled at class load, keyed by each digest's
 * algorithm name. Its values are empty anonymous objects, so only the set of registered names
 * carries information.
 */
package unnamed;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.KeccakDigest;
import org.bouncycastle.crypto.digests.MD5Digest;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.digests.SHA224Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SHA384Digest;
import org.bouncycastle.crypto.digests.SHA3Digest;
import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.crypto.digests.SHAKEDigest;

import java.util.HashMap;
import java.util.Map;

public final class DigestFactory2 {
    /**
     * A plain HashMap with no synchronization; the static block below is the only code here that
     * writes to it.
     */
    public static final Map registry = (Map) (new HashMap());

    public static final Digest createMd5() {
        Digest digest = (Digest) (new MD5Digest());
        return digest;
    }

    public static final Digest createSha1() {
        Digest digest = (Digest) (new SHA1Digest());
        return digest;
    }

    public static final Digest createSha224() {
        Digest digest = (Digest) (new SHA224Digest());
        return digest;
    }

    public static final Digest createSha256() {
        Digest digest = (Digest) (new SHA256Digest());
        return digest;
    }

    public static final Digest createSha384() {
        Digest digest = (Digest) (new SHA384Digest());
        return digest;
    }

    public static final Digest createSha3_224() {
        // SHA3Digest takes the output size in bits, so 224 gives a 28-byte hash and 512 gives 64
        // bytes.
        Digest digest = (Digest) (new SHA3Digest(224));
        return digest;
    }

    public static final Digest createSha3_256() {
        Digest digest = (Digest) (new SHA3Digest(256));
        return digest;
    }

    public static final Digest createSha3_384() {
        Digest digest = (Digest) (new SHA3Digest(384));
        return digest;
    }

    public static final Digest createSha3_512() {
        Digest digest = (Digest) (new SHA3Digest(512));
        return digest;
    }

    public static final Digest createSha512() {
        Digest digest = (Digest) (new SHA512Digest());
        return digest;
    }

    public static final Digest createKeccak224() {
        // KeccakDigest uses the original Keccak padding, so its output differs from SHA3Digest at
        // the same bit size.
        Digest digest = (Digest) (new KeccakDigest(224));
        return digest;
    }

    public static final Digest createKeccak256() {
        Digest digest = (Digest) (new KeccakDigest(256));
        return digest;
    }

    public static final Digest createShake128() {
        // The argument is the SHAKE security strength in bits. As an extendable-output function,
        // it can produce output of any requested length.
        Digest digest = (Digest) (new SHAKEDigest(128));
        return digest;
    }

    public static final Digest createShake256() {
        Digest digest = (Digest) (new SHAKEDigest(256));
        return digest;
    }

    static {
        // Each line builds a throwaway digest only to read its name, such as "SHA-256" for
        // SHA256Digest. Twelve names are registered. The two Keccak factories are not called here,
        // so their names are not keys.
        DigestFactory2.registry.put(DigestFactory2.createMd5().getAlgorithmName(), new Object() {
        });
        DigestFactory2.registry.put(DigestFactory2.createSha1().getAlgorithmName(), new Object() {
        });
        DigestFactory2.registry.put(DigestFactory2.createSha224().getAlgorithmName(), new Object() {
        });
        DigestFactory2.registry.put(DigestFactory2.createSha256().getAlgorithmName(), new Object() {
        });
        DigestFactory2.registry.put(DigestFactory2.createSha384().getAlgorithmName(), new Object() {
        });
        DigestFactory2.registry.put(DigestFactory2.createSha512().getAlgorithmName(), new Object() {
        });
        DigestFactory2.registry.put(DigestFactory2.createSha3_224().getAlgorithmName(), new Object() {
        });
        DigestFactory2.registry.put(DigestFactory2.createSha3_256().getAlgorithmName(), new Object() {
        });
        DigestFactory2.registry.put(DigestFactory2.createSha3_384().getAlgorithmName(), new Object() {
        });
        DigestFactory2.registry.put(DigestFactory2.createSha3_512().getAlgorithmName(), new Object() {
        });
        DigestFactory2.registry.put(DigestFactory2.createShake128().getAlgorithmName(), new Object() {
        });
        DigestFactory2.registry.put(DigestFactory2.createShake256().getAlgorithmName(), new Object() {
        });
    }
}
