/*
 * Compresses camera videos in a reactive Single and returns the same content objects, updated to
 * point at the compressed files. When a CompressVideoSingle is subscribed, it compresses one item
 * synchronously on the subscribing thread, rewrites the item's file name and local path, and emits
 * it. compressVideos builds one Single per item and compresses only video items. It zips them and
 * emits the caller's list once all of them have finished.
 */
package unnamed

import android.net.Uri
import androidx.core.net.toUri
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.garvenex.v2.GarveNexApplication
import io.reactivex.Single
import io.reactivex.SingleObserver
import java.io.File

class CompressVideoSingle(private val content: CameraContent): Single<CameraContent>() {
    override fun subscribeActual(observer: SingleObserver<in CameraContent>) {
        try {
            // Output goes into a video subfolder of the media directory, and mkdirs runs on every
            // call so the folder exists before compression writes into it.
            val videoDirectory = File(FileHelper.INSTANCE.getMediaDirectory().path + "/video")
            videoDirectory.mkdirs()
            val path = VideoCompressor.getInstance(GarveNexApplication.getInstance())
                .compressVideo(content.getLocalPath().toUri(), videoDirectory.path, 2_200_000, 1280, 720)

            // The item is changed in place: its path becomes a file URI for the compressed output,
            // and its name is taken from that URI.
            val contentUri = Uri.fromFile(File(path))
            content.setFileName(FileHelper.INSTANCE.getDisplayName(contentUri))
            content.setLocalPath(contentUri.toString())
            observer.onSuccess(content)
        } catch (e: Throwable) {
            Logger.error(e.message, e)
            observer.onError(e)
        }
    }

    companion object {

        fun compressVideos(contents: List<CameraContent>): Single<List<CameraContent>> {
            val videoCompressions : MutableList<Single<CameraContent>> = ArrayList(
                contents.size
            )

            for (i in contents) {
                if (i.getContentType() == "video") {
                    videoCompressions.add(
                        CompressVideoSingle(i)
                            .doOnError(this::logCompressionError)
                            .onErrorReturn { fallbackToOriginal(i, it) }
                    )
                } else {
                    videoCompressions.add(Single.just(i))
                }
            }

            // Waits for every compression before emitting; the result is the original list, since
            // compression mutates its items in place. zipArray with no sources, as for an empty
            // list, may complete without emitting, so an empty list is returned directly.
            if (videoCompressions.isEmpty()) return Single.just(contents)
            return Single.zipArray(
                { toUnit(it) },
                *videoCompressions.toTypedArray()
            ).flatMap { continueWithContents(contents, it) }

        }

        private fun fallbackToOriginal(content: CameraContent, e: Throwable) : CameraContent  {
            return content
        }

        private fun toUnit(values: Array<Any>): Unit {}

        private fun logCompressionError(e: Throwable?) {
            FirebaseCrashlytics.getInstance().recordException(
                Exception("Error compressing video", e)
            )
        }

        private fun continueWithContents(contents: List<CameraContent>, video: Unit): Single<List<CameraContent>> {
            return Single.just(contents)
        }
    }
}
