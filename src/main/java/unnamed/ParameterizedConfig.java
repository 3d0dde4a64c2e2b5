package unnamed;

import java.util.Objects;

public class ParameterizedConfig extends AbstractKey {
  public final RequestParameters parameters;

  public ParameterizedConfig(boolean downloadCache, RequestParameters params) {
    super(downloadCache);
    // Fails fast so that getParameters never returns null.
    Objects.requireNonNull(params, "'parameters' cannot be null");
    this.parameters = params;
  }

  public RequestParameters getParameters() {
    return parameters;
  }
}
