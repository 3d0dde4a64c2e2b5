/*
 * Computes a 16-byte MD5 digest on top of BlockDigest. processBlock packs each four input bytes
 * little-endian into one of sixteen block words, and once the sixteenth word arrives
 * processPadding mixes the block into the four state words and clears it. appendLength writes a
 * 64-bit length into words 14 and 15, first flushing the block if fewer than two free slots
 * remain. doFinal runs the base finish step, writes the state words out little-endian and resets.
 * The state words, buffered words and count persist between calls, so copying must carry all of
 * them.
 */
package unnamed;

import org.bouncycastle.util.Memoable;

public class MD5Digest extends BlockDigest {
    /**
     * stateA to stateD form the running chaining value; reset loads the fixed starting words, each
     * full block adds into them, and doFinal writes them out in order A, B, C, D.
     */
    public int stateA = 0;
    public int stateB = 0;
    public int stateC = 0;
    public int stateD = 0;
    /**
     * Sixteen 32-bit words of the block being filled; bufferCount is the next free index, from 0
     * to 15, and returns to 0 whenever processPadding runs.
     */
    public int[] block = new int[16];
    public int bufferCount = 0;

    /**
     * Calls reset so the state words start from their fixed starting values rather than the zeros
     * set above.
     */
    public MD5Digest() {
        reset();
    }

    /**
     * super copies the base-class state and copyFrom copies this class's words, so the copy keeps
     * its own block array and can continue independently.
     */
    public MD5Digest(MD5Digest md5Digest) {
        super(md5Digest);
        copyFrom(md5Digest);
    }

    @Override
    public Memoable copy() {
        return new MD5Digest(this);
    }

    /**
     * Overwrites this digest with other's full state; other must be an MD5Digest or the cast
     * throws ClassCastException.
     */
    @Override
    public void reset(Memoable other) {
        this.copyFrom((MD5Digest) other);
    }


    /**
     * finish runs before the state is read so that buffered input is accounted for. The 16 bytes
     * go to out[outOff] through out[outOff + 15]; for example, a stateA of 0x67452301 is written
     * as 01 23 45 67. reset then readies the object for new input.
     */
    @Override
    public int doFinal(byte[] out, int outOff) {
        finish();

        encodeWordLE(stateA, out, outOff);
        encodeWordLE(stateB, out, outOff + 4);
        encodeWordLE(stateC, out, outOff + 8);
        encodeWordLE(stateD, out, outOff + 12);

        reset();

        return 16;
    }

    // Runs the four MD5 rounds over the buffered 16-word block.
    @Override
    public void processPadding() {
        // Works on local copies so the state words change only once, through the additions after
        // all 64 steps.
        int a = stateA;
        int b = stateB;
        int c = stateC;
        int d = stateD;

        // Round one uses funcF, block words 0 to 15 in order, and rotations 7, 12, 17 and 22. Each
        // step adds the function, a word and a constant with int wraparound, rotates, then adds
        // the neighbouring register; the four registers take turns as the target.
        a += funcF(b, c, d) + block[0] - 680876936;
        a = rotateLeft(a, 7) + b;

        d += funcF(a, b, c) + block[1] - 389564586;
        d = rotateLeft(d, 12) + a;

        c += funcF(d, a, b) + block[2] + 606105819;
        c = rotateLeft(c, 17) + d;

        b += funcF(c, d, a) + block[3] - 1044525330;
        b = rotateLeft(b, 22) + c;

        a += funcF(b, c, d) + block[4] - 176418897;
        a = rotateLeft(a, 7) + b;

        d += funcF(a, b, c) + block[5] + 1200080426;
        d = rotateLeft(d, 12) + a;

        c += funcF(d, a, b) + block[6] - 1473231341;
        c = rotateLeft(c, 17) + d;

        b += funcF(c, d, a) + block[7] - 45705983;
        b = rotateLeft(b, 22) + c;

        a += funcF(b, c, d) + block[8] + 1770035416;
        a = rotateLeft(a, 7) + b;

        d += funcF(a, b, c) + block[9] - 1958414417;
        d = rotateLeft(d, 12) + a;

        c += funcF(d, a, b) + block[10] - 42063;
        c = rotateLeft(c, 17) + d;

        b += funcF(c, d, a) + block[11] - 1990404162;
        b = rotateLeft(b, 22) + c;

        a += funcF(b, c, d) + block[12] + 1804603682;
        a = rotateLeft(a, 7) + b;

        d += funcF(a, b, c) + block[13] - 40341101;
        d = rotateLeft(d, 12) + a;

        c += funcF(d, a, b) + block[14] - 1502002290;
        c = rotateLeft(c, 17) + d;

        b += funcF(c, d, a) + block[15] + 1236535329;
        b = rotateLeft(b, 22) + c;

        // Round two uses funcG, words starting at 1 and stepping by 5 modulo 16 (1, 6, 11, 0, 5,
        // ...), and rotations 5, 9, 14 and 20.
        a += funcG(b, c, d) + block[1] - 165796510;
        a = rotateLeft(a, 5) + b;

        d += funcG(a, b, c) + block[6] - 1069501632;
        d = rotateLeft(d, 9) + a;

        c += funcG(d, a, b) + block[11] + 643717713;
        c = rotateLeft(c, 14) + d;

        b += funcG(c, d, a) + block[0] - 373897302;
        b = rotateLeft(b, 20) + c;

        a += funcG(b, c, d) + block[5] - 701558691;
        a = rotateLeft(a, 5) + b;

        d += funcG(a, b, c) + block[10] + 38016083;
        d = rotateLeft(d, 9) + a;

        c += funcG(d, a, b) + block[15] - 660478335;
        c = rotateLeft(c, 14) + d;

        b += funcG(c, d, a) + block[4] - 405537848;
        b = rotateLeft(b, 20) + c;

        a += funcG(b, c, d) + block[9] + 568446438;
        a = rotateLeft(a, 5) + b;

        d += funcG(a, b, c) + block[14] - 1019803690;
        d = rotateLeft(d, 9) + a;

        c += funcG(d, a, b) + block[3] - 187363961;
        c = rotateLeft(c, 14) + d;

        b += funcG(c, d, a) + block[8] + 1163531501;
        b = rotateLeft(b, 20) + c;

        a += funcG(b, c, d) + block[13] - 1444681467;
        a = rotateLeft(a, 5) + b;

        d += funcG(a, b, c) + block[2] - 51403784;
        d = rotateLeft(d, 9) + a;

        c += funcG(d, a, b) + block[7] + 1735328473;
        c = rotateLeft(c, 14) + d;

        b += funcG(c, d, a) + block[12] - 1926607734;
        b = rotateLeft(b, 20) + c;

        // Round three uses funcH, words starting at 5 and stepping by 3 modulo 16 (5, 8, 11, 14,
        // 1, ...), and rotations 4, 11, 16 and 23.
        a += funcH(b, c, d) + block[5] - 378558;
        a = rotateLeft(a, 4) + b;

        d += funcH(a, b, c) + block[8] - 2022574463;
        d = rotateLeft(d, 11) + a;

        c += funcH(d, a, b) + block[11] + 1839030562;
        c = rotateLeft(c, 16) + d;

        b += funcH(c, d, a) + block[14] - 35309556;
        b = rotateLeft(b, 23) + c;

        a += funcH(b, c, d) + block[1] - 1530992060;
        a = rotateLeft(a, 4) + b;

        d += funcH(a, b, c) + block[4] + 1272893353;
        d = rotateLeft(d, 11) + a;

        c += funcH(d, a, b) + block[7] - 155497632;
        c = rotateLeft(c, 16) + d;

        b += funcH(c, d, a) + block[10] - 1094730640;
        b = rotateLeft(b, 23) + c;

        a += funcH(b, c, d) + block[13] + 681279174;
        a = rotateLeft(a, 4) + b;

        d += funcH(a, b, c) + block[0] - 358537222;
        d = rotateLeft(d, 11) + a;

        c += funcH(d, a, b) + block[3] - 722521979;
        c = rotateLeft(c, 16) + d;

        b += funcH(c, d, a) + block[6] + 76029189;
        b = rotateLeft(b, 23) + c;

        a += funcH(b, c, d) + block[9] - 640364487;
        a = rotateLeft(a, 4) + b;

        d += funcH(a, b, c) + block[12] - 421815835;
        d = rotateLeft(d, 11) + a;

        c += funcH(d, a, b) + block[15] + 530742520;
        c = rotateLeft(c, 16) + d;

        b += funcH(c, d, a) + block[2] - 995338651;
        b = rotateLeft(b, 23) + c;

        // Round four uses funcI, words starting at 0 and stepping by 7 modulo 16 (0, 7, 14, 5, 12,
        // ...), and rotations 6, 10, 15 and 21.
        a += funcI(b, c, d) + block[0] - 198630844;
        a = rotateLeft(a, 6) + b;

        d += funcI(a, b, c) + block[7] + 1126891415;
        d = rotateLeft(d, 10) + a;

        c += funcI(d, a, b) + block[14] - 1416354905;
        c = rotateLeft(c, 15) + d;

        b += funcI(c, d, a) + block[5] - 57434055;
        b = rotateLeft(b, 21) + c;

        a += funcI(b, c, d) + block[12] + 1700485571;
        a = rotateLeft(a, 6) + b;

        d += funcI(a, b, c) + block[3] - 1894986606;
        d = rotateLeft(d, 10) + a;

        c += funcI(d, a, b) + block[10] - 1051523;
        c = rotateLeft(c, 15) + d;

        b += funcI(c, d, a) + block[1] - 2054922799;
        b = rotateLeft(b, 21) + c;

        a += funcI(b, c, d) + block[8] + 1873313359;
        a = rotateLeft(a, 6) + b;

        d += funcI(a, b, c) + block[15] - 30611744;
        d = rotateLeft(d, 10) + a;

        c += funcI(d, a, b) + block[6] - 1560198380;
        c = rotateLeft(c, 15) + d;

        b += funcI(c, d, a) + block[13] + 1309151649;
        b = rotateLeft(b, 21) + c;

        a += funcI(b, c, d) + block[4] - 145523070;
        a = rotateLeft(a, 6) + b;

        d += funcI(a, b, c) + block[11] - 1120210379;
        d = rotateLeft(d, 10) + a;

        c += funcI(d, a, b) + block[2] + 718787259;
        c = rotateLeft(c, 15) + d;

        b += funcI(c, d, a) + block[9] - 343485551;
        b = rotateLeft(b, 21) + c;

        // Adds this block's result into the running state, so each block builds on all earlier
        // ones.
        stateA += a;
        stateB += b;
        stateC += c;
        stateD += d;

        // Clearing the count and words readies the buffer for the next block and leaves unfilled
        // words at zero when appendLength writes the length.
        bufferCount = 0;

        for (int i = 0; i != block.length; i++) {
            block[i] = 0;
        }
    }

    @Override
    public void appendLength(long end) {
        // Words 14 and 15 hold the length, so with more than 14 words filled the block is
        // processed first and the length lands in a fresh zeroed block. For example, bufferCount
        // 15 flushes, while bufferCount 14 writes in place.
        if (bufferCount > 14) {
            processPadding();
        }

        // The low 32 bits of end go to word 14 and the high 32 bits to word 15; for example, end
        // 0x100000008 gives 8 and 1.
        block[14] = (int) (end & 0xffffffff);
        block[15] = (int) (end >>> 32);
    }

    @Override
    public String getAlgorithmName() {
        return "MD5";
    }

    @Override
    public int getDigestSize() {
        return 16;
    }

    /**
     * Packs in[inOff] through in[inOff + 3] little-endian into the next word, so bytes 01 02 03 04
     * become 0x04030201. The & 0xff stops sign extension, which would otherwise turn byte 0x80
     * into 0xFFFFFF80. The block is processed once the sixteenth word lands.
     */
    @Override
    public void processBlock(byte[] in, int inOff) {
        block[bufferCount++] =
                ((in[inOff] & 0xff))
                        | ((in[inOff + 1] & 0xff) << 8)
                        | ((in[inOff + 2] & 0xff) << 16)
                        | ((in[inOff + 3] & 0xff) << 24);

        if (bufferCount == 16) {
            processPadding();
        }
    }

    /**
     * Bitwise choice by u: each bit comes from v where u is 1 and from w where u is 0. For
     * example, u 1100, v 1010 and w 0110 give 1010.
     */
    public final int funcF(int u, int v, int w) {
        return (u & v) | (~u & w);
    }

    /**
     * Bitwise choice by w: each bit comes from u where w is 1 and from v where w is 0.
     */
    public final int funcG(int u, int v, int w) {
        return (u & w) | (v & ~w);
    }

    /**
     * Bitwise parity of the three inputs.
     */
    public final int funcH(int u, int v, int w) {
        return u ^ v ^ w;
    }

    public final int funcI(int u, int v, int w) {
        return v ^ (u | ~w);
    }

    /**
     * Also backs reset(Memoable). All four words, the block and bufferCount must be copied, or a
     * restored digest would resume mid-block with stale data.
     */
    public final void copyFrom(MD5Digest md5Digest) {
        super.copyFrom(md5Digest);

        stateA = md5Digest.stateA;
        stateB = md5Digest.stateB;
        stateC = md5Digest.stateC;
        stateD = md5Digest.stateD;

        System.arraycopy(md5Digest.block, 0, block, 0, md5Digest.block.length);
        bufferCount = md5Digest.bufferCount;
    }

    /**
     * Rotates using two shifts, with >>> so the vacated high bits fill with zeros; for example,
     * rotateLeft(0x80000001, 1) is 0x00000003. The distances used here range from 4 to 23.
     */
    public final int rotateLeft(int i, int distance) {
        return (i << distance) | (i >>> (32 - distance));
    }

    /**
     * Writes the least significant byte first into target[targetOffset] through
     * target[targetOffset + 3]; each (byte) cast keeps only the low 8 bits of its shift.
     */
    public final void encodeWordLE(int source, byte[] target, int targetOffset) {
        target[targetOffset] = (byte) source;
        target[targetOffset + 1] = (byte) (source >>> 8);
        target[targetOffset + 2] = (byte) (source >>> 16);
        target[targetOffset + 3] = (byte) (source >>> 24);
    }

    /**
     * Calls the base reset, loads the four fixed starting words and zeroes the buffer; both the
     * constructor and doFinal rely on this.
     */
    @Override
    public void reset() {
        super.reset();

        stateA = 0x67452301;
        stateB = 0xefcdab89;
        stateC = 0x98badcfe;
        stateD = 0x10325476;

        bufferCount = 0;
        for (int i = 0; i != block.length; i++) {
            block[i] = 0;
        }
    }

}
