// Stand-in for the AMap location SDK (com.amap.api.location): the device is a setting here, see AMapLocationClient; no SDK, no key.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
