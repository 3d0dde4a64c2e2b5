/*
 * Produces a request from a route and a response. NONE is a shared implementation that returns
 * null on every call.
 */
package unnamed;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import java.io.IOException;

public interface Interceptor2 {
  Companion Companion = new Companion();

  // Shared instance that never produces a request.
  Interceptor2 NONE = new Companion.NoOpInterceptor();

  /**
   * A null return is allowed, as NoOpInterceptor shows.
   */
  Request intercept(Route chain, Response response) throws IOException;

  public static final class Companion  {
    public Companion() {
    }

    public static final class NoOpInterceptor implements Interceptor2 {
      @Override
      public Request intercept(Route chain, Response response2) {
        return null;
      }
    }
  }
}
