package unnamed;

/**
 * The pages of a person's contents (DataSyncApi.getContent): the full-screen viewer of the own
 * profile's photos (tab 458) loads the pages after the ones the grid showed.
 */
public final class SearchLoader extends ContentPagesLoader {

    public void setPage(int page) {
        request.setPage(page);
    }

    public void load(Person person) {
        run(repository().getContent(person, request, codes()));
    }
}
