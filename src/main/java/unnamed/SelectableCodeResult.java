/*
 * Adds a mutable selected flag, false by default, to a BaseResponse whose inherited mCode is set
 * from the constructor argument.
 */
package unnamed;

public class SelectableCodeResult extends BaseResponse {
    public boolean selected;
    @SuppressWarnings("unused")
    public SelectableCodeResult(int code){
        this.mCode = code;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
