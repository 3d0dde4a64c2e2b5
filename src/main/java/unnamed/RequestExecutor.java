package unnamed;

import com.microsoft.graph.core.ClientException;

/**
 * Runs a request and decodes its response into the given result type, sending the optional body
 * with it.
 */
public interface RequestExecutor {
    /**
     * Executes an HTTP request and returns the corresponding response object.
     *
     * @param request       the request to execute.
     * @param responseClass the response type.
     * @param requestBody   the request body.
     * @param <Result>      the type of data to be decoded.
     * @return the response object.
     * @throws ClientException an exception during execute.
     */
    <Result, BodyType> Result execute(HttpRequest request, Class<Result> responseClass, BodyType requestBody) throws ClientException;
}
