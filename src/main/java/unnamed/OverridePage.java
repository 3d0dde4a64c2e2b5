package unnamed;

import java.util.List;

/**
 * The "overrides" response that OverridesDeserializer fills: its items and next-page link.
 */
public class OverridePage {
    public String nextLink;
    public List<OverrideItem> overrides;
}
