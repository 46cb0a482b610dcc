package com.selravia.outman.activity.view_model

import androidx.lifecycle.ViewModel
import com.selravia.outman.activity.ShopListAndFormPickerActivity

abstract class FormPickerViewModel : ViewModel() {
    abstract fun setup(act: ShopListAndFormPickerActivity)

    companion object {
        // Picks the view model for the given picker type code
        fun create(type: Int): FormPickerViewModel {
            // Codes 1 to 10 each map to one picker. Any other code, including 0, falls back to
            // FormSummaryListViewModel.
            return when (type) {
                1 -> ShopListViewModel()
                2 -> SelfShopPickerViewModel()
                3 -> SelfCheckFormPickerViewModel()
                4 -> CcShopPicker()
                5 -> CcFormPicker()
                // MessageExactListActivity sends 6 with functionType and cc_selected_list.
                6 -> ShopListPicker()
                7 -> DepartmentPicker()
                8 -> EntryUserPicker()
                // AddNewProjectActivity sends 9 with targetDptId and unionMenuId (template), and 10
                // with temp_type and targetDptIds (stores or departments).
                9 -> TemplatePickerViewModel()
                10 -> AddressBookPickerViewModel()
                else -> FormSummaryListViewModel()
            }
        }
    }
}
