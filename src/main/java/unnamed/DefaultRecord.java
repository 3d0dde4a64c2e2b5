/*
 * Declares a record type that adds no members to BaseRecord.
 */
package unnamed;

public class DefaultRecord extends BaseRecord {}
