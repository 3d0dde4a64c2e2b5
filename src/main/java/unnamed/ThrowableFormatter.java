package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Text forms of a throwable.
 */
public final class ThrowableFormatter {
    private ThrowableFormatter() {
    }

    /**
     * The stack trace of throwable, as printStackTrace writes it.
     */
    public static String format(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer, true));
        return writer.toString();
    }
}
