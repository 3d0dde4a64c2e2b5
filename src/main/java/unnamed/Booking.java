package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * One row of the user's place lists (public, private, saved places, check-ins): the place it
 * shows. Two rows are equal when they show the same place, so an updated copy replaces its row.
 */
public class Booking {

    private final Place3 place;

    public Booking(Place3 place) {
        this.place = place;
    }

    public Place3 getPlace() {
        return place;
    }

    /** The place's phone numbers, or null when it has none. */
    public List<PhoneDto> getPhoneNumber() {
        if (place == null || place.getContactInfoDTO() == null) {
            return null;
        }
        List<PhoneDto> phones = place.getContactInfoDTO().getPhones();
        return phones != null && !phones.isEmpty() ? phones : null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Booking)) {
            return false;
        }
        return Objects.equals(place, ((Booking) o).place);
    }

    @Override
    public int hashCode() {
        return place != null ? Objects.hashCode(place.getId()) : 0;
    }
}
