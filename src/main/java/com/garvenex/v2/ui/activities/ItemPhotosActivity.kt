/*
 * Lets the user gather photos for an item in a three-column grid and returns the final list to the
 * caller as the activity result. Photos come from the launching intent, from the view model's item
 * stream, and from the camera or media picker through onActivityResult, and each is appended to
 * adapter.items. When itemId is non-empty, adding, making primary and saving go through
 * ItemPhotosViewModel, and the grid changes only after its LiveData reports success. Otherwise the
 * activity edits adapter.items directly. localItemImages holds the DTOs added in this session, and
 * back or up navigation packs adapter.items into the result intent.
 */
package com.garvenex.v2.ui.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.garvenex.android.R
import unnamed.ActivityItemPhotosBinding
import unnamed.GarveNexUtils as AppUtils
import unnamed.BaseBindingActivity
import unnamed.ContentItem as ContentDTO
import unnamed.FileHelper
import unnamed.ItemPhoto
import unnamed.ItemPhotosViewModel
import unnamed.ChatMedia as LocalFile
import unnamed.MediaType
import unnamed.PermissionRequest
import unnamed.PermissionRequestBuilder
import unnamed.PhotosAdapter
import unnamed.Resource as Resource2
import unnamed.SpacingItemDecoration
import unnamed.ViewModelFactoryImpl as ViewModelFactory

/**
 * Acts as the adapter's listener, so selection changes in the grid call back into onPhotoSelected
 * and onPhotoChanged, which rebuild the footer.
 */
class ItemPhotosActivity : BaseBindingActivity<ActivityItemPhotosBinding>(),
    PhotosAdapter.Listener {

    override val binding by lazy { ActivityItemPhotosBinding.inflate(layoutInflater) }

    /**
     * Empty when the extra is missing; the isNotEmpty() checks below use it to choose between
     * view-model handling and purely local editing.
     */
    private val itemId by lazy { intent?.getStringExtra("itemId") ?: "" }
    /**
     * Read once, on first use; an absent extra becomes an empty list, which also permits
     * auto-marking a first photo as primary.
     */
    private val selectedPhotos by lazy {
        intent?.getParcelableArrayListExtra<ContentDTO>("selected_item_photos") ?: listOf()
    }

    /**
     * Its current size supplies the id of the next DTO, so the first added photo gets "0" and the
     * next "1". A Success on itemsLiveData clears it, and numbering then starts again from "0".
     */
    private val localItemImages = arrayListOf<ContentDTO>()


    /**
     * The factory passes itemId to the view model; itemId's lazy value is resolved when viewModel
     * is first accessed.
     */
    private val viewModel: ItemPhotosViewModel by viewModels {
        ViewModelFactory {
            ItemPhotosViewModel(itemId)
        }
    }

    private val adapter by lazy { PhotosAdapter(this) }

    companion object {

        /**
         * Launches for a result under request code 2016; a null selectedPhotos adds no extra,
         * which the receiving side reads as an empty list.
         */
        fun start(context: Activity,
                  itemId: String?,
                  selectedPhotos: List<ContentDTO>?) {
            val intent = Intent(context, ItemPhotosActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("itemId", itemId)
                selectedPhotos?.let { this.putParcelableArrayListExtra("selected_item_photos", ArrayList(it)) }
            }
             context.startActivityForResult(intent, 2016)
        }

    }

    /**
     * setupViews seeds the grid from the intent, and observeViewModel then appends view-model
     * results after those seeded photos.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        observeViewModel()
    }

    private fun setupViews() {
        binding.apply {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)

            Toast.makeText(this@ItemPhotosActivity, getString(R.string.msg_info_long_click), Toast.LENGTH_LONG).show()

            cameraButton.setOnClickListener { onCameraClick() }
            galleryButton.setOnClickListener { onGalleryClick() }

            cancelButton.setOnClickListener { onCancelSelectionClick() }
            makePrimaryButton.setOnClickListener { onMakePrimaryClick() }
            deleteButton.setOnClickListener { onSaveClick() }

            // Three columns per row.
            binding.photosRecyclerView.layoutManager =
                GridLayoutManager(this@ItemPhotosActivity, 3)
            val spacing = resources.getDimensionPixelSize(R.dimen._1dp)
            binding.photosRecyclerView.addItemDecoration(SpacingItemDecoration(spacing))
            binding.photosRecyclerView.adapter = adapter

            // Photos passed in by the caller fill the adapter before any view-model data arrives.
            if (selectedPhotos.isNotEmpty()) {
                adapter.items = ItemPhoto.fromDtos(selectedPhotos)
                updateEmptyState(false)
            } else {
                updateEmptyState(true)
            }
        }
    }

    /**
     * In each of the three streams, Loading toggles the shared progressBar and Failure shows a
     * snackbar.
     */
    private fun observeViewModel() {
        viewModel.itemsLiveData.observe(this) { observeItems(it) }
        viewModel.makePrimaryLiveData.observe(this) { handleMakePrimaryState(it) }
        viewModel.deleteLiveData.observe(this) { handleStateChange(it) }
    }

    private fun updateEmptyState(isEmpty: Boolean) {
        binding.apply {
            emptyPhotosImage.visibility = if (isEmpty) View.VISIBLE else View.GONE
            emptyPhotosText.visibility = if (isEmpty) View.VISIBLE else View.GONE
            photosRecyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
            // The add menu stays available below five items; for example, 4 items keeps it visible
            // and 5 hides it.
            addPhotoMenu.visibility = if (adapter.items.size < 5) View.VISIBLE else View.GONE
        }
    }

    private fun observeItems(state: Resource2<*>?) {
        when(state) {
            is Resource2.Loading -> binding.progressBar.visibility =
                if (state.isLoading) View.VISIBLE else View.GONE
            is Resource2.Success -> {
                localItemImages.clear()

                // Unchecked cast: the element of a Success is treated as a list of content DTOs.
                val itemResults = state.element as List<ContentDTO>

                if (selectedPhotos.isEmpty() && adapter.items.isEmpty() && itemResults.isNotEmpty()) {
                    // Marks the first result primary only when nothing came in with the intent,
                    // nothing is listed yet and at least one result arrived.
                    itemResults[0].isPrimary = true
                }

                // Results are appended rather than replacing the list, so repeated Success
                // emissions accumulate in the grid.
                adapter.items = adapter.items + ItemPhoto.fromDtos(itemResults)

                // Empty state follows the size of this batch, not the total size of adapter.items.
                updateEmptyState(itemResults.isEmpty())

                // The range starts at the new size minus the batch size; 2 existing photos plus 3
                // results give size 5, so insertion starts at index 2 with count 3.
                adapter.notifyItemRangeInserted(
                    adapter.items.size - itemResults.size,
                    itemResults.size
                )
            }
            is Resource2.Failure -> showError(state.throwable)
        }
    }

    private fun handleMakePrimaryState(it: Resource2<*>?) {
        when(it) {
            is Resource2.Loading -> binding.progressBar.visibility = if (it.isLoading) View.VISIBLE else View.GONE
            is Resource2.Success ->  (it.element as Boolean).let {
                if (it) {
                    setFirstSelectedPrimary()
                }
            }
            is Resource2.Failure -> showError(it.throwable)
        }
    }

    private fun handleStateChange(result: Resource2<Boolean>?) {
        when(result) {
            is Resource2.Loading -> binding.progressBar.visibility = if (result.isLoading) View.VISIBLE else View.GONE
            is Resource2.Success -> result.element.let {
                if (it)
                    deleteSelectedPhotos()
            }
            is Resource2.Failure -> showError(result.throwable)
        }
    }

    private fun onCameraClick() {
        val permission = hasPermission(Manifest.permission.CAMERA)
        launchCamera(permission)
    }

    /**
     * When denied, the request is tagged "camera_request_photo"; onActivityResult matches that tag
     * under code 2000 to open the camera afterwards.
     */
    private fun launchCamera(result: Boolean) {
        if (result) {
            CameraActivity.launch(this, true, true, true, true, false, 1)
        } else {
            handlePermissionResult(PermissionRequestBuilder().createRequest(result, true, "camera_request_photo"))
        }
    }

    private fun onGalleryClick() {
        val permission = hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        openGallery(permission)
    }

    private fun openGallery(granted: Boolean) {
        if (granted) {
            // Request code 7 matches the branch in onActivityResult that reads the picked URIs.
            MediaChooserActivity.startPickerWithOptions(
                context = this,
                requestCode = 7,
                fileFormats = MediaType.images()
            )
        } else {
            // The "open_gallery" tag is matched under code 6000 in onActivityResult to reopen the
            // picker.
            handlePermissionResult(PermissionRequestBuilder().createRequest(true, granted, "open_gallery"))
        }
    }

    private fun onCancelSelectionClick() {
        clearSelection()
    }

    private fun onMakePrimaryClick() {
        makePrimaryPhoto()
    }

    private fun onSaveClick() {
        savePhotos()
    }

    override fun onPhotoSelected(photo: ItemPhoto) {
        updateFooter()
    }

    override fun onPhotoChanged(photo: ItemPhoto) {
        updateFooter()
    }

    /**
     * Turns off selection mode, clears isSelected on adapter.photos, rebinds every cell and hides
     * the footer.
     */
    private fun clearSelection() {
        adapter.selectionMode = false
        adapter.photos.forEach { it.isSelected = false }
        adapter.notifyDataSetChanged()
        binding.footerLayout.visibility = View.GONE
    }

    private fun closeSheet(close: Boolean) {
        binding.addPhotoMenu.close(close)
    }

    private fun makePrimaryPhoto() {
        // With an item id, the change is sent to the view model first, and the grid is updated
        // only when makePrimaryLiveData reports true.
        if (itemId.isNotEmpty()) {
            viewModel.makePrimary(adapter.photos[0].id)
        } else {
            setFirstSelectedPrimary()
        }
    }

    /**
     * Only the item whose id equals adapter.photos[0].id keeps isPrimary; with ids "0", "1" and
     * "2" and photos[0].id "1", only "1" stays primary.
     */
    private fun setFirstSelectedPrimary() {
        with (adapter) {
            val selectedId: String = adapter.photos[0].id

            items.forEach { photo ->
                photo.isPrimary = photo.id == selectedId
            }
        }

        clearSelection()
    }

    private fun savePhotos() {
        if (itemId.isNotEmpty()) {
            // Sends the ids of adapter.photos; the grid changes only when deleteLiveData reports
            // true.
            viewModel.savePhotos(adapter.photos.map { it.id })
        } else {
            deleteSelectedPhotos()
        }
    }

    /**
     * Selection mode and the footer follow whether adapter.photos is non-empty, and each call
     * rebinds the entire grid.
     */
    private fun updateFooter() {
        val photos = adapter.photos
        val hasPhotos = photos.isNotEmpty()

        adapter.selectionMode = hasPhotos
        adapter.notifyDataSetChanged()

        binding.footerLayout.visibility = if (hasPhotos) View.VISIBLE else View.GONE

        // The delete button is shown as soon as any photo is selected and hidden when none is.
        binding.deleteButton.visibility = if (photos.any { it.isSelected == true }) View.VISIBLE else View.GONE

        // Make-primary is offered only when the adapter reports exactly one selected photo.
        binding.makePrimaryButton.visibility = if (photos.size == 1) View.VISIBLE else View.GONE
    }

    private fun addPickedUris(uris: List<Uri>) {
        if (uris.isNotEmpty()) {
            // Only the first URI is used; it is resolved to a file and stored as a file URI
            // string.
            val file = FileHelper.INSTANCE.resolveUriToFile(uris[0])

            localItemImages.add(
                ContentDTO().also {
                    it.setId(localItemImages.size.toString())
                    it.localPath = Uri.fromFile(file).toString()
                    // Primary only when the caller passed no photos, nothing has been added this
                    // session and there is no item id.
                    it.isPrimary = selectedPhotos.isEmpty() && localItemImages.isEmpty() && itemId.isEmpty()
                }
            )

            if (itemId.isNotEmpty()) {
                // With an item id, the photo just added is sent to the view model.
                viewModel.addPhoto(localItemImages.last())
            } else {
                // Without an item id, the new DTO goes straight into the grid.
                appendLocalPhoto()
            }

            // Closes the add-photo menu once the photo has been handed off.
            closeSheet(true)
        }
    }

    private fun addLocalPhotos(contents: List<LocalFile>?) {
        // A null list adds nothing; otherwise only the first entry's localPath is used.
        if (contents == null) return

        localItemImages.add(
            ContentDTO().also {
                it.setId(localItemImages.size.toString())
                it.localPath = contents[0].localPath
                it.isPrimary = selectedPhotos.isEmpty() && localItemImages.isEmpty() && itemId.isEmpty()
            }
        )

        if (itemId.isNotEmpty()) {
            viewModel.addPhoto(localItemImages.last())
        } else {
            appendLocalPhoto()
        }

        closeSheet(true)
    }

    /**
     * Always works on the most recently added DTO, and skips it when its localPath is null or
     * empty; the empty state is recomputed in either case.
     */
    private fun appendLocalPhoto() {
        localItemImages.last().localPath.let {
            if (!it.isNullOrEmpty()) {
                adapter.items = adapter.items + ItemPhoto.fromDto(localItemImages.last())
                adapter.notifyItemInserted(adapter.items.size - 1)
            }
        }

        updateEmptyState(adapter.items.isEmpty())
    }

    private fun deleteSelectedPhotos() {
        val photosToDelete = adapter.photos

        // List subtraction drops every item in adapter.items that equals an entry of
        // adapter.photos.
        adapter.items = adapter.items - photosToDelete

        clearSelection()
        updateEmptyState(adapter.items.isEmpty())
    }

    private fun showError(it: Throwable) {
        // The throwable's message is passed as is and may be null.
        AppUtils.showSnackbarWithCallback(binding.rootLayout, it.message, null)
    }

    //activity results
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK with non-null data is handled; cancelled or data-less results are
        // ignored.
        when {
            resultCode == Activity.RESULT_OK && data != null -> {
                when (requestCode) {

                    7 -> addPickedUris(MediaChooserActivity.getResultFiles(data))
                    // The photos are read from the "contents" extra.
                    130 -> handleContentsResult(data)

                    2000 -> {
                        // The camera opens only when the returned request is a permission result
                        // tagged "camera_request_photo".
                        data.extras?.getParcelable<PermissionRequest?>("permission_code")?.let {
                            if (it.isPermissionResult && it.permissionType == "camera_request_photo") {
                                CameraActivity.launch(this, true, true, true, true, false, 1)
                            }
                        }
                    }

                    6000 -> {
                        data.extras?.getParcelable<PermissionRequest?>("permission_code")?.let {
                            if (it.isPermissionResult && it.permissionType == "open_gallery") {
                                MediaChooserActivity.startPickerWithOptions(
                                    context = this,
                                    requestCode = 7,
                                    fileFormats = MediaType.images()
                                )
                            }
                        }
                    }

                }
            }
        }
    }

    private fun handleContentsResult(data: Intent?) {
        if (data != null) {
            addLocalPhotos(data.getParcelableArrayListExtra("contents"))
        }
    }

    /**
     * Up navigation goes through onBackPressed, so it returns the same result.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Always reports RESULT_OK with every current item converted back to DTOs, then finishes
     * without calling super.
     */
    override fun onBackPressed() {
        val intent = Intent().apply {
            putParcelableArrayListExtra("selected_item_photos", ArrayList(ItemPhoto.toDtos(adapter.items)))
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

}
