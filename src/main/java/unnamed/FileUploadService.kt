/*
 * Sends images and other media to a remote file API and turns the responses into the app's
 * picture, chat and place result types. Every upload or download method builds multipart parts
 * through UploadBodyPartMapper, calls one PictureApi endpoint and passes that call to
 * executeSafely. executeSafely runs the call synchronously, so callers must stay off the main
 * thread. It then maps the body with a per-method mapper and reports every failure as a
 * NetworkException. Some mappers also write to the user cache or to local files, and they do this
 * only after a successful response.
 */
package unnamed

import android.net.Uri
import com.garvenex.v2.dtos.NetworkException
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.UnknownHostException
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call

class FileUploadService(val fileService: PictureApi) : FileRepository {

    companion object

    @Throws(NetworkException::class, IOException::class)
    override fun uploadCameraContents(cameraContents: List<CameraContent>): ApiResponse<CameraContentsResult> {
        // Each item becomes a part named "file0", "file1" and so on by list position. The third
        // UploadingImage flag is true only for gallery images, that is contentType "img" together
        // with sourceType "gal". buildPlaceUploadJson runs after the parts are built, and it edits
        // the placeId of the same CameraContent objects the caller passed in.
        return executeSafely(ApiUnitResultFactory.resultMapper<Unit, ApiResponse<CameraContentsResult>>()) {
                    val body = cameraContents
                            .mapIndexed { index, p ->
                                UploadBodyPartMapper.UploadingImage(
                                        Uri.parse(p.localPath),
                                        "file$index",
                                        p.contentType == "img" && p.sourceType == "gal",
                                        p.fileName, 90, 1920, null
                                )
                            }
                            .let { UploadBodyPartMapper.INSTANCE.toBodyParts(it) }
                    val obj = buildPlaceUploadJson(cameraContents)
                    fileService.uploadContentMulti(obj?.toRequestBody(MultipartBody.FORM), body)
                }
    }

    @Throws(NetworkException::class, IOException::class)
    override fun downloadFile(fileDTO: DownloadedFile, contentType: String) : DownloadedFile {
        // A media file already on disk is used as it is, and no request is made.
        val localFile: File? = FileHelper.INSTANCE.getMediaFile(fileDTO.name, fileDTO.extension, contentType)
        if (localFile != null && localFile.exists()) {
            fileDTO.localPath = Uri.fromFile(localFile).toString()
        }
        else {
            Debug.trace()
            // The name and extension are joined with nothing added between them. The download goes
            // to this internal cache file, not to the media file checked above.
            val cache = FileHelper.INSTANCE.getInternalCacheFile(fileDTO.name + fileDTO.extension)
            // The mapper streams the whole response body into the cache file, then returns that
            // file's URI as the new localPath. If the copy fails, the error surfaces as a
            // NetworkException.
            fileDTO.localPath = executeSafely({ raw: ResponseBody ->
                        FileHelper.INSTANCE.copyStream(raw.byteStream(), FileOutputStream(cache))
                        Uri.fromFile(cache).toString()
                    }) {
                        fileService.fetchPictureSize(fileDTO.url)
                    }
        }
        return fileDTO
    }

    @Throws(NetworkException::class, IOException::class)
    override fun uploadFile(file: File) : ProfilePicture {
        // The uploaded picture is saved to the user cache inside the mapper. So the cache changes
        // only after a 2xx response that has a body.
        return executeSafely(DataMapper.map {
                    ClientProvider.getClient().getUserCache().saveProfilePicture(this)
                    this
                }) {
                    val picture = UploadBodyPartMapper.INSTANCE.toBodyPart(
                            UploadBodyPartMapper.UploadingImage(
                                    Uri.fromFile(file),
                                    "file",
                                    true
                            )
                    )
                    fileService.uploadProfilePicture("file".toRequestBody(MultipartBody.FORM), picture)
                }
    }

    @Throws(NetworkException::class, IOException::class)
    override fun uploadPlacePictures(place: Place3, pictures: List<CameraContent>) {
        // Parts are named by index as in uploadCameraContents, but every picture gets the flag set
        // to true.
        executeSafely(ApiUnitResultFactory.resultMapper<Unit, Unit>()) {
                    val body = pictures.mapIndexed { i, p ->
                        UploadBodyPartMapper.UploadingImage(
                                Uri.parse(p.localPath),
                                "file$i",
                                true
                        )
                    }.let {
                        UploadBodyPartMapper.INSTANCE.toBodyParts(it)
                    }
                    fileService.uploadPlacePictures(place.id, "pictures".toRequestBody(MultipartBody.FORM), body)
                }
    }

    @Throws(NetworkException::class, IOException::class)
    override fun sendImageMessage(message: ChatMessage2, chat: ChatItem) : ChatContent {
        // The flag is true only for IMAGE messages. The callback passed to UploadingImage is where
        // copyMediaToFile keeps a local copy of video and audio.
        return executeSafely(ApiResultFactory.resultMapper<Unit, ChatContent>()) {
                    val part = UploadBodyPartMapper.INSTANCE.toBodyPart(
                            UploadBodyPartMapper.UploadingImage(
                                    Uri.parse(message.contentDTO.localPath),
                                    "file",
                                    message.type == MessageType.IMAGE.value,
                                    null,
                                    80,
                                    1920,
                                    { photo ->
                                        copyMediaToFile(message.type, photo, message.id) }
                            )
                    )
                    fileService.uploadChatMedia(
                            mediaTypeName(message.type),
                            part,
                            buildChatViewJson(message, chat).toRequestBody(MultipartBody.FORM)
                    )
                }
    }

    @Throws(NetworkException::class, IOException::class)
    override fun setPrimaryPicture(pictureDTO: ProfilePicture) : PrimaryPictureUploadResult {
        // The mapper reads the old and new primary pictures from the response and caches only the
        // new one.
        return executeSafely(DataMapper.map {
                    val primary =  PrimaryPictureUploadResult(oldPrimaryPictureDTO, newPrimaryPictureDTO)
                    ClientProvider.getClient().getUserCache().saveProfilePicture(newPrimaryPictureDTO)
                    primary
                }) {
                   val part = UploadBodyPartMapper.INSTANCE.toBodyPart(
                            UploadBodyPartMapper.UploadingImage(
                                    Uri.parse(pictureDTO.localPath),
                                    "file",
                                    false
                            )
                    )
                    fileService.uploadPrimaryPicture(pictureDTO.serverId, "primary_picture".toRequestBody(MultipartBody.FORM), part)
                }
    }

    @Throws(NetworkException::class, IOException::class)
    override fun updatePictures(pictures: List<ProfilePicture>) : List<ProfilePicture> {
        // Local ids and paths are copied back by position, so the server must return pictures in
        // request order. If the response list is longer than the request list, the index lookup
        // throws, and that error is reported as a NetworkException.
        return executeSafely(DataMapper.map {
                    forEachIndexed { index, pp ->
                        pp.localId = pictures[index].localId
                        pp.localPath = pictures[index].localPath
                    }
                    this
                }) {
                    val picturesBody = "pictures".toRequestBody(MultipartBody.FORM)
                    val files= pictures.mapIndexed { i, p->
                        UploadBodyPartMapper.UploadingImage(
                                Uri.parse(p.localPath),
                                "file$i",
                                true
                        )
                    }.let {
                        UploadBodyPartMapper.INSTANCE.toBodyParts(it)
                    }
                    fileService.uploadUserPictures(picturesBody, files)
                }
    }

    @Throws(NetworkException::class, IOException::class)
    override fun uploadGroupImage(groupImageDTO: GroupImageDto): ProfilePicture {
        // The response body itself becomes the url of a new ProfilePicture. The local path is kept
        // so the image can be shown without downloading it again.
        return executeSafely(DataMapper.map {
                    val pic = ProfilePicture()
                    pic.url = this
                    pic.localPath = groupImageDTO.path
                    pic
                }) {
                    val picture = UploadBodyPartMapper.INSTANCE.toBodyPart(
                            UploadBodyPartMapper.UploadingImage(
                                    Uri.parse(groupImageDTO.path!!),
                                    "file",
                                    true
                            )
                    )
                    fileService.replaceGroupPhoto(picture, groupImageDTO.url)
                }
    }

    @Throws(NetworkException::class, IOException::class)
    override fun postChat(chatDTO: GroupImageDto) {
        // With a Unit mapper, a 204 reply is mapped without reading any body.
        executeSafely(ApiUnitResultFactory.resultMapper<Unit, Unit>()) {
                    fileService.deleteGroupPhoto(chatDTO)
                }
    }

    fun buildPlaceUploadJson(files: List<CameraContent>):String? {
        // "ZZ" is a placeholder place id and is sent as no place
        files.forEach {
            if(it.placeId == "ZZ")  {
                it.placeId = null
            }
        }
        // The session address is sent as a copy, which leaves the session's own address unchanged.
        val placeToUpload = SessionManager.address?.copy()
        return NetworkModule.provideGson()
                .toJson(PlaceUploadPayload(placeToUpload, files, files[0].placeId))
    }

    fun buildChatViewJson(message: ChatMessage2, chat: ChatItem) : String {
        val chatItemContainer = ChatItemContainer().apply {
            chatMessageMediaDTO  = ChatMessageMedia().apply {
                chatId = chat.id
                messageId = message.id
                notVisibleFor = message.isNotVisibleFor
                // Only the value 1 becomes true. For example, 0 or 2 both send false.
                bomb = message.isBomb == 1
            }
        }
        return NetworkModule.provideGson()
                .toJson(chatItemContainer)
    }

    fun mediaTypeName(int: Int) : String {
        // Any type other than image, video or audio maps to an empty string.
        return if(int == MessageType.IMAGE.value) "photo" else if(int == MessageType.VIDEO.value) "video" else if(int == MessageType.AUDIO.value) "audio" else ""
    }

    fun copyMediaToFile(contentType: Int, photo: File, id: String) {
        // Images are skipped here. Video and audio are copied into a media file named by the
        // message id, using the extension of the uploaded file.
        if (contentType == MessageType.VIDEO.value || contentType == MessageType.AUDIO.value) {
            val dest = FileHelper.INSTANCE.getMediaFile(id, MediaFileHelper.getInstance().getFileExtension(photo.name), mediaTypeName(contentType))
            try {
                val inputStream = FileInputStream(photo)
                FileHelper.INSTANCE.copyStream(inputStream, FileOutputStream(dest))
            } catch (e: FileNotFoundException) {
                Logger.error("Error copying file", e, this)
            }
        }
    }

    // Executes the call, maps its body and turns every failure into a NetworkException
    private inline fun <reified T : Any, R> executeSafely(mapper: (T) -> R, call: () -> Call<T>): R {
        try {
            val response = call().execute()
            val code = response.code()
            // A 204 has no body, so the mapper gets Unit instead, but only when the expected body
            // type is Unit. A 204 for any other type falls through to the null-body check below.
            return if (code == 204 && T::class == Unit::class) {
                @Suppress("UNCHECKED_CAST")
                mapper(Unit as T)
            } else {
                if (code !in 200..299) {
                    throw NetworkException(ApiError.fromResponse(response))
                }
                // A 2xx reply with no body throws IllegalStateException here. The catch below
                // wraps it with ApiError.fromError.
                val body = response.body() ?: error("Body is null")
                mapper(body)
            }
        } catch (e: Throwable) {
            // A NetworkException is rethrown unchanged, so the API error built from a non-2xx
            // response is not wrapped a second time.
            if (e is NetworkException) {
                throw e
            }
            if (e is UnknownHostException) {
                val error = ApiError()
                // A host that cannot be resolved is reported with the fixed code 897, not an error
                // derived from the exception.
                error.code = 897
                throw NetworkException(error, e)
            }
            throw NetworkException(ApiError.fromError(e), e)
        }
    }
}
