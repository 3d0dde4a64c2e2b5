package unnamed;

import java.util.Objects;

/**
 * Holds either a response or an error.
 */

public final class Result2<T> {

  /** Create an instance with a response.
   *
   * @param response The response.
   * @param <T> The type returned by this call.
   */
  public static <T> Result2<T> success(ApiResponse<T> response) {
    // Exactly one of response and error is non-null when built through success or error; the
    // public constructor does not enforce this.
    Objects.requireNonNull(response, "response == null");
    return new Result2<>(response, null);
  }

  /** Create an instance with an error.
   *
   * @param error The error.
   * @param <T> The type returned by this call.
   */
  public static <T> Result2<T> error(Throwable error) {
    Objects.requireNonNull(error, "error == null");
    return new Result2<>(null, error);
  }

  public final ApiResponse<T> response;
  public final Throwable error;

  public Result2(ApiResponse<T> response, Throwable error) {
    this.response = response;
    this.error = error;
  }

}
