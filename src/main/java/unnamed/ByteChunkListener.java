/*
 * Callbacks that receive byte buffers for data received and data sent.
 */
package unnamed;

public interface ByteChunkListener {
    void onDataReceived(byte[] buffer);
    void onDataSent(byte[] buffer);
}
