/*
 * Shows a popup list of choices for a message filter, loaded by type from the API or built
 * locally, and reports the tapped row through a callback. The constructor binds the list view to a
 * LastAdapter over a shared item list. Each loadPersonnel call stores the callback and the current
 * selection, fetches the rows, rebuilds the list and marks which row is checked. The popup is then
 * shown under the activity's header, and a tap invokes the callback and dismisses it.
 */
package com.selravia.outman.activity.msg_center

import android.view.View
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.databinding.UserDetailItemBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.outman.models.PersonnelSelectionData
import com.selravia.outman.models.UserDetailOutsItem
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.luck.picture.lib.tools.ScreenUtils
import com.wanglu.lib.BasePopup
import com.wanglu.lib.WPopParams

import io.reactivex.Observable

@Suppress("UNCHECKED_CAST")
/**
 * 人员选择Popupwindow
 * @property act BaseActivity
 * @param functionType Int
 * @property items ArrayList<Any>
 * @property adapter LastAdapter
 * @property requestParams Map<String, Int>
 * @property selectedItem UserDetailOutsItem?
 * @property onSelected Function1<UserDetailOutsItem, Unit>?
 */
class PersonnelSelectionPopup(val act: BaseActivity, functionType: Int) : BasePopup(
    WPopParams(R.layout.personnel_selection, act, false, 0f, true, -1, -2)
) {
    /**
     * Holds Any only to satisfy the adapter; every entry is treated as UserDetailOutsItem, and the
     * list is cleared and refilled on each load.
     */
    private val items = arrayListOf<Any>()
    private val adapter: LastAdapter

    /**
     * Built once from the constructor argument and sent only with the type 1 and default requests.
     */
    private val requestParams = mapOf(
        "functionType" to functionType
    )

    private var selectedItem: UserDetailOutsItem? = null
    /**
     * Replaced on every loadPersonnel call; until the first call it is null, so a tap only
     * dismisses.
     */
    private var onSelected: ((UserDetailOutsItem) -> Unit)? = null

    init {
        val view = findViewById(R.id.rlv_ps) as RecyclerView
        view.layoutManager = LinearLayoutManager(act)

        // 9 为列表项数据绑定变量的 id
        adapter = LastAdapter(items, 9, false)
            .map(UserDetailOutsItem::class.java, Type<UserDetailItemBinding>(R.layout.contact_item)
                .onBind { holder ->

                    val item = holder.binding.item!!
                    // The colour is set in both branches because recycled holders keep the
                    // previous row's text colour.
                    if (item.isChecked) {
                        holder.binding.tvLeft.setTextColor(ContextCompat.getColor(act, R.color.tab_blue))
                    } else {
                        holder.binding.tvLeft.setTextColor(ContextCompat.getColor(act, R.color.black_252525))
                    }

                    // The tapped row is tinted at once, but the callback gets the bound item and
                    // the popup closes right after.
                    holder.binding.root.setOnClickListener {
                        holder.binding.tvLeft.setTextColor(ContextCompat.getColor(act, R.color.tab_blue))
                        onSelected?.invoke(item)
                        dismiss()
                    }

                })
            .into(view)

    }


    /**
     * Each branch yields an Observable of PersonnelSelectionData, so one subscription handles all
     * of them: 1 and any unknown type ask the API, 2 builds three fixed rows, 3 converts the shop
     * list.
     */
    fun loadPersonnel(type: Int, selected: UserDetailOutsItem?, invoke: (UserDetailOutsItem) -> Unit) {
        this.onSelected = invoke
        this.selectedItem = selected
        val request = when (type) {
            1 -> RetrofitClient.api.auditUserListOfMsg(requestParams)
            2 -> {
                val data: PersonnelSelectionData =
                    PersonnelSelectionData(arrayListOf()).apply {
                        // These rows carry ids 1 to 3 and no userId, which is why type 2 is
                        // matched by id further down.
                        this.data!!.add(
                            UserDetailOutsItem(
                                act.getString(R.string.tasks),
                                id = 1,
                                type = 1,
                            )
                        )

                        this.data.add(
                            UserDetailOutsItem(
                                act.getString(R.string.report_out),
                                id = 2,
                                type = 2,
                            )
                        )

                        this.data.add(
                            UserDetailOutsItem(
                                act.getString(R.string.task_reminder),
                                id = 3,
                                type = 3,
                            )
                        )
                    }
                Observable.just(data)
            }
            // Each shop's id goes into userId, so the common userId check selects the right shop.
            3 -> RetrofitClient.api.shopList().flatMap {
                val data = PersonnelSelectionData(arrayListOf()).apply {
                    it.shopArray.forEach {
                        this.data!!.add(
                            UserDetailOutsItem(
                                it.shopName,
                                userId = it.id
                            )
                        )
                    }
                }
                Observable.just(data)
            }

            else -> RetrofitClient.api.exeUserListOfMsg(requestParams)
        }

        request
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : ErrorObserver<PersonnelSelectionData>(act, false) {
                override fun onNext(t: PersonnelSelectionData) {
                    super.onNext(t)
                    items.clear()
                    // If the response has no data, the list stays empty and the popup is still
                    // shown.
                    t.data?.let {
                        // A synthetic "All" row with id -666 and type 0 is put first for every
                        // type except 3. It is checked only when there is no current selection.
                        if (type != 3) items.add(
                            UserDetailOutsItem(
                                act.getString(R.string.all),
                                id = -666,
                                type = 0,
                            ).apply {
                                isChecked = selectedItem == null
                            }
                        )
                        items.addAll(it)
                    }

                    items.forEach {
                        it as UserDetailOutsItem
                        it.isHideCheckBox = true
                        // When a selection exists, each row is checked only if its userId matches
                        // (its id for type 2, whose rows carry no userId).
                        // With no selection, the flags are left as they came, so the "All" row set
                        // above stays checked.
                        if (selectedItem != null) it.isChecked = if (type == 2) it.id == selectedItem!!.id else it.userId == selectedItem!!.userId
                        // The row text is copied from realName, which the item layout shows on the
                        // left.
                        it.leftStr = it.realName
                    }

                    adapter.notifyDataSetChanged()

                    // The anchor is looked up in the activity each time, so the activity layout
                    // must contain ll_header.
                    val header: View = act.findViewById<View>(R.id.ll_header)
                    this@PersonnelSelectionPopup.showAtDirectionByView(header, -3)

                    val rlPopup = this@PersonnelSelectionPopup.findViewById(R.id.rl_popup) as RelativeLayout
                    // The height is set after showing, at one third of the screen; a 1920-pixel
                    // screen gives 640.
                    rlPopup.layoutParams.height = ScreenUtils.getScreenHeight(act) / 3
                }
            })
    }

}
