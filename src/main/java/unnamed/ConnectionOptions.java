/*
 * Abstract options exposing a Status policy and a lenient flag, made through an abstract Builder;
 * DEFAULT is what builder() yields when built unchanged.
 */
package unnamed;

import io.opencensus.trace.Status;

public abstract class ConnectionOptions {

    public static final ConnectionOptions DEFAULT = builder().build();

    public abstract Status getPolicy();

    public abstract boolean isLenient();

    public static Builder builder() {
        return new EndSpanOptions.Builder().setSampleToLocalSpanStore(false);
    }

    public abstract static class Builder {
        public abstract ConnectionOptions build();

        public abstract Builder setPolicy(Status status);
    }
}
