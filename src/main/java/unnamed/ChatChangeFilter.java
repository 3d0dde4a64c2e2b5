package unnamed;

import java.util.Objects;

/**
 * Tells whether a chat row changed in what the messenger list shows: its name, last message and
 * time, unread, typing, avatar and friend-source marks, request button and mute icon (the fields
 * HomeMessengerPresenter.bindViewModel fills).
 */
public class ChatChangeFilter {

    public boolean accepts(SelectableItem before, SelectableItem after) {
        if (before == null || after == null) {
            return before != after;
        }
        return !Objects.equals(before.getDescription(), after.getDescription())
                || !Objects.equals(before.getCode(), after.getCode())
                || !Objects.equals(before.getLabel(), after.getLabel())
                || !Objects.equals(before.getSubtitle2(), after.getSubtitle2())
                || before.getIndex() != after.getIndex()
                || before.isSelected() != after.isSelected()
                || before.getMaxCount() != after.getMaxCount()
                || before.getMinCount() != after.getMinCount()
                || before.getSortOrder() != after.getSortOrder()
                || before.getWeight() != after.getWeight()
                || before.getQuantity() != after.getQuantity()
                || before.getLimit() != after.getLimit()
                || before.getPosition() != after.getPosition()
                || before.isEnabled2() != after.isEnabled2()
                || before.isVisible2() != after.isVisible2()
                || before.getLevel() != after.getLevel();
    }
}
