/*
 * Single-method contract that turns a ConversionSource into any Object.
 */
package unnamed;

public interface ValueConverter{

	public Object convert(ConversionSource source);

}
