package unnamed;

public interface LoaderFactory<T> extends ResourceSource<Resource<T>>
{
  /**
   * Creates the loader for the given parameters.
   */
  ResourceLoader createLoader(LoaderParams loaderParams);
}
