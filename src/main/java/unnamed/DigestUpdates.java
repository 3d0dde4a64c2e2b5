/*
 * Feeds numbers and byte arrays into a Bouncy Castle Digest, writing integers big-endian, most
 * significant byte first.
 */
package unnamed;

import org.bouncycastle.crypto.Digest;

public class DigestUpdates
{

    public static void updateShort(
            short value,
            Digest digest)
    {
        // For 0x1234 this feeds 0x12 then 0x34; updateInt splits the same way into four bytes.
        digest.update((byte)(value >>> 8));
        digest.update((byte)(value));
    }

    public static void updateInt(
            int value,
            Digest digest)
    {
        digest.update((byte)(value >>> 24));
        digest.update((byte)(value >>> 16));
        digest.update((byte)(value >>> 8));
        digest.update((byte)(value));
    }

    public static void updateBytes(
            byte[] bytes,
            Digest digest)
    {
        digest.update(bytes, 0, bytes.length);
    }

}
