/*
 * Shows a three-column grid of photos for an event, adds photos from the camera or a media picker,
 * and lets the user select, delete or mark one photo as primary. An empty eventId runs everything
 * locally on the adapter's items and shows the Done/Cancel footer. A non-empty eventId sends each
 * change to ContentActionViewModel, and the four observed states call back into the handle*State
 * methods. The caller's list arrives under "selected_event_photos", and the adapter's items go
 * back under the same key with RESULT_OK. Adapter selection callbacks route through
 * updateSelectionUi, which keeps the footers and buttons consistent with the current selection.
 */
package com.garvenex.v2.ui.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.garvenex.android.R
import unnamed.BaseBindingActivity
import unnamed.ChatMedia as CameraContent
import unnamed.ContentActionViewModel
import unnamed.ContentItem
import unnamed.EventPhoto
import unnamed.EventPhotosAdapter
import unnamed.EventPhotosBinding
import unnamed.FileHelper
import unnamed.MediaType
import unnamed.PermissionRequestBuilder
import unnamed.PermissionRequest
import unnamed.Resource
import unnamed.GarveNexUtils as SnackbarUtils
import unnamed.SpacingItemDecoration
import unnamed.StatusBarHelper
import unnamed.ViewModelFactoryImpl
import java.util.ArrayList

class EventPhotosActivity : BaseBindingActivity<EventPhotosBinding>(), EventPhotosAdapter.Listener {

    // The binding is inflated reflectively through its static method taking a LayoutInflater
    override val binding: EventPhotosBinding by lazy {
        EventPhotosBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as EventPhotosBinding
    }

    /**
     * Falls back to an empty string when the extra is missing, and every eventId.isEmpty() check
     * below then takes the local branch.
     */
    private val eventId: String by lazy {intent?.getStringExtra("eventId") ?: ""}

    /**
     * Read once on first access, and an empty list when the caller passed none; handleLoadState
     * also uses it to decide whether a loaded photo should become primary.
     */
    private val selectedPhotos : List<ContentItem> by lazy {
        intent?.getParcelableArrayListExtra<ContentItem>("selected_event_photos") ?: listOf()
    }

    /**
     * Receives every ContentItem built from picked URIs or camera contents; load success clears it
     * and removeSelectedPhotos prunes the matching entries.
     */
    private val photos : ArrayList<ContentItem> = arrayListOf()

    /**
     * The factory captures eventId, so the lazy extra is read when the view model is first
     * created, which happens in observeViewModel.
     */
    private val viewModel: ContentActionViewModel by viewModels {
        ViewModelFactoryImpl { ContentActionViewModel(eventId) }
    }

    private val adapter: EventPhotosAdapter by lazy { EventPhotosAdapter(this) }

    private fun onCameraClick(view: View) {
        // A missing permission leads to a permission request instead of the camera; see
        // openCamera.
        openCamera(hasPermission(Manifest.permission.CAMERA))
    }

    private fun onGalleryClick(view: View) {
        openGallery(hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE))
    }

    private fun onClearSelectionClick(view: View) {
        clearSelection()
    }

    private fun onSetPrimaryClick(view: View) {
        setPrimaryPhoto()
    }

    private fun onDeleteClick(view: View) {
        deleteSelected()
    }

    private fun onBackButtonClick(view: View){
        onBackPressed()
    }

    private fun onCloseClick(view: View){
        finish()
    }

    private fun handleLoadState(state: Resource<List<ContentItem>>){
        when(state){
            is Resource.Loading -> {
                binding.progressEventPhotos.visibility = if(!state.isLoading) View.GONE else View.VISIBLE
            }
            is Resource.Success ->{
                // When the caller passed no photos and the adapter is still empty, the first
                // loaded item is made primary.
                photos.clear()
                setEmptyState(state.element.isEmpty())
                if(selectedPhotos.isEmpty() && adapter.items.isEmpty() && state.element.isNotEmpty())
                    state.element[0].setPrimary(true)
                adapter.items = (adapter.items + EventPhoto.fromContentItems(state.element))
                // The insert range starts at the size before appending; with 3 existing items and
                // 4 loaded, the size becomes 7 and the range is (3, 4).
                adapter.notifyItemRangeInserted(adapter.items.size - state.element.size, state.element.size)
                // The size equality holds only when the adapter was empty before this batch, so
                // the delayed report of the first item runs only for the first non-empty load in
                // event mode.
                if(eventId.isNotEmpty() && adapter.items.size == state.element.size && state.element.isNotEmpty())
                    Handler().postDelayed({loadPhotoDetails(state)}, 2000L)
            }
            is Resource.Failure -> showError(state.throwable)
        }
    }

    /**
     * The delayed runnable captures this state, so it reports the first item of that load even if
     * later loads have appended more.
     */
    private fun loadPhotoDetails(state: Resource.Success<List<ContentItem>>){
        viewModel.reportContent(state.element[0].id)
    }

    private fun handleDeleteState(state: Resource<Boolean>){
        when(state){
            is Resource.Loading -> {
                binding.progressEventPhotos.visibility = if(state.isLoading) View.VISIBLE else View.GONE
            }
            is Resource.Success ->{
                // A true result from reportState makes the selected photo, or else the first one,
                // the only primary.
                if(state.element)
                    selectPrimaryOnly()
            }
            is Resource.Failure -> showError(state.throwable)
        }
    }

    private fun handleUploadState(state: Resource<Boolean>){
        when(state){
            is Resource.Loading -> {
                binding.progressEventPhotos.visibility = if(state.isLoading) View.VISIBLE else View.GONE
            }
            is Resource.Success ->{
                // A true result from hideState removes the selected photos from the grid locally.
                if(state.element)
                    removeSelectedPhotos()
            }
            is Resource.Failure -> showError(state.throwable)
        }
    }

    private fun handleListState(state: Resource<List<String>>){
        when(state){
            is Resource.Loading -> {
                binding.progressEventPhotos.visibility = if(state.isLoading) View.VISIBLE else View.GONE
            }
            is Resource.Success -> handleDeletedIds(state.element)
            is Resource.Failure -> showError(state.throwable)
        }
    }

    /**
     * Indexes the first selected photo, so at least one must be selected; updateSelectionUi shows
     * this button only for exactly one non-primary selection. In event mode the primary change is
     * applied later, through reportState.
     */
    private fun setPrimaryPhoto(){
        if(eventId.isNotEmpty())
            viewModel.reportContent(adapter.selectedPhotos()[0].id)
        else
            selectPrimaryOnly()
    }

    private fun setupViews() = with(binding) {
        setSupportActionBar(toolbarItemPhotos)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
        // The status bar colour is set only if an action bar exists after setSupportActionBar.
        supportActionBar?.let { StatusBarHelper.setStatusBarColor(this@EventPhotosActivity, R.color.mustard_dark) }
        Toast.makeText(this@EventPhotosActivity,getString(R.string.msg_info_long_click),Toast.LENGTH_LONG).show()
        btnCameraEventPhoto.setOnClickListener(::onCameraClick)
        btnGalleryEventPhoto.setOnClickListener(::onGalleryClick)
        btnCancelEventPhotos.setOnClickListener(::onClearSelectionClick)
        btnMakePrimaryItemPhotos.setOnClickListener(::onSetPrimaryClick)
        btnDeleteEventPhotos.setOnClickListener(::onDeleteClick)
        rvEventPhotos.layoutManager = GridLayoutManager(this@EventPhotosActivity, 3)
        val spacing = resources.getDimensionPixelSize(R.dimen._1dp)
        rvEventPhotos.addItemDecoration(SpacingItemDecoration(spacing))
        rvEventPhotos.adapter = adapter
        val hasSelected = selectedPhotos.isNotEmpty()
        if(hasSelected){
            setEmptyState(false)
            // The key is false for primary photos, so they sort first, and a null primary counts
            // as non-primary; sortedBy is stable, so the other items keep their order.
            adapter.items = EventPhoto.fromContentItems(selectedPhotos).sortedBy { !(it.primary == true) }
        }
        else setEmptyState(true)
        // The Done/Cancel footer is shown only in local mode, where results leave only through
        // onBackPressed.
        relLayFooter.visibility = if(eventId.isNotEmpty()) View.GONE else View.VISIBLE
        btnDone.setOnClickListener(::onBackButtonClick)
        btnCancel.setOnClickListener(::onCloseClick)
    }

    private fun observeViewModel() = with(viewModel){
        photosState.observe(this@EventPhotosActivity){ handleLoadState(it)}
        reportState.observe(this@EventPhotosActivity){ handleDeleteState(it)}
        hideState.observe(this@EventPhotosActivity){ handleUploadState(it)}
        removedContentsState.observe(this@EventPhotosActivity){ handleListState(it)}
    }

    private fun setEmptyState(empty: Boolean) = with(binding){
        ivEmptyPhotos.visibility = if(empty) View.VISIBLE else View.GONE
        rvEventPhotos.visibility = if(empty) View.GONE else View.VISIBLE
    }

    private fun sortPhotosBySelection(){
        adapter.items = adapter.items.sortedBy { !(it.primary == true) }
    }

    /**
     * Recomputes the whole selection UI from adapter.selectedPhotos(), so both listener callbacks
     * can share it.
     */
    private fun updateSelectionUi() = with(binding){
        val list = adapter.selectedPhotos()
        val hasSelection = list.isNotEmpty()
        adapter.selectionMode = hasSelection
        adapter.notifyDataSetChanged()
        llFooterEventPhotos.visibility = if(hasSelection) View.VISIBLE else View.GONE
        relLayFooter.visibility = if(!hasSelection && eventId.isEmpty()) View.VISIBLE else View.GONE
        btnDeleteEventPhotos.visibility = if(hasSelection) View.VISIBLE else View.GONE
        // Shown only when one photo is selected and its primary is exactly false; a null primary
        // also hides it.
        btnMakePrimaryItemPhotos.visibility = if(list.size == 1 && list[0].primary == false) View.VISIBLE else View.GONE
    }

    private fun openCamera(cameraPermissions: Boolean){
        if(cameraPermissions)
            // Relaunched from onActivityResult when request code 2000 returns a PermissionRequest
            // of type "camera_request_photo".
            CameraActivity.launch(this@EventPhotosActivity, true, true, true, true, false, 5)
        else {
            val request  = PermissionRequestBuilder()
                .createRequest(cameraPermissions, true, "camera_request_photo")
            handlePermissionResult(request)
        }
    }

    private fun openGallery(storagePermissions: Boolean){
        if(storagePermissions)
            // Request code 7 here matches the branch in onActivityResult that reads the picked
            // files.
            MediaChooserActivity.startPickerWithOptions(this, 7, 5,
                selectMultiple = true, fileFormats = MediaType.images())
        else {
            val request  = PermissionRequestBuilder()
                .createRequest(true, storagePermissions, "open_gallery")
            handlePermissionResult(request)
        }
    }

    /**
     * Only the currently selected photos are reset, then the whole grid is redrawn.
     */
    private fun clearSelection(){
        adapter.selectionMode = false
        adapter.selectedPhotos().forEach { it.selected = false }
        adapter.notifyDataSetChanged()
        binding.llFooterEventPhotos.visibility = View.GONE
        binding.relLayFooter.visibility = if(eventId.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun closeDrawer(animate: Boolean) = with(binding){
        btnAddEventPhoto.close(animate)
    }

    private fun deleteSelected(){
        if(eventId.isNotEmpty()) {
            val firstSelected = adapter.firstSelected()
            // When any selected photo is primary, removeContents is used; its removedContentsState
            // result reaches handleDeletedIds, which reassigns primary and later hides the ids.
            // Otherwise hideContents is called directly, and a true hideState removes the photos
            // locally.
            if (firstSelected != null && adapter.selectedPhotos().any { it.primary ?: false }) {
                viewModel.removeContents(firstSelected.id, adapter.selectedPhotos().map { it.id })
            } else
                viewModel.hideContents(adapter.selectedPhotos().map { it.id })
        } else removeSelectedPhotos()
    }

    private fun createPhotosFromUris(uris: List<Uri>): List<ContentItem>{
        val items = uris.mapIndexed { index, uri ->
            ContentItem().apply {
                // Every item in one batch is likely to get the same millisecond timestamp, so the
                // batch index is added to keep these ids unique within a batch.
                setId((System.currentTimeMillis() + index).toString())
                // The picked URI is resolved to a file first, and the stored path is that file's
                // URI string.
                localPath = Uri.fromFile(FileHelper.INSTANCE.resolveUriToFile(uri)).toString()
                // Only in local mode, with an empty adapter, does the first item of the batch
                // become primary; event mode never sets primary here.
                setPrimary(if(adapter.items.isEmpty()) eventId.isEmpty() && index == 0 else false)
            }
        }
        photos.addAll(items)
        return items
    }

    private fun createPhotosFromContents(contents: List<CameraContent>): List<ContentItem>{
        val items = contents.mapIndexed { index, content ->
            ContentItem().apply {
                // Ids follow the same timestamp-plus-index scheme as createPhotosFromUris.
                setId((System.currentTimeMillis() + index).toString())
                localPath = content.localPath
                setPrimary(if(adapter.items.isEmpty()) eventId.isEmpty() && index == 0 else false)
            }
        }
        photos.addAll(items)
        return items
    }

    override fun onPhotoSelected(photo: EventPhoto) {
        updateSelectionUi()
    }

    override fun onPhotoLongClick(photo: EventPhoto) {
        updateSelectionUi()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK, or without data, are ignored for every request code.
        if(resultCode == Activity.RESULT_OK && data != null)
            when(requestCode){
                2000 ->{
                    val result = data.extras?.getParcelable<PermissionRequest>("permission_code")
                    if(result != null && result.isPermissionResult && result.permissionType == "camera_request_photo")
                        CameraActivity.launch(this@EventPhotosActivity, true, true, true, true, false, 5)
                }
                // Mirrors the camera case for the gallery permission request of type
                // "open_gallery".
                6000 ->{
                    val result = data.extras?.getParcelable<PermissionRequest>("permission_code")
                    if(result != null && result.isPermissionResult && result.permissionType == "open_gallery")
                        MediaChooserActivity.startPickerWithOptions(this, 7, 5,
                            selectMultiple = true, fileFormats = MediaType.images())
                }
                7 -> handleSelectedUris(MediaChooserActivity.getResultFiles(data))
                130 -> handleContentsResult(data)
                else -> {}
            }
    }

    override fun onBackPressed() {
        // Returns every item in the adapter, including photos added locally and never uploaded.
        val items = EventPhoto.toContentItems(adapter.items)
        val intentResult = Intent().apply {
            putParcelableArrayListExtra("selected_event_photos", ArrayList(items))
        }
        setResult(Activity.RESULT_OK, intentResult)
        finish()
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        observeViewModel()
    }

    /**
     * Up navigation goes through onBackPressed, so the result intent is set there as well.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun addLocalPhotos(photos: List<ContentItem>){
        val size = adapter.items.size
        // Items without a local path are dropped; with 2 existing items and 3 new ones where one
        // lacks a path, the insert range is (2, 2).
        val eventPhotos = photos.filter { !it.localPath.isNullOrEmpty() }.map { item->
            EventPhoto.fromContentItem(item)
        }
        adapter.items = adapter.items + eventPhotos
        adapter.notifyItemRangeInserted(size, eventPhotos.size)
        setEmptyState(adapter.items.isEmpty())
    }

    private fun handleSelectedUris(uris: List<Uri>){
        // An empty pick list does nothing and leaves the add drawer open.
        if(uris.isNotEmpty()){
            val photos = createPhotosFromUris(uris)
            if(eventId.isNotEmpty())
                // The second argument tells the view model whether the grid already has photos.
                viewModel.loadItemPhotos(photos, adapter.items.isNotEmpty())
            else
                addLocalPhotos(photos)
            closeDrawer(true)
        }
    }

    private fun ensurePrimaryPhoto(list: List<EventPhoto>){
        // If a removed photo was primary, local mode promotes the new first item; an empty adapter
        // leaves nothing to promote.
        if(list.any { it.primary ?: false }){
            if(eventId.isEmpty()){
                val firstPhoto = adapter.items.getOrNull(0)
                firstPhoto?.primary = true
            }
        }
    }

    private fun removeSelectedPhotos(){
        // Captured before clearSelection, which sets each selected photo's selected flag to false.
        val list = adapter.selectedPhotos()
        adapter.items = adapter.items - list
        clearSelection()
        setEmptyState(adapter.items.isEmpty())
        ensurePrimaryPhoto(list)
        val thumbUrls = list.map { it.thumbnailUrl() }
        val urls = list.map { it.url }
        // Drops the matching items from photos when a removed photo's thumbnail URL equals an
        // item's localPath, or its URL equals an item's contentUrl.
        photos.removeAll { thumbUrls.contains(it.localPath) || urls.contains(it.contentUrl) }
    }

    private fun showError(e: Throwable){
        // The snackbar text is the throwable's message, which may be null.
        SnackbarUtils.showSnackbarWithCallback(binding.contentLayout, e.message, null)
    }

    private fun handleDeletedIds(ids: List<String>){
        val firstSelected = adapter.firstSelected()
        var result : Boolean? = null
        // Without a selected photo that has an id, no primary change or delayed hide happens.
        if(firstSelected != null && firstSelected.id != null){
            val selectedId = firstSelected.id
            adapter.items.forEach { it.primary = it.id == selectedId }
            // postDelayed returns a non-null Boolean, so result stays null only when nothing was
            // scheduled; in that case the spinner is hidden at once.
            result = Handler().postDelayed({removePhotos(ids)}, 2000L)
        }
        if(result == null)
            binding.progressEventPhotos.visibility = View.GONE
    }

    private fun removePhotos(photoIdsToRemove: List<String>){
        viewModel.hideContents(photoIdsToRemove)
    }

    private fun handleContentsResult(data: Intent?){
        if(data != null){
            val cameraContents = data.getParcelableArrayListExtra<CameraContent>("contents")
            handleContents(cameraContents)
        }
    }

    private fun handleContents(cameraContents: ArrayList<CameraContent>?){
        // A null list is ignored, but an empty one still goes through the add path and closes the
        // drawer.
        if(cameraContents != null){
            val photos = createPhotosFromContents(cameraContents)
            if(eventId.isNotEmpty())
                // As with picked URIs, event mode hands the new items to the view model instead of
                // adding them to the grid.
                viewModel.loadItemPhotos(photos, adapter.items.isNotEmpty())
            else
                addLocalPhotos(photos)
            closeDrawer(true)
        }
    }

    private fun selectPrimaryOnly(){
        // Falls back to the first item when nothing is selected; this throws if the adapter is
        // empty.
        val id = adapter.selectedPhotos().getOrNull(0)?.id ?: adapter.items.first().id
        // Every item whose id matches becomes primary, and all others are cleared; the redraw
        // comes from clearSelection, and the sort then moves the primary to the front.
        adapter.items.forEach { it.primary = it.id == id }
        clearSelection()
        sortPhotosBySelection()
    }

    companion object

}
