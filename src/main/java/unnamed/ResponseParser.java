/*
 * Produces one HTTP message of type T, failing with IOException or HttpException.
 */
package unnamed;

import java.io.IOException;

import org.apache.http.HttpException;
import org.apache.http.HttpMessage;

public interface ResponseParser<T extends HttpMessage> {
    T parse() throws IOException, HttpException;
}
