package unnamed;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.DataLengthException;

/**
 * Message authentication code contract: init, then update any number of times, then doFinal.
 */
public interface MessageAuthenticator {
    /**
     * return the size of the MAC produced by this algorithm.
     *
     * @return the size of the MAC produced by this algorithm.
     */
    public int getMacSize();

    /**
     * initialise the MAC.
     *
     * @param params key parameters for MAC calculation.
     * @throws IllegalArgumentException
     */
    public void init(CipherParameters params)
            throws IllegalArgumentException;

    /**
     * return the algorithm name.
     *
     * @return the algorithm name.
     */
    public String getAlgorithmName();

    /**
     * add a single byte to the mac for processing.
     *
     * @param in the byte to be processed.
     * @throws IllegalStateException
     */
    public void update(byte in)
            throws IllegalStateException;

    /**
     * add len bytes of in, starting at inOff, to the mac for processing.
     *
     * @param in    the bytes to be processed.
     * @param inOff offset into in where the data starts.
     * @param len   number of bytes to process.
     * @throws DataLengthException
     * @throws IllegalStateException
     */
    public void update(byte[] in, int inOff, int len)
            throws DataLengthException, IllegalStateException;

    /**
     * Compute the final stage of the MAC processing.
     *
     * @param out    the array the MAC is written to.
     * @param outOff offset into the out array the output is to start at.
     * @throws DataLengthException
     * @throws IllegalStateException
     */
    public int doFinal(byte[] out, int outOff)
            throws DataLengthException, IllegalStateException;

    /**
     * reset the internal state of the MAC.
     */
    public void reset();

}
