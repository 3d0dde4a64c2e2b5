/*
 * Holds one shared Symbol named RESUME_TOKEN for use as a marker.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;

public final class ResumeTokenKeys {
    public static final Symbol RESUME_TOKEN_KEY = new Symbol("RESUME_TOKEN");
}
