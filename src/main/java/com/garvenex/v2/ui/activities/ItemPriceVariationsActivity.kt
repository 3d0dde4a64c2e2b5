/*
 * Lets the user edit a list of price variations passed in through the intent and returns the
 * edited list to the caller as an activity result. start() launches the screen for a result, with
 * the list under the "priceVariations" extra. onCreate sets up the toolbar and fills the adapter
 * with view models built from that list. Done runs saveAndFinish, which rejects zero prices and
 * returns domain models with RESULT_OK. Cancel, back and up all return RESULT_CANCELED, and a menu
 * action sets one price on every row.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvenex.android.R
import unnamed.ActivityItemPriceVariationsBinding
import unnamed.BaseBindingActivity as BaseActivity3
import unnamed.CurrencyFormatter as FieldValidator
import unnamed.ItemPriceVariationVM
import unnamed.PriceVariationAdapter
import unnamed.PriceVariationDTO
import unnamed.SetPriceVariationsDialog
import unnamed.GarveNexUtils
import unnamed.TimeUtils

class ItemPriceVariationsActivity : BaseActivity3<ActivityItemPriceVariationsBinding>() {
    val adapter by lazy { PriceVariationAdapter() }
    override val binding: ActivityItemPriceVariationsBinding by lazy {
        // The binding's static inflate method is looked up by name
        ActivityItemPriceVariationsBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityItemPriceVariationsBinding
    }
    val isLoading = FieldValidator(false)
    /**
     * Falls back to an empty list when the extra is missing, for example when start() was given
     * null.
     */
    val priceVariations: List<PriceVariationDTO> by lazy {
        intent?.getParcelableArrayListExtra(
            "priceVariations"
        ) ?: listOf()
    }

    fun showError(it: Throwable?) {
        GarveNexUtils.showSnackbarWithCallback(binding.container, it?.message, null)
    }

    fun saveAndFinish() {
        val priceVariations = adapter.currentList
        // Rows whose price is null are skipped here. A price such as a formatted zero is
        // unformatted, parses to 0L and stops the save before any item is changed.
        val withoutPriceVariation = priceVariations.firstOrNull { pv ->
            pv.price?.let { TimeUtils.parseAmount(isLoading.unformat(it)) == 0L } ?: false
        }
        if (withoutPriceVariation != null) {
            showError(Throwable(getString(R.string.error_add_price_variations_per_option)))
            return
        }

        // Writes the unformatted strings back into the adapter's own items in place. The map
        // result itself is discarded.
        priceVariations.map {
            it.price = it.price?.let { price -> isLoading.unformat(price) }
        }
        val vms = ItemPriceVariationVM.FACTORY.toDomainModels(priceVariations)

        //Check if there is at least one price variation without price
        val withoutPrice = vms.count { it.price == 0L }
        if (withoutPrice > 0) {
            showError(Throwable(getString(R.string.error_add_price_variations_per_option)))
        } else {
            val intent = Intent().apply {
                putParcelableArrayListExtra(
                    "priceVariations",
                    ArrayList(vms)
                )
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    fun showSetAllPriceDialog() {
        SetPriceVariationsDialog(this)
            .setOnSubmitListener {
                // The same submitted value is written into every current item.
                adapter.currentList.forEach { pv ->
                    pv.price = it
                }
                // A full refresh is needed because the items were changed in place rather than
                // through a new list.
                adapter.notifyDataSetChanged()
            }
            .show()
    }

    fun setupViews() {
        with(binding) {
            btnCancelPriceVariations.setOnClickListener {
                onBackPressed()
            }
            btnDonePriceVariations.setOnClickListener {
                saveAndFinish()
            }

            recyclerView.layoutManager =
                LinearLayoutManager(context)
            recyclerView.adapter = adapter
            // The adapter holds view models built from the intent list, and saveAndFinish later
            // reads them back through currentList.
            adapter.submitList(ItemPriceVariationVM.FACTORY.toViewModels(priceVariations))
        }
    }

    fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setupViews()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.price_variations_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Super is still called afterwards, so the base class also sees this item.
        if (item.itemId == R.id.action_set_price_to_all) {
            showSetAllPriceDialog()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation returns the same cancelled result as the back button.
        onBackPressed()
        return true
    }

    companion object {
        fun start(context: Activity, priceVariations: List<PriceVariationDTO>?) {
            val intent = Intent(context, ItemPriceVariationsActivity::class.java).apply {
                // With CLEAR_TOP, any activities above an existing instance of this screen in the
                // task are cleared when it starts.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                priceVariations?.let {
                    putParcelableArrayListExtra(
                        "priceVariations",
                        ArrayList(it)
                    )
                }
            }
            // The caller matches the result by this request code.
            context.startActivityForResult(intent, 2010)
        }
    }
}
