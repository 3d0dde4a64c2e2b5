package unnamed;

import java.io.Serializable;
import java.security.Principal;
import java.util.Locale;

import org.apache.http.util.Args;
import org.apache.http.util.LangUtils;

public class NtUserPrincipal implements Principal, Serializable {
    private static final long serialVersionUID = -6870169797924406894L;
    public final String domain;
    public final String qualifiedName;
    public final String userName;

    public NtUserPrincipal(String domain, String userName) {
        Args.notNull(userName, "User name");
        this.userName = userName;
        // Locale.ROOT keeps the upper-casing independent of the device locale, so "corp" always
        // becomes "CORP".
        if (domain != null) {
            this.domain = domain.toUpperCase(Locale.ROOT);
        } else {
            this.domain = null;
        }
        String str = this.domain;
        // A null or empty domain gives the bare user name. Otherwise "CORP" and "bob" give
        // "CORP\bob".
        if (str != null && !str.isEmpty()) {
            this.qualifiedName = this.domain + "\\" + this.userName;
        } else {
            this.qualifiedName = this.userName;
        }
    }

    public String getDomain() {
        return this.domain;
    }

    public String getUserName() {
        return this.userName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o instanceof NtUserPrincipal)) {
            NtUserPrincipal that = (NtUserPrincipal) o;
            // A null domain and an empty domain are unequal here, even though both produce the
            // same getName().
            return LangUtils.equals(this.userName, that.userName) && LangUtils.equals(this.domain, that.domain);
        }
        return false;
    }

    @Override
    public String getName() {
        return this.qualifiedName;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, starting from seed 17, so equal
        // principals hash alike.
        return LangUtils.hashCode(LangUtils.hashCode(17, this.userName), this.domain);
    }

    @Override
    public String toString() {
        return this.qualifiedName;
    }
}
