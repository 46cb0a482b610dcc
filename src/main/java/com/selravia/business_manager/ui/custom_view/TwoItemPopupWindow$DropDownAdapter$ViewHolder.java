package com.selravia.business_manager.ui.custom_view;

/**
 * Row holder that TwoItemPopupWindow$DropDownAdapter$ViewHolder_ViewBinding binds.
 */
class TwoItemPopupWindow$DropDownAdapter$ViewHolder {
}
