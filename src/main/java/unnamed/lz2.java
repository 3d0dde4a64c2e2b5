package unnamed;

import com.fasterxml.jackson.core.io.CharTypes;

/**
 * Position inside a JSON structure: the root (0), an array (1) or an object (2).
 */
public abstract class lz2
{
    /** Kind of context: 0 root, 1 array, 2 object. */
    public int a;

    /** Current entry index. */
    public int b;

    /**
     * A negative index is reported as 0, so b = -1 reads as 0 while b = 2 reads as 2.
     */
    public final int a() {
        return (b < 0) ? 0 : b;
    }

    public final int c() {
        // Unlike a(), this does not clamp, so b = -1 gives 0 and b = 2 gives 3.
        return b+1;
    }

    public final boolean f() {
        return a == 0;
    }

    public final boolean d() {
        return a == 1;
    }

    public final boolean e() {
        return a == 2;
    }

    public abstract String b();

    public String g() {
        switch (a) {
            case 0: return "root";
            case 1: return "Array";
            case 2: return "Object";
            default: return "?";
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(64);

        switch (a) {
            case 0:
                sb.append("/");
                break;
            case 1:
                sb.append('[').append(a()).append(']');
                break;
            case 2:
            // Any kind other than 0 or 1 is rendered as an object.
            default:
                sb.append('{');
                String key = b();
                if (key != null) {
                    sb.append('"');
                    CharTypes.appendQuoted(sb, key);
                    sb.append('"');
                } else {
                    // A null key prints as '?' instead of a quoted name.
                    sb.append('?');
                }
                sb.append('}');
        }
        return sb.toString();
    }
}
