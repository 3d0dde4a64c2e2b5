/*
 * Generic parser that turns a string into a value of type I.
 */
package unnamed;

public interface StringConverter<I> {
	I fromString(String str);
}
