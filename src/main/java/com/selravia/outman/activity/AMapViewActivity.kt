/*
 * Shows an AMap map with the live location marker enabled, optionally moved to a point passed in
 * the intent. Every lifecycle callback is forwarded to the MapView, as the map SDK requires.
 */
package com.selravia.outman.activity

import android.os.Bundle
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MyLocationStyle
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R as FoodSafetyR
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import kotlinx.android.synthetic.main.activity_amap_view.*

class AMapViewActivity: BaseActivity() {
    private lateinit var aMap: AMap
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FoodSafetyR.layout.activity_amap_view)
        applyStatusBarDefaultColor(this)
        // The MapView gets onCreate with the saved state before getMap is called. onResume,
        // onPause, onSaveInstanceState and onDestroy below forward to it the same way.
        amapView.onCreate(savedInstanceState)
        aMap = amapView.getMap()
        initView()

        // The point_array extra holds latitude and then longitude. A missing extra, or one of
        // another type, leaves the camera where initView put it.
        val pointArray = intent.getSerializableExtra("point_array") as? Array<Double>
        if (pointArray != null) {
            val location = LatLng(pointArray[0], pointArray[1])
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(location))
        }
    }

    private fun initView() {
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.interval(2000) //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        aMap.setMyLocationStyle(myLocationStyle)
        aMap.setMyLocationEnabled(true) // 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        //设置定位蓝点的Style
        myLocationStyle.myLocationType(0)
        // zoomBy is relative: it adds 8 to the current zoom level rather than setting the level to
        // 8.
        aMap.moveCamera(CameraUpdateFactory.zoomBy(8.0f))

    }

    override fun onDestroy() {
        amapView.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        amapView.onPause()
        super.onPause()
    }

    override fun onResume() {
        amapView.onResume()
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        amapView.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }
}
