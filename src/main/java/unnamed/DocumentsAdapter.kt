package unnamed

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvenex.android.R

/**
 * The supporting documents list: each row shows the document's image (stored request or picked
 * file) or its icon, its file name and, in edit mode, its selection box. A tap goes to onClick
 * (the presenter toggles the selection or opens the document).
 */
class DocumentsAdapter(private val onClick: (DocumentItem) -> Unit) :
    RecyclerView.Adapter<DocumentsAdapter.Holder>() {

    private var items: List<DocumentItem> = emptyList()

    fun setItems(documents: List<DocumentItem>?) {
        items = documents ?: emptyList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_supporting_document, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val document = items[position]
        val request = document.imageRequest
        val localPath = document.localPath
        when {
            request != null -> ImageLoader.getInstance().loadImage(holder.image, request)
            document.image && localPath != null -> ImageLoader.getInstance().loadImage(holder.image, Uri.parse(localPath))
            else -> holder.image.setImageResource(document.iconRes)
        }
        holder.name.text = document.fileName
        holder.check.visibility = document.checkboxVisibility
        holder.check.isChecked = document.isChecked
        holder.itemView.setOnClickListener { onClick(document) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.img_document)!!
        val name: TextView = view.findViewById(R.id.txt_document_name)!!
        val check: CheckBox = view.findViewById(R.id.check_document)!!
    }
}
