/*
 * A callback that applies one visibility value to every view found for the given ids. Ids without
 * a view are skipped, and an empty array does nothing.
 */
package com.garvenex.v2.ui.activities

import android.view.View

internal class VisibilityApplier(private val ids: IntArray, private val activity: BPLocationFormActivity, private val visibility: Int) : Function0<Unit> {
    override fun invoke() {
        if (ids.isNotEmpty()) {
            for (id in ids) {
                activity.findViewById<View>(id)?.let {
                    it.visibility = visibility
                }
            }
        }
    }
}
