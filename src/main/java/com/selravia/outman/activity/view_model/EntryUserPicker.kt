/*
 * Lets the user pick the person who made an entry, using the shared picker activity in
 * single-select mode. setup builds the request parameters and fetches the users. UserListMapper
 * converts them into a DptListModel of ShopItem rows and hands that to EntryUserListObserver. The
 * observer checks rows equal to any passed selection, appends them to sourceItems, refreshes
 * mLastAdapter and copies sourceItems into filteredItems.
 */
package com.selravia.outman.activity.view_model

import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.outman.activity.ShopListAndFormPickerActivity
import com.selravia.outman.models.CreateUserList
import com.selravia.outman.models.DptListModel
import com.selravia.outman.models.ShopItem
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.selravia.outman.utils.HtmlUtils

class EntryUserPicker : FormPickerViewModel() {

    override fun setup(activity: ShopListAndFormPickerActivity) {
        activity.binding.toolbar.setTitle(activity.getString(R.string.select_the_entry))
        activity.multiSelectMode = false
        val selectedList =
            activity.intent.getSerializableExtra("select_items") as? java.util.ArrayList<ShopItem>
        var param = HashMap<String, String>()
        // certId defaults to 0. Only a positive id is sent, so 0 or a negative value makes the
        // request with an empty parameter map.
        var certId = activity.intent.getLongExtra("certId", 0)
        if (certId > 0){
            param["certId"] = certId.toString()
        }
        RetrofitClient.api.userListInCertResult(param)
            .compose(RxSchedulers.ioTransformer())
            .flatMap(UserListMapper)
            .subscribe(EntryUserListObserver(activity, selectedList, activity))
    }

    /** Converts the returned users into list items so they can be shown like departments. */
    object UserListMapper :
        io.reactivex.functions.Function<CreateUserList, io.reactivex.ObservableSource<out DptListModel>> {
        override fun apply(t: CreateUserList): io.reactivex.ObservableSource<out DptListModel> {
            val list = ArrayList<ShopItem>()
            val result = DptListModel(list)
            // A null user list yields an empty DptListModel, which the observer treats as the
            // empty case. Each user keeps realName as dptName, along with its id and mobile.
            t.createUserList?.forEach {
                result.dptList.add(ShopItem(dptName = it.realName, id = it.id, mobile = it.mobile))
            }
            return io.reactivex.Observable.just(result)
        }

    }

    class EntryUserListObserver(
        private val activity: ShopListAndFormPickerActivity,
        private val selectedList: List<ShopItem>?,
        baseActivity: BaseActivity
    ) :
        ErrorObserver<DptListModel>(baseActivity) {
        override fun onNext(t: DptListModel) {
            super.onNext(t)
            if (t.dptList.isNullOrEmpty()) {
                HtmlUtils.show(activity.binding.ivEmpty)
            } else {
                // Each loaded row is compared by equals with every passed item, so a row is
                // checked if it equals any of them. selectedItems is not filled here.
                t.dptList.forEach { item ->
                    selectedList?.forEach {
                        if (item == it) {
                            item.isChecked = true
                        }
                    }
                }
                activity.sourceItems.addAll(t.dptList)
                activity.mLastAdapter.notifyDataChange(activity.sourceItems)
                activity.filteredItems.addAll(activity.sourceItems)
            }
        }
    }
}
