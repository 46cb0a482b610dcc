/*
 * Holds the views of an audit list row (a divider, left and right LinearLayouts and six TextViews)
 * as public final fields that the constructor sets once, plus a protected AuditListDataItem slot
 * for the row's data. The class is abstract, so a concrete binding subclass creates it and fills
 * the slot, and code holding the binding reaches every view without looking it up again.
 */
package com.selravia.business_manager.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.AuditListDataItem;

public abstract class AuditListItemBinding extends ViewDataBinding {

  public final android.view.View divider;

  public final android.widget.LinearLayout leftLayout;

  public final android.widget.LinearLayout rightLayout;

  public final android.widget.TextView firstText;

  public final android.widget.TextView secondText;

  public final android.widget.TextView thirdText;

  public final android.widget.TextView fourthText;

  public final android.widget.TextView fifthText;

  public final android.widget.TextView sixthText;

  /**
   * Protected with no accessor in this class, so only subclasses or code in this package read or
   * write the row's data; it starts null.
   */
  protected AuditListDataItem mAuditListItem;

  protected AuditListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View divider, android.widget.LinearLayout leftLayout,
      android.widget.LinearLayout rightLayout, android.widget.TextView firstText,
      android.widget.TextView secondText, android.widget.TextView thirdText,
      android.widget.TextView fourthText, android.widget.TextView fifthText,
      android.widget.TextView sixthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
  }

}
