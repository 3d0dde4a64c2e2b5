/*
 * Joins Converter and GenericHolder into one type without adding members.
 */
package unnamed;

public interface TypedMapping<T, V> extends Converter<T, V>, GenericHolder{}
