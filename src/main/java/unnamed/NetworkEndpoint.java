package unnamed;

/**
 * The type NetworkAddressInfo names; no member of it is called, so it has none.
 */
public interface NetworkEndpoint {
}
