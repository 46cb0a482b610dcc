// Stand-in for the AMap 3D map SDK (com.amap.api.maps): no map renderer and no key here; camera moves.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdateFactory {

    /** Centres the camera on latLng. */
    public static CameraUpdate changeLatLng(LatLng latLng) {
        return new CameraUpdate(latLng, 0f);
    }

    /** Zooms by amount relative to the current level. */
    public static CameraUpdate zoomBy(float amount) {
        return new CameraUpdate(null, amount);
    }
}
