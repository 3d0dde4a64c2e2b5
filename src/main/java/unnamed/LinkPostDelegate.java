/*
 * Recycler-view delegate for wall items whose type code is 100. matches selects them, and
 * createViewHolder inflates the text-post layout into a WallPostTextViewHolder. bindViewHolder
 * lets the base class bind first, then fills in the post text and shows the share button when the
 * item carries an EventItem.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.adapters.delegates.WallPostDelegate;

import java.util.List;

public final class LinkPostDelegate extends WallPostDelegate {
   public static final Companion Companion= new Companion(null);

   @Override
   public boolean matches(List<OrderItem> items, int index) {
      Intrinsics.checkNotNullParameter(items, "items");
      // items.get throws for an index out of range; only type code 100 is claimed.
      int type= items.get(index).getType();

      return (type == 100) ? true : false;
   }

   @Override
   public void bindViewHolder(List<OrderItem> items, int index, RecyclerView.ViewHolder holder) {
      Intrinsics.checkNotNullParameter(items, "items");
      Intrinsics.checkNotNullParameter(holder, "holder");
      // Base binding runs first, so the text and share-button settings below are applied on top of
      // it.
      super.bindViewHolder((List) items, index, holder);
      OrderItem item= items.get(index);

      ApplicantModel applicant= item.getApplicant();

      EventItem eventItem;

      // An applicant that is not an EventItem, including null, leaves the row with only the base
      // binding.
      if (applicant instanceof EventItem) {
         eventItem= (EventItem) applicant;
      } else {
         eventItem = null;
      }
      if (eventItem == null) {
         return;
      }

      WallPostTextViewHolder wallPostTextViewHolder;

      // The cast holds only for holders made by createViewHolder; any other holder type throws
      // ClassCastException here.
      wallPostTextViewHolder= (WallPostTextViewHolder) holder;
      TextView postTextView= wallPostTextViewHolder.getPostTextView();

      // getPost() and getContentDTO() are dereferenced without checks; only the final text may be
      // null.
      String text= eventItem.getPost().getContentDTO().getText();
      if (text == null) {
         text = "";
      }
      postTextView.setText(text);
      TextView textView= wallPostTextViewHolder.mButtonShare;

      if (textView != null) {
         // The share button is optional in the layout, so it is only shown when
         // it exists.
         textView.setVisibility(View.VISIBLE);
      }
   }

   @Override
   public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
      Intrinsics.checkNotNullParameter(viewGroup, "parent");
      // Inflated with attachToRoot false, since RecyclerView attaches item views itself. The
      // layout must contain R.id.postTv, or the holder constructor fails its not-null check.
      View inflate= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wall_post_text, viewGroup, false);
      Intrinsics.checkNotNullExpressionValue(inflate, "view");
      return new WallPostTextViewHolder(inflate);
   }

   /**
    * The base constructor receives the arguments before they are null-checked, so a null listener
    * or screenDTO reaches WallPostDelegate first.
    */
   public LinkPostDelegate(WallAdapter.WallItemListener itemListener, ScreenDTO screenDTO, boolean itemListener2) {
      super(itemListener, screenDTO,itemListener2);
      Intrinsics.checkNotNullParameter(itemListener, "listener");
      Intrinsics.checkNotNullParameter(screenDTO, "screenDTO");
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   /**
    * Inner class, so each holder keeps a reference to the delegate that created it; it looks up
    * the post TextView once, at construction.
    */
   public final class WallPostTextViewHolder extends WallPostDelegate.WallPostViewHolder {
      public TextView postTextView;

      public final TextView getPostTextView() {
         return this.postTextView;
      }

      public WallPostTextViewHolder(View itemView) {
         super(itemView);
         Intrinsics.checkNotNullParameter(LinkPostDelegate.this, "this$0");
         Intrinsics.checkNotNullParameter(itemView, "itemView");
         TextView textView= (TextView) itemView.findViewById(R.id.postTv);
         Intrinsics.checkNotNullExpressionValue(textView, "itemView.postTv");
         this.postTextView= textView;
      }
   }
}
