package unnamed;

/**
 * marker type that joins j92 and s72 and adds no members
 */
public interface CombinedSource extends j92, s72 {
}
