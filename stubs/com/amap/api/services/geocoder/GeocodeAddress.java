// Stand-in for the AMap search SDK (not the real library, no server calls), written from the app's calls.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class GeocodeAddress {
    private final String formatAddress, province, city;
    private final LatLonPoint latLonPoint;

    public GeocodeAddress(String formatAddress, String province, String city, LatLonPoint latLonPoint) {
        this.formatAddress = formatAddress;
        this.province = province;
        this.city = city;
        this.latLonPoint = latLonPoint;
    }

    public String getFormatAddress() { return formatAddress; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public LatLonPoint getLatLonPoint() { return latLonPoint; }
}
