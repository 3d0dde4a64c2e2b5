package unnamed;

import java.util.List;

/**
 * Static helpers over the app's DTOs that the files call under this name.
 */
public final class ColorPicker {
    private ColorPicker() {
    }

    /** A place is promoted when it carries promotions. */
    public static boolean isPromoted(Place3 place) {
        List<BPPromoRemoteDTO> promos = place.getPromos();
        return promos != null && !promos.isEmpty();
    }
}
