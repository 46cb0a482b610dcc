package com.selravia.business_manager.ui.custom_view;

/**
 * Row holder that SingleItemPopupWindow$DropDownAdapter$ViewHolder_ViewBinding binds.
 */
class SingleItemPopupWindow$DropDownAdapter$ViewHolder {
  /** The row's text, R.id.name; the binding fills it and unbind clears it. */
  android.widget.TextView mName;
}
