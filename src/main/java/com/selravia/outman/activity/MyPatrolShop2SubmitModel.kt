/*
 * Holds the filters for a patrol report query and moves them through a Parcel. writeToParcel and
 * createFromParcel walk the fields in the same fixed order: date, then dateType, finishStatus and
 * shopId (each with a flag in front), then beginDate and endDate, then the two string lists. A
 * change to one side must be made on the other as well, or every later field is read from the
 * wrong position.
 */
package com.selravia.outman.activity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.selravia.business_manager.models.SelraviaPageInfo

@Keep
data class MyPatrolShop2SubmitModel(var date:String?=null, val dateType:Int? = null,val finishStatus:Int?=null,var shopId:Long?=null,
        var beginDate:String?=null,  var endDate:String?=null,  var formSeriesIdList:ArrayList<String>?=null,  var shopIdList:ArrayList<String>?=null): SelraviaPageInfo() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(date);
        // Each nullable number is written as a 1 flag plus the value, or as a single 0, so the
        // reader can restore null instead of a default.
        if(dateType!=null){
            dest.writeInt(1)
            dest.writeInt(dateType)
        }else{
            dest.writeInt(0)
        }
        if(finishStatus!=null){
            dest.writeInt(1)
            dest.writeInt(finishStatus)
        }else{
            dest.writeInt(0)
        }
        if(shopId!=null){
            dest.writeInt(1)
            dest.writeLong(shopId?:0);
        }else{
            dest.writeInt(0)
        }

        dest.writeString(beginDate)
        dest.writeString(endDate)
        // A list is written as a flag, then its size, then each string. A null list writes only
        // the 0 flag, while an empty list writes 1 and a size of 0.
        if(formSeriesIdList!=null){
            dest.writeInt(1)
            dest.writeInt(formSeriesIdList!!.size)
            formSeriesIdList!!.forEach {
                dest.writeString(it)
            }
        }else{
            dest.writeInt(0)
        }
        if(shopIdList!=null){
            dest.writeInt(1)
            dest.writeInt(shopIdList!!.size)
            shopIdList!!.forEach {
                dest.writeString(it)
            }
        }else{
            dest.writeInt(0)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyPatrolShop2SubmitModel> = object : Parcelable.Creator<MyPatrolShop2SubmitModel> {
            override fun createFromParcel(source: Parcel): MyPatrolShop2SubmitModel {
                var date  = source.readString()
                var dateType = if(source.readInt()==0)  null else source.readInt()
                var finishStatus = if(source.readInt()==0)  null else source.readInt()
                var shopId = if(source.readInt()==0)  null else source.readLong()

                var beginDate  = source.readString()
                var endDate  = source.readString()

                var formSeriesIdList:ArrayList<String>? = null
                if(source.readInt()!=0){
                    var size = source.readInt()
                    formSeriesIdList = ArrayList<String>(size)
                    // The loop only counts, reading one string per pass so the elements keep the
                    // order they were written in. With a size of 3 it reads three strings.
                    for ( x in size downTo  1){
                        formSeriesIdList.add(source.readString())
                    }
                }
                var shopIdList:ArrayList<String>? = null
                if(source.readInt()!=0){
                    var size = source.readInt()
                    shopIdList = ArrayList<String>(size)
                    for ( x in size downTo  1){
                        shopIdList.add(source.readString())
                    }
                }


                return MyPatrolShop2SubmitModel(date,dateType,finishStatus,shopId,beginDate,endDate,formSeriesIdList,shopIdList)

            }

            override fun newArray(size: Int): Array<MyPatrolShop2SubmitModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
