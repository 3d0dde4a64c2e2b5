/*
 * Glide request options with static factories. k0, l0 and m0 build fresh options on each call. n0
 * returns one of two shared instances, created on first use, that skip or keep the memory cache.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.load.Key;

public class RequestOptions extends BaseRequestOptions<RequestOptions> {
    public static RequestOptions K2;
    public static RequestOptions D4;


    public static RequestOptions k0(Class<?> type) {
        return new RequestOptions().decode(type);
    }

    public static RequestOptions l0(Priority errorPlaceHolder) {
        return new RequestOptions().priority(errorPlaceHolder);
    }

    public static RequestOptions m0(Key signature) {
        return new RequestOptions().signature(signature);
    }

    public static RequestOptions n0(boolean enabled) {
        if (enabled) {
            if (K2 == null) {
                // autoClone makes later changes apply to a copy, so callers do not alter the
                // shared instance.
                K2 = new RequestOptions().skipMemoryCache(true).autoClone();
            }
            return K2;
        } else {
            if (D4 == null) {
                D4 = new RequestOptions().skipMemoryCache(false).autoClone();
            }
            return D4;
        }
    }
}
