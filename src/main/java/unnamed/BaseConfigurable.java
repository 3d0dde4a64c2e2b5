package unnamed;

/**
 * The base JsonConfigurable extends; JsonConfigurable uses nothing of it but its no-argument constructor.
 */
public class BaseConfigurable {
}
