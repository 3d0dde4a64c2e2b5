package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * PlaceActionList's update step: replaces the state of one section in the list by the builder's
 * copy of it and returns that copy (null when the list holds no state for the section).
 */
public final class PlaceActionUpdater {
    private PlaceActionUpdater() {
    }

    public static AccessState update(List<AccessState> actions, PlaceSection section, Function1<? super AccessState, AccessState> builder) {
        for (int i = 0; i < actions.size(); i++) {
            AccessState state = actions.get(i);
            if (state.getSection() == section) {
                AccessState updated = builder.invoke(state);
                actions.set(i, updated);
                return updated;
            }
        }
        return null;
    }
}
