/*
 * Dagger factory that builds a BpItemsClient around a ProductItemApi2 taken from the given
 * provider. get() asks the provider on every call and returns a new client each time.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PhotoViewModelFactory implements Factory<BpItemsClient> {
  public final Provider<ProductItemApi2> provider;

  public PhotoViewModelFactory(Provider<ProductItemApi2> provider) {
    this.provider = provider;
  }

  @Override
  public BpItemsClient get() {
    return newInstance(provider.get());
  }

  public static PhotoViewModelFactory create(Provider<ProductItemApi2> provider) {
    return new PhotoViewModelFactory(provider);
  }

  public static BpItemsClient newInstance(ProductItemApi2 bpItemsApi) {
    return new BpItemsClient(bpItemsApi);
  }
}
