package unnamed;

/**
 * The "/me" request builder that MicrosoftGraphClient returns (Graph SDK 1.x's IUserRequestBuilder); no member of it
 * is called.
 */
public interface MeRequestBuilder {
}
