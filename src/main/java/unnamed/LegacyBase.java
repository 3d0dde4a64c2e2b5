/*
 * Empty deprecated abstract base type with no members or behaviour.
 */
package unnamed;

@Deprecated
public abstract class LegacyBase {
}
