package com.garvenex.v2.ui.activities

import android.graphics.Bitmap
import android.widget.TextView
import unnamed.ViewIds
import unnamed.ViewUtils

/**
 * Runs when a photo bitmap loads; it only shows the add-photo label and ignores the bitmap itself.
 */
internal class PhotoLoadedHandler(private val activity: BPLocationFormActivity) : Function1<Bitmap, Unit> {
    override fun invoke(p1: Bitmap) {
        ViewUtils.show(activity.getCachedView(ViewIds.txt_vw_add_a_prof_photo) as TextView)
    }
}
