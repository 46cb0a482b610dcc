/*
 * Abstract data-binding holder for a report title layout: after ViewDataBinding takes the binding
 * component, root and local field count, the constructor keeps an icon and four texts (title,
 * subtitle, content, date) as public final fields, and getItem returns the bound PSPReportTitle,
 * null until a subclass assigns it.
 */
package com.selravia.business_manager.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.outman.models.PSPReportTitle;

public abstract class PspReportTitleBinding extends ViewDataBinding {
  public final ImageView ivPspIcon;

  public final TextView tvPspTitle;

  public final TextView tvPspSubtitle;

  public final TextView tvPspContent;

  public final TextView tvPspDate;

  protected PSPReportTitle mPspReportTitle;

  protected PspReportTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPspIcon, TextView tvPspTitle, TextView tvPspSubtitle, TextView tvPspContent,
      TextView tvPspDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPspIcon = ivPspIcon;
    this.tvPspTitle = tvPspTitle;
    this.tvPspSubtitle = tvPspSubtitle;
    this.tvPspContent = tvPspContent;
    this.tvPspDate = tvPspDate;
  }

  public PSPReportTitle getItem() {
    return mPspReportTitle;
  }
}
