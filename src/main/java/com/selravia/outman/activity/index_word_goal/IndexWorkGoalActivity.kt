/*
 * Shows the plan items for one shop and date, lets the user switch to an edit mode to enter
 * today's finished numbers, and submits them. onCreate calls initView, which wires the shop popup,
 * date picker, row binding and buttons, and then makes an initial load that picks the first shop
 * and today's date. Each later shop or date choice writes into the shared params map and reloads.
 * Every load rebuilds mList for the adapter. Row binding reads editMode, so any change of mode
 * must be followed by a rebind. A successful submit reloads, flips edit mode through that reload,
 * and posts an IndexRefreshEvent.
 */
package com.selravia.outman.activity.index_word_goal

import android.os.Bundle
import android.widget.Toast
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.databinding.IndexPlanItemBinding
import com.selravia.business_manager.utils.DateUtils2
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.outman.activity.msg_center.PersonnelSelectionPopup
import com.selravia.outman.adapter.LastAdapterManager
import com.selravia.outman.fragment.IndexRefreshEvent
import com.selravia.outman.models.IndexPlanItem
import com.selravia.outman.models.PlanList
import com.selravia.outman.models.SavePlanItem
import com.selravia.outman.models.SavePlanModel
import com.selravia.outman.models.UserDetailOutsItem
import com.selravia.outman.models.stripTrailingZeros
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.selravia.outman.utils.DatePickerUtils
import com.selravia.outman.utils.hide
import com.selravia.outman.utils.show
import com.github.nitrico.lastadapter.Type
import com.scwang.smartrefresh.layout.util.DensityUtil
import kotlinx.android.synthetic.main.activity_index_work_goal.*
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

class IndexWorkGoalActivity : BaseActivity() {

    /**
     * Starts empty and is replaced by the first load; every later load adds to this same map, so the
     * shop and date filters build up rather than replace each other.
     */
    private var params: HashMap<String, String> = hashMapOf()

    /**
     * Holds the rows the adapter shows. It is cleared and refilled on every successful load, and
     * the submit button reads it.
     */
    private lateinit var mList: ArrayList<Any>
    private lateinit var mLastAdapterManager: LastAdapterManager
    private var personnelPopup: PersonnelSelectionPopup? = null
    /**
     * The selected shop, set by the first load or by the popup callback. It is handed back to
     * loadPersonnel each time the shop picker opens.
     */
    private var shopItem: UserDetailOutsItem? = null
    /**
     * Read at bind time by each row, not stored per row.
     */
    private var editMode = false

    // Flips edit mode and updates the toolbar action and the submit button
    private fun toggleEditMode() {
        editMode = !editMode
        if (editMode) {
            toolbar.setRightText(getString(R.string.cancel))
            show(bt_submit)
        } else {
            toolbar.setRightText(getString(R.string.edit))
            hide(bt_submit)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_index_work_goal)
        applyStatusBarDefaultColor()
        mList = arrayListOf()
        initView()
        // isInit true with no shop or date selects the shop-list branch of loadPlanList.
        loadPlanList(null, null, true)
    }

    private fun initView() {
        mLastAdapterManager = LastAdapterManager(rlv_work_list)
        personnelPopup = PersonnelSelectionPopup(this, 0)

        rl_shop.setOnClickListener {
            // The callback stores the picked shop and reloads. Only shopId in params is
            // overwritten, so a date chosen earlier stays in effect.
            personnelPopup?.loadPersonnel(3,shopItem) {
                shopItem = it
                loadPlanList(it, null, false)
            }
        }

        rl_form.setOnClickListener {
            DatePickerUtils.helper
                .showTimePicker(
                    tv_date,
                    "yyyy-MM-dd",
                    booleanArrayOf(true, true, true, false, false, false),
                    callback = object : DatePickerUtils.DateSelectCallback {
                        override fun onDateSelected(date: Date) {
                            // The date sent is the text of tv_date, not the callback's Date, so
                            // this depends on tv_date already showing the new value when the
                            // callback runs.
                            loadPlanList(null, tv_date.text.toString(), false)
                        }

                    }
                )
                .show()

        }

        mLastAdapterManager.registerType(
            IndexPlanItem::class.java,
            Type<IndexPlanItemBinding>(R.layout.item_index_work_goal).onBind { holder ->

                holder.binding.rlItem.background =
                    resources.getDrawable(R.drawable.index_table_single)
                // Margins are reapplied on every bind: 15dp on the left, top and right, and 0 at
                // the bottom.
                val params = holder.binding.rlItem.layoutParams as RecyclerView.LayoutParams
                val dp15 = DensityUtil.dp2px(15.0f)
                params.setMargins(dp15, dp15, dp15, 0)
                holder.binding.rlItem.layoutParams = params

                // Edit mode shows firstLayout and hides thirdLayout; view mode does the reverse.
                if (editMode) {
                    show(holder.binding.firstLayout)
                    hide(holder.binding.thirdLayout)
                } else {
                    hide(holder.binding.firstLayout)
                    show(holder.binding.thirdLayout)
                }
            }
        )


        toolbar.setRightOnClickListener {
            toggleEditMode()
            // Rebinds every row so each one picks up the new editMode.
            mLastAdapterManager.notifyChanged()
        }

        bt_submit.setOnClickListener {
            val saveModel = SavePlanModel(arrayListOf())
            // With no rows, only a toast is shown and nothing is sent.
            if (mList.isNullOrEmpty()) {
                Toast.makeText(this@IndexWorkGoalActivity, "无工作目标需要提交！", Toast.LENGTH_SHORT)
                    .show()
            } else {
                mList.forEach {
                    // Only IndexPlanItem entries are sent. The !! below relies on loadPlanList
                    // having given every item an ObservableField.
                    if (it is IndexPlanItem) {
                        it.let {
                            // Falls back to the loaded value when nothing was entered
                            var finishNum = it.todayFinishNumOBFiled!!.get()
                            if (finishNum.isNullOrEmpty()) {
                                finishNum = it.todayFinishNumStr
                            }
                            val savePlanItem = SavePlanItem(planDetailId = it.planDetailId, todayFinishNum = finishNum)
                            saveModel.planDetailList.add(savePlanItem)
                        }
                    }
                }
                RetrofitClient.getApi().savePlan(saveModel).compose(RxSchedulers.applySchedulers())
                    .subscribe(object : ErrorObserver<String>(this@IndexWorkGoalActivity) {
                        override fun onNext(t: String) {
                            super.onNext(t)
                            Toast.makeText(
                                this@IndexWorkGoalActivity,
                                getString(R.string.submit_successed), Toast.LENGTH_SHORT
                            ).show()
                            // With neither shop nor date, this reaches the last branch of
                            // loadPlanList, whose doOnNext flips editMode. When the submit came
                            // from edit mode, this returns the screen to view mode.
                            loadPlanList(null, null, false)
                            EventBus.getDefault()
                                .post(IndexRefreshEvent(5))
                        }
                    })
            }
        }
    }


    private fun loadPlanList(shopItem: UserDetailOutsItem?,date:String?,isInit : Boolean) {
        // Branches are tried in order: shop, then date, then init, then a plain reload. For
        // example, loadPlanList(item, null, false) sets shopId and keeps any date already in
        // params.
        val observable = if (shopItem != null) {
            tv_shop_name.text  = shopItem.realName
            params["shopId"] = shopItem.userId.toString()
            RetrofitClient.getApi().morePlanList(params).compose(RxSchedulers.applySchedulers())
        } else if (date != null){
            params["date"] = date
            RetrofitClient.getApi().morePlanList(params).compose(RxSchedulers.applySchedulers())
        }else if(isInit){
            // First load: pick the first shop and today's date, then load its plans
            RetrofitClient.getApi().shopList().compose(RxSchedulers.applySchedulers()).flatMap {
                 it.shopArray.first().let {
                     this@IndexWorkGoalActivity.shopItem =UserDetailOutsItem(realName = it.shopName,userId = it.id)
                     tv_shop_name.text = it.shopName
                     var date = DateUtils2.formatMillis(System.currentTimeMillis()).also {tv_date.text = it}
                     // Replaces the whole map, so this load starts with exactly shopId and today's
                     // date.
                     params = hashMapOf(Pair("shopId",it.id.toString()),Pair("date",date))
                 }
                RetrofitClient.getApi().morePlanList(params).compose(RxSchedulers.applySchedulers())
            }
        }else{
            // doOnNext runs only on a successful emission, so a failed reload leaves editMode
            // unchanged.
            RetrofitClient.getApi().morePlanList(params).compose(RxSchedulers.applySchedulers()).doOnNext { toggleEditMode() }
        }
        observable.subscribe(object : ErrorObserver<PlanList>(this@IndexWorkGoalActivity) {
            override fun onNext(t: PlanList) {
                super.onNext(t)
                // Clearing first makes each load replace the rows rather than append to them.
                mList.clear()
                t.planIndexList.forEachIndexed { index, indexPlanItem ->
                    indexPlanItem.rowNum = index + 1
                    indexPlanItem.rowType = 3
                    // The loaded finish number, passed through stripTrailingZeros, becomes the
                    // text that submit falls back to.
                    indexPlanItem.todayFinishNumStr = indexPlanItem.finishNum.stripTrailingZeros().toString()
                    // A fresh, empty field on each load discards anything typed before the reload.
                    indexPlanItem.todayFinishNumOBFiled = ObservableField<String>()
                        mList.add(indexPlanItem)
                }

                mLastAdapterManager.notifyDataChange(mList)
                // The empty image shows only when the list that came back has no items.
                if (t.planIndexList.isNullOrEmpty()) {
                    show(iv_empty)
                } else {
                    hide(iv_empty)
                }
            }
        })
    }
}
