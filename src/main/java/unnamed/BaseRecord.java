package unnamed;

/**
 * Common base of the record types (AbstractBaseRecord, DefaultRecord); they add no members and
 * nothing calls any.
 */
public class BaseRecord {
}
