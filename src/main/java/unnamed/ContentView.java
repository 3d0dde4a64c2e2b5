package unnamed;

import kotlin.Unit;

import java.util.List;

/**
 * View contract for screens that show a list of content items, with loading, swap, clear and
 * action handling.
 */
public interface ContentView {

  void showLoading();

  void hideLoading();

  void swapItems(ContentState oldItems, ContentState newItems);

  void clearItems();

  /**
   * The two callbacks let the view report participant changes and attribute changes back to the
   * caller.
   */
  void loadItems(
      ContentState items,
      ImeOptions imeOptions,
      UnaryFunction<? super List<? extends ContentChange>, Unit> updateParticipants,
      UnaryFunction<? super ContentAttribute, Unit> updateAttributes);

  void handleAction(Rect2 action);
}
