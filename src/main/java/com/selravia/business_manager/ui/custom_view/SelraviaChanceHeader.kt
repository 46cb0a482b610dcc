/*
 * A header row with a title, an optional category label and a count. The title is shown in one of
 * two TextViews depending on a boolean mode. After inflating its layout, the view reads the
 * styleable's first attribute as that mode. setMode can also be called later to switch modes.
 */
package com.selravia.business_manager.ui.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.selravia.business_manager.R.styleable
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.DensityUtils
import kotlinx.android.synthetic.main.item_gaishan_header.view.*

class SelraviaChanceHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.item_gaishan_header, this, true)
        attrs?.also {
            val ta = context.obtainStyledAttributes(it, styleable.SelraviaChanceHeader)
            // Index 0 is the first SelraviaChanceHeader attribute. If it is absent, setMode is not
            // called and both titles keep their layout defaults.
            if(ta.hasValue(0)){
                setMode(ta.getBoolean(0,false))
            }
            ta.recycle()
        }
    }

    // true shows title two and gives rl_line_two a 15dp top margin; false shows title one with a
    // 12dp top margin.
    fun setMode(mode: Boolean) {
        // Sets rl_line_two's top margin from the given dp, with fixed 15dp side margins, all
        // converted through DensityUtils. If the view has no params yet, new MATCH_PARENT by
        // WRAP_CONTENT params are used.
        fun setBottomMargin(dp: Float) {
            (rl_line_two.layoutParams as LinearLayout.LayoutParams? ?: LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)).let {
                it.topMargin = DensityUtils.dp2px(dp)
                it.leftMargin = DensityUtils.dp2px(15f)
                it.rightMargin = DensityUtils.dp2px(15f)
                rl_line_two.layoutParams = it
            }
        }
        if(mode){
            tv_gaishan_title_one.visibility = GONE
            tv_gaishan_title_two.visibility = VISIBLE
            setBottomMargin(15f)
        } else {
            tv_gaishan_title_two.visibility = GONE
            tv_gaishan_title_one.visibility = VISIBLE
            setBottomMargin(12f)
        }
    }

    // Both TextViews get the text, so the title survives a later mode switch.
    fun setTitle(title: String) {
        tv_gaishan_title_one.text = title
        tv_gaishan_title_two.text = title
    }

    fun setCategory(category: String) {
        // Empty or whitespace-only text hides the label; any other text is shown.
        if (category.isBlank()) {
            tv_category.visibility = GONE
        } else {
            tv_category.text = category
            tv_category.visibility = VISIBLE
        }
    }

    fun setCount(count: Int) {
        tv_count.text = "$count"
    }
}
