/*
 * Shows a list of products in a RecyclerView for a failed payment. The fragment receives a list of
 * GetStartResultDTO through its arguments. On view creation it builds an empty Product list and
 * hands the same list object to both the adapter and a FailedBranchLoader presenter, then starts
 * the presenter. The presenter reports back through onDismiss, which refreshes the adapter on the
 * UI thread, so entries put in the shared list show up then. The presenter is told to stop in
 * onDestroy.
 */
package com.garvenex.v2.ui.fragments;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.Combinable;
import unnamed.FailedBranchLoader;
import unnamed.GetStartResultDTO;
import unnamed.Listener;
import unnamed.PaymentFailedPlacesAdapter;
import unnamed.Product;

public class BPPaymentFailedFragment extends BaseFragment implements Listener {
  @BindView(R.id.rec_reasons) public RecyclerView recReasons;

  public Unbinder unbinder;

  public List<GetStartResultDTO> items;
  public PaymentFailedPlacesAdapter adapter;

  public Combinable presenter;

  public BPPaymentFailedFragment() {
    // Required empty public constructor
  }

  /**
   * The list must actually be an ArrayList of Parcelable elements, or the cast or the bundle write
   * fails.
   */
  public static BPPaymentFailedFragment newInstance(List<GetStartResultDTO> items) {
    BPPaymentFailedFragment fragment = new BPPaymentFailedFragment();
    Bundle args = new Bundle();
    args.putParcelableArrayList("items", (ArrayList<? extends Parcelable>) items);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      // With no arguments, items stays null and is passed that way to the loader.
      items = getArguments().getParcelableArrayList("items");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_payment_failed, container, false);
    unbinder = ButterKnife.bind(this, view);

    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // This local list shadows the items field; it is the one the adapter displays.
    ArrayList<Product> items = new ArrayList<>();
    adapter = new PaymentFailedPlacesAdapter(items);
    recReasons.setLayoutManager(new LinearLayoutManager(getContext()));
    recReasons.setAdapter(adapter);

    // The loader gets the display list, the received DTO list, and this fragment as its Listener.
    presenter = new FailedBranchLoader(items, this.items, this);
    presenter.run();
  }

  @Override
  public void onDestroy() {
    // The presenter stops before the fragment finishes its own destruction.
    presenter.onDestroy();
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  private void refreshAdapter() {
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onDismiss() {
    if (getActivity() != null) {
      // Callbacks may arrive off the main thread, so the refresh is posted to it; if the fragment
      // is detached, the refresh is skipped.
      getActivity().runOnUiThread(this::refreshAdapter);
    }
  }
}
