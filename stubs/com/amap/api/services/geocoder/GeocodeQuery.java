// Stand-in for the AMap search SDK (not the real library, no server calls), written from the app's calls.
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    private final String locationName, city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }

    public String getLocationName() { return locationName; }
    public String getCity() { return city; }
}
