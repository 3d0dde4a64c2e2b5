/*
 * Displays filter preview bitmaps as tappable thumbnails and reports the tapped position to the
 * listener given at construction. items stays null until setItems is called, so the adapter
 * reports zero rows and binds nothing before then. setItems swaps in the whole list and refreshes
 * every row.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

import java.util.List;

public final class PhotoFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Null until setItems; getItemCount treats null as empty.
	 */
	public List<PhotoFilterItem> items;
	public final IndexSelectionListener listener;

	public PhotoFilterAdapter(IndexSelectionListener listener) {
		Intrinsics.checkNotNullParameter(listener, "mPhotoFilterListener");
		this.listener = listener;
	}

	public static final class PhotoFilterViewHolder extends RecyclerView.ViewHolder {
		public final ImageView thumbnail;

		public PhotoFilterViewHolder(View v) {
			super(v);
			Intrinsics.checkNotNullParameter(v, "v");
			View findViewById = v.findViewById(R.id.img_vw_photo_filter_thumb);
			Intrinsics.checkNotNullExpressionValue(findViewById, "v.findViewById(R.id.img_vw_photo_filter_thumb)");
			this.thumbnail = (ImageView) findViewById;
		}

		public final ImageView getThumbnail() {
			return this.thumbnail;
		}
	}

	/**
	 * Forwards only the position to the listener; the clicked view is not used.
	 */
	public static final void onItemClick(PhotoFilterAdapter this$0, int position, View v) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		this$0.listener.onIndexChanged(position);
	}

	public final void setItems(List<PhotoFilterItem> dataSet) {
		Intrinsics.checkNotNullParameter(dataSet, "dataSet");
		this.items = dataSet;
		notifyDataSetChanged();
	}


	@Override
	public int getItemCount() {
		List<PhotoFilterItem> list = this.items;
		if (list == null) {
			return 0;
		}
		return list.size();
	}


	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		List<PhotoFilterItem> list = this.items;
		Intrinsics.checkNotNull(list);
		Bitmap bitmap = list.get(position).getBitmap();
		PhotoFilterViewHolder viewHolder = (PhotoFilterViewHolder) holder;
		viewHolder.getThumbnail().setImageBitmap(bitmap);
		viewHolder.getThumbnail().setScaleType(ImageView.ScaleType.FIT_START);
		viewHolder.getThumbnail().setOnClickListener(new View.OnClickListener() {

			@Override
			public final void onClick(View view) {
				onItemClick(PhotoFilterAdapter.this, position, view);
			}
		});
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
		// Inflated with attachToRoot false, since RecyclerView adds the row itself.
		View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_photo_filter_item, viewGroup, false);
		Intrinsics.checkNotNullExpressionValue(v, "itemView");
		return new PhotoFilterViewHolder(v);
	}
}
