// Stand-in for the AMap location SDK (com.amap.api.location): no SDK, no key; the device's position is the system property "amap.location".
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The position comes from the system property "amap.location" as "latitude,longitude[,address]".
 * Unset or unreadable, each start reports AMap's error code 13 instead of a fix.
 */
public class AMapLocationClient {

    private static final String LOCATION_PROPERTY = "amap.location";
    /** AMap's code for "no GPS, Wi-Fi or cell information to locate from". */
    private static final int ERROR_NO_SOURCE = 13;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Reports one result on the main thread, as a single (latest) fix does. */
    public void startLocation() {
        started = true;
        handler.post(this::deliver);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    public boolean isStarted() {
        return started;
    }

    private void deliver() {
        if (!started) return;
        started = false;
        if (listener != null) listener.onLocationChanged(readLocation());
    }

    private AMapLocation readLocation() {
        String value = System.getProperty(LOCATION_PROPERTY);
        if (value == null || value.trim().isEmpty()) {
            return new AMapLocation(ERROR_NO_SOURCE, "no position source: " + LOCATION_PROPERTY + " is not set", 0, 0, null);
        }
        String[] parts = value.split(",", 3);
        try {
            double latitude = Double.parseDouble(parts[0].trim());
            double longitude = Double.parseDouble(parts[1].trim());
            String address = option.isNeedAddress() && parts.length > 2 ? parts[2].trim() : "";
            return new AMapLocation(0, "success", latitude, longitude, address);
        } catch (RuntimeException e) {
            return new AMapLocation(ERROR_NO_SOURCE, "no position source: " + LOCATION_PROPERTY + " is not latitude,longitude", 0, 0, null);
        }
    }
}
