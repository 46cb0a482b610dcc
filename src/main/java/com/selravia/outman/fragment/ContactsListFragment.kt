/*
 * Shows contacts grouped by department in a RecyclerView, with headers that expand and collapse
 * and with single or multiple selection that is shared with the hosting ContactsListActivity
 * through its selectedItems. onActivityCreated registers for EventBus, builds the adapter and
 * starts requestContacts. requestContacts picks a data source by module, caches the result as JSON
 * and hands it to buildItems. buildItems flattens the data into items, the list the adapter draws,
 * and into titleItemsMap. A SearchKeyEvent rebuilds a filtered list from the cache, and becoming
 * visible again rebuilds the full list from it.
 */
package com.selravia.outman.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.base_classes.BaseFragment
import com.selravia.business_manager.databinding.ContactsTitleBaseBinding
import com.selravia.business_manager.databinding.UserDetailItemBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.utils.LogUtils
import com.selravia.outman.activity.ContactsListActivity
import com.selravia.outman.activity.certification_manager.DeptListInCertRequest
import com.selravia.outman.models.ContactRquestModel
import com.selravia.outman.models.ContactsDataItem
import com.selravia.outman.models.ContactsTitle
import com.selravia.outman.models.DeptListInCertResult
import com.selravia.outman.models.UserDetailOutsItem
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.github.nitrico.lastadapter.Type
import com.github.nitrico.lastadapter.LastAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ContactsListFragment : BaseFragment() {

    /**
     * Set by newInstance. When true, every contact gets isHideCheckBox, contact rows get no click
     * listener and headers get no select-all listener.
     */
    var hideCheckBox = false

    /**
     * Must be set before data arrives, because buildItems and refresh read its module with !!. The
     * module picks the data source and which fields fill each row's labels.
     */
    var contactRequest: ContactRquestModel? = null

    /**
     * Created in initRecyclerView, which onActivityCreated runs before requestContacts, so
     * buildItems can always notify it.
     */
    private lateinit var mLastAdapter: LastAdapter

    private lateinit var cActivity: ContactsListActivity

    /**
     * Modes 1 and 4 replace the selection with the tapped contact. Any other mode toggles the
     * contact in and out of a multiple selection.
     */
    var mode = 1

    /**
     * Flat list that the adapter draws: each ContactsTitle is followed by its contacts while it is
     * open. Every change to it is followed by notifyDataSetChanged.
     */
    private val items = ArrayList<Any>()


    /**
     * Keeps each header's full contact list even while the header is collapsed, so expanding,
     * select-all and the selected counts can still reach those contacts.
     */
    private val titleItemsMap = HashMap<ContactsTitle, ArrayList<UserDetailOutsItem>?>()

    //缓存数据用来过滤用
    private var cachedJson = ""
    private val gson = Gson()

    /**
     * Appends to items and does not clear it, so a caller that rebuilds the list clears items
     * first.
     */
    private fun buildItems(list: List<ContactsDataItem>) {
        var title: ContactsTitle
        list.forEach {

            // Every department gets an open header, and the select-all text is enabled only in
            // modes 2 and 3.
            title = ContactsTitle(
                it.dptId,
                selectedNam = 0,
                isOpened = true,
                dptName = it.dptName,
                isShowSelectAll = mode == 2 || mode == 3,
                hideCB = hideCheckBox
            )
            items.add(title)
            var chooseNum = 0
            it.userDetailOuts?.let {
                if (it.isNotEmpty()) {
                    //按module设置部门下联系人的左右文字，并统计已选中的数量
                    it.forEach {
                        if (hideCheckBox) {
                            it.isHideCheckBox = hideCheckBox
                        }
                        // For example, modules 1, 3 and 5 show the mobile number, 555 shows the
                        // username, and 666 keeps the value already set, which is the store's
                        // dptNo from requestContacts. Other modules show the department name.
                        it.rightStr = when (contactRequest!!.module) {
                            1, 3, 5 -> {
                                it.mobile
                            }
                            555 -> {
                                it.username
                            }
                            666 -> {
                                it.rightStr
                            }
                            else -> {
                                it.dptName
                            }
                        }
                        it.leftStr = when (contactRequest!!.module) {
                            555 -> {
                                it.dptName
                            }
                            else -> {
                                it.realName
                            }
                        }
                        // Contacts parsed again from JSON are new objects, so this count depends
                        // on UserDetailOutsItem equality against the selected ones.
                        if (cActivity.selectedItems?.contains(it) == true) {
                            chooseNum++

                        }

                    }
                }
                // For example, a department with 5 contacts, 2 of them already in selectedItems,
                // gets a header showing 2.
                title.selectedNam = chooseNum
                items.addAll(it)

            }


            // Stored even when userDetailOuts is null. Such a header has nothing to expand or
            // select.
            titleItemsMap[title] = it.userDetailOuts

        }

        // Empty only when the data has no departments, because every department adds a header.
        if (items.isEmpty()) {

            view?.findViewById<TextView>(com.selravia.business_manager.R.id.iv_empty)?.apply {
                visibility = View.VISIBLE
                text = getString(R.string.no_contacts)
            }


        } else {
            view?.findViewById<TextView>(com.selravia.business_manager.R.id.iv_empty)?.apply {
                visibility = View.GONE
            }

        }

        mLastAdapter.notifyDataSetChanged()
    }

    /**
     * Each branch yields a List<ContactsDataItem>, so a single observer handles all three sources.
     */
    private fun requestContacts() {
        //可以传module来区分不同的用户请求不同的接口
        when (contactRequest?.module) {
            555 -> {
                // A null data field makes the !! throw inside flatMap, which ends the stream with
                // an error instead of calling onNext.
                RetrofitClient.api.shopCallList(emptyMap()).compose(RxSchedulers.io())
                    .flatMap { Observable.just(it.data!!) }
            }
            666 -> {
                // A result passed in the intent is used directly and skips the network. Otherwise
                // the request asks for needAll only in mode 1.
                var deptListInCertResult =
                    activity!!.intent.getSerializableExtra("DeptListInCertResult") as? DeptListInCertResult
                (if (deptListInCertResult != null) {
                    Observable.just(deptListInCertResult)
                } else {
                    RetrofitClient.api.deptListInCertResult(DeptListInCertRequest(needAll = mode == 1))
                        .compose(RxSchedulers.io())
                }).flatMap {
                    // Turns the result into two pseudo-departments, index 0 for departments and
                    // index 1 for stores. Store rows also carry dptNo in rightStr, which
                    // buildItems keeps for module 666.
                    var deptDatas = ArrayList<ContactsDataItem>()
                    deptDatas.add(
                        ContactsDataItem(
                            ArrayList(),
                            dptName = getString(R.string.department)
                        )
                    )
                    deptDatas.add(ContactsDataItem(ArrayList(), dptName = getString(R.string.store)))
                    it.deptList.forEach {
                        deptDatas[0].userDetailOuts!!.add(
                            UserDetailOutsItem(
                                it.shortName,
                                id = it.id
                            )
                        )
                    }

                    it.shopList.forEach {
                        deptDatas[1].userDetailOuts!!.add(
                            UserDetailOutsItem(
                                it.shortName,
                                id = it.id
                            ).apply {
                                rightStr = it.dptNo
                            }
                        )
                    }
                    Observable.just(deptDatas)
                }

            }

            else -> {
                RetrofitClient.api.addressBookList(contactRequest!!).compose(RxSchedulers.io())
            }
        }.subscribe(object : ErrorObserver<List<ContactsDataItem>>(activity as BaseActivity) {
            override fun onNext(t: List<ContactsDataItem>) {
                super.onNext(t)
                // Serialized before building, so refresh and setUserVisibleHint can later rebuild
                // from fresh copies of the original data.
                cachedJson = gson.toJson(t)
                buildItems(t)
            }
        })
    }

    /**
     * Needs the fragment's view, so it can only run after onCreateView, which onActivityCreated
     * guarantees.
     */
    private fun initRecyclerView() {
        var rv = view!!.findViewById(com.selravia.business_manager.R.id.rlv_contacts) as RecyclerView
        rv.layoutManager = LinearLayoutManager(context)

        // Maps each of the two item classes in items to its own layout and binding.
        mLastAdapter =
            LastAdapter(items, 9, false).map(
                ContactsTitle::class.java,
                Type<ContactsTitleBaseBinding>(R.layout.contact_title).onBind { itA ->
                    var b = itA.binding.item!!

                    // A blank label stands in for the select-all text where only one contact can
                    // be chosen or checkboxes are hidden.
                    if (b.hideCB||mode == 1 || mode == 4) {
                        //不能多选时不显示全选文字
                        itA.binding.tvSellect.text = " "
                    }

                    // The arrow's selected state mirrors whether the header is expanded.
                    itA.binding.cbContactsExt.isSelected = b.isOpened
                    //展开/收起
                    itA.binding.cbContactsExt.setOnClickListener {

                        // Collapsing removes the header's contacts from items. Expanding reinserts
                        // them right after the header: a header at index 3 with 4 contacts puts
                        // them back at indexes 4 to 7.
                        val indexInItems = items.indexOf(b)
                        val titleItems = titleItemsMap[b]
                        titleItems?.let { it1 ->
                            if (b.isOpened) {
                                items.removeAll(it1)
                            } else {
                                items.addAll(indexInItems + 1, it1)
                            }
                        }

                        b.isOpened = !b.isOpened
                        mLastAdapter.notifyDataSetChanged()
                    }

                    //全选
                    if (!b.hideCB){
                        itA.binding.tvSellect.setOnClickListener {
                            // Acts as a toggle on the count: with 2 of 5 contacts chosen, a tap
                            // clears all 5 rather than filling in the rest.
                            if (b.selectedNam == 0) {
                                //全选
                                titleItemsMap[b]?.forEach {
                                    it.isChecked = true
                                }
                                titleItemsMap[b]?.let {
                                    cActivity.selectedItems?.addAll(it)
                                }
                                // After select-all the header count equals the department size,
                                // with no recount against selectedItems.
                                b.selectedNam = titleItemsMap[b]?.size ?: 0
                            } else {
                                //全不选
                                b.selectedNam = 0
                                titleItemsMap[b]?.let {
                                    cActivity.selectedItems?.removeAll(it)
                                }
                                titleItemsMap[b]?.forEach {
                                    it.isChecked = false
                                }
                            }
                            // Keeps the activity's confirm label in step with the total number of
                            // selected contacts.
                            cActivity.updateConfirmText(cActivity.selectedItems?.size?:0)



                            mLastAdapter.notifyDataSetChanged()
                        }
                    }
                }
            ).map(
                UserDetailOutsItem::class.java,
                Type<UserDetailItemBinding>(R.layout.contact_item).onBind {
                    // The checked state is recalculated from selectedItems at every bind, so it
                    // follows changes made elsewhere, such as select-all.
                    var b = it.binding.item!!

                    /**
                     * 如果默认能查到则说明默认选中
                     */
                    b.isChecked =
                        cActivity.selectedItems?.contains(b) ?: false
                    //checkBox的选中样式状态

                    it.binding.cbContactsExt.isSelected = b.isChecked
                    if (!hideCheckBox) {
                        it.binding.cbContactsExt.setOnClickListener {
                            // The multiple-selection branch toggles only the tapped contact. The
                            // else branch handles modes 1 and 4.
                            if (mode != 1 && mode != 4) {


                                if (b.isChecked) {
                                    cActivity.selectedItems?.remove(b)
                                } else {
                                    cActivity.selectedItems?.add(b)
                                }

                                b.isChecked =
                                    !b.isChecked


                                /**
                                 * 重新统计各部门已选中的数量
                                 */
                                titleItemsMap.entries.forEach {
                                    var num = 0
                                    it.value?.forEach {

                                        if (cActivity.selectedItems?.contains(it) == true) {
                                            num++
                                        }
                                    }

                                    it.key.selectedNam = num

                                }

                                mLastAdapter.notifyDataSetChanged()
                            } else {
                                // Single selection: every contact in items is unchecked and only
                                // the tapped one stays checked and selected.
                                items.forEach {
                                    if (it is UserDetailOutsItem) {
                                        it.isChecked = false
                                    }
                                }


                                b.isChecked = true
                                mLastAdapter.notifyDataSetChanged()
                                cActivity.selectedItems?.clear()
                                cActivity.selectedItems?.add(b)
                            }


                            cActivity.updateConfirmText(
                                cActivity.selectedItems?.size ?: 0
                            )


                        }
                    }


                    it.binding.tvLeft.setOnClickListener { }

                }
            )


        // Attaches the adapter to the RecyclerView, which then draws items.
        mLastAdapter.into(view!!.findViewById(com.selravia.business_manager.R.id.rlv_contacts))

    }

    /**
     * Runs on the main thread. It rebuilds from cachedJson, keeping only contacts whose realName
     * or username contains the key, ignoring case, so an empty key matches every contact.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(key: SearchKeyEvent) {
        LogUtils.log("SearchKeyEvent", key.key + "=" + "------")

        //根据关键字过滤名字
        items.clear()
        // Cleared along with items because headers are rebuilt, so only departments with matches
        // appear.
        titleItemsMap.clear()

        //获取最原始的数据
        val allContacts = gson.fromJson<ArrayList<ContactsDataItem>>(
            cachedJson, object : TypeToken<ArrayList<ContactsDataItem>>() {}.type
        )
        // The ?. skips the loop when the cache parses to null.
        allContacts?.forEach { contactsDataItem ->
            contactsDataItem.userDetailOuts?.let {

                it.forEach { item ->
                    if (hideCheckBox) {
                        item.isHideCheckBox = hideCheckBox
                    }

                    if (item.realName.toLowerCase()
                            .contains(key.key.toLowerCase())
                        || item.username.toLowerCase()
                            .contains(key.key.toLowerCase())
                    ) {
                        // Here the select-all text is enabled for every mode except 1.
                        val contactsTitle = ContactsTitle(
                            contactsDataItem.dptId,
                            dptName = contactsDataItem.dptName,
                            selectedNam = 0,
                            isOpened = true,
                            isShowSelectAll = mode != 1,
                            hideCB = hideCheckBox
                        )
                        // A new title is made for each matching contact. The list already stored
                        // for an equal title is reused, so it holds every matching contact of the
                        // department.
                        val list = titleItemsMap[contactsTitle] ?: ArrayList<UserDetailOutsItem>()


                        // Only the first match of a department adds its header. The contains check
                        // relies on ContactsTitle equality.
                        if (!items.contains(contactsTitle)) {
                            items.add(contactsTitle)
                        }
                        // The check keeps a contact from being added twice.
                        if (!items.contains(item)) {

                            // Module 666 keeps the cached rightStr, as in buildItems.
                            item.rightStr = when (contactRequest!!.module) {
                                1, 3, 5 -> {
                                    item.mobile
                                }
                                555 -> {
                                    item.username
                                }
                                666 -> {
                                    item.rightStr
                                }
                                else -> {
                                    item.dptName
                                }
                            }

                            item.leftStr = when (contactRequest!!.module) {
                                555 -> {
                                    item.dptName
                                }
                                else -> {
                                    item.realName
                                }
                            }

                            items.add(item)
                            list.add(item)
                        }



                        /**
                         * 选中的
                         */
                        var chooseNum = 0
                        // Recounted after each match, so the header ends with the count for all of
                        // its matching contacts.
                        list.forEach {
                            if (cActivity.selectedItems!!.contains(it)) {
                                chooseNum++
                            }
                        }

                        (items.first { it == contactsTitle } as ContactsTitle).selectedNam = chooseNum

                        titleItemsMap[contactsTitle] = list

                    }
                }


            }

        }

        // With a key that matches no one, the empty label shows the no-contacts text.
        if (items.isEmpty()) {

            view?.findViewById<TextView>(com.selravia.business_manager.R.id.iv_empty)?.apply {
                visibility = View.VISIBLE
                text = getString(R.string.no_contacts)
            }


        } else {
            view?.findViewById<TextView>(com.selravia.business_manager.R.id.iv_empty)?.apply {
                visibility = View.GONE
            }

        }
        mLastAdapter.notifyDataSetChanged()
    }


    /**
     * The adapter and the activity reference must exist before requestContacts, because its
     * results go to buildItems, which uses both.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The check avoids registering twice when onActivityCreated runs again for the same
        // instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        cActivity = activity as ContactsListActivity
        initRecyclerView()
        requestContacts()
    }

    /**
     * When the fragment becomes visible, it rebuilds the full, unfiltered list from the cache.
     * Before the first load the cache is blank and nothing happens.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && cachedJson.isNotBlank()) {

            items.clear()
            buildItems(
                gson.fromJson<ArrayList<ContactsDataItem>>(
                    cachedJson, object : TypeToken<ArrayList<ContactsDataItem>>() {}.type
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(
            R.layout.fragment_contacts_list, container, false
        )

    /**
     * Unregisters the registration made in onActivityCreated, so no more SearchKeyEvents reach
     * this instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * Sets the request, mode and hideCheckBox directly as fields of the new instance, not
         * through fragment arguments.
         */
        fun newInstance(
            contactsType: ContactRquestModel,
            mode: Int,
            hideCheckBox: Boolean
        ): ContactsListFragment {
            return ContactsListFragment().apply {
                contactRequest = contactsType
                this.mode = mode
                this.hideCheckBox = hideCheckBox
            }
        }
    }
}
