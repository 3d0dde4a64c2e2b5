package unnamed;

import retrofit2.HttpException;

/**
 * Tells a server's HTTP error reply from any other failure (no connection, a parse error...).
 */
public final class HttpErrorChecker {

    public static final HttpErrorChecker INSTANCE = new HttpErrorChecker();

    private HttpErrorChecker() {
    }

    public boolean isHttpError(Throwable error) {
        return error instanceof HttpException;
    }
}
