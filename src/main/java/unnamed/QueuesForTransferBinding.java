/*
 * View binding for a queue transfer screen. inflate loads the layout, and bind looks up each
 * required child by id and wraps them in one object, so callers reach the views through final
 * fields. The root is a ConstraintLayout that also serves as the content layout. If any required
 * view is missing, bind throws with the resource name of the first id it could not find.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvenex.android.R;

public final class QueuesForTransferBinding implements ViewBinding {
   /**
    * Root of the inflated layout, returned by getRoot.
    */
   public final ConstraintLayout rootView;

   public final ImageView cancelIcon;

   public final ImageView warningIcon;

   public final TextView applicantName;

   public final RecyclerView queuesList;

   public final SwipeRefreshLayout refreshLayout;

   /**
    * Same object as rootView, because bind passes the root for both.
    */
   public final ConstraintLayout contentLayout;

   public final View cancelArea;

   public final CardView userInfoCard;

   public final Toolbar toolbar;

   public QueuesForTransferBinding(ConstraintLayout rootView,
                                   ImageView cancelIcon,
                                   ImageView warningIcon,
                                   TextView applicantName,
                                   RecyclerView queuesList,
                                   SwipeRefreshLayout refreshLayout,
                                   ConstraintLayout contentLayout,
                                   View cancelArea,
                                   CardView userInfoCard,
                                   Toolbar toolbar) {
      this.rootView = rootView;
      this.cancelIcon = cancelIcon;
      this.warningIcon = warningIcon;
      this.applicantName = applicantName;
      this.queuesList = queuesList;
      this.refreshLayout = refreshLayout;
      this.contentLayout = contentLayout;
      this.cancelArea = cancelArea;
      this.userInfoCard = userInfoCard;
      this.toolbar = toolbar;
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   public static QueuesForTransferBinding inflate(LayoutInflater inflater) {
      // Inflates with no parent, so nothing is attached and no parent layout params apply.
      return inflate(inflater, null, false);
   }

   public static QueuesForTransferBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent) {
      // The layout is always inflated with attach false and then added by hand, so bind gets the
      // layout's own root rather than the parent. attachToParent true requires a non-null parent.
      View root = inflater.inflate(R.layout.activity_queues_for_qp_transer, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static QueuesForTransferBinding bind(View rootView) {
      // id is updated before each lookup, so when a lookup fails it names the view that was
      // missing.
      int id = R.id.img_cancel_icon;
      ImageView cancelIcon = (ImageView) rootView.findViewById(R.id.img_cancel_icon);
      if (cancelIcon != null) {
         id = R.id.img_warning_icon;
         ImageView warningIcon = (ImageView) rootView.findViewById(R.id.img_warning_icon);
         if (warningIcon != null) {
            id = R.id.lbl_queue_applicant_name;
            TextView applicantName = (TextView) rootView.findViewById(R.id.lbl_queue_applicant_name);
            if (applicantName != null) {
               id = R.id.rec_qp_queue_queues_for_transfer;
               RecyclerView queuesList = (RecyclerView) rootView.findViewById(R.id.rec_qp_queue_queues_for_transfer);
               if (queuesList != null) {
                  id = R.id.refresh_lay_qp_queues_for_transfer;
                  SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh_lay_qp_queues_for_transfer);
                  if (refreshLayout != null) {
                     // The root is cast rather than looked up, so the layout's root must be a
                     // ConstraintLayout or the cast throws.
                     ConstraintLayout constraintRoot = (ConstraintLayout) rootView;
                     id = R.id.vw_cancel_clickable_area;
                     View cancelArea = rootView.findViewById(R.id.vw_cancel_clickable_area);
                     if (cancelArea != null) {
                        id = R.id.vw_card_user_info;
                        CardView userInfoCard = (CardView) rootView.findViewById(R.id.vw_card_user_info);
                        if (userInfoCard != null) {
                           id = R.id.vw_toolbar_qp_queues_for_transfer;
                           Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.vw_toolbar_qp_queues_for_transfer);
                           if (toolbar != null) {
                              // constraintRoot fills both the rootView and contentLayout slots.
                              return new QueuesForTransferBinding(constraintRoot, cancelIcon, warningIcon,
                                      applicantName, queuesList, refreshLayout, constraintRoot, cancelArea,
                                      userInfoCard, toolbar);
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached only after a lookup returns null. For example, a layout without the toolbar
      // reports that id's full resource name.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
