package com.selravia.business_manager.ui.custom_view;

/**
 * Row holder that SingleItemPopupWindow$DropDownAdapter$ViewHolder_ViewBinding binds.
 */
class SingleItemPopupWindow$DropDownAdapter$ViewHolder {
}
