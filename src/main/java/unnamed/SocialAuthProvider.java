package unnamed;

/**
 * The sign-in configuration of a social account provider, as MsalTokenProvider.getAuthConfig()
 * hands it out for the Microsoft account.
 */
public interface SocialAuthProvider {
}
