package unnamed

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/** Writes the bitmap as a PNG into a new file of the app's cache folder and returns that file. */
fun Bitmap.saveToCacheFile(): File {
    val file = FileHelper.INSTANCE.getInternalCacheFile("image_${System.currentTimeMillis()}.png")
    FileOutputStream(file).use { compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}
