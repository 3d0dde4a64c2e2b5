/*
 * Groups Glide ResourceDecoders into named buckets and returns the decoders that match a data and
 * resource class pair, in bucket priority order. register appends to a bucket and creates it on
 * first use. getDecoders and getResourceClasses walk bucketOrder, then each bucket's entries in
 * registration order. setBucketOrder reorders the buckets without touching their entries. Each
 * registry method is synchronized on the registry, so walks and changes do not interleave.
 */
package unnamed;

import com.bumptech.glide.load.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DecoderRegistry {
    public static class Entry<T, R> {
        public final Class<T> dataClass;
        public final Class<R> resourceClass;
        public final ResourceDecoder<T, R> decoder;

        public Entry(Class<T> dataClass, Class<R> resourceClass, ResourceDecoder<T, R> decoder) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.decoder = decoder;
        }

        /**
         * The entry's data class must equal the requested one or be its supertype, and the
         * requested resource class must equal the entry's or be its supertype. For example, an
         * InputStream→Bitmap entry matches a FileInputStream→Object request but not an
         * Object→Bitmap one.
         */
        public boolean matches(Class<?> dataClass, Class<?> resourceClass) {
            return this.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(this.resourceClass);
        }
    }

    /**
     * Decoders from buckets earlier in this list are returned first. Within a bucket, earlier
     * registrations come first.
     */
    public final List<String> bucketOrder = new ArrayList<>();
    public final Map<String, List<Entry<?, ?>>> entries = new HashMap<>();

    public synchronized <T, R> void register(String bucket, ResourceDecoder<T, R> decoder, Class<T> dataClass,
                                             Class<R> resourceClass) {
        getOrCreateEntries(bucket).add(new Entry<>(dataClass, resourceClass, decoder));
    }

    public synchronized <T, R> List<ResourceDecoder<T, R>> getDecoders(
            Class<T> dataClass, Class<R> resourceClass) {
        List<ResourceDecoder<T, R>> decoders = new ArrayList<>();

        for (String bucket : bucketOrder) {
            List<Entry<?, ?>> entries = this.entries.get(bucket);
            // A bucket named in setBucketOrder but never registered has no entry list, so it is
            // skipped.
            if (entries == null) {
                continue;
            }
            for (Entry<?, ?> entry : entries) {
                if (entry.matches(dataClass, resourceClass)) {
                    // The cast is unchecked. Only the matches test above ties the entry's types to
                    // the requested ones.
                    @SuppressWarnings("unchecked")
                    ResourceDecoder<T, R> decoder = (ResourceDecoder<T, R>) entry.decoder;
                    decoders.add(decoder);
                }
            }
        }

        return decoders;
    }

    public final synchronized List<Entry<?, ?>> getOrCreateEntries(String bucket) {
        // A bucket seen for the first time is appended, so it ranks below every existing bucket
        // until setBucketOrder moves it.
        if (!bucketOrder.contains(bucket)) {
            bucketOrder.add(bucket);
        }
        List<Entry<?, ?>> entries = this.entries.get(bucket);
        if (entries == null) {
            entries = new ArrayList<>();
            this.entries.put(bucket, entries);
        }
        return entries;
    }

    public synchronized <T, R> List<Class<R>> getResourceClasses(Class<T> dataClass,
                                                                 Class<R> resourceClass) {
        List<Class<R>> result = new ArrayList<>();

        for (String bucket : bucketOrder) {
            List<Entry<?, ?>> entries = this.entries.get(bucket);
            if (entries == null) {
                continue;
            }

            for (Entry<?, ?> entry : entries) {
                // Each resource class appears once, at the position of its first matching entry,
                // even when several entries produce it.
                if (entry.matches(dataClass, resourceClass) && !result.contains(entry.resourceClass)) {
                    @SuppressWarnings("unchecked")
                    Class<R> modelClass = (Class<R>) entry.resourceClass;
                    result.add(modelClass);
                }
            }
        }

        return result;
    }

    public synchronized void setBucketOrder(List<String> buckets) {
        // The old order is copied before clearing so that leftover buckets can be appended. With
        // [a, b, c] and a new list [c, x], the result is [c, x, a, b].
        final List<String> previousOrder = new ArrayList<>(bucketOrder);
        bucketOrder.clear();
        for (String bucket : buckets) {
            bucketOrder.add(bucket);
        }
        // Buckets not in the given list keep their previous order after the given ones.
        for (String bucket : previousOrder) {
            if (!buckets.contains(bucket)) {
                bucketOrder.add(bucket);
            }
        }
    }
}
