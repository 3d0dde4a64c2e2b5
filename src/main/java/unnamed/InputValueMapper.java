/*
 * Wraps each raw user-entered string in a UserInputValue, keeping the input order.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class InputValueMapper {

  public final List<UserInputValue> toInputValues(List<String> userInputValues) {
    Intrinsics.checkNotNullParameter(userInputValues, "userInputValues");
    // The list is presized to the input list's size.
    List<UserInputValue> userInput = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(userInputValues, 10));
    for (String value : userInputValues) {
      userInput.add(
          new UserInputValue(value)
      );
    }

    return userInput;
  }
}
