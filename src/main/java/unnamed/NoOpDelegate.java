package unnamed;

/**
 * Declares nothing itself; all behaviour comes from Delegate's own members.
 */
public final class NoOpDelegate implements Delegate<JsonObject2> {
}
