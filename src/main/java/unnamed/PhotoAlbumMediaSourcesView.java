package unnamed;

import java.util.List;

/**
 * Callbacks for loading contacts and people, with start, progress, completion and error signals.
 */
public interface PhotoAlbumMediaSourcesView {
	void onComplete();

	void onCountLoaded(int i);

	void onError(String str);

	void onLoaded(List<ContactEntry> contacts);

	void onMore(List<ContactEntry> contacts);

	void onResult(List<Person> people, SharingSettings sharingSettings);

	void onStart();
}
