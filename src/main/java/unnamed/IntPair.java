package unnamed;

/*
 * Simple class for holding two integer values.
 */
 public final class IntPair {


    /**
     * Both fields are public and writable. The getters only read them.
     */
    public int first;



    public int second;
    public final int getSecond() {
        return this.second;
    }

    public final int getFirst() {
        return this.first;
    }
}
