package unnamed;

public final class LegacyHelper {

    @Deprecated
    public static void handle(AudioRendererListener listener, EventPayload input) {
        // Intentionally does nothing.
    }
}
