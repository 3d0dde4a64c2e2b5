package unnamed;

/**
 * AppItem's page of app definitions (Graph's TeamsAppDefinitionCollectionPage): the response's items and the builder
 * of the next page.
 */
public class AppPage extends BasePresenter5<AppDefinition, Object> {
    public AppPage(AppPageBuilder response, Object nextPage) {
        super(response.appDefinitions, nextPage);
    }
}
