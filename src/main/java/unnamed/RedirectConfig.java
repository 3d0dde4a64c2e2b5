/*
 * Holds how many redirects to follow, from 0 to 20, and an ItemFilter that decides for each
 * response whether to follow it. The no-argument constructor gives 5 redirects and a filter that
 * accepts every response.
 */
package unnamed;

import okhttp3.Response;

public class RedirectConfig {
    public int maxRedirects;
    public ItemFilter policy;

    public RedirectConfig() {
        this(5, ACCEPT_ALL);
    }

    public int getMaxRedirects() {
        return this.maxRedirects;
    }

    public ItemFilter getPolicy() {
        return this.policy;
    }

    public RedirectConfig(int maxRedirects, ItemFilter policy) {
        // 0 is allowed, and values outside 0..20 throw IllegalArgumentException. A null policy
        // falls back to ACCEPT_ALL, so this constructor never stores a null policy.
        if (maxRedirects < 0) {
            throw new IllegalArgumentException("Max redirects cannot be negative");
        } else if (maxRedirects <= 20) {
            this.maxRedirects = maxRedirects;
            this.policy = policy == null ? ACCEPT_ALL : policy;
        } else {
            throw new IllegalArgumentException("Max redirect cannot exceed 20");
        }
    }

    /**
     * ACCEPT_ALL is static, so it is set before any constructor runs even though it is declared
     * below them.
     */
    public static final ItemFilter ACCEPT_ALL = new ItemFilter() {
        @Override
        public boolean accept(Response request) {
            return true;
        }
    };
}
