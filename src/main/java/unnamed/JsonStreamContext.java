package unnamed;

import com.fasterxml.jackson.core.io.CharTypes;

/**
 * Position inside a JSON structure: the root (0), an array (1) or an object (2).
 */
public abstract class JsonStreamContext
{
    /** Kind of context: 0 root, 1 array, 2 object. */
    public int _type;

    /** Current entry index. */
    public int _index;

    /**
     * A negative index is reported as 0, so _index = -1 reads as 0 while _index = 2 reads as 2.
     */
    public final int getCurrentIndex() {
        return (_index < 0) ? 0 : _index;
    }

    public final int getEntryCount() {
        // Unlike getCurrentIndex(), this does not clamp, so _index = -1 gives 0 and _index = 2 gives 3.
        return _index+1;
    }

    public final boolean inRoot() {
        return _type == 0;
    }

    public final boolean inArray() {
        return _type == 1;
    }

    public final boolean inObject() {
        return _type == 2;
    }

    public abstract String getCurrentName();

    public String typeDesc() {
        switch (_type) {
            case 0: return "root";
            case 1: return "Array";
            case 2: return "Object";
            default: return "?";
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(64);

        switch (_type) {
            case 0:
                sb.append("/");
                break;
            case 1:
                sb.append('[').append(getCurrentIndex()).append(']');
                break;
            case 2:
            // Any kind other than 0 or 1 is rendered as an object.
            default:
                sb.append('{');
                String key = getCurrentName();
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
