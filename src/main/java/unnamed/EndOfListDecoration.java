/*
 * RecyclerView decoration that checks, on every draw pass, whether the first visible child's
 * adapter position maps to the adapter's size. It tells a listener when that state starts or ends.
 * atEdge keeps the previous state, so each change fires one callback.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EndOfListDecoration extends RecyclerView.ItemDecoration {
  public ValueMapper adapter;
  public boolean atEdge;
  public EndOfListDecoration.Listener listener;

  public EndOfListDecoration(ValueMapper b) {
    adapter = b;
  }

  public boolean isAtEdge() {
    return atEdge;
  }

  public void setListener(EndOfListDecoration.Listener listener) {
    this.listener = listener;
  }

  @Override
  public void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
    super.onDrawOver(canvas, recyclerView, state);

    View firstVisibleItem = recyclerView.getChildAt(0);
    // Returns when there are no children yet, since there is nothing to check.
    if (firstVisibleItem == null) return;

    int position = recyclerView.getChildAdapterPosition(firstVisibleItem);

    // A child whose adapter position is unknown, such as one being removed, is skipped.
    if (position == RecyclerView.NO_POSITION) return;

    // The edge is reached when adapter.map(position) equals adapter.size(); for example, map
    // returning 10 with size 10 counts as at the edge.
    if (adapter.map(position) == adapter.size()) {
      if (atEdge == false) {
        if (listener != null) listener.onEdgeReached();
        // atEdge changes even without a listener, so a listener set later hears only the next
        // change.
        atEdge = true;
      }
    } else {
      if (atEdge) {
        if (listener != null) listener.onEdgeLeft();
        atEdge = false;
      }
    }
  }

  //region Nested classes
  public interface Listener {
    void onEdgeLeft();
    void onEdgeReached();
  }
  //endregion
}
