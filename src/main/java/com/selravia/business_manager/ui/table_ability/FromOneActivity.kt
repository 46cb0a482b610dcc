/*
 * Edits one checklist form made of several kinds, each shown as a ViewPager page with a matching
 * tab in a horizontal scroll strip. onCreate reads the kinds from the intent and gives every
 * problem, sub-problem and sub-list child a running result code. It also registers one AuditInfo
 * per editable item in a single AuditLayoutManager, which every page fragment shares. Before the
 * models leave the activity, edits held there are copied back into them by id; the models are then
 * either written through AbilityFileHelper or, when a problem id was passed in, returned to the
 * caller with result code 1000. Results of that same shape coming back for request 2088 replace
 * the matching sub-list's contents, recompute its status, save and refresh the visible page.
 */
package com.selravia.business_manager.ui.table_ability

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.ui.custom_view.AuditInfo
import com.selravia.business_manager.ui.custom_view.AuditLayoutManager
import com.selravia.business_manager.ui.task_changgui.ExecuteImg
import com.selravia.business_manager.utils.DensityUtils
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.business_manager.utils.toExecuteImg

import kotlinx.android.synthetic.main.activity_ability_check_from_one.*
import org.jetbrains.anko.alert
import org.jetbrains.anko.backgroundResource

//作单用的Main
class FromOneActivity : BaseActivity() {
    val logTag = "FromOneActivity"
    /**
     * Left padding of the tab strip, set in onCreate and added back in scrollTabIntoView so a tab
     * can be scrolled to the centre.
     */
    private var centerOffset = 0//位移距离

    lateinit var problemModels: ArrayList<SubFormKindModel>//输入进来的数据
    lateinit var auditLayoutManager: AuditLayoutManager
    /**
     * Passed to every saveSubFormKinds call as the key of the saved form.
     */
    private var subFormId = 0L                  //表单ID
    /**
     * Non-zero means the screen edits a nested item and hands its models back to the caller; zero
     * means the toolbar saves to file instead.
     */
    var problemId = 0L                  //子任务ID
    var fileName: String? = null        //查到数据的保存文件名
    /**
     * Page shown first; read from the intent and applied in vp.post once the pager has an adapter.
     */
    var pageIndex = 0                 //当前在第几个PAGE
    /**
     * Running counter for the whole numbering pass in onCreate; reset to 0 there so the codes
     * start at 1.
     */
    private var resultCodeIndex = 0     //chance picker result code of each question

    /**
     * Each tab's tag holds its kind position (set in addTabItem), so a tap scrolls the strip and
     * pages the pager to that kind.
     */
    private val tabClickListener = View.OnClickListener { v ->
        scrollTabIntoView(v) //定位
        vp.setCurrentItem(v.tag as Int, true)
    }

    /**
     * Images are converted with asImageItem here and back with toExecuteImg in syncAuditInfo;
     * optionalCount carries the item's result code.
     */
    private fun addAuditInfo(subFormId: Long, advice: String?, executeImg: List<ExecuteImg>, startIndex: Int) {
        auditLayoutManager.getAudits().add(
            AuditInfo(subFormId, false, advice, ArrayList(executeImg.map { it.asImageItem() })).apply { optionalCount = startIndex }
        )
    }

    /**
     * The scroll puts the tab's centre at half the screen width from the strip's left edge.
     * Example: screen 1080, centerOffset 225, tab left 600, width 150 gives 600 - 540 + 75 + 225 =
     * 360, and 225 + 600 + 75 - 360 = 540.
     */
    private fun scrollTabIntoView(v: View) {
        val offsetWidth = v.left - DensityUtils.getScreenWidth() / 2 +
                v.width / 2 + centerOffset
        scrollview.smoothScrollTo(offsetWidth, 0)
    }

    /**
     * For each audit, walks every kind and updates each entry with the same id, so duplicate ids
     * are all overwritten. Only the problem's own id is matched, or the ids of its sub-problems
     * when isSubProblem is true. A null advice is stored as an empty description.
     */
    private fun syncAuditInfo() {
        for (audit in auditLayoutManager.getAudits()) {
            problemModels.forEach { kind ->
                kind.problemArray.forEach { problem ->
                    if (problem.isSubProblem == true) {
                        problem.subProblemArray.forEach { subProblem ->
                            if (subProblem.subProblemID == audit.id) {
                                subProblem.executeImgArr.clear()
                                subProblem.executeImgArr.addAll(audit.imageItems.map { it.toExecuteImg() })
                                subProblem.description = audit.advise ?: ""
                            }
                        }
                    } else {
                        if (problem.problemID == audit.id) {
                            problem.executeImgArr.clear()
                            problem.executeImgArr.addAll(audit.imageItems.map { it.toExecuteImg() })
                            problem.description = audit.advise ?: ""
                        }
                    }
                }
            }

        }
    }

    /**
     * The sync must run before the save, otherwise edits held only in the audit manager would not
     * reach the file.
     */
    private fun saveAndFinish() {
        syncAuditInfo()
        saver.saveSubFormKinds(subFormId, problemModels!!)
        finish()
    }

    /**
     * Built on first use from fileName, so it must not be touched before onCreate has read the
     * file name; a missing name becomes an empty string.
     */
    val saver: AbilityFileHelper by lazy { AbilityFileHelper(fileName ?: "") }
    fun addTabItem(position: Int, data: Pair<String, String>) {
        val scrollChild = LayoutInflater.from(this).inflate(
            R.layout.item_table_category,
            scrollview_container, false
        )
        scrollChild.tag = position
        scrollChild.setOnClickListener(tabClickListener)
        // "3.Hygiene" splits into index "3" and title "Hygiene". A name with no dot gets a "*"
        // index, and one with two or more dots shows neither part.
        val charOrder = data.first.split(".")
        when (charOrder.size) {
            2 -> {
                scrollChild.findViewById<TextView>(R.id.tv_index).text = charOrder[0]
                scrollChild.findViewById<TextView>(R.id.tv_title).text = charOrder[1]
            }
            1 -> {
                scrollChild.findViewById<TextView>(R.id.tv_index).text = "*"  //自主新增子表单首字符为*
                scrollChild.findViewById<TextView>(R.id.tv_title).text = charOrder[0]
            }
            else -> {
                scrollChild.findViewById<TextView>(R.id.tv_index).text = ""
                scrollChild.findViewById<TextView>(R.id.tv_title).text = ""
            }
        }
        scrollChild.findViewById<TextView>(R.id.tv_chance_number).text = ""
        scrollview_container.addView(scrollChild)
    }

    /**
     * Save syncs, writes and closes; give up leaves through the default back handling without
     * writing anything.
     */
    override fun onBackPressedSupport() {
        alert {
            title = getString(R.string.reminder)
            message = getString(R.string.operation_not_saved_need_to_save)
            positiveButton(getString(R.string.save)) {
                it.dismiss()
                saveAndFinish()
            }
            negativeButton(getString(R.string.give_up)) {
                it.dismiss()
                super.onBackPressedSupport()
            }
        }.show()
    }


    /**
     * 突出表单Index显示
     */
    fun highlightTab(curIndex: Int) {
        val container = scrollview_container
        // Last child index; with no tabs the range 0..-1 is empty and nothing happens.
        val childCount = container.childCount - 1
        for (i in 0..childCount) {
            val child = container.getChildAt(i)
            if (curIndex == i) {
                child.findViewById<TextView>(R.id.tv_index)
                    .backgroundResource = R.drawable.icon_task_index_finish
                scrollTabIntoView(child) //顶部菜单滑动时定位
            } else {
                child.findViewById<TextView>(R.id.tv_index)
                    .backgroundResource = R.drawable.icon_task_index_processing
            }
        }
    }


    /**
     * Request 2088 with result 1000 carries the same extras keys that the toolbar's right button
     * sets when this screen returns a nested item.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //考勤返回是否完成  跳入跳出主表单 不需要进入保存的文件取数据 所以不走初始化流程
        if (requestCode == 2088 && resultCode == 1000 && data != null) {
            val sublstResult = data.getParcelableArrayListExtra<SubFormKindModel>("AbilityCheckFromOneActivity_result")
            val problemId = data.getLongExtra("AbilityCheckFromOneActivity_problem_id", 0L)
            // A zero id or an empty list leaves the current models untouched.
            if (problemId == 0L || sublstResult.size == 0) {
                //如果有空则不动原文件
                return
            }
            // Only a sub-list item whose id matches is replaced: a sub-problem under a problem
            // flagged isSubProblem, or a plain problem otherwise.
            problemModels.forEach { kind ->
                kind.problemArray.forEach { problem ->
                    if (problem.isSubProblem == true) {
                        problem.subProblemArray.forEach { subForm ->
                            if (subForm.subProblemID == problemId && subForm.isSubList) {
                                // The array is cleared and refilled in place, so every holder of
                                // this sub-list object sees the returned kinds.
                                val targetSubFormKindArray = subForm.subListObject!!.subFormKindArray
                                targetSubFormKindArray.clear()
                                targetSubFormKindArray.addAll(sublstResult)
                                // Status rule: any child with isDone == false (a null does not
                                // count) makes the item not done. Otherwise any child that is NA
                                // or not passed marks it No, and only all-passed, non-NA children
                                // mark it Yes. Example: three done children with one NA gives
                                // setNo.
                                val falseCount =
                                    sublstResult.sumBy { subKind ->
                                        subKind.problemArray.count { it.isDone == false }
                                    }
                                when {
                                    falseCount > 0 -> {
                                        subForm.isDone = false
                                    }
                                    sublstResult.sumBy { subKind ->
                                        subKind.problemArray.count {
                                            !(!it.isNa && it.isPass)
                                        }
                                    } > 0 -> {
                                        subForm.setNo()
                                    }
                                    else -> {
                                        subForm.setYes()
                                    }
                                }
                            }
                            saver.saveSubFormKinds(subFormId, problemModels!!)
                        }
                    } else if (problem.isSubList && problem.problemID == problemId) {
                        val targetSubFormKindArray = problem.subListObject!!.subFormKindArray
                        targetSubFormKindArray.clear()
                        targetSubFormKindArray.addAll(sublstResult)
                        // The same status rule as for sub-problems, applied to a plain problem
                        // that owns the sub-list.
                        val falseCount =
                            sublstResult.sumBy { subKind ->
                                subKind.problemArray.count { it.isDone == false }
                            }
                        when {
                            falseCount > 0 -> {
                                problem.isDone = false
                            }
                            sublstResult.sumBy { subKind ->
                                subKind.problemArray.count {
                                    !(!it.isNa && it.isPass)
                                }
                            } > 0 -> {
                                problem.setNo()
                            }
                            else -> {
                                problem.setYes()
                            }
                        }
                        saver.saveSubFormKinds(subFormId, problemModels!!)
                    }
                }
            }

            //所有数据都找回来了 -> 重新加载即可

            subPagerAdapter.currentFragment.refresh()

        }
    }

    /**
     * The order matters here: auditLayoutManager must exist before the numbering pass adds audits,
     * and the adapter is set last, after problemModels is filled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ability_check_from_one)
        applyStatusBarDefaultColor()
        resultCodeIndex = 0
        auditLayoutManager = AuditLayoutManager(this).apply {
            this.setChanged(true)
            setOpinion(getString(R.string.please_enter, "..."))
        }

        //中间位移尺寸计算
        centerOffset = DensityUtils.getScreenWidth() / 2 - DensityUtils.dp2px(45 + 60f)
        scrollview.setPadding(centerOffset, 0, 0, 0)
        //获取数据
        problemModels = intent.getParcelableArrayListExtra("AbilityCheckFromOneActivity_problem_models")
        subFormId = intent.getLongExtra("AbilityCheckFromOneActivity_subform_id", 0L)
        problemId = intent.getLongExtra("AbilityCheckFromOneActivity_problem_id", 0L)
        fileName = intent.getStringExtra("FromOneActivity_file_name")
        pageIndex = intent.getIntExtra("FromOneActivity_page_index", 0)
        // With a single kind the tab strip is hidden, since there is nothing to switch between.
        if (problemModels!!.size == 1) {
            scrollview.visibility = View.GONE
        } else {
            scrollview.visibility = View.VISIBLE
        }
        //对问题项编号
        problemModels.forEachIndexed { index, subFormKindModel ->
            addTabItem(index, subFormKindModel.kindName to "no_content")
            resultCodeIndex = resultCodeIndex + 1
            subFormKindModel.problemArray.forEach { subFormModel ->
                resultCodeIndex = resultCodeIndex + 1
                subFormModel.resultCode = resultCodeIndex
                if (subFormModel.isSubProblem == true) {
                    subFormModel.subProblemArray.forEach { subModel ->
                        resultCodeIndex = resultCodeIndex + 1
                        subModel.resultCode = resultCodeIndex
                        // A sub-list's children get audits of their own, and the sub-list item
                        // itself gets none.
                        if (subModel.isSubList) {
                            //拉平两层
                            subModel.subListObject!!.subFormKindArray
                                .forEach { kindModel ->
                                    resultCodeIndex = resultCodeIndex + 1
                                    kindModel.problemArray.forEach { childModel ->
                                        resultCodeIndex = resultCodeIndex + 1
                                        childModel.resultCode = resultCodeIndex
                                        addAuditInfo(
                                            childModel.problemID,
                                            childModel.description,
                                            childModel.executeImgArr, childModel.resultCode!!
                                        )
                                    }
                                }
                        } else {
                            addAuditInfo(
                                subModel.subProblemID,
                                subModel.description,
                                subModel.executeImgArr, subModel.resultCode!!
                            )
                        }
                    }
                } else {
                    if (subFormModel.isSubList) {
                        //拉平两层
                        subFormModel.subListObject!!.subFormKindArray
                            .forEach { kindModel ->
                                resultCodeIndex = resultCodeIndex + 1
                                kindModel.problemArray.forEach { childModel ->
                                    resultCodeIndex = resultCodeIndex + 1
                                    childModel.resultCode = resultCodeIndex
                                    addAuditInfo(
                                        childModel.problemID,
                                        childModel.description,
                                        childModel.executeImgArr, childModel.resultCode!!
                                    )
                                }
                            }
                    } else {
                        // Plain problems are audited by problemID; sub-problems above use
                        // subProblemID.
                        addAuditInfo(
                            subFormModel.problemID,
                            subFormModel.description,
                            subFormModel.executeImgArr, subFormModel.resultCode!!
                        )
                    }
                }
            }
        }

        vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Paging by swipe highlights the matching tab and scrolls it into view.
            override fun onPageSelected(position: Int) {
                highlightTab(position)
            }
        })
        // Posted so the tab views have been laid out and the adapter set at the end of onCreate is
        // in place before the initial page is chosen.
        vp.post {
            highlightTab(pageIndex)
            vp.setCurrentItem(pageIndex, false)
            LogUtils.log(logTag, "onCreate --> set InitialIndex" + pageIndex)
        }


        // The right button either hands back the synced models with the problem id and result code
        // 1000, or saves to file when no problem id was given.
        toolbar.setRightOnClickListener {
            if (problemId != 0L) {
                //返回 更新当前页面的数据
                syncAuditInfo()
                val data = Intent().apply {
                    putParcelableArrayListExtra("AbilityCheckFromOneActivity_result", problemModels)
                    putExtra("AbilityCheckFromOneActivity_problem_id", problemId)
                }
                setResult(1000, data)
                finish()
            } else {
                saveAndFinish()
            }
        }
        toolbar.setTitle(getString(R.string.check_details))
        toolbar.setLeftOnClickListener { onBackPressedSupport() }
        // Assigned here, so currentFragment is only read after the pager has shown a page.
        subPagerAdapter = SubFormPagerAdapter(supportFragmentManager)
        vp.adapter = subPagerAdapter
    }

    /**
     * One page per kind; all pages share the activity's auditLayoutManager, so edits on any page
     * land in the same audit list.
     */
    inner class SubFormPagerAdapter(fm: FragmentManager) : androidx.fragment.app.FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            LogUtils.log("TAG", "getItem")
            // FragmentPagerAdapter calls this only when no fragment for the position is held yet.
            return FromOneFragment.newInstance(
                problemModels[position].problemArray,
                problemModels[position].kindID
            ).apply { setupAdapter(auditLayoutManager) }
        }


        override fun getCount(): Int = problemModels.size
        /**
         * Set on each setPrimaryItem call and read by onActivityResult to refresh the visible
         * page; holds a value only after the pager has set a primary item.
         */
        lateinit var currentFragment: FromOneFragment

        override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
            currentFragment = obj as FromOneFragment
            super.setPrimaryItem(container, position, obj)
        }
    }

    lateinit var subPagerAdapter: SubFormPagerAdapter

    companion object
}
