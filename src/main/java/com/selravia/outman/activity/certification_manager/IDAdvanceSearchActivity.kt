/*
 * Builds a search form for certificate records of the current certificate type and, on submit,
 * shows the results in a fragment inside the same screen. onCreate fetches the form version list
 * first, and only after it arrives does initView wire the controls, so every handler can rely on
 * formVersion and certFormVersionList being set. Each basic control writes straight into the
 * shared searchModel. The optional advanced section fills an AdvanceSearch object, which is
 * attached to searchModel only while that section is visible. Component lists are fetched once per
 * form version and cached in fields, and resetFields drops those caches and the advanced state
 * when the version changes. User and shop choices come back through onActivityResult and are
 * stored as comma-joined id strings.
 */
package com.selravia.outman.activity.certification_manager

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.base_classes.showListDialog
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.utils.DateUtils2
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.activity.ShopListAndFormPickerActivity
import com.selravia.outman.models.CertFormVersionList
import com.selravia.outman.models.ComponentName
import com.selravia.outman.models.ComponentNameList
import com.selravia.outman.models.ComponentNameSubmit
import com.selravia.outman.models.FormVersion
import com.selravia.outman.models.ShopItem
import com.selravia.outman.models.UserDetailOutsItem
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.selravia.outman.utils.DatePickerUtils

import io.reactivex.Observable

import kotlinx.android.synthetic.main.activity_id_advance_search.*

import org.jetbrains.anko.startActivityForResult
import org.jetbrains.anko.textColor

import java.util.Date

class IDAdvanceSearchActivity : BaseActivity() {

    /**
     * Assigned only in onCreate's response; initView and the version picker read it, so they work
     * only after that request has delivered a list.
     */
    private lateinit var certFormVersionList: CertFormVersionList
    private var formVersion: FormVersion? = null
    /**
     * Cache of the type-1 component list for the current form version. Null means not fetched yet,
     * and resetFields nulls it so the next picker tap fetches again.
     */
    private var componentNameList: ComponentNameList? = null
    /**
     * Same caching rule for the type-2 component list that feeds the time field picker.
     */
    private var timeComponentNameList: ComponentNameList? = null
    private lateinit var searchModel: IDAdvanceSearchModel
    /**
     * Created lazily on the first tap of the advanced-search toggle. resetFields sets it back to
     * null, so the next tap builds a fresh instance and wires its listeners again.
     */
    private var advanceSearch: AdvanceSearch? =null


    /**
     * Last user selection, passed back to the contact list as "select_list" so the earlier choices
     * can be shown; cleared when "all" is picked.
     */
    private var selectedUsers: ArrayList<UserDetailOutsItem>? = null
    /**
     * Last shop selection, passed to ShopListAndFormPickerActivity as "select_items"; cleared when
     * "all" is picked.
     */
    private var selectedShops: ArrayList<ShopItem>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarDefaultColor(this)
        setContentView(R.layout.activity_id_advance_search)
        // Version starts at 0 and is replaced by the chosen form version on submit. The !! on
        // getCertType() throws if it returns null.
        searchModel = IDAdvanceSearchModel(
            certId = IDPhotoDetailListActivity.getCertType()!!.certId,
            version = 0
        )
        // initView is called only from onNext, so no click listeners exist on the form until a
        // version list has arrived.
        RetrofitClient.api.certFormVersionList(
            mapOf("certId" to "${IDPhotoDetailListActivity.getCertType()!!.certId}")
        )
            .compose(RxSchedulers.ioToMain())
            .subscribe(object : ErrorObserver<CertFormVersionList>(this) {
                override fun onNext(it: CertFormVersionList) {
                    super.onNext(it)
                    certFormVersionList = it
                    // first() throws NoSuchElementException if the returned list is empty.
                    formVersion = certFormVersionList.formVersionList.first()
                    initView()
                }
            })
    }

    private fun initView() {
        mToolbar.setTitle(IDPhotoDetailListActivity.getCertType()!!.certName)
        tv_off_advanced_search.textColor = ContextCompat.getColor(this, R.color.blue_tab_select)
        tv_off_advanced_search.setTextSize(13f)
        // The first tap creates AdvanceSearch and wires its listeners, then the visibility check
        // below opens the section. Hiding only detaches advanceSearch from searchModel and keeps
        // its values, so reopening restores them.
        off_advanced_search.setOnClickListener {
            if (advanceSearch == null) {
                advanceSearch = AdvanceSearch()
                initAdvanceSearch()
            }
            if (ll_advance_search.visibility == View.VISIBLE) {
                ll_advance_search.visibility = View.GONE
                tv_off_advanced_search.text = getString(R.string.Enable_advanced_search)
                searchModel.advanceSearch = null
            } else {
                ll_advance_search.visibility = View.VISIBLE
                tv_off_advanced_search.text = getString(R.string.Turn_off_advanced_search)
                searchModel.advanceSearch = advanceSearch
            }
        }

        // mProblemLevel is the form version picker. Picking a version calls resetFields, because
        // the cached component lists and chosen component ids were fetched for the previous
        // version.
        mProblemLevel.setResult("${formVersion!!.version}")
        mProblemLevel.setOnClickListener {
            showListDialog({ _, position ->
                formVersion = certFormVersionList.formVersionList[position]
                mProblemLevel.setResult("${formVersion!!.version}")
                resetFields()
            }, certFormVersionList.formVersionList.map { sth -> "${sth.version}" })
        }
        mUsCode.setResult(getString(R.string.all))
        // Position 0 clears the filter. Position 1 opens the contact list with request code 666,
        // and onActivityResult handles the result under that code.
        mUsCode.setOnClickListener {
            showListDialog({ _, position ->
                if (position == 0) {
                    mUsCode.setResult(getString(R.string.all))
                    searchModel.dptIds = null
                    mUsCode.findViewById<TextView>(R.id.tv_num).visibility = View.GONE
                    selectedUsers?.clear()
                } else {
                    ARouter.getInstance().build("/selravia/contacts_list_activity")
                        .withBoolean("is_hide_cb", false)
                        .withSerializable("select_list", selectedUsers)
                        .withInt("selectPattern", 2)
                        .withInt(
                            "module",
                            666
                        )
                        .navigation(
                            this@IDAdvanceSearchActivity,
                            666
                        )

                }
            }, listOf(getString(R.string.all), getString(R.string.choice)))
        }

        mEntryPerson.setResult(getString(R.string.all))
        // Position 0 clears createUserIds and the shop selection. Position 1 opens
        // ShopListAndFormPickerActivity with request code 1000, which onActivityResult handles.
        mEntryPerson.setOnClickListener {
            showListDialog({ _, position ->
                if (position == 0) {
                    mEntryPerson.setResult(getString(R.string.all))
                    searchModel.createUserIds = null
                    mEntryPerson.findViewById<TextView>(R.id.tv_num).visibility = View.GONE
                    selectedShops?.clear()
                } else {
                    startActivityForResult<ShopListAndFormPickerActivity>(
                        1000,
                        "activity_type" to 8,
                        "certId" to searchModel.certId,
                        "select_items" to selectedShops
                    )
                }
            }, listOf(getString(R.string.all), getString(R.string.choice)))
        }

        // Initial state: only "in effect" is selected. Both flags are copied from the views so the
        // model matches the screen before any tap.
        tv_In_effect.isSelected = true
        searchModel.isInEffect = tv_In_effect.isSelected
        tv_terminated.isSelected = false
        searchModel.isStopped = tv_terminated.isSelected

        // Each tap flips the view's selected state and mirrors it into the model, so both filters
        // can be on, or both off, at the same time.
        tv_In_effect.setOnClickListener {
            it.isSelected = !it.isSelected
            searchModel.isInEffect = it.isSelected
        }
        tv_terminated.setOnClickListener {
            it.isSelected = !it.isSelected
            searchModel.isStopped = it.isSelected
        }

        // The callback stores the text of tv_date_start, not the Date argument, so the model holds
        // whatever yyyy-MM-dd string the picker leaves in that view.
        tv_date_start.setOnClickListener {
            DatePickerUtils.helper.showTimePicker(
                tv_date_start,
                "yyyy-MM-dd",
                booleanArrayOf(true, true, true, false, false, false),
                titleText = getString(R.string.nothing),
                callback = object :
                    DatePickerUtils.DateSelectCallback {
                    override fun onDateSelected(date: Date) {
                        // A non-positive time means the date was cleared
                        if (date.time <= 0) {
                            tv_date_start.text = ""
                            searchModel.createBeginDate = null
                        } else {
                            searchModel.createBeginDate = tv_date_start.text.toString()
                        }
                    }
                }).show()
        }
        // Same rule as the start date: a non-positive time clears both the view and createEndDate.
        tv_date_end.setOnClickListener {
            DatePickerUtils.helper.showTimePicker(
                tv_date_end,
                "yyyy-MM-dd",
                booleanArrayOf(true, true, true, false, false, false),
                titleText = getString(R.string.nothing),
                callback = object :
                    DatePickerUtils.DateSelectCallback {
                    override fun onDateSelected(date: Date) {
                        if (date.time <= 0) {
                            tv_date_end.text = ""
                            searchModel.createEndDate=null
                        } else {
                            searchModel.createEndDate = tv_date_end.text.toString()
                        }
                    }
                }).show()
        }
        // Submit copies the certificate number and the chosen version into searchModel. If the
        // advanced section is visible, each component slot that has a component must also have a
        // non-blank value. Otherwise a toast names the field and the search is not run.
        tv_submit.setOnClickListener {
            searchModel.certificateNumber =
                mCertificateNumber.findViewById<EditText>(R.id.edit_content).text.toString()
            searchModel.version = formVersion?.version
            if (ll_advance_search.visibility == View.VISIBLE) {
                // For example, if slot 1 holds a component and kvl_value_1 contains only spaces,
                // isNullOrBlank is true and the handler returns before the results fragment loads.
                if (advanceSearch!!.componentId1 != null) {
                    advanceSearch!!.componentValue1 =
                        kvl_value_1.findViewById<EditText>(R.id.edit_content).text.toString()
                    if (advanceSearch!!.componentValue1.isNullOrBlank()) {
                        Toast.makeText(
                            this,
                            getString(
                                R.string.Can_not_be_empty, kvl_field_1
                                    .findViewById<TextView>(R.id.tv_content).text
                            ),
                            Toast.LENGTH_SHORT
                        ).show()
                        return@setOnClickListener
                    }
                }
                if (advanceSearch!!.componentId2 != null) {
                    advanceSearch!!.componentValue2 =
                        kvl_value_2.findViewById<EditText>(R.id.edit_content).text.toString()
                    if (advanceSearch!!.componentValue2.isNullOrBlank()) {
                        Toast.makeText(
                            this,
                            getString(
                                R.string.Can_not_be_empty, kvl_field_2
                                    .findViewById<TextView>(R.id.tv_content).text
                            ),
                            Toast.LENGTH_SHORT
                        ).show()
                        return@setOnClickListener
                    }
                }
            }

            // The form is hidden and the result fragment shown in fl. Back handling in onBackPressedSupport() swaps
            // them back.
            mContainer.visibility = View.GONE
            fl.visibility = View.VISIBLE

            // Each submit loads a results fragment built from the current searchModel.
            loadRootFragment(
                R.id.fl,
                IDPhotoDetailListFragment.newInstance(advanceSearchModel = searchModel)
            )
        }
    }

    // Clears the advanced search state after the form version changes
    private fun resetFields() {
        kvl_field_1.setResult("")
        kvl_field_2.setResult("")
        kvl_value_1.showEditContent("")
        kvl_value_2.showEditContent("")
        kvl_field_time.setResult("")
        rl_date.visibility = View.GONE
        // With advanceSearch null, the next toggle tap builds a new one. With both caches null,
        // the pickers fetch lists for the new version.
        advanceSearch = null
        componentNameList = null
        timeComponentNameList = null
        searchModel.advanceSearch = null
        // The section is hidden to match the null advanceSearch, because submit dereferences
        // advanceSearch!! whenever the section is visible.
        ll_advance_search.visibility = View.GONE
        tv_off_advanced_search.text = getString(R.string.Enable_advanced_search)
    }

    /**
     * Wires the two component slots, the time field and its date range. Every handler here uses
     * advanceSearch!!, so this runs only right after an AdvanceSearch has been created.
     */
    private fun initAdvanceSearch() {
        kvl_field_1.setOnClickListener {
            showComponentPicker { selected ->
                bindComponentSelection(selected, 1)
            }
        }
        kvl_field_2.setOnClickListener {
            showComponentPicker { selected ->
                bindComponentSelection(selected, 2)
            }
        }
        // Uses the cached type-2 list or fetches it, then appends an entry with a null id, titled
        // R.string.naught, as the "none" choice.
        kvl_field_time.setOnClickListener {
            val lastTimeList = timeComponentNameList
            val timeObs = if (lastTimeList != null) {
                Observable.just(lastTimeList)
            } else {
                RetrofitClient.api.componentNameList(
                    ComponentNameSubmit(
                        formVersion!!.version,
                        IDPhotoDetailListActivity.getCertType()!!.certId,
                        type = 2
                    )
                ).compose(RxSchedulers.ioToMain())
            }
            timeObs.subscribe(object : ErrorObserver<ComponentNameList>(this) {
                override fun onNext(it: ComponentNameList) {
                    super.onNext(it)
                    timeComponentNameList = it
                    val list = it.componentNameList.toMutableList()
                    list.add(
                        ComponentName(
                            title = getString(R.string.naught)
                        )
                    )
                    showListDialog({ _, position ->
                        val selected = list[position]
                        advanceSearch!!.timeComponentId = selected.id
                        // A null id can only come from the appended "none" entry, which clears the
                        // date range and hides it.
                        if (selected.id == null) {
                            kvl_field_time.setResult("")
                            rl_date.visibility = View.GONE
                            advanceSearch!!.timeComponentBegin = null
                            advanceSearch!!.timeComponentEnd = null
                        } else {
                            kvl_field_time.setResult(selected.title)
                            rl_date.visibility = View.VISIBLE
                            // For example, if today is the 10th, the start shows the 3rd and the
                            // end the 9th. Both strings are copied into advanceSearch, so a range
                            // is sent even if the user never opens the pickers.
                            val now = System.currentTimeMillis()
                            // Default range: from seven days ago up to yesterday
                            tv_adv_date_start.text =
                                DateUtils2.format(now - 7 * 24 * 60 * 60 * 1000L, "yyyy-MM-dd")
                            tv_adv_date_end.text =
                                DateUtils2.format(System.currentTimeMillis() - 24 * 60 * 60 * 1000L, "yyyy-MM-dd")
                            advanceSearch!!.timeComponentBegin = tv_adv_date_start.text.toString()
                            advanceSearch!!.timeComponentEnd = tv_adv_date_end.text.toString()
                        }
                    }, list.map { item -> item.title })
                }
            })
        }
        tv_adv_date_start.setOnClickListener {
            DatePickerUtils.helper.showTimePicker(
                tv_adv_date_start,
                "yyyy-MM-dd",
                booleanArrayOf(true, true, true, false, false, false),
                callback = object : DatePickerUtils.DateSelectCallback {
                    // Unlike the create-date pickers, this callback has no clearing branch. It
                    // always stores the text the picker left in the view.
                    override fun onDateSelected(date: Date) {
                        advanceSearch!!.timeComponentBegin = tv_adv_date_start.text.toString()
                    }
                }
            ).show()
        }
        tv_adv_date_end.setOnClickListener {
            DatePickerUtils.helper.showTimePicker(
                tv_adv_date_end,
                "yyyy-MM-dd",
                booleanArrayOf(true, true, true, false, false, false),
                callback = object : DatePickerUtils.DateSelectCallback {
                    override fun onDateSelected(date: Date) {
                        advanceSearch!!.timeComponentEnd = tv_adv_date_end.text.toString()
                    }
                }
            ).show()
        }
    }

    /**
     * Shows type-1 components from the cache or from a fresh fetch, plus a "none" entry with a
     * null id, then calls onSelected with the picked entry.
     */
    private fun showComponentPicker(onSelected: (ComponentName) -> Unit) {
        val lastLists = componentNameList
        val obs = if (lastLists != null) {
            Observable.just(lastLists)
        } else {
            RetrofitClient.api.componentNameList(
                ComponentNameSubmit(
                    formVersion!!.version,
                    IDPhotoDetailListActivity.getCertType()!!.certId,
                    type = 1
                )
            ).compose(RxSchedulers.ioToMain())
        }
        obs.subscribe(object : ErrorObserver<ComponentNameList>(this) {
            override fun onNext(it: ComponentNameList) {
                super.onNext(it)
                componentNameList = it
                val list = it.componentNameList.toMutableList()
                list.add(
                    ComponentName(
                        title = getString(R.string.naught)
                    )
                )
                // Hide components already chosen for either search field
                val filteredList = list.filter {
                    // Any id used in either slot is dropped, including the slot being edited. For
                    // example, with slot 1 on id 5 and a list [5, 7, none], the dialog offers [7,
                    // none].
                    it.id == null || (advanceSearch!!.componentId1 != it.id &&
                            advanceSearch!!.componentId2 != it.id)
                }
                // Dialog positions index filteredList, not list, so the position matches the
                // entries shown.
                showListDialog({ _, position ->
                    onSelected(filteredList[position])
                }, filteredList.map { item -> item.title })
            }
        })
    }

    /**
     * position 1 targets slot 1, and any other value targets slot 2. The option id and value are
     * reset first, so a value typed for a previous component is never sent with the new one.
     */
    private fun bindComponentSelection(selected: ComponentName, position: Int) {
        val valueLayout = if (position == 1) kvl_value_1 else kvl_value_2
        val fieldLayout = if (position == 1) kvl_field_1 else kvl_field_2
        if (position == 1) {
            advanceSearch!!.componentId1 = selected.id
            advanceSearch!!.componentOptionId1 = null
            advanceSearch!!.componentValue1 = null
        } else {
            advanceSearch!!.componentId2 = selected.id
            advanceSearch!!.componentOptionId2 = null
            advanceSearch!!.componentValue2 = null
        }

        // The "none" entry clears the slot's labels and arrow. Its component id is already null,
        // so submit skips the check for that slot.
        if (selected.id == null) {
            fieldLayout.setResult("")
            valueLayout.showEditContent("")
            valueLayout.setRightArrow(false)
        } else {
            fieldLayout.setResult(selected.title)
            valueLayout.setResult("")
            valueLayout.showEditContent("")
            // Component types 3..5 take their value from an option list
            val isSelectable = selected.componentType in 3..5
            if (isSelectable) {
                valueLayout.showContentOnly()
                valueLayout.setRightArrow(true)
                valueLayout.setOnClickListener {
                    RetrofitClient.api.optionComponentNameList(
                        ComponentNameSubmit(
                            formVersion?.version,
                            searchModel.certId,
                            selected.id
                        )
                    ).compose(RxSchedulers.ioToMain())
                        .subscribe(object : ErrorObserver<OptionListModel>(this@IDAdvanceSearchActivity) {
                            override fun onNext(it: OptionListModel) {
                                super.onNext(it)
                                showListDialog({ _, index ->
                                    val optionModel = it.optionList[index]
                                    valueLayout.findViewById<EditText>(R.id.edit_content)
                                        .setText(optionModel.optionTitle)
                                    valueLayout.setResult(optionModel.optionTitle)
                                    if (position == 1) {
                                        advanceSearch!!.componentOptionId1 = optionModel.id
                                    } else {
                                        advanceSearch!!.componentOptionId2 = optionModel.id
                                    }
                                }, it.optionList.map { sth -> sth.optionTitle })
                            }
                        })
                }
            } else {
                // Free-text components drop any option-list listener left from an earlier
                // selectable choice in this slot.
                valueLayout.setRightArrow(false)
                valueLayout.setOnClickListener(null)
            }
        }
    }
    override fun onBackPressedSupport() {
        // The form is restored only when a fragment (the results) is on top and visible. Otherwise
        // the default back handling runs.
        if (topFragment != null && topFragment.isSupportVisible()) {
            // pop removes the results fragment, and the visibility swap reverses what submit did.
            pop()
            fl.visibility = View.GONE
            mContainer.visibility = View.VISIBLE
        } else {
            super.onBackPressedSupport()
        }
    }

    /**
     * Results with null data are ignored whatever the resultCode. Each list is joined by prefixing
     * every item with a comma and then removing the first comma: names A and B give ",A,B" and
     * then "A,B".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) return
        when (requestCode) {
            666 -> {
                // The as? cast yields null if the extra is missing or of another type. The count
                // then shows 0 and the joined strings are empty.
                selectedUsers =
                    data.getSerializableExtra("selected_list") as? ArrayList<UserDetailOutsItem>
                val mBuilder = StringBuilder()
                val mIdBuilder = StringBuilder()
                selectedUsers?.forEach {
                    mBuilder.append(",").append(it.realName)
                    mIdBuilder.append(",").append(it.id)
                }
                mUsCode.setResultNum(selectedUsers?.size ?: 0)
                mUsCode.setResult(mBuilder.toString().replaceFirst(",".toRegex(), ""))
                // An empty selection leaves dptIds as an empty string, not null; only the "all"
                // choice sets it to null.
                searchModel.dptIds = mIdBuilder.toString().replaceFirst(",".toRegex(), "")
            }
            // Shop picker result: the same joining produces the shop names label and the
            // createUserIds string.
            1000 -> {
                selectedShops =
                    data.getSerializableExtra("selected_list") as? ArrayList<ShopItem>
                val mBuilder = StringBuilder()
                val mIdBuilder = StringBuilder()
                selectedShops?.forEach {
                    mBuilder.append(",").append(it.dptName)
                    mIdBuilder.append(",").append(it.id)
                }
                mEntryPerson.setResult(mBuilder.toString().replaceFirst(",".toRegex(), ""))
                mEntryPerson.setResultNum(selectedShops?.size ?: 0)
                searchModel.createUserIds = mIdBuilder.toString().replaceFirst(",".toRegex(), "")
            }
        }
    }
}
