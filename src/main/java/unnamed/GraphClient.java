package unnamed;

/**
 * The service-client interface of the MicrosoftGraphClient copy (Graph SDK 1.x's IGraphServiceClient), with only the
 * member the copy implements.
 */
public interface GraphClient {
    MeRequestBuilder buildMeRequest();
}
