package unnamed;

public class GeneralNames extends jze {
    public final z6f[] names;

    /**
     * shallow copy: a new array holding the same element objects, so callers cannot replace the
     * stored entries
     */
    public static z6f[] copy(z6f[] ns) {
        z6f[] res = new z6f[ns.length];
        System.arraycopy((Object) ns, 0, (Object) res, 0, ns.length);
        return res;
    }

    /**
     * returns an existing GeneralNames as is, null for null, and otherwise parses obj as a
     * sequence
     */
    public static GeneralNames getInstance(Object obj) {
        if (obj instanceof GeneralNames) {
            return (GeneralNames) obj;
        }
        if (obj != null) {
            return new GeneralNames(qze.s(obj));
        }
        return null;
    }

    public static GeneralNames getInstance(wze _ato, boolean explicit) {
        return new GeneralNames(qze.t(_ato, explicit));
    }

    public GeneralNames(qze seq) {
        this.names = new z6f[seq.size()];
        // elements are converted in sequence order, so the names array keeps the encoded order and
        // length
        for (int i = 0; i != seq.size(); i++) {
            this.names[i] = z6f.k(seq.u(i));
        }
    }

    public GeneralNames(z6f name) {
        this.names = new z6f[]{name};
    }

    @Override
    public oze d() {
        return new a1f(this.names);
    }

    public z6f[] getNames() {
        return copy(this.names);
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        String sep = a2g.d();
        buf.append("GeneralNames:");
        buf.append(sep);
        for (int i = 0; i != this.names.length; i++) {
            buf.append("    ");
            buf.append(this.names[i]);
            buf.append(sep);
        }
        return buf.toString();
    }
}
