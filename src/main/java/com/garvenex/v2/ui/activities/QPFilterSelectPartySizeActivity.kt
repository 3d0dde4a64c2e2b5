package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.garvenex.android.R
import unnamed.PartySizeFilterBinding
import unnamed.PartySizes
import unnamed.BaseBindingActivity
import unnamed.PartySizeAdapter
import unnamed.ArabicHelper
import unnamed.ResourceUtils
import unnamed.QueueParticipantsPartySizeVM

class QPFilterSelectPartySizeActivity : BaseBindingActivity<PartySizeFilterBinding>(),
    PartySizeAdapter.PartySizeListener {

    companion object {
        fun start(context: Activity, partySizes: PartySizes?) {
            val intent = Intent(context, QPFilterSelectPartySizeActivity::class.java)
            // The request code 201 and the "partySize" key must match what the caller checks in
            // its result handler and what finishWithResult puts back.
            intent.putExtra("partySize", partySizes)
            context.startActivityForResult(intent, 201)
        }
    }

    /** Holds the current partySize selection and passes it back via Intent result. */
    private lateinit var partySizeDTO: PartySizes

    override val binding by lazy { PartySizeFilterBinding.inflate(layoutInflater) }

    // ── Adapters ───────────────────────────────────────────────────────────
    private val adapter: PartySizeAdapter by lazy { PartySizeAdapter(this) }

    // ─────────────────────────────────────────────────────────────────────
    // Lifecycle
    // ─────────────────────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without an extra, the screen starts from a default PartySizes, and confirming returns
        // that default.
        partySizeDTO = intent.getParcelableExtra("partySize") ?: PartySizes()

        setupToolbar()
        setupRecyclerView()
        updateSelectAllLabel()
        setupClickListeners()
    }

    // ─────────────────────────────────────────────────────────────────────
    // Adapter callback
    // ─────────────────────────────────────────────────────────────────────

    /**
     * Called by [PartySizeAdapter] when the user taps an item.
     * Toggles the item's selected state and syncs to the selection set.
     */
    override fun onPartySizeSelected(partySize: QueueParticipantsPartySizeVM) {
        // The flag is flipped before the set is updated, so the branches below read the new state,
        // not the old one.
        partySize.isSticky = !partySize.isSticky
        val id = partySize.id.toInt()
        // The same tap writes to a different set depending on the mode: in add-all mode a deselect
        // adds the id to toRemove, in explicit mode a select adds it to toAdd. Only one set is
        // meaningful at a time.
        if (partySizeDTO.addAll) {
            // In "add-all" mode, selected == not on the remove list.
            if (partySize.isSticky) partySizeDTO.toRemove.remove(id)
            else partySizeDTO.toRemove.add(id)
        } else {
            // In "explicit" mode, selected == on the add list.
            if (partySize.isSticky) partySizeDTO.toAdd.add(id)
            else partySizeDTO.toAdd.remove(id)
        }
        updateConfirmButton()
        adapter.notifyDataSetChanged()
    }

    // ─────────────────────────────────────────────────────────────────────
    // Private setup
    // ─────────────────────────────────────────────────────────────────────

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
    }

    private fun setupRecyclerView() {
        binding.partySizeList.adapter = adapter
        // Called before the list is submitted, so the button state comes from the incoming
        // PartySizes and not from the items.
        updateConfirmButton()
        // The items' initial isSticky values come from buildPartySizes and the incoming selection,
        // not from syncItemSelection.
        submitParticipants()
    }

    /**
     * Builds the party size list from [QueueParticipantsPartySizeVM] and submits it to the adapter.
     */
    private fun submitParticipants() {
        val list = QueueParticipantsPartySizeVM.Companion.buildPartySizes(partySizeDTO)
        adapter.submitList(list)
        adapter.notifyDataSetChanged()
    }

    private fun setupClickListeners() {
        binding.addAllText.setOnClickListener { toggleAddAll(it) }
        binding.cancelButton.setOnClickListener { onBackClicked(it) }
        binding.doneButton.setOnClickListener { onConfirmClicked(it) }
    }

    // ─────────────────────────────────────────────────────────────────────
    // Private helpers
    // ─────────────────────────────────────────────────────────────────────

    /**
     * Synchronises each item's [QueueParticipantsPartySizeVM.isSticky] flag with the current
     * [PartySizes] after the selection mode has changed.
     */
    private fun syncItemSelection() {
        // This only recomputes isSticky for items already in currentList, so it relies on
        // submitParticipants having run first.
        adapter.currentList.forEach { item ->
            if (partySizeDTO.addAll) {
                // All sizes are selected unless explicitly excluded.
                item.isSticky = item.id.toInt() !in partySizeDTO.toRemove
            } else {
                // Only explicitly added sizes are selected.
                item.isSticky = item.id.toInt() in partySizeDTO.toAdd
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Updates [PartySizeFilterBinding.addAllText] to reflect the "select all" or
     * "remove all" state derived from [PartySizes.addAll].
     *
     * Call this once on entry and again any time [PartySizes.addAll] is toggled.
     */
    private fun updateSelectAllLabel() {
        // The label always shows 100, formatted through ArabicHelper, whatever the number of items
        // in the list.
        val totalCount = ArabicHelper.numberFormat.format(100)
        binding.addAllText.text = if (partySizeDTO.addAll) {
            ResourceUtils.getString(
                R.string.lbl_remove_all_n,
                totalCount
            )
        } else {
            ResourceUtils.getString(
                R.string.lbl_select_all_n,
                totalCount
            )
        }
    }

    /**
     * Flips [PartySizes.addAll] and clears both sets so that the new mode starts from a clean slate.
     *
     * Call this from the "select all" / "remove all" click listener.
     */
    private fun toggleAddAll(view: View) {
        // copy() gives a new PartySizes, but whether toAdd and toRemove are new sets depends on
        // how PartySizes builds them; clearing them here makes the new mode start with no
        // exceptions either way.
        partySizeDTO = partySizeDTO.copy(addAll = !partySizeDTO.addAll)
        partySizeDTO.toAdd.clear()
        partySizeDTO.toRemove.clear()
        updateSelectAllLabel()
        syncItemSelection()
        updateConfirmButton()
    }

    /**
     * Enables or disables [PartySizeFilterBinding.doneButton] based on whether any party size is currently selected.
     */
    private fun updateConfirmButton() {
        // addAll alone counts as a selection even when toRemove lists every size, so confirm stays
        // enabled in that case.
        val hasSelection = partySizeDTO.toAdd.isNotEmpty() || partySizeDTO.addAll || partySizeDTO.toRemove.isNotEmpty()
        binding.doneButton.alpha = if (hasSelection) 1f else 0.3f
        binding.doneButton.isEnabled = hasSelection
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onConfirmClicked(view: View) {
        finishWithResult()
    }

    // ─────────────────────────────────────────────────────────────────────
    // Result passing
    // ─────────────────────────────────────────────────────────────────────

    /**
     * Packs [partySizeDTO] into an [Intent] result and closes this Activity.
     */
    private fun finishWithResult() {
        val result = Intent().apply {
            putExtra("partySize", partySizeDTO)
        }
        // The caller gets RESULT_OK and the edited PartySizes only through confirm. Back goes
        // through onBackPressed and sets no result here.
        setResult(Activity.RESULT_OK, result)
        finish()
    }
}
