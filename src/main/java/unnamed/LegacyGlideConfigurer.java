package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * Implementations receive the Context, the Glide instance and its Registry to configure.
 */
@Deprecated
public interface LegacyGlideConfigurer {
    void configureRegistry(Context context, Glide glide, Registry registry);
}
