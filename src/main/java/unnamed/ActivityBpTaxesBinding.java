/*
 * Gives typed access to the taxes screen's six views under a ConstraintLayout root. A binding is
 * made by inflating activity_bp_taxes or by binding a view that is already inflated. Both inflate
 * overloads end in bind, which looks up the add button, the two refresh layouts, the list, the
 * toolbar and the empty widget in that order. It stops at the first one that is absent.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvenex.android.R;
import com.garvenex.v2.widget.WifiesteroWidget;

/**
 * The views of a business profile's taxes screen (BPTaxesActivity, layout activity_bp_taxes): the
 * list under its pull-to-refresh, the empty state under its own pull-to-refresh, the add button and
 * the toolbar.
 */
public final class ActivityBpTaxesBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageButton btnAddBpTax;

  /**
   * A separate SwipeRefreshLayout from the empty one, so each needs its own listener and its own
   * refreshing state.
   */
  public final SwipeRefreshLayout refreshLayBpTaxes;

  public final SwipeRefreshLayout refreshLayBpTaxesEmpty;

  public final RecyclerView rvBpTaxes;

  public final Toolbar toolbar;

  public final WifiesteroWidget wifiesteroBpTaxesEmpty;

  /**
   * Public, so callers can build a binding from views they found themselves without going through
   * the checks in bind.
   */
  public ActivityBpTaxesBinding(ConstraintLayout rootView, ImageButton btnAddBpTax,
      SwipeRefreshLayout refreshLayBpTaxes, SwipeRefreshLayout refreshLayBpTaxesEmpty,
      RecyclerView rvBpTaxes, Toolbar toolbar, WifiesteroWidget wifiesteroBpTaxesEmpty) {
    this.rootView = rootView;
    this.btnAddBpTax = btnAddBpTax;
    this.refreshLayBpTaxes = refreshLayBpTaxes;
    this.refreshLayBpTaxesEmpty = refreshLayBpTaxesEmpty;
    this.rvBpTaxes = rvBpTaxes;
    this.toolbar = toolbar;
    this.wifiesteroBpTaxesEmpty = wifiesteroBpTaxesEmpty;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityBpTaxesBinding inflate(LayoutInflater inflater) {
    // A null parent with no attach, so the root's layout_ attributes are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  public static ActivityBpTaxesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Giving parent but attachToParent false supplies layout params without adding the view;
    // addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_bp_taxes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** A missing view fails with the name of the first id not found. */
  public static ActivityBpTaxesBinding bind(View rootView) {
    int id;
    missingId: {
      // The add button is checked first, so a layout missing every view reports btn_add_bp_tax.
      id = R.id.btn_add_bp_tax;
      ImageButton btnAddBpTax = (ImageButton) rootView.findViewById(id);
      if (btnAddBpTax == null) {
        break missingId;
      }

      id = R.id.refresh_lay_bp_taxes;
      SwipeRefreshLayout refreshLayBpTaxes = (SwipeRefreshLayout) rootView.findViewById(id);
      if (refreshLayBpTaxes == null) {
        break missingId;
      }

      id = R.id.refresh_lay_bp_taxes_empty;
      SwipeRefreshLayout refreshLayBpTaxesEmpty = (SwipeRefreshLayout) rootView.findViewById(id);
      if (refreshLayBpTaxesEmpty == null) {
        break missingId;
      }

      id = R.id.rv_bp_taxes;
      RecyclerView rvBpTaxes = (RecyclerView) rootView.findViewById(id);
      if (rvBpTaxes == null) {
        break missingId;
      }

      // The plain id toolbar is searched for across the whole subtree, and if several views share
      // it, the first match in tree order is taken.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wifiestero_bp_taxes_empty;
      WifiesteroWidget wifiesteroBpTaxesEmpty = (WifiesteroWidget) rootView.findViewById(id);
      if (wifiesteroBpTaxesEmpty == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six views were found, so a root of
      // another class throws ClassCastException here.
      return new ActivityBpTaxesBinding((ConstraintLayout) rootView, btnAddBpTax, refreshLayBpTaxes,
          refreshLayBpTaxesEmpty, rvBpTaxes, toolbar, wifiesteroBpTaxesEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the first missing id; a layout without the list would give the package name followed
    // by id/rv_bp_taxes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
