/*
 * Immutable pair of a changed flag and an optional Android Configuration. The one-argument
 * constructor leaves configuration null, so readers must check it before use.
 */
package unnamed;

import android.content.res.Configuration;

public final class ConfigurationChange {
    public final boolean isChanged;
    public final Configuration configuration;
    public ConfigurationChange(boolean isChanged) {
        this.isChanged = isChanged;
        this.configuration = null;
    }

    public ConfigurationChange(boolean isChanged, Configuration configuration) {
        this.isChanged = isChanged;
        this.configuration = configuration;
    }
}
