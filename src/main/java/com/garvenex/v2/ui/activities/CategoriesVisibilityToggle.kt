/*
 * A no-argument callback on the location form activity. When visible is true, it clears the
 * drawables on the categories title and shows the categories list. When it is false, it puts the
 * error icon back on the title and hides the list.
 */
package com.garvenex.v2.ui.activities

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvenex.android.R
import unnamed.hide
import unnamed.show

internal class CategoriesVisibilityToggle(private val visible: Boolean, private val activity: BPLocationFormActivity) : Function0<Unit> {
    override fun invoke() {
        if (visible) {
            activity.clearCompoundDrawables(activity.getCachedView(R.id.txt_vw_categories_title) as TextView)
            (activity.getCachedView(R.id.rec_vw_place_creation_categories) as RecyclerView).show()

        } else {
            activity.resetErrorIcon(activity.getCachedView(R.id.txt_vw_categories_title) as TextView)
            (activity.getCachedView(R.id.rec_vw_place_creation_categories) as RecyclerView).hide()

        }
    }
}
