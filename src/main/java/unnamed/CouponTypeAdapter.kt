/*
 * The row list is replaced wholesale by setItems. Each row is a bare TextView that shows the
 * type's name and reports its promoType to the listener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvenex.android.R

/** The coupon types to pick from, one row each; tapping a row selects its type. */
class CouponTypeAdapter(private val listener: Listener) :
    RecyclerView.Adapter<CouponTypeAdapter.TypeViewHolder>() {

    interface Listener {
        fun onCouponTypeSelected(type: CouponType)
    }

    class TypeViewHolder(val label: TextView) : RecyclerView.ViewHolder(label)

    /**
     * Empty until setItems is called, so the list starts with zero rows.
     */
    private var items: List<CouponTypeItem> = emptyList()

    fun setItems(items: List<CouponTypeItem>) {
        this.items = items
        /**
         * There is no diffing, so every row is redrawn.
         */
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeViewHolder =
        TypeViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_coupon_type, parent, false) as TextView
        )

    override fun onBindViewHolder(holder: TypeViewHolder, position: Int) {
        val item = items[position]
        holder.label.text = item.typeName
        // The click listener is replaced on each bind, so a recycled row reports its current
        // item's type.
        holder.label.setOnClickListener { listener.onCouponTypeSelected(item.promoType) }
    }
}
