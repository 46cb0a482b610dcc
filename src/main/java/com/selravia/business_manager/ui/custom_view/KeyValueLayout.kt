/*
 * A settings-style row view that inflates a fixed item layout into itself and switches its right
 * side between plain result text, an editable field, a switch, or a row of executor avatars with a
 * count. XML attributes read once in init set the starting title, arrow, icons, lines, switch,
 * edit field and placeholder look, and the public setters change them later, each mode setter
 * hiding views of other modes. Setting mExecutors waits, through onWidthAct, for the avatar
 * container's width, caps the avatars shown to what fits, and lets refreshExecutorIcons grow or
 * shrink the container's image views using a pool of removed ones.
 */
package com.selravia.business_manager.ui.custom_view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.selravia.business_manager.R
import com.selravia.business_manager.models.UserModel
import com.selravia.business_manager.utils.DensityUtils
import com.selravia.business_manager.utils.loadImageOrName
import android.view.ViewTreeObserver
import com.kyleduo.switchbutton.SwitchButton
import org.jetbrains.anko.textColor

class KeyValueLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    RelativeLayout(context, attrs, defStyleAttr) {

    var data: Any? = null
    /**
     * Holds the last text passed to setResult.
     */
    var mResult: CharSequence? = null
    /**
     * Set by setRightArrow; declared above the init block so its initializer runs first and does
     * not overwrite the value init takes from the rightArrow attribute.
     */
    private var rightArrowVisible = true
    /**
     * Pool of avatar ImageViews that refreshExecutorIcons removed from the container, reused
     * before any new view is created.
     */
    var mCacheedIvs: MutableList<ImageView> = ArrayList(4)

    /**
     * How many avatars fit in the container; 3 until the mExecutors setter recomputes it from the
     * measured width.
     */
    var max_show_name: Int = 3

    /**
     * The setter never replaces the backing list: it copies the new items into the existing one,
     * so reads made before the width is known still see the old contents.
     */
    var mExecutors = ArrayList<UserModel>()
        set(selectedModel) {
            // wait for the container width to know how many avatars fit
            findViewById<LinearLayout>(R.id.ll_executor_container).onWidthAct { containerWidth ->
                max_show_name = containerWidth / DensityUtils.dp2px(35f)
                findViewById<TextView>(R.id.tv_content).setVisibility(View.GONE)
                findViewById<LinearLayout>(R.id.ll_executor_container).setVisibility(View.VISIBLE)
                findViewById<TextView>(R.id.tv_executor_count).setVisibility(View.VISIBLE)
                if (selectedModel.size > 0) {
                    // Copied before clearing because a caller may pass mExecutors itself; clearing
                    // first would empty the source and leave nothing to add back.
                    val selected = ArrayList(selectedModel)
                    mExecutors.clear()
                    mExecutors.addAll(selected)
                    // The count shows every selected executor even when fewer avatars are drawn: 5
                    // selected with room for 3 draws 3 icons and shows (5人).
                    findViewById<TextView>(R.id.tv_executor_count).text = "(${selectedModel.size}人)"
                    //已选择人的头像
                    if (mExecutors.size > max_show_name) {
                        refreshExecutorIcons(
                            findViewById<LinearLayout>(R.id.ll_executor_container),
                            mExecutors.subList(0, max_show_name)
                        )
                    } else {
                        refreshExecutorIcons(findViewById<LinearLayout>(R.id.ll_executor_container), mExecutors)
                    }
                } else {
                    // With an empty selection the list is cleared and both the avatar row and the
                    // count are hidden, while tv_content stays hidden from above.
                    mExecutors.clear()
                    findViewById<LinearLayout>(R.id.ll_executor_container).setVisibility(View.GONE)
                    findViewById<TextView>(R.id.tv_executor_count).setVisibility(View.GONE)
                }
            }
        }

    private var extraText: String? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        // Attaching to this makes the inflated views children of this row, so the findViewById
        // calls in the setters below resolve; inflation has to come before the attributes are
        // applied.
        LayoutInflater.from(context)
            .inflate(com.selravia.business_manager.food_safty.R.layout.layout_key_value_item, this, true)
        // Without attrs, as when built from code, every child keeps its layout-file default.
        attrs?.also {
            val ty = context.obtainStyledAttributes(attrs, R.styleable.KeyValueLayout)
            if (ty.hasValue(R.styleable.KeyValueLayout_title)) {
                setDest(ty.getString(R.styleable.KeyValueLayout_title).orEmpty())
            }
            if (ty.hasValue(R.styleable.KeyValueLayout_rightArrow)) {
                setRightArrow(ty.getBoolean(R.styleable.KeyValueLayout_rightArrow, true))
            }
            if (ty.hasValue(R.styleable.KeyValueLayout_task_icon)) {
                setTaskIcon(ty.getBoolean(R.styleable.KeyValueLayout_task_icon, false))
            }
            if (ty.hasValue(R.styleable.KeyValueLayout_fullLine)) {
                setFullLine(ty.getBoolean(R.styleable.KeyValueLayout_fullLine, false))
            }
            if (ty.hasValue(R.styleable.KeyValueLayout_rightSwitch)) {
                setRightSwitch(ty.getBoolean(R.styleable.KeyValueLayout_rightSwitch, false))
            }
            // Edit mode turns on only when the attribute is present and true.
            if (ty.hasValue(R.styleable.KeyValueLayout_rightEdit) && ty.getBoolean(R.styleable.KeyValueLayout_rightEdit, false))
                showEditContent("")
            // Like rightArrowVisible, extraText is declared above init, so its null initializer
            // has already run and does not undo this assignment.
            if (ty.hasValue(R.styleable.KeyValueLayout_extraText))
                extraText = ty.getString(R.styleable.KeyValueLayout_extraText)
            if (ty.hasValue(R.styleable.KeyValueLayout_rightIcon)) {
                setRightIcon(ty.getDrawable(R.styleable.KeyValueLayout_rightIcon))
            }
            // Applied last among the attributes, so it hides tv_content after showEditContent or
            // setRightSwitch have adjusted it.
            if (ty.hasValue(R.styleable.KeyValueLayout_skeletonMode)) {
                setSkeletonMode(ty.getBoolean(R.styleable.KeyValueLayout_skeletonMode, false))
            }
            // Returns the TypedArray to the framework; every attribute read must come before this.
            ty.recycle()
        }
    }


    fun getRightImage(): ImageView {
        return findViewById<ImageView>(R.id.iv_right_image)
    }

    fun getSwitchButton(): SwitchButton {
        return findViewById<SwitchButton>(R.id.mSwitchButton)
    }

    /**
     * Placeholder look: the title gets one color for both text and background so its text is
     * masked, and tv_content is swapped for tv_content_skeleton in the same color; false changes
     * nothing.
     */
    private fun setSkeletonMode(enable: Boolean) {
        if (enable) {
            findViewById<TextView>(R.id.tv_title)
                .setBackgroundResource(com.selravia.business_manager.food_safty.R.color.cover_gray)
            findViewById<TextView>(R.id.tv_title)
                .setTextColor(resources.getColor(com.selravia.business_manager.food_safty.R.color.cover_gray))
            findViewById<TextView>(R.id.tv_content_skeleton).setVisibility(View.VISIBLE)
            findViewById<TextView>(R.id.tv_content_skeleton)
                .setTextColor(resources.getColor(com.selravia.business_manager.food_safty.R.color.cover_gray))
            findViewById<TextView>(R.id.tv_content_skeleton)
                .setBackgroundResource(com.selravia.business_manager.food_safty.R.color.cover_gray)
            findViewById<TextView>(R.id.tv_content).setVisibility(View.GONE)
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the icon's space in the layout.
     */
    private fun setTaskIcon(b: Boolean) {
        if (b) {
            findViewById<ImageView>(R.id.taskIcon).setVisibility(View.VISIBLE)
        } else if (!b) {
            findViewById<ImageView>(R.id.taskIcon).setVisibility(View.INVISIBLE)
        }
    }

    /**
     * Sets the title text; setDesc fills the separate tv_desc view.
     */
    fun setDest(desc: CharSequence) {
        findViewById<TextView>(R.id.tv_title).text = desc
    }


    fun setDesc(desc: CharSequence) {
        findViewById<TextView>(R.id.tv_desc).setVisibility(View.VISIBLE)
        findViewById<TextView>(R.id.tv_desc).text = desc
    }

    fun setHeadPic(name: String) {
        findViewById<TextView>(R.id.tv_content).setVisibility(View.INVISIBLE)

    }

    fun setLeftImage(drawable: Drawable?) {
        findViewById<ImageView>(R.id.left_image).setVisibility(View.VISIBLE)
        findViewById<ImageView>(R.id.left_image).setImageDrawable(drawable)

    }

    /**
     * Switches to plain text mode by showing tv_content and hiding the avatars, count and edit
     * field; the switch's visibility is left as it was.
     */
    fun setResult(result: CharSequence) {
        findViewById<TextView>(R.id.tv_content).setVisibility(View.VISIBLE)
        findViewById<LinearLayout>(R.id.ll_executor_container).setVisibility(View.GONE)
        findViewById<TextView>(R.id.tv_executor_count).setVisibility(View.GONE)
        findViewById<EditText>(R.id.edit_content).setVisibility(View.GONE)
        mResult = result
        findViewById<TextView>(R.id.tv_content).textColor =
            if (resultHighlighted) 0xff22a2e4.toInt() else 0xff626471.toInt()
        findViewById<TextView>(R.id.tv_content).text = result
    }

    /**
     * Once set to true it stays true; no method here resets it.
     */
    private var resultHighlighted = false

    /** Shows this and every later result in the accent blue instead of the default gray. */
    fun highlightResult() {
        resultHighlighted = true
        findViewById<TextView>(R.id.tv_content).textColor = 0xff22a2e4.toInt()
    }

    fun setResultNum(num: Int) {
        findViewById<TextView>(R.id.tv_num).setVisibility(View.VISIBLE)
        findViewById<TextView>(R.id.tv_num).text = num.toString()
    }


    /**
     * line1 and line2 are shown one at a time: fullLine shows line2, otherwise line1, while
     * hideLines hides both.
     */
    fun setFullLine(show: Boolean) {
        if (show) {
            findViewById<View>(R.id.line2).visibility = View.VISIBLE
            findViewById<View>(R.id.line1).visibility = View.GONE
        } else if (!show) {
            findViewById<View>(R.id.line2).visibility = View.GONE
            findViewById<View>(R.id.line1).visibility = View.VISIBLE
        }
    }


    /**
     * Only true has an effect; false leaves every view as it is, unlike setRightSwitchInVisiable.
     */
    fun setRightSwitch(show: Boolean) {
        if (show) {
            findViewById<LinearLayout>(R.id.ll_executor_container).setVisibility(View.GONE)
            findViewById<LinearLayout>(R.id.layout_executor_count).setVisibility(View.GONE)
            findViewById<TextView>(R.id.tv_content).setVisibility(View.GONE)
            findViewById<SwitchButton>(R.id.mSwitchButton).setVisibility(View.VISIBLE)
        }
    }

    /**
     * 设置switch可见
     */
    fun setRightSwitchVisiable() {
        // Same steps as setRightSwitch(true).
        findViewById<LinearLayout>(R.id.ll_executor_container).setVisibility(View.GONE)
        findViewById<LinearLayout>(R.id.layout_executor_count).setVisibility(View.GONE)
        findViewById<TextView>(R.id.tv_content).setVisibility(View.GONE)
        findViewById<SwitchButton>(R.id.mSwitchButton).setVisibility(View.VISIBLE)
    }
    /**
     * 设置switch不可见
     */
    fun setRightSwitchInVisiable() {
        // The content and avatar views are hidden as well, so the right side stays empty while the
        // switch keeps its space.
        findViewById<LinearLayout>(R.id.ll_executor_container).setVisibility(View.GONE)
        findViewById<LinearLayout>(R.id.layout_executor_count).setVisibility(View.GONE)
        findViewById<TextView>(R.id.tv_content).setVisibility(View.GONE)
        findViewById<SwitchButton>(R.id.mSwitchButton).setVisibility(View.INVISIBLE)
    }

    fun setRightArrow(show: Boolean) {
        // The arrow becomes INVISIBLE, not GONE, so its space remains.
        rightArrowVisible = show
        if (show) {
            findViewById<ImageView>(R.id.iv_arrow).setVisibility(View.VISIBLE)
        } else if (!show) {
            findViewById<ImageView>(R.id.iv_arrow).setVisibility(View.INVISIBLE)
        }
    }

    fun setRightIcon(drawable: Drawable?) {
        // Swaps the drawable of the same iv_arrow view, so setRightArrow(false) hides this icon
        // too.
        findViewById<ImageView>(R.id.iv_arrow).setImageDrawable(drawable)
    }

    fun setRightImage(drawable: Drawable?) {
        findViewById<ImageView>(R.id.iv_right_image).setVisibility(View.VISIBLE)
        findViewById<ImageView>(R.id.iv_right_image).setImageDrawable(drawable)

    }

    fun setTitleMarque() {
        // Each tap flips the title's selected state; a TextView set to marquee ellipsizing scrolls
        // only while it is selected.
        findViewById<TextView>(R.id.tv_title).setOnClickListener {
            findViewById<TextView>(R.id.tv_title).setSelected(!findViewById<TextView>(R.id.tv_title).isSelected())
        }

    }


    fun hideLines() {
        findViewById<View>(R.id.line2).visibility = View.GONE
        findViewById<View>(R.id.line1).visibility = View.GONE
    }

    /**
     * Same visibility switch as setResult without touching text or color, so the last result shows
     * again.
     */
    fun showContentOnly() {
        findViewById<TextView>(R.id.tv_content).setVisibility(View.VISIBLE)
        findViewById<LinearLayout>(R.id.ll_executor_container).setVisibility(View.GONE)
        findViewById<TextView>(R.id.tv_executor_count).visibility = View.GONE
        findViewById<EditText>(R.id.edit_content).visibility = View.GONE
    }

    /**
     * Edit mode; the rightEdit attribute calls this with an empty string, which gives an empty
     * field.
     */
    fun showEditContent(content: String) {
        findViewById<TextView>(R.id.tv_content).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_executor_container).visibility = View.GONE
        findViewById<TextView>(R.id.tv_executor_count).visibility = View.GONE
        findViewById<EditText>(R.id.edit_content).setVisibility(View.VISIBLE)
        findViewById<EditText>(R.id.edit_content).setText(content)

    }

    /**
     * Matches the number of avatar views in [container] to [executorList],
     * reusing cached image views, then loads each avatar.
     */
    private fun refreshExecutorIcons(container: LinearLayout?, executorList: List<UserModel>?) {
        // An empty list returns early, so the container keeps whatever avatars it already holds.
        if (null == container || null == executorList || executorList.isEmpty()) {
            return
        }
        run {
            val childCount = container.childCount
            // Surplus children are taken from the front and pooled: 5 children for 3 executors
            // moves 2 into mCacheedIvs.
            if (childCount > executorList.size) {
                val keep = childCount - executorList.size
                for (i in 0 until keep) {
                    // Always index 0, because each removal shifts the remaining children down by
                    // one.
                    val child = container.getChildAt(0)
                    mCacheedIvs.add(child as ImageView)
                    container.removeViewAt(0)
                }
            } else if (childCount < executorList.size) {
                val expect = executorList.size - childCount
                val inCache = mCacheedIvs.size
                // Missing children come from the pool first, then as new views: 1 child, 4
                // executors and 2 pooled gives expect 3, with 2 reused and 1 created.
                if (inCache >= expect) {
                    for (i in 0 until expect) {
                        container.addView(mCacheedIvs.removeAt(0))
                    }
                } else {
                    for (i in 0 until inCache) {
                        container.addView(mCacheedIvs.removeAt(0))
                    }


                    val new = expect - inCache


                    for (j in 0 until new) {
                        val imageView = ImageView(context)
                        // New views get a 35 dp square, the same size the mExecutors setter
                        // divides the container width by.
                        val params = LinearLayout.LayoutParams(DensityUtils.dp2px(35f), DensityUtils.dp2px(35f))
                        imageView.layoutParams = params
                        container.addView(imageView, params)
                    }
                }

            }

            // After the adjustment the child count equals the list size, so every index has an
            // ImageView to load into.
            for (i in 0 until executorList.size) {

                val childAt = container.getChildAt(i) as ImageView
                loadImageOrName(executorList[i].contactsHeadUrl,
                    executorList[i].contactsName,
                    childAt
                )

            }

        }
        container.requestLayout()
    }

}

/**
 * Runs act with the view's width: at once when it has been laid out, otherwise after the first
 * layout pass that gives it a width.
 */
private fun View.onWidthAct(act: (Int) -> Unit) {
    if (visibility == View.GONE && parent is View) return (parent as View).onWidthAct(act) // a gone view has its parent's room
    // A width above zero means layout has already run, so act runs at once, inside the caller.
    if (width > 0) {
        act(width)
        return
    }
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Layout passes that still give zero width are skipped and the listener stays
            // registered.
            if (width <= 0) return
            // Removed before act is called, so act runs only once even though later layout passes
            // would fire the listener again.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            act(width)
        }
    })
}
