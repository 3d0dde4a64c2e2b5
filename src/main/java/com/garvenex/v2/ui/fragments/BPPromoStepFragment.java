/*
 * Displays one step of a promo sequence: a title, a description and an icon. newInstance packs the
 * resource ids, with a toolbar title string, into the argument bundle. onCreate reads the three
 * ids back into fields. onViewCreated applies them to the bound views, with the icon loaded
 * through ImageLoader.
 */
package com.garvenex.v2.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garvenex.android.R;

import unnamed.ImageLoader;

public class BPPromoStepFragment extends Fragment {
  @BindView(R.id.img_icon) public AppCompatImageView imgIcon;
  @BindView(R.id.txt_title) public AppCompatTextView mTxtTitle;
  @BindView(R.id.txt_description) public AppCompatTextView mTxtDescription;

  public int iconRes;
  public int descriptionRes;
  public int titleRes;

  public Unbinder unbinder;

  public BPPromoStepFragment() {
    // Required empty public constructor
  }

  /**
   * The ids are stored under the keys title, description and icon_key; the toolbar title is stored
   * under toolbarTitleKey.
   */
  public static BPPromoStepFragment newInstance(int titleRes, int descriptionRes, int icon, String toolbarTitle) {
    BPPromoStepFragment fragment = new BPPromoStepFragment();
    Bundle args = new Bundle();
    args.putInt("title", titleRes);
    args.putInt("description", descriptionRes);
    args.putInt("icon_key", icon);
    args.putString("toolbarTitleKey", toolbarTitle);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments, the ids stay 0, and setting text from id 0 throws
    // Resources.NotFoundException.
    if (getArguments() != null) {
      titleRes = getArguments().getInt("title");
      descriptionRes = getArguments().getInt("description");
      iconRes = getArguments().getInt("icon_key");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_bp_promo_step, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // Both text views are bound here, because onCreateView has already run ButterKnife.bind.
    mTxtTitle.setText(titleRes);
    mTxtDescription.setText(descriptionRes);
    ImageLoader.getInstance().loadResource(imgIcon, iconRes);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unbinding clears the three view fields once the view is gone.
    unbinder.unbind();
  }
}
