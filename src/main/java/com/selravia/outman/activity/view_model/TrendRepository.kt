/*
 * Base class for trend data sources. Subclasses supply trend data, trend details and table cells
 * as observables. They share the API service and a set of background shapes built here. The shapes
 * come in a grey and a light colour, each as a plain fill and as two variants whose corner radius
 * arguments mirror each other.
 */
package com.selravia.outman.activity.view_model

import android.graphics.Color
import com.selravia.business_manager.utils.DensityUtils
import com.selravia.outman.models.SevenDayTrendsModel
import com.selravia.outman.models.SevenDayTrendsModel.SubmitModel
import com.selravia.outman.net.ApiService
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.view.easytable.TableCell
import com.selravia.outman.view.shape.ShapeBuilder
import io.reactivex.Observable

abstract class TrendRepository {

    val apiService: ApiService = RetrofitClient.api

    val greySolid = ShapeBuilder.newBuilder()
        .solid(Color.parseColor("#B0B0B0"))
        .build()

    /**
     * This is 8 dp converted to pixels. It must stay above the rounded shapes, because properties
     * initialize in declaration order and moving it below would make them read 0f.
     */
    private val cornerRadius = DensityUtils.dpToPx(8f)
    val greyLeftRounded = ShapeBuilder.newBuilder()
        .cornerRadii(cornerRadius, 0f, cornerRadius, 0f)
        .solid(Color.parseColor("#B0B0B0"))
        .build()
    val greyRightRounded = ShapeBuilder.newBuilder()
        .cornerRadii(0f, cornerRadius, 0f, cornerRadius)
        .solid(Color.parseColor("#B0B0B0"))
        .build()

    val lightSolid = ShapeBuilder.newBuilder()
        .solid(Color.parseColor("#F1F1F1"))
        .build()
    val lightLeftRounded = ShapeBuilder.newBuilder()
        .cornerRadii(cornerRadius, 0f, cornerRadius, 0f)
        .solid(Color.parseColor("#F1F1F1"))
        .build()
    val lightRightRounded = ShapeBuilder.newBuilder()
        .cornerRadii(0f, cornerRadius, 0f, cornerRadius)
        .solid(Color.parseColor("#F1F1F1"))
        .build()

    /**
     * type defaults to 0 for callers that pass only the interval.
     */
    abstract fun fetchTrendData(interval: SubmitModel, type: Int = 0): Observable<SevenDayTrendsModel>

    /**
     * level selects which detail is fetched. InfoViewModel passes its type argument here.
     */
    abstract fun fetchTrendDetail(interval: SubmitModel, level: Int): Observable<TrendDetail>

    abstract fun buildTable(request: SubmitModel): Observable<ArrayList<TableCell>>
}
