package unnamed;

import java.util.List;

/**
 * The media sources (contributors) picker as its presenter sees it: loading state, the list of
 * contributors, errors, the title, and the chosen people handed back.
 */
public interface PhotoAlbumMediaSourcesView {
	void showLoading();

	void onRefreshDone();

	void onError(String error);

	/** Appends a page of contributors. */
	void showMediaSources(List<ContactEntry> contacts);

	/** Replaces the list of contributors. */
	void onMediaSourcesUpdated(List<ContactEntry> contacts);

	void onPeopleSelected(List<Person> people, SharingSettings sharingSettings);

	void setActionBarTitle(int title);
}
