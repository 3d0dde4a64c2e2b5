package unnamed;

/**
 * The details EventsView2.showConfirmation takes. Nothing reads them, so no members are written.
 */
public final class ReserveResponse {
}
