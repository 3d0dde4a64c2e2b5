/*
 * Derives three LiveData lists from two PendingMediaManager sources: the pending list feeds
 * pendingPosts and oversizedPosts, and the media list feeds placeUploadWorks. Each list is a
 * Transformations.map whose static mapper reads placeId when its source emits, so setPlaceId
 * changes results only at the next emission. Pending works carry their posts as JSON in their
 * temp-post text, and uploaded works carry CameraContent JSON in their contents. Both are parsed
 * with Gson afresh on every emission.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Exposes this place's pending, oversized and uploaded posts, all derived from the upload works
 * (WorkMedia rows) that PendingMediaManager keeps.
 */
public final class PlacePostsViewModel extends ViewModel {
   public final LiveData<List<Post>> pendingPosts;
   public final LiveData<List<Post>> oversizedPosts;
   public final LiveData<List<MediaItem>> pendingWorks;
   public final LiveData<List<MediaItem>> allUploadWorks;
   public String placeId;
   public final LiveData<List<MediaItem>> placeUploadWorks;

   public PlacePostsViewModel(String placeId) {
      super();
      this.placeId = placeId;
      this.pendingWorks = PendingMediaManager.getInstance().repository.getPendingLiveData();
      // The lambdas pass this rather than a copy of placeId, so each run filters by the placeId
      // current at that moment.
      this.pendingPosts = Transformations.map(this.pendingWorks, pendingMedia -> mapPendingPosts(this, pendingMedia));
      this.oversizedPosts = Transformations.map(this.pendingWorks, pendingMedia -> mapOversizedPosts(this, pendingMedia));
      this.allUploadWorks = PendingMediaManager.getInstance().getMediaLiveData();
      this.placeUploadWorks = Transformations.map(this.allUploadWorks, workResult -> mapPlaceUploadWorks(this, workResult));
   }

   public final LiveData<List<Post>> getPendingPosts() {
      return this.pendingPosts;
   }

   public final LiveData<List<Post>> getOversizedPosts() {
      return this.oversizedPosts;
   }

   public final String getPlaceId() {
      return this.placeId;
   }

   public final void setPlaceId(String value) {
      // This check lets placeId change to another place but never to null. The constructor does
      // not run it, so a view model built with a null placeId matches nothing in any mapping.
      Intrinsics.checkNotNullParameter(value, "<set-?>");
      this.placeId = value;
   }

   // Pending posts that belong to the current place
   public static final List<Post> mapPendingPosts(PlacePostsViewModel viewModel, List<MediaItem> pendingMedia) {
      ArrayList<Post> tempPosts = new ArrayList<>();
      if (pendingMedia != null) {
         Collection<Unit> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pendingMedia, 10));
         for (MediaItem item : pendingMedia) {
            // Only works with no response are parsed here. Any response, even an empty one,
            // excludes the work.
            if (item.getResponse() == null) {
               List<Post> parsed = viewModel.parseTempPosts(item);
               Collection<Boolean> added = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parsed, 10));
               for (Post post : parsed) {
                  added.add(tempPosts.add(post));
               }
            }
            mapped.add(Unit.INSTANCE);
         }
      }

      ArrayList<Post> result = new ArrayList<>();
      for (Post post : tempPosts) {
         // Every parsed post needs a placeId, since it is dereferenced; a null current placeId
         // matches no post.
         if (post.getPlaceID().equals(viewModel.getPlaceId())) {
            result.add(post);
         }
      }
      return result;
   }

   // Pending posts of the current place that exceed the maximum upload size
   public static final List<Post> mapOversizedPosts(PlacePostsViewModel viewModel, List<MediaItem> pendingMedia) {
      // Parsing here runs independently of mapPendingPosts. Any post listed here also appears in
      // pendingPosts, because the filters are the same plus the status check.
      ArrayList<Post> tempPosts = new ArrayList<>();
      if (pendingMedia != null) {
         Collection<Unit> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pendingMedia, 10));
         for (MediaItem item : pendingMedia) {
            if (item.getResponse() == null) {
               List<Post> parsed = viewModel.parseTempPosts(item);
               Collection<Boolean> added = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parsed, 10));
               for (Post post : parsed) {
                  added.add(tempPosts.add(post));
               }
            }
            mapped.add(Unit.INSTANCE);
         }
      }

      ArrayList<Post> result = new ArrayList<>();
      for (Post post : tempPosts) {
         if (post.getPlaceID().equals(viewModel.getPlaceId())
                 && post.getUploadStatus().equals(UploadStatus.OVER_MAX_SIZE_NOTIFICATION.getStatus())) {
            result.add(post);
         }
      }
      return result;
   }

   // Uploaded works whose files belong to the current place; "ZZ" marks files without a place
   public static final List<MediaItem> mapPlaceUploadWorks(PlacePostsViewModel viewModel, List<MediaItem> workResult) {
      List<MediaItem> tempPost = new ArrayList<>();
      if (workResult != null) {
         Collection<Unit> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(workResult, 10));
         for (MediaItem item : workResult) {
            String remoteId = item.getResponse();
            // Only works with a non-empty response count as uploaded; null or empty ones are
            // skipped before any parsing.
            if (remoteId != null && remoteId.length() != 0) {
               Gson gson = new Gson();
               Type listType = (new TypeToken<List<? extends CameraContent>>() {
               }).getType();
               Object fromJson = gson.fromJson(item.getContents(), listType);
               // Null contents make Gson return null, and this check rejects that with an
               // exception.
               Intrinsics.checkNotNullExpressionValue(fromJson, "gson.fromJson(\n         \u2026                        )");
               List<CameraContent> files = (List<CameraContent>) fromJson;
               Collection<Unit> checked = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(files, 10));
               for (CameraContent file : files) {
                  // Example with current placeId "ZZ" and files with placeIds "A" then null. "A"
                  // is a real place that differs, so scanning goes on. Null falls to the else
                  // branch and matches "ZZ", so the work is added.
                  if (file.getPlaceId() != null && !Intrinsics.areEqual(file.getPlaceId(), "ZZ")) {
                     if (file.getPlaceId().equals(viewModel.getPlaceId())) {
                        tempPost.add(item);
                        // Breaking after the first match adds each work at most once, however many
                        // of its files match.
                        break;
                     }
                  } else if (Intrinsics.areEqual(viewModel.getPlaceId(), "ZZ")) {
                     tempPost.add(item);
                     break;
                  }
                  checked.add(Unit.INSTANCE);
               }
            }
            mapped.add(Unit.INSTANCE);
         }
      }

      return tempPost;
   }

   public final List<Post> parseTempPosts(MediaItem pending) {
      Gson gson = new Gson();
      // PostListType supplies the List<Post> type, so Gson builds Post objects rather than generic
      // maps.
      Type fileItemType = new PostListType().getType();
      Object parsed = gson.fromJson(pending.getTempPost(), fileItemType);
      // A null tempPost parses to null and is rejected here, so every pending work without a
      // response must carry post JSON.
      Intrinsics.checkNotNullExpressionValue(parsed, "gson.fromJson(pending.tempPost, fileItemType)");
      return (List<Post>) parsed;
   }

   public final LiveData<List<MediaItem>> getPlaceUploadWorks() {
      return this.placeUploadWorks;
   }
}
