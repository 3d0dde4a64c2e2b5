/*
 * View-binding holder for the fragment_bp_order_summary layout. inflate builds the view tree and
 * hands its root to bind. bind looks up each required child by id in a fixed order, casts it to
 * the expected widget type and passes them all to the constructor. The first child not found stops
 * the lookup and raises a NullPointerException naming that id's resource. The root
 * ConstraintLayout serves as both rootView and bpSummaryLayout, and the included loading view is
 * wrapped in its own IncludeLoadingBinding.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

/**
 * All references are final and set once, so a binding always describes the single view tree it was
 * built from.
 */
public final class FragmentBpOrderSummaryBinding implements ViewBinding {
  /**
   * Same object as bpSummaryLayout, since bind passes the cast root for both.
   */
  public final ConstraintLayout rootView;

  public final TextView addNewCardButton;

  public final ConstraintLayout bpSummaryLayout;

  /**
   * A nested binding for the included loading layout rather than a raw view.
   */
  public final IncludeLoadingBinding bpSummaryLoading;

  public final AppCompatButton btnBpDone;

  public final AppCompatButton cancelButton;

  public final AppCompatImageView imgArrow;

  public final AppCompatImageView imgCardLogo;

  public final RecyclerView recyclerOrderSummary;

  public final AppCompatTextView txtBpTitle;

  public final AppCompatTextView txtCreditCardEnding;

  public final AppCompatTextView txtOrderSummarySubTotalTitle;

  public final AppCompatTextView txtOrderSummarySubTotalValue;

  public final AppCompatTextView txtOrderSummaryTaxesTitle;

  public final AppCompatTextView txtOrderSummaryTaxesValue;

  public final AppCompatTextView txtPayingWith;

  public final AppCompatTextView txtTotalTitle;

  public final AppCompatTextView txtTotalValue;

  public final AppCompatTextView txtVwNoChargeCredCard;

  public final AppCompatTextView txtVwPostPayApproved;

  public final ConstraintLayout vwCreditCardPicker;

  public final View vwSeparator;

  public final View vwSeparator2;

  public final View vwSeparator3;

  public final View vwSeparator4;

  /**
   * Parameter order differs from field order (bpSummaryLoading comes second, addNewCardButton
   * fifth), and many parameters share a type, so swapping two arguments in bind still compiles but
   * wires the wrong view.
   */
  public FragmentBpOrderSummaryBinding(ConstraintLayout rootView,
      IncludeLoadingBinding bpSummaryLoading, AppCompatButton btnBpDone,
      AppCompatButton cancelButton, TextView addNewCardButton,
      AppCompatImageView imgArrow, AppCompatImageView imgCardLogo,
      RecyclerView recyclerOrderSummary, ConstraintLayout bpSummaryLayout,
      AppCompatTextView txtBpTitle, AppCompatTextView txtCreditCardEnding,
      AppCompatTextView txtOrderSummarySubTotalTitle,
      AppCompatTextView txtOrderSummarySubTotalValue,
      AppCompatTextView txtOrderSummaryTaxesTitle,
      AppCompatTextView txtOrderSummaryTaxesValue,
      AppCompatTextView txtPayingWith, AppCompatTextView txtTotalTitle,
      AppCompatTextView txtTotalValue, AppCompatTextView txtVwNoChargeCredCard,
      AppCompatTextView txtVwPostPayApproved,
      ConstraintLayout vwCreditCardPicker, View vwSeparator,
      View vwSeparator2, View vwSeparator3, View vwSeparator4) {
    this.rootView = rootView;
    this.addNewCardButton = addNewCardButton;
    this.bpSummaryLayout = bpSummaryLayout;
    this.bpSummaryLoading = bpSummaryLoading;
    this.btnBpDone = btnBpDone;
    this.cancelButton = cancelButton;
    this.imgArrow = imgArrow;
    this.imgCardLogo = imgCardLogo;
    this.recyclerOrderSummary = recyclerOrderSummary;
    this.txtBpTitle = txtBpTitle;
    this.txtCreditCardEnding = txtCreditCardEnding;
    this.txtOrderSummarySubTotalTitle = txtOrderSummarySubTotalTitle;
    this.txtOrderSummarySubTotalValue = txtOrderSummarySubTotalValue;
    this.txtOrderSummaryTaxesTitle = txtOrderSummaryTaxesTitle;
    this.txtOrderSummaryTaxesValue = txtOrderSummaryTaxesValue;
    this.txtPayingWith = txtPayingWith;
    this.txtTotalTitle = txtTotalTitle;
    this.txtTotalValue = txtTotalValue;
    this.txtVwNoChargeCredCard = txtVwNoChargeCredCard;
    this.txtVwPostPayApproved = txtVwPostPayApproved;
    this.vwCreditCardPicker = vwCreditCardPicker;
    this.vwSeparator = vwSeparator;
    this.vwSeparator2 = vwSeparator2;
    this.vwSeparator3 = vwSeparator3;
    this.vwSeparator4 = vwSeparator4;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller must add getRoot() to a hierarchy
   * itself.
   */
  public static FragmentBpOrderSummaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentBpOrderSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below; the parent
    // is still passed so the root's layout parameters are generated from it. With attachToParent
    // true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bp_order_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs every listed id present under rootView; ids are checked in the order written, so when
   * several views are missing only the first one is reported.
   */
  public static FragmentBpOrderSummaryBinding bind(View rootView) {
    // Holds the id currently being looked up, so after a break the error names exactly the view
    // that was absent.
    int id;
    // Each break leaves this labeled block and falls through to the error; only full success
    // returns from inside it.
    missingId: {
      id = R.id.bp_summary_loading;
      View bpSummaryLoading = rootView.findViewById(id);
      if (bpSummaryLoading == null) {
        break missingId;
      }
      // The included view is bound only after the null check, so IncludeLoadingBinding.bind never
      // receives null here.
      IncludeLoadingBinding bpSummaryLoadingBinding = IncludeLoadingBinding.bind(bpSummaryLoading);

      id = R.id.btn_bp_done;
      // The cast lets null through to the check below, but a view of another type under this id
      // throws ClassCastException instead of the missing-view error.
      AppCompatButton btnBpDone = (AppCompatButton) rootView.findViewById(id);
      if (btnBpDone == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      AppCompatButton cancelButton = (AppCompatButton) rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      // Id and field names differ here (as with btn_cancel and cancelButton), so renaming the id
      // in the layout means editing this lookup, not just the field.
      id = R.id.btn_vip_queue_add_new_card;
      TextView addNewCardButton = (TextView) rootView.findViewById(id);
      if (addNewCardButton == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      AppCompatImageView imgArrow = (AppCompatImageView) rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_card_logo;
      AppCompatImageView imgCardLogo = (AppCompatImageView) rootView.findViewById(id);
      if (imgCardLogo == null) {
        break missingId;
      }

      id = R.id.recycler_order_summary;
      RecyclerView recyclerOrderSummary = (RecyclerView) rootView.findViewById(id);
      if (recyclerOrderSummary == null) {
        break missingId;
      }

      // The root itself is the summary layout, so it is cast rather than looked up and needs no
      // null check; a root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout bpSummaryLayout = (ConstraintLayout) rootView;

      id = R.id.txt_bp_title;
      AppCompatTextView txtBpTitle = (AppCompatTextView) rootView.findViewById(id);
      if (txtBpTitle == null) {
        break missingId;
      }

      id = R.id.txt_credit_card_ending;
      AppCompatTextView txtCreditCardEnding = (AppCompatTextView) rootView.findViewById(id);
      if (txtCreditCardEnding == null) {
        break missingId;
      }

      id = R.id.txt_order_summary_sub_total_title;
      AppCompatTextView txtOrderSummarySubTotalTitle = (AppCompatTextView) rootView.findViewById(id);
      if (txtOrderSummarySubTotalTitle == null) {
        break missingId;
      }

      id = R.id.txt_order_summary_sub_total_value;
      AppCompatTextView txtOrderSummarySubTotalValue = (AppCompatTextView) rootView.findViewById(id);
      if (txtOrderSummarySubTotalValue == null) {
        break missingId;
      }

      id = R.id.txt_order_summary_taxes_title;
      AppCompatTextView txtOrderSummaryTaxesTitle = (AppCompatTextView) rootView.findViewById(id);
      if (txtOrderSummaryTaxesTitle == null) {
        break missingId;
      }

      id = R.id.txt_order_summary_taxes_value;
      AppCompatTextView txtOrderSummaryTaxesValue = (AppCompatTextView) rootView.findViewById(id);
      if (txtOrderSummaryTaxesValue == null) {
        break missingId;
      }

      id = R.id.txt_paying_with;
      AppCompatTextView txtPayingWith = (AppCompatTextView) rootView.findViewById(id);
      if (txtPayingWith == null) {
        break missingId;
      }

      id = R.id.txt_total_title;
      AppCompatTextView txtTotalTitle = (AppCompatTextView) rootView.findViewById(id);
      if (txtTotalTitle == null) {
        break missingId;
      }

      id = R.id.txt_total_value;
      AppCompatTextView txtTotalValue = (AppCompatTextView) rootView.findViewById(id);
      if (txtTotalValue == null) {
        break missingId;
      }

      id = R.id.txt_vw_no_charge_cred_card;
      AppCompatTextView txtVwNoChargeCredCard = (AppCompatTextView) rootView.findViewById(id);
      if (txtVwNoChargeCredCard == null) {
        break missingId;
      }

      id = R.id.txt_vw_post_pay_approved;
      AppCompatTextView txtVwPostPayApproved = (AppCompatTextView) rootView.findViewById(id);
      if (txtVwPostPayApproved == null) {
        break missingId;
      }

      id = R.id.vw_credit_card_picker;
      ConstraintLayout vwCreditCardPicker = (ConstraintLayout) rootView.findViewById(id);
      if (vwCreditCardPicker == null) {
        break missingId;
      }

      id = R.id.vw_separator;
      // Separators are kept as plain View, so no cast applies and any view type under this id is
      // accepted.
      View vwSeparator = rootView.findViewById(id);
      if (vwSeparator == null) {
        break missingId;
      }

      id = R.id.vw_separator_2;
      View vwSeparator2 = rootView.findViewById(id);
      if (vwSeparator2 == null) {
        break missingId;
      }

      id = R.id.vw_separator_3;
      View vwSeparator3 = rootView.findViewById(id);
      if (vwSeparator3 == null) {
        break missingId;
      }

      id = R.id.vw_separator_4;
      View vwSeparator4 = rootView.findViewById(id);
      if (vwSeparator4 == null) {
        break missingId;
      }

      // bpSummaryLayout is passed twice, filling both rootView and bpSummaryLayout.
      return new FragmentBpOrderSummaryBinding(bpSummaryLayout, bpSummaryLoadingBinding,
          btnBpDone, cancelButton, addNewCardButton, imgArrow, imgCardLogo,
          recyclerOrderSummary, bpSummaryLayout, txtBpTitle, txtCreditCardEnding,
          txtOrderSummarySubTotalTitle, txtOrderSummarySubTotalValue, txtOrderSummaryTaxesTitle,
          txtOrderSummaryTaxesValue, txtPayingWith, txtTotalTitle, txtTotalValue,
          txtVwNoChargeCredCard, txtVwPostPayApproved, vwCreditCardPicker, vwSeparator,
          vwSeparator2, vwSeparator3, vwSeparator4);
    }
    // Turns the numeric id into its full resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
