package unnamed;

/**
 * Builds a new XtObject on every get(), from the provider's current ReportSubmitter, with nothing
 * cached.
 */
public final class XtProviderFactory implements Factory2<XtObject> {
  public final Provider2<ReportSubmitter> apolloClientProvider;

  public XtProviderFactory(Provider2<ReportSubmitter> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public XtObject get() {
    return createInstance(apolloClientProvider.get()) ;
  }

  public static XtProviderFactory create(Provider2<ReportSubmitter> apolloClientProvider) {
    return new XtProviderFactory(apolloClientProvider);
  }

  public static XtObject createInstance(ReportSubmitter xtObject) {
    return new XtObject(xtObject);
  }
}
