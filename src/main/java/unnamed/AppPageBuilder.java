package unnamed;

import java.util.List;

/**
 * The "appDefinitions" response that AppItem fills (Graph's TeamsAppDefinitionCollectionResponse): its items and
 * next-page link.
 */
public class AppPageBuilder {
    public String nextLink;
    public List<AppDefinition> appDefinitions;
}
