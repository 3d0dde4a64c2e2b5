package unnamed;

/**
 * The type of LinePair's two float animations; no file reads a member of it.
 */
public class FloatValueAnimation {
}
