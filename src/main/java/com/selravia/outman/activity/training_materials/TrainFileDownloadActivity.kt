/*
 * Downloads the training file at the item's URL into the download directory and shows percent
 * progress in rpb. When the download completes, it stores the local path in the item and hands the
 * item to the reader or the audio player, chosen by file type. Then it closes itself without a
 * transition. A failed download shows a toast and closes the screen. onDestroy pauses every
 * FileDownloader task.
 */
package com.selravia.outman.activity.training_materials

import android.os.Bundle
import android.widget.Toast
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.models.FileFolderArrayItem
import com.selravia.outman.models.FileType
import com.selravia.outman.utils.getDownloadDir
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import kotlinx.android.synthetic.main.activity_train_file_download.*
import org.jetbrains.anko.startActivity

class TrainFileDownloadActivity : BaseActivity() {
    private var fileItem: FileFolderArrayItem? = null

    private fun startDownload() {
        // With `true`, the path passed to setPath is treated as a directory, and
        // setCallbackProgressTimes(100) caps the progress callback count at 100.
        FileDownloader.getImpl()
            .create(fileItem!!.fileUrl)
            .setPath(getDownloadDir(), true)
            .setCallbackProgressTimes(100)
            .setListener(object : FileDownloadListener() {
                override fun completed(task: BaseDownloadTask?) {
                    if (task == null) return
                    // The next screen gets the local path through the same serialized item, so the
                    // path must be written before startActivity.
                    fileItem!!.filePath = task.targetFilePath
                    // Documents go to the reader and MP3 to the audio player; any other type,
                    // Image included, only shows a toast, yet the screen still finishes below.
                    when (fileItem!!.fileType) {
                        FileType.Word, FileType.Excel, FileType.PPT, FileType.PDF -> {
                            startActivity<TrainingMaterialsFileReaderActivity>(
                                TrainingMaterialsActivity.catalogKey to fileItem
                            )
                        }
                        FileType.MP3 -> {
                            startActivity<AudioPlayerActivity>(TrainingMaterialsActivity.catalogKey to fileItem)
                        }
                        else -> {
                            Toast.makeText(this@TrainFileDownloadActivity, "type_error", Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                    // Zero animations make the hop from this screen to the viewer look like a
                    // single screen.
                    overridePendingTransition(0, 0)
                    finish()
                }

                override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                }

                override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                    task ?: return
                    // The float math avoids Int overflow of soFarBytes * 100 on large files. For
                    // example, 512 of 2048 bytes gives 512 * 100 / 2048 = 25.
                    rpb.setProgress((soFarBytes.toFloat() * 100f / totalBytes).toInt())
                }

                override fun error(task: BaseDownloadTask?, e: Throwable?) {
                    // Falls back to a fixed text when the exception or its message is null.
                    Toast.makeText(this@TrainFileDownloadActivity, e?.message ?: "download_error", Toast.LENGTH_SHORT)
                        .show()
                    finish()
                }

                override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                }

                override fun warn(task: BaseDownloadTask?) {
                }

            })
            .start()
    }

    private fun initView() {
        toolbar.setTitle(fileItem!!.name)
        tv_name.text = fileItem!!.name
        // The item must carry a file type whose big icon is set, or the `!!` throws.
        iv_music.setImageResource(fileItem!!.fileType!!.iconBigRes!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_train_file_download)
        applyStatusBarDefaultColor(this)
        fileItem = intent.getSerializableExtra(TrainingMaterialsActivity.catalogKey) as? FileFolderArrayItem
        initView()
        startDownload()
    }

    override fun onDestroy() {
        // Pauses all of FileDownloader's tasks, not just the one started here, before the activity
        // is torn down.
        FileDownloader.getImpl().pauseAll()
        super.onDestroy()
    }
}
