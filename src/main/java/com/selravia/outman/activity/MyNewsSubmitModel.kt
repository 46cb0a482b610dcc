/*
 * Carries an optional news type id through a Parcel by writing an int flag of 1 and then the long
 * when the id is set, or a lone 0 when it is null. createFromParcel reads that flag first, so both
 * sides must keep the same order.
 */
package com.selravia.outman.activity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.selravia.business_manager.models.SelraviaPageInfo

@Keep
data class MyNewsSubmitModel(var newsTypeId:Long?=null) : SelraviaPageInfo() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val newsTypeId = newsTypeId
        if(newsTypeId!=null){
            dest.writeInt(1)
            dest.writeLong(newsTypeId)
        }else{
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyNewsSubmitModel> = object : Parcelable.Creator<MyNewsSubmitModel> {
            override fun createFromParcel(source: Parcel): MyNewsSubmitModel {
                return MyNewsSubmitModel(if(source.readInt()==0) null else source.readLong())
            }

            override fun newArray(size: Int): Array<MyNewsSubmitModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
