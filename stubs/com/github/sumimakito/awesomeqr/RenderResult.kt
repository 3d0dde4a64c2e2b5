package com.github.sumimakito.awesomeqr

import android.graphics.Bitmap

/**
 * Stands in for AwesomeQRCode's RenderResult (not served here): the image that AwesomeQrRenderer
 * drew.
 */
class RenderResult(val bitmap: Bitmap)
