/*
 * A callback run with a loaded bitmap. It ignores the bitmap itself and only makes the
 * txt_vw_add_a_prof_photo view visible.
 */
package com.garvenex.v2.ui.activities

import android.graphics.Bitmap
import android.widget.TextView
import com.garvenex.android.R
import unnamed.show

internal class PhotoLoadedHandler(private val activity: BPLocationFormActivity) : Function1<Bitmap, Unit> {
    override fun invoke(p1: Bitmap) {
        (activity.getCachedView(R.id.txt_vw_add_a_prof_photo) as TextView).show()
    }
}
