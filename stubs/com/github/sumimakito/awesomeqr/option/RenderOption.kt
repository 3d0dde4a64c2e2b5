package com.github.sumimakito.awesomeqr.option

import com.github.sumimakito.awesomeqr.option.background.StillBackground
import com.github.sumimakito.awesomeqr.option.color.Color

/**
 * Stands in for AwesomeQRCode's option.RenderOption (not served here): what AwesomeQrRenderer
 * draws. size and borderWidth are in px; patternScale is the size of a data module's dot against
 * its cell; clearBorder keeps the background off the border.
 */
class RenderOption {
    var content: String = ""
    var size: Int = 800
    var borderWidth: Int = 20
    var patternScale: Float = 0.4f
    var color: Color = Color()
    var background: StillBackground? = null
    var clearBorder: Boolean = true
}
