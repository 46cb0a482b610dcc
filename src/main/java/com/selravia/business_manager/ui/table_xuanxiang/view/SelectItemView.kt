/*
 * Renders one SelectItem entry as a card. The constructor inflates the layout and binds its
 * children. set() then fills in the title, subtitle, margins, chance area, audit score and images,
 * and adds collapsing when maxScore is zero or less. setGridLayoutImage, setViewContainer and
 * setAuditManager must run before set(), because set() reads the image helper (when images exist),
 * the TextView pool and the audit manager. The first set() registers one result listener on the
 * hosting BaseActivity, and the text watcher on the "other" field changes mCurItem's otherChances
 * and score as the user types.
 */
package com.selravia.business_manager.ui.table_xuanxiang.view

import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView

import androidx.gridlayout.widget.GridLayout

import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.ui.custom_view.AuditLayout
import com.selravia.business_manager.ui.custom_view.AuditLayoutManager
import com.selravia.business_manager.ui.table_rvr_dre.ChanceModel
import com.selravia.business_manager.ui.table_xuanxiang.ItemChanceModel
import com.selravia.business_manager.ui.table_xuanxiang.SelectItem
import com.selravia.business_manager.ui.table_xuanxiang.ViewPool
import com.selravia.business_manager.utils.DensityUtils
import com.selravia.business_manager.utils.GridLayoutImageHelper
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.utils.showBasePoints
import com.selravia.business_manager.utils.showRedPoints
import com.selravia.business_manager.utils.styleChanceView
import com.selravia.business_manager.utils.sumAndTruncate
import com.selravia.outman.utils.hide
import com.selravia.outman.utils.setHtmlText
import com.selravia.outman.utils.show

class SelectItemView : RelativeLayout {
    lateinit var ivStart: ImageView
    lateinit var tvTitle: TextView
    lateinit var tvSubTitle: TextView
    lateinit var llChanceContainer: LinearLayout
    lateinit var tvPoints: TextView
    lateinit var auditLayout: AuditLayout
    lateinit var llOtherChance: LinearLayout
    lateinit var etOtherChanceDesc: EditText
    lateinit var gridLayout: GridLayout
    lateinit var llContentContainer: LinearLayout
    lateinit var llContainer: RelativeLayout
    lateinit var llChancePoints: ViewGroup
    lateinit var tvChancePoints: TextView
    lateinit var tableLayout: TableLayout
    lateinit var tvOtherChanceTitle: TextView
    lateinit var v_line: View
    lateinit var v_line2: View
    /**
     * Reused by getChanceString, which clears it first, so one builder serves every call.
     */
    val TAG = "SelectItemView"
    val dip15: Int = DensityUtils.dp(15f)
    val sb = StringBuilder()
    /**
     * Stored by set() and run after an activity result updates this item's chances, so the owner
     * can react to the change.
     */
    private var callback: (() -> Unit)? = null
    /**
     * Keeps initView from adding a second activity-result listener when set() is called again on
     * the same view instance.
     */
    private var resultListenerAdded = false
    /**
     * Same guard for the text watcher, so repeated set() calls never stack watchers on
     * etOtherChanceDesc.
     */
    private var textWatcherAdded = false
    lateinit var gridLayoutImageHelper: GridLayoutImageHelper<String>
    lateinit var mViewContainer: ViewPool<TextView>
    lateinit var mCurItem: SelectItem

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // Inflates with attachToRoot true, so the layout's views become children of this view;
        // findViewByBind must come after, because it looks them up here.
        val view = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        view.inflate(R.layout.view_select_item, this, true)
        findViewByBind()
    }

    /**
     * Joins the text of the selected option chances, then the selected other chances, with commas,
     * skipping the comma when one side is empty. Example: options A (selected) and B (not), other
     * "X" (selected) gives "A,X"; with no selected options it gives "X"; with nothing selected it
     * gives "".
     */
    private fun getChanceString(curItem: SelectItem): String {
        sb.delete(0, sb.length)
        val checkedChance = curItem.optionChanceModels.filter { it.isSelected }
        sb.append(checkedChance.joinToString(",") { itemModel -> itemModel.text })
        val checkedOtherChance = curItem.otherChances.filter { it.isSelected }
        val other = checkedOtherChance.joinToString(",") { itemModel -> itemModel.text }
        if (other.isNotBlank()) {
            if (sb.isNotEmpty()) {
                sb.append(",").append(other)
            } else {
                sb.append(other)
            }
        }
        return sb.toString()
    }

    /**
     * Must run after mCurItem is assigned, since both the result listener and the text watcher
     * read it, and the audit manager must already be set, since this method dereferences it with
     * !!.
     */
    private fun initView() {
        if (!resultListenerAdded) {
        resultListenerAdded = true
        (context as BaseActivity).addActivityResultListener { requestCode, resultCode, data ->
            val uniqueId = mCurItem.requestCode
            LogUtils.log("getUniqueId", uniqueId.toString())
            LogUtils.log("requestCode", requestCode.toString())
            // Ignores results for other request codes, and all results while the item has no
            // request code.
            if (uniqueId == null || requestCode != uniqueId) return@addActivityResultListener
            data ?: return@addActivityResultListener
            val chanceModels =
                data.getParcelableArrayListExtra<ChanceModel>("ChanceSelectActivity_result_models")
                    ?: return@addActivityResultListener
            val otherChanceModel =
                data.getParcelableExtra<ChanceModel>("ChanceSelectActivity_result_other_model")
            val chances = chanceModels.map { it.asItemChanceModel() }
            // The returned list fully replaces the option chances instead of merging with them.
            mCurItem.optionChanceModels.clear()
            mCurItem.optionChanceModels.addAll(chances)
            // The returned other chance is kept only when isPick is true; otherwise the other list
            // is emptied.
            if (otherChanceModel?.isPick == true) {
                mCurItem.otherChances.clear()
                mCurItem.otherChances.add(otherChanceModel.asItemChanceModel())
            } else {
                mCurItem.otherChances.clear()
            }
            val checkedCount = chances.count { it.isSelected }
            // When no option is selected and no other chance is picked, the item is reset and the
            // chance summary row is hidden; otherwise the row shows the joined text.
            if (checkedCount == 0 && otherChanceModel?.isPick != true) {
                mCurItem.reset()
                setChancePointTest("")
            } else {
                // 拿到结果
                setChancePointTest(getChanceString(mCurItem))
            }
            // 设置机会点
            mCurItem.chanceAction()?.invoke(
                context as BaseActivity,
                mCurItem,
                tableLayout,
                llChanceContainer,
                mViewContainer,
                llChancePoints,
                llOtherChance,
                etOtherChanceDesc,
                tvOtherChanceTitle,
                tvChancePoints,
                tvPoints,
                callback
            )
            // Runs after chanceAction, which also receives the same callback.
            callback?.invoke()
        }
        }
        // Throws if setAuditManager was not called before set().
        val auditLayoutDataManager = auditLayout.mAuditDataManager!!
        // When isEditable() reports true, the description field is disabled and no watcher is
        // added; otherwise the watcher is added once.
        if (auditLayoutDataManager.isEditable()) {
            etOtherChanceDesc.isEnabled = false
        } else if (!textWatcherAdded) {
            textWatcherAdded = true
            etOtherChanceDesc.addTextChangedListener(object : TextWatcher {
                private var selectionStart: Int = 0
                private var selectionEnd: Int = 0
                private var lastText: String = ""

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                // Every change rebuilds otherChances from scratch, so the list holds at most one
                // entry, which carries the whole current text.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    lastText = s.toString()
                    mCurItem.otherChances.clear()
                    if (s.isNullOrEmpty()) {
                        LogUtils.log(TAG, "onTextChanged-->删除其他机会点")
                        val allChances = mCurItem.chanceModels
                        // isNa chances are left out, so selecting only those still lets the score
                        // go back to maxScore when the text is cleared.
                        val checkedCount = allChances.count { !it.isNa && it.isSelected }
                        // 当不存在选中情况时，需要恢复机会点
                        if (checkedCount == 0) {
                            mCurItem.score = mCurItem.maxScore
                            showBasePoints(tvPoints, mCurItem.maxScore.toString())
                        }
                        styleChanceView(false, tvOtherChanceTitle)
                    } else {
                        LogUtils.log(TAG, "onTextChanged-->添加其他机会点")
                        // Typed text becomes a selected ItemChanceModel with 0 as its first
                        // argument.
                        val itemChanceModel = ItemChanceModel(0, s.toString(), true)
                        mCurItem.otherChances.add(itemChanceModel)
                        styleChanceView(true, tvOtherChanceTitle)
                        // 当其他机会点存在时 机会点分数应该为0
                        mCurItem.score = 0
                        showRedPoints(tvPoints, "0")
                        mCurItem.hasOther = true
                        // 所有互斥的机会点都取消选中
                        mCurItem.chanceModels.forEachIndexed { index, itemChanceModel ->
                            if (itemChanceModel.isNa && itemChanceModel.isSelected) {
                                itemChanceModel.isSelected = false
                                llChanceContainer.getChildAt(index)
                                    ?.setBackgroundResource(R.drawable.rect_gray)
                            }
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                    selectionStart = etOtherChanceDesc.selectionStart
                    selectionEnd = etOtherChanceDesc.selectionEnd
                }
            })
        }
    }

    /**
     * Fills this view from selectItem. isFlat decides between a flush layout and a 15dp-inset gray
     * card.
     */
    fun set(selectItem: SelectItem, isFlat: Boolean, callback: (() -> Unit)? = null) {
        this.callback = callback
        mCurItem = selectItem
        initView()
        if (selectItem.isRequired()) {
            ivStart.visibility = View.VISIBLE
        } else {
            ivStart.visibility = View.INVISIBLE
        }
        tvTitle.text = selectItem.title
        LogUtils.log("ddd", selectItem.title)
        if (selectItem.explain.isBlank()) {
            tvSubTitle.visibility = View.GONE
        } else {
            tvSubTitle.visibility = View.VISIBLE
            // Explains that contain the custom tag get the tag renamed to an anchor and their
            // newlines turned into <br />, since HTML parsing would drop raw newlines.
            if (selectItem.explain.contains("<selravia-attach")) {
                val text = selectItem.explain.replace("selravia-attach", "a").replace("\n", "<br />")
                val spanned = Html.fromHtml(text)
                setHtmlText(spanned, tvSubTitle)
            } else
                tvSubTitle.text = selectItem.explain
        }

        // Reuses the container's current params when present, so only the margins change;
        // otherwise it falls back to match-parent width and wrap-content height.
        var layoutParams = llContainer.layoutParams as LayoutParams?
        if (layoutParams == null) {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        }
        // Flat items get no margins and no background; others get dip15 on all sides and the
        // rect_gray drawable.
        if (isFlat) {
            layoutParams.setMargins(0, 0, 0, 0)
            llContainer.layoutParams = layoutParams
            llContainer.setBackgroundResource(0)
        } else {
            layoutParams.setMargins(dip15, dip15, dip15, dip15)
            llContainer.layoutParams = layoutParams
            llContainer.setBackgroundResource(R.drawable.rect_gray)
        }
        //内容区域
        if (selectItem.isContentHidden()) {
            llContentContainer.visibility = View.GONE
        } else {
            llContentContainer.visibility = View.VISIBLE
        }
        //机会点区域
        selectItem.chanceAction()?.invoke(
            context as BaseActivity,
            mCurItem,
            tableLayout,
            llChanceContainer,
            mViewContainer,
            llChancePoints,
            llOtherChance,
            etOtherChanceDesc,
            tvOtherChanceTitle,
            tvChancePoints,
            tvPoints,
            this.callback
        )
        //分数区域
        auditLayout.setModel(sumAndTruncate(selectItem.problemId, selectItem.subProblemId), selectItem.isReadOnly())
        //图片区域

        if (selectItem.images.isEmpty()) {
            gridLayout.visibility = View.GONE
        } else {
            gridLayout.visibility = View.VISIBLE
            // Only the image URLs are handed to the helper, which fills the grid.
            gridLayoutImageHelper.fillImages(context, gridLayout,
                selectItem.images.map { rectImageModel -> rectImageModel.url }, "ok"
            )
        }
        // Only items with maxScore of 0 or less can collapse. For example, maxScore 0 with
        // isExpanded() false hides the content and shows v_line; tapping the title flips it to
        // show the content and v_line2.
        if (mCurItem.maxScore <= 0) {
            if (mCurItem.isExpanded()) {
                show(llContentContainer)
                hide(v_line)
                show(v_line2)
            } else {
                hide(llContentContainer)
                show(v_line)
                hide(v_line2)
            }
            tvTitle.setOnClickListener {
                // The expanded flag is kept on the item, not the view, so the state carries over
                // when the item is bound again.
                mCurItem.setExpanded(!mCurItem.isExpanded())
                if (mCurItem.isExpanded()) {
                    show(llContentContainer)
                    hide(v_line)
                    show(v_line2)
                } else {
                    hide(llContentContainer)
                    show(v_line)
                    hide(v_line2)
                }
            }
        }
    }

    /**
     * An empty title hides the summary row entirely instead of showing a blank label.
     */
    private fun setChancePointTest(title: String) {
        if (title.isEmpty()) {
            llChancePoints.visibility = View.GONE
        } else {
            llChancePoints.visibility = View.VISIBLE
            tvChancePoints.setText(title)
        }
    }

    /**
     * Must be called before set() for items with images, because the lateinit helper is read
     * there.
     */
    fun setGridLayoutImage(gridLayoutImageHelper: GridLayoutImageHelper<String>) {
        this.gridLayoutImageHelper = gridLayoutImageHelper
    }

    /**
     * Must be called before set(), because the pool is passed to chanceAction on every bind.
     */
    fun setViewContainer(viewContainer: ViewPool<TextView>) {
        this.mViewContainer = viewContainer
    }

    /**
     * Every id must exist in view_select_item; findViewById returns null otherwise, and assigning
     * that to these non-null lateinit properties throws.
     */
    private fun findViewByBind() {
        ivStart = findViewById(R.id.iv_star)
        tvTitle = findViewById(R.id.tv_title)
        tvSubTitle = findViewById(R.id.tv_subtitle)
        llChanceContainer = findViewById(R.id.ll_chance_container)
        tvPoints = findViewById(R.id.tv_points)
        auditLayout = findViewById(R.id.auditLayout)
        llOtherChance = findViewById(R.id.ll_other_chance)
        etOtherChanceDesc = findViewById(R.id.et_other_change_desc)
        gridLayout = findViewById(R.id.gridlayout)
        llContentContainer = findViewById(R.id.ll_content_container)
        llContainer = findViewById(R.id.ll_container)
        llChancePoints = findViewById(R.id.ll_chance_points)
        tvChancePoints = findViewById(R.id.tv_chance_points)
        tableLayout = findViewById(R.id.table_layout)
        tvOtherChanceTitle = findViewById(R.id.tv_other_chance_title)
        v_line = findViewById(R.id.v_line)
        v_line2 = findViewById(R.id.v_line2)

    }

    /**
     * Installs the manager that initView later reads through auditLayout.mAuditDataManager.
     */
    fun setAuditManager(auditLayoutDataManager: AuditLayoutManager) {
        auditLayout.setAuditDataManager(auditLayoutDataManager)
    }

}
