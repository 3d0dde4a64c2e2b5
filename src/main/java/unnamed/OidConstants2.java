package unnamed;

/**
 * Interface fields are implicitly public static final. These object identifier strings must stay
 * unchanged wherever encoded data carries them.
 */
public interface OidConstants2 {
    AlgorithmOid MD4_WITH_RSA = new AlgorithmOid("1.3.14.3.2.2");
    AlgorithmOid MD5_WITH_RSA = new AlgorithmOid("1.3.14.3.2.3");
    AlgorithmOid MD4_WITH_RSA_ENCRYPTION = new AlgorithmOid("1.3.14.3.2.4");

    AlgorithmOid DES_ECB = new AlgorithmOid("1.3.14.3.2.6");
    AlgorithmOid DES_CBC = new AlgorithmOid("1.3.14.3.2.7");
    AlgorithmOid DES_OFB = new AlgorithmOid("1.3.14.3.2.8");

    AlgorithmOid DES_CFB = new AlgorithmOid("1.3.14.3.2.9");
    AlgorithmOid DES_EDE = new AlgorithmOid("1.3.14.3.2.17");

    AlgorithmOid ID_SHA1 = new AlgorithmOid("1.3.14.3.2.26");

    AlgorithmOid DSA_WITH_SHA1 = new AlgorithmOid("1.3.14.3.2.27");
    AlgorithmOid SHA1_WITH_RSA = new AlgorithmOid("1.3.14.3.2.29");

    AlgorithmOid EL_GAMAL = new AlgorithmOid("1.3.14.7.2.1.1");
}
