/*
 * Holds a replaceable ContentStore, a DefaultContentStore by default, and forwards refresh to its
 * reload.
 */
package unnamed;

public class ContentHolder {
    public ContentStore delegate = new DefaultContentStore();

    public void refresh() {
        this.delegate.reload();
    }
}
