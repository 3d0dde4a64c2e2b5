/*
 * Copies backend ids from a sync result onto posts. Each post's file name, turned into a title by
 * TimeUtils, looks up the post id, and that id then looks up the id of the post's content item.
 * The posts are changed in place and returned with the result's metadata. The work runs
 * synchronously on the subscribing thread.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

import java.util.List;
import java.util.Map;

/*
 * Single listener to add backend ids to the posts after sync operations
 * */
public final class PostSyncSingle extends Single<WallPostsResult> {
    public final List<Post> posts;
    public final SyncResult result;
    public final List<CameraContent> cameraContents;

    public PostSyncSingle(List<? extends Post> list, SyncResult syncResult, List<? extends CameraContent> cameraContentList) {
        Intrinsics.checkNotNullParameter(list, "posts");
        Intrinsics.checkNotNullParameter(syncResult, "result");
        Intrinsics.checkNotNullParameter(cameraContentList, "cameraContents");
        this.posts = (List<Post>) list;
        this.result = syncResult;
        this.cameraContents = (List<CameraContent>) cameraContentList;
    }

    @Override
    public void subscribeActual(SingleObserver<? super WallPostsResult> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Passes an already disposed handle, because the work finishes within this call and cannot
        // be cancelled.
        observer.onSubscribe(Disposables.disposed());
        WallPostsResult value;
        try {
            for (Post it : this.posts) {
                Map<String, String> postIds = this.result.getPostIds();
                String fileName = it.getFileName();
                Intrinsics.checkNotNullExpressionValue(fileName, "it.fileName");
                String id = postIds.get(TimeUtils.toTitle(fileName));
                // A title missing from the map sets the post's id to null.
                it.setId(id);

                ContentItem contentDto = it.getContentDTO();
                if (contentDto == null) continue;
                // Content ids are keyed by the backend post id found above, not by file name.
                String childId = this.result.getContentIds().get(id);
                contentDto.setId(childId);
            }

            value = new WallPostsResult(this.posts, this.result.getMetadata());
        } catch (Throwable e) {
            Logger.logError(e.getMessage(), e, null, 4, null);
            observer.onError(e);
            return;
        }
        observer.onSuccess(value);

    }
}
