package com.github.sumimakito.awesomeqr.option.background

import android.graphics.Bitmap

/**
 * Stands in for AwesomeQRCode's option.background.StillBackground (not served here): an image that
 * the renderer draws behind the QR code's modules.
 */
class StillBackground(var bitmap: Bitmap? = null)
