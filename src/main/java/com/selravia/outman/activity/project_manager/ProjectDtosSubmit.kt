/*
 * Carries three optional filter values on top of SelraviaPageInfo and moves them through an
 * Android Parcel. writeToParcel and createFromParcel must handle the same fields in the same
 * order, so a new field needs matching changes in both.
 */
package com.selravia.outman.activity.project_manager

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.selravia.business_manager.models.SelraviaPageInfo

@Keep
data class ProjectDtosSubmit(
    var createUserType: Int? = null,//创建人类型
    var status: Int? = null,
    var unionMenuId: Long? = null//工会事项菜单主键
) : SelraviaPageInfo() {


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null field becomes a single 0, and a present one becomes 1 followed by its value; for
        // example, unionMenuId 7 writes 1 and then 7L.
        createUserType?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        status?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        unionMenuId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
    }

    class ParcelCreator : Parcelable.Creator<ProjectDtosSubmit>
    {
        override fun createFromParcel(parcel: Parcel): ProjectDtosSubmit =
            ProjectDtosSubmit(

                if (parcel.readInt() != 0) parcel.readInt() else null, //createUserType
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null
            )

        override fun newArray(size: Int): Array<ProjectDtosSubmit?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks when it
         * rebuilds instances from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProjectDtosSubmit> = ProjectDtosSubmit.ParcelCreator()

    }
}
