package unnamed;

import java.io.IOException;

public interface Interceptor2 {
  Companion Companion = new Companion();

  // Shared instance that never produces a request.
  Interceptor2 NONE = new Companion.NoOpInterceptor();

  /**
   * Returns a follow-up request for the response, or null when there is none.
   */
  Request2 intercept(bce chain, Response2 response) throws IOException;

  public static final class Companion  {
    public Companion() {
    }

    public static final class NoOpInterceptor implements Interceptor2 {
      @Override
      public Request2 intercept(bce chain, Response2 response2) {
        return null;
      }
    }
  }
}
