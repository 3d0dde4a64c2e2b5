/*
 * Shows a shareable invitation card built around a share link. On creation it asks
 * ShareEntityViewModel for the link, using the launch's type, the optional bpId and the signed-in
 * user's id. When the link arrives it is kept in befriendId, drawn as a QR code and resolved
 * through Firebase Dynamic Links, which can reveal a reference code. The card can be captured as a
 * bitmap to share or save, with the action icons hidden during capture, and the link can be
 * copied. Share and copy do nothing until the link has arrived.
 */
package com.garvenex.v2.ui.activities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.garvenex.android.R
import unnamed.ActivityBefriendMeBinding
import unnamed.BaseBindingActivity
import unnamed.ContentActionRequest
import unnamed.ContentDownloader
import unnamed.FileHelper
import unnamed.QrCode
import unnamed.Resource
import unnamed.ResourceUtils
import unnamed.ShareEntityViewModel
import unnamed.SessionManager
import unnamed.saveToCacheFile

class ActivityBefriendMe : BaseBindingActivity<ActivityBefriendMeBinding>() {

    companion object {
        @JvmStatic
        fun launch(context: Context, dynamicLinkType: String){
            launchWithExtras(context,dynamicLinkType)
        }

        /**
         * bpId and name may be null; the activity then reads null back and falls back as described
         * below.
         */
        fun launchWithExtras(context: Context,dynamicLinkType: String,bpId: String? = null,name: String? = null){
            val intent = Intent(context,ActivityBefriendMe::class.java)
            intent.putExtra("type",dynamicLinkType)
            intent.putExtra("bpId",bpId)
            intent.putExtra("name",name)
            context.startActivity(intent)
        }
    }

    // Inflates the binding by reflection through its static factory method
    override val binding: ActivityBefriendMeBinding by lazy {
        ActivityBefriendMeBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as ActivityBefriendMeBinding
    }

    private val viewModel: ShareEntityViewModel by viewModels()

    private var befriendId: String? = null
    private val bpId: String? by lazy {
        intent.getStringExtra("bpId")
    }

    private val name: String? by lazy {
        intent.getStringExtra("name")
    }

    private val dynamicLinkType: String by lazy {
        // Precondition: every launch must supply a "type" extra, or the first read in generateLink
        // throws. Both launch helpers always put one.
        intent.getStringExtra("type")!!
    }

    /**
     * The observer is registered before the request so the link result has a consumer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        observeViewModel()
        generateLink()
        setupViews()
    }


    /**
     * Hides or shows the share, download, link and back icons together, so they do not appear in
     * captured images.
     */
    private fun setActionsVisible(visible: Boolean){
        binding.imgVwShare.visibility = if (visible) View.VISIBLE else View.GONE
        binding.imgVwDownload.visibility = if (visible) View.VISIBLE else View.GONE
        binding.imgVwLink.visibility = if (visible) View.VISIBLE else View.GONE
        binding.imgVwBackArrow.visibility = if (!visible) View.GONE else View.VISIBLE
    }

    /**
     * Hides the icons, renders the card into a bitmap, writes it to a cache file and then to the
     * MediaStore, and restores the icons. The download notice is raised only if the MediaStore
     * step returned a Uri.
     */
    private fun saveCard(){
        setActionsVisible(false)
        val layout = binding.lyBefriendMe
        layout.isDrawingCacheEnabled = true
        // createBitmap copies the drawing cache, and the layout is then drawn onto that copy.
        val bitmap = Bitmap.createBitmap(layout.getDrawingCache(true))
        layout.draw(Canvas(bitmap))
        val file = bitmap.saveToCacheFile()
        val fileStr = FileHelper.INSTANCE.saveToMediaStore(file, "img")
        setActionsVisible(true)
        fileStr?.let { downloadImage(it) }
    }


    /**
     * The caller hides and restores the icons; the text sent with the image is the share link.
     */
    private fun shareViewAsImage(view: View, text: String){
        view.isDrawingCacheEnabled = true
        val bitmap = Bitmap.createBitmap(view.getDrawingCache(true))
        view.draw(Canvas(bitmap))
        val file = bitmap.saveToCacheFile()
        val fileStr = FileHelper.INSTANCE.saveToMediaStore(file, "img")
        val shareTitle = getString(R.string.garvenex_app_name)
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_STREAM,fileStr)
        intent.putExtra(Intent.EXTRA_TEXT,text)
        startActivity(Intent.createChooser(intent,shareTitle))
    }

    private fun generateLink(){
        val currentUser = SessionManager.user
        // With no signed-in user, or a user without an id, no request is made and befriendId stays
        // null.
        currentUser?.let {
            it.id?.let { userId ->
                val shareEntityId = dynamicLinkType
                // The business profile id is passed as bpId; it stays null when the activity was
                // launched without bpId.
                val showType = bpId

                // The launch type is sent as the share entity id, and the user id fills both user
                // positions.
                val request = ContentActionRequest(
                        shareEntityId,
                        userId,
                        userId,
                        bpId = showType
                )
                viewModel.shareEntityByLink(request)
            }
        }
    }

    private fun shareCard(){
        setActionsVisible(false)
        befriendId?.let {
            // Does nothing until the link has arrived. The icons come back once the chooser has
            // been started.
            shareViewAsImage(binding.lyBefriendMe,it)
        }
        setActionsVisible(true)
    }

    private fun observeViewModel() {
        viewModel.shareLink.observe(this, {
            // Loading and any other states are ignored. A failure whose throwable has no message
            // shows no snackbar.
            when (it) {
                is Resource.Success -> {
                    befriendId = it.element
                    showQrCode(it.element)
                    resolveDynamicLink(it.element)
                }
                is Resource.Failure -> {
                    it.throwable.message?.let { throwableMessage ->
                        showErrorSnackbar(binding.root, throwableMessage)
                    }
                }
                else -> {

                }
            }
        })
    }

    private fun setupViews(){
        // A name passed at launch overrides the signed-in user's full name.
        binding.txtVwName.text = name ?: SessionManager.user?.fullName
        binding.btnShare.setOnClickListener {
            shareCard()
        }
        binding.btnDownload.setOnClickListener {
            saveCard()
        }

        binding.btnLink.setOnClickListener {
            // Copying is a no-op until the link has arrived.
            befriendId?.let {
                copyLink(it)
            }
        }

        binding.btnBack.setOnClickListener {
            finish()
        }
    }

    /** Puts the invitation link on the clipboard. */
    private fun copyLink(link: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.garvenex_app_name), link))
        showInfoSnackbar(binding.root, R.string.msg_info_link_copied)
    }

    /**
     * fileName defaults to empty; saveCard never passes one.
     */
    private fun downloadImage(url: Uri,fileName: String = ""){
        val contentDownloader = ContentDownloader()
        contentDownloader.notifyDownloadComplete(this,url,fileName,"image/*",R.string.lbl_downloading_image)
    }


    private fun showQrCode(data: String){
        // The rendered code is turned into bytes and decoded back into a Bitmap. The image then
        // replaces the progress bar.
        val qrCode = QrCode(data).render(100,200)
        val bitmapByteArr = qrCode.toByteArray()
        val bitmap = BitmapFactory.decodeByteArray(bitmapByteArr,0,bitmapByteArr.size)
        binding.progressBar.visibility = View.GONE
        binding.imgVwQrCode.visibility = View.VISIBLE
        binding.imgVwQrCode.setImageBitmap(bitmap)
    }

    private fun resolveDynamicLink(url: String){
        val dynamicLink = Intent()
        dynamicLink.data = Uri.parse(url)

        FirebaseDynamicLinks.getInstance().getDynamicLink(dynamicLink)
                .addOnSuccessListener {
                    it?.let { data ->
                        data.link?.let {
                            // The reference line is shown only when the resolved deep link has a
                            // non-empty refId query parameter. A resolution failure is ignored and
                            // the line stays in its layout-defined state.
                            val refId = it.getQueryParameter("refId")
                            if(refId != null && refId.isNotEmpty()){
                                binding.txtVwRefId.text = ResourceUtils.getString(R.string.lbl_ref_id_code,refId)
                                binding.txtVwRefId.visibility = View.VISIBLE
                            }
                        }
                    }
                }.addOnFailureListener {

                }
    }

}
