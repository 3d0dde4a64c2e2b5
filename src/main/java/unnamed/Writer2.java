package unnamed;

/**
 * The type FieldInjector's supplier provides; no file calls a member of it.
 */
public interface Writer2 {
}
