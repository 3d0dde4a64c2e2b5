package unnamed;

/**
 * Base of the plain size holders (PlaceMargins).
 */
public class BaseDimensions {
}
