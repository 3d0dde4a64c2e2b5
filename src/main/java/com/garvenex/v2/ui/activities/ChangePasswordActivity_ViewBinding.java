/*
 * Wires ChangePasswordActivity's view fields to an inflated layout and sends clicks on its Done
 * and Cancel views to the activity's onViewClicked. The constructor looks up each field by id and
 * keeps the two clickable views in fields of its own. unbind nulls the activity's fields, detaches
 * both listeners, and succeeds only once.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  public ChangePasswordActivity target;

  public View doneButtonView;

  public View cancelButtonView;

  /**
   * Every lookup requires its id to exist in source and fails with the quoted field description if
   * it does not. Both click listeners capture this constructor's target parameter rather than the
   * field.
   */
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    target.edTxtOldPassword = Utils.findRequiredViewAsType(source, R.id.ed_txt_old_password, "field 'edTxtOldPassword'", EditText.class);
    target.edTxtPassword = Utils.findRequiredViewAsType(source, R.id.ed_txt_password, "field 'edTxtPassword'", EditText.class);
    target.edTxtRetypePassword = Utils.findRequiredViewAsType(source, R.id.ed_txt_retype_password, "field 'edTxtRetypePassword'", EditText.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.layout_loading_changepassword, "field 'loading'", ViewGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onViewClicked'");
    target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", Button.class);
    doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.txt_vw_error, "field 'errorMessage'", TextView.class);
    target.rootView = Utils.findRequiredView(source, R.id.rl_lay_root_view, "field 'rootView'");
    view = Utils.findRequiredView(source, R.id.btn_cancel_change_pass, "field 'mCancelButton' and method 'onViewClicked'");
    // mCancelButton is declared as a plain View, so unlike btnDone it is assigned without a cast.
    target.mCancelButton = view;
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mViewDummy = Utils.findRequiredView(source, R.id.vw_dummy_for_focus, "field 'mViewDummy'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_additional_info, "field 'mToolbar'", Toolbar.class);
    target.mNoInternetConnectionLabel = Utils.findRequiredView(source, R.id.no_connection_label, "field 'mNoInternetConnectionLabel'");
    target.mFooter = Utils.findRequiredView(source, R.id.vw_footer_change_password, "field 'mFooter'");
    target.mInputOldPassword = Utils.findRequiredView(source, R.id.txt_input_old_password, "field 'mInputOldPassword'");
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // this.target is cleared before anything else, so a second call throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edTxtOldPassword = null;
    target.edTxtPassword = null;
    target.edTxtRetypePassword = null;
    target.loading = null;
    target.btnDone = null;
    target.errorMessage = null;
    target.rootView = null;
    target.mCancelButton = null;
    target.mViewDummy = null;
    target.mToolbar = null;
    target.mNoInternetConnectionLabel = null;
    target.mFooter = null;
    target.mInputOldPassword = null;

    // Listeners are removed through the saved views because they still reference the activity
    // after this.target is null.
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
