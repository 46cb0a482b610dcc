/*
 * Holds the optional filters of a work-list submit query: end-time, day and month strings, status,
 * target, type and three ids. writeToParcel and ParcelCreator form an Android Parcel round trip,
 * so both must handle the same fields in the same order. Nullable numbers carry a presence flag.
 */
package com.selravia.outman.activity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.selravia.business_manager.models.SelraviaPageInfo

/**
 * Every property defaults to null, so callers set only the filters they need.
 */
@Keep data class MyWorkListSubmitModel (
    var submitEndTime1:String?=null,
    var submitEndTime2:String?=null,
    var day:String?=null,
    var months:String?=null,
    var workStatus:Int?=null,
    var workTarget:Int?=null,
    var workType:Int?=null,
    var userId:Long?=null,
    var shopId:Long?=null,
    var unionCategoryId:Long?=null): SelraviaPageInfo()  {
    /**
     * The order is four strings, then workStatus, workTarget, workType, userId, shopId and
     * unionCategoryId; createFromParcel reads this same sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(submitEndTime1)
        parcel.writeString(submitEndTime2)
        parcel.writeString(day)
        parcel.writeString(months)
        // Nullable numbers are written as a presence flag (1/0) followed by the value when present
        if(workStatus!=null){
            parcel.writeInt(1)
            parcel.writeInt(workStatus!!)
        }else{
            parcel.writeInt(0)
            }
        if(workTarget!=null){
            parcel.writeInt(1)
            parcel.writeInt(workTarget!!)
        }else{
            parcel.writeInt(0)
        }
        if(workType!=null){
            parcel.writeInt(1)
            parcel.writeInt(workType!!)
        }else{
            parcel.writeInt(0)
        }
        if(userId!=null){
            parcel.writeInt(1)
            parcel.writeLong(userId!!)
        }else{
            parcel.writeInt(0)
        }
        if(shopId!=null){
            parcel.writeInt(1)
            parcel.writeLong(shopId!!)
        }else{
            parcel.writeInt(0)
        }
        if(unionCategoryId!=null){
            parcel.writeInt(1)
            parcel.writeLong(unionCategoryId!!)
        }else{
            parcel.writeInt(0)
        }
    }

    /**
     * Each constructor argument consumes the parcel in write order. For example, workStatus = 3 is
     * written as 1 then 3 and read back as 3, while a null workStatus is written as a single 0,
     * read as null, and the following value is left unread.
     */
    class ParcelCreator: Parcelable.Creator<MyWorkListSubmitModel> {
        override fun createFromParcel(parcel: Parcel):MyWorkListSubmitModel{
            return MyWorkListSubmitModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt()==0){
                    null
                }else{
                    parcel.readInt()
                },
                if(parcel.readInt()==0){
                    null
                }else{
                    parcel.readInt()
                },
                if(parcel.readInt()==0){
                    null
                }else{
                    parcel.readInt()
                },
                if(parcel.readInt()==0){
                    null
                }else{
                    parcel.readLong()
                },
                if(parcel.readInt()==0){
                    null
                }else{
                    parcel.readLong()
                },
                if(parcel.readInt()==0){
                    null
                }else{
                    parcel.readLong()
                })
        }

        override fun newArray(size: Int): Array<MyWorkListSubmitModel?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }
}
