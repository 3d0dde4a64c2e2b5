package unnamed;

/**
 * OID tree built by branching from the internet root.
 */
public interface OidConstants {
    /**
     * Every other constant derives from this one.
     */
    static public final AlgorithmOid internetOid           = new AlgorithmOid("1.3.6.1");

    /**
     * Interface fields initialise in textual order, so each parent must be declared above the
     * constants that branch from it, or it is still null when they are built.
     */
    static public final AlgorithmOid directoryOid          = OidConstants.internetOid.branch("1");
    static public final AlgorithmOid mgmtOid               = OidConstants.internetOid.branch("2");
    static public final AlgorithmOid experimentalOid       = OidConstants.internetOid.branch("3");
    static public final AlgorithmOid privateEnterpriseOid  = OidConstants.internetOid.branch(  "4");
    static public final AlgorithmOid securityOid           = OidConstants.internetOid.branch( "5");
    static public final AlgorithmOid snmpV2Oid             = OidConstants.internetOid.branch( "6");
    static public final AlgorithmOid snmpDomainsOid        = OidConstants.internetOid.branch( "7");

    static public final AlgorithmOid securityAlgorithms    = OidConstants.securityOid.branch("5");
    static public final AlgorithmOid securityOther         = OidConstants.securityOid.branch("6");

    static public final AlgorithmOid securityPolicy        = OidConstants.securityAlgorithms.branch("6");
    static public final AlgorithmOid securityExt           = OidConstants.securityAlgorithms.branch("8");
    static public final AlgorithmOid securityExtSub        = OidConstants.securityExt.branch(        "1");

    /**
     * Reached through arcs 5, 5, 8, 1, then 1 beneath internetOid; siblings differ only in the
     * last arc.
     */
    static public final AlgorithmOid securityExtOption1    = OidConstants.securityExtSub.branch(      "1");
    static public final AlgorithmOid securityExtOption2    = OidConstants.securityExtSub.branch(      "2");
    static public final AlgorithmOid securityExtOption3    = OidConstants.securityExtSub.branch(      "3");
    static public final AlgorithmOid securityExtOption4    = OidConstants.securityExtSub.branch(      "4");
}
