/*
 * Declares the view references of a sub-form layout, an icon and a title fixed at construction,
 * plus a protected AbilitySubFormKind field that this class never writes and exposes through no
 * getter.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.ui.table_ability.AbilitySubFormKind;

public abstract class AbilitySubFormBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView title;

  protected AbilitySubFormKind mSubFormKind;

  protected AbilitySubFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }
}
