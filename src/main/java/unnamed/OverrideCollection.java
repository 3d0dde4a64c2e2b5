package unnamed;

/**
 * OverridesDeserializer's page of overrides (Graph's InferenceClassificationOverrideCollectionPage):
 * the response's items and the builder of the next page.
 */
public class OverrideCollection extends BasePresenter5<OverrideItem, Object> {
    public OverrideCollection(OverridePage page, Object nextPage) {
        super(page.overrides, nextPage);
    }
}
