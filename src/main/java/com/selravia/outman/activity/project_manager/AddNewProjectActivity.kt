/*
 * Collects the inputs for a new project (its name, an association type with chosen stores or
 * departments, and a template) into one CreateProjectSubmitModel, then passes that model to
 * NewProjectEditActivity. Pickers are started with request codes 1001 to 1003, and
 * onActivityResult writes their results into the shared model and the on-screen rows. The activity
 * listens on the default EventBus from onCreate until onDestroy and closes itself when a
 * successful create event arrives.
 */
package com.selravia.outman.activity.project_manager

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.selravia.business_manager.R.id
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.base_classes.showListDialog
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.business_manager.utils.createColoredText
import com.selravia.outman.activity.ShopListAndFormPickerActivity
import com.selravia.outman.models.ShopItem
import kotlinx.android.synthetic.main.activity_add_new_project.*
import me.gujun.android.span.span
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

class AddNewProjectActivity : BaseActivity() {
    /**
     * Loaded in onCreate and used only to draw the selection count in onActivityResult.
     */
    private lateinit var tf: Typeface
    private lateinit var submitModel: CreateProjectSubmitModel
    /**
     * Read from the launching intent, with 0 when the extra is absent, and copied into the model.
     */
    private var unionMenuId: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarDefaultColor()
        setContentView(R.layout.activity_add_new_project)
        EventBus.getDefault().register(this)
        tf = Typeface.createFromAsset(assets, "Numbers-pinyin.TTF")
        unionMenuId = intent.getLongExtra("unionMenuId", 0)
        // dptIds starts as an empty list, so the later clear and add calls always have a list to
        // work on.
        submitModel = CreateProjectSubmitModel(ArrayList(), unionMenuId = unionMenuId)
        initView()
    }


    private fun initView() {
        toolbar.setTitle(getString(R.string.Add_a_new_project))
        toolbar.setRightOnClickListener(View.OnClickListener {
            // The name is read only when the toolbar action is tapped, not kept in step while
            // typing.
            submitModel.projectName = kvl_project_name.findViewById<EditText>(id.edit_content).text.toString()
            if (submitModel.projectName.isNullOrBlank()) {
                Toast.makeText(
                    this,
                    getString(R.string.project_name_can_not_empty),
                    Toast.LENGTH_SHORT
                ).show()
                return@OnClickListener
            }
            // A null type counts as 0, so submitting stays blocked until an association option has
            // set type to a value from 1 to 4.
            if ((submitModel.type ?: 0) <= 0) {
                Toast.makeText(
                    this,
                    getString(R.string.Please_select_project_association_type),
                    Toast.LENGTH_SHORT
                ).show()
                return@OnClickListener
            }
            startActivity<NewProjectEditActivity>("CreateProjectSubmitModel" to submitModel)

        })

        // Order matters: the dialog index picks the branch below and, for the last two entries,
        // the stored type.
        val options = arrayListOf<CharSequence>(
            getString(R.string.select_site).createColoredText(0xFF3C8FF1.toInt()),
            getString(R.string.select_department).createColoredText(0xFF3C8FF1.toInt()),
            getString(R.string.personal_project),
            getString(R.string.others)
        )
        kvl_associated_stores_departments.setOnClickListener {
            this@AddNewProjectActivity.showListDialog({ _, index ->
                when (index) {
                    0 -> startActivityForResult<ShopListAndFormPickerActivity>(
                        1002,
                        "activity_type" to 10,
                        "temp_type" to 3,
                        "targetDptIds" to submitModel.dptIds
                    )
                    1 -> startActivityForResult<ShopListAndFormPickerActivity>(
                        1003,
                        "activity_type" to 10,
                        "temp_type" to 1,
                        "targetDptIds" to submitModel.dptIds
                    )
                    else -> {
                        // Choosing personal or others drops any stores or departments picked
                        // before; index 2 stores type 3 and index 3 stores type 4.
                        submitModel.dptIds!!.clear()
                        kvl_associated_stores_departments.setResult(options[index].toString())
                        submitModel.type = (index + 1)
                    }
                }
            }, options)
        }
        kvl_select_templateList.setOnClickListener {
            // The current templateId is sent under the key targetDptId, so the picker can show the
            // existing choice.
            startActivityForResult<ShopListAndFormPickerActivity>(
                1001,
                "activity_type" to 9,
                "targetDptId" to submitModel.templateId,
                "unionMenuId" to submitModel.unionMenuId
            )
        }

    }



    /**
     * Finishes only for the pair ("createProject", 1); any other pair posted on the bus is
     * ignored.
     */
    @Subscribe
    fun receivedCreatSuccess(pair: Pair<String, Int>) {
        if (pair.first == "createProject" && pair.second == 1) {
            finish()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returns without any change when there is no data or the extra is not a list, so a picker
        // closed with nothing chosen leaves the earlier state as it was.
        val selectedList = data?.getSerializableExtra("selected_list") as? List<ShopItem> ?: return
        if (selectedList.isEmpty()) {
           return
        }
        val firstItem = selectedList.first()
        when (requestCode) {
            1001 -> {
                // An id of -1 clears the template choice, but that item's name is still shown in
                // the row.
                if (firstItem.id == -1L) {
                    submitModel.templateId = null
                } else {
                    submitModel.templateId = firstItem.id
                }
                kvl_select_templateList.setResult(firstItem.dptName)
            }
            else -> {
                // Replaces the earlier selection instead of merging with it.
                submitModel.dptIds!!.clear()
                // request codes 1002/1003 map to association types 1/2
                submitModel.type = requestCode - 1001
                val textStr = span {
                    textColor = Color.BLACK
                    +span {
                        text = "${firstItem.dptName}..."
                    }
                    +span {
                        // the number font draws the selection count as a single glyph
                        typeface = tf
                        // The character is the fixed code point plus the count; for example, three
                        // selected items give 61476.
                        text = (61473 + selectedList.size).toChar().toString()
                    }
                }
                kvl_associated_stores_departments.setResult(textStr)
                for (shopItem in selectedList) {
                    submitModel.dptIds!!.add(shopItem.id)
                }
            }
        }

    }
}
