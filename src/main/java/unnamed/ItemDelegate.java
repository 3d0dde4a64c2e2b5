/*
 * Supplies the view holder and the match rule for album images in the detail list. An item matches
 * only when the host is in that mode and its content has a supported aspect ratio. Its view holder
 * shows the image scaled to fit within a capped height.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.adapters.delegates.MyFiestasDetailListDelegate;

import java.util.List;

/**
 * Delegate for photo album detail items (mode 40), showing the image centered with a bounded height.
 */
public class ItemDelegate extends MyFiestasDetailListDelegate {

    public ItemDelegate(NestedAdapter.AdapterItem adapterItem) {
        super(adapterItem);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        final View v = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_photo_album_detail, parent, false);
        return new PhotoAlbumViewHolder(v);
    }

    @Override
    public boolean matches(List<ContentWrapper> eventDisplayDtos, int index) {
        // The index must be valid for the list, otherwise get throws.
        return host.getMode() == 40 &&
                AspectRatioUtils.isSupportedRatio(eventDisplayDtos.get(index).getContent());
    }

    public class PhotoAlbumViewHolder extends ViewHolder {

        public PhotoAlbumViewHolder(View itemView) {
            super(itemView);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setMaxHeight(maxImageHeight);
        }
    }
}
