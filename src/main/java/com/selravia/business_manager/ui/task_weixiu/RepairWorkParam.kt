/*
 * Holds the request parameters for the repair task list and writes them to a Parcel in a fixed
 * order. The nullable shopId and userId are each written as a flag int: 1 followed by the long, or
 * just 0. ParamCreator must read the fields back in exactly the order writeToParcel writes them.
 */
package com.selravia.business_manager.ui.task_weixiu

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.selravia.business_manager.models.SelraviaPageInfo

@Keep
class RepairWorkParam constructor(
        var date:String = "", var shopId: Long? = null,
        var userId: Long? = null,
        var repairStatus: Int = 0,//请求的状态
        var serialNumber: String? = null
) : SelraviaPageInfo(){
    /**
     * For example, shopId null and userId 7 write date, 0, 1, 7L, repairStatus, serialNumber.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(date)
            shopId?.let{
                writeInt(1)
                writeLong(it)
            }?: kotlin.run {
                writeInt(0)
            }
            userId?.let {
                writeInt(1)
                writeLong(it)
            }?: kotlin.run {
                writeInt(0)
            }

            writeInt(repairStatus)
            writeString(serialNumber)
        }
    }

    class ParamCreator : Parcelable.Creator<RepairWorkParam> {
        override fun createFromParcel(parcel: Parcel): RepairWorkParam {
            // A null date string becomes empty. Any non-zero flag int means a long follows.
            return RepairWorkParam(
                    parcel.readString() ?: "",

                    if (parcel.readInt() != 0)
                        parcel.readLong()
                    else
                        null,

                    if (parcel.readInt() != 0)
                        parcel.readLong()
                    else
                        null,


                    parcel.readInt(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RepairWorkParam?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where the Parcelable contract looks for
         * it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RepairWorkParam> = ParamCreator()
    }
}
