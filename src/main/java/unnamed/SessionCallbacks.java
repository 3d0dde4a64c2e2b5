/*
 * Registers session-expiry listeners and adds or removes session filters.
 */
package unnamed;

public interface SessionCallbacks {

    void addListener(Callback<Signal> onSessionExpired);

    void addFilter(SessionFilter filter);

    void removeFilter(SessionFilter filter);
}
