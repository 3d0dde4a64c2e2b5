package unnamed;

public interface ObjectIds {

    /**
     * Each name's digits are the arcs passed to branch along its chain, e.g. oid22311 is rootOid +
     * "2.2.3" + "1" + "1". A parent must be declared above its children, or the compiler rejects
     * the forward reference.
     */
    AlgorithmOid rootOid = new AlgorithmOid("0.4.0.127.0.7");

    AlgorithmOid oid221 = rootOid.branch("2.2.1");
    AlgorithmOid oid2211 = oid221.branch("1");
    AlgorithmOid oid2212 = oid221.branch("2");

    AlgorithmOid oid223 = rootOid.branch("2.2.3");
    AlgorithmOid oid2231 = oid223.branch("1");
    AlgorithmOid oid22311 = oid2231.branch("1");
    AlgorithmOid oid2232 = oid223.branch("2");
    AlgorithmOid oid22321 = oid2232.branch("1");

    AlgorithmOid oid222 = rootOid.branch("2.2.2");
    AlgorithmOid oid2221 = oid222.branch("1");
    AlgorithmOid oid22211 = oid2221.branch("1");
    AlgorithmOid oid22212 = oid2221.branch("2");
    AlgorithmOid oid22213 = oid2221.branch("3");
    AlgorithmOid oid22214 = oid2221.branch("4");
    AlgorithmOid oid22215 = oid2221.branch("5");
    AlgorithmOid oid22216 = oid2221.branch("6");
    AlgorithmOid oid2222 = oid222.branch("2");
    AlgorithmOid oid22221 = oid2222.branch("1");
    AlgorithmOid oid22222 = oid2222.branch("2");
    AlgorithmOid oid22223 = oid2222.branch("3");
    AlgorithmOid oid22224 = oid2222.branch("4");
    AlgorithmOid oid22225 = oid2222.branch("5");

    /**
     * This one branches directly from rootOid, not from any 2.2.x node.
     */
    AlgorithmOid oid3121 = rootOid.branch("3.1.2.1");
}
