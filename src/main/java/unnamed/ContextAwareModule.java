package unnamed;

import android.content.Context;

/**
 * Plugin base with a no-op attach hook that is always enabled.
 */
public abstract class ContextAwareModule extends BasePlugin implements PluginHook {


    @Override
    public void onAttach(Context context, PluginRegistry registry) {
    }

    public boolean isEnabled() {
        return true;
    }
}
