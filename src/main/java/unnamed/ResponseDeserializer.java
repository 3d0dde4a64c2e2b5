package unnamed;

public interface ResponseDeserializer<ResultType, DeserializedType> {
    /**
     * Turns a response into a result for the given request and contexts; any failure is thrown to
     * the caller.
     */
    ResultType parse(HttpRequest request, Response2 response, BindingContext context, ParseContext parseContext) throws Exception;

    void prepare(Response2 response);
}
