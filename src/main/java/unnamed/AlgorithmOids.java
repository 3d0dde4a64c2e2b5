package unnamed;

/**
 * The two OIDs differ only in the second-to-last arc, 13 versus 14.
 */
public interface AlgorithmOids {
    public static final AlgorithmOid firstOid = new AlgorithmOid("0.4.0.127.0.15.1.1.13.0");
    public static final AlgorithmOid secondOid = new AlgorithmOid("0.4.0.127.0.15.1.1.14.0");
}
