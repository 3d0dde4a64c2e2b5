package unnamed;

/**
 * Deprecated contract that adds an HttpResponder session to the address info.
 */
@Deprecated
public interface DeprecatedSessionProvider extends NetworkAddressInfo {
   HttpResponder getSession();
}
