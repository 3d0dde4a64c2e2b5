/*
 * Base fragment whose view comes from a view binding that a subclass supplies. onCreateView
 * returns the binding's root instead of inflating anything, and onDestroyView empties viewCache
 * after the base class has torn the view down.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BindingFragment<VB extends ViewBinding> extends BaseFragment {
  public Map<Integer, View> viewCache = new LinkedHashMap<>();
  public final boolean enabled;

  public BindingFragment() {
    enabled = true;
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // The root is taken from getBinding, so the subclass must have an inflated binding ready by
    // the time the fragment's view is created.
    View view = getBinding().getRoot();
    Intrinsics.checkNotNullExpressionValue(view, "binding.root");
    return view;
  }

  public abstract VB getBinding();

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    clearViewCache();
  }

  public void clearViewCache() {
    viewCache.clear();
  }
}
