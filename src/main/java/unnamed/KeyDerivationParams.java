package unnamed;

import java.security.spec.AlgorithmParameterSpec;
import java.util.HashMap;
import java.util.Map;

public class KeyDerivationParams implements AlgorithmParameterSpec {
    public byte[] iv = null;
    public byte[] password = null;
    public static Map oidToName = new HashMap();

    static {
        oidToName.put(ParamSetOids.paramSetA, "");
        oidToName.put(ParamSetOids.paramSetB, "");
        oidToName.put(ParamSetOids.paramSetC, "");
        oidToName.put(ParamSetOids.paramSetD, "");
        Map map = oidToName;
        AlgorithmOid algorithmOid = ExtraParamSetOids.paramSetZ;
        map.put(algorithmOid, "Param-Z");
    }

    public KeyDerivationParams(AlgorithmOid algorithmOid, byte[] iv) {
        this(lookupOidName(algorithmOid));
        this.iv = ArrayUtils.clone(iv);
    }

    public KeyDerivationParams(String name) {
        this.password = ParamSetTables.lookup(name);
    }

    public KeyDerivationParams(byte[] bytes) {
        byte[] copy = new byte[bytes.length];
        this.password = copy;
        System.arraycopy(bytes, 0, copy, 0, bytes.length);
    }

    public KeyDerivationParams(byte[] bytes, byte[] iv) {
        this(bytes);
        byte[] ivCopy = new byte[iv.length];
        this.iv = ivCopy;
        System.arraycopy(iv, 0, ivCopy, 0, iv.length);
    }

    public static String lookupOidName(AlgorithmOid algorithmOid) {
        String name = (String) oidToName.get(algorithmOid);
        if (name != null) {
            return name;
        }
        throw new IllegalArgumentException("unknown OID: " + algorithmOid);
    }

    public byte[] getIv() {
        return ArrayUtils.clone(this.iv);
    }

    public byte[] getPassword() {
        return ArrayUtils.clone(this.password);
    }

    public byte[] getPasswordCopy() {
        return ArrayUtils.clone(this.password);
    }
}
