/*
 * Mutable station record filled through setters. Its distance has no setter: it stays 0 until
 * updateDistance computes it from an origin through a DistanceCalculator. The other fields are
 * exposed as plain getters and setters.
 */
package app.stations;

import at.ixvalor.android.common.location.DistanceCalculator;
import at.ixvalor.android.common.location.LatLng;

public class Station {
    private long stationId;
    private String city;
    private String address;
    private String phone;
    private String name;
    private String postalCode;
    /**
     * Distance from the last origin passed to updateDistance, taken from element 0 of the
     * calculator's result array.
     */
    private float distance;
    private boolean open;
    private double latitude;
    private double longitude;
    private String posTypeLogo;

    /**
     * Recalculates the distance based on an origin.
     */
    public void updateDistance(LatLng location, DistanceCalculator distanceProvider) {
        // A 30-element buffer is passed to the calculator, but only element 0 is read afterwards.
        float[] result = new float[3 * 10];
        // Element 0 is zeroed first, so if the calculator writes nothing the distance becomes 0
        // rather than a stale value.
        result[0] = 0;
        // The origin coordinates come first and the station's own coordinates second. The
        // calculator writes its output into result.
        distanceProvider.distanceBetween(
          location.latitude, location.longitude,
          this.latitude, this.longitude,
          result);

        distance = result[0];
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public float getDistance() {
        return distance;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isOpen() {
        return open;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setOpen(boolean isOpen) {
        this.open = isOpen;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStationId(long stationId) {
        this.stationId = stationId;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPosTypeLogo() {
        return posTypeLogo;
    }

    public void setPosTypeLogo(String posTypeLogo) {
        this.posTypeLogo = posTypeLogo;
    }
}
