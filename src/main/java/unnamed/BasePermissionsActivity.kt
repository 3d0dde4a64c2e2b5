package unnamed

import com.garvenex.v2.ui.activities.PermissionActivity

/**
 * A screen that asks for runtime permissions from its fragments: hasPermission (BaseActivity)
 * checks one, requestPermission opens the permission screen for the request.
 */
open class BasePermissionsActivity : BaseActivity() {

    fun requestPermission(request: PermissionRequest) {
        PermissionActivity.start(this, request)
    }
}
