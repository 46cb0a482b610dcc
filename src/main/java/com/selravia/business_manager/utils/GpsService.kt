/*
 * Bound service that starts one location request when it is created and keeps the latest result in
 * public fields. The GpsManager listener moves the state to LOCATING, then to SUCCESS, filling
 * latitude, longitude and address, or to ERROR. onDestroy releases the manager.
 */
package com.selravia.business_manager.utils

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import multilanguage.locale.lib.core.util.LanguageManager

class GpsService : Service() {
    var latitude = ""
    var longitude = ""
    var address = ""
    /**
     * Stays INIT until the listener reports a start. The coordinates and address stay empty until
     * the first SUCCESS.
     */
    var state : State = State.INIT
    private val tag = "GpsService"

    enum class State(private val code: Int) {
        INIT(0),LOCATING(1), SUCCESS(2), ERROR(3)
    }

    inner class GpsBinder : Binder(){

    }
    /**
     * Each bind gets a new GpsBinder, which exposes no members.
     */
    override fun onBind(intent: Intent): IBinder {
        return GpsBinder()
    }

    lateinit var mGpsManager: GpsManager

    override fun onCreate() {
        super.onCreate()
        mGpsManager = GpsManager(true, object : GpsManager.Companion.LocationListener {
            override fun onLocated(lat: String, lon: String, address: String) {
                latitude = lat
                longitude = lon
                this@GpsService.address = address
                state = State.SUCCESS
            }

            override fun onLocationStart() {
                state = State.LOCATING
            }

            override fun onLocationError(msg: String) {
                state = State.ERROR
            }
        })
        mGpsManager.requestLocation()
    }

    override fun onDestroy() {
        mGpsManager.destroy()
        LogUtils.log(tag, "gps serivce onDestroy")
        super.onDestroy()
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(LanguageManager.wrapContext(newBase))
    }
}
