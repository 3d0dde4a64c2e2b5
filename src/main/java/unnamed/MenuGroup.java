/*
 * Poll subclass adding a label, a summary and a list of StatefulItem children, with getters and
 * setters. The setter stores the list reference as given, so later changes made by the caller show
 * through.
 */
package unnamed;

import java.util.List;

public class MenuGroup extends Poll {
    public String label;
    public String summary;
    public List<StatefulItem> children;

    public String getLabel() {
        return label;
    }

    public String getSummary() {
        return summary;
    }

    public List<StatefulItem> getChildren() {
        return children;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setChildren(List<StatefulItem> children) {
        this.children = children;
    }
}
