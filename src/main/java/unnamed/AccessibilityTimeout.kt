/*
 * Adapts Compose's timeout recommendation interface to the Android accessibility system service,
 * which is looked up once from the given context and then consulted to stretch timeouts to the
 * user's accessibility settings.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.view.accessibility.AccessibilityManager
import androidx.compose.ui.platform.AccessibilityManager as TimeoutAdjuster

class AccessibilityTimeout(
    context: Context
) : TimeoutAdjuster {
    private val accessibilityManager =
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    override fun calculateRecommendedTimeoutMillis(
        timeout: Long,
        containsIcons: Boolean,
        containsText: Boolean,
        hasActionableElements: Boolean
    ): Long {
        // Values that don't fit in an Int are returned unchanged, since the platform call below
        // takes an Int.
        if (timeout >= Int.MAX_VALUE) {
            return timeout
        }

        // Bits 1, 2 and 4 mark icon, text and control content; icons plus actionable elements give
        // 5.
        var flags = 0
        if (containsIcons) {
            flags = flags or 1
        }

        if (containsText) {
            flags = flags or 2
        }

        if (hasActionableElements) {
            flags = flags or 4
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val optimalTimeout = accessibilityManager.getRecommendedTimeoutMillis(timeout.toInt(), flags)
            // The platform reports no limit as Int.MAX_VALUE, so that result falls through to
            // Long.MAX_VALUE.
            if (optimalTimeout != Int.MAX_VALUE) {
                return optimalTimeout.toLong()
            }
        } else if (!hasActionableElements || !accessibilityManager.isTouchExplorationEnabled) {
            // Before Q, the timeout becomes unbounded only when touch exploration is on and there
            // are actionable elements.
            return timeout
        }
        // Otherwise the timeout is unbounded.
        return Long.MAX_VALUE
    }
}
