/*
 * Dagger factory that builds an XtObject around a ReportSubmitter taken from the injected
 * provider, either through get or through the static createInstance.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class XtProviderFactory implements Factory<XtObject> {
  public final Provider<ReportSubmitter> apolloClientProvider;

  public XtProviderFactory(Provider<ReportSubmitter> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public XtObject get() {
    // Asks the provider and builds a new XtObject on every call; nothing is cached here.
    return createInstance(apolloClientProvider.get()) ;
  }

  public static XtProviderFactory create(Provider<ReportSubmitter> apolloClientProvider) {
    return new XtProviderFactory(apolloClientProvider);
  }

  public static XtObject createInstance(ReportSubmitter xtObject) {
    return new XtObject(xtObject);
  }
}
