package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of album contents made visible together: the contents and the privacy word they were
 * given (shown as the group's label).
 */
public class ContentGroup {

    private final List<Content> items;
    private final String label;

    public ContentGroup(List<? extends Content> items, String label) {
        this.items = new ArrayList<>(items);
        this.label = label;
    }

    public List<Content> getItems() {
        return items;
    }

    public String getLabel() {
        return label;
    }
}
