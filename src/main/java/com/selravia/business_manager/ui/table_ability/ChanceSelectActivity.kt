/*
 * Shows the chance items passed in by the caller as tappable text views, plus a free-text "other"
 * entry, and returns the user's choices to the caller. onCreate reads the models from intent
 * extras, keeps separate copies of their entry state, then builds one view per model. Taps flip
 * isPick on the same model objects held in pickedModels, and typing updates otherChance. System
 * back and the toolbar's right button return the edited state, while the left button returns the
 * entry copies, discarding edits.
 */
package com.selravia.business_manager.ui.table_ability

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.ui.table_rvr_dre.ChanceModel
import com.selravia.business_manager.utils.DensityUtils
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.utils.applyStatusBarDefaultColor

import kotlinx.android.synthetic.main.activity_chance_select.*

import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.textColor

class ChanceSelectActivity : BaseActivity() {
    private val TAG = "ChanceSelectActivity"
    /**
     * Holds every model received, picked or not; each view's click handler changes these instances
     * directly.
     */
    private val pickedModels = ArrayList<ChanceModel>()
    /**
     * appendChanceViews takes views from the front of this list before creating new ones.
     */
    private val mChanceViews = ArrayList<TextView>()
    val otherChance = ChanceModel(0L, "", false)
    /**
     * Keeps the "other" entry as it was on entry so the left button can return it unchanged.
     */
    val initialOtherChance = ChanceModel(0L, "", false)
    private var normalTextColor: Int = 0
    /**
     * The hex literal has full alpha and exceeds Int.MAX_VALUE, so it is a Long and needs toInt().
     */
    private val selectedTextColor = 0xFF22A2E4.toInt()
    /**
     * Passed to setResult as the result code.
     */
    var requestId = 0
        private set
    /**
     * Built from new ChanceModel instances, so toggling the models in pickedModels leaves it
     * untouched.
     */
    lateinit var mOriginData: ArrayList<ChanceModel>

    private fun appendChanceViews(chanceContainer: LinearLayout, chanceModel: ChanceModel) {
        val chanceView = if (mChanceViews.size > 0) {
            mChanceViews.removeAt(0)
        } else {
            createChanceView(chanceContainer.context)
        }
        chanceView.text = chanceModel.chanceName
        updateChanceStyle(chanceModel, chanceView)
        chanceContainer.addView(chanceView)
        // The lambda captures this model instance, so each toggle is visible in pickedModels when
        // onBackPressed returns it.
        chanceView.onClick {
            chanceModel.isPick = !chanceModel.isPick
            updateChanceStyle(chanceModel, chanceView)
        }
    }

    private fun createChanceView(context: Context): TextView {
        return TextView(context).also {
            it.textSize = 12f
            it.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = DensityUtils.dip(10f)
            }
            DensityUtils.dip(7f).let { padding ->
                it.setPadding(padding, padding, padding, padding)
            }
            // normalTextColor must already be set; onCreate assigns it before any view is built.
            it.setTextColor(normalTextColor)
        }

    }

    /**
     * Both branches set the background and the text colour, so a reused view never keeps the
     * previous style.
     */
    private fun updateChanceStyle(
        model: ChanceModel,
        view: TextView
    ) {
        if (model.isPick) {
            view.setBackgroundResource(R.drawable.table_item_selected)
            view.textColor = selectedTextColor
        } else {
            view.setBackgroundResource(R.drawable.table_item_normal)
            view.setTextColor(normalTextColor)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chance_select)
        applyStatusBarDefaultColor()
        pickedModels.addAll(intent.getParcelableArrayListExtra<ChanceModel>("ChanceSelectActivity_chance_models"))
        mOriginData = arrayListOf<ChanceModel>().apply {
            pickedModels.forEach {
                add(ChanceModel().copyFrom(it))
            }
        }
        normalTextColor = resources.getColor(R.color.point_five_base_color)
        // If this extra is absent, both "other" models keep their empty, unpicked defaults.
        intent.getParcelableExtra<ChanceModel>("ChanceSelectActivity_other_chance_model")?.let {
            otherChance.copyFrom(it)
            initialOtherChance.copyFrom(it)
        }
        requestId = intent.getIntExtra("ChanceSelectActivity_request_id", 0)
        pickedModels.forEach {
            appendChanceViews(ll_chance_container, it)
        }
        updateChanceStyle(otherChance, tv_other_chance_title)
        et_other_change_desc.setText(otherChance.chanceName)
        et_other_change_desc.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // The "other" entry is picked exactly when the text is non-empty: typing "abc" sets
            // isPick true and the name to "abc", and clearing the field unpicks it and blanks the
            // name.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    otherChance.isPick = false
                    otherChance.chanceName = ""
                    updateChanceStyle(otherChance, tv_other_chance_title)
                } else {
                    otherChance.isPick = true
                    otherChance.chanceName = s.toString()
                    updateChanceStyle(otherChance, tv_other_chance_title)
                }
            }

        })

        // Leaving via the left button returns the selection as it was on entry
        toolbar.setLeftOnClickListener {
            val intent = Intent().apply {
                // The cast selects the Parcelable overload of putExtra.
                putExtra("ChanceSelectActivity_result_other_model", initialOtherChance as Parcelable)
                putParcelableArrayListExtra("ChanceSelectActivity_result_models", mOriginData)
            }
            setResult(requestId, intent)
            finish()
        }
        toolbar.setTitle(getString(R.string.chance_points))
        // Routes through onBackPressed so this button returns the edited state, just as system
        // back does.
        toolbar.setRightOnClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        LogUtils.d(TAG, "onBackPressed ---------------->>>>>  ")
        LogUtils.d(TAG, "save: ${pickedModels.joinToString()} \n $otherChance")
        val intent = Intent().apply {
            putExtra("ChanceSelectActivity_result_other_model", otherChance as Parcelable)
            putParcelableArrayListExtra("ChanceSelectActivity_result_models", pickedModels)
        }
        setResult(requestId, intent)
        // The result is set before super.onBackPressed finishes the activity, so it reaches the
        // caller.
        super.onBackPressed()
    }

    companion object
}
