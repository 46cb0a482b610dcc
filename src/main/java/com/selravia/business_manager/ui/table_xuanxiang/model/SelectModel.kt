/*
 * Holds one grading form as kinds, each holding problems, where a combined problem holds
 * sub-problems that carry their own image lists. Every method walks that tree the same way: a
 * combined problem is handled only through its sub-problems, and a free problem through its own
 * descImgArr. getAllImages labels and collects every image. getAllUnUploadImages keeps only those
 * reporting notUpload. setUnUploadImage writes an upload result back onto the matching images and
 * then prunes images with status 4.
 */
package com.selravia.business_manager.ui.table_xuanxiang.model

import androidx.annotation.Keep
import com.selravia.business_manager.ui.task_changgui.ExecuteImg
import com.google.gson.annotations.SerializedName
import com.lzy.imagepicker.bean.ImageItem

@Keep
data class SelectModel(
    @SerializedName("formName") val formName: String = "",
    @SerializedName("shopName") val shopName: String = "",
    @SerializedName("gradeDate") val gradeDate: String = "",
    @SerializedName("brandName") val brandName: String = "",
    @SerializedName("kindArray") val kindArray: List<KindArray> = emptyList(),
    var patrolShopArrangeID: String = "",
    var shopID: String = "",
    var checklistID: String = "",
    var parentFormID: String = ""
) {

    /**
     * Passes the call to each kind in list order and returns nothing itself.
     */
    fun countNa() {
        for (KindArray in kindArray) {
            KindArray.countNa()
        }
    }

    //获取所有图片
    fun getAllImages(): List<ExecuteImg> {
        // Returns the image objects held by the model rather than copies, so each pName set below
        // changes the model too.
        val imageArr = mutableListOf<ExecuteImg>()

        for (kind in kindArray) {
            for (problem in kind.problems) {
                //组合题
                if (problem.hasSubProblem) {
                    problem.subProblem.forEach { problems ->
                        if (problems.descImgArr.isNotEmpty()) {
                            for (img1 in problems.descImgArr) {
                                // Sub-problem images take the parent problem's name, so kind "A"
                                // with problem "B" gives "A B".
                                img1.pName = kind.kindName + " " + problem.problemName
                                imageArr.add(img1)
                            }
                        }
                    }
                    // Skips the combined problem's own descImgArr, so only its sub-problems'
                    // images are collected.
                    continue
                }
                //自由题
                if (problem.descImgArr.size > 0) {
                    for (img1 in problem.descImgArr) {
                        img1.pName = kind.kindName + " " + problem.problemName
                        imageArr.add(img1)
                    }
                }
            }
        }
        return imageArr
    }


    //获取没有上传成功所有图片
    fun getAllUnUploadImages(): List<ExecuteImg> {
        // Unlike getAllImages, this leaves pName unset.
        val imageArr = mutableListOf<ExecuteImg>()
        //只收集未上传的图片
        for (kind in kindArray) {
            for (problem in kind.problems) {
                //组合题
                if (problem.hasSubProblem) {
                    problem.subProblem.forEach { problems ->
                        if (problems.descImgArr.isNotEmpty()) {
                            for (img1 in problems.descImgArr) {
                                if (img1.notUpload()) {
                                    imageArr.add(img1)
                                }
                            }
                        }
                    }
                    continue
                }
                //自由题
                if (problem.descImgArr.size > 0) {
                    for (img1 in problem.descImgArr) {
                        if (img1.notUpload()) {
                            imageArr.add(img1)
                        }
                    }
                }
            }
        }
        return imageArr
    }

    //更新未上传的图片
    fun setUnUploadImage(localPath: ImageItem) {
        for (kind in kindArray) {
            for (problem in kind.problems) {
                //组合题
                if (problem.hasSubProblem) {
                    problem.subProblem.forEach { problems ->
                        if (problems.descImgArr.isNotEmpty()) {
                            for (img1 in problems.descImgArr) {
                                // Matches on exact local path equality. Every image sharing that
                                // path is updated, not just the first.
                                if (img1.localPath == localPath.path) {
                                    img1.setImageUrl(localPath.url)
                                    img1.setUploadStatus(localPath.uploadStatus)
                                }
                            }
                        }

                        //移除 uploadStatus 为 4 的图片
                        problems.descImgArr.removeAll { it.getUploadStatus() == 4 }
                    }
                    continue
                }

                //自由题
                if (problem.descImgArr.size > 0) {
                    // The same update rule as for sub-problems, applied to a free problem's own
                    // images.
                    for (img1 in problem.descImgArr) {
                        if (img1.localPath == localPath.path) {
                            img1.setImageUrl(localPath.url)
                            img1.setUploadStatus(localPath.uploadStatus)
                        }
                    }
                    //移除 uploadStatus 为 4 的图片
                    problem.descImgArr.removeAll { it.getUploadStatus() == 4 }
                }
            }
        }

    }

}
