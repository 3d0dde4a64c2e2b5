/*
 * Dagger factory for DefaultDependency: get builds a new instance on every call, while the factory
 * itself is shared through a holder class that is initialized on first use.
 */
package unnamed;

import dagger.internal.Factory;

public final class DefaultDependencyProviderFactory implements Factory<DefaultDependency> {
  @Override
  public DefaultDependency get() {
    return create();
  }

  public static DefaultDependencyProviderFactory getInstance() {
    return SingletonHolder.getInstance();
  }

  public static DefaultDependency create() {
    return new DefaultDependency();
  }

  public static final class SingletonHolder {
    public static final DefaultDependencyProviderFactory instance = new DefaultDependencyProviderFactory();

    public static DefaultDependencyProviderFactory getInstance() {
      return instance;
    }
  }
}
