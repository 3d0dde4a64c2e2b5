/*
 * Turns image upload descriptions into OkHttp multipart form parts. Each UploadingImage's Uri is
 * resolved to a File through FileHelper and optionally resized with AspectRatioUtils. The final
 * file goes to the optional onResized callback, gets a media type from the Uri's MIME type, and
 * becomes a form-data part named by key, using the given file name or the file's own name.
 * toBodyParts drops images that fail. toBodyPartWithKey returns the part together with its file
 * name.
 */
package unnamed;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class UploadBodyPartMapper {
  public static final UploadBodyPartMapper INSTANCE = new UploadBodyPartMapper();

  /**
   * Wraps the one image in a list and reuses toBodyParts, so a failed or unreadable image comes
   * back as null (the first part of an empty list).
   */
  public final MultipartBody.Part toBodyPart(UploadingImage contents) {
    Intrinsics.checkNotNullParameter(contents, "contents");
    List<MultipartBody.Part> parts = toBodyParts(CollectionsKt.listOf(contents));
    return CollectionsKt.firstOrNull(parts);
  }

  /**
   * Parts keep input order. An item is skipped when its Uri does not resolve or any step throws,
   * and the exception is logged instead of propagated, so the list can be shorter than the input;
   * empty input gives an empty list.
   */
  public final List<MultipartBody.Part> toBodyParts(List<UploadingImage> contents) {
    Intrinsics.checkNotNullParameter(contents, "contents");
    ArrayList arrayList = new ArrayList();
    for (UploadingImage uploadingImage : contents) {
      // Reset for each item, so a failure leaves null and nothing is added for that item.
      MultipartBody.Part part = null;
      try {
        Uri path = uploadingImage.getPath();
        FileHelper fileHelper = FileHelper.INSTANCE;
        File fileFromUri = fileHelper.resolveUriToFile(path);
        if (fileFromUri != null) {
          // When resize is false, the resolved file is uploaded as it is; otherwise the resized
          // file from AspectRatioUtils is used with the item's quality and maximum size.
          File file = uploadingImage.getResize()
              ? AspectRatioUtils.resizeImage(fileFromUri, uploadingImage.getResizeQuality(),
                                             uploadingImage.getMaxSize())
              : fileFromUri;
          // The callback receives the file that is actually uploaded, and it has already run even
          // if a later step throws.
          Function1<File, Unit> onResized = uploadingImage.getOnResized();
          if (onResized != null) {
            onResized.invoke(file);
          }
          String mimeType = fileHelper.getMimeType(path);
          // A missing MIME type, or one MediaType.parse cannot read, leaves mediaType null, so the
          // body is sent without a content type.
          MediaType mediaType =
              mimeType == null ? null : MediaType.parse(mimeType);
          Intrinsics.checkNotNullExpressionValue(file, "finalFile");
          RequestBody requestBody = RequestBody.create(file, mediaType);
                    String key = uploadingImage.getKey();
          String fileName = uploadingImage.getFileName();
          // key becomes the form field name; with fileName null and a final file called photo.jpg,
          // the part's filename is photo.jpg.
          part = MultipartBody.Part.createFormData(key,
                                fileName == null ? file.getName() : fileName,
                                requestBody);
        }
      } catch (Exception e) {
        Logger.logError("Error in getBodyParts", e, this);
      }
      if (part != null) {
        arrayList.add(part);
      }
    }
    return arrayList;
  }

  /**
   * Unlike toBodyParts, the Uri is resolved outside the try, so an exception from resolveUriToFile
   * reaches the caller. An unresolved Uri or a failure before the name is chosen gives (null, "").
   * If only createFormData throws, the result is (null, name).
   */
  public final Pair<MultipartBody.Part, String> toBodyPartWithKey(UploadingImage content) {
    File finalFile;
    Intrinsics.checkNotNullParameter(content, "content");
    Uri path = content.getPath();
    FileHelper fileHelper = FileHelper.INSTANCE;
    File sourceFile = fileHelper.resolveUriToFile(path);
    String key = "";
    MultipartBody.Part multipart = null;
    if (sourceFile != null) {
      try {
        if (content.getResize()) {
          finalFile = AspectRatioUtils.resizeImage(
              sourceFile, content.getResizeQuality(), content.getMaxSize());
        } else {
          finalFile = sourceFile;
        }
        Function1<File, Unit> onResized = content.getOnResized();
        if (onResized != null) {
          onResized.invoke(finalFile);
        }
        String mimeType = fileHelper.getMimeType(path);
                MediaType mediaType =
            mimeType == null ? null : MediaType.parse(mimeType);
        Intrinsics.checkNotNullExpressionValue(finalFile, "finalFile");
        RequestBody requestBody = RequestBody.create(finalFile, mediaType);
        String displayName = content.getFileName();
        // The same name that is sent as the part's filename is returned as the pair's second
        // value.
        key = displayName == null ? finalFile.getName() : displayName;
        Intrinsics.checkNotNullExpressionValue(key, "finalFile.name");
                String partKey = content.getKey();
        String fileName = content.getFileName();
        multipart = MultipartBody.Part.createFormData(partKey,
                                  fileName == null ? finalFile.getName()
                                                   : fileName,
                                  requestBody);
      } catch (Exception e) {
        Logger.logError("Error in getBodyParts", e, this);
      }
    }
    return new Pair<>(multipart, key);
  }

  /**
   * An upload description whose equals and hashCode cover all seven fields, including the
   * callback, so two instances with different lambda objects are unequal.
   */
  public static final class UploadingImage {
    public final String fileName;
    public final String key;
    public final int maxSize;
    public final Function1<File, Unit> onResized;
    public final Uri path;
    public final boolean resize;
    public final int resizeQuality;

    public UploadingImage(Uri path, String key, boolean resize) {
      // Mask 120 is 8 + 16 + 32 + 64, so fileName becomes null, resizeQuality 90, maxSize 1920 and
      // onResized null, while resize keeps the given value because bit 4 is not set.
      this(path, key, resize, (String) null, 0, 0, (Function1) null, 120, (DefaultConstructorMarker) null);
    }

    public UploadingImage(Uri path, String key, boolean resize, String fileName,
                          int resizeQuality, int maxSize, Function1<? super File, Unit> onResized) {
      this.path = path;
      this.key = key;
      this.resize = resize;
      this.fileName = fileName;
      this.resizeQuality = resizeQuality;
      this.maxSize = maxSize;
      this.onResized = (Function1<File, Unit>)onResized;
    }

    public final String getFileName() {
      return this.fileName;
    }

    public final String getKey() {
      return this.key;
    }

    public final int getMaxSize() {
      return this.maxSize;
    }

    public final Function1<File, Unit> getOnResized() {
      return this.onResized;
    }

    public final Uri getPath() {
      return this.path;
    }

    public final boolean getResize() {
      return this.resize;
    }

    public final int getResizeQuality() {
      return this.resizeQuality;
    }

    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof UploadingImage)) {
        return false;
      }
      UploadingImage uploadingImage = (UploadingImage)obj;
      if (!Intrinsics.areEqual(this.path, uploadingImage.path)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.key, uploadingImage.key)) {
        return false;
      }
      if (this.resize != uploadingImage.resize) {
        return false;
      }
      if (!Intrinsics.areEqual(this.fileName, uploadingImage.fileName)) {
        return false;
      }
      if (this.resizeQuality != uploadingImage.resizeQuality) {
        return false;
      }
      if (this.maxSize != uploadingImage.maxSize) {
        return false;
      }
      return Intrinsics.areEqual(this.onResized, uploadingImage.onResized);
    }

    public int hashCode() {
      // path and key must be non-null here because their hashCode is called directly; a null
      // fileName or onResized contributes 0.
      int result = ((this.path.hashCode() * 31) + this.key.hashCode()) * 31;
      int resizeHash = this.resize ? 1 : 0;
      int result2 = (result + resizeHash) * 31;
      String fileName = this.fileName;
      int result3 = (((((result2 + (fileName == null ? 0 : fileName.hashCode())) * 31) +
                         this.resizeQuality) *
                        31) +
                       this.maxSize) *
                      31;
      Function1<File, Unit> onResized = this.onResized;
      return result3 + (onResized != null ? onResized.hashCode() : 0);
    }

    public String toString() {
      return "UploadingImage(path=" + this.path + ", key=" + this.key +
          ", resize=" + this.resize + ", fileName=" + this.fileName +
          ", resizeQuality=" + this.resizeQuality + ", maxSize=" + this.maxSize +
          ", onResized=" + this.onResized + ')';
    }

    public UploadingImage(Uri path, String key, boolean resize, String fileName, int resizeQuality, int maxSize, Function1 onResized, int mask, DefaultConstructorMarker marker) {
      // Each mask bit chooses a default: 4 sets resize false, 8 sets fileName null, 16 sets
      // quality 90, 32 sets maxSize 1920, 64 sets onResized null; path and key are always taken as
      // given.
      this(path, key, (mask & 4) != 0 ? false : resize, (mask & 8) != 0 ? null : fileName, (mask & 16) != 0 ? 90 : resizeQuality, (mask & 32) != 0 ? 1920 : maxSize, (mask & 64) != 0 ? null : onResized);
    }
  }
}
