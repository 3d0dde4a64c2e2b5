package unnamed;

/**
 * How a Microsoft Graph column shows its values; the app reads none of its properties.
 */
public class FieldFormat {
}
