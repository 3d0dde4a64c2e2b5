/*
 * Presents the local-business option of a business-profile creation flow. Its view fields are
 * bound after inflation, and the description is filled with two-colour text. The host must
 * implement OnBusinessTypeListener, which is checked in onAttach and cleared in onDetach. The
 * start button reports business type 0 to the host. Cancel restarts the home screen. View bindings
 * live from onCreateView until onDestroyView.
 */
package com.garvenex.v2.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.ui.activities.HomeActivity;

import androidx.core.content.ContextCompat;
import unnamed.GarveNexUtils;

public class BPCreationLocalBusinessFragment extends Fragment {

  @BindView(R.id.vw_card_container) public ConstraintLayout vwCardContainer;

  @BindView(R.id.img_icon) public AppCompatImageView imgIcon;
  @BindView(R.id.img_bp_local_store) public RelativeLayout imgBpLocalStore;

  @BindView(R.id.txt_bp_title) public AppCompatTextView txtBpTitle;
  @BindView(R.id.txt_bp_desc) public AppCompatTextView txtBpDesc;

  @BindView(R.id.vw_bp_separator) public View vwBpSeparator;

  @BindView(R.id.txt_bp_features) public AppCompatTextView txtBpFeatures;
  @BindView(R.id.txt_bp_features_description) public AppCompatTextView txtBpFeaturesDesc;

  @BindView(R.id.txt_bp_profit_sharing) public AppCompatTextView txtBpProfitSharing;
  @BindView(R.id.txt_bp_profit_sharing_description) public AppCompatTextView txtBpProfitSharingDesc;

  @BindView(R.id.txt_bp_cost) public AppCompatTextView txtBpCost;
  @BindView(R.id.txt_bp_cost_description) public AppCompatTextView txtBpCostDesc;

  @BindView(R.id.btn_bp_start) public AppCompatButton btnBpStart;

  public Unbinder unbinder;

  /**
   * Holds the host activity only between onAttach and onDetach.
   */
  public BPCreationLocalBusinessFragment.OnBusinessTypeListener listener;

  public BPCreationLocalBusinessFragment() {
    // Required empty public constructor
  }

  /**
   * The argument bundle is empty but still set, so getArguments() is non-null later.
   */
  public static BPCreationLocalBusinessFragment newInstance() {
    BPCreationLocalBusinessFragment fragment = new BPCreationLocalBusinessFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Joins the description and the optional example with a single space. The description is
   * coloured white and the example takes the light text colour. With description "A" and example
   * "B", the result is "A B": span 0 to 1 is white and span 2 to 3 is light. EXCLUSIVE_EXCLUSIVE
   * spans do not grow onto text inserted at their edges. Colours are resolved through the
   * application instance, not the fragment's context.
   */
  public final SpannableStringBuilder buildDescription(@StringRes int descriptionMsg, @StringRes int exampleMsg) {
    SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

    Spannable spannable = new SpannableString(getString(descriptionMsg));
    spannable.setSpan(new ForegroundColorSpan(
            ContextCompat.getColor(GarveNexApplication.getInstance(), R.color.white)),
        0, spannable.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    stringBuilder.append(spannable);

    // A zero id means no example, since 0 is never a valid Android resource id.
    if (exampleMsg != 0) {
      stringBuilder.append(" ");

      Spannable spannableExample = new SpannableString(getString(exampleMsg));
      spannableExample.setSpan(new ForegroundColorSpan(
              ContextCompat.getColor(GarveNexApplication.getInstance(), R.color.garvenex_light_text_color)),
          0, spannableExample.length(),
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

      stringBuilder.append(spannableExample);
    }

    return stringBuilder;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // A host that does not implement the interface fails at attach time rather than on the first
    // button tap.
    if (context instanceof BPCreationLocalBusinessFragment.OnBusinessTypeListener) {
      listener = (BPCreationLocalBusinessFragment.OnBusinessTypeListener) context;
    } else {
      throw new RuntimeException(context.toString()
          + " must implement OnFragmentInteractionListener");
    }
  }

  @OnClick(R.id.btn_bp_wizard_cancel) public void onCancelClicked() {

    // Home is restarted only when GarveNexUtils.isFragmentReady passes for this fragment.
    if(GarveNexUtils.isFragmentReady(this)) {
      HomeActivity.restartHome(this.getActivity());
    }
  }

  @OnClick(R.id.btn_bp_start) public void onViewClicked() {
    // The business type passed is 0. listener is set between attach and detach, which covers the
    // time the button can be tapped.
    listener.onBusinessTypeSelected(0);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_bp_local_business, container, false);

    // The unbinder is kept so onDestroyView can clear the bound fields.
    unbinder = ButterKnife.bind(this, view);

    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // txtBpDesc is bound by this point, because onCreateView runs before onViewCreated.
    txtBpDesc.setText(buildDescription(R.string.lbl_bp_description, R.string.lbl_bp_example));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unbinding nulls the view fields so the fragment does not hold the old view tree after its
    // view is destroyed.
    unbinder.unbind();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Dropping the reference prevents the fragment from keeping a detached activity alive.
    listener = null;
  }

  /**
   * Must be implemented by the hosting activity; onAttach throws otherwise.
   */
  public interface OnBusinessTypeListener {
    void onBusinessTypeSelected(int type);
  }
}
