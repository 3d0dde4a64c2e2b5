package unnamed;

import java.io.IOException;

import org.apache.http.HttpException;

/**
 * Processes an HTTP message and may throw HttpException or IOException.
 */
public interface ResponseInterceptor2 {
    void process(ohe httpMessage, ConversionSource5 conversionSource5) throws HttpException, IOException;
}
