package com.garvenex.v2.ui.base

import android.widget.ImageView
import com.garvenex.android.R

/** Shows the app's picture placeholder (the one ImageLoader2 shows while a picture loads) in place of a picture. */
fun ImageView.setPlaceholder() {
    setImageResource(R.drawable.image_placeholder)
}
