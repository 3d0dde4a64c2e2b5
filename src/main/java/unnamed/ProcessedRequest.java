package unnamed;

public class ProcessedRequest extends ParameterizedConfig {
    public final Query3 result;

    public ProcessedRequest(Query3 query, RequestParameters parameters) {
        super(false, parameters);
        // Parameters are applied once here. The result is fixed afterwards.
        this.result = parameters.apply(query);
    }

    public Query3 getResult() {
        return this.result;
    }
}
