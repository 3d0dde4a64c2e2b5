package unnamed;

/**
 * A row of the LocalGeoFence table: a geofence registered with Play services (a place, the
 * parent region or the check-out region), under its request id.
 */
public class GeofenceEntity {
    public long localGeoFenceId;
    public String placeServerId;
    public String requestId;
    public String placeName;
    public double latitude;
    public double longitude;
    public String type;
    public float radius;
    public float checkOutDistanceImMts;
    public boolean enabled;
    public String createdAt;

    /**
     * Metres from the last known location; set while sorting, not stored.
     */
    public float distance;

    public GeofenceEntity(long localGeoFenceId, String placeServerId, String requestId, String placeName,
                          double latitude, double longitude, String type, float radius,
                          float checkOutDistanceImMts, boolean enabled, String createdAt) {
        this.localGeoFenceId = localGeoFenceId;
        this.placeServerId = placeServerId;
        this.requestId = requestId;
        this.placeName = placeName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.type = type;
        this.radius = radius;
        this.checkOutDistanceImMts = checkOutDistanceImMts;
        this.enabled = enabled;
        this.createdAt = createdAt;
    }

    public long getLocalGeoFenceId() {
        return localGeoFenceId;
    }

    public String getPlaceServerId() {
        return placeServerId;
    }

    /**
     * The place's server id, under the name the check-in helpers read it by.
     */
    public String getPlaceId() {
        return placeServerId;
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * The geofence request id, under the name the check-in helpers read it by.
     */
    public String getGeofenceId() {
        return requestId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getType() {
        return type;
    }

    public float getRadius() {
        return radius;
    }

    public float getCheckOutDistanceImMts() {
        return checkOutDistanceImMts;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }
}
