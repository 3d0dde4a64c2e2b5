package unnamed;

/**
 * A chat sticker: its name and the drawable that shows it (the priority holds the drawable
 * resource id).
 */
public class RankedLabel {
    private String label;
    private int priority;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
