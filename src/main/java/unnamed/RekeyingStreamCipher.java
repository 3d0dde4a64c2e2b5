/*
 * A BouncyCastle stream cipher that runs a block cipher in full-block CFB mode and replaces its
 * key every 1024 bytes. calculateByte counts the bytes processed. At each multiple of 1024 it
 * decrypts a fixed 32-byte seed under the current key to get the next key, encrypts the current IV
 * under that key, and re-initialises CFB with both. init resets the counter and extracts the
 * KeyParameter from wrapped parameters. The encrypting and decrypting sides stay in step only if
 * both process the same byte count from init.
 */
package unnamed;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.StreamBlockCipher;
import org.bouncycastle.crypto.modes.CFBBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.params.ParametersWithSBox;

/**
 * 流加/解密引擎, 定时改变密钥
 *
 */
public class RekeyingStreamCipher extends StreamBlockCipher {
    /**
     * Decrypted under the current key at each rekey. Its 32-byte length sets the length of every
     * derived key.
     */
    public static final byte[] REKEY_SEED = {
        27, 84, 26, 49, 8, -94, 10, 112, -121, 22, -27, -66, 33, -64, 2, -119, 94, -24, -21, -23,
        106, -43, 77, 78, -46, -50, -113, -75, -119, 85, -107, 11
    };
    public final CFBBlockCipher engine;
    /**
     * Counts bytes since the last init and drives the 1024-byte rekey interval.
     */
    public long bytesProcessed = 0L;
    /**
     * Starts as the init key and is replaced at each rekey.
     */
    public KeyParameter keyParams;
    public boolean forEncryption;
    /**
     * Kept so that reset can rerun init and restore the original key, IV and counter.
     */
    private CipherParameters initParams;

    public RekeyingStreamCipher(BlockCipher cipher) {
        super(cipher);
        // The feedback size is the block size in bits, so the CFB register shifts a whole block at
        // a time.
        engine = new CFBBlockCipher(cipher, cipher.getBlockSize() * 8);
    }

    @Override
    public int getBlockSize() {
        return this.engine.getBlockSize();
    }

    @Override
    public int processBlock(
        byte[] in, int inOff, byte[] out, int outOff)
        throws DataLengthException, IllegalStateException
    {
        // processBytes calls calculateByte per byte, so the rekey check also applies inside a
        // block.
        this.processBytes(in, inOff, engine.getBlockSize(), out, outOff);

        return engine.getBlockSize();
    }

    @Override
    protected byte calculateByte(byte in) {
        // A rekey fires before bytes 1025, 2049 and so on; for example, with bytesProcessed=1024
        // the next byte uses the new key. The > 0 check stops a rekey on the first byte.
        if ((bytesProcessed > 0) && ((bytesProcessed % 1024) == 0)) {
            // Select a Key R(K, IV) from the Key Stream Generator.
            BlockCipher cipher = engine.getUnderlyingCipher();
            // Initialising with false selects decryption, so the seed is decrypted under the
            // current key.
            cipher.init(false, keyParams);
            byte[] newKeyStream = new byte[REKEY_SEED.length];
            cipher.processBlock(REKEY_SEED, 0, newKeyStream, 0);
            // Calls at offsets 0, 8, 16 and 24 cover the 32-byte seed in 8-byte steps, so this
            // expects a cipher with an 8-byte block.
            cipher.processBlock(REKEY_SEED, 8, newKeyStream, 8);
            cipher.processBlock(REKEY_SEED, 16, newKeyStream, 16);
            cipher.processBlock(REKEY_SEED, 24, newKeyStream, 24);
            keyParams = new KeyParameter(newKeyStream);

            // Key this generator with R(K, IV)
            cipher.init(true, keyParams);
            byte[] iv = engine.getCurrentIV();
            // The CFB register is encrypted under the new key, overwriting iv in place, and
            // becomes the new IV.
            cipher.processBlock(iv, 0, iv, 0);
            // The saved direction is reused so both sides re-key the same way.
            engine.init(forEncryption, new ParametersWithIV(keyParams, iv));
        }
        bytesProcessed++;
        return engine.returnByte(in);
    }

    @Override
    public String getAlgorithmName() {
        String name = this.engine.getAlgorithmName();
        // Inserts G after the slash: for example, "X/CFB64" becomes "X/GCFB64". A name without '/'
        // throws here.
        return name.substring(0, name.indexOf('/')) + "/G" + name.substring(name.indexOf('/') + 1);
    }

    @Override
    public void init(boolean forEncryption, CipherParameters params)
        throws IllegalArgumentException
    {
        bytesProcessed = 0L;
        this.initParams = params;
        // CFB gets the full parameters, including any IV. The code below then unwraps down to the
        // bare key used for rekeying.
        this.engine.init(forEncryption, params);
        this.forEncryption = forEncryption;
        // Wrappers are unwrapped in the order IV, random, S-box. Any other parameter type makes
        // the KeyParameter cast throw ClassCastException.
        if (params instanceof ParametersWithIV) {
            params = ((ParametersWithIV) params).getParameters();
        }
        if (params instanceof ParametersWithRandom) {
            params = ((ParametersWithRandom) params).getParameters();
        }
        if (params instanceof ParametersWithSBox) {
            keyParams = (KeyParameter)((ParametersWithSBox) params).getParameters();
        } else {
            keyParams = (KeyParameter) params;
        }
    }

    @Override
    public void reset() {
        // After an init, reset fully re-keys from the original parameters. Without one, only the
        // counter and the CFB engine are reset.
        if (initParams != null) {
            init(forEncryption, initParams);
            return;
        }
        bytesProcessed = 0L;
        this.engine.reset();
    }
}
