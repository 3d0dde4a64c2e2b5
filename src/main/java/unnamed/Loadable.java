/*
 * Contract for a task that is run by load and stopped by cancelLoad; both may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface Loadable {

	void cancelLoad() throws IOException;

	void load() throws IOException;
}
