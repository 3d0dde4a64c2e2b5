/*
 * View contract, extending BaseView2, for a view that receives an Intent to handle.
 */
package unnamed;

import android.content.Intent;

public interface IntentHandlerView extends BaseView2 {
    void handleIntent(Intent intent);
}
