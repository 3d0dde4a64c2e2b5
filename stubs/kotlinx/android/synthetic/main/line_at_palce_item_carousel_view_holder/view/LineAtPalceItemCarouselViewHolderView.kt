package kotlinx.android.synthetic.main.line_at_palce_item_carousel_view_holder.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garvenex.android.R

/*
 * Stands in for kotlinx.android.synthetic (the retired Kotlin Android Extensions plugin, not
 * served here): the views inside a View inflated from layout line_at_palce_item_carousel_view_holder,
 * each looked up by its id, as LinesAtPlaceCarouselViewHolder reads them.
 */

val View.rv_offers: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_offers)!!
val View.tv_all_deals: View get() = findViewById<View>(R.id.tv_all_deals)!!
