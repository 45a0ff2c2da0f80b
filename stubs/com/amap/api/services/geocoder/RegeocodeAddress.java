// Stand-in for the AMap search SDK (not the real library, no server calls), written from the app's calls.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String formatAddress, province, city;

    public RegeocodeAddress(String formatAddress, String province, String city) {
        this.formatAddress = formatAddress;
        this.province = province;
        this.city = city;
    }

    public String getFormatAddress() { return formatAddress; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
}
