package com.garvenex.v2.ui.activities

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import unnamed.ViewIds
import unnamed.ViewUtils

/**
 * Shows the categories list and clears the title icon when visible is true; otherwise hides the
 * list and restores the title's error icon.
 */
internal class CategoriesVisibilityToggle(private val visible: Boolean, private val activity: BPLocationFormActivity) : Function0<Unit> {
    override fun invoke() {
        if (visible) {
            activity.clearCompoundDrawables(activity.getCachedView(ViewIds.txt_vw_categories_title) as TextView)
            ViewUtils.show(activity.getCachedView(ViewIds.rec_vw_place_creation_categories) as RecyclerView)

        } else {
            activity.resetErrorIcon(activity.getCachedView(ViewIds.txt_vw_categories_title) as TextView)
            ViewUtils.hide(activity.getCachedView(ViewIds.rec_vw_place_creation_categories) as RecyclerView)

        }
    }
}
