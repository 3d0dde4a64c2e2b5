/*
 * Binds the languages screen layout. inflate builds R.layout.activity_languages, and bind resolves
 * the recycler and toolbar by id, throwing with the missing id's resource name if either is
 * absent.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

public final class ActivityLanguagesBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView recyclerLanguages;

  public final Toolbar toolbarLanguages;

  public ActivityLanguagesBinding(ConstraintLayout rootView,
      RecyclerView recyclerLanguages, Toolbar toolbarLanguages) {
    this.rootView = rootView;
    this.recyclerLanguages = recyclerLanguages;
    this.toolbarLanguages = toolbarLanguages;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityLanguagesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLanguagesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps inflation from attaching; the view is added below only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLanguagesBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The field name differs from the layout id rec_vw_languages, and a failed lookup reports
      // the id, not the field.
      id = R.id.rec_vw_languages;
      RecyclerView recyclerLanguages = (RecyclerView) rootView.findViewById(id);
      if (recyclerLanguages == null) {
        break missingId;
      }

      id = R.id.toolbar_languages;
      Toolbar toolbarLanguages = (Toolbar) rootView.findViewById(id);
      if (toolbarLanguages == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view message.
      return new ActivityLanguagesBinding((ConstraintLayout) rootView, recyclerLanguages,
          toolbarLanguages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
