/*
 * Hosts an editable filter screen driven by a serializable filter model passed in the intent. The
 * companion builders prefill a model, either with the current user as executor or with a single
 * shop, and start the activity. onCreate reads the model, keeps a deep copy as an untouched
 * snapshot, and builds one row view per model entry. The toolbar's right action restores the model
 * from that snapshot and rebuilds the rows. The bottom button hands the row views back to the
 * model's toModel.
 */
package com.selravia.business_manager.ui.task_weixiu.filter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import com.selravia.business_manager.R
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.base_classes.SelraviaToolBar
import com.selravia.business_manager.models.UserModel
import com.selravia.business_manager.ui.custom_view.KeyValueLayout
import com.selravia.business_manager.ui.filter.BaseFilterModel
import com.selravia.business_manager.ui.filter.FilterModelCopier
import com.selravia.business_manager.ui.filter.RepairTaskFilterModel
import com.selravia.business_manager.ui.filter.ShopRepairFilterModel
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.data.user.UserManager

import org.jetbrains.anko.sdk25.coroutines.onClick

class FilterActivity : BaseActivity() {
    companion object {
        private val dataModelKey = "data_model"
        private val dataReturnKey = "data_return"
        private val requestCode = 131
        private val resultCode = 130

        fun getDataModelKey(): String {
            return dataModelKey
        }

        fun getDataReturnKey(): String {
            return dataReturnKey
        }

        /**
         * Presets the repair task filter with the signed-in user as the sole executor. A null
         * context throws at startActivity.
         */
        fun startRepairTask(context: Context?){
            val model = RepairTaskFilterModel()
            val myExecutor = UserModel(UserManager.getUser().userId, UserManager.getUser().username, UserManager.getUser().headImgUrl)
            val list = arrayListOf<UserModel>()
            list.add(myExecutor)
            model.mExecutors=list
            val intent = Intent(context, FilterActivity::class.java)
            intent.putExtra(getDataModelKey(), model)
            context!!.startActivity(intent)
        }

        /**
         * The shop id is wrapped as a one-element list. A null shopName throws here, before the
         * activity is started.
         */
        fun startShopRepair(context: Context?,shopId:Long,shopName:String?){
            val model = ShopRepairFilterModel()

            val shopIdList = arrayListOf<Long>()
            shopIdList.add(shopId)
            model.shopId = shopIdList
            model.shopName = shopName!!

            val intent = Intent(context, FilterActivity::class.java)
            intent.putExtra(getDataModelKey(), model)
            context!!.startActivity(intent)
        }
    }

    lateinit var model: BaseFilterModel
    /**
     * Snapshot of the model as first received. It is never edited, only copied from.
     */
    lateinit var deepModel: BaseFilterModel
    /**
     * Row views kept in the same order as model.list, so index i belongs to entry i.
     */
    val itemViews = arrayListOf<KeyValueLayout>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter)
        applyStatusBarDefaultColor(this)

        val serializableExtra = intent.getSerializableExtra(FilterActivity.getDataModelKey())
        if (serializableExtra != null) {
            model = serializableExtra as BaseFilterModel
            // Copying means later edits to model leave the snapshot unchanged.
            deepModel = FilterModelCopier.copy(model)
        }

        if (model.list == null) {
            finish()
            return
        }

        val mToolbar = findViewById<SelraviaToolBar>(R.id.mToolbar)
        mToolbar.setTitle(getString(R.string.filter))
        mToolbar.setRightOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Copies again rather than assigning deepModel directly, so that a second reset
                // still starts from an unedited snapshot.
                model = FilterModelCopier.copy(deepModel)
                initView()
            }
        })

        initView()
    }

    private fun initView() {
        // Clearing both the container and itemViews keeps the two aligned on a rebuild. Without
        // this, a reset would append a second set of rows below the first.
        if (findViewById<LinearLayout>(R.id.mContainer).childCount > 0) {
            findViewById<LinearLayout>(R.id.mContainer).removeAllViews()
        }
        if (itemViews.isNotEmpty()) itemViews.clear()

        val list = model.list
        for (item in list) {
            val view = item.getView(this@FilterActivity)
            itemViews.add(view)
            findViewById<LinearLayout>(R.id.mContainer).addView(view)
        }

        val mBtn = findViewById<Button>(R.id.mBtn)
        // The model property is read when the click happens, so after a reset the button acts on
        // the restored model. Each call to initView replaces this listener.
        mBtn.onClick {
            model.toModel(this@FilterActivity,itemViews)
        }
    }
}
