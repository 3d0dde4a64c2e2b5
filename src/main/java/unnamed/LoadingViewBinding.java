/*
 * Binds the loading overlay layout: inflate builds it without a parent, and bind finds the
 * progress bar, throwing with the missing id when it is absent, and wraps the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/**
 * View binding for R.layout.loading_view, the full-screen loading overlay that screens include.
 * The root RelativeLayout is also exposed as relLayLoadingContainer.
 */
public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relLayLoadingContainer;

  private LoadingViewBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout relLayLoadingContainer) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.relLayLoadingContainer = relLayLoadingContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no LayoutParams until the caller adds
    // the view to a container.
    return bind(inflater.inflate(R.layout.loading_view, null, false));
  }

  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    int id = R.id.progress_bar;
    // findChildViewById searches the root's descendants, not the root itself, and returns null
    // when nothing matches.
    ProgressBar progressBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The container needs no lookup: both fields reference the same root object, so changes
    // through either affect one view.
    RelativeLayout relLayLoadingContainer = (RelativeLayout) rootView;
    // The root must be a RelativeLayout, or the cast throws ClassCastException.
    return new LoadingViewBinding((RelativeLayout) rootView, progressBar, relLayLoadingContainer);
  }
}
