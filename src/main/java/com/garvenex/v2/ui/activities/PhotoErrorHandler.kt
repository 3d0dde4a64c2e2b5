/*
 * A callback that logs an image failure with the ERROR_IMAGE tag, passing the activity along to
 * the logger.
 */
package com.garvenex.v2.ui.activities

import unnamed.Logger

internal class PhotoErrorHandler(private val activity: BPLocationFormActivity) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        Logger.error("ERROR_IMAGE", p1, activity)
    }
}
