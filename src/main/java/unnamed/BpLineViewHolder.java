/*
 * Binds one BpLine item to an inflated row view: it loads the line image, fills the name,
 * description and availability texts, toggles the status, warning and VIP views, and wires two
 * click targets back to the ItemListener held by the holder. Every view is looked up again through
 * itemView on each bind, and each click forwards the item that was bound when its listener was
 * set.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

import java.util.List;

public final class BpLineViewHolder extends BaseViewHolder<BpLine> {
  /**
   * Receives both click callbacks; it is set once in the constructor and used by every later bind
   * of this holder.
   */
  public final LinesAdapter.ItemListener listener;
  public BpLineViewHolder(ViewGroup parent, LinesAdapter.ItemListener linesItemListener) {
    // Inflates the row layout with attach set to false, so the new view is not added to parent
    // here; the null checks come after super because a constructor must call super first.
    super(ViewExtensionsKt.inflate(parent, R.layout.recycler_bp_line, false));
    Intrinsics.checkNotNullParameter(parent, "parent");
    Intrinsics.checkNotNullParameter(linesItemListener, "linesItemListener");
    this.listener = linesItemListener;
  }

  @Override
  public void bind(final BpLine item) {
    Intrinsics.checkNotNullParameter(item, "item");
    // A resource id of -1 marks an image with no local resource: then the image object itself goes
    // to the generic request loader, and the background tint of layout_line_image is not touched,
    // keeping whatever an earlier bind set.
    if (item.getImage().getResource() != -1) {
      ImageLoader2 imageLoader = ImageLoader2.INSTANCE;
      RoundedImageView view = (RoundedImageView) this.itemView.findViewById(R.id.img_line);
      Intrinsics.checkNotNullExpressionValue(view, "itemView.img_line");
      imageLoader.loadResource(view, item.getImage().getResource());
      ((LinearLayout) this.itemView.findViewById(R.id.layout_line_image)).setBackgroundTintList(ColorStateList.valueOf(item.getTintColor()));
    } else {
      ImageLoader2 imageLoader = ImageLoader2.INSTANCE;
      RoundedImageView view = (RoundedImageView) this.itemView.findViewById(R.id.img_line);
      Intrinsics.checkNotNullExpressionValue(view, "itemView.img_line");
      ImageLoader2.loadRequestInternal$default(imageLoader, view, item.getImage(), null, null, 0, 24, null);
    }  List<ActionType2> list = item.getActions();
    // 8 is View.GONE, and the 0 used below is View.VISIBLE.
    int gone = 8;
    // With a null action list the status view's visibility is not changed, so it keeps whatever
    // the last bind of this holder left.
    if (list != null) {
      View view = (TextView) this.itemView.findViewById(R.id.txt_vw_line_status);
      Intrinsics.checkNotNullExpressionValue(view, "itemView.txt_vw_line_status");
      view.setVisibility(list.contains(ActionType2.ACTIVATE) ? 0 : gone);
    } ((TextView) this.itemView.findViewById(R.id.txt_line_name)).setText(item.getName());
    ((TextView) this.itemView.findViewById(R.id.txt_line_description)).setText(item.getDescription());
    ((TextView) this.itemView.findViewById(R.id.txt_line_availability)).
      setText(ResourceUtils.getString(R.string.available_at_n_of_m_locations,
          item.getAvailableCount(),
          item.getTotalCount(),
          item.getActiveCount()));
    View view = (ImageView) this.itemView.findViewById(R.id.img_line_warning);
    Intrinsics.checkNotNullExpressionValue(view, "itemView.img_line_warning");
    // the warning shows only while the count is below one
    view.setVisibility(item.getActiveCount() >= 1 ? gone : 0);
    // The VIP background and the VIP label share one condition, so they appear and hide together.
    View view1 = (ImageView) this.itemView.findViewById(R.id.img_vip_bg);
    Intrinsics.checkNotNullExpressionValue(view1, "itemView.img_vip_bg");
    view1.setVisibility(item.isVip() ? 0 : gone);
    // The label is tilted 45 degrees, mirrored to -45 when GarveNexUtils reports a right-to-left
    // locale.
    View view2 = (TextView) this.itemView.findViewById(R.id.txt_vip);
    Intrinsics.checkNotNullExpressionValue(view2, "itemView.txt_vip");
    view2.setVisibility(item.isVip() ? 0 : gone);
    ((TextView) this.itemView.findViewById(R.id.txt_vip)).
        setRotation((GarveNexUtils.isRtlLocale()) ? -45.0f : 45.0f);
    {
      // Both lambdas capture this holder and the final item, so a click reports the item of the
      // bind that set the listener; setEnabled(false) on the status view keeps its clicks from
      // reaching onActivateClicked.
      BpLineViewHolder holder = this;
      ((ConstraintLayout) this.itemView.findViewById(R.id.layout_line)).
          setOnClickListener((View view3) -> onLineClicked(holder, item, view3));
      ((TextView) this.itemView.findViewById(R.id.txt_vw_line_status)).
          setOnClickListener((View view3) -> onActivateClicked(holder, item, view3));
      ((TextView) this.itemView.findViewById(R.id.txt_vw_line_status)).setEnabled(item.isStatusEnabled());
    }
  }
  /**
   * Click target for the whole row; forwards the bound item to onLineSelected and ignores the
   * clicked view.
   */
  public static final void onLineClicked(BpLineViewHolder holder, BpLine item, View view3) {
    Intrinsics.checkNotNullParameter(holder, "this$0");
    Intrinsics.checkNotNullParameter(item, "$item");
    holder.listener.onLineSelected(item);
  }

  /**
   * Click target for the status text; forwards the bound item to onLineStatusClicked and ignores
   * the clicked view.
   */
  public static final void onActivateClicked(BpLineViewHolder holder, BpLine item, View view2) {
    Intrinsics.checkNotNullParameter(holder, "this$0");
    Intrinsics.checkNotNullParameter(item, "$item");
    holder.listener.onLineStatusClicked(item);
  }
}
