package unnamed;

/**
 * The base that BaseScreen extends. BaseScreen declares no members and calls none, so this class has none.
 */
public class ArrayUtils5 {
}
