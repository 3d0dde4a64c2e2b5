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

    /** One row of the user's place lists per place, in order; a null list gives no rows. */
    public static java.util.ArrayList<Booking> toBookings(List<Place3> places) {
        java.util.ArrayList<Booking> bookings = new java.util.ArrayList<>();
        if (places != null) {
            for (Place3 place : places) {
                bookings.add(new Booking(place));
            }
        }
        return bookings;
    }

    /** The number a place row's call button dials: the first of the place's phones, or null. */
    public static PhoneDto toPhoneDto(List<PhoneDto> phones) {
        return phones != null && !phones.isEmpty() ? phones.get(0) : null;
    }

    /** The places the list items show (their details), in list order; items without one are left out. */
    public static java.util.ArrayList<Place3> toPlaceList(List<Product> items) {
        java.util.ArrayList<Place3> places = new java.util.ArrayList<>();
        if (items != null) {
            for (Product item : items) {
                if (item != null && item.getDetail() != null) {
                    places.add(item.getDetail());
                }
            }
        }
        return places;
    }

    /** The place shares Wi-Fi networks the user can join (it lists some, or counts some). */
    public static boolean canConnect(Place3 place) {
        List<WifiNetwork> networks = place.getNetworkDTOList();
        Integer count = place.getNetworksQty();
        return (networks != null && !networks.isEmpty()) || (count != null && count > 0);
    }

    /** An automatic check-in (Person.CHECK_IN_AUTO). */
    public static boolean isAutoCheckIn(String checkInType) {
        return Person.CHECK_IN_AUTO.equals(checkInType);
    }

    /**
     * A check-in of someone who was at the place and is not there now (Person.CHECK_IN_WAS_IN_PLACE),
     * the one of the four check-in codes that is neither manual, automatic nor undefined.
     */
    public static boolean isRemoteCheckIn(String checkInType) {
        return Person.CHECK_IN_WAS_IN_PLACE.equals(checkInType);
    }

    /**
     * A check-in the people rows show as present: made by hand (Person.CHECK_IN_MANUAL). With
     * isInvisibleCheckIn it keeps the invisible-people row in step with the rows' zig-zag
     * (PeopleInvisibleDelegate).
     */
    public static boolean isVisibleCheckIn(String checkInType) {
        return Person.CHECK_IN_MANUAL.equals(checkInType);
    }

    /**
     * A check-in the people rows show muted (NearbyPeoplePresenter.buildPersonItem): automatic or
     * of someone who was at the place.
     */
    public static boolean isInvisibleCheckIn(String checkInType) {
        return isAutoCheckIn(checkInType) || isRemoteCheckIn(checkInType);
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

    /** A place the lists show: it has an id and a type, and is public or private (NearbyPresenter's rule). */
    public static boolean isValidPlace(Place3 place) {
        return place.getId() != null && place.getPlaceType() != null && (WallPostMappingKt.isPublicPlaceType(place) || WallPostMappingKt.isPrivatePlace(place));
    }

    /** Metres from the location to the place; 0 when either has no position. */
    public static float calculateDistance(Place3 place, android.location.Location location) {
        if (place == null || place.getLocation() == null || location == null) {
            return 0.0F;
        }
        android.location.Location placeLocation = new android.location.Location("place");
        placeLocation.setLatitude(place.getLocation().getLatitude());
        placeLocation.setLongitude(place.getLocation().getLongitude());
        return location.distanceTo(placeLocation);
    }

    /**
     * The place's check-out range in metres (its check-in options' range, in "km" or "mi" as the
     * range unit says); 600 m, the auto check-out radius, when the place sets none.
     */
    public static float getCheckOutRadius(TabOptions options) {
        CheckInOptions checkIn = options != null ? options.getCheckInOptions() : null;
        Double range = checkIn != null ? checkIn.getCheckoutRangeOfPlace() : null;
        if (range == null || range <= 0) {
            return 600.0F;
        }
        double metres = "mi".equals(checkIn.getCheckInRangeUnit()) ? range * 1609.344 : range * 1000.0;
        return (float) metres;
    }

    /**
     * The post of a wall row (its applicant is the row's EventItem); null for any other row.
     */
    public static Post getPost(OrderItem item) {
        return item != null && item.getApplicant() instanceof EventItem ? ((EventItem) item.getApplicant()).getPost() : null;
    }

    /**
     * What a Wi-Fi report about a place carries (ReportWifiPresenter, LeavePlaceCompletable): the
     * names of the place's networks joined with ", "; null when it lists none.
     */
    public static String getNetworkInfo(Place3 place) {
        List<WifiNetwork> networks = place != null ? place.getNetworkDTOList() : null;
        if (networks == null || networks.isEmpty()) {
            return null;
        }
        StringBuilder names = new StringBuilder();
        for (WifiNetwork network : networks) {
            if (network == null || network.getSSID() == null) {
                continue;
            }
            if (names.length() > 0) {
                names.append(", ");
            }
            names.append(network.getSSID());
        }
        return names.length() > 0 ? names.toString() : null;
    }

    /**
     * Whether a place filter narrows the list (SubPlacesViewModel.updateFilterState): a name
     * query, a filter tag, a sort other than "relevance", or a category, as SubPlacesFragment
     * marks its filter button active.
     */
    public static boolean hasActiveFilters(OperationType placeFilter) {
        String query = placeFilter.getQuery();
        List<String> filters = placeFilter.getFilters();
        String sortBy = placeFilter.getSortBy();
        return (query != null && !query.isEmpty())
                || (filters != null && !filters.isEmpty())
                || (sortBy != null && !sortBy.isEmpty() && !sortBy.equals("relevance"))
                || placeFilter.getCategorySelected() != null;
    }
}
