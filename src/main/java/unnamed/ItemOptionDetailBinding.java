/*
 * View binding for the item option detail screen, holding a typed reference to each required view
 * of the activity_item_option_detail layout, whose root is a ConstraintLayout. inflate creates the
 * layout, optionally adds it to the parent and hands the root to bind. bind looks up each view by
 * id and builds the binding only when every lookup succeeds. If any lookup returns null, it throws
 * a NullPointerException naming the missing view's resource.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.stripe.android.R;

public final class ItemOptionDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
  public final ConstraintLayout rootView;

  public final Barrier barrier;

  public final Button cancelButton;

  public final Button deleteButton;

  public final Button doneButton;

  public final View dummyFocusView;

  public final EditText nameEditText;

  public final LinearLayout footerLayout;

  public final ProgressBar progressBar;

  /**
   * The same object as rootView; bind fills it by casting the root rather than by an id lookup.
   */
  public final ConstraintLayout container;

  public final RecyclerView subOptionsList;

  public final Toolbar toolbar;

  public final TextView categoryLabel;

  public final TextView optionNameText;

  public final TextView optionSetNameText;

  public ItemOptionDetailBinding(ConstraintLayout rootView, Barrier barrier,
      Button cancelButton, Button deleteButton, Button doneButton,
      View dummyFocusView, EditText nameEditText,
      LinearLayout footerLayout, ProgressBar progressBar,
      ConstraintLayout container, RecyclerView subOptionsList,
      Toolbar toolbar, TextView categoryLabel, TextView optionNameText,
      TextView optionSetNameText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.doneButton = doneButton;
    this.dummyFocusView = dummyFocusView;
    this.nameEditText = nameEditText;
    this.footerLayout = footerLayout;
    this.progressBar = progressBar;
    this.container = container;
    this.subOptionsList = subOptionsList;
    this.toolbar = toolbar;
    this.categoryLabel = categoryLabel;
    this.optionNameText = optionNameText;
    this.optionSetNameText = optionSetNameText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout params of the XML root are not resolved against any
   * container.
   */
  public static ItemOptionDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemOptionDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and then adds the root by hand, so bind receives
    // the layout root itself and not the parent. A null parent together with attachToParent true
    // fails at addView.
    View root = inflater.inflate(com.garvenex.android.R.layout.activity_item_option_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemOptionDetailBinding bind(View rootView) {
    // id is set before each lookup, so after a break out of the labelled block it holds the id of
    // the view that was not found.
    int id;
    // A null lookup breaks out of this block to the throw below. The block ends in a return, so it
    // never falls through.
    missingId: {
      // This id comes from the other imported R class, unlike the ids of the remaining views.
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      id = com.garvenex.android.R.id.btn_cancel_option_detail;
      Button cancelButton = rootView.findViewById(com.garvenex.android.R.id.btn_cancel_option_detail);
      if (cancelButton == null) {
        break missingId;
      }

      id = com.garvenex.android.R.id.btn_delete_option_detail;
      Button deleteButton = rootView.findViewById(com.garvenex.android.R.id.btn_delete_option_detail);
      if (deleteButton == null) {
        break missingId;
      }

      id = com.garvenex.android.R.id.btn_done_option_detail;
      Button doneButton = rootView.findViewById(com.garvenex.android.R.id.btn_done_option_detail);
      if (doneButton == null) {
        break missingId;
      }

      id = com.garvenex.android.R.id.dummy_focus_item_option_detail;
      View dummyFocusView = rootView.findViewById(com.garvenex.android.R.id.dummy_focus_item_option_detail);
      if (dummyFocusView == null) {
        break missingId;
      }

      id = com.garvenex.android.R.id.et_option_set_name;
      EditText nameEditText = rootView.findViewById(com.garvenex.android.R.id.et_option_set_name);
      if (nameEditText == null) {
        break missingId;
      }

      id = com.garvenex.android.R.id.ll_footer_option_detail;
      LinearLayout footerLayout = rootView.findViewById(com.garvenex.android.R.id.ll_footer_option_detail);
      if (footerLayout == null) {
        break missingId;
      }

      id = com.garvenex.android.R.id.progress_item_option_detail;
      ProgressBar progressBar = rootView.findViewById(com.garvenex.android.R.id.progress_item_option_detail);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so a layout whose root is not a ConstraintLayout
      // fails here with a ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = com.garvenex.android.R.id.rv_item_sub_options;
      RecyclerView subOptionsList = rootView.findViewById(com.garvenex.android.R.id.rv_item_sub_options);
      if (subOptionsList == null) {
        break missingId;
      }

      id = com.garvenex.android.R.id.toolbar_item_option_detail;
      Toolbar toolbar = rootView.findViewById(com.garvenex.android.R.id.toolbar_item_option_detail);
      if (toolbar == null) {
        break missingId;
      }

      id = com.garvenex.android.R.id.txt_lbl_options;
      TextView categoryLabel = rootView.findViewById(com.garvenex.android.R.id.txt_lbl_options);
      if (categoryLabel == null) {
        break missingId;
      }

      id = com.garvenex.android.R.id.txt_option_name;
      TextView optionNameText = rootView.findViewById(com.garvenex.android.R.id.txt_option_name);
      if (optionNameText == null) {
        break missingId;
      }

      id = com.garvenex.android.R.id.txt_option_set_name;
      TextView optionSetNameText = rootView.findViewById(com.garvenex.android.R.id.txt_option_set_name);
      if (optionSetNameText == null) {
        break missingId;
      }

      return new ItemOptionDetailBinding((ConstraintLayout) rootView, barrier, cancelButton,
          deleteButton, doneButton, dummyFocusView, nameEditText, footerLayout, progressBar,
          container, subOptionsList, toolbar, categoryLabel, optionNameText, optionSetNameText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
