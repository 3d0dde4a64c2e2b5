/*
 * Holds a format, a key and argument values behind Keyed, where getType returns the format.
 */
package unnamed;

public final class FormattedMessage implements Keyed {
    public final String format;
    public final String key;
    public final Object[] args;

    public FormattedMessage(String format, String key, Object... args) {
        this.format = format;
        this.key = key;
        // A null varargs array becomes an empty array, so getValues never returns null.
        this.args = args == null ? new Object[0] : args;
    }

    @Override
    public Object[] getValues() {
        return this.args;
    }

    @Override
    public String getType() {
        return this.format;
    }

    @Override
    public String getKey() {
        return this.key;
    }
}
