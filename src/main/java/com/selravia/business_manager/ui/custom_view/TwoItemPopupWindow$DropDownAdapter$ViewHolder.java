package com.selravia.business_manager.ui.custom_view;

/**
 * Row holder that TwoItemPopupWindow$DropDownAdapter$ViewHolder_ViewBinding binds.
 */
class TwoItemPopupWindow$DropDownAdapter$ViewHolder {
  /** The row's text, R.id.name; the binding fills it and unbind clears it. */
  android.widget.TextView mName;
}
