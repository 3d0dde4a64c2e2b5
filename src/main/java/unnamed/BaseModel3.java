/*
 * Extends BaseModel with an identifier fixed at construction, a mutable label that starts as an
 * empty string and a count that starts at zero.
 */
package unnamed;

public class BaseModel3 extends BaseModel {

    public final String identifier;
    public String label;
    public int count;

    public BaseModel3(String id) {
        super();
        identifier = id;
        label = "";
    }

    public final String getLabel() {
        return label;
    }

    public final int getCount() {
        return count;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setCount(int count) {
        this.count = count;
    }
}
