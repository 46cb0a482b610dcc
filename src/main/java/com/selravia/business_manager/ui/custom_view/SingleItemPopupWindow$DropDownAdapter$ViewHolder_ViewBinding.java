/*
 * Binds the R.id.name TextView of a SingleItemPopupWindow drop-down row into its holder's mName,
 * and unbind clears it again.
 */
package com.selravia.business_manager.ui.custom_view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selravia.business_manager.food_safty.R;

public class SingleItemPopupWindow$DropDownAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SingleItemPopupWindow$DropDownAdapter$ViewHolder target;

  public SingleItemPopupWindow$DropDownAdapter$ViewHolder_ViewBinding(SingleItemPopupWindow$DropDownAdapter$ViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception when the row has no such view.
    target.mName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
  }

  @Override
  public void unbind() {
    SingleItemPopupWindow$DropDownAdapter$ViewHolder target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
  }
}
