/*
 * Contract that turns an HTTP response, with its request and binding context, into a result, plus
 * a prepare step.
 */
package unnamed;

import com.microsoft.graph.logger.ILogger;
import okhttp3.Response;

public interface ResponseDeserializer<ResultType, DeserializedType> {
    ResultType parse(HttpRequest request, Response response, BindingContext context, ILogger parseContext) throws Exception;

    void prepare(Response response);
}
