package unnamed;

public abstract class ConnectionOptions {

    /**
     * Shared instance, built once from builder() with no policy set explicitly.
     */
    public static final ConnectionOptions DEFAULT = builder().build();

    public abstract tjd getPolicy();

    public abstract boolean isLenient();

    public static Builder builder() {
        return new ejd.b().c(false);
    }

    public abstract static class Builder {
        public abstract ConnectionOptions build();

        public abstract Builder setPolicy(tjd status);
    }
}
