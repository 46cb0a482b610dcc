/*
 * Binds one operation-item row of the task screen and keeps it paired with an
 * OperatorDataSubmitItem in submitModel.operatorDataList, found by id or created on first bind.
 * The row's views are then set up by callbackType "1" to "5": text fields, image picking or
 * display, a linked form card, or an option list. Deleting a row removes it from owner.listItems,
 * renumbers stepStr on the remaining rows through the shared owner.selectMode counter, drops the
 * paired submit entry and refreshes through owner.adapterManager. For callbackType "4" the server
 * delete has to succeed before any of that happens. View tags cache per-row helpers across
 * rebinds.
 */
package com.selravia.outman.activity

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.selravia.business_manager.databinding.DataOptionInItemBinding
import com.selravia.business_manager.databinding.FormListBaseBinding
import com.selravia.business_manager.databinding.OperatorDataListItemBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.utils.DividerItemDecoration
import com.selravia.business_manager.utils.LogUtils
import com.selravia.outman.adapter.SetImageLoad
import com.selravia.outman.adapter.SetImagePickAdapter
import com.selravia.outman.models.DataOptionInItem
import com.selravia.outman.models.FormListItem
import com.selravia.outman.models.OperatorDataListItem
import com.selravia.outman.models.OperatorDataSubmitItem
import com.selravia.outman.models.TaskProcessSubmitModel
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.selravia.outman.utils.HtmlUtils
import com.selravia.outman.view.SampleImageDialog
import com.github.nitrico.lastadapter.Holder
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import java.util.ArrayList
import org.jetbrains.anko.alert

class TaskItemBinder(
    private val owner: TaskProcessActivity,
    private val submitModel: TaskProcessSubmitModel,
    val activity: TaskProcessActivity,
    val isExeUser: Boolean
) {

    /**
     * Runs on every bind of a row, including rebinds of recycled holders, so each step either
     * reuses the row's cached objects or resets what an earlier item may have left on the views.
     */
    fun bindItem(holder: Holder<OperatorDataListItemBinding>) {
        LogUtils.log("ddd", "onBind-----------${holder.layoutPosition}-")
        val item = holder.binding.item!!
        // The lookup makes repeated binds of the same id share one submit entry, so edits survive
        // scrolling. With duplicate ids, find returns the first match. Only the first bind builds
        // and appends a new entry.
        val ref = submitModel.operatorDataList.find { it.id == item.id }
            ?: OperatorDataSubmitItem().apply {
                mId = item.mId
                id = item.id
                taskId = owner.detailData!!.id
                isRequired = item.isRequired
                operateitemName = item._operateName
                operateItemValue = item.operateItemValue
                item.imagsDB?.let { image.addAll(it) }
                item.dataOptionInList?.let { optionList ->
                    for ((index, v) in optionList.withIndex()) {
                        v.sn = AddOptionActivity.letters[index]
                        // Type 2 marks a multiple-select option and type 1 a single-select option.
                        v.type = if (item.isMultipleSelect) 2 else 1
                        // An explicit selection wins, then isDefault, then false. For example,
                        // selected null with isDefault true gives true.
                        v.selected = v.selected ?: v.isDefault ?: false
                        // The option objects themselves are added, not copies, so
                        // item.dataOptionInList and ref.dataOptionInList hold the same instances.
                        dataOptionInList.add(v)
                    }
                }
                submitModel.operatorDataList.add(this)
            }

        // The end drawable is passed as null for optional items, which clears an asterisk left by
        // a required item that used this holder earlier.
        holder.binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            if (item.isRequired) {
                owner.resources.getDrawable(R.mipmap.asterisk)
            } else null,
            null
        )

        // One listener serves both the delete and the sample icons and dispatches on the clicked
        // view's id.
        val clickListener = View.OnClickListener {
            when (it?.id) {
                R.id.iv_delete -> {
                    if (item.hasItem == true && item.stepStr == "1") {
                        val toast = owner.getString(R.string.keep_at_least_one_operation_item)
                        Toast.makeText(owner, toast, Toast.LENGTH_SHORT).show()
                        return@OnClickListener
                    }
                    // A positive reportId blocks deletion, and this check runs after the
                    // first-step guard above.
                    if (item.reportId > 0) {
                        val toast =
                            owner.getString(R.string.the_action_item_form_is_completed_and_cannot_be_deleted)
                        Toast.makeText(owner, toast, Toast.LENGTH_SHORT).show()
                        return@OnClickListener
                    }
                    owner.alert {
                        title = owner.getString(R.string.reminder)
                        message = owner.getString(R.string.confirm_to_delete)
                        negativeButton(owner.getString(R.string.no), onClicked = { })
                        positiveButton(owner.getString(R.string.yes)) { d ->
                            d.dismiss()
                            // Server-backed items leave the local list alone until onNext. If the
                            // request fails, the row stays in place and the submit entry is kept.
                            if (item.callbackType.toInt() == 4) {
                                RetrofitClient.api.deleteOperateData(
                                    mapOf(
                                        "id" to item.id
                                    )
                                )
                                    .compose(RxSchedulers.ioMain())
                                    .subscribe(object : ErrorObserver<String>(owner) {
                                        override fun onNext(t: String) {
                                            super.onNext(t)
                                            owner.listItems.remove(item)
                                            // Renumbering restarts at 1 and gives each remaining
                                            // OperatorDataListItem the next number. For example,
                                            // after removing the middle of three rows, the rest
                                            // get "1" and "2" and selectMode ends at 3. Other list
                                            // entries keep no number and don't advance the
                                            // counter.
                                            owner.selectMode = 1
                                            for (v in owner.listItems) {
                                                if (v is OperatorDataListItem) {
                                                    v.stepStr = owner.selectMode.toString()
                                                    owner.selectMode += 1
                                                }
                                            }
                                            holder.binding.ivSample.tag = null
                                            holder.binding.root.tag = null
                                            submitModel.operatorDataList.remove(ref)
                                            owner.adapterManager.notifyDataChange(owner.listItems)
                                        }
                                    })
                                // Returning here stops the immediate local removal below from also
                                // running for a server-backed item.
                                return@positiveButton
                            }
                            // Items that are not server-backed go through the same removal steps
                            // as the onNext path, right after the dialog closes.
                            owner.listItems.remove(item)
                            owner.selectMode = 1
                            for (v in owner.listItems) {
                                if (v is OperatorDataListItem) {
                                    v.stepStr = owner.selectMode.toString()
                                    owner.selectMode += 1
                                }
                            }
                            holder.binding.ivSample.tag = null
                            holder.binding.root.tag = null
                            submitModel.operatorDataList.remove(ref)
                            owner.adapterManager.notifyDataChange(owner.listItems)
                        }
                    }.show()
                }
                R.id.iv_sample -> {
                    // exampleImgUrl holds several URLs separated by commas, and the dialog
                    // receives them as separate entries.
                    SampleImageDialog(activity, item.exampleImgUrl.split(",")).show()
                }
            }
        }


        // The delete listener is wired only for operateItemType 2 or 4. The name field is editable
        // only while the task is unsubmitted and the viewer is the executing user.
        if (owner.detailData!!.operateItemType.toInt() == 2 || owner.detailData!!.operateItemType.toInt() == 4) {
            holder.binding.etItemName.isFocusable = owner.detailData!!.isUnTaskSubmitted && isExeUser
            holder.binding.ivDelete.setOnClickListener(null)
            holder.binding.ivDelete.setOnClickListener(clickListener)
        }
        // The callback and source types are copied onto the submit entry on every bind, so the
        // entry matches the item even when it was created earlier.
        ref.callback = item.callbackType
        ref.operateSourceType = item.operateSourceType
        when (item.callbackType) {
            "1" ->
                holder.binding.etDocument.isFocusable = owner.detailData!!.isUnTaskSubmitted && isExeUser
            "2" ->
                holder.binding.etPoint.isFocusable = owner.detailData!!.isUnTaskSubmitted && isExeUser
            "3" -> {
                // Without an example image, the sample icon loses its listener and is tinted grey.
                // Otherwise the tint from an earlier binding is cleared and the listener is
                // attached.
                if (TextUtils.isEmpty(item.exampleImgUrl)) {
                    holder.binding.ivSample.setOnClickListener(null)
                    holder.binding.ivSample.setColorFilter(
                        ContextCompat.getColor(
                            activity,
                            R.color.tab_unselect
                        )
                    )
                } else {
                    holder.binding.ivSample.clearColorFilter()
                    holder.binding.ivSample.setOnClickListener(null)
                    holder.binding.ivSample.setOnClickListener(clickListener)
                }
                holder.binding.viewEmpty.visibility = View.GONE
                // An unsubmitted task gives the executor an editable picker and shows anyone else
                // the empty placeholder. A submitted task shows read-only images.
                if (owner.detailData!!.isUnTaskSubmitted) {
                    if (isExeUser) {
                        // The picker adapter is cached in the grid's tag and reused on rebind. If
                        // the tag holds a SetImageLoad, the safe cast yields null and a new picker
                        // replaces it.
                        val adapter = holder.binding.rvGrid.tag as? SetImagePickAdapter
                            ?: SetImagePickAdapter(
                                holder.binding.rvGrid,
                                owner,
                                owner.adapterManager
                        ).also { holder.binding.rvGrid.tag = it }
                        adapter.selectedCount = holder.layoutPosition
                        adapter.maxCount = if (!item.imgUseAlbumEnable) 3 else 2
                        // The picker works directly on ref.image, the submit entry's own list. The
                        // callback is tied to this holder and entry.
                        adapter.bindImages(
                            ref.image,
                            ImagesSelectedCallback(holder, ref)
                        )
                    } else {
                        holder.binding.rvGrid.visibility = View.GONE
                        holder.binding.viewEmpty.visibility = View.VISIBLE
                    }
                } else {
                    // The read-only loader is cached in the grid's tag in the same way. It
                    // receives the layout position only when it is first created.
                    val load = holder.binding.rvGrid.tag as? SetImageLoad ?: SetImageLoad(
                        holder.layoutPosition,
                        holder.binding.rvGrid, activity
                    ).also { holder.binding.rvGrid.tag = it }
                    load.setImagePaths(item.imgUrl)
                }
            }
            "4" -> {
                // Form fields are mirrored onto the submit entry so the submission carries the
                // linked report and form.
                ref.reportId = item.reportId
                ref.formId = item.formId
                ref.formName = item.formName
                // A blank template clears the text and hides the view.
                if (!item.statisticsPromptTemplate.isBlank()) {
                    HtmlUtils.show(holder.binding.tvStatisticsPromptTemplate)
                    holder.binding.tvStatisticsPromptTemplate.text = item.statisticsPromptTemplate
                } else {
                    holder.binding.tvStatisticsPromptTemplate.text = ""
                    holder.binding.tvStatisticsPromptTemplate.visibility = View.GONE
                }
                // The container is emptied first, so rebinding a reused row does not stack a
                // second form card.
                holder.binding.llContainer.removeAllViews()
                val itemCheckItemBinding = DataBindingUtil.inflate<FormListBaseBinding>(
                    LayoutInflater.from(activity), R.layout.item_check_item, holder.binding.llContainer, false
                )
                val formItem = FormListItem(
                    formMainId = item.formId,
                    formName = item.formName,
                    status = if (item.reportId > 0) 1 else 0
                )
                itemCheckItemBinding.formListItem = formItem
                holder.binding.llContainer.addView(itemCheckItemBinding.root)
                itemCheckItemBinding.root.setOnClickListener(FormClickListener(this, formItem, item))
            }
            "5" -> {

                val itemDecoration = DividerItemDecoration.newBuilder()
                    .setDividerColor(Color.parseColor("#d2d2d6"))
                    .setDividerHeight(1)
                    .build()
                // The divider is added only when the list has no decoration yet. Without this
                // check, each rebind of a reused row would add another divider.
                if (holder.binding.rlvOption.itemDecorationCount == 0) {
                    holder.binding.rlvOption.addItemDecoration(itemDecoration)
                }
                holder.binding.rlvOption.layoutManager = LinearLayoutManager(owner)
                //new一个新的数据源
                val list = ArrayList<DataOptionInItem>()
                // The adapter gets its own list, but the option objects inside it are still the
                // ones held by ref, so selection changes made through the adapter reach the submit
                // entry.
                list.addAll(ref.dataOptionInList)
                // A new adapter is built and attached on every bind. OptionBinder receives this
                // binder, the item, its submit entry and the adapter itself.
                LastAdapter(list, 9)
                    .into(holder.binding.rlvOption)
                    .apply {
                        map<DataOptionInItem>(Type<DataOptionInItemBinding>(R.layout.item_option_task_oper)
                            .onBind(OptionBinder(this@TaskItemBinder, item, ref, this)))
                    }
                    .also { LogUtils.log("ddd", "new LastAdapter----------") }
                    .notifyDataSetChanged()
            }
        }
    }


}
