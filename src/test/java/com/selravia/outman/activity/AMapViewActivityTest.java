/*
 * Opens a plan's detail as a logged-in user and taps its map row. It checks that the started
 * screen is the map, then opens it and compares the map's centre with the expected check-in
 * coordinates.
 */
package com.selravia.outman.activity;

import android.content.Intent;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.selravia.business_manager.food_safty.R;
import com.selravia.testing.AppTest;
import com.selravia.testing.Patrol;

import org.junit.Test;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;

/** J12.7: the plan detail's map row opens the map centred on the plan's check-in point. */
public class AMapViewActivityTest extends AppTest {

    @Test
    public void mapRowShowsTheCheckInPoint() throws Exception {
        login("13800000002", "demo1234");
        PatrolShopDetailActivity detail = PatrolShopDetailActivityTest.open(601, 3);
        detail.findViewById(R.id.rl_map).performClick();
        Intent intent = nextStarted();
        assertEquals(AMapViewActivity.class.getName(), intent.getComponent().getClassName());

        AMapViewActivity map = Patrol.open(intent);
        // The centre is read by reflection from AMap's declared field named target, on the map
        // object the MapView returns.
        Field target = com.amap.api.maps.AMap.class.getDeclaredField("target");
        target.setAccessible(true);
        LatLng centre = (LatLng) target.get(((MapView) map.findViewById(R.id.amapView)).getMap());
        // The 1e-9 tolerance means both coordinates must match the fixture values well beyond
        // their four decimal places.
        assertEquals(30.2741, centre.latitude, 1e-9);
        assertEquals(120.1551, centre.longitude, 1e-9);
    }
}
