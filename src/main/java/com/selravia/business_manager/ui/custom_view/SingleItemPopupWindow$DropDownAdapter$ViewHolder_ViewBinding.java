package com.selravia.business_manager.ui.custom_view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selravia.business_manager.food_safty.R;

/**
 * ButterKnife Unbinder for the popup row holder. It binds R.id.name as a TextView for field mName.
 */
public class SingleItemPopupWindow$DropDownAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SingleItemPopupWindow$DropDownAdapter$ViewHolder target;

  public SingleItemPopupWindow$DropDownAdapter$ViewHolder_ViewBinding(SingleItemPopupWindow$DropDownAdapter$ViewHolder target,
      View source) {
    butterknife.internal.Utils.c(source, R.id.name, "field 'mName'", TextView.class);
    throw new NullPointerException();
  }

  @Override
  public void unbind() {
    // Refuses to run once target is null, meaning the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    throw new NullPointerException();
  }
}
