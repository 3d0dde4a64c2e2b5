package unnamed;

import android.content.Context;

import com.bumptech.glide.Registry;

/**
 * Implementations receive the Context, an lf2 and the Glide Registry to configure.
 */
@Deprecated
public interface LegacyGlideConfigurer {
    void configureRegistry(Context context, lf2 glide, Registry registry);
}
