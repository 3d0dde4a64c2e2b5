/*
 * Drives three server operations for one item and reports their progress through LiveData. Each
 * load method sets loading(true), runs its use case through UseCaseExecutor, posts success or
 * failure from the subscribe callbacks and loading(false) from doFinally, then hands the
 * subscription to addDisposable. Each operation has its own LiveData, so calls to different
 * methods don't overwrite each other's state, while repeated calls to the same method write to the
 * same one.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

public final class ItemContentViewModel extends DisposingViewModel {
   /**
    * The item every request is made for, fixed at construction.
    */
   @NonNull
  public final String itemId;
   /**
    * Written only by loadContents.
    */
   @NonNull
  public final MutableLiveData<Resource<Boolean>> contentsLoadState;
   /**
    * Written only by loadContent.
    */
   @NonNull
  public final MutableLiveData<Resource<Boolean>> contentLoadState;
   /**
    * Written only by loadPhotos; on success it carries the list the use case returns.
    */
   @NonNull
  public final MutableLiveData<Resource<List<ContentItem>>> photosLoadState;

  /**
   * Exposed as LiveData so callers can observe the value but not set it.
   */
  @NonNull
  public final LiveData<Resource<Boolean>> getContentsLoadState() {
    return this.contentsLoadState;
  }

  public final void loadContent(@NonNull String contentId) {
    Intrinsics.checkNotNullParameter(contentId,"contentId");
    this.contentLoadState.setValue(Resource.Companion.loading(true));
    // doFinally runs after the terminal callback below, so observers see loading(true), then
    // success or failure, then loading(false). If the subscription is disposed first, only
    // loading(false) follows.
    Disposable it = unnamed.UseCaseExecutor
            .execute(new ItemContentCompletable(itemId, contentId))
            .doFinally((Action) (new Action() {
      @Override
      public final void run() {
        MutableLiveData<Resource<Boolean>> state = contentLoadState;
        state.setValue(Resource.Companion.loading(false));
      }
    }))
            .subscribe((Action) (new Action() {
      @Override
      public final void run() {
        MutableLiveData<Resource<Boolean>> state = contentLoadState;
        state.setValue(Resource.Companion.success(true));
      }
    }), (Consumer) (new Consumer<Throwable>() {
      @Override
      public final void accept(Throwable it) {
        MutableLiveData<Resource<Boolean>> state = contentLoadState;
        Resource.Companion companion = Resource.Companion;
        Intrinsics.checkNotNullExpressionValue(it,"it");
        state.setValue(companion.failure(it));
      }
    }));
   Intrinsics.checkNotNullExpressionValue(it,"it");
    // Kept through the inherited addDisposable; the returned Disposable is not stored anywhere
    // else.
    this.addDisposable(it);
  }

  public final void loadPhotos(@NonNull ContentItem itemPhoto) {
    Intrinsics.checkNotNullParameter(itemPhoto,"itemPhoto");
    this.photosLoadState.setValue(Resource.Companion.loading(true));
    Disposable it = UseCaseExecutor
            .execute(new ItemPhotosSingle(itemId, CollectionsKt.listOf(itemPhoto)))
            .doFinally((Action) (new Action() {
      @Override
      public final void run() {
        MutableLiveData<Resource<List<ContentItem>>> state = photosLoadState;
        state.setValue(Resource.Companion.loading(false));
      }
    }))
            .subscribe((Consumer) (new Consumer<List<ContentItem>>() {
      @Override
      public void accept(List<ContentItem> itemPhotos) {
        MutableLiveData<Resource<List<ContentItem>>> state = photosLoadState;
        state.setValue(Resource.Companion.success(itemPhotos));
      }
    }), (Consumer) (new Consumer<Throwable>() {
      @Override
      public void accept(Throwable it) {
        MutableLiveData<Resource<List<ContentItem>>> state = photosLoadState;
        Resource.Companion companion = Resource.Companion;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        state.setValue(companion.failure(it));
      }
    }));
    Intrinsics.checkNotNullExpressionValue(it, "it");
    this.addDisposable(it);
  }

  public final void loadContents( List<String> contentsId) {
    Intrinsics.checkNotNullParameter((Object) contentsId, "contentsId");
    this.contentsLoadState.setValue(Resource.Companion.loading(true));
    Disposable it = UseCaseExecutor
            .execute(new UpdateItemContentsCompletable(itemId, new ContentsDTO(contentsId)))
            .doFinally((Action) (new Action() {
      @Override
      public final void run() {
        MutableLiveData<Resource<Boolean>> state = contentsLoadState;
        state.setValue(Resource.Companion.loading(false));
      }
    }))
            .subscribe((Action) (new Action() {
      @Override
      public final void run() {
        MutableLiveData<Resource<Boolean>> state = contentsLoadState;
        state.setValue(Resource.Companion.success(true));
      }
    }), (Consumer) (new Consumer<Throwable>() {
      @Override
      public final void accept(Throwable it) {
        MutableLiveData<Resource<Boolean>> state = contentsLoadState;
        Resource.Companion companion = Resource.Companion;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        state.setValue(companion.failure(it));
      }
    }));
    Intrinsics.checkNotNullExpressionValue(it, "it");
    this.addDisposable(it);
  }

 
  public final LiveData<Resource<List<ContentItem>>>
         getPhotosLoadState() {
    return this.photosLoadState;
  }

 
  public final LiveData<Resource<Boolean>>
         getContentLoadState() {
    return this.contentLoadState;
  }

  /**
   * Only itemId is checked. The three LiveData start with no value, so observers get nothing until
   * a load method runs.
   */
  public ItemContentViewModel( String itemId) {
    super();
    Intrinsics.checkNotNullParameter((Object) itemId, "itemId");
    this.itemId = itemId;
    this.contentsLoadState = new MutableLiveData<>();
    this.contentLoadState = new MutableLiveData<>();
    this.photosLoadState = new MutableLiveData<>();
  }
}
