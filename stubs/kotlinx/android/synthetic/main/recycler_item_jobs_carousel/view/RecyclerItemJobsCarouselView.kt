package kotlinx.android.synthetic.main.recycler_item_jobs_carousel.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garvenex.android.R

/*
 * Stands in for kotlinx.android.synthetic (the retired Kotlin Android Extensions plugin, not
 * served here): the views inside a View inflated from layout recycler_item_jobs_carousel,
 * each looked up by its id, as JobsCarouselViewHolder reads them.
 */

val View.rv_carousel: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_carousel)!!
