/*
 * Binds a PhotoItemVM into a grid cell: it loads the image, shows or hides a check icon and a
 * primary label, and wires click and long-click handlers. BindingInitializer creates the view
 * binding lazily from itemView on the first getBinding call. A click changes the item's checked
 * flag according to selectionMode and the current flag, updates the icon and notifies
 * photoListener. A long click on an unchecked item outside selection mode checks it and calls the
 * listener's long-click handler.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garvenex.android.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhotoGridViewHolder extends BaseViewHolder<PhotoItemVM> {

  public final Lazy binding$delegate;
  public boolean selectionMode;
  public final PhotoListener photoListener;

    public PhotoGridViewHolder(ViewGroup parent,PhotoListener itemPhotoListener) {
      super(ViewExtensionsKt.inflate(parent, R.layout.recycler_item_photo_grid, false));
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(itemPhotoListener, "itemPhotoListener");
      this.photoListener = itemPhotoListener;
      // The binding is deferred until the first getValue, and that same binding is reused by every
      // later bind.
      this.binding$delegate = LazyKt.lazy(new BindingInitializer(this));
    }

    public final WallPostItemBinding getBinding() {
           return (WallPostItemBinding)this.binding$delegate.getValue();
        }

    /**
     * Bind reads this value for the icon and the click handler reads it when toggling; views that
     * are already bound are not redrawn.
     */
    public final void setSelectionMode(boolean selectionMode) {
          this.selectionMode = selectionMode;
       }

    @Override
    public void bind(final PhotoItemVM item) {
		Intrinsics.checkNotNullParameter(item, "item");
		final WallPostItemBinding whichBinding = getBinding();
		CharSequence localPath = item.getTitle();
		ImageLoader2 imageLoader2;
		// A non-empty title is loaded as a Uri, while a null or empty one falls back to the item's
		// image request.
		if (!(localPath == null || localPath.length() == 0)) {
		    imageLoader2 = ImageLoader2.INSTANCE;
			ImageView ivItemPhoto = whichBinding.itemPhoto;
			Intrinsics.checkNotNullExpressionValue(ivItemPhoto, "ivItemPhoto");
			String s = item.getTitle();
			Intrinsics.checkNotNullExpressionValue(s, "item.localPath");
			Uri uri = Uri.parse(s);
			Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
			ImageLoader2.loadUriInternal$default(imageLoader2, ivItemPhoto, uri, null, null, 0, 0, null, 124, null);
		} else {
		    imageLoader2 = ImageLoader2.INSTANCE;
			ImageView ivItemPhoto2 = whichBinding.itemPhoto;
			Intrinsics.checkNotNullExpressionValue(ivItemPhoto2, "ivItemPhoto");
			ImageLoader2.loadRequestInternal$default(imageLoader2, ivItemPhoto2, item.getImageRequest(), null, null, 0, 24, null);
		}

		if (this.selectionMode) {
		   // In selection mode the icon shows a filled checkmark only when isChecked is exactly
		   // true, so null counts as unchecked.
		   whichBinding.checkIcon.setImageDrawable(ResourceUtils.getDrawable(Intrinsics.areEqual(item.isChecked(), true) ? R.drawable.photogrid_checkmark : R.drawable.photogrid_checkmark_empty));
		   ImageView ivCheckIcon = whichBinding.checkIcon;
		   Intrinsics.checkNotNullExpressionValue(ivCheckIcon, "ivCheckIcon");
		   ViewExtensionsKt.show(ivCheckIcon);
		 } else {
             ImageView ivCheckIcon = whichBinding.checkIcon;
        	 Intrinsics.checkNotNullExpressionValue(ivCheckIcon, "ivCheckIcon");
			 // Outside selection mode the icon is hidden whatever the checked flag is.
			 ViewExtensionsKt.hide(ivCheckIcon);
	     }

		 View txtLblPrimary = whichBinding.primaryLabel;
		 Intrinsics.checkNotNullExpressionValue(txtLblPrimary, "txtLblPrimary");
		 // The label is visible only when isPrimary is exactly true. A false or null value
		 // hides it with GONE.
		 txtLblPrimary.setVisibility(!Intrinsics.areEqual(item.isPrimary(), true) ? View.GONE : View.VISIBLE);
		 // Captured so that the lambdas can pass the holder to the static handlers.
		 PhotoGridViewHolder $context = this;

		 // Listeners are replaced on every bind, so they always refer to the item currently bound.
		 whichBinding.rootLayout.setOnClickListener(it -> {
			 PhotoGridViewHolder.onPhotoClick(item, $context, whichBinding, it);
		 });
		 whichBinding.rootLayout.setOnLongClickListener(it -> PhotoGridViewHolder.onPhotoLongClick(item, $context, whichBinding, it));
	}

	/**
	 * A checked item is always unchecked, while an unchecked item (false or null) becomes checked
	 * only in selection mode. For example, with selectionMode false and isChecked null, the flag
	 * stays null and the icon is hidden.
	 */
	public static final void onPhotoClick(PhotoItemVM item, PhotoGridViewHolder this$0, WallPostItemBinding this_$this$with, View it) {
		Intrinsics.checkNotNullParameter(item, "$item");
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		Intrinsics.checkNotNullParameter(this_$this$with, "$this_with");
		if (Intrinsics.areEqual(item.isChecked() , true)) {
			item.setChecked(!Intrinsics.areEqual(item.isChecked() , true));

		} else {
			if (this$0.selectionMode) {
				item.setChecked(!Intrinsics.areEqual(item.isChecked() , true));
			}

		}

		ImageView ivCheckIcon = this_$this$with.checkIcon;
		Intrinsics.checkNotNullExpressionValue(ivCheckIcon, "ivCheckIcon");
		// Here visibility follows only the checked flag, whereas bind shows the icon for every
		// item in selection mode.
		ivCheckIcon.setVisibility(Intrinsics.areEqual(item.isChecked() , true) ? View.VISIBLE : View.GONE);
		// The listener is notified on every click, whether or not the flag changed.
		this$0.photoListener.onPhotoClicked(item);
	}

	/**
	 * Returns true, consuming the long click, only when the item was unchecked and selection mode
	 * was off; it never changes selectionMode itself.
	 */
	public static final boolean onPhotoLongClick(PhotoItemVM item, PhotoGridViewHolder this$0, WallPostItemBinding this_$this$with, View it) {
		Intrinsics.checkNotNullParameter(item, "$item");
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		Intrinsics.checkNotNullParameter(this_$this$with, "$this_with");
		if (Intrinsics.areEqual(item.isChecked() , true)) {
			return false;
		} else if (this$0.selectionMode) {
			return false;
		} else {
			item.setChecked(true);
			ImageView ivCheckIcon = this_$this$with.checkIcon;
			Intrinsics.checkNotNullExpressionValue(ivCheckIcon, "ivCheckIcon");
			ViewExtensionsKt.show(ivCheckIcon);
			this$0.photoListener.onPhotoLongClicked(item);
			return true;
		}
	}

    /**
     * The Function0 passed to LazyKt.lazy; it keeps the holder so the binding can be made from its
     * itemView when first needed.
     */
    public static final class BindingInitializer extends Lambda implements Function0 {
       public final RecyclerView.ViewHolder holder;

       public BindingInitializer(RecyclerView.ViewHolder holder) {
          super(0);
          this.holder = holder;
       }

       @Override
       public final ViewBinding invoke() {
          View root = this.holder.itemView;
          Intrinsics.checkNotNullExpressionValue(root, "itemView");
          return WallPostItemBinding.bind(root);
       }
    }
}
