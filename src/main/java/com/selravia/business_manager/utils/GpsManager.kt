/*
 * Wraps an AMap location client that is created and configured as soon as the object is built, and
 * reports single location results to a LocationListener. The locating flag decides whether results
 * reach the listener: while it is true the client may run from construction, but callbacks only
 * store lastLocation. requestLocation clears the flag so later fixes are delivered. Failures are
 * retried on a one second timer held in a shared CompositeDisposable, and destroy disposes those
 * timers and releases the client.
 */
package com.selravia.business_manager.utils

import android.annotation.SuppressLint
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.selravia.App
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult")
class GpsManager(private var locating: Boolean, private var listener: GpsManager.Companion.LocationListener) {

    private val tag = "GpsManager"
    lateinit var locationClient: AMapLocationClient

    /**
     * Asks for one high-accuracy fix with an address, taking the newest result and not reusing
     * cached positions.
     */
    private fun buildLocationOption(): AMapLocationClientOption {
        return AMapLocationClientOption().apply {
            setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn)
            setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            setOnceLocationLatest(true)
            setNeedAddress(true)
            setLocationCacheEnable(false)
        }
    }

    private fun initLocationClient() {
        locationClient = AMapLocationClient(App.getInstance())
        locationClient.setLocationOption(buildLocationOption())
        setupLocationListener()
        // When locating is true the client starts at once, but its results stay silent until
        // requestLocation is called.
        if (locating) {
            locationClient.startLocation()
        }
    }

    private val disposables = CompositeDisposable()

    var lastLocation: AMapLocation? = null

    var destroyed = false

    fun destroy() {
        // Guarded so a second call does not stop and destroy the client again.
        if (destroyed) return
        destroyed = true
        disposables.dispose()
        locationClient.stopLocation()
        locationClient.onDestroy()
    }

    var retryCount = 0
    private val maxRetries = 5

    private fun setupLocationListener() {
        locationClient.setLocationListener(object : AMapLocationListener {
            override fun onLocationChanged(location: AMapLocation?) {
                location?.also {
                    if (it.errorCode == 0) {
                        LogUtils.log(tag, "initLocation success!!!")
                        lastLocation = it
                        // A success resets the retry budget so later failures get the full set of
                        // retries again.
                        retryCount = 0
                        if (!locating) {
                            listener?.onLocated(lastLocation?.latitude.toString(), lastLocation?.longitude.toString(), lastLocation?.address.toString())
                        }
                    } else {
                        LogUtils.log(tag, "location Error, ErrCode:"
                                + it.errorCode + ", errInfo:"
                                + it.errorInfo);
                        // compares the count from before this failure
                        if (retryCount++ <= maxRetries) {
                            // With maxRetries 5, failures seen at counts 0 through 5 each schedule
                            // a restart one second later, so the seventh failure in a row reports
                            // an error instead.
                            disposables.add(Observable.timer(1000, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread()).subscribe {
                                locationClient.startLocation()
                            })
                        } else {
                            if (!locating) {
                                listener?.onLocationError("error")
                            }
                        }
                    }
                }
            }
        })
    }

    private fun startLocationIfNotStarted() {
        if (!locationClient.isStarted) {
            locationClient.startLocation()
        }
    }

    companion object {
        interface LocationListener {
            fun onLocated(lat: String, lng: String, params: String)
            fun onLocationStart()
            fun onLocationError(errCode: String)
        }
    }

    init {
        initLocationClient()
    }


    /**
     * With retryIfFail the retry count is reset and the client started; otherwise a stored fix is
     * reported straight away, and the client starts only if no fix has succeeded yet.
     */
    fun requestLocation(retryIfFail : Boolean = false) {
        if (destroyed) return
        locating = false
        listener?.onLocationStart()

        if (retryIfFail) {
            retryCount = 0
            startLocationIfNotStarted()
        } else {
            if (lastLocation == null) {
                // 之前没有回调成功
                startLocationIfNotStarted()
            } else {
                lastLocation?.let {
                    listener?.onLocated(it.latitude.toString(), it.longitude.toString(), it.address.toString())
                }
            }
        }
    }

}
