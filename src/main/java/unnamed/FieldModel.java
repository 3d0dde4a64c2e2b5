package unnamed;

/**
 * One value of a custom field as a checkable row (FieldValueViewHolder): its text and whether it
 * is checked (null counts as unchecked).
 */
public final class FieldModel {
    public final String title;
    public Boolean checked;

    public FieldModel(String title, Boolean checked) {
        this.title = title;
        this.checked = checked;
    }

    public String getTitle() {
        return title;
    }

    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }
}
