/*
 * Contract for registering entries and looking up the names linked to a given name.
 */
package unnamed;

import java.util.List;

public interface NameResolver {
   void register(Registration registration);

   List<String> findNames(String name);
}
