/*
 * Checks the bound location service. A system property supplies a position as latitude, longitude
 * and address; with none, the service keeps retrying on the computation scheduler. That scheduler
 * is replaced by a TestScheduler so each second can be stepped by hand. The @After method clears
 * both, so neither the property nor the scheduler carries into the next test.
 */
package com.selravia.business_manager.utils;

import com.selravia.testing.AppTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;

/** The location service, bound, locates the device; with no position it retries, then fails. */
public class GpsServiceTest extends AppTest {

    @After
    public void noPosition() {
        System.clearProperty("amap.location");
        // Passing null restores the default computation scheduler.
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    @Test
    public void boundServiceHoldsTheDevicesPosition() {
        // Comma-separated fields: latitude, longitude, then the address, each read back as a
        // string.
        System.setProperty("amap.location", "30.2741,120.1551,12 River Road");
        GpsService gps = Robolectric.buildService(GpsService.class).create().bind().get();
        settle();
        assertEquals(GpsService.State.SUCCESS, gps.getState());
        assertEquals("30.2741", gps.getLatitude());
        assertEquals("120.1551", gps.getLongitude());
        assertEquals("12 River Road", gps.getAddress());
    }

    @Test
    public void withoutAPositionItRetriesFiveTimesThenFails() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        GpsService gps = Robolectric.buildService(GpsService.class).create().bind().get();
        // Six passes, one first try and five retries a second apart, must all still be locating;
        // after the last step the state must be ERROR.
        for (int retry = 0; retry <= 5; retry++) {
            settle();
            assertEquals(GpsService.State.LOCATING, gps.getState());
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
        }
        settle();
        assertEquals(GpsService.State.ERROR, gps.getState());
    }
}
