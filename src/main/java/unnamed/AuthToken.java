package unnamed;

/**
 * The token a sign-in hands back to ActivityLauncher's and MsalTokenProvider's success callbacks.
 */
public interface AuthToken {
}
