package com.github.sumimakito.awesomeqr

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import com.github.sumimakito.awesomeqr.option.RenderOption
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.encoder.Encoder

/**
 * Stands in for AwesomeQRCode's AwesomeQrRenderer (not served here): draws a QR code of the
 * option's content, encoded by the served zxing encoder at the highest error correction, over the
 * background image. The fixed patterns that a reader locates the code by are drawn as full squares,
 * every data module as a dot of patternScale of its cell, dark or light.
 */
object AwesomeQrRenderer {

    @JvmStatic
    fun render(renderOption: RenderOption): RenderResult {
        val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8")
        val code = Encoder.encode(renderOption.content, ErrorCorrectionLevel.H, hints)
        val matrix = code.matrix
        val modules = matrix.width
        val alignments = code.version.alignmentPatternCenters
        val size = renderOption.size
        val border = renderOption.borderWidth.toFloat()
        val cell = (size - 2 * border) / modules

        val background = renderOption.background?.bitmap
        var dark = renderOption.color.dark
        var light = renderOption.color.light
        if (renderOption.color.auto && background != null) {
            dark = darkColorOf(background)
            light = android.graphics.Color.WHITE
        }

        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(light)
        if (background != null) {
            val inset = if (renderOption.clearBorder) border.toInt() else 0
            canvas.drawBitmap(background, null, Rect(inset, inset, size - inset, size - inset), Paint(Paint.FILTER_BITMAP_FLAG))
        }

        // Cells end on whole pixels, so neighbouring full modules leave no seam between them.
        fun edge(i: Int) = Math.round(border + i * cell).toFloat()
        val paint = Paint()
        for (y in 0 until modules) {
            for (x in 0 until modules) {
                paint.color = if (matrix.get(x, y).toInt() == 1) dark else light
                val left = edge(x)
                val top = edge(y)
                if (isFixed(x, y, modules, alignments)) {
                    canvas.drawRect(left, top, edge(x + 1), edge(y + 1), paint)
                } else {
                    val inset = (edge(x + 1) - left) * (1 - renderOption.patternScale) / 2
                    canvas.drawRect(left + inset, top + inset, edge(x + 1) - inset, edge(y + 1) - inset, paint)
                }
            }
        }
        return RenderResult(bitmap)
    }

    /** The finder patterns with their separators, the timing lines and the alignment patterns. */
    private fun isFixed(x: Int, y: Int, modules: Int, alignments: IntArray): Boolean {
        if ((x < 8 && y < 8) || (x >= modules - 8 && y < 8) || (x < 8 && y >= modules - 8)) return true
        if (x == 6 || y == 6) return true
        return alignments.any { cx -> Math.abs(x - cx) <= 2 } && alignments.any { cy -> Math.abs(y - cy) <= 2 }
    }

    /** The average colour of the image, darkened until it stands out against white. */
    private fun darkColorOf(image: Bitmap): Int {
        val sample = Bitmap.createScaledBitmap(image, 16, 16, true)
        var r = 0L
        var g = 0L
        var b = 0L
        for (y in 0 until 16) {
            for (x in 0 until 16) {
                val pixel = sample.getPixel(x, y)
                r += (pixel shr 16) and 0xFF
                g += (pixel shr 8) and 0xFF
                b += pixel and 0xFF
            }
        }
        var red = (r / 256).toInt()
        var green = (g / 256).toInt()
        var blue = (b / 256).toInt()
        while (0.299 * red + 0.587 * green + 0.114 * blue > 80) {
            red = red * 3 / 4
            green = green * 3 / 4
            blue = blue * 3 / 4
        }
        return android.graphics.Color.rgb(red, green, blue)
    }
}
