package unnamed;

/**
 * Represents a level of logging output.
 */
public enum LogLevel {

    /**
     * Log message at 'error' level.
     */
    ERROR,

    /**
     * Log message at 'debug' level.
     */
    DEBUG
}
