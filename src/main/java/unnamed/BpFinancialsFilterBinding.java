/*
 * Binds the views of the financials filter layout so callers reach them as typed fields instead of
 * looking each one up. inflate builds the view tree from R.layout.activity_bp_financials_filter
 * and hands its root to bind. bind finds each required child by ID, casts it, and fails with a
 * NullPointerException naming the first missing ID. The root ConstraintLayout is stored twice, as
 * rootView and as filterLayout. The footer child is wrapped in its own FooterBinding, so its views
 * are reached through that nested binding.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.garvenex.android.R;
import com.garvenex.v2.widget.PlaceFilterButton;

public final class BpFinancialsFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind sets this to the very same object as rootView, since the layout's root view is itself the
   * filter layout.
   */
  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final PlaceFilterButton btnFilterAll;

  @NonNull
  public final PlaceFilterButton btnFilterCreditNotes;

  @NonNull
  public final PlaceFilterButton btnFilterInvoices;

  @NonNull
  public final PlaceFilterButton btnFilterPayouts;

  @NonNull
  public final ImageView calendarIcon;

  /**
   * A nested binding rather than a view; the footer's own children are reached through it, and its
   * root is the view with ID filter_footer.
   */
  @NonNull
  public final FooterBinding filterFooter;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final TextView txtVwEndDate;

  @NonNull
  public final TextView txtVwFilterBy;

  @NonNull
  public final TextView txtVwStartDate;

  /**
   * Kept as a plain View because bind only checks that it exists and never casts it.
   */
  @NonNull
  public final View vwDateFilterContainer;

  public BpFinancialsFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout filterLayout, @NonNull PlaceFilterButton btnFilterAll,
      @NonNull PlaceFilterButton btnFilterCreditNotes, @NonNull PlaceFilterButton btnFilterInvoices,
      @NonNull PlaceFilterButton btnFilterPayouts, @NonNull ImageView calendarIcon,
      @NonNull FooterBinding filterFooter, @NonNull Guideline guidelineMiddle,
      @NonNull TextView txtVwEndDate, @NonNull TextView txtVwFilterBy,
      @NonNull TextView txtVwStartDate, @NonNull View vwDateFilterContainer) {
    this.rootView = rootView;
    this.filterLayout = filterLayout;
    this.btnFilterAll = btnFilterAll;
    this.btnFilterCreditNotes = btnFilterCreditNotes;
    this.btnFilterInvoices = btnFilterInvoices;
    this.btnFilterPayouts = btnFilterPayouts;
    this.calendarIcon = calendarIcon;
    this.filterFooter = filterFooter;
    this.guidelineMiddle = guidelineMiddle;
    this.txtVwEndDate = txtVwEndDate;
    this.txtVwFilterBy = txtVwFilterBy;
    this.txtVwStartDate = txtVwStartDate;
    this.vwDateFilterContainer = vwDateFilterContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no LayoutParams from a parent and
   * the caller must attach the root itself.
   */
  @NonNull
  public static BpFinancialsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpFinancialsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root by hand only when asked, while the parent still
    // supplies LayoutParams. If attachToParent is true with a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_bp_financials_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpFinancialsFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching. When a check breaks out of this labelled
    // block, id names the missing view. The success path returns from inside the block and never
    // reaches the throw.
    missingId: {
      ConstraintLayout filterLayout = (ConstraintLayout) rootView;
      id = R.id.btn_filter_all;
      PlaceFilterButton btnFilterAll = (PlaceFilterButton) rootView.findViewById(id);
      if (btnFilterAll == null) {
        break missingId;
      }
      id = R.id.btn_filter_credit_notes;
      PlaceFilterButton btnFilterCreditNotes = (PlaceFilterButton) rootView.findViewById(id);
      if (btnFilterCreditNotes == null) {
        break missingId;
      }
      id = R.id.btn_filter_invoices;
      PlaceFilterButton btnFilterInvoices = (PlaceFilterButton) rootView.findViewById(id);
      if (btnFilterInvoices == null) {
        break missingId;
      }
      id = R.id.btn_filter_payouts;
      PlaceFilterButton btnFilterPayouts = (PlaceFilterButton) rootView.findViewById(id);
      if (btnFilterPayouts == null) {
        break missingId;
      }
      id = R.id.calendar_icon;
      ImageView calendarIcon = (ImageView) rootView.findViewById(id);
      if (calendarIcon == null) {
        break missingId;
      }
      id = R.id.filter_footer;
      View filterFooter = rootView.findViewById(id);
      if (filterFooter == null) {
        break missingId;
      }
      // The footer is bound as soon as it is found, before the remaining lookups, so a failure
      // inside FooterBinding.bind surfaces ahead of any later missing ID.
      FooterBinding binding_filterFooter = FooterBinding.bind(filterFooter);
      id = R.id.guideline_middle;
      Guideline guidelineMiddle = (Guideline) rootView.findViewById(id);
      if (guidelineMiddle == null) {
        break missingId;
      }
      id = R.id.txt_vw_end_date;
      TextView txtVwEndDate = (TextView) rootView.findViewById(id);
      if (txtVwEndDate == null) {
        break missingId;
      }
      id = R.id.txt_vw_filter_by;
      TextView txtVwFilterBy = (TextView) rootView.findViewById(id);
      if (txtVwFilterBy == null) {
        break missingId;
      }
      id = R.id.txt_vw_start_date;
      TextView txtVwStartDate = (TextView) rootView.findViewById(id);
      if (txtVwStartDate == null) {
        break missingId;
      }
      id = R.id.vw_date_filter_container;
      View vwDateFilterContainer = rootView.findViewById(id);
      if (vwDateFilterContainer == null) {
        break missingId;
      }

      return new BpFinancialsFilterBinding((ConstraintLayout) rootView, filterLayout, btnFilterAll,
          btnFilterCreditNotes, btnFilterInvoices, btnFilterPayouts, calendarIcon,
          binding_filterFooter, guidelineMiddle, txtVwEndDate, txtVwFilterBy, txtVwStartDate,
          vwDateFilterContainer);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
