/*
 * Exposes one method that returns a kotlinx serialization SerializersModule.
 */
package unnamed;

import kotlinx.serialization.modules.SerializersModule;

public interface ResultProvider2 {

  SerializersModule getResult();
}
