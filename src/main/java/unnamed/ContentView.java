/*
 * Declares what a view offers its caller: showing and hiding loading, swapping or clearing
 * TextFieldValue contents, loading a value with IME options and two callbacks (one for a list of
 * EditCommand, one for an ImeAction), and handling a Rect.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.ImeAction;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;

import java.util.List;

public interface ContentView {

  void showLoading();

  void hideLoading();

  void swapItems(TextFieldValue oldItems, TextFieldValue newItems);

  void clearItems();

  void loadItems(
      TextFieldValue items,
      ImeOptions imeOptions,
      UnaryFunction<? super List<? extends EditCommand>, Unit> updateParticipants,
      UnaryFunction<? super ImeAction, Unit> updateAttributes);

  void handleAction(Rect action);
}
