/*
 * Turns a list of camera contents into upload posts, one Post per item in the same order. Each
 * post carries a new ContentItem built from the item's place, type, local path, privacy and
 * caption, plus the source item itself and the current user.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;

public final class CameraContentMapper {
    public static final List<Post> toUploadItems(List<? extends CameraContent> list) {
        Intrinsics.checkNotNullParameter(list, "contents");
        // Capacity is the input size when the argument is a collection and 10 otherwise; a new
        // list is built on every call.
        ArrayList<Post> arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<? extends CameraContent> it = list.iterator();
        while (it.hasNext()) {
            CameraContent cameraContent = it.next();
            Post post = new Post();
            // random id taken from the negative range
            post.setId(String.valueOf(kotlin.random.Random.Default.nextLong(Long.MIN_VALUE, 0L)));
            post.setPlaceID(cameraContent.getPlaceId());
            ContentItem contentItem = new ContentItem();
            contentItem.setPlaceId(cameraContent.getPlaceId());
            contentItem.setContentType(cameraContent.getContentType());
            contentItem.setLocalPath(cameraContent.getLocalPath());
            contentItem.setPrivacyType(cameraContent.getPrivacyType());
            contentItem.setText(cameraContent.getCaption());
            post.setFileName(cameraContent.getFileName());
            post.setCameraContentDTO(cameraContent);
            // tookAt is the time of mapping, not a time read from the camera content.
            contentItem.setTookAt(DateTime.now().getMillis());
            post.setUploadStatus(cameraContent.getStatus());
            post.setContentDTO(contentItem);
            post.setUserDTO(ProfilePictureManager.INSTANCE.getCurrentUser());
            post.setRetry(cameraContent.isRetry());
            post.setOriginalFileName(cameraContent.getOriginalFileName());
            arrayList.add(post);
        }
        return arrayList;
    }
}
