/*
 * Immutable name/value pair implementing HttpClient's NameValuePair, with a required name and an
 * optional value. Equality, hashing and the text form all use both fields, and a null value is
 * allowed throughout.
 */
package unnamed;

import java.io.Serializable;

import org.apache.http.NameValuePair;
import org.apache.http.util.Args;
import org.apache.http.util.LangUtils;

public class NameValueEntry implements NameValuePair, Cloneable, Serializable {

    private static final long serialVersionUID = -6437800749411518984L;
    public final String name;
    public final String value;

    public NameValueEntry(final String name, final String value) {
        super();
        // Args.notNull throws IllegalArgumentException for a null name.
        this.name = Args.notNull(name, "Name");
        this.value = value;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getValue() {
        return this.value;
    }

    /**
     * A null value prints only the name. For example, name "a" gives "a", while name "a" with
     * value "1" gives "a=1" from a builder sized exactly 3.
     */
    @Override
    public String toString() {
        if (this.value == null) {
            return this.name;
        } else {
            final int len = this.name.length() + 1 + this.value.length();
            return new StringBuilder(len).append(this.name).append("=").append(this.value).toString();
        }
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof NameValueEntry) {
            // Only another NameValueEntry can be equal; any other NameValuePair
            // implementation is not equal.
            NameValueEntry that = (NameValueEntry)object;
            return this.name.equals(that.name) && LangUtils.equals(this.value, that.value);
        } else {
            return false;
        }
    }

    /**
     * Starts from 17 and folds in name and then value through LangUtils, using the same two fields
     * that equals compares.
     */
    @Override
    public int hashCode() {
        final int hash = 17;
        int hashcode = LangUtils.hashCode(hash, this.name);
        hashcode = LangUtils.hashCode(hashcode, this.value);
        return hashcode;
    }

    /**
     * Object.clone copies the two final String references without copying the strings.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
