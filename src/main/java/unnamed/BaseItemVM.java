package unnamed;

/**
 * Base of the list item view models: the title an item shows.
 */
public abstract class BaseItemVM {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
