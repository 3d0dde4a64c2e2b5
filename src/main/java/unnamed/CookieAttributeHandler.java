package unnamed;

/**
 * A cookie attribute handler that also names the attribute it handles.
 */
public interface CookieAttributeHandler extends CookieSpecHandler {

    String getAttributeName();
}
