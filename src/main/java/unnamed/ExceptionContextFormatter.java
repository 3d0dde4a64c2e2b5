/*
 * Formats an optional message followed by numbered key/value lines taken from the public
 * contextEntries list, which callers fill before calling formatContext. With no entries, the
 * message comes back alone, or as an empty string when it is null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExceptionContextFormatter implements ContextFormatter, Serializable {

    private static final long serialVersionUID = 20110706L;

    public final List<ContextEntry<String, Object>> contextEntries = new ArrayList<ContextEntry<String, Object>>();

    @Override
    public String formatContext(String message) {
        final StringBuilder buffer = new StringBuilder(256);
        if (message != null) {
            buffer.append(message);
        }
        if (!contextEntries.isEmpty()) {
            // The newline goes in only after a non-empty message, so a null or empty message never
            // yields a leading blank line.
            if (buffer.length() > 0) {
                buffer.append('\n');
            }
            buffer.append("Exception Context:\n");
            int i=0;
            for (ContextEntry<String, Object> contextEntry : contextEntries) {
                buffer.append("\t[");
                // Pre-increment numbers entries from 1, so the second entry renders as a tab, then
                // "[2:key=value]".
                buffer.append(++i);
                buffer.append(':');
                buffer.append(contextEntry.getKey());
                buffer.append("=");
                final Object value = contextEntry.getValue();
                if (value == null) {
                    buffer.append("null");
                } else {
                    String valueStr = null;
                    // A failing toString is caught and replaced by a description of the exception,
                    // so one bad value cannot stop the whole report.
                    try {
                        valueStr = value.toString();
                    } catch (Exception ignore){
                        valueStr = "Exception thrown on toString(): "+ThrowableFormatter.format(ignore);
                    }
                    buffer.append(valueStr);
                }
                buffer.append("]\n");
            }
            buffer.append("---------------------------------");
        }
        return buffer.toString();
    }
}
