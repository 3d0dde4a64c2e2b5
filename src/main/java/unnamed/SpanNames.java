/*
 * Keeps a registry of span names and a value type for per-span sampling counts. create() returns a
 * SpanNameSet, which adds names into a HashSet while holding the set's own lock, so concurrent
 * additions are serialized and duplicates collapse. SamplingCounts.create copies each count map
 * into a new HashMap and wraps it read-only. The stored counts therefore stay fixed even if the
 * caller's maps change afterward.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import io.opencensus.internal.Utils;
import io.opencensus.trace.Status;

/**
 * A global registry of span names.
 */
public abstract class SpanNames {

    /**
     * Creates a new, empty {@link SpanNames}.
     *
     * @return a new {@code SpanNames}.
     */
    public static SpanNames create() {
        return new SpanNameSet();
    }

    @Deprecated
    public abstract void addSpanNames(Collection<String> spanNames);

    public static final class SpanNameSet extends SpanNames {

        /**
         * Shared instance holding two empty count maps.
         */
        public static final SpanNames.SamplingCounts emptyStats =
                SpanNames.SamplingCounts.create(Collections.emptyMap(), Collections.emptyMap());

        public final Set<String> spanNames = new HashSet<String>();

        public SpanNameSet() {

        }

        @Override
        public void addSpanNames(Collection<String> spanNames) {
            // Only the collection itself is checked, and a null collection is rejected before the
            // lock is taken.
            Utils.checkNotNull(spanNames, "spanNames");
            // Every add goes through this lock on the set object.
            synchronized (this.spanNames) {
                this.spanNames.addAll(spanNames);
            }
        }
    }

    public abstract static class SamplingCounts {

        public abstract Map<?, Integer> getLatencySampledCounts();

        public abstract Map<Status.CanonicalCode, Integer> getErrorSampledCounts();

        public static SpanNames.SamplingCounts create(Map<?, Integer> numbersOfLatencySampledSpans, Map<Status.CanonicalCode, Integer> numbersOfErrorSampledSpans) {
            // Both maps are null-checked, copied and wrapped. The latency map's key type is a
            // wildcard, so any key type is accepted.
            return new SamplingCountsValue(
                    Collections.unmodifiableMap(new HashMap<>(Utils.checkNotNull(numbersOfLatencySampledSpans, "numbersOfLatencySampledSpans"))), Collections.unmodifiableMap(new HashMap<>(Utils.checkNotNull(numbersOfErrorSampledSpans, "numbersOfErrorSampledSpans"))));
        }
    }

    /**
     * The value class behind SamplingCounts.create (opencensus keeps its own generated one
     * package-private): the two sampled-span count maps, as given.
     */
    static final class SamplingCountsValue extends SamplingCounts {
        private final Map<?, Integer> latencySampledCounts;
        private final Map<Status.CanonicalCode, Integer> errorSampledCounts;

        SamplingCountsValue(Map<?, Integer> latencySampledCounts, Map<Status.CanonicalCode, Integer> errorSampledCounts) {
            // Maps are stored as given; their read-only state comes from SamplingCounts.create,
            // not from this constructor.
            this.latencySampledCounts = latencySampledCounts;
            this.errorSampledCounts = errorSampledCounts;
        }

        @Override
        public Map<?, Integer> getLatencySampledCounts() {
            return latencySampledCounts;
        }

        @Override
        public Map<Status.CanonicalCode, Integer> getErrorSampledCounts() {
            return errorSampledCounts;
        }
    }
}
