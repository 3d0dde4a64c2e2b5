/*
 * Callback contract for start, stop, pause and progress-update events, each given a media3
 * DataSource and DataSpec plus a foreground flag.
 */
package unnamed;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;

public interface ViewEventListener {

	void onStart(DataSource request, DataSpec response, boolean foreground);

	void onStop(DataSource request, DataSpec response, boolean foreground);

	void onPause(DataSource request, DataSpec response, boolean foreground);

	void onUpdate(DataSource request, DataSpec response, boolean foreground, int progress);
}
