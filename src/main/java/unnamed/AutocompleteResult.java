/*
 * Plain mutable holder for one autocomplete suggestion with a value, unit, name and label, each
 * readable and writable directly or through its getter and setter.
 */
package unnamed;

public class AutocompleteResult {
    public String value;
    public String unit;
    public String name;
    public String label;

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Returns only the label, so any widget that renders items by toString shows the label text; a
     * null label yields null.
     */
    @Override
    public String toString() {
        return label;
    }
}
