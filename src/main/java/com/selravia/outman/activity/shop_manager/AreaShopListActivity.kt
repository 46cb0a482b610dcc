/*
 * Shows a searchable list in one of two modes, chosen from the launching intent. A positive
 * "param_shop_id" extra selects staff mode: the list is seeded from a serialized ShopStaffsModel
 * extra and refreshed by a staff search. Otherwise it shows shops: the area list fills a dropdown,
 * and shops come from allShopList. In shop mode the area choice and the search keyword both write
 * into one shopFilter, so each request carries the latest of both. Search text is debounced by 500
 * ms and the first debounced value is skipped. switchMap disposes an older request when newer text
 * arrives. Tapping a row opens AreaShopDetailActivity for a shop or ShopStaffInfoActivity for a
 * staff member.
 */
package com.selravia.outman.activity.shop_manager

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.databinding.PithyShopBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.filter.AllAvailableShopIn
import com.selravia.business_manager.ui.filter.PithyShopListOut
import com.selravia.business_manager.ui.filter.PithyShopVo
import com.selravia.business_manager.ui.personl_center_new.models.AreaListModel
import com.selravia.business_manager.ui.task_weixiu.contacts.ContactsResult
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.business_manager.utils.formatText
import com.selravia.outman.adapter.LastAdapterManager
import com.selravia.outman.models.ShopStaffsItem
import com.selravia.outman.models.ShopStaffsModel
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.selravia.outman.utils.DropdownPopup
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_area_shop_list.*
import org.jetbrains.anko.startActivity
import java.util.ArrayList
import java.util.concurrent.TimeUnit

@Route(path = "/selravia/area_shop_list_act")
class AreaShopListActivity : BaseActivity() {

    companion object

    private lateinit var mLastAdapterManager: LastAdapterManager
    /**
     * Kept for the activity's lifetime: filterShopsByArea sets areaId and the search sets
     * shopKeyword, so a new area keeps the current keyword and a new keyword keeps the current
     * area.
     */
    private val shopFilter = AllAvailableShopIn()
    private var shopId: Long? = null
    private val viewStates = mutableMapOf<View, Boolean>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_area_shop_list)
        applyStatusBarDefaultColor(this)
        ARouter.getInstance().inject(this)
        // getLongExtra returns 0 when the extra is absent, so shopId is never null after this
        // line.
        shopId = intent.getLongExtra("param_shop_id", 0)
        // An id such as 42 selects staff mode; a missing, 0 or negative id selects the shop list.
        if (shopId != null && shopId!! > 0) {
            showShopStaffs()
        } else {
            // initView must run first, because it initializes mLastAdapterManager, which the
            // result of filterShopsByArea writes into.
            initView()
            // First load with no area, so areaId is null and shops from every area are requested.
            filterShopsByArea()
        }

        // Clearing the text also fires the TextWatcher, and after the debounce it sends a new
        // search with an empty keyword.
        iv_delete.setOnClickListener {
            iv_delete.visibility = View.INVISIBLE
            et_search.setText("")
        }

        // beforeTextChanged runs before the other two callbacks, so after any edit the icon ends
        // VISIBLE, or INVISIBLE when the text is empty.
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
    }

    /**
     * Null means "all regions" and is used for the first load; the result replaces the whole list,
     * and a null shopList shows an empty list.
     */
    private fun filterShopsByArea(area: ContactsResult.AreaItem? = null) {
        shopFilter.areaId = area?.areaId
        RetrofitClient.getApiService().allShopList(shopFilter).compose(RxSchedulers.applySchedulers())
                .subscribe(object : ErrorObserver<PithyShopListOut>(this, false) {
                    override fun onNext(t: PithyShopListOut) {
                        super.onNext(t)
                        mLastAdapterManager.notifyDataChange(t.shopList ?: ArrayList<PithyShopVo>())
                    }
                })
    }

    /**
     * Inner class so onNext can reach the activity's views and filterShopsByArea.
     */
    internal inner class AreaListObserver(activity: BaseActivity, showDialog: Boolean)
        : ErrorObserver<AreaListModel>(activity, showDialog) {
        override fun onNext(t: AreaListModel) {
            super.onNext(t)
            // Entry 0 is "all regions", followed by every area name in order, so popup index i
            // maps to areaList[i - 1]; picking index 3 filters by areaList[2].
            val sequences = arrayOf(formatText(getString(R.string.all_region)))
            val items = arrayListOf<CharSequence>(*sequences)
            t.areaList?.let {
                for (area in it) items.add(formatText(area.areaName))
            }
            val popup = DropdownPopup(items)
            // Set each time an area list arrives, replacing the previous listener, so the popup
            // always reflects the latest list.
            tv_select_area.setOnClickListener {
                popup.show(tv_select_area, object : DropdownPopup.OnItemSelectedListener {
                    override fun onItemSelected(i: Int) {
                        // position 0 is the "all regions" entry
                        if (i > 0)
                            // Indexes above 0 exist only when areaList was non-null and
                            // contributed entries.
                            filterShopsByArea(t.areaList!![i - 1]) else
                            filterShopsByArea()
                    }
                })
            }
        }
    }

    private fun initView() {
        RetrofitClient.getApiService().listAll().compose(RxSchedulers.applySchedulers()).subscribe(AreaListObserver(this, false))

        mLastAdapterManager = LastAdapterManager(rlv_list)
        // Each shop row shows number, name and leader name, with an empty string in place of any
        // null field.
        mLastAdapterManager.registerType(PithyShopVo::class.java, Type<PithyShopBinding>(R.layout.area_shop_item).onBind { holder ->
            val shop = holder.binding.item!!
            holder.binding.layout.setTitleMarque()
            holder.binding.layout.setDesc(shop.shopNo ?: "")
            holder.binding.layout.setDest(shop.shopName ?: "")
            holder.binding.layout.setResult(shop.shopLeaderName ?: "")
            holder.binding.layout.setOnClickListener {
                startActivity<AreaShopDetailActivity>("param_shop_id" to shop.shopID)
            }
        })

        // skip(1) drops the first debounced value, normally the initial text emitted on
        // subscription, so the startup load comes from filterShopsByArea rather than from this
        // stream.
        RxTextView.textChangeEvents(et_search)
                .debounce(500, TimeUnit.MILLISECONDS)
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .switchMap { event ->
                    LogUtils.log("ddd", "----------------:" + event.text().toString())
                    iv_delete.visibility = if (event.text().isNotEmpty()) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
                    shopFilter.shopKeyword = event.text().toString()
                    // onErrorResumeNext turns a failed request into an empty result, so the list
                    // stays as it was and the outer stream is not terminated; otherwise one error
                    // would stop all later searches.
                    RetrofitClient.getApiService().allShopList(shopFilter).compose(RxSchedulers.applySchedulers())
                            .onErrorResumeNext(Observable.empty<PithyShopListOut>())
                }.subscribe(object : ErrorObserver<PithyShopListOut>(this, false) {
                    override fun onNext(t: PithyShopListOut) {
                        super.onNext(t)
                        mLastAdapterManager.notifyDataChange(t.shopList ?: ArrayList<PithyShopVo>())
                    }
                })
    }

    private fun showShopStaffs() {
        // In staff mode the toolbar shows the shop name and the area picker is hidden.
        toolbar.setTitle(intent.getStringExtra("param_shop_name"))
        tv_select_area.visibility = View.GONE
        // as? yields null when the extra is missing or of another type, and the list then starts
        // empty.
        val model = intent.getSerializableExtra("param_staffs") as? ShopStaffsModel
        val staffs = ArrayList<ShopStaffsItem>()
        // 16: data binding variable id the items are bound to
        val adapter = LastAdapter(staffs, 16)
        rlv_list.layoutManager = LinearLayoutManager(this)
        adapter.into(rlv_list)
        adapter.map(ShopStaffsItem::class.java, Type<PithyShopBinding>(R.layout.area_shop_item).onBind { holder ->
            val item = holder.binding.staff!!
            holder.binding.layout.setTitleMarque()
            holder.binding.layout.setDesc(item.realName)
            holder.binding.layout.setDest(item.roleName)
            holder.binding.layout.setResult(item.mobile)
            holder.binding.layout.setOnClickListener {
                startActivity<ShopStaffInfoActivity>("ShopStaffInfoActivity_staff_id" to item.userId)
            }
        })
        // Fills the same list instance the adapter holds, then refreshes it.
        model?.shopStaffs?.let {
            staffs.addAll(it)
            adapter.notifyDataSetChanged()
        }
        RxTextView.textChanges(et_search)
                .debounce(500, TimeUnit.MILLISECONDS)
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .switchMap {
                    // The current text is sent as the name filter; empty text sends an empty name.
                    RetrofitClient.getApiService().shopStaffs(
                            mapOf("shopId" to shopId.toString(), "name" to it.toString())
                    ).compose(RxSchedulers.applySchedulers())
                            .onErrorResumeNext(Observable.empty<ShopStaffsModel>())
                }.subscribe(object : ErrorObserver<ShopStaffsModel>(this, false) {
                    override fun onNext(t: ShopStaffsModel) {
                        super.onNext(t)
                        // Cleared and refilled in place, because the adapter keeps a reference to
                        // this exact list.
                        staffs.clear()
                        t.shopStaffs?.let { staffs.addAll(it) }
                        adapter.notifyDataSetChanged()
                    }
                })
    }
}
