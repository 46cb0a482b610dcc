package com.selravia.outman.models

import android.os.Parcelable

import com.selravia.business_manager.models.SelraviaPageInfo

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes only these constructor properties to the Parcel, so any paging values inherited
 * from SelraviaPageInfo are not carried across when this model is passed between screens.
 */
@Parcelize
data class RequestExactMsgListModel(var workType: Int? = null, //工作类型
                                    var functionType: Int? = null,//查询类型
                                    var auditUserId: Long? = null, //审核人ID
                                    var exeUserId: Long? = null, //执行人ID
                                    var beginDate: String? = null, //开始时间
                                    var endDate: String? = null, //结束时间
                                    var formSeriesIdList: ArrayList<String>? = null,//表单ID
                                    var shopIdList: ArrayList<String>? = null //店铺ID
) : SelraviaPageInfo(), Parcelable
