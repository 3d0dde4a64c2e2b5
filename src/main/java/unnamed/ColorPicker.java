package unnamed;

import android.graphics.Color;

import java.util.List;
import java.util.Random;

/**
 * Static helpers over the app's DTOs that the files call under this name.
 */
public final class ColorPicker {
    private static final int[] ITEM_COLORS = {
            Color.parseColor("#FFEF6C00"), Color.parseColor("#FF1E88E5"), Color.parseColor("#FF43A047"),
            Color.parseColor("#FF8E24AA"), Color.parseColor("#FFE53935"), Color.parseColor("#FF00897B")
    };

    private static final Random RANDOM = new Random();

    private ColorPicker() {
    }

    /** A background colour for a list item, picked at random from the item palette on each call. */
    public static int pickColor() {
        return ITEM_COLORS[RANDOM.nextInt(ITEM_COLORS.length)];
    }

    /** A place is promoted when it carries promotions. */
    public static boolean isPromoted(Place3 place) {
        List<BPPromoRemoteDTO> promos = place.getPromos();
        return promos != null && !promos.isEmpty();
    }

    /**
     * The place's address as the user reads it: the formatted address in the device's language,
     * else the place's own language, else English; null when the place has no address.
     */
    public static String formatAddress(Place3 place) {
        AddressDTO address = place.getAddressDTO2();
        return address == null ? null : address.getDeviceLangFormattedAddress();
    }

    /** True for the place the user is checked in at (SessionManager.currentPlace). */
    public static boolean isCheckInPlace(Place3 place) {
        Place3 current = SessionManager.getInstance().getCurrentPlace();
        return current != null && current.getId() != null && current.getId().equals(place.getId());
    }
}
