/*
 * Shows one training-materials directory as a paged list of folders and files, and lets the user
 * download, open or delete those files. onCreate registers for events first, so a sticky MenuItem
 * is already set when initView builds the row binding and loadDirectory builds the request. Each
 * bind works out a row's state from the item's downloadType and from whether a same-named file
 * already sits in downloadDir. Taps start or pause FileDownloader tasks that carry the row holder
 * as their tag. A shared listener writes progress, completion and failure back into the adapter's
 * items. Tapping a folder opens a new instance of this same activity for that subfolder.
 */
package com.selravia.outman.activity.training_materials

import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.selravia.App
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.base_classes.SelraviaToolBar
import com.selravia.business_manager.databinding.FileFolderItemBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.personl_center_new.RxRefreshLoadMore
import com.selravia.business_manager.utils.FileUtils
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.adapter.LastAdapterManager
import com.selravia.outman.models.DirectoryListModel
import com.selravia.outman.models.DownloadType
import com.selravia.outman.models.FileFolderArrayItem
import com.selravia.outman.models.FileType
import com.selravia.outman.models.MenuItem
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.github.nitrico.lastadapter.Holder
import com.github.nitrico.lastadapter.Type
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.util.FileDownloadUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity

/**
 * Holds the list adapter, the folder being shown, an optional menu and one request model that is
 * reused for every page.
 */
@Route(path = "/selravia/training_materials_act")
class TrainingMaterialsActivity : BaseActivity() {
    // Intent extra keys
    companion object {
        /**
         * Extra holding a FileFolderArrayItem: the folder to list when starting this activity, or
         * the file to play or read when starting a viewer.
         */
        val catalogKey = "CATALOG"
        /**
         * Extra holding the directory id, used as the unionMenuId when no MenuItem event arrived.
         */
        val unionMenuIdKey = "unionMenuId"
    }

    private lateinit var lastAdapterManager: LastAdapterManager
    /**
     * Null when the intent has no folder extra; its folderId goes into the request and its name is
     * the fallback title.
     */
    private var folderItem: FileFolderArrayItem? = null
    /**
     * Set by the sticky event; when present, its name wins over the folder name for the title and
     * its unionMenuId wins over the intent extra.
     */
    private var menuItem: MenuItem? = null
    /**
     * Created once in loadDirectory; its pageNumber is overwritten for each page, and its
     * directoryId is passed on to subfolder screens.
     */
    private var submitModel: DirectoryListModel.SubmitModel? = null
    private lateinit var rxRefreshLoadMore: RxRefreshLoadMore
    /**
     * App-specific external downloads directory; the !! makes the activity fail at construction if
     * getExternalFilesDir returns null.
     */
    private val downloadDir = App.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_work_list)
        applyStatusBarDefaultColor()
        // Registering before initView and loadDirectory matters: a sticky MenuItem is delivered
        // during registration on the main thread, so menuItem is already set when the title and
        // the request are built.
        EventBus.getDefault().register(this)
        folderItem = intent.getSerializableExtra(catalogKey) as? FileFolderArrayItem
        // Tasks below also call setPath(downloadDir, true), which treats the path as a directory
        // and lets the downloader pick the file name inside it.
        FileDownloadUtils.setDefaultSaveRootPath(downloadDir)
        initView()
        loadDirectory()
    }

    override fun onDestroy() {
        // Pauses every listed item still marked Downloading, because the running tasks hold row
        // holders of this screen as their tags.
        lastAdapterManager.items.mapNotNull { it as? FileFolderArrayItem }
                .filter { it.downloadType == DownloadType.Downloading.type }
                .forEach { FileDownloader.getImpl().pause(it.downloadTaskId) }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Sticky, so a menu posted before this activity registered still arrives. Removing it
     * afterwards keeps it from reaching the next instance, such as a subfolder screen, which then
     * falls back on the intent extra.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onReceiveMenu(menuItem: MenuItem) {
        this.menuItem = menuItem
        EventBus.getDefault().removeStickyEvent(menuItem)
    }

    private fun initView() {
        findViewById<SelraviaToolBar>(R.id.toolbar).title = menuItem?.menuName ?: folderItem?.name
        // Hides the included header part of the shared work-list layout.
        findViewById<View>(R.id.include).visibility = View.GONE
        rxRefreshLoadMore = RxRefreshLoadMore(findViewById<SmartRefreshLayout>(R.id.refreshLayout))
        lastAdapterManager = LastAdapterManager(findViewById<RecyclerView>(R.id.rlv_work_list))
        // onBind runs on every (re)bind, so icons, texts and listeners are set again each time;
        // recycled views would otherwise keep another item's state.
        lastAdapterManager.registerType(FileFolderArrayItem::class.java, Type<FileFolderItemBinding>(R.layout.file_item)
                .onBind { holder ->
                    val item = holder.binding.item!!
                    val ext = if (item.type == 1) "folder" else item.fileUrl.substring(item.fileUrl.lastIndexOf(".") + 1)
                    val fileType = FileType.findBy(ext)
                    item.fileType = fileType
                    holder.binding.stvFile.centerTextView.maxLines = 2
                    holder.binding.stvFile.centerTextView.ellipsize = TextUtils.TruncateAt.END
                    holder.binding.stvFile.setLeftIcon(fileType.iconRes)
                    holder.binding.stvFile.setCenterString(item.name)
                    // A downloadType of -1 means the item has not been checked yet; after the
                    // first bind the result stays on the item.
                    if (item.downloadType == -1 && item.type != 1) {
                        item.downloadType = DownloadType.UnDownload.type
                        // A file saved earlier under the same name counts as downloaded
                        val localFile = File(downloadDir, Uri.parse(item.fileUrl).encodedPath!!.substringAfterLast('/'))
                        if (localFile.exists()) {
                            item.downloadType = DownloadType.Downloaded.type
                            item.filePath = localFile.absolutePath
                        }
                    }
                    // Swiping is off by default; only the Downloaded branch turns it on, which
                    // reveals the delete action.
                    holder.binding.swipeLayout.setUnableSwipe(true)
                    if (item.type == 1) {
                        holder.binding.stvFile.setRightString("")
                        holder.binding.stvFile.setRightIcon(R.drawable.create_task_right_arrow)
                        holder.binding.pb.visibility = View.GONE
                        // Drops any file listener left from a recycled binding, then opens the
                        // subfolder with this screen's directoryId.
                        holder.binding.stvFile.setOnClickListener(null)
                        holder.binding.stvFile.setOnClickListener {
                            startActivity<TrainingMaterialsActivity>(
                                    catalogKey to item,
                                    unionMenuIdKey to submitModel?.directoryId
                            )
                        }
                    } else {
                        // The right side of the row reflects the state: size and download icon, a
                        // progress bar, or the "downloaded" label.
                        when (item.downloadType) {
                            DownloadType.UnDownload.type -> {
                                holder.binding.stvFile.setRightIcon(R.mipmap.download)
                                holder.binding.pb.visibility = View.GONE
                                holder.binding.stvFile.setRightString(FileUtils.formatSize(item.fileSize))
                            }
                            DownloadType.Downloading.type -> {
                                holder.binding.stvFile.setRightIcon(R.mipmap.placeholder)
                                holder.binding.pb.visibility = View.VISIBLE
                            }
                            DownloadType.Downloaded.type -> {
                                holder.binding.stvFile.setRightIcon(0)
                                holder.binding.pb.visibility = View.GONE
                                holder.binding.stvFile.setRightString(getString(R.string.downloaded))
                                holder.binding.swipeLayout.setUnableSwipe(false)
                                holder.binding.actionButton.setOnClickListener {
                                    alert {
                                        title = getString(R.string.reminder)
                                        message = getString(R.string.reminder_delete_downloaded_file)
                                        negativeButton(getString(R.string.cancel)) {
                                            it.dismiss()
                                        }
                                        positiveButton(getString(R.string.delete)) {
                                            it.dismiss()
                                            // State is reset and the row rebound only if the
                                            // delete succeeds. The rebind then takes the
                                            // UnDownload branch and shows the size again.
                                            if (File(item.filePath).delete()) {
                                                item.downloadType = DownloadType.UnDownload.type
                                                lastAdapterManager.notifyItemChanged(holder.layoutPosition)
                                            }
                                        }
                                    }.show()
                                }
                            }
                        }
                        holder.binding.stvFile.setOnClickListener(null)
                        // The handler reads item.downloadType when tapped, not when bound, so one
                        // listener serves every state.
                        val function: (View) -> Unit = {
                            when (item.downloadType) {
                                DownloadType.Downloading.type -> {
                                    // State 1 is treated as running and 0 as paused. On 0 a new
                                    // task is created for the same URL and directory; on 1 the
                                    // stored task id is paused. toggle then flips the bar to
                                    // match.
                                    when (holder.binding.pb.currentState) {
                                        0 -> {
                                            item.downloadTaskId = FileDownloader.getImpl().create(item.fileUrl).setPath(downloadDir, true)
                                                    .setCallbackProgressTimes(100)
                                                    .setListener(createDownloadListener())
                                                    .apply {
                                                        tag = holder
                                                    }
                                                    .start()
                                        }
                                        1 -> {
                                            FileDownloader.getImpl().pause(item.downloadTaskId)
                                        }
                                    }
                                    holder.binding.pb.toggle()
                                }
                                DownloadType.UnDownload.type -> {
                                    // The item is marked Downloading and the row switched to the
                                    // bar before the task starts. max 100 fits the percentages
                                    // written in the progress callbacks.
                                    item.downloadType = DownloadType.Downloading.type
                                    holder.binding.stvFile.setRightIcon(R.mipmap.placeholder)
                                    holder.binding.pb.visibility = View.VISIBLE
                                    holder.binding.pb.max = 100
                                    holder.binding.pb.toggle()
                                    item.downloadTaskId = FileDownloader.getImpl().create(item.fileUrl).setPath(downloadDir, true)
                                            .setCallbackProgressTimes(100)
                                            .setListener(createDownloadListener())
                                            .apply {
                                                // The holder as tag lets the listener find the row.
                                                // The row may be recycled meanwhile, so the
                                                // callbacks compare its bound item's URL with the
                                                // task URL.
                                                tag = holder
                                            }
                                            .start()
                                }
                                // Opens the local file in a viewer chosen by file type; other
                                // types do nothing.
                                DownloadType.Downloaded.type -> when (fileType) {
                                    FileType.Word, FileType.PPT, FileType.PDF, FileType.Excel, FileType.Image -> {
                                        startActivity<TrainingMaterialsFileReaderActivity>(catalogKey to item)
                                    }
                                    FileType.MP3 -> {
                                        startActivity<AudioPlayerActivity>(catalogKey to item)
                                    }
                                    FileType.MP4 -> {
                                        startActivity<VideoPlayerActivity>(catalogKey to item)
                                    }
                                    else -> {
                                    }
                                }
                            }
                        }
                        holder.binding.stvFile.setOnClickListener(function)
                    }
                })
    }

    private fun loadDirectory() {
        // unionMenuId comes from the menu, else the intent extra, else 0; folderId is null at the
        // top level.
        submitModel = DirectoryListModel.SubmitModel(menuItem?.unionMenuId
                ?: intent.getLongExtra(unionMenuIdKey, 0), folderItem?.folderId)
        // Each page number emitted by the refresh helper starts one request. pageNumber is stored
        // on the shared model first, so onNext can tell whether this is the first page.
        rxRefreshLoadMore.pageObservable().flatMap {
            submitModel!!.pageNumber = it
            RetrofitClient.getApiService().directoryList(submitModel!!).compose(RxSchedulers.ioToMain())
        }.subscribe(object : ErrorObserver<DirectoryListModel>(this) {
            override fun onNext(t: DirectoryListModel) {
                super.onNext(t)
                // Page 1 replaces the list; later pages are appended.
                if (submitModel!!.pageNumber == 1) {
                    // An empty first page shows the placeholder and clears the adapter's current
                    // data.
                    if (t.fileFolderArray?.isEmpty() == true) {
                        // Passing the empty list clears rows left from a previous refresh.
                        lastAdapterManager.notifyDataChange(t.fileFolderArray!!)
                        findViewById<TextView>(R.id.iv_empty).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.iv_empty).text = getString(R.string.none, getString(R.string.file))
                    } else {
                        findViewById<TextView>(R.id.iv_empty).visibility = View.GONE
                        lastAdapterManager.notifyDataChange(t.fileFolderArray!!)
                    }


                } else {
                    lastAdapterManager.notifyAddDataChange(t.fileFolderArray!!)
                }

                // The page size tells the refresh helper whether to keep offering more pages.
                rxRefreshLoadMore.onPageLoaded(t.fileFolderArray!!.size)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // Ends the refresh or load-more indicator after a failed request.
                rxRefreshLoadMore.onLoadFailed()
            }
        })
    }

    /**
     * Each task gets its own listener. Items are matched by URL, so every listed item with that
     * URL is updated.
     */
    private fun createDownloadListener(): FileDownloadListener = object : FileDownloadSampleListener() {
        override fun blockComplete(task: BaseDownloadTask?) {
            super.blockComplete(task)
            LogUtils.log("ddd", "blockComplete")
        }

        override fun completed(task: BaseDownloadTask?) {
            super.completed(task)
            LogUtils.log("ddd", "completed")
            // Runs only for tasks tagged with a holder. It marks each item with this URL as
            // Downloaded with the target path, then redraws the whole list.
            task?.run {
                if (tag is Holder<*>) {
                    lastAdapterManager.items.mapNotNull { it as? FileFolderArrayItem }.forEach {
                        if (it.fileUrl == url) {
                            LogUtils.log("ddd", it.fileUrl)
                            LogUtils.log("ddd", url)
                            LogUtils.log("ddd", targetFilePath)
                            it.downloadType = DownloadType.Downloaded.type
                            it.filePath = targetFilePath
                        }
                    }
                    lastAdapterManager.notifyChanged()
                }
            }
        }

        override fun error(task: BaseDownloadTask?, e: Throwable?) {
            super.error(task, e)
            e?.printStackTrace()
            // If the tagged row still shows this URL with its bar running (state 1), the bar is
            // toggled back. Matching items return to UnDownload so the next tap starts over.
            task?.let { t ->
                (t.tag as? Holder<FileFolderItemBinding>)?.binding?.takeIf { it.item?.fileUrl == t.url }
                        ?.pb?.takeIf { it.currentState == 1 }?.toggle()
                lastAdapterManager.items.mapNotNull { it as? FileFolderArrayItem }
                        .filter { it.fileUrl == t.url }
                        .forEach { it.downloadType = DownloadType.UnDownload.type }
                lastAdapterManager.notifyChanged()
            }
        }

        override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
            super.paused(task, soFarBytes, totalBytes)
            LogUtils.log("ddd", "paused---$soFarBytes")
        }

        override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
            super.pending(task, soFarBytes, totalBytes)
            LogUtils.log("ddd", "pending")
            (task?.tag as? Holder<FileFolderItemBinding>)?.binding?.takeIf { it.item?.fileUrl == task?.url }?.let {
                it.stvFile.setRightString(FileUtils.formatSize(soFarBytes))
                it.pb.progress = ((soFarBytes / totalBytes.toFloat()) * 100).toInt()
            }
        }

        override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
            super.progress(task, soFarBytes, totalBytes)
            LogUtils.log("ddd", "progress -- $soFarBytes")
            (task?.tag as? Holder<FileFolderItemBinding>)?.binding?.takeIf { it.item?.fileUrl == task?.url }?.let {
                it.stvFile.setRightString(FileUtils.formatSize(soFarBytes))
                it.pb.progress = ((soFarBytes / totalBytes.toFloat()) * 100).toInt()
            }
        }

        // Warnings are only logged; row state stays unchanged.
        override fun warn(task: BaseDownloadTask?) {
            super.warn(task)
            LogUtils.log("ddd", "warn")
        }
    }
}
