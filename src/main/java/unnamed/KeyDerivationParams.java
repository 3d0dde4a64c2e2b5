/*
 * Parameter spec holding a GOST 28147 S-box in the password field, plus an optional IV. The S-box
 * can come from a name resolved by GOST28147Engine.getSBox, from a parameter-set OID mapped to
 * such a name, or from raw bytes. Array inputs are copied on the way in and cloned on the way out,
 * so callers cannot change the stored bytes.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.cryptopro.CryptoProObjectIdentifiers;
import org.bouncycastle.internal.asn1.rosstandart.RosstandartObjectIdentifiers;
import org.bouncycastle.crypto.engines.GOST28147Engine;
import org.bouncycastle.util.Arrays;

import java.security.spec.AlgorithmParameterSpec;
import java.util.HashMap;
import java.util.Map;

public class KeyDerivationParams implements AlgorithmParameterSpec {
    public byte[] iv = null;
    public byte[] password = null;
    /**
     * Static mutable map shared by all instances, read only by lookupOidName for the OID
     * constructor.
     */
    public static Map oidToName = new HashMap();

    static {
        oidToName.put(CryptoProObjectIdentifiers.id_Gost28147_89_CryptoPro_A_ParamSet, "");
        oidToName.put(CryptoProObjectIdentifiers.id_Gost28147_89_CryptoPro_B_ParamSet, "");
        oidToName.put(CryptoProObjectIdentifiers.id_Gost28147_89_CryptoPro_C_ParamSet, "");
        oidToName.put(CryptoProObjectIdentifiers.id_Gost28147_89_CryptoPro_D_ParamSet, "");
        Map map = oidToName;
        ASN1ObjectIdentifier algorithmOid = RosstandartObjectIdentifiers.id_tc26_gost_28147_param_Z;
        map.put(algorithmOid, "Param-Z");
    }

    /**
     * lookupOidName runs first, so an unmapped OID throws before the IV is touched. A null IV
     * stays null because Bouncy Castle's Arrays.clone returns null for null.
     */
    public KeyDerivationParams(ASN1ObjectIdentifier algorithmOid, byte[] iv) {
        this(lookupOidName(algorithmOid));
        this.iv = Arrays.clone(iv);
    }

    public KeyDerivationParams(String name) {
        this.password = GOST28147Engine.getSBox(name);
    }

    /**
     * Copies rather than keeps the caller's array; a null array throws NullPointerException when
     * its length is read.
     */
    public KeyDerivationParams(byte[] bytes) {
        byte[] copy = new byte[bytes.length];
        this.password = copy;
        System.arraycopy(bytes, 0, copy, 0, bytes.length);
    }

    /**
     * The IV is copied the same way, so a null IV throws here, unlike in the OID constructor.
     */
    public KeyDerivationParams(byte[] bytes, byte[] iv) {
        this(bytes);
        byte[] ivCopy = new byte[iv.length];
        this.iv = ivCopy;
        System.arraycopy(iv, 0, ivCopy, 0, iv.length);
    }

    /**
     * For example, id_tc26_gost_28147_param_Z returns Param-Z, while an OID absent from the map
     * throws IllegalArgumentException naming it.
     */
    public static String lookupOidName(ASN1ObjectIdentifier algorithmOid) {
        String name = (String) oidToName.get(algorithmOid);
        if (name != null) {
            return name;
        }
        throw new IllegalArgumentException("unknown OID: " + algorithmOid);
    }

    /**
     * Returns a fresh copy, or null when no IV was supplied.
     */
    public byte[] getIv() {
        return Arrays.clone(this.iv);
    }

    public byte[] getPassword() {
        return Arrays.clone(this.password);
    }

    /**
     * Returns a fresh copy, identical to getPassword.
     */
    public byte[] getPasswordCopy() {
        return Arrays.clone(this.password);
    }
}
