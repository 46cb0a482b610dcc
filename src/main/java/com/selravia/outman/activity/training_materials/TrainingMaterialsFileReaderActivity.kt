/*
 * Shows a downloaded training file from its local path and offers a share button. onCreate reads
 * the item from the intent and initView picks the viewer: Image types load through Glide into iv,
 * and every other type opens in documentReaderView. onDestroy stops that reader.
 */
package com.selravia.outman.activity.training_materials

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.models.FileFolderArrayItem
import com.selravia.outman.models.FileType
import com.selravia.outman.utils.ShareUtils
import kotlinx.android.synthetic.main.activity_file_display.*

class TrainingMaterialsFileReaderActivity : BaseActivity() {
    private var fileItem: FileFolderArrayItem? = null

    private fun initView() {
        LogUtils.log("ddd", fileItem!!.filePath)
        toolbar.setTitle(fileItem!!.name)
        toolbar.setRightIcon(R.mipmap.icon_file_share)
        toolbar.setRightOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                ShareUtils.shareFile(fileItem!!.filePath, this@TrainingMaterialsFileReaderActivity)
            }

        })
        // Only one of the two views is visible at a time; the other is set to GONE so it takes no
        // layout space.
        if (fileItem!!.fileType == FileType.Image) {
            documentReaderView.visibility = View.GONE
            iv.visibility = View.VISIBLE
            Glide.with(this)
                .load(fileItem!!.filePath)
                .into(iv)
        } else {
            iv.visibility = View.GONE
            documentReaderView.visibility = View.VISIBLE
            // This branch opens the Word, Excel, PPT and PDF files the download screen routes
            // here.
            documentReaderView.openFile(fileItem!!.filePath)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_file_display)
        applyStatusBarDefaultColor(this)
        fileItem =
            intent.getSerializableExtra(TrainingMaterialsActivity.catalogKey) as? FileFolderArrayItem
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, and runs even when an image was shown and the reader never
        // opened a file.
        documentReaderView.stopReader()
    }
}
