/*
 * Holds one sub-problem with optional chance points and description images. It turns the images
 * into ImageItems marked uploaded and the chance names into one formatted string.
 */
package com.selravia.outman.models

import com.selravia.App
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.ui.task_changgui.UploadStatus
import com.lzy.imagepicker.bean.ImageItem
import java.io.Serializable

/**
 * subProblemID    子项id
 * subProblemName    子项问题名称
 * problemDescription    问题描述
 * chanceArray    机会点（多个）    optional
 * descImgArr    描述图片（多个）    optional
 */

data class SubProblemItem(
        val subProblemID: Long = 0L,
        val subProblemName: String = "",
        val problemDescription: String = "",
        val chanceArray: List<ChanceArrayItem>?,
        val descImgArr: List<DescImgArrItem>?
) : Serializable {

    fun asImageItemList(): List<ImageItem> {
        val result = mutableListOf<ImageItem>()
        // A null descImgArr yields an empty list; each image becomes an item whose path is its
        // URL.
        descImgArr?.forEach {
            result.add(
                    ImageItem().apply {
                        this.path = it.imgUrl
                        this.uploadStatus = UploadStatus.SUCCESS.status
                    }
            )
        }
        return result
    }

    /**
     * 将机会点名称以","连接后格式化为字符串
     */
    fun getChancePointStr(): String {
        // Null or empty gives an empty string, which also keeps lastIndex below from being -1.
        return if (chanceArray == null || chanceArray.isEmpty()) {
            ""
        } else {
            val sb = StringBuilder()
            // For names A and B this builds "A,B,", and dropping the last comma leaves "A,B".
            chanceArray.forEach {
                sb.append(it.chanceName)
                sb.append(",")
            }
            //去掉最后一个","
            sb.replace(sb.lastIndex, sb.length, "")
            // The joined names fill the Problems_f string resource, read through the App instance.
            App.getInstance().getString(R.string.Problems_f, sb)
        }
    }
}
