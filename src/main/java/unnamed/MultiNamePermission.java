package unnamed;

import java.security.Permission;
import java.util.HashSet;
import java.util.Set;

/**
 * A permission that holds a set of names.
 *
 * "getName" returns the main name, while "getActions" returns all
 * the names the permission represents, including the main one.
 */
public class MultiNamePermission extends Permission {
    public final Set<String> names;

    /**
     * The name set starts with only the main name.
     */
    public MultiNamePermission(String name) {
        super(name);
        names = new HashSet<String>();
        names.add(name);
    }

    /**
     * Equality and hashCode look only at the name set. Two permissions with different main names
     * but the same set are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof MultiNamePermission) {
            MultiNamePermission that = (MultiNamePermission) o;
            if (this.names.equals(that.names)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getActions() {
        return names.toString();
    }

    @Override
    public int hashCode() {
        return names.hashCode();
    }

    /**
     * A matching main name is enough, even if the other permission carries names this one lacks.
     * Otherwise this set must contain the other's whole set.
     */
    @Override
    public boolean implies(Permission p) {
        if (p instanceof MultiNamePermission) {
            MultiNamePermission that = (MultiNamePermission) p;
            if (this.getName().equals(that.getName())) {
                return true;
            } else if (this.names.containsAll(that.names)) {
                return true;
            }
        }
        return false;
    }
}
