/*
 * Holds two byte arrays as public mutable fields; getters return the stored array references, not
 * copies.
 */
package unnamed;

public class BytePair implements PairHolder {

    public byte[] first;
    public byte[] second;

    public BytePair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }

    public byte[] getSecond() {
        return second;
    }

    public byte[] getFirst() {
        return first;
    }
}
