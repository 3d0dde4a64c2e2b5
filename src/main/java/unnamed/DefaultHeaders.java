/*
 * Adapts Glide's LazyHeaders to HeaderProvider: Builder creates the LazyHeaders, and getHeaders
 * returns that object's map.
 */
package unnamed;

import com.bumptech.glide.load.model.LazyHeaders;

import java.util.Map;

/**
 * The default request headers (Glide's LazyHeaders: the system User-Agent) seen as a
 * HeaderProvider.
 */
public final class DefaultHeaders implements HeaderProvider {
    private final LazyHeaders headers;

    DefaultHeaders(LazyHeaders headers) {
        this.headers = headers;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers.getHeaders();
    }

    public static final class Builder {
        /**
         * Nothing is added to this builder, so build yields only the defaults LazyHeaders.Builder
         * supplies on its own.
         */
        private final LazyHeaders.Builder builder = new LazyHeaders.Builder();

        public DefaultHeaders build() {
            return new DefaultHeaders(builder.build());
        }
    }
}
