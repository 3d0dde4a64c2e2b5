/*
 * A mutable holder built with the no-argument constructor and filled through its setters;
 * coordinates left unset stay 0.0, which looks the same as a real point at 0,0.
 */
package unnamed;

/**
 * Where a user is checked in: the place id and its coordinates.
 */
public class CheckInInfo {
    private String id;
    private double latitude;
    private double longitude;

    public CheckInInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
