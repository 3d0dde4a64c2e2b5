package unnamed;

/**
 * Lifecycle callbacks for a request; progress is passed only to onUpdate.
 */
public interface ViewEventListener {

	void onStart(Request request, Response response, boolean foreground);

	void onStop(Request request, Response response, boolean foreground);

	void onPause(Request request, Response response, boolean foreground);

	void onUpdate(Request request, Response response, boolean foreground, int progress);
}
