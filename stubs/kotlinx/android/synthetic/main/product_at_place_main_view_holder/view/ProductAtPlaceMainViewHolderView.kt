package kotlinx.android.synthetic.main.product_at_place_main_view_holder.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garvenex.android.R

/*
 * Stands in for kotlinx.android.synthetic (the retired Kotlin Android Extensions plugin, not
 * served here): the views inside a View inflated from layout product_at_place_main_view_holder,
 * each looked up by its id, as ProductAtPlaceViewHolder reads them.
 */

val View.garvenexRvProducts: RecyclerView get() = findViewById<RecyclerView>(R.id.garvenexRvProducts)!!
val View.tvTitle: View get() = findViewById<View>(R.id.tvTitle)!!
