/*
 * Screen that loads an existing evaluation for a reporting-form operation and result, then lets
 * the user pick a label, rate, comment and attach images before saving. onCreate binds the layout,
 * injects the two ids through ARouter and calls loadEval; only when that query returns does
 * setupViews wire the views against the loaded model. The submit handler refuses an empty comment
 * or joined image URLs containing "null", and on success posts a refresh event and closes.
 */
package com.selravia.outman.activity

import android.os.Bundle
import android.view.View
import android.widget.RatingBar
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.databinding.ReportEvalToolbarBinding
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.adapter.SetImagePick
import com.selravia.outman.models.report_form_list.ReportEvalModel
import com.selravia.outman.models.report_form_list.SaveEvalSubmitModel
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.selravia.outman.utils.StringUtils
import com.selravia.outman.view.BarTextTab
import com.selravia.outman.view.BottomBar
import com.selravia.business_manager.food_safty.R
import kotlinx.android.synthetic.main.acci_rep_item_eval.*
import kotlinx.android.synthetic.main.activity_decl_eval.*
import org.greenrobot.eventbus.EventBus

@Route(path = "/selravia/dec_eval_act")
class DeclarationEvaluateActivity : BaseActivity() {

    private lateinit var binding: ReportEvalToolbarBinding
    @JvmField
    @Autowired(name = "reporting_form_operate_id")
    var operateId: Long = 0

    @JvmField
    @Autowired(name = "reporting_form_result_id")
    var resultId: Long = 0

    /**
     * Null until loadEval's query succeeds; setupViews runs only after it is assigned.
     */
    private var evalModel: ReportEvalModel? = null

    private fun setupViews() {
        binding.toolBar.title = getString(R.string.satisfication_rating)
        // One submit model is shared by the tab listener, the rating listener and the save button,
        // so their edits accumulate until submit.
        val submitModel = SaveEvalSubmitModel(reportingFormResultId = resultId)
        //LABEL
        val labels = evalModel?.operateLabelList
        // With no labels the bar is hidden and selectedLableId is never set here.
        if (labels.isNullOrEmpty()) {
            bottomBar.visibility = View.GONE
        } else {
            //LABEL
            submitModel.selectedLableId = evalModel?.operateLabelList?.get(0)?.id
            evalModel?.operateLabelList?.forEach {
                val textTab = BarTextTab(this, it.labelName)
                bottomBar.addTab(textTab)
            }
            bottomBar.setOnTabSelectedListener(object : BottomBar.OnTabSelectedListener {
                override fun onTabReselected(index: Int) {
                }

                override fun onTabSelected(index: Int, prevIndex: Int) {
                    // Tabs were added in list order, so the tab index is the label's list
                    // position.
                    submitModel.selectedLableId = evalModel?.operateLabelList?.get(index)?.id
                }

                override fun onTabUnselected(index: Int) {
                }

            })
        }

        binding.model = evalModel
        //images
        val imageRecyclerView = findViewById<RecyclerView>(R.id.rv_grid)
        // Shows the model's existing images; imagePick.imageItems is read again when the button is
        // pressed.
        val imagePick = SetImagePick(123, imageRecyclerView, this)
        imagePick.setImages(evalModel?.imgUrls)

        findViewById<RatingBar>(R.id.rb3)
            .setOnRatingBarChangeListener { _, rating, _ ->
                tv_score.text = getString(R.string.point_format, rating.toString())
                // submitModel.score is set only from this listener, so an untouched bar never
                // writes the loaded score into the submit model.
                submitModel.score = rating
            }
        binding.button.setOnClickListener {
            submitModel.evaluationContent = et_eval_content.text.toString()
            submitModel.imgUrls = StringUtils.helper.joinImageUrls(imagePick.imageItems)
            // An empty comment is rejected before images are checked; any "null" in the joined
            // image URLs is refused with the uploading message.
            if (submitModel.evaluationContent.isEmpty()) {
                val toast = Toast.makeText(
                    this,
                    getString(R.string.comment_can_not_be_empty),
                    Toast.LENGTH_SHORT
                )
                toast.show()
                return@setOnClickListener
            } else if (submitModel.imgUrls.contains("null")) {
                val toast =
                    Toast.makeText(this, getString(R.string.image_uploading), Toast.LENGTH_SHORT)
                toast.show()
                return@setOnClickListener
            }
            // Runs on the schedulers chosen by RxSchedulers.io(); failures go to ErrorObserver's
            // handling.
            RetrofitClient.api.saveEval(submitModel)
                .compose(RxSchedulers.io())
                .subscribe(object :
                    ErrorObserver<String>(this) {
                    override fun onNext(t: String) {
                        super.onNext(t)
                        val toast = Toast.makeText(
                            this@DeclarationEvaluateActivity,
                            getString(R.string.comment_successfully),
                            Toast.LENGTH_SHORT
                        )
                        toast.show()
                        // Subscribers receive ReportRefreshEvent so they can reload before this
                        // screen finishes.
                        EventBus.getDefault().post(ReportRefreshEvent())
                        finish()
                    }
                })
        }
    }

    private fun loadEval() {
        RetrofitClient.api.queryEval(
            mapOf(
                "reportingFormOperateId" to operateId,
                "reportingFormResultId" to resultId
            )
        )
            .compose(RxSchedulers.io())
            .subscribe(object : ErrorObserver<ReportEvalModel>(this) {
                override fun onNext(t: ReportEvalModel) {
                    super.onNext(t)
                    evalModel = t
                    // A missing score becomes 5f before binding, e.g. null gives 5f while 3.5f
                    // stays 3.5f.
                    evalModel?.score = t.score ?: 5f
                    setupViews()
                }
            })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupViews uses binding.toolBar and binding.button.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_decl_eval)
        applyStatusBarDefaultColor()
        // Injection has to precede loadEval, which sends operateId and resultId in the query map.
        ARouter.getInstance().inject(this)
        loadEval()
    }

}
