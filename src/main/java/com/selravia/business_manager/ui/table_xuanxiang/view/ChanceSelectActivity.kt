/*
 * Shows a list of chance items passed in by the caller, lets the user toggle each one and type a
 * free-text "other" entry, and hands the chosen state back as an activity result. onCreate keeps
 * the incoming objects in selectedModels, which the row click handlers mutate. It also keeps an
 * untouched snapshot in mOriginData and originalOtherChance. The left toolbar button returns that
 * snapshot, so leaving that way discards edits. The right button and the system back both go
 * through onBackPressed and return the edited state, and both paths use requestId as the result
 * code.
 */
package com.selravia.business_manager.ui.table_xuanxiang.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.base_classes.SelraviaToolBar
import com.selravia.business_manager.ui.table_rvr_dre.ChanceModel
import com.selravia.business_manager.utils.DensityUtils
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.utils.applyStatusBarDefaultColor

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.textColor

class ChanceSelectActivity : BaseActivity() {
    companion object

    private val tag = "ChanceSelectActivity"

    /**
     * Holds the incoming ChanceModel objects themselves; row clicks flip isPick on these, so this
     * list carries the user's edits.
     */
    private val selectedModels = arrayListOf<ChanceModel>()
    /**
     * Fresh ChanceModel instances filled by copyFrom from the incoming list, so toggles on
     * selectedModels leave them at their starting values.
     */
    lateinit var mOriginData: ArrayList<ChanceModel>

    var requestId = 0
    var normalColor: Int = 0
    /**
     * Pool of row views; appendChanceViews takes the first one when the pool is not empty,
     * otherwise it builds a new view.
     */
    private val mChanceViews = arrayListOf<TextView>()
    val otherChance = ChanceModel(0, "", false)
    /**
     * Snapshot of the incoming other entry, returned unchanged when the user leaves through the
     * left toolbar button.
     */
    val originalOtherChance = ChanceModel(0, "", false)
    private val selectedColor = 0xFF22A2E4.toInt()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chance_select)
        applyStatusBarDefaultColor()
        // The model list extra is required: the !! throws if the caller did not supply it.
        intent.getParcelableArrayListExtra<ChanceModel>("ChanceSelectActivity_chance_models")!!.apply {
            selectedModels.addAll(this)
            mOriginData = arrayListOf<ChanceModel>()
            for (item in this) {
                mOriginData.add(ChanceModel().copyFrom(item))
            }
        }
        // Must be read before any rows are built, since createChanceView and applyChanceStyle
        // paint unpicked rows with it.
        normalColor = resources.getColor(R.color.point_five_base_color)
        intent.getParcelableExtra<ChanceModel>("ChanceSelectActivity_other_chance_model")?.apply {
            otherChance.copyFrom(this)
            originalOtherChance.copyFrom(this)
        }
        // Defaults to 0 when absent; it is later passed to setResult as the result code.
        requestId = this.intent.getIntExtra("ChanceSelectActivity_request_id", 0)
        for (model in selectedModels) {
            val chanceContainer = findViewById<LinearLayout>(R.id.ll_chance_container)
            chanceContainer.appendChanceViews(model)
        }
        findViewById<TextView>(R.id.tv_other_chance_title).applyChanceStyle(otherChance)
        findViewById<EditText>(R.id.et_other_change_desc).setText(otherChance.chanceName)
        findViewById<EditText>(R.id.et_other_change_desc).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Any non-empty text marks the other entry picked and stores the text. Empty text only
            // unpicks it, so chanceName keeps its last value: typing "ab" and then deleting both
            // letters leaves chanceName "a" with isPick false.
            override fun onTextChanged(char: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (char?.isNotEmpty() == true) {
                    otherChance.isPick = true
                    otherChance.chanceName = char.toString()
                    findViewById<TextView>(R.id.tv_other_chance_title).applyChanceStyle(otherChance)
                } else {
                    otherChance.isPick = false
                    findViewById<TextView>(R.id.tv_other_chance_title).applyChanceStyle(otherChance)
                }
            }
        })

        findViewById<SelraviaToolBar>(R.id.toolbar).setTitle(getString(R.string.chance_points))
        findViewById<SelraviaToolBar>(R.id.toolbar).setLeftOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent()
                // Returns the snapshot taken in onCreate, discarding every toggle and all typed
                // text.
                intent.putExtra("ChanceSelectActivity_result_other_model", originalOtherChance as Parcelable)
                intent.putParcelableArrayListExtra("ChanceSelectActivity_result_models", mOriginData)
                setResult(requestId, intent)
                finish()
            }
        })

        findViewById<SelraviaToolBar>(R.id.toolbar).setRightOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Routes through onBackPressed so the edited state is returned the same way as a
                // system back.
                onBackPressed()
            }
        })
    }

    private fun LinearLayout.appendChanceViews(model: ChanceModel) {
        val view: TextView = mChanceViews.run {
            if (size > 0) {
                removeAt(0)
            } else {
                context.createChanceView()
            }
        }
        view.text = model.chanceName
        view.applyChanceStyle(model)
        addView(view)
        // Mutates the model held in selectedModels directly and repaints only this row.
        view.onClick {
            model.isPick = !model.isPick
            view.applyChanceStyle(model)
        }
    }

    /**
     * Builds one row with 12sp text, a 10dp top margin and 7dp padding on all sides, converted to
     * pixels by DensityUtils.
     */
    private fun Context.createChanceView(): TextView {
        val view = TextView(this)
        view.textSize = 12f
        val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.topMargin = DensityUtils.dp2px(10f)
        view.layoutParams = lp
        var padding = DensityUtils.dp2px(7f)
        view.setPadding(padding, padding, padding, padding)
        view.textColor = normalColor
        return view
    }

    /**
     * 根据model的选中状态刷新view的样式，选中则高亮
     */
    private fun TextView.applyChanceStyle(model: ChanceModel) {
        if (model.isPick) {
            backgroundResource = R.drawable.table_item_selected
            textColor = selectedColor
        } else {
            backgroundResource = R.drawable.table_item_normal
            textColor = normalColor
        }
    }

    override fun onBackPressed() {
        LogUtils.d(tag, "onBackPressed ---------------->>>>>  ")
        LogUtils.d(tag, "save: ${selectedModels.joinToString()} \n $otherChance")
        val intent = Intent()
        intent.putExtra("ChanceSelectActivity_result_other_model", otherChance as Parcelable)
        // setResult runs before super.onBackPressed finishes the activity, so the result carries
        // selectedModels with the toggles and otherChance with the typed text.
        intent.putParcelableArrayListExtra("ChanceSelectActivity_result_models", selectedModels)
        setResult(requestId, intent)
        super.onBackPressed()
    }
}
