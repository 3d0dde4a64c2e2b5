package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Names of the FileLogger levels, by level number: 0 verbose, 1 info, 2 warn, 3 debug, 4 error.
 */
public final class LogLevels {
    public static final List<String> levelNames = Arrays.asList("V", "I", "W", "D", "E");

    private LogLevels() {
    }
}
