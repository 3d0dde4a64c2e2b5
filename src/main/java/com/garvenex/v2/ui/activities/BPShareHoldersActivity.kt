/*
 * Edits the shareholder list of a business profile that arrives under "bpdto", and hands the
 * profile back when the user leaves. A ShareHoldersPresenterImpl and the RecyclerView adapter
 * share one ArrayList, so the presenter changes the rows and the activity only redraws them when
 * the ShareHoldersView callbacks tell it to. Adding or editing a shareholder goes through
 * BPShareHolderFormActivity, and the "item" it returns is passed to the presenter's
 * saveShareHolder. The "no owners over 25%" checkbox drives the add button: setup or the presenter
 * hide the button when the box is set, and unchecking the box shows it again.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvenex.android.R
import unnamed.ActivityShareHoldersBinding
import unnamed.GarveNexUtils
import unnamed.BaseBindingActivity
import unnamed.BusinessProfile
import unnamed.ShareHolderDTO as BusinessPerson
import unnamed.ShareHolderItem as BusinessPersonView
import unnamed.CustomDialog as ConfirmDialog
import unnamed.ShareAdapter as ShareHoldersAdapter
import unnamed.ShareHoldersPresenter
import unnamed.ShareHoldersPresenterImpl
import unnamed.ShareHoldersView

class BPShareHoldersActivity : BaseBindingActivity<ActivityShareHoldersBinding>(), ShareHoldersView, ShareHoldersAdapter.ShareClickListener {

    override val binding: ActivityShareHoldersBinding by lazy(ShareHoldersBindingLoader(this))

    /**
     * Assigned from the "bpdto" extra in setupViews; because it is lateinit, reading it before
     * then (as returnResultAndFinish or dialogHeaderBackground would) throws.
     */
    private lateinit var bpDTO: BusinessProfile
    /**
     * Null until setupViews runs, so the ?. calls do nothing before then.
     */
    private var presenter: ShareHoldersPresenter? = null
    private var adapter: ShareHoldersAdapter? = null

    /**
     * Presenter callbacks may arrive off the main thread; runOnUiThread posts the view change to
     * it, or runs it at once when already there, and the same holds for the other two callbacks.
     */
    override fun onNoOwnersMore25() {
        runOnUiThread { checkAndHideAddButton() }
    }

    /**
     * Opens the form for an existing row, naming it by userKey under "item"; it uses the same
     * request code as adding, so both results end in saveShareHolder.
     */
    override fun onShareClicked(businessPersonView: BusinessPersonView) {
        val intent = Intent(context, BPShareHolderFormActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("item", businessPersonView.userKey)
        startActivityForResult(intent, ADD_SHARE_HOLDER_RC)
    }

    /**
     * Both back and up navigation call this. It copies the checkbox into the profile's legal
     * entity (skipped when legalEntityDTO is null) and returns the whole profile as RESULT_OK
     * under "bpdto".
     */
    private fun returnResultAndFinish() {
        val returnIntent = Intent()

        //Before returning set no owner > 25% info
        bpDTO.legalEntityDTO?.noOwnersMore25 = binding.checkNoOwnersMore25.isChecked()

        returnIntent.putExtra("bpdto", bpDTO)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    /**
     * Sales profiles get the tangerine header and the rest get blue; only the remove-shareholders
     * dialog uses this.
     */
    private val dialogHeaderBackground: Int
        get() = if(bpDTO.isSalesProfile) {
            R.drawable.dialog_header_background_tangerine
        } else {
            R.drawable.dialog_header_background_blue
        }

    override fun onListVisibilityChanged(shouldShow: Boolean) {
        runOnUiThread {updateListVisibility(shouldShow)}
    }

    override fun onDataChanged() {
        runOnUiThread {notifyAdapterChanged()}
    }

    private fun notifyAdapterChanged() {
        adapter?.notifyDataSetChanged()
    }

    /**
     * Forces the box on and removes the add button, so the add entry point is gone while the box
     * says no owner holds over 25%.
     */
    private fun checkAndHideAddButton() {
        binding.checkNoOwnersMore25.setChecked(true)
        binding.btnAddShareHolder.visibility = View.GONE
    }

    override fun onBackPressed() {
        returnResultAndFinish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    /**
     * Hides the keyboard and notifies the presenter before super.onDestroy runs.
     */
    override fun onDestroy() {
        GarveNexUtils.hideKeyboard(this)
        presenter?.onDestroy()
        super.onDestroy()
    }

    private fun openAddShareHolderForm() {
        val intent = Intent(context, BPShareHolderFormActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Passes the "matrixFields" extra this activity was started with on to the form unchanged;
        // a missing extra passes null.
        intent.putExtra("matrixFields", this.intent.getParcelableExtra<Parcelable>("matrixFields"))
        startActivityForResult(intent, ADD_SHARE_HOLDER_RC)
    }

    /**
     * Order matters here: the adapter and the presenter get the same list instance, bpDTO must be
     * set before the presenter is built, and the checkbox is set from the profile only after
     * presenter.start().
     */
    private fun setupViews(){

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        applyToolbarStyle(binding.toolbar)

        val list = ArrayList<BusinessPersonView>()
        adapter = ShareHoldersAdapter(list, this)
        binding.recyclerShareHolders.layoutManager = LinearLayoutManager(this)
        binding.recyclerShareHolders.adapter = adapter

        binding.btnAddShareHolder.setOnClickListener { onAddClicked(it) }



        // Throws NullPointerException when the "bpdto" extra is absent.
        bpDTO = intent.getParcelableExtra("bpdto")!!
        val presenter = ShareHoldersPresenterImpl(this, list, bpDTO)

        this.presenter = presenter

        presenter.start()

        val legalEntity = bpDTO.legalEntityDTO
        // A missing legal entity or flag counts as unchecked; for example, a null legalEntityDTO
        // gives false and leaves the add button visible.
        val noOwnersMore25 = legalEntity?.noOwnersMore25 ?: false

        binding.checkNoOwnersMore25.setChecked(noOwnersMore25)

        if(noOwnersMore25) {
            binding.btnAddShareHolder.visibility = View.GONE
        }

        binding.checkNoOwnersMore25.setListener {
            onOwnerCheckChanged(list, it)
        }
    }

    private fun onAddClicked(view: View) {
        openAddShareHolderForm()
    }

    /**
     * If the box is checked while rows exist (say 2 people listed), it is reset and the choice
     * waits on the confirmation dialog; with an empty list the presenter applies it directly.
     * Unchecking only restores the add button and does not call the presenter.
     */
    private fun onOwnerCheckChanged(
        businessPeople: ArrayList<BusinessPersonView>,
        isChecked: Boolean
    ) {
        if (isChecked) {
            if (businessPeople.isNotEmpty()) {
                binding.checkNoOwnersMore25.setChecked(false)
                showRemoveDialog()
            } else {
                presenter?.applyNoOwnersMore25()
            }
        } else {
            binding.btnAddShareHolder.visibility = View.VISIBLE
        }
    }

    /**
     * Builds the confirmation dialog with the profile's header colour, sending yes to
     * onRemoveConfirmed and no to onRemoveCancelled; the dismiss listener does nothing.
     */
    private fun showRemoveDialog() {
        val dialog = ConfirmDialog.Builder(context)
            .setTitle(getString(R.string.lbl_remove_shareholders))
            .setMessage(getString(R.string.lbl_remove_shareholders_message))
            .setPositiveButtonText(getString(R.string.btn_yes))
            .setNegativeButtonText(getString(R.string.btn_no))
            .setHeaderBackground(dialogHeaderBackground)
            .build()

        dialog.setOnPositiveClickListener {
            onRemoveConfirmed(dialog, it)
        }

        dialog.setOnNegativeClickListener {
            onRemoveCancelled(dialog, it)
        }

        dialog.setOnDismissListener {
            onRemoveDialogDismissed(it)
        }
    }

    private fun onRemoveConfirmed(dialog: ConfirmDialog, view: View){
        presenter?.applyNoOwnersMore25()
        dialog.dismiss()
    }

    /**
     * Keeps the box off, matching the reset done in onOwnerCheckChanged, and tells the presenter
     * the choice was dropped.
     */
    private fun onRemoveCancelled(dialog: ConfirmDialog, view: View) {
        binding.checkNoOwnersMore25.setChecked(false)
        presenter?.cancelNoOwnersMore25()
        dialog.dismiss()
    }

    private fun onRemoveDialogDismissed(dialog: DialogInterface){}

    private fun updateListVisibility(show: Boolean) {
        binding.listHeader.visibility = if(show){View.VISIBLE} else {View.GONE}
        binding.listContainer.visibility = if(show){View.VISIBLE} else {View.GONE}
    }


    /**
     * Accepts only an OK result with data for this screen's request code. A result with no
     * shareholder under "item" is ignored; otherwise the presenter saves it, whether it came from
     * add or edit.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode != ADD_SHARE_HOLDER_RC || resultCode != Activity.RESULT_OK || data == null)
            return

        val businessPerson = data.getParcelableExtra<BusinessPerson?>("item")
        businessPerson?.let {
            presenter?.saveShareHolder(businessPerson)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        returnResultAndFinish()
        return true
    }

    companion object {
        /**
         * Request code shared by the add and edit form launches.
         */
        private const val ADD_SHARE_HOLDER_RC = 854
    }
}
