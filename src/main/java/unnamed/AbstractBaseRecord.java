/*
 * Abstract subclass of BaseRecord that adds no members of its own.
 */
package unnamed;

public abstract class AbstractBaseRecord extends BaseRecord {
}
