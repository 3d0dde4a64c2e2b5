/*
 * Supplies a set of Glide RequestManager instances.
 */
package unnamed;

import com.bumptech.glide.RequestManager;

import java.util.Set;

public interface SetProvider {
    Set<RequestManager> getItems();
}
