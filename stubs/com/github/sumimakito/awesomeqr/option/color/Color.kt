package com.github.sumimakito.awesomeqr.option.color

/**
 * Stands in for AwesomeQRCode's option.color.Color (not served here): the colours of a QR code's
 * dark and light modules (ARGB). With auto, the renderer picks them from the background image.
 */
class Color(
    var auto: Boolean = false,
    var light: Int = -1,
    var dark: Int = -16777216
)
