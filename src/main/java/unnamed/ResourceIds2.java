/*
 * Exposes the error view backdrop drawable id as a single static constant.
 */
package unnamed;

import com.garvenex.android.R;

final public class ResourceIds2 {
    final static public int resourceId = R.drawable.error_view_backdrop;
}
