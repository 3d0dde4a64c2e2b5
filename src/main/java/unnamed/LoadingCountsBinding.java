package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for R.layout.loading_counts, the loading indicator included by the job applicants
 * filter screen.
 */
public final class LoadingCountsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  private LoadingCountsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingCountsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LoadingCountsBinding(rootView);
  }
}
