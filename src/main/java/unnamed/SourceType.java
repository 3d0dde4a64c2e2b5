/*
 * Four data-free constants; only name and ordinal tell them apart.
 */
package unnamed;

public enum SourceType {

    UNKNOWN(),

    COMPANY(),

    PERSONAL(),

    UNEXPECTED_VALUE(),

}
