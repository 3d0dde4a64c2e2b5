package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Repository for {@link AccessState}
 *
 */
public final class PlaceActionList {
    public List<AccessState> actions;

    /**
     * Whether {@link #actions} are known to be sorted; cleared when an action is added
     */
    public boolean sorted;

    /**
     * Stored with a narrowed generic type; accepting any supertype consumer makes the cast sound.
     */
    public final Function1<AccessState, Unit> updateCallback;

    /**
     * Creates a new PlaceActionList instance with the given updateCallback
     *
     * @param updateCallback executed when an action is updated
     */
    public PlaceActionList(Function1<? super AccessState, Unit> updateCallback) {
        Intrinsics.checkNotNullParameter(updateCallback, "updateCallback");

        this.updateCallback = (Function1<AccessState, Unit>) updateCallback;
        actions = new ArrayList<>();
    }

    /**
     * Gets the list of tracked {@link AccessState}
     *
     * @return the list of tracked {@link AccessState}
     */
    public final List<AccessState> getActions() {
        // Sorting happens lazily on read, by section ordinal; the sorted flag is never set true
        // here, so every read sorts again.
        if (!sorted) {
            List<AccessState> actions = this.actions;

            // Empty and one-element lists are already in order.
            if (actions.size() > 1) {
                CollectionsKt.sortWith(actions, new ActionOrdinalComparator<>());
            }
        }

        return this.actions;
    }

    /**
     * Adds a new {@link AccessState} to the repository
     *
     * @param placeActionVM the action to be added
     */
    public final void addAction(AccessState placeActionVM) {
        Intrinsics.checkNotNullParameter(placeActionVM, "placeActionVM");
        actions.add(placeActionVM);
        sorted = false;
    }

    /**
     * Applies an update function to the action based on the given PlaceSection
     *
     * @param action  PlaceSection of the action to be updated
     * @param builder updater function that returns the updated copy of an {@link AccessState}
     */
    public final void applyAction(PlaceSection action, Function1<? super AccessState, AccessState> builder) {
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(builder, "builder");

        // Assumes at most one action per section, with sections stored at the index matching their
        // ordinal; the guard only checks that the index exists.
        if (actions.size() - 1 >= action.ordinal()) {
            updateCallback.invoke(PlaceActionUpdater.update(actions, action, builder));
        }
    }

    /**
     * Applies an update function to the all items
     *
     * @param builder updater function that returns the updated copy of an {@link AccessState}
     */
    public final void updateAll(Function1<? super AccessState, AccessState> builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");

        // Unlike applyAction, updates here do not call updateCallback.
        for (AccessState accessState : actions) {
            PlaceActionUpdater.update(actions, accessState.getSection(), builder);
        }
    }

}
