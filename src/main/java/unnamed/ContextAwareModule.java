package unnamed;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;
import android.content.Context;

/**
 * Glide module base (as Glide's AppGlideModule): no options applied and manifest parsing on.
 */
public abstract class ContextAwareModule extends AppGlideModule {


    @Override
    public void applyOptions(Context context, GlideBuilder registry) {
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return true;
    }
}
