/*
 * Encodes the stored text as a QR matrix with a UTF-8 hint, paints each module black or white into
 * an ARGB bitmap and returns the PNG bytes.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import java.io.ByteArrayOutputStream

/** A QR code of the given text, rendered (zxing) as a black-on-white PNG of the given size. */
class QrCode(private val content: String) {

    fun render(width: Int, height: Int): ByteArrayOutputStream {
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height,
                mapOf(EncodeHintType.CHARACTER_SET to "UTF-8"))
        // zxing can return a matrix larger than requested, so the bitmap takes the matrix size,
        // not width and height.
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                bitmap.setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        return out
    }
}
