package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvenex.android.R

/**
 * The chips of the features a business profile has not set up yet (above its locations list); a
 * tap hands the feature to the listener.
 */
class MissingFeaturesAdapter(private val onClick: Listener) :
    BaseListAdapter<MissingFeatureVM, MissingFeaturesAdapter.ChipHolder>(ItemDiffCallback()) {

    interface Listener {
        fun onMissingFeatureClick(missingFeatureVM: MissingFeatureVM)
    }

    class ChipHolder(val label: TextView) : RecyclerView.ViewHolder(label)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipHolder =
        ChipHolder(LayoutInflater.from(parent.context).inflate(R.layout.recycler_bp_missing_feature, parent, false) as TextView)

    override fun onBindViewHolder(holder: ChipHolder, position: Int) {
        val feature = getItem(position)
        holder.label.text = feature.name
        holder.label.setOnClickListener { onClick.onMissingFeatureClick(feature) }
    }
}
