/*
 * Tree node that also exposes an Android graphics Path for its shape.
 */
package unnamed;

import android.graphics.Path;

public interface PathShape extends TreeNode {

	Path getPath();

}
