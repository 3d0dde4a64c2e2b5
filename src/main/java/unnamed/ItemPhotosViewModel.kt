/*
 * Runs three server calls for one item, each reporting on its own LiveData as Loading(true), then
 * a result or Failure, with Loading(false) at the end. Each subscription goes to addDisposable so
 * the base view model can dispose it.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * The photos of a saved item (ItemPhotosActivity): uploads a picked photo (POST
 * item/{itemId}/content, the item's photos back), makes one primary (POST item/{itemId}/content/
 * {contentId}) and removes the chosen ones (DELETE item/{itemId}/content with their ids).
 */
class ItemPhotosViewModel(private val itemId: String) : DisposingViewModel() {

    val itemsLiveData = MutableLiveData<Resource<List<ContentItem>>>()
    val makePrimaryLiveData = MutableLiveData<Resource<Boolean>>()
    val deleteLiveData = MutableLiveData<Resource<Boolean>>()

    fun addPhoto(photo: ContentItem) {
        itemsLiveData.value = Resource.loading(true)
        // doOnEvent runs before the subscriber, so observers see Loading(false) and then the photo
        // list or the error; the list is copied with toList.
        addDisposable(
            UseCaseExecutor.applySingleSchedulers(ItemPhotosSingle(itemId, listOf(photo)), null, null, 3, null)
                .doOnEvent { _, _ -> itemsLiveData.value = Resource.loading(false) }
                .subscribe({ itemsLiveData.value = Resource.success(it.toList()) },
                    { itemsLiveData.value = Resource.failure(it) })
        )
    }

    fun makePrimary(contentId: String) {
        makePrimaryLiveData.value = Resource.loading(true)
        // doFinally runs after the subscriber, so here Success(true) or Failure arrives before
        // Loading(false), the reverse of addPhoto's order.
        addDisposable(
            UseCaseExecutor.executeCompletable(ItemContentCompletable(itemId, contentId))
                .doFinally { makePrimaryLiveData.value = Resource.loading(false) }
                .subscribe({ makePrimaryLiveData.value = Resource.success(true) },
                    { makePrimaryLiveData.value = Resource.failure(it) })
        )
    }

    fun savePhotos(contentIds: List<String>) {
        deleteLiveData.value = Resource.loading(true)
        addDisposable(
            UseCaseExecutor.executeCompletable(UpdateItemContentsCompletable(itemId, ContentsDTO(contentIds)))
                .doFinally { deleteLiveData.value = Resource.loading(false) }
                .subscribe({ deleteLiveData.value = Resource.success(true) },
                    { deleteLiveData.value = Resource.failure(it) })
        )
    }
}
