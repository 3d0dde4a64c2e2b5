/*
 * Lets an object hand out the Encodable used to encode it.
 */
package unnamed;

public interface EncodableSource
{
   Encodable getEncodable();
}
