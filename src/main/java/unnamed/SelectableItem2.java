/*
 * Pairs a value and label with a selected flag and a Place3 model, each with a plain getter and
 * setter and no checks, so any field stays null or false until set.
 */
package unnamed;

public class SelectableItem2 {
  public String value;
  public String label;
  public boolean selected;
  public Place3 model;

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public Place3 getModel() {
    return model;
  }

  public void setModel(Place3 model) {
    this.model = model;
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }
}
