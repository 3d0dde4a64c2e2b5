/*
 * List delegate that claims portrait items while the host is in mode 40 and shows them in a photo
 * view holder with a fixed height.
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

public class PlaceholderDelegate extends MyFiestasDetailListDelegate {
    public PlaceholderDelegate(NestedAdapter.AdapterItem host) {
        super(host);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_album_detail, parent, false);
        return new PhotoViewHolder(root);
    }

    @Override
    public boolean matches(List<ContentWrapper> items, int position) {
        // Both checks must pass; how the aspect ratio is classified is left to
        // AspectRatioUtils.isPortrait.
        return host.getMode() == 40
                && AspectRatioUtils.isPortrait(items.get(position).getAspectRatio());
    }

    /**
     * Inner rather than static, so each holder can read maxImageHeight from its delegate; the
     * image is center-cropped to that height instead of keeping its own proportions.
     */
    public class PhotoViewHolder extends MyFiestasDetailListDelegate.ViewHolder {
        public PhotoViewHolder(View itemView) {
            super(itemView);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.getLayoutParams().height = PlaceholderDelegate.this.maxImageHeight;
        }
    }
}
