package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class InputStreamWrapper implements StreamDecorator {

  public static final InputStreamWrapper INSTANCE = new InputStreamWrapper();

  public static InputStreamWrapper getInstance() {
    return INSTANCE;
  }

  @Override
  public InputStream wrap(final InputStream stream) throws IOException {
    return new WrappedInputStream(stream);
  }
}
