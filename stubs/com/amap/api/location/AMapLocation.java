// Stand-in for the AMap location SDK (not the real library), written from the app's calls.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    int errorCode;
    /**
     * errorCode stays LOCATION_SUCCESS and errorInfo "success" because the stub client never sets
     * either.
     */
    String errorInfo = "success", country = "", province = "", city = "", district = "", street = "", streetNum = "", address = "";

    public AMapLocation(String provider) { super(provider); }

    public int getErrorCode() { return errorCode; }
    public String getErrorInfo() { return errorInfo; }
    public String getCountry() { return country; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getStreet() { return street; }
    public String getStreetNum() { return streetNum; }
    public String getAddress() { return address; }
}
