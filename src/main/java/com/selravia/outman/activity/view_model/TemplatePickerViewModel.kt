/*
 * Shows the templates of one menu as selectable rows, reusing the department model and row type.
 * setup hides the search bar, reads targetDptId and unionMenuId and requests the template list.
 * TemplateToDptMapper turns the response into a DptListModel, and DptListSubscriber then fills the
 * activity's lists. A leading row with id -1 is placed ahead of the real entries.
 */
package com.selravia.outman.activity.view_model

import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.outman.activity.ShopListAndFormPickerActivity
import com.selravia.outman.activity.project_manager.TemplateDtos
import com.selravia.outman.models.DptListModel
import com.selravia.outman.models.ShopItem
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.selravia.outman.utils.hide
import com.selravia.outman.utils.show
import io.reactivex.functions.Function

class TemplatePickerViewModel : FormPickerViewModel() {
    private class DptListSubscriber(
        private val act: ShopListAndFormPickerActivity,
        private val targetDptId: Long,
        activity: BaseActivity
    ) : ErrorObserver<DptListModel>(activity) {
        override fun onNext(t: DptListModel) {
            super.onNext(t)
            // An empty list shows the empty-state image, and the leading row is not added.
            if (t.dptList.isNullOrEmpty()) {
                show(act.binding.ivEmpty)
                return
            }
            // The extra row goes first so it appears at the top. Its id of -1 never matches
            // targetDptId, because only positive ids are checked.
            act.sourceItems.add(ShopItem(id = -1, dptName = act.getString(R.string.nothing)))
            t.dptList.forEach {
                // The mapper copies template ids into ShopItem ids, so targetDptId is compared
                // with a template id. For example, targetDptId 7 checks the template whose id is
                // 7.
                if (it.id > 0 && it.id == targetDptId) {
                    it.isChecked = true
                }
            }
            act.sourceItems.addAll(t.dptList)
            act.mLastAdapter.notifyDataChange(act.sourceItems)
            act.filteredItems.addAll(act.sourceItems)
        }
    }

    override fun setup(act: ShopListAndFormPickerActivity) {
        act.binding.toolbar.setTitle(act.getString(R.string.Choose_a_template))
        act.multiSelectMode = true
        hide(act.binding.rlSearchBar)
        val targetDptId = act.intent.getLongExtra("targetDptId", -1)
        val unionMenuId = act.intent.getLongExtra("unionMenuId", -1)

        // unionMenuId is sent as a string, so a missing extra sends "-1".
        RetrofitClient.getApi().selectTemplateList(mapOf("unionMenuId" to "$unionMenuId"))
            .compose(RxSchedulers.io())
            .flatMap(TemplateToDptMapper)
            .subscribe(DptListSubscriber(act, targetDptId, act))
    }

    private object TemplateToDptMapper : Function<TemplateDtos, io.reactivex.ObservableSource<out DptListModel>> {
        /**
         * Each template's id and name become a ShopItem's id and dptName. An empty templateDtos
         * gives an empty dptList, which the subscriber shows as the empty state.
         */
        override fun apply(templateList: TemplateDtos): io.reactivex.ObservableSource<out DptListModel> {
            val model = DptListModel(arrayListOf())
            templateList.templateDtos.forEach {
                model.dptList.add(ShopItem(id = it.id, dptName = it.name))
            }
            return io.reactivex.Observable.just(model)
        }
    }
}
