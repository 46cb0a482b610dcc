/*
 * Shows one of two lists in the shared area-shop-list layout, picked by whether the intent carries
 * a DPSubmitModel under "DpManagerItem". Without it, the screen lists a department's staff:
 * loadStaffList fetches them once, and a debounced search box re-queries the same endpoint with a
 * name filter. With it, the search bar is hidden and the screen posts the model to shopFinish,
 * showing the returned shops. Tapping a shop writes that shop into the model and opens
 * InspectionPlanListActivity. Both modes feed rows through lastAdapterManager, which must be
 * assigned before any response arrives.
 */
package com.selravia.outman.activity.dp_manager

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.selravia.business_manager.R
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.databinding.PithyShopBinding
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.filter.PithyShopListOut
import com.selravia.business_manager.ui.filter.PithyShopVo
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.activity.DPSubmitModel
import com.selravia.outman.activity.shop_manager.ShopStaffInfoActivity
import com.selravia.outman.adapter.LastAdapterManager
import com.selravia.outman.models.ShopStaffsItem
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.github.nitrico.lastadapter.Type
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_area_shop_list.*
import org.jetbrains.anko.startActivity
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * 区经理巡店联系人
 */
class DPStaffManagerActivity : BaseActivity() {
    companion object

    /**
     * Request parameters shared by the first load and every search; the search stores each name it
     * sends here, so the last typed name stays in this map.
     */
    private val queryParams = HashMap<String, String>()
    private lateinit var lastAdapterManager: LastAdapterManager
    /**
     * Null selects the staff-list mode; non-null selects the shop-list mode and is changed in
     * place by shop clicks.
     */
    private var submitModel: DPSubmitModel? = null

    private fun  loadStaffList(){
        // The department id comes from the "dpt_id" extra and is sent as a string; a missing extra
        // sends "0".
        queryParams["dptId"] = intent.getLongExtra("dpt_id", 0).toString()
        RetrofitClient.api.dpUserList(queryParams)
                .compose(RxSchedulers.io())
                .subscribe(object : ErrorObserver<List<ShopStaffsItem>>(this, false) {
                    override fun onNext(t: List<ShopStaffsItem>) {
                        super.onNext(t)
                        // Each response replaces the whole list shown.
                        lastAdapterManager.notifyDataChange(t)
                    }
                })
    }

    private fun initView() {
        // lastAdapterManager is lateinit and is assigned only here or in the other branch of
        // onCreate, each time before any request can call notifyDataChange.
        this.lastAdapterManager = LastAdapterManager(rlv_list, null, 16)
        lastAdapterManager.registerType(ShopStaffsItem::class.java, Type<PithyShopBinding>(R.layout.area_shop_item)
                .onBind {

                    // Each staff row is bound through the binding's staff variable and is expected
                    // to be set when the row binds.
                    val b = it.binding.staff!!
                    it.binding.layout.setTitleMarque()
                    it.binding.layout.setDest(b.realName)
                    it.binding.layout.setResult(b.mobile)
                    // Opens the staff detail screen keyed by this row's userId.
                    it.binding.layout.setOnClickListener { this@DPStaffManagerActivity.startActivity<ShopStaffInfoActivity>("ShopStaffInfoActivity_staff_id" to b.userId) }
                }
        )
        // rxbinding emits the field's current text on subscription; after a 500 ms debounce,
        // skip(1) drops the first event so the start-up text does not send a request next to
        // loadStaffList.
        RxTextView.textChangeEvents(et_search)
                .debounce(500, TimeUnit.MILLISECONDS).skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .switchMap {
                    LogUtils.d("ddd","----------------:"+it.text().toString())
                    iv_delete.visibility = if (it.text().isNotEmpty()) View.VISIBLE else View.INVISIBLE

                        queryParams["name"] = it.text().toString()

                    // A failed search completes as empty instead of erroring, so the outer stream
                    // survives and later typing still searches.
                    RetrofitClient.api.dpUserList(queryParams).compose(RxSchedulers.io())
                            .onErrorResumeNext(Observable.empty())
                }
                .subscribe(object :ErrorObserver<List<ShopStaffsItem>>(this,false){
                    override fun onNext(t: List<ShopStaffsItem>) {
                        super.onNext(t)
                        lastAdapterManager.notifyDataChange(t)
                    }
                })
        iv_delete.setOnClickListener {
            iv_delete.visibility = View.INVISIBLE
            // Clearing the text also fires a change event, so after the debounce a new search with
            // an empty name runs.
            et_search.setText("")
        }
        // Keeps the clear button shown only while the field has text, updating on every edit
        // rather than waiting for the debounce.
        et_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                iv_delete.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                iv_delete.visibility = View.INVISIBLE
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                iv_delete.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }
        })
        // The first fetch runs without a name, because the search stream skips its first event.
        loadStaffList()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_area_shop_list)
        this.applyStatusBarDefaultColor()
        // The area selector is hidden in both modes.
        tv_select_area.visibility = View.GONE
        // A missing extra, or one of another type, gives null through the safe cast.
        this.submitModel = this.intent.getSerializableExtra("DpManagerItem") as? DPSubmitModel
        if (submitModel == null) {
            toolbar.setTitle(getString(R.string.my_staff))
            initView()
        }else{
            toolbar.setTitle(submitModel!!.title)
            // Hides the search bar; shop mode has no filtering.
            ll.visibility = View.GONE
            // No variable id is given here (shop rows bind 9), unlike the staff list (16).
            this.lastAdapterManager = LastAdapterManager(rlv_list)
            lastAdapterManager.registerType(PithyShopVo::class.java, Type<PithyShopBinding>(R.layout.area_shop_item)
                    .onBind {

                        // Shop rows bind through the item variable. dptNo and shopName must be
                        // non-null or binding throws, while a missing leader name shows as empty.
                        val b = it.binding.item!!
                        it.binding.layout.setTitleMarque()
                        it.binding.layout.setDesc(b.dptNo!!)
                        it.binding.layout.setDest(b.shopName!!)
                        it.binding.layout.setResult(b.shopLeaderName ?: "")
                        // The click writes this shop's name and id into the shared submitModel
                        // before passing it on, so the model keeps the last clicked shop's values.
                        it.binding.layout.setOnClickListener {
                            submitModel!!.title = b.shopName!!
                            submitModel!!.targetDptId = b.shopID
                           startActivity<InspectionPlanListActivity>("DpManagerItem" to submitModel,"param_from_shop" to true)
                        }
                    }
            )
            // The whole model is the request body; the response carries the shop list for the list
            // and the empty message.
            RetrofitClient.api.shopFinish(submitModel!!)
                    .compose(RxSchedulers.io())
                    .subscribe(object : ErrorObserver<PithyShopListOut>(this) {
                        override fun onNext(t: PithyShopListOut) {
                            super.onNext(t)
                            // A null list skips notifyDataChange, so earlier rows stay while the empty
                            // message shows.
                            t.shopList?.let {
                                lastAdapterManager.notifyDataChange(it)

                            }
                            if (t.shopList.isNullOrEmpty()){
                                iv_empty.visibility = View.VISIBLE
                                // The empty message fills the format slot of R.string.none with
                                // the model's current title.
                                iv_empty.text = String.format(resources.getString(R.string.none), submitModel!!.title)
                            }else{
                                iv_empty.visibility = View.GONE
                            }
                        }
                    })

        }
    }
}
