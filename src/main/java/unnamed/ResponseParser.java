package unnamed;

import java.io.IOException;

import org.apache.http.HttpException;

/**
 * Parsing may fail with an I/O error or an HTTP error.
 */
public interface ResponseParser<T extends ParsedResponse> {
    T parse() throws IOException, HttpException;
}
