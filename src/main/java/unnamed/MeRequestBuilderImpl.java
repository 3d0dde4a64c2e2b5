package unnamed;

import com.microsoft.graph.options.Option;

import java.util.List;

/**
 * The "/me" request builder MicrosoftGraphClient makes (Graph SDK 1.x's UserRequestBuilder): it keeps the request URL,
 * the client and the request options it is given.
 */
public class MeRequestBuilderImpl implements MeRequestBuilder {
    public final String requestUrl;
    public final GraphClient client;
    public final List<? extends Option> requestOptions;

    public MeRequestBuilderImpl(String requestUrl, GraphClient client, List<? extends Option> requestOptions) {
        this.requestUrl = requestUrl;
        this.client = client;
        this.requestOptions = requestOptions;
    }
}
